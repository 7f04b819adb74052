/*
 * Contract for stripping separator characters out of an activation key string.
 */
package com.mathworks.mlwebservices;

public interface ActivationKeyScrubber {
    String removeUnnecessaryCharacters(String actkey);
}
