/*
 * Strips every hyphen and every space from a key and keeps all other characters.
 */
package com.mathworks.mlwebservices;

public final class ActivationKeyScrubberImpl implements ActivationKeyScrubber {
    @Override
    public String removeUnnecessaryCharacters(String actkey) {
        return actkey.replaceAll("-", "").replaceAll(" ", "");
    }
}
