/*
 * Defines the wizard workflow that installs the runtime. It passes the install options to a
 * Polyspace step, applies the selection, shows a confirmation, loads the file list and runs the
 * background install task behind a status panel. As a branching workflow, it supplies a branch key
 * and builds the post-installation workflow as its next branch. The installation folder, its
 * "archives" download folder, the installer, the options and the wizard context are shared between
 * the steps here and that branch.
 */
package com.mathworks.installagent.workflow.mcrworkflow;

import com.mathworks.install.InstallOption;
import com.mathworks.install.Installer;
import com.mathworks.install.ValidatedFik;
import com.mathworks.install_task.BackgroundTask;
import com.mathworks.installwizard.command.InstallCommandStepFactory;
import com.mathworks.installwizard.model.InstallModelFactory;
import com.mathworks.installwizard.model.InstallWizardContext;
import com.mathworks.installwizard.model.InstallWizardProperties;
import com.mathworks.wizard.Workflow;
import com.mathworks.wizard.model.ModelImpl;
import com.mathworks.wizard.ui.panels.PanelStepBuilder;

import java.io.File;
import java.util.Properties;

final class InstallationWorkflow extends AbstractBranchingInstallWorkflow<String> {
   private final String confText;
   private final BackgroundTask installTask;
   private final Installer install;
   private final InstallWizardContext installWizardContext;
   private final ValidatedFik fik;
   private final InstallOption[] installOptions;
   private File installationFolder;
   private File downloadFolder;

   InstallationWorkflow(InstallModelFactory modelFactory, InstallCommandStepFactory stepFactory, MCRInstallWorkflowFactory workflowFactory, Installer install, File installationFolder, InstallWizardContext installWizardContext, Properties properties, ValidatedFik fik, InstallOption[] options) {
      super(modelFactory, stepFactory, workflowFactory, properties);
      this.install = install;
      this.installWizardContext = installWizardContext;
      this.fik = fik;
      this.installOptions = options.clone();
      this.installationFolder = installationFolder;
      // This one download folder is passed to the install task and, wrapped in a model, to the
      // post-installation branch, so both use the same location.
      this.downloadFolder = new File(installationFolder, "archives");
      // The confirmation text is built once, from the folder and installer given at construction.
      this.confText = installWizardContext.buildMCRConfirmationText(installationFolder, install);
      this.installTask = modelFactory.createInstallTask(install, installationFolder, this.downloadFolder);
   }

   protected void construct(PanelStepBuilder builder, InstallCommandStepFactory factory) {
      // Options reach the Polyspace step before the selection is applied in the next step.
      this.addStep(factory.setInstallOptionsForPolyspaceStep(this.installOptions));
      this.addStep(factory.createApplyInstallationOptionSelection(this.install, this.installOptions));
      this.addStep(builder.buildConfirmationStep(this.confText));
      this.addStep(factory.createLoadFileListDataStep(this.installationFolder));
      this.addStep(factory.createRunTaskStep(builder.buildStatusStep(this.installTask, false), this.installTask));
   }

   protected String evaluateWorkflow(InstallWizardProperties properties) {
      // The key is the same constant for every properties value.
      return "";
   }

   protected Workflow createNewBranch(MCRInstallWorkflowFactory factory, Properties properties) {
      // Each call wraps the download folder in a new model and adds a fresh false-valued model, so
      // no model objects are reused between branches.
      return factory.createPostInstallationWorkflow(properties, this.installationFolder, new ModelImpl(this.downloadFolder), this.installWizardContext, this.fik, this.install, this.installOptions, new ModelImpl(false));
   }
}
