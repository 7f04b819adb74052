/*
 * Stand-in for the installer framework (the host program, which can't be had; console, plain, non-interactive): reads release data, a plain product list: one product a line, '<number> <name> <component>=<version> ...', '#' starting a comment. It keeps the products that the bound ValidatedFik can install and adds their components to the URL provider.
 */
package com.mathworks.install;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.mathworks.install.input.ComponentURLProvider;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@Singleton
public class InstallerBuilder {
    private final ValidatedFik fik;
    private final List<Product> products = new ArrayList<>();

    @Inject
    public InstallerBuilder(final ValidatedFik fik) {
        this.fik = fik;
    }

    public void addReleaseData(final File releaseData, final ComponentURLProvider provider) throws IOException {
        for (final String line : Files.readAllLines(releaseData.toPath())) {
            final String[] fields = line.trim().split("\\s+");
            if (fields.length < 2 || fields[0].startsWith("#")) {
                continue;
            }
            final Map<String, String> components = new LinkedHashMap<>();
            for (int i = 2; i < fields.length; i++) {
                final String[] component = fields[i].split("=", 2);
                components.put(component[0], component.length > 1 ? component[1] : "");
            }
            final Product product = new Product(Integer.parseInt(fields[0]), fields[1], components, provider);
            if (fik.canInstall(product, 0)) {
                products.add(product);
                components.forEach(provider::add);
            }
        }
    }

    /** The products read so far, with the folder of local archives (or null). */
    public Installer build(final File archivesFolder) {
        return new Installer(new ArrayList<>(products), archivesFolder);
    }
}
