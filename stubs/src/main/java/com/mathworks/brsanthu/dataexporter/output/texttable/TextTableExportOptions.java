/*
 * Stand-in for the data exporter library: text table options.
 */
package com.mathworks.brsanthu.dataexporter.output.texttable;

public class TextTableExportOptions {
    private TextTableExportStyle style = TextTableExportStyle.CLASSIC_SIMPLE;

    public void setStyle(final TextTableExportStyle style) {
        this.style = style;
    }
}
