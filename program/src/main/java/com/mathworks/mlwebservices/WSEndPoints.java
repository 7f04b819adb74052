package com.mathworks.mlwebservices;

import java.util.ResourceBundle;

/**
 * Defines selection of web service end points to the caller.
 */
public class WSEndPoints {
  /**
   * Identifies the web service end point for cloud console requests.
   * 
   * @return a endpoint URL
   */
  public static String getCloudConsoleEndPoint() {
    String endPoint;
    String mathworksCloudConsoleServiceEnvVar = System.getenv("MW_CLOUD_CONSOLE_SERVICE");
    // A non-empty environment variable overrides the bundle entry; an empty value counts as unset.
    // The other two overridable endpoints follow the same rule.
    if ((mathworksCloudConsoleServiceEnvVar != null) && !mathworksCloudConsoleServiceEnvVar.isEmpty())
      endPoint = mathworksCloudConsoleServiceEnvVar;
    else
      endPoint = getEndPointByKey("cloud_console");
    return endPoint;
  }
  
  
  /**
   * Identifies the web service end point for activation.
   * The MLM_WEB_SERVICE environment variable overrides the default
   * @return an endpoint URL
   */
  public static String getMWLicServerEndPoint() {
    String endPoint;
    String mathworksMlmWebserviceEnvVar = System
        .getenv("MLM_WEB_SERVICE");
    if (mathworksMlmWebserviceEnvVar != null && !mathworksMlmWebserviceEnvVar.isEmpty())
      endPoint = mathworksMlmWebserviceEnvVar;
    else
      endPoint = getEndPointByKey("mllicserver");
    return endPoint;
  }

  /**
   * Identifies the web service end point for MathWorks account (login) requests.
   * 
   * @return a endpoint URL
   */
  public static String getLoginWSEndPoint() {
    String endPoint;
    String mathworksLoginServiceEnvVar = System.getenv("MW_LOGIN_SERVICE");
    if (mathworksLoginServiceEnvVar != null && !mathworksLoginServiceEnvVar.isEmpty())
      endPoint = mathworksLoginServiceEnvVar;
    else
      endPoint = getEndPointByKey("loginws");
    return endPoint;
  }

  /**
   * Identifies the web service end point for support center requests.
   * 
   * @return the end point URL
   */
  public static String getSupportRequestWSEndPoint() {
    // This endpoint has no environment override and always comes from the bundle.
    return getEndPointByKey("srws");
  }

  /**
   * Identifies the web service end point for download requests.
   * 
   * @return the end point URL
   */
  public static String getDownloadWSEndPoint() {
    return getEndPointByKey("dws");
  }

  /**
   * Identifies the web service end point for the installer's DDUX settings requests.
   * 
   * @return the end point URL
   */
  public static String getInstallerDDUXWSEndPoint() {
    return getEndPointByKey("dduxws");
  }

  /**
   * Identifies the web service end point for usage data collection requests.
   * 
   * @return the end point URL
   */
  public static String getUDCEndPoint() {
    return getEndPointByKey("udc");
  }
 
  /**
   * @return the MathWorks end point URL
   */
  public static String getMathWorksEndPoint() {
      return getEndPointByKey("mw");
  }

  /**
   * Looks up the endpoint with the given key in the endpoint resource bundle.
   * 
   * @param key endpoint key
   * @return endpoint URL
   */
  public static String getEndPointByKey(String key) {
      return getEndPointFromBundle(key); 
  }

  private static String getEndPointFromBundle(String key) {
              // ResourceBundle.getBundle and getString throw MissingResourceException when the
              // bundle or key is absent; no fallback is applied here.
              return ResourceBundle.getBundle("com.mathworks.mlwebservices.resources.RES_mlwebservices_notranslation").getString(key);
   }
}
