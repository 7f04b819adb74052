/*
 * Stand-in for the installer framework (the host program, which can't be had; console, plain, non-interactive): extracts the files of a zip stream that the filter accepts (by entry name) into a folder.
 */
package com.mathworks.install.archive;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.function.Predicate;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ArchiveInputStreamExtractor {
    public void extract(final InputStream stream, final File folder, final Predicate<String> filter) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(stream)) {
            for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
                if (!entry.isDirectory() && filter.test(entry.getName())) {
                    final File file = new File(folder, entry.getName());
                    Files.createDirectories(file.getParentFile().toPath());
                    Files.copy(zip, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }
}
