package com.mathworks.installagent;

import com.google.inject.Guice;
import com.google.inject.Injector;
import com.mathworks.installwizard.ConsoleInstallerModule;
import com.mathworks.wizard.DefaultResourceRetriever;
import com.mathworks.wizard.Workflow;
import com.mathworks.wizard.ui.WizardUI;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

/**
 * Starts the install agent: the installer framework with the agent's bindings runs the agent's
 * workflow. The first argument is the installer properties file; key=value arguments override its
 * entries. Exits with 1 when a step refuses.
 */
public final class InstallAgent
{
    private InstallAgent()
    {
    }

    public static void main(String[] args) throws IOException
    {
        if(args.length == 0)
        {
            System.err.println("usage: InstallAgent <installer properties file> [key=value ...]");
            System.exit(2);
        }
        System.exit(run(args) ? 0 : 1);
    }

    static boolean run(String... args) throws IOException
    {
        final Injector injector = Guice.createInjector(new ConsoleInstallerModule(new File(args[0]), Arrays.copyOfRange(args, 1, args.length)),
                new InstallAgentInstallerModule(new DefaultResourceRetriever()));
        return injector.getInstance(WizardUI.class).run(injector.getInstance(Workflow.class));
    }
}
