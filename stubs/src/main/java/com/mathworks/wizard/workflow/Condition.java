/*
 * Stand-in for the installer framework (the host program, which can't be had; console, plain, non-interactive): a condition on conditional steps.
 */
package com.mathworks.wizard.workflow;

public interface Condition {
    boolean isSatisfied();
}
