package com.mathworks.apache.commons.beanutils;

/**
 * <p>
 * Replacement for <code>BeanUtilsBean</code> that works with
 * <code>ConvertUtilsBean2</code>.
 * </p>
 */
public class BeanUtilsBean2 extends BeanUtilsBean {

    // ---------------------------------------------------------- Constructors

    /**
     * <p>
     * Constructs a {@link BeanUtilsBean} instance with a new {@link ConvertUtilsBean2}
     * object.
     * </p>
     */
    public BeanUtilsBean2() {
        super(new ConvertUtilsBean2());
    }

    /**
     * Delegates every conversion to the ConvertUtils object held by the base class; the argument
     * order here is (value, type), unlike Converter's (type, value).
     */
    protected Object convert(Object value, Class type) {
      return getConvertUtils().convert(value, type);
    }
}
