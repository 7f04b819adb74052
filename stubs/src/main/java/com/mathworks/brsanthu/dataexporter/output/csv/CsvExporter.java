/*
 * Stand-in for the data exporter library: writes comma separated values, one line a row, with an
 * optional header line of column titles.
 */
package com.mathworks.brsanthu.dataexporter.output.csv;

import com.mathworks.brsanthu.dataexporter.DataExporter;
import com.mathworks.brsanthu.dataexporter.model.StringColumn;

import java.io.PrintWriter;
import java.util.List;
import java.util.StringJoiner;

public class CsvExporter extends DataExporter {
    private final CsvExportOptions options;

    public CsvExporter(final CsvExportOptions options) {
        this.options = options;
    }

    @Override
    protected void write(final PrintWriter out, final List<StringColumn> columns, final List<Object[]> rows) {
        if (options.isPrintHeaders()) {
            final StringJoiner line = new StringJoiner(",");
            columns.forEach(column -> line.add(field(column.getTitle())));
            out.println(line);
        }
        for (final Object[] row : rows) {
            final StringJoiner line = new StringJoiner(",");
            for (int c = 0; c < columns.size(); c++) {
                line.add(field(cell(row, c)));
            }
            out.println(line);
        }
    }

    private String field(final String value) {
        final boolean needsQuotes = value.contains(",") || value.contains("\"") || value.contains("\n")
                || value.contains("\r");
        if (options.isStrictQuoting() || needsQuotes) {
            return "\"" + value.replace("\"", "\"\"") + "\"";
        }
        return value;
    }
}
