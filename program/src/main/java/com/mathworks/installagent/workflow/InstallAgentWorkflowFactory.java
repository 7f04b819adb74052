/*
 * A single method turns the bundle validity model and the installer's files into the first
 * workflow the wizard runs.
 */
package com.mathworks.installagent.workflow;

import com.mathworks.wizard.Workflow;
import com.mathworks.wizard.model.Model;

import java.io.File;

/**
 * Creates the install agent's workflow.
 */
public interface InstallAgentWorkflowFactory {
   Workflow createInitialWorkflow(Model<Boolean> validBundleModel, File installerFile, File archivesFolder, File sourcePath);
}
