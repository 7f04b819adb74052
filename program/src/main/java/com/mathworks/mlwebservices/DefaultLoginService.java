/*
 * Obtains login tokens from a remote login service through a stub that exists only after a
 * successful binding run. getBindingThread returns a worker that builds the stub from the endpoint
 * URL, configures it, pings it and publishes it unless cancelled. login then calls through that
 * stub and sends the JVM default locale.
 */
package com.mathworks.mlwebservices;

import com.mathworks.mlwebservices.loginws.LoginReturn;
import com.mathworks.mlwebservices.loginws.LoginServiceStub;
import com.mathworks.net.transport.MWTransportClientProperties;

import java.rmi.RemoteException;
import java.util.Locale;

public class DefaultLoginService extends DefaultService implements LoginService {
    private LoginServiceStub stub;

    @Override
	public LoginReturn login(String userName,
            String password, String clientString) throws RemoteException {
        String locale = Locale.getDefault().toString();

        // Throws NullPointerException if called before a successful bind or after disconnect,
        // because stub is then null.
        return stub.getLoginToken(userName, password, locale, clientString);
    }

    public WSSwingWorker<?, ?> getBindingThread(final String clientString, final MWTransportClientProperties props) {
        // The client string is not passed on here, because this stub's ping takes no arguments.
        return new BindingThread(props);
    }

    @Override
	public boolean isConnected() {
        return (stub != null);
    }

    @Override
    public void disconnect() {
        stub = null;
    }

    @Override
	public String getDefaultEndpointKey() {
        return "loginws";
    }

    private final class BindingThread extends WSSwingWorker<Object, Object> {
        private MWTransportClientProperties props;
        
        BindingThread(final MWTransportClientProperties props)
        {
            this.props = props;
        }

        public void run() {
            LoginServiceStub newStub = null;

            try {
                newStub = new LoginServiceStub(getEndpointURL());
                configureOptions(newStub, props);
                newStub.ping();
            } catch (Throwable e) {
                newStub = null;
            }

            if (!isCancelled()) {
                stub = newStub;
            }
        }
    }
}
