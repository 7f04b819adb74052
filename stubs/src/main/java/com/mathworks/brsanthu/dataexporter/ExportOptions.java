/*
 * Stand-in for the data exporter library: options shared by the XML, JSON and HTML exporters.
 */
package com.mathworks.brsanthu.dataexporter;

public class ExportOptions {
    private boolean prettyPrint;

    public void setPrettyPrint(final boolean prettyPrint) {
        this.prettyPrint = prettyPrint;
    }

    /** Line break after each element when pretty printing, else nothing. */
    public String newLine() {
        return prettyPrint ? System.lineSeparator() : "";
    }

    /** Indent of the given depth when pretty printing, else nothing. */
    public String indent(final int depth) {
        return prettyPrint ? "  ".repeat(depth) : "";
    }
}
