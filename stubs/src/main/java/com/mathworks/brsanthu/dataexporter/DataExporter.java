/*
 * Stand-in for the data exporter library (not served by any registry): only the members the URL
 * manager calls. Columns and rows are kept until finishExporting renders them in the exporter's
 * format.
 */
package com.mathworks.brsanthu.dataexporter;

import com.mathworks.brsanthu.dataexporter.model.StringColumn;

import java.io.PrintWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class DataExporter {
    private final List<StringColumn> columns = new ArrayList<>();
    private final List<Object[]> rows = new ArrayList<>();
    private PrintWriter out = new PrintWriter(System.out);

    /** Output goes to System.out until this is called. */
    public void setOutputStream(final Writer writer) {
        out = new PrintWriter(writer);
    }

    public void addColumns(final StringColumn... newColumns) {
        columns.addAll(Arrays.asList(newColumns));
    }

    public void addRow(final Object... cells) {
        rows.add(cells);
    }

    /** Renders the columns and rows, then flushes the output. */
    public void finishExporting() {
        write(out, columns, rows);
        out.flush();
    }

    protected abstract void write(PrintWriter out, List<StringColumn> columns, List<Object[]> rows);

    protected static String cell(final Object[] row, final int column) {
        return (column < row.length && row[column] != null) ? row[column].toString() : "";
    }
}
