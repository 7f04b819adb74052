/*
 * Stand-in for the installer framework (the host program, which can't be had; console, plain, non-interactive): a value the steps share.
 */
package com.mathworks.wizard.model;

public class ModelImpl<T> implements Model<T> {
    private T value;

    public ModelImpl(final T value) {
        this.value = value;
    }

    @Override
    public T get() {
        return value;
    }

    @Override
    public void set(final T value) {
        this.value = value;
    }
}
