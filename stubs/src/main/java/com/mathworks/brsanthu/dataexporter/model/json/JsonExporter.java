/*
 * Stand-in for the data exporter library: writes the rows as a JSON array of objects keyed by
 * column title.
 */
package com.mathworks.brsanthu.dataexporter.model.json;

import com.mathworks.brsanthu.dataexporter.DataExporter;
import com.mathworks.brsanthu.dataexporter.model.StringColumn;

import java.io.PrintWriter;
import java.util.List;

public class JsonExporter extends DataExporter {
    private final JsonExportOptions options;

    public JsonExporter(final JsonExportOptions options) {
        this.options = options;
    }

    @Override
    protected void write(final PrintWriter out, final List<StringColumn> columns, final List<Object[]> rows) {
        final String nl = options.newLine();
        out.print("[" + nl);
        for (int r = 0; r < rows.size(); r++) {
            out.print(options.indent(1) + "{" + nl);
            for (int c = 0; c < columns.size(); c++) {
                out.print(options.indent(2) + quote(columns.get(c).getTitle()) + ":" + (nl.isEmpty() ? "" : " ")
                        + quote(cell(rows.get(r), c)) + (c + 1 < columns.size() ? "," : "") + nl);
            }
            out.print(options.indent(1) + "}" + (r + 1 < rows.size() ? "," : "") + nl);
        }
        out.println("]");
    }

    private static String quote(final String text) {
        final StringBuilder quoted = new StringBuilder("\"");
        for (final char ch : text.toCharArray()) {
            switch (ch) {
                case '"': quoted.append("\\\""); break;
                case '\\': quoted.append("\\\\"); break;
                case '\n': quoted.append("\\n"); break;
                case '\r': quoted.append("\\r"); break;
                case '\t': quoted.append("\\t"); break;
                default:
                    if (ch < 0x20) {
                        quoted.append(String.format("\\u%04x", (int) ch));
                    } else {
                        quoted.append(ch);
                    }
            }
        }
        return quoted.append('"').toString();
    }
}
