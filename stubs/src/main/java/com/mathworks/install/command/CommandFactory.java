/*
 * Stand-in for the installer framework (the host program, which can't be had; console, plain, non-interactive): builds install commands. File commands do their work; commands that only mean something on Windows (system path, assemblies, DLL and uninstaller registration, shortcuts) log what they would do.
 */
package com.mathworks.install.command;

import com.google.inject.Inject;
import com.mathworks.install.BooleanHolder;
import com.mathworks.install.InstallConfigurationPersistence;
import com.mathworks.install.LoggingCommandErrorHandler;
import com.mathworks.installwizard.AbstractMathworksInstallConfiguration;
import com.mathworks.instutil.logging.AppLogger;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.filefilter.IOFileFilter;

public class CommandFactory {
    private final AppLogger logger;

    @Inject
    public CommandFactory(final AppLogger logger) {
        this.logger = logger;
    }

    private interface Action {
        void run() throws Exception;
    }

    private static Command command(final String description, final Action action) {
        return new Command() {
            @Override
            public void execute() throws Exception {
                action.run();
            }

            @Override
            public String toString() {
                return description;
            }
        };
    }

    private Command logged(final String description) {
        return command(description, () -> logger.log("Windows only, not done: " + description));
    }

    public Command createInsertPathIntoSystemPathCommand(final String path, final String prefix, final BooleanHolder isPathTooLong) {
        return logged("add to system path " + path);
    }

    public Command createInstallAssemblyFilesCommand(final String folder, final String... files) {
        return logged("install assemblies " + Arrays.toString(files) + " from " + folder);
    }

    public Command createRegisterAssemblyFolderCommand(final String name, final String folder) {
        return logged("register assembly folder " + name + " " + folder);
    }

    /** Runs the commands; a failing one is handed to the error handler with the warning. */
    public Command createAssemblyFrameworkCommand(final String warning, final LoggingCommandErrorHandler errorHandler,
            final Command... commands) {
        return command("assembly framework " + Arrays.toString(commands) + " warning: " + warning, () -> {
            for (final Command command : commands) {
                try {
                    command.execute();
                } catch (final Exception e) {
                    errorHandler.handleError(command, warning, e);
                }
            }
        });
    }

    public Command createRegisterDllsWithPathsCommand(final String folder, final List<String> searchPaths,
            final String... dlls) {
        return logged("register DLLs " + Arrays.toString(dlls) + " in " + folder + " with " + searchPaths);
    }

    /** Copies the files the filter accepts; a missing source folder has nothing to copy. */
    public Command createCopyFilesToInstallationCommand(final String source, final String destination,
            final IOFileFilter filter) {
        return command("copy files " + source + " to " + destination, () -> {
            if (new File(source).isDirectory()) {
                FileUtils.copyDirectory(new File(source), new File(destination), filter);
            } else {
                logger.log("Nothing to copy from " + source);
            }
        });
    }

    public Command createWriteInstallConfigurationCommandToLocation(final InstallConfigurationPersistence persistence,
            final AbstractMathworksInstallConfiguration configuration, final File location) {
        return command("write install configuration " + configuration.getClass().getSimpleName() + " to " + location,
                () -> persistence.save(configuration, location));
    }

    public Command createCopyFileToDirectoryCommand(final File file, final String folder, final String name) {
        return command("copy file " + file + " to " + new File(folder, name),
                () -> FileUtils.copyFile(file, new File(folder, name)));
    }

    public Command createRegisterUninstallerForUserAppCommand(final String name, final String organization,
            final String version, final String icon, final String uninstaller, final String location, final String summary) {
        return logged("register uninstaller " + uninstaller + " for " + name + " " + version + " in " + location);
    }

    public Command createDesktopShortcutCommand(final String folder, final String target, final String name,
            final String arguments, final String description, final boolean allUsers, final boolean runAsAdmin) {
        return logged("create desktop shortcut " + name + " to " + new File(folder, target));
    }

    public Command createStartMenuShortcutCommand(final String folder, final String target, final String name,
            final String arguments, final String group, final String description, final boolean allUsers,
            final boolean runAsAdmin, final boolean pinned) {
        return logged("create start menu shortcut " + name + " to " + new File(folder, target));
    }
}
