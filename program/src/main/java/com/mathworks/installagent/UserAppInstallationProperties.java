package com.mathworks.installagent;

import com.mathworks.wizard.model.Model;
import com.mathworks.wizard.model.ModelImpl;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * The user app's bundle and the entries of its manifest. A missing entry reads as "". The install
 * location starts as the application's name in the user's home folder.
 */
public final class UserAppInstallationProperties
{
    private final File bundle;
    private final Properties manifest;
    private final boolean validBundle;
    private final Model<File> userAppInstallLocationModel;

    UserAppInstallationProperties(File bundle, Properties manifest, boolean validBundle)
    {
        this.bundle = bundle;
        this.manifest = manifest;
        this.validBundle = validBundle;
        this.userAppInstallLocationModel = new ModelImpl<>(new File(System.getProperty("user.home"), getApplicationName()));
    }

    private String get(String key)
    {
        return manifest.getProperty(key, "");
    }

    /**
     * True only when the bundle and its manifest were both read.
     */
    public boolean validBundle()
    {
        return validBundle;
    }

    public File getBundle()
    {
        return bundle;
    }

    public Model<File> getUserAppInstallLocationModel()
    {
        return userAppInstallLocationModel;
    }

    public String getApplicationName()
    {
        return get("applicationName");
    }

    public String getAuthorOrganizationText()
    {
        return get("authorOrganization");
    }

    public String getVersion()
    {
        return get("version");
    }

    public String getSummaryText()
    {
        return get("summary");
    }

    public String getInstallNotesText()
    {
        return get("installNotes");
    }

    /**
     * The shortcut's target, relative to the install location.
     */
    public String getShortCutPath()
    {
        return get("shortcutPath");
    }

    public String getAddRemoveProgramIcon()
    {
        return get("addRemoveProgramIcon");
    }

    public String getRegisterDllPath()
    {
        return get("registerDllPath");
    }

    /**
     * Bundle entries that only the install agent uses, from the comma separated manifest entry.
     */
    public List<String> getFilesUsedbyInstallAgent()
    {
        final List<String> files = new ArrayList<>();
        for(String file : get("filesUsedByInstallAgent").split(","))
        {
            if(!file.trim().isEmpty())
            {
                files.add(file.trim());
            }
        }
        return files;
    }
}
