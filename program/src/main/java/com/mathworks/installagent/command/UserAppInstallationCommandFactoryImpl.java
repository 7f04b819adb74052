/*
 * Builds a command that streams the bundle file through the archive extractor into the current
 * install location, filtering out the manifest and agent-only entries.
 */
package com.mathworks.installagent.command;

import com.mathworks.install.archive.ArchiveInputStreamExtractor;
import com.mathworks.install.command.Command;
import com.mathworks.wizard.model.Model;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public final class UserAppInstallationCommandFactoryImpl implements UserAppInstallationCommandFactory {

	/**
	 * The install location is read when the command runs.
	 */
	@Override
	public Command createDeployUserApplicationCommand(final File bundle, final Model<File> installLocationModel,
			final ArchiveInputStreamExtractor extractor, final String manifestName,
			final List<String> filesUsedByInstallAgent) {
		return new Command() {
			@Override
			public void execute() throws IOException {
				// A new stream is opened on each execute and closed even when extraction throws.
				try (InputStream in = new FileInputStream(bundle)) {
					// Names are compared exactly, so an entry is skipped only when it equals the
					// manifest name or a listed file.
					extractor.extract(in, installLocationModel.get(),
							name -> !name.equals(manifestName) && !filesUsedByInstallAgent.contains(name));
				}
			}

			@Override
			public String toString() {
				return "deploy " + bundle + " to " + installLocationModel.get();
			}
		};
	}
}
