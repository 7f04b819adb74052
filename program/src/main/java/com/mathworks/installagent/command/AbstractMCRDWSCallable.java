package com.mathworks.installagent.command;

import com.mathworks.install_task.ExceptionHandler;
import com.mathworks.installagent.InstallAgentResourceKeys;
import com.mathworks.installwizard.resources.ResourceKeys;
import com.mathworks.webservices.client.core.MathWorksClientException;
import com.mathworks.webservices.client.core.MathWorksServiceException;
import com.mathworks.wizard.resources.WizardResourceKeys;

import java.io.IOException;
import java.util.Locale;
import java.util.concurrent.Callable;

/**
 * An abstract class extending from the {@link Callable} interface. It is
 * constructed with all the necessary services assuming it will be used with
 * {@link InstallAgentServiceTaskStep}s
 */
abstract class AbstractMCRDWSCallable<R> implements Callable<Boolean> {
	/**
	 * Resolved once when the class loads and shared by every instance. The same value is sent to
	 * the service as the release and is embedded in the connection error message.
	 */
	private static final String RELEASE_STRING = WizardResourceKeys.RELEASE
			.getString();
	private final ExceptionHandler exceptionHandler;
	private final String clientString;
	private final String title;
	private final String message;

	/**
	 * Constructs the callable.
	 * 
	 * @param exceptionHandler - install-task exception handler
	 * @param archString - represents arch-os
	 * @param clientString - client token sent to the service
	 */
	AbstractMCRDWSCallable(ExceptionHandler exceptionHandler, String archString,
			String clientString) {
		// The error title and message are built here, so a failure in call() needs no further
		// resource lookups. The message combines the release with the arch-os string.
		this(exceptionHandler, clientString, ResourceKeys.ERROR_CONNECTION_TITLE
				.getString(), InstallAgentResourceKeys.ERROR_CONNECTION_MESSAGE
				.getString(RELEASE_STRING, archString));
	}

	AbstractMCRDWSCallable(ExceptionHandler exceptionHandler, String clientString,
			final String title, final String message) {
		this.exceptionHandler = exceptionHandler;
		this.clientString = clientString;
		this.title = title;
		this.message = message;
	}

	/**
	 * Make the call to the web service and return the specified result.
	 * @return Boolean
	 * @throws InterruptedException
	 */
	@Override
	final public Boolean call() throws InterruptedException {
		try {
			// The locale is read on each call, not at construction. apply only runs if doCall
			// returns without throwing, so it never sees the result of a failed call.
			apply(doCall(Locale.getDefault().toString(), clientString, RELEASE_STRING));
		}
		catch (MathWorksClientException | MathWorksServiceException | IOException e) {
			// Only these three exception types are reported here and turned into false.
			// InterruptedException and unchecked exceptions propagate out of call().
			exceptionHandler.handleException(e, title, message);
			return false;
		}
		return true;
	}

	/**
	 * Override to specify the call to be made to the service.
	 * 
	 * @param localeString
	 * @param clientString
	 * @param releaseString
	 * @return R - Result of the call to the web service.
	 * @throws InterruptedException
	 * @throws MathWorksClientException
	 * @throws MathWorksServiceException
	 * @throws IOException
	 */
	protected abstract R doCall(String localeString, String clientString,
			String releaseString) throws IOException, InterruptedException,
			MathWorksClientException, MathWorksServiceException;

	/**
	 * Override to specify the code used to apply the result from the web service.
	 * 
	 * @param r The result return from the web service.
	 */
	protected abstract void apply(R r);
}
