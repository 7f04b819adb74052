/*
 * Stand-in for the installer framework (the host program, which can't be had; console, plain, non-interactive): services for post-install commands; none in the console host.
 */
package com.mathworks.install.service;

public class ServiceFactory {
}
