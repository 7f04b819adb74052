/*
 * Builds the controlling product codes: any "polyspace" property, whatever its value, selects four
 * codes; otherwise three others are returned.
 */
package com.mathworks.mlwebservices;

import com.mathworks.internal.activationws.client.ArrayOfString;

import java.util.Properties;

public class ControllingProductProvider {

  public ArrayOfString getControllingProducts(Properties properties) {
    ArrayOfString aos = new ArrayOfString();
    if (properties.getProperty("polyspace")!=null) {
    	aos.addItem("PF");
    	aos.addItem("PB");
    	aos.addItem("PC");
    	aos.addItem("PA");
    } else {
      aos.addItem("ML");
      aos.addItem("DW");
      aos.addItem("PR");
    }
    return aos;
  }
}
