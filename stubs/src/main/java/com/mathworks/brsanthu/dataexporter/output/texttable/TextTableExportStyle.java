/*
 * Stand-in for the data exporter library: text table border styles.
 */
package com.mathworks.brsanthu.dataexporter.output.texttable;

public enum TextTableExportStyle {
    /** "+" corners, "-" rules and "|" column separators. */
    CLASSIC_SIMPLE
}
