package com.mathworks.webservices.urlmanager;

import java.util.List;

/**
 * Interface defining the required environment specific details. Exists so these details can be registered as
 * a named resource and passed into the UrlManagerFactory method.
 */
public interface ReleaseEnv {
	/**
	 * Environment names. The numbered ones are built by appending a digit to INTEG, so INTEG2 is
	 * "integ2".
	 */
	static final String INTEG = "integ";
	static final String INTEG1 = INTEG + "1";
	static final String INTEG2 = INTEG + "2";
	static final String INTEG3 = INTEG + "3";
	static final String STAGE = "stage";
	static final String PRODUCTION = "production";

	/**
	 * Get the matlab release specific information.
	 * 
	 * @return Release family.
	 */
	String getMatlabRelease();

	/**
	 * Get the environment information for the integration environments.
	 * 
	 * @return Environment.
	 */
	String getReleaseEnvironment();

	/**
	 * Get the search path for property resource files relative to the location of this specific properties
	 * file
	 * 
	 * @return the search path
	 */
	List<String> getSearchPath();
}
