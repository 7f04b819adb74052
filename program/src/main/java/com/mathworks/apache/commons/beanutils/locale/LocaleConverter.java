package com.mathworks.apache.commons.beanutils.locale;

import com.mathworks.apache.commons.beanutils.Converter;

/**
 * <p>Defines standard methods that must be implemented by Java-Object to String and String to
 * Java-Object converters, that is locale-sensitive.  These are generally used to convert input
 * String based values to the proper type to be stored in the corresponding JavaBeans property, and
 * to convert property data from properties into their assoicated String represenation.
 */
public interface LocaleConverter extends Converter {

    /**
     * Convert an incoming String object into an instance of the
     * specified type, or return a default value (if any) if the
     * conversion cannot be performed successfully.
     *
     * @param type The class to convert to
     * @param value The value to convert
     * @param pattern The conversion pattern
     * @return The converted value
     * @throws ConversionException if conversion cannot be performed
     * successfully
     */
    public Object convert(Class type, Object value, String pattern);
}
