package com.mathworks.installagent;

import com.mathworks.install.Product;
import com.mathworks.installwizard.AbstractMathworksInstallConfiguration;

import java.io.File;
import java.util.List;

/**
 * Base of the runtime install configurations.
 */
abstract class MCRInstallConfiguration extends AbstractMathworksInstallConfiguration
{
    /**
     * Joins the parts with the file separator; a null part is written as "null".
     */
    protected static String buildPath(String... parts)
    {
        return String.join(File.separator, parts);
    }

    /**
     * True on a Windows arch ("win..."), when the products meet every condition.
     */
    protected boolean checkIfOnWindowsAndAllConditionsSatisfied(String arch, List<Product> products, MatlabRuntimeProductConditions... conditions)
    {
        if(!arch.startsWith("win"))
        {
            return false;
        }
        for(MatlabRuntimeProductConditions condition : conditions)
        {
            if(!condition.isSatisfied(products))
            {
                return false;
            }
        }
        return true;
    }
}
