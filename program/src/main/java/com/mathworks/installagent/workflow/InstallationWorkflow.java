/*
 * Builds the install agent's wizard as an ordered list of steps. A license agreement step comes
 * first, but only under a condition. Then the selected install options are applied, a confirmation
 * is shown and the file list is loaded. The background install task then runs behind a status
 * panel, and a final notes panel and a UI-close step follow. The constructor prepares all the data
 * these steps need, so construct only assembles them in order.
 */
package com.mathworks.installagent.workflow;

import com.mathworks.install.InstallOption;
import com.mathworks.install.Installer;
import com.mathworks.install_task.BackgroundTask;
import com.mathworks.installagent.UserAppInstallationProperties;
import com.mathworks.installwizard.command.InstallCommandStepFactory;
import com.mathworks.installwizard.model.InstallModelFactory;
import com.mathworks.wizard.Step;
import com.mathworks.wizard.model.Model;
import com.mathworks.wizard.ui.panels.PanelStepBuilder;
import com.mathworks.wizard.workflow.Condition;

import java.io.File;

final class InstallationWorkflow extends AbstractSimpleInstallWorkflow {
   private final Model<String> confirmationTextModel;
   private final BackgroundTask installTask;
   private final Installer install;
   private final InstallOption[] installOptions;
   private final File installationFolder;
   private final String notesText;
   private final Model<Boolean> agreeToLicense;
   private final Model<Boolean> atLeastOneMCRInstalled;

   /**
    * The options array is cloned, so later changes to the caller's array do not reach the
    * apply-selection step. The install task is created once here, using an "archives" subfolder of
    * the installation folder as its download location.
    */
   InstallationWorkflow(InstallModelFactory modelFactory, InstallCommandStepFactory stepFactory, Installer install, File installationFolder, InstallOption[] options, Model<String> confirmationTextModel, UserAppInstallationProperties properties, Model<Boolean> atLeastOneMCRInstalled) {
      super(stepFactory);
      this.install = install;
      this.confirmationTextModel = confirmationTextModel;
      this.atLeastOneMCRInstalled = atLeastOneMCRInstalled;
      this.installOptions = options.clone();
      this.installationFolder = installationFolder;
      this.installTask = modelFactory.createInstallTask(install, installationFolder, new File(installationFolder, "archives"));
      this.notesText = properties.getInstallNotesText();
      this.agreeToLicense = modelFactory.createAgreeToLicenseSwitch();
   }

   protected void construct(PanelStepBuilder builder, InstallCommandStepFactory factory) {
      // The license agreement is only shown when no MCR is installed yet
      this.addConditionalSteps(new Condition() {
         public boolean isSatisfied() {
            // get() returns a Boolean that is unboxed by the negation, so the model must hold a
            // non-null value.
            return !InstallationWorkflow.this.atLeastOneMCRInstalled.get();
         }
      }, new Step[]{factory.createLicenseAgreementStep(builder, this.agreeToLicense)});
      this.addStep(factory.createApplyInstallationOptionSelection(this.install, this.installOptions));
      // The model is read when construct runs, so the confirmation step gets the text value from
      // that moment.
      this.addStep(builder.buildConfirmationStep(this.confirmationTextModel.get(), false));
      this.addStep(factory.createLoadFileListDataStep(this.installationFolder));
      // The same task instance goes to both the status panel and the run step, so the panel
      // reports on the task that actually runs.
      this.addStep(factory.createRunTaskStep(builder.buildStatusStep(this.installTask, false, false), this.installTask));
      this.addStep(builder.buildInstallAgentFinalPanel(this.notesText));
      this.addStep(factory.createCloseUIStep());
   }
}
