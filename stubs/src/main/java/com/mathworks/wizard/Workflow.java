/*
 * Stand-in for the installer framework (the host program, which can't be had; console, plain, non-interactive): the steps the wizard walks, then the workflow after them.
 */
package com.mathworks.wizard;

import com.mathworks.wizard.ui.panels.PanelStepBuilder;

import java.util.List;

public interface Workflow {
    List<Step> getSteps(PanelStepBuilder builder);

    /** Asked once this workflow's steps went forward; null ends the run. */
    Workflow getNextWorkflow();
}
