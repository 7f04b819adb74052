/*
 * Stand-in for the installer framework (the host program, which can't be had; console, plain, non-interactive): what an installation needs; nothing in the console host.
 */
package com.mathworks.install;

public class InstallerRequirements {
}
