/*
 * Stand-in for the data exporter library: how a text table cell is aligned in its column.
 */
package com.mathworks.brsanthu.dataexporter.model;

public enum AlignType {
    MIDDLE_LEFT,
    MIDDLE_CENTER
}
