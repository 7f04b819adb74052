package com.mathworks.installagent.command;

import com.mathworks.install.archive.ArchiveInputStreamExtractor;
import com.mathworks.install.command.Command;
import com.mathworks.wizard.model.Model;

import java.io.File;
import java.util.List;

/**
 * Builds the commands that install the user app itself.
 */
public interface UserAppInstallationCommandFactory {

	/**
	 * A command that extracts the bundle's files into the install location, less the manifest and
	 * the files used by the install agent.
	 */
	Command createDeployUserApplicationCommand(File bundle, Model<File> installLocationModel,
			ArchiveInputStreamExtractor extractor, String manifestName, List<String> filesUsedByInstallAgent)
			throws Exception;
}
