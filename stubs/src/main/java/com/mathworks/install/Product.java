/*
 * Stand-in for the installer framework (the host program, which can't be had; console, plain, non-interactive): a product of the release data, with its components (name to version).
 */
package com.mathworks.install;

import com.mathworks.install.input.ComponentURLProvider;

import java.util.Map;

public class Product {
    private final int number;
    private final String name;
    private final Map<String, String> components;
    private final ComponentURLProvider urlProvider;

    public Product(final int number, final String name, final Map<String, String> components,
            final ComponentURLProvider urlProvider) {
        this.number = number;
        this.name = name;
        this.components = components;
        this.urlProvider = urlProvider;
    }

    public int getProductNumber() {
        return number;
    }

    public Map<String, String> getComponents() {
        return components;
    }

    public ComponentURLProvider getComponentURLProvider() {
        return urlProvider;
    }

    @Override
    public String toString() {
        return number + " " + name;
    }
}
