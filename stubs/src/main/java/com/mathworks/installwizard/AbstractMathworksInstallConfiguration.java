/*
 * Stand-in for the installer framework (the host program, which can't be had; console, plain, non-interactive): the install configuration, which adds commands to the install task. By default it adds none.
 */
package com.mathworks.installwizard;

import com.mathworks.install.InstallerRequirements;
import com.mathworks.install.Product;
import com.mathworks.install.command.Command;
import com.mathworks.install.command.CommandFactory;
import com.mathworks.install.service.ServiceFactory;
import com.mathworks.instutil.IO;
import com.mathworks.instutil.Platform;

import java.util.List;
import java.util.Properties;

public abstract class AbstractMathworksInstallConfiguration {

    /** Each condition is met when the products hold the runtime product of its number. */
    public enum MatlabRuntimeProductConditions {
        MATLAB_Runtime_Base_Product(35000),
        MATLAB_Runtime_NET_Product(35010);

        private final int productNumber;

        MatlabRuntimeProductConditions(final int productNumber) {
            this.productNumber = productNumber;
        }

        public boolean isSatisfied(final List<Product> products) {
            return products.stream().anyMatch(product -> product.getProductNumber() == productNumber);
        }
    }

    /** Run after the products' files are in place; installerFilesProperties holds "root". */
    public Command[] getAdditionalPostInstallCommands(final String arch, final Product[] products,
            final CommandFactory commandFactory, final ServiceFactory serviceFactory, final IO io,
            final Properties installerFilesProperties) {
        return new Command[0];
    }

    public void deactivateInstallation(final String arch, final Product[] products, final String[] arguments) {
    }

    public void activateInstallation(final String[] loaderArgs) {
    }

    /** Whether the shortcut commands of the selected options are added. */
    public boolean shouldAddCommandsForOptions(final Product[] products) {
        return false;
    }

    public Command[] createStartMenuShortcutCommands(final CommandFactory commandFactory,
            final InstallerRequirements installerRequirements, final Platform platform) {
        return new Command[0];
    }

    public Command[] createDesktopShortcutCommands(final String arch, final CommandFactory commandFactory,
            final InstallerRequirements installerRequirements) {
        return new Command[0];
    }
}
