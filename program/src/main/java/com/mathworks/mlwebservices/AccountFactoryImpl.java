package com.mathworks.mlwebservices;

/**
 * An account factory which creates account objects of type accountimpl
 */
public class AccountFactoryImpl implements AccountFactory {
    /**
     * One stateless scrubber instance is shared by every validation.
     */
    private static ActivationKeyScrubber activationKeyScrubber = new ActivationKeyScrubberImpl();

    /**
     * @see com.mathworks.mlwebservices.AccountFactory#createAccount()
     */
    @Override
	public Account createAccount() {
        return new AccountImpl();
    }
    /**
     * The mask has 29 characters. With its four dashes removed it has 25, the length a valid key
     * must have after scrubbing.
     */
    public static String getActivationKeyMask() {
        return "AAAAA-AAAAA-AAAAA-AAAAA-AAAAA";
    }

    /**
     * First strips out any "-" characters and " " characters, and then checks that the length
     * matches the placeholder "AAAAA-AAAAA-AAAAA-AAAAA-AAAAA"
     *
     * @param activationKey
     * @return wether or not the input activationkey is the correct standard length
     */
    public static boolean validateActivationKey(String activationKey) {
        boolean isValid = false;
        // A null key is invalid. Only the scrubbed length is compared, so any 25 characters pass.
        if (activationKey != null) {
            int stripAndLength = activationKeyScrubber.removeUnnecessaryCharacters(activationKey).length();
            String stripAndLengthValid = getActivationKeyMask();
            isValid = stripAndLength == activationKeyScrubber.removeUnnecessaryCharacters(stripAndLengthValid).length();
        }
        return isValid;
    }
}
