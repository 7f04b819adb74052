/*
 * createInitialWorkflow reads the validity model once; when it is false it returns a one-step
 * error workflow. Otherwise it creates the installer and status models that the three service
 * steps share, and its getNextWorkflow hands an installer to createInstallationWorkflow. That
 * method resolves the runtime and app folders from the installer properties and writes the app
 * folder into the user app's own location model. It then fixes the confirmation text and asks the
 * registry about the runtime folder before building the install steps.
 */
package com.mathworks.installagent.workflow;

import com.mathworks.install.InstallOption;
import com.mathworks.install.Installer;
import com.mathworks.install.ValidatedFik;
import com.mathworks.installagent.InstallAgentResourceKeys;
import com.mathworks.installagent.UserAppInstallationProperties;
import com.mathworks.installagent.command.InstallAgentCommandStepFactory;
import com.mathworks.installwizard.command.InstallCommandStepFactory;
import com.mathworks.installwizard.command.WebServiceStatus;
import com.mathworks.installwizard.model.InstallModelFactory;
import com.mathworks.instutil.Registry;
import com.mathworks.webservices.mcrdws.model.ReleaseData;
import com.mathworks.wizard.Workflow;
import com.mathworks.wizard.model.Model;
import com.mathworks.wizard.model.ModelImpl;
import com.mathworks.wizard.ui.panels.PanelStepBuilder;

import java.io.File;
import java.net.URL;
import java.util.Properties;

/**
 * An invalid bundle gives a workflow that shows the error and installs nothing. Otherwise the
 * service steps (check for the latest runtime components, get them, the online check) come first;
 * then the installation of the installer from the local archives, else from the downloaded release
 * data, into the runtime folder (installer property "destinationFolder"), with the user app going to
 * the installer property "appFolder" when there is one.
 */
public final class InstallAgentWorkflowFactoryImpl implements InstallAgentWorkflowFactory {
   private final InstallModelFactory installModelFactory;
   private final InstallCommandStepFactory installCommandStepFactory;
   private final InstallAgentCommandStepFactory agentCommandStepFactory;
   /**
    * Entries of the installer properties file; only destinationFolder and appFolder are read here.
    */
   private final Properties installerFileProperties;
   /**
    * Its isInstalled answer for the runtime folder decides whether the license step is shown.
    */
   private final Registry registry;
   private final UserAppInstallationProperties userAppInstallationProperties;

   /**
    * The installer builder applies the ValidatedFik itself, and the console wizard shows no image.
    */
   public InstallAgentWorkflowFactoryImpl(InstallModelFactory installModelFactory, InstallCommandStepFactory installCommandStepFactory,
                                          InstallAgentCommandStepFactory agentCommandStepFactory, Properties installerFileProperties,
                                          Registry registry, ValidatedFik validatedFik, UserAppInstallationProperties userAppInstallationProperties,
                                          URL mainImage) {
      this.installModelFactory = installModelFactory;
      this.installCommandStepFactory = installCommandStepFactory;
      this.agentCommandStepFactory = agentCommandStepFactory;
      this.installerFileProperties = installerFileProperties;
      this.registry = registry;
      this.userAppInstallationProperties = userAppInstallationProperties;
   }

   public Workflow createInitialWorkflow(Model<Boolean> validBundleModel, File installerFile, File archivesFolder, File sourcePath) {
      // Read once, when the workflow is created; a null value throws on unboxing.
      if (!validBundleModel.get()) {
         return new AbstractSimpleInstallWorkflow(installCommandStepFactory) {
            protected void construct(PanelStepBuilder builder, InstallCommandStepFactory factory) {
               // The bundle File fills the message's {0} through its toString.
               this.addStep(builder.buildErrorStep(InstallAgentResourceKeys.INVALID_BUNDLE_TITLE.getString(),
                       InstallAgentResourceKeys.INVALID_BUNDLE_MESSAGE.getString(userAppInstallationProperties.getBundle())));
            }
         };
      }
      // One installer model and one status model are shared by the three service steps and by
      // getNextWorkflow below.
      final Model<Installer> installerModel = installModelFactory.createInstallerModel(installerFile, archivesFolder);
      // The status is down until the service answers.
      final Model<WebServiceStatus> webServiceStatusModel = new ModelImpl<WebServiceStatus>(new WebServiceStatus(false, new ReleaseData()));
      return new AbstractSimpleInstallWorkflow(installCommandStepFactory) {
         protected void construct(PanelStepBuilder builder, InstallCommandStepFactory factory) {
            this.addStep(agentCommandStepFactory.createCheckForLatestMCRComponentsStep(webServiceStatusModel, installerModel));
            this.addStep(agentCommandStepFactory.createGetLatestMCRComponentsStep(webServiceStatusModel, installerModel));
            this.addStep(agentCommandStepFactory.createCheckIfOnlineAndWebServiceUpStep(webServiceStatusModel, installerModel));
         }

         public Workflow getNextWorkflow() {
            // When the model is still null at this point, a new installer from the model factory
            // is used.
            return createInstallationWorkflow(installerModel.get() != null ? installerModel.get() : installModelFactory.createInstaller());
         }
      };
   }

   private Workflow createInstallationWorkflow(Installer installer) {
      // Without the entry the folder is runtime under user.home, e.g. /home/u/runtime; a relative
      // value is made absolute against the working directory.
      final File runtimeFolder = new File(installerFileProperties.getProperty("destinationFolder",
              new File(System.getProperty("user.home"), "runtime").getPath())).getAbsoluteFile();
      // This is the properties object's own model, not a copy, so setting it changes the install
      // location for every holder of that model.
      final Model<File> appFolder = userAppInstallationProperties.getUserAppInstallLocationModel();
      if (installerFileProperties.getProperty("appFolder") != null) {
         appFolder.set(new File(installerFileProperties.getProperty("appFolder")).getAbsoluteFile());
      }
      // Name, version, app folder and runtime folder fill {0} to {3}; the text is fixed here, so
      // later changes to the app folder do not reach it.
      final String confirmationText = InstallAgentResourceKeys.CONFIRMATION_TEXT.getString(userAppInstallationProperties.getApplicationName(),
              userAppInstallationProperties.getVersion(), appFolder.get(), runtimeFolder);
      // Every InstallOption is passed; the registry is asked once, and its answer, held in a new
      // model, decides the license step.
      return new InstallationWorkflow(installModelFactory, installCommandStepFactory, installer, runtimeFolder, InstallOption.values(),
              new ModelImpl<String>(confirmationText), userAppInstallationProperties, new ModelImpl<Boolean>(registry.isInstalled(runtimeFolder)));
   }
}
