/*
 * Stand-in for the data exporter library: writes an HTML table with a header row of column titles.
 */
package com.mathworks.brsanthu.dataexporter.output.html;

import com.mathworks.brsanthu.dataexporter.DataExporter;
import com.mathworks.brsanthu.dataexporter.model.StringColumn;
import com.mathworks.brsanthu.dataexporter.output.xml.XmlExporter;

import java.io.PrintWriter;
import java.util.List;

public class HtmlExporter extends DataExporter {
    private final HtmlExportOptions options;

    public HtmlExporter(final HtmlExportOptions options) {
        this.options = options;
    }

    @Override
    protected void write(final PrintWriter out, final List<StringColumn> columns, final List<Object[]> rows) {
        final String nl = options.newLine();
        out.print("<table>" + nl + options.indent(1) + "<tr>" + nl);
        for (final StringColumn column : columns) {
            out.print(options.indent(2) + "<th>" + XmlExporter.escape(column.getTitle()) + "</th>" + nl);
        }
        out.print(options.indent(1) + "</tr>" + nl);
        for (final Object[] row : rows) {
            out.print(options.indent(1) + "<tr>" + nl);
            for (int c = 0; c < columns.size(); c++) {
                out.print(options.indent(2) + "<td>" + XmlExporter.escape(cell(row, c)) + "</td>" + nl);
            }
            out.print(options.indent(1) + "</tr>" + nl);
        }
        out.println("</table>");
    }
}
