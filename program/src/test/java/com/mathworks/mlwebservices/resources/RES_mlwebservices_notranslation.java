package com.mathworks.mlwebservices.resources;

import java.util.Collections;
import java.util.Enumeration;
import java.util.ResourceBundle;

/**
 * Test copy of the endpoint bundle: a class bundle wins over the properties file of the same
 * name, so every endpoint becomes &lt;base&gt;/&lt;key&gt;, with the base a test sets.
 */
public class RES_mlwebservices_notranslation extends ResourceBundle {
    public static volatile String base = "http://localhost:1";

    @Override
    protected Object handleGetObject(final String key) {
        return base + "/" + key;
    }

    @Override
    public Enumeration<String> getKeys() {
        return Collections.emptyEnumeration();
    }
}
