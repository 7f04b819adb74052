/*
 * Stand-in for the installer framework (the host program, which can't be had; console, plain, non-interactive): an option a person selects, answered by the installer property of its key.
 */
package com.mathworks.install;

public enum InstallOption {
    DESKTOP_SHORTCUT("desktopShortcut"),
    START_MENU_SHORTCUT("startMenuShortcut");

    private final String key;

    InstallOption(final String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
