/*
 * Stand-in for the installer framework (the host program, which can't be had; console, plain, non-interactive): a value the steps share.
 */
package com.mathworks.wizard.model;

public interface Model<T> {
    T get();

    void set(T value);
}
