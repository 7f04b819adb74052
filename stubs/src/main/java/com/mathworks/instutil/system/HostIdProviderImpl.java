/*
 * Stand-in for the installer framework (the host program, which can't be had; console, plain, non-interactive): host ids from the native library; the console host reads none.
 */
package com.mathworks.instutil.system;

import com.mathworks.instutil.JNIException;

public class HostIdProviderImpl implements HostIdProvider {
    public HostIdProviderImpl(final String nativeLibraryPath) throws JNIException {
    }
}
