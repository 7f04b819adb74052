/*
 * Guice module that wires the install agent. It binds its own configuration, Fik validator,
 * platform, command factory and web-service client, and it provides the workflow, command-step
 * factory, host id provider and user-app state. A single UserAppInstallationProperties, loaded
 * from the bundle file named in the installer properties, is shared by the resource retriever, the
 * workflow factory, the workflow and the post-install command list. The command list is bound
 * under POST_INSTALL_COMMANDS, which the install configuration's optional setter receives. The
 * ResourceRetriever passed to the constructor serves as the base retriever and supplies the main
 * image.
 */
package com.mathworks.installagent;

import com.google.inject.AbstractModule;
import com.google.inject.Provides;
import com.google.inject.Singleton;
import com.google.inject.name.Named;
import com.google.inject.name.Names;
import com.mathworks.install.InstallerBuilder;
import com.mathworks.install.ValidatedFik;
import com.mathworks.install.archive.ArchiveInputStreamExtractor;
import com.mathworks.install.command.Command;
import com.mathworks.install_task.ExceptionHandler;
import com.mathworks.installagent.command.InstallAgentCommandStepFactory;
import com.mathworks.installagent.command.InstallAgentCommandStepFactoryBat;
import com.mathworks.installagent.command.InstallAgentCommandStepFactoryImpl;
import com.mathworks.installagent.command.UserAppInstallationCommandFactory;
import com.mathworks.installagent.command.UserAppInstallationCommandFactoryImpl;
import com.mathworks.installagent.workflow.InstallAgentWorkflowFactory;
import com.mathworks.installagent.workflow.InstallAgentWorkflowFactoryImpl;
import com.mathworks.installwizard.AbstractMathworksInstallConfiguration;
import com.mathworks.installwizard.command.InstallCommandStepFactory;
import com.mathworks.installwizard.model.InstallModelFactory;
import com.mathworks.installwizard.resources.ResourceKeys;
import com.mathworks.instutil.Downloader;
import com.mathworks.instutil.IO;
import com.mathworks.instutil.InstutilResourceKeys;
import com.mathworks.instutil.JNIException;
import com.mathworks.instutil.Platform;
import com.mathworks.instutil.PlatformImpl;
import com.mathworks.instutil.Registry;
import com.mathworks.instutil.logging.AppLogger;
import com.mathworks.instutil.system.HostIdProvider;
import com.mathworks.instutil.system.HostIdProviderImpl;
import com.mathworks.mlwebservices.mcr_dws.MCRDWSClientFactory;
import com.mathworks.webproxy.ProxyConfiguration;
import com.mathworks.webservices.mcrdws.MCRDWSclient;
import com.mathworks.wizard.ImageResourceRetriever;
import com.mathworks.wizard.PropertyKey;
import com.mathworks.wizard.ResourceRetriever;
import com.mathworks.wizard.SourcePathProvider;
import com.mathworks.wizard.Workflow;
import com.mathworks.wizard.model.ModelImpl;
import com.mathworks.wizard.ui.WizardUI;
import com.mathworks.wizard.worker.WorkerFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

final class InstallAgentInstallerModule extends AbstractModule
{
   private final ResourceRetriever resourceRetriever;
   private static final String ARCHIVES = "archives";
   /**
    * Package-visible so that the install configuration can ask for the same named List<Command>
    * binding.
    */
   static final String POST_INSTALL_COMMANDS = "PostInstallCommands";

   InstallAgentInstallerModule(ResourceRetriever resourceRetriever)
   {
      this.resourceRetriever = resourceRetriever;
   }

   @Override
   protected void configure()
   {
      //client string for the current release
      bind(String.class)
              .annotatedWith(Names.named("clientString"))
              .toInstance(ResourceKeys.INSTALLAGENT_CLIENT_STRING.getString(InstutilResourceKeys.RELEASE.getString()));

      // Every request for the abstract install configuration gets the install-agent configuration,
      // so its optional setters are filled from this module's bindings.
      bind(AbstractMathworksInstallConfiguration.class).to(InstallAgentInstallConfiguration.class);
      bind(ValidatedFik.class).to(ValidatedFikInstallAgent.class);
      bind(Platform.class).toInstance(new PlatformImpl());
      bind(UserAppInstallationCommandFactory.class).toInstance(new UserAppInstallationCommandFactoryImpl());

      // The client is created once, while the module is configured, and bound as an instance, so
      // each injection point gets that same client.
      final MCRDWSclient mcrdwsClient = MCRDWSClientFactory.createClient();
      bind(MCRDWSclient.class).toInstance(mcrdwsClient);
   }

   /**
    * Singleton scope gives one wrapper per injector. It combines the constructor's retriever with
    * the user-app properties.
    */
   @Provides
   @Singleton
   ResourceRetriever provideResourceRetriever(UserAppInstallationProperties userAppInstallationProperties)
   {
      return new InstallAgentResourceRetrieverImpl(resourceRetriever, userAppInstallationProperties);
   }

   @Provides
   InstallAgentWorkflowFactory provideWorkflowFactory(InstallModelFactory installModelFactory, InstallCommandStepFactory installCommandStepFactory,
                                                      InstallAgentCommandStepFactory agentCommandStepFactory, Properties installerFileProperties,
                                                      Registry registry, ValidatedFik validatedFik, UserAppInstallationProperties userAppInstallationProperties)
   {
      // The main image is read from the retriever passed to the constructor, not from the wrapped
      // singleton above.
      return new InstallAgentWorkflowFactoryImpl(installModelFactory, installCommandStepFactory, agentCommandStepFactory,
              installerFileProperties, registry, validatedFik, userAppInstallationProperties,
              resourceRetriever.getImage(ImageResourceRetriever.MAIN_IMAGE));
   }

   @Provides
   Workflow provideWorkflow(InstallAgentWorkflowFactory workflowFactory, SourcePathProvider sourcePathProvider, Properties installerFileProperties,
                            File installerFile, UserAppInstallationProperties userAppInstallationProperties)
   {
      final String sourcePath = sourcePathProvider.getSourcePath();
      // An "archives" entry in the installer properties takes priority. Without one, the archives
      // folder under the source path is used: source path /tmp/inst gives /tmp/inst/archives as an
      // absolute path.
      String archivePathString = installerFileProperties.getProperty(ARCHIVES);

      if(archivePathString == null)
      {
         archivePathString = new File(sourcePath, ARCHIVES).getAbsolutePath();
      }

      final File archivesFile = new File(archivePathString);

      // Whether the bundle is valid sets up the initial model, so the workflow starts knowing
      // whether a user app can be installed.
      return workflowFactory.createInitialWorkflow(new ModelImpl(userAppInstallationProperties.validBundle()),installerFile, archivesFile, new File(sourcePath));
   }

   @Provides
   static InstallAgentCommandStepFactory provideInstallAgentCommandStepFactory( @Named("archString") String architectureString, @Named("clientString") String clientString,
                                                                                WizardUI wizard, InstallerBuilder installerBuilder, ExceptionHandler exceptionHandler, AppLogger logger,
                                                                                IO io, WorkerFactory workerFactory, Downloader downloader, ProxyConfiguration proxyConfiguration,
                                                                                MCRDWSclient mcrdwsClient, Properties props)
   {
      // The real factory is always built. The "bat" property decides only whether it is returned
      // directly or wrapped.
      final InstallAgentCommandStepFactoryImpl real = new InstallAgentCommandStepFactoryImpl(architectureString, wizard, installerBuilder, exceptionHandler, logger,
              clientString, io, workerFactory, downloader, proxyConfiguration, mcrdwsClient);
      // Boolean.valueOf is true only for the text "true" in any letter case. A missing property
      // falls back to "false", and values such as "yes" also give false.
      if(Boolean.valueOf(props.getProperty("bat", "false")))
      {
         return new InstallAgentCommandStepFactoryBat(real);
      }
      return real;
   }

   @Provides
   static HostIdProvider provideIpConfig(SourcePathProvider installerSourcePathProvider, Platform platform) throws JNIException
   {
      // The native library path is resolved from the installer source path. Building the provider
      // can throw JNIException, which reaches whoever asks for a HostIdProvider.
      return new HostIdProviderImpl(platform.getNativeLibraryPath(installerSourcePathProvider.getSourcePath()));
   }

   /**
    * Loaded once per injector from the file named by the INSTALL_BUNDLE property. This single
    * instance is injected everywhere the properties are needed.
    */
   @Provides
   @Singleton
   UserAppInstallationProperties getUserAppInstallationProperties(Properties propertiesFile)
   {
      return UserAppInstallationPropertiesLoader.loadUserAppInstallationProperties(new File(propertiesFile.getProperty(PropertyKey.INSTALL_BUNDLE.get())));
   }

   @Provides
   @Named(POST_INSTALL_COMMANDS)
   List<Command> providePostInstallCommands(UserAppInstallationCommandFactory userAppInstallationCommandFactory,
                                            @Named("NoDecodeStream") ArchiveInputStreamExtractor archiveInputStreamExtractor,
                                            UserAppInstallationProperties userAppInstallationProperties) throws Exception
   {
      List<Command> commandList = new ArrayList<>();
      // An invalid bundle gives an empty list, so the install configuration adds no deploy
      // command. A valid one gives exactly one deploy command, which reads the named manifest from
      // the bundle.
      if(userAppInstallationProperties.validBundle())
      {
         commandList.add(userAppInstallationCommandFactory.createDeployUserApplicationCommand(userAppInstallationProperties.getBundle(), userAppInstallationProperties.getUserAppInstallLocationModel(), archiveInputStreamExtractor, "ApplicationInstallerManifest.xml", userAppInstallationProperties.getFilesUsedbyInstallAgent()));
      }
      return commandList;
   }
}
