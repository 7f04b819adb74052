/*
 * Stand-in for the installer framework (the host program, which can't be had; console, plain, non-interactive): one step of a workflow.
 */
package com.mathworks.wizard;

public interface Step {
    /** Goes forward; false refuses, which ends the run. */
    boolean forward();
}
