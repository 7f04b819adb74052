/*
 * Stand-in for the data exporter library: HTML options.
 */
package com.mathworks.brsanthu.dataexporter.output.html;

import com.mathworks.brsanthu.dataexporter.ExportOptions;

public class HtmlExportOptions extends ExportOptions {
}
