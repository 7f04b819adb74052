/*
 * Stand-in for the installer framework (the host program, which can't be had; console, plain, non-interactive): the console wizard. It walks a workflow's steps forward, then the next workflow's; a step that refuses ends the run.
 */
package com.mathworks.wizard.ui;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.mathworks.wizard.ResourceRetriever;
import com.mathworks.wizard.Step;
import com.mathworks.wizard.Workflow;
import com.mathworks.wizard.ui.panels.PanelStepBuilder;

@Singleton
public class WizardUI {
    private final ResourceRetriever resources;

    @Inject
    public WizardUI(final ResourceRetriever resources) {
        this.resources = resources;
    }

    /** True when every step went forward. */
    public boolean run(final Workflow first) {
        System.out.println("== " + resources.getString(ResourceRetriever.TITLE) + " ==");
        final PanelStepBuilder builder = new PanelStepBuilder();
        for (Workflow workflow = first; workflow != null; workflow = workflow.getNextWorkflow()) {
            for (final Step step : workflow.getSteps(builder)) {
                if (!step.forward()) {
                    return false;
                }
            }
        }
        return true;
    }

    public void showErrorMessage(final String title, final String message) {
        System.out.println("Error: " + title + ": " + message);
    }

    public void showProgress(final String title, final String message) {
        System.out.println(title + ": " + message);
    }
}
