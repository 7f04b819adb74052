/*
 * Builds the install commands for the runtime and for a bundled user application, using settings
 * that Guice injects. Guice calls the optional setters to supply the user-app properties, the
 * named post-install command list, the configuration persistence and the platform.
 * getAdditionalPostInstallCommands then reads that state. It adds runtime path and .NET
 * registration commands, appends the injected commands, and, when user-app properties were set,
 * adds commands that lay out and register an uninstaller. The shortcut methods use the target and
 * install location from the same properties, and activation and deactivation always throw.
 */
package com.mathworks.installagent;

import com.google.inject.Inject;
import com.google.inject.name.Named;
import com.mathworks.install.BooleanHolder;
import com.mathworks.install.InstallConfigurationPersistence;
import com.mathworks.install.InstallerRequirements;
import com.mathworks.install.LoggingCommandErrorHandler;
import com.mathworks.install.Product;
import com.mathworks.install.command.Command;
import com.mathworks.install.command.CommandFactory;
import com.mathworks.install.service.ServiceFactory;
import com.mathworks.installwizard.AbstractMathworksInstallConfiguration;
import com.mathworks.instutil.IO;
import com.mathworks.instutil.Platform;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Properties;

import org.apache.commons.io.filefilter.FileFilterUtils;

public final class InstallAgentInstallConfiguration extends MCRInstallConfiguration
{
    /**
     * File name given to the copy of the user-app bundle placed in the uninstall folder, so the
     * uninstaller has the bundle to work from.
     */
    private final static String INSTALLBUNDLE_NAME_FOR_UNINSTALLER = "installbundle.zip";

    /**
     * Starts as an empty list, so the addAll in getAdditionalPostInstallCommands adds nothing when
     * Guice has no binding for the named list.
     */
    private List<Command> postInstallCommandList = Collections.emptyList();
    private UserAppInstallationProperties userAppInstallationProperties;
    private InstallConfigurationPersistence installConfigurationPersistence;
    private boolean installingUserApp = false;
    private boolean createUninstallFolder = false;
    private String shortcutTarget;
    /**
     * Starts false and is passed as-is to the system-path command, so every path command built by
     * this instance gets the same holder object.
     */
    private final BooleanHolder isPathTooLong = new BooleanHolder(false);

    /**
     * With optional injection, Guice calls this only when a UserAppInstallationProperties binding
     * exists, so a call here is what sets installingUserApp.
     */
    @Inject(optional = true)
    public void setUserAppInstallProperties(UserAppInstallationProperties properties)
    {
        this.userAppInstallationProperties = properties;
        installingUserApp = true; //this is only true when the user app bundle is being installed. when only the MCR is being installed anything related to the user apps is ignored.
        // The shortcut target is read once here, and both shortcut methods use it. If this setter
        // is never called it stays null.
        shortcutTarget = userAppInstallationProperties.getShortCutPath();
    }

    @Inject(optional = true)
    public void setPostInstallCommandList(@Named(InstallAgentInstallerModule.POST_INSTALL_COMMANDS) List<Command> postInstallCommandList)
    {
        this.postInstallCommandList = postInstallCommandList;
    }

    @Inject(optional = true)
    public void setInstallConfigurationPersistence(InstallConfigurationPersistence installConfigurationPersistence)
    {
        this.installConfigurationPersistence = installConfigurationPersistence;
    }

    /**
     * Only Windows sets the flag. It controls whether the uninstall configuration is written
     * during user-app installation.
     */
    @Inject(optional = true)
    public void setPlatform(Platform platform)
    {
        if(platform.isWindows())
        {
            createUninstallFolder = true;
        }
    }


    @Override
    public final Command[] getAdditionalPostInstallCommands(String arch, Product[] products, CommandFactory commandFactory, ServiceFactory serviceFactory, IO io, Properties installerFilesProperties)
    {
        // Commands are appended in a fixed order (runtime setup, injected post-install commands,
        // then uninstaller setup), and the returned array keeps that order.
        List<Command> commandList = new ArrayList<>();

        final String mcrPathAsString = buildPath("bin", arch);
        final String userPathAsString = buildPath("runtime", arch);
        final List<String> listOfDllsPaths = new ArrayList<>();
        // This list holds only the runtime path. It is passed to both register-DLL commands below,
        // including the user-app one.
        listOfDllsPaths.add(userPathAsString);

        // The system-path command is added only when the inherited check passes for the base
        // runtime product condition with this arch and product list.
        if(checkIfOnWindowsAndAllConditionsSatisfied(arch, Arrays.asList(products), AbstractMathworksInstallConfiguration.MatlabRuntimeProductConditions.MATLAB_Runtime_Base_Product))
        {
            commandList.add(commandFactory.createInsertPathIntoSystemPathCommand(userPathAsString, "", isPathTooLong));
        }
        // The .NET product condition adds an assembly group and the COM DLL registration below. If
        // it fails, neither is added.
        if(checkIfOnWindowsAndAllConditionsSatisfied(arch, Arrays.asList(products), AbstractMathworksInstallConfiguration.MatlabRuntimeProductConditions.MATLAB_Runtime_NET_Product))
        {
            final List<Command> commandListForMATLABDotNetBuilder = new ArrayList<>();

            final String prefix = buildPath("toolbox", "dotnetbuilder", "bin", arch, "v4.0");
            commandListForMATLABDotNetBuilder.add(commandFactory.createInstallAssemblyFilesCommand(prefix, "MWArray.dll", "WebFiguresService.dll"));
            commandListForMATLABDotNetBuilder.add(commandFactory.createRegisterAssemblyFolderCommand("DotNetBuilder", prefix));
            // The assembly install and folder registration commands are wrapped in one framework
            // command, which carries a resource warning message and a logging error handler.
            commandList.add(commandFactory.createAssemblyFrameworkCommand(InstallAgentResourceKeys.DOT_NET_BUILDER_MCR_WARNING.getString(), new LoggingCommandErrorHandler(), commandListForMATLABDotNetBuilder.toArray(new Command[commandListForMATLABDotNetBuilder.size()])));
            commandList.add(commandFactory.createRegisterDllsWithPathsCommand(mcrPathAsString, listOfDllsPaths, "mwcomutil.dll", "mwcommgr.dll"));
        }
        // The injected commands (from the module, the user-app deploy command when the bundle is
        // valid) come after the runtime commands and before the uninstaller commands.
        commandList.addAll(postInstallCommandList);

        if(installingUserApp)
        {
            final String installLocationFilePath = userAppInstallationProperties.getUserAppInstallLocationModel().get().getAbsolutePath();
            // The installer's root folder comes from the "root" entry of the installer files
            // properties. Every copy source below is built under it.
            final String installFikPath = installerFilesProperties.getProperty("root");

            //uninstaller binaries
            commandList.add(commandFactory.createCopyFilesToInstallationCommand(buildPath(installFikPath, "bin", arch),
                    buildPath(installLocationFilePath, "uninstall", "bin", arch), FileFilterUtils.orFileFilter(FileFilterUtils.suffixFileFilter(".ocx"), FileFilterUtils.suffixFileFilter(".dll"))));
            // fileFileFilter accepts regular files only, so directories under
            // utils/uninstall/bin/arch are skipped. The files go into the same uninstall bin
            // folder as the DLLs above.
            commandList.add(commandFactory.createCopyFilesToInstallationCommand(buildPath(installFikPath, "utils", "uninstall", "bin", arch),
                    buildPath(installLocationFilePath, "uninstall", "bin",arch), FileFilterUtils.fileFileFilter()));

            //JVM
            commandList.add(commandFactory.createCopyFilesToInstallationCommand(buildPath(installFikPath, "java"),
                    buildPath(installLocationFilePath, "uninstall", "java"), FileFilterUtils.trueFileFilter()));
            commandList.add(commandFactory.createCopyFilesToInstallationCommand(buildPath(installFikPath, "sys"),
                    buildPath(installLocationFilePath, "sys"), FileFilterUtils.trueFileFilter()));
            if(createUninstallFolder)
            {
                // A fresh UserAppUninstallInstallConfiguration is written through the injected
                // persistence to the user-app install location.
                commandList.add(commandFactory.createWriteInstallConfigurationCommandToLocation(installConfigurationPersistence, new UserAppUninstallInstallConfiguration(), userAppInstallationProperties.getUserAppInstallLocationModel().get()));
            }
            commandList.add(commandFactory.createCopyFileToDirectoryCommand(userAppInstallationProperties.getBundle(), buildPath(installLocationFilePath, "uninstall"), INSTALLBUNDLE_NAME_FOR_UNINSTALLER));
            // The icon and uninstall.exe paths are built under the install location. For arch
            // win64 the uninstaller is at uninstall/bin/win64/uninstall.exe there.
            commandList.add(commandFactory.createRegisterUninstallerForUserAppCommand(userAppInstallationProperties.getApplicationName(), userAppInstallationProperties.getAuthorOrganizationText(), userAppInstallationProperties.getVersion(),
                            buildPath(userAppInstallationProperties.getUserAppInstallLocationModel().get().getAbsolutePath(), userAppInstallationProperties.getAddRemoveProgramIcon()),
                            buildPath(userAppInstallationProperties.getUserAppInstallLocationModel().get().getAbsolutePath(), "uninstall", "bin", arch, "uninstall.exe"),
                            userAppInstallationProperties.getUserAppInstallLocationModel().get().getAbsolutePath(),
                            userAppInstallationProperties.getSummaryText()));

            // DLL registration for the user app runs only when the properties give a non-empty DLL
            // path. It uses the install location as the base folder.
            if(!userAppInstallationProperties.getRegisterDllPath().isEmpty())
            {
                commandList.add(commandFactory.createRegisterDllsWithPathsCommand(installLocationFilePath, listOfDllsPaths,userAppInstallationProperties.getRegisterDllPath()));
            }
        }
        return commandList.toArray(new Command[commandList.size()]);
    }

    @Override
    public final void deactivateInstallation(String s, Product[] products, String[] strings)
    {
        // Deactivation is not supported for this installer type, so any call fails at once.
        throw new UnsupportedOperationException("Can't deactivate this installer");
    }

    @Override
    public final void activateInstallation(String[] loaderArgs)
    {
        throw new UnsupportedOperationException("Can't activate this installer");
    }


    /**
     * Returns true for any product array, including an empty one.
     */
    public boolean shouldAddCommandsForOptions(Product[] products)
    {
        return true;
    }

    @Override
    public Command[] createStartMenuShortcutCommands(CommandFactory commandFactory, InstallerRequirements installerRequirements, Platform platform)
    {
        // Non-Windows platforms get an empty array, so no Start menu shortcut is created there.
        Command[] commandList = new Command[0];
        if(platform.isWindows())
        {
            Command command = getCreateStartMenuShortcutCommand(commandFactory, shortcutTarget);
            commandList = new Command[]{command};
        }
        return commandList;
    }

    @Override
    public Command[] createDesktopShortcutCommands(String arch, CommandFactory commandFactory, InstallerRequirements installerRequirements)
    {
        // Unlike the Start menu method, this has no platform check and always returns exactly one
        // command.
        return new Command[]{getCreateDesktopShortcutCommand(commandFactory, shortcutTarget)};
    }

    private Command getCreateDesktopShortcutCommand(CommandFactory commandFactory, String shortcutTarget)
   {
      // The application name is passed twice, with an empty string between, and both flags are
      // false. The install location comes from the user-app properties, which must have been
      // injected.
      return commandFactory.createDesktopShortcutCommand(userAppInstallationProperties.getUserAppInstallLocationModel().get().getAbsolutePath(), shortcutTarget, userAppInstallationProperties.getApplicationName(), "", userAppInstallationProperties.getApplicationName(), false,false);
   }

    private Command getCreateStartMenuShortcutCommand(CommandFactory commandFactory, String shortcutTarget)
    {
        return commandFactory.createStartMenuShortcutCommand(userAppInstallationProperties.getUserAppInstallLocationModel().get().getAbsolutePath(), shortcutTarget, userAppInstallationProperties.getApplicationName(), "", "", userAppInstallationProperties.getApplicationName(), false,false,false);
    }
}
