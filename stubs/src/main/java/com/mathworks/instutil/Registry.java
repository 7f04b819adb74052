/*
 * Stand-in for the installer framework (the host program, which can't be had; console, plain, non-interactive): the record of installations: a file in each installation folder that lists its products.
 */
package com.mathworks.instutil;

import com.mathworks.install.Product;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class Registry {
    private static final String RECORD = "installed-products.txt";

    public boolean isInstalled(final File folder) {
        return new File(folder, RECORD).isFile();
    }

    public void register(final File folder, final Product[] products) throws IOException {
        final List<String> lines = new ArrayList<>();
        for (final Product product : products) {
            lines.add(product.toString());
        }
        Files.write(new File(folder, RECORD).toPath(), lines);
    }
}
