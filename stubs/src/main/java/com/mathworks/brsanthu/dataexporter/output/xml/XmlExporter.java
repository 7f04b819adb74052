/*
 * Stand-in for the data exporter library: writes a <table> of <row> elements, one child element a
 * column, named after the column title without its spaces and other non-name characters.
 */
package com.mathworks.brsanthu.dataexporter.output.xml;

import com.mathworks.brsanthu.dataexporter.DataExporter;
import com.mathworks.brsanthu.dataexporter.model.StringColumn;

import java.io.PrintWriter;
import java.util.List;

public class XmlExporter extends DataExporter {
    private final XmlExportOptions options;

    public XmlExporter(final XmlExportOptions options) {
        this.options = options;
    }

    @Override
    protected void write(final PrintWriter out, final List<StringColumn> columns, final List<Object[]> rows) {
        final String nl = options.newLine();
        out.print("<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + nl + "<table>" + nl);
        for (final Object[] row : rows) {
            out.print(options.indent(1) + "<row>" + nl);
            for (int c = 0; c < columns.size(); c++) {
                final String name = columns.get(c).getTitle().replaceAll("[^A-Za-z0-9_.-]", "");
                out.print(options.indent(2) + "<" + name + ">" + escape(cell(row, c)) + "</" + name + ">" + nl);
            }
            out.print(options.indent(1) + "</row>" + nl);
        }
        out.println("</table>");
    }

    /** Escapes the characters that markup gives a meaning. */
    public static String escape(final String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")
                .replace("'", "&apos;");
    }
}
