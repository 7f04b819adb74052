package com.mathworks.apache.commons.beanutils;

/**
 * <p>Defines standard methods that must be implemented by String based Converters.</p>
 *
 * <p>All of the facilities in the <code>org.apache.commons.beanutils</code>
 * package that must convert object's to and from <code>String</code> will
 * use objects of this type to perform the detailed conversion.  All such
 * methods will either be based on the object's <code>toString</code> method,
 * as well as converting strings to instances of the specified class.</p>
 *
 * <p>Converters can push information downward to lower level converters based on parameters passed
 * into this method. This parameters may be ignored.</p>
 *
 * <p><code>Converter</code>s can be registered by runtime type or by
 * actual type.  Converters for arrays based on the runtime type may be registered via
 * {@link ConvertUtilsBean#register(Converter,Class)}. Converters for object's other than
 * <code>arrays</code> may be registered using either of the methods. The runtime type
 * information takes precedence in cases where both are present.</p>
 */
public interface Converter {
    /**
     * Convert an incoming String object into an instance of the
     * specified type, or return a default value (if any) if the
     * conversion cannot be performed successfully.
     *
     * @param type Data type to which this value should be converted.
     * @param value The input value to be converted.
     * @return The converted value.
     * @throws ConversionException if conversion cannot be performed
     * successfully
     */
    public Object convert(Class type, Object value);
}
