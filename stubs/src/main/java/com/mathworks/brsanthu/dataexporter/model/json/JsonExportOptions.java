/*
 * Stand-in for the data exporter library: JSON options.
 */
package com.mathworks.brsanthu.dataexporter.model.json;

import com.mathworks.brsanthu.dataexporter.ExportOptions;

public class JsonExportOptions extends ExportOptions {
}
