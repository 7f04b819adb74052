/*
 * Stand-in for the installer framework (the host program, which can't be had; console, plain, non-interactive): an install command; its toString says what it does.
 */
package com.mathworks.install.command;

public interface Command {
    void execute() throws Exception;
}
