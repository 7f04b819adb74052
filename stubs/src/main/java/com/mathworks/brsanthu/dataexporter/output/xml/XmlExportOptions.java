/*
 * Stand-in for the data exporter library: XML options.
 */
package com.mathworks.brsanthu.dataexporter.output.xml;

import com.mathworks.brsanthu.dataexporter.ExportOptions;

public class XmlExportOptions extends ExportOptions {
}
