/*
 * Stand-in for the data exporter library: writes a bordered text table in the CLASSIC_SIMPLE
 * style. Each column is as wide as its StringColumn width; longer text wraps onto further lines.
 */
package com.mathworks.brsanthu.dataexporter.output.texttable;

import com.mathworks.brsanthu.dataexporter.DataExporter;
import com.mathworks.brsanthu.dataexporter.model.AlignType;
import com.mathworks.brsanthu.dataexporter.model.StringColumn;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

public class TextTableExporter extends DataExporter {

    /**
     * The options are never stored, so a style set on them has no effect here, whereas the
     * library's text table exporter draws its borders in the style its options name.
     */
    public TextTableExporter(final TextTableExportOptions options) {
        // CLASSIC_SIMPLE is the only style.
    }

    @Override
    protected void write(final PrintWriter out, final List<StringColumn> columns, final List<Object[]> rows) {
        final StringBuilder rule = new StringBuilder("+");
        for (final StringColumn column : columns) {
            rule.append("-".repeat(column.getWidth() + 2)).append('+');
        }
        out.println(rule);
        final Object[] titles = columns.stream().map(StringColumn::getTitle).toArray();
        writeRow(out, columns, titles);
        out.println(rule);
        for (final Object[] row : rows) {
            writeRow(out, columns, row);
        }
        out.println(rule);
    }

    private static void writeRow(final PrintWriter out, final List<StringColumn> columns, final Object[] row) {
        final List<List<String>> wrapped = new ArrayList<>();
        int height = 1;
        for (int c = 0; c < columns.size(); c++) {
            final List<String> lines = wrap(cell(row, c), columns.get(c).getWidth());
            wrapped.add(lines);
            height = Math.max(height, lines.size());
        }
        for (int line = 0; line < height; line++) {
            final StringBuilder text = new StringBuilder("|");
            for (int c = 0; c < columns.size(); c++) {
                final List<String> lines = wrapped.get(c);
                final String part = line < lines.size() ? lines.get(line) : "";
                text.append(' ').append(align(part, columns.get(c))).append(" |");
            }
            out.println(text);
        }
    }

    private static List<String> wrap(final String text, final int width) {
        final List<String> lines = new ArrayList<>();
        for (int start = 0; start < text.length(); start += width) {
            lines.add(text.substring(start, Math.min(text.length(), start + width)));
        }
        return lines;
    }

    private static String align(final String text, final StringColumn column) {
        final int space = column.getWidth() - text.length();
        final int left = (column.getAlign() == AlignType.MIDDLE_CENTER) ? space / 2 : 0;
        return " ".repeat(left) + text + " ".repeat(space - left);
    }
}
