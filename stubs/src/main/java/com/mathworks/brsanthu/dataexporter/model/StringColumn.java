/*
 * Stand-in for the data exporter library: a column's title, text table width and alignment.
 */
package com.mathworks.brsanthu.dataexporter.model;

public class StringColumn {
    private final String title;
    private final int width;
    private final AlignType align;

    public StringColumn(final String title, final int width, final AlignType align) {
        this.title = title;
        this.width = width;
        this.align = align;
    }

    public String getTitle() {
        return title;
    }

    public int getWidth() {
        return width;
    }

    public AlignType getAlign() {
        return align;
    }
}
