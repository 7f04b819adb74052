/*
 * Checks that BeanUtilsBean2 converts the string "42" into the int property of a small JavaBean,
 * and that its converter is a ConvertUtilsBean2.
 */
package com.mathworks.apache.commons.beanutils;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class BeanUtilsBean2Test {

    /**
     * Public and static, with a public getter and setter, so JavaBeans introspection can find the
     * "count" property.
     */
    public static class Bean {
        private int count;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }

    @Test
    void setsIntPropertyFromStringThroughConvertUtilsBean2() throws Exception {
        final Bean bean = new Bean();
        final BeanUtilsBean2 beanUtils = new BeanUtilsBean2();

        beanUtils.setProperty(bean, "count", "42");

        assertEquals(42, bean.getCount());
        assertEquals(ConvertUtilsBean2.class, beanUtils.getConvertUtils().getClass());
    }
}
