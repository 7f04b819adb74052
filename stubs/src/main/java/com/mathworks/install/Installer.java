/*
 * Stand-in for the installer framework (the host program, which can't be had; console, plain, non-interactive): the products to install, the folder of local archives (or null) and the selected options.
 */
package com.mathworks.install;

import java.io.File;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

public class Installer {
    private final List<Product> products;
    private final File archivesFolder;
    private final Set<InstallOption> selected = EnumSet.noneOf(InstallOption.class);

    public Installer(final List<Product> products, final File archivesFolder) {
        this.products = products;
        this.archivesFolder = archivesFolder;
    }

    public Product[] getProducts() {
        return products.toArray(new Product[0]);
    }

    public File getArchivesFolder() {
        return archivesFolder;
    }

    public void setOptionSelected(final InstallOption option, final boolean isSelected) {
        if (isSelected) {
            selected.add(option);
        } else {
            selected.remove(option);
        }
    }

    public boolean isOptionSelected(final InstallOption option) {
        return selected.contains(option);
    }
}
