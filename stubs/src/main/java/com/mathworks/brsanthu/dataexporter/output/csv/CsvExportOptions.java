/*
 * Stand-in for the data exporter library: CSV options.
 */
package com.mathworks.brsanthu.dataexporter.output.csv;

public class CsvExportOptions {
    private boolean strictQuoting;
    private boolean printHeaders = true;

    /** Strict quoting quotes every field, not only those that need it. */
    public void setStrictQuoting(final boolean strictQuoting) {
        this.strictQuoting = strictQuoting;
    }

    public boolean isStrictQuoting() {
        return strictQuoting;
    }

    public void setPrintHeaders(final boolean printHeaders) {
        this.printHeaders = printHeaders;
    }

    public boolean isPrintHeaders() {
        return printHeaders;
    }
}
