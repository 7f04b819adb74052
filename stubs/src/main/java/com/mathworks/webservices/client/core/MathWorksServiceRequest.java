/*
 * Stand-in for the web service client library: the named values a request sends.
 */
package com.mathworks.webservices.client.core;

import java.util.LinkedHashMap;
import java.util.Map;

public class MathWorksServiceRequest {
    private final Map<String, String> values = new LinkedHashMap<>();

    protected void set(final String name, final String value) {
        values.put(name, value);
    }

    Map<String, String> getValues() {
        return values;
    }
}
