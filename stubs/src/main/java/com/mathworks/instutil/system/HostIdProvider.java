/*
 * Stand-in for the installer framework (the host program, which can't be had; console, plain, non-interactive): the machine's host ids.
 */
package com.mathworks.instutil.system;

public interface HostIdProvider {
}
