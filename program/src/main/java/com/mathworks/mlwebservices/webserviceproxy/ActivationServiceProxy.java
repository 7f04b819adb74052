/*
 * Wraps a generated activation web-service stub so callers reach the remote activation operations
 * through one object. The constructor creates the stub and resolves the controlling-product list
 * once from the given product properties. Both entitlement lookups then add that list themselves,
 * so callers never supply it. configureProxies writes endpoint and proxy settings into the stub's
 * service-client options; until it runs, the stub keeps whatever options its own constructor set.
 * The other methods forward their arguments to the stub, sometimes wrapping single values into
 * array forms, and pass any RemoteException on to the caller.
 */
package com.mathworks.mlwebservices.webserviceproxy;

import com.mathworks.internal.activationws.client.ActivationServiceStub;
import com.mathworks.internal.activationws.client.ArrayOfString;
import com.mathworks.internal.activationws.client.MWAActivateResponse;
import com.mathworks.internal.activationws.client.MWACanActivateResponse;
import com.mathworks.internal.activationws.client.MWAGenerateEntitlementResponse;
import com.mathworks.internal.activationws.client.MWAGetDefaultProductListResponse;
import com.mathworks.internal.activationws.client.MWAGetEntitlementResponse;
import com.mathworks.internal.activationws.client.MWAGetEntitlementsResponse;
import com.mathworks.internal.activationws.client.MWAGetPeopleResponse;
import com.mathworks.internal.activationws.client.MWAMachineAttribute;
import com.mathworks.internal.activationws.client.MWAProfileResponse;
import com.mathworks.mlwebservices.BaseOptionsConfigurator;
import com.mathworks.mlwebservices.ControllingProductProvider;
import com.mathworks.mlwebservices.WSEndPoints;
import com.mathworks.mlwebservices.webproxy.ProxyOptionsConfigurator;
import com.mathworks.webproxy.ProxyConfiguration;
import com.mathworks.webservices.urlmanager.UrlManager;

import java.rmi.RemoteException;
import java.util.Properties;

import org.apache.axis2.AxisFault;
import org.apache.axis2.client.Options;

public class ActivationServiceProxy implements WebServiceClientProxy {

    /**
     * Created once in the constructor and shared by every call; configureProxies changes its
     * options in place rather than replacing it.
     */
    private ActivationServiceStub stub;
    private ProxyConfiguration proxyConfiguration;
    /**
     * Computed once at construction and reused on every entitlement query, so later changes to the
     * product properties are not seen.
     */
    private final ArrayOfString controllingProducts;

    /**
     * The proxy configuration is only stored here and is applied later in configureProxies; an
     * AxisFault from creating the stub reaches the caller.
     */
    public ActivationServiceProxy(ProxyConfiguration proxyConfiguration, Properties productProperties) throws AxisFault {
        this.proxyConfiguration = proxyConfiguration;
        controllingProducts = new ControllingProductProvider().getControllingProducts(productProperties);
        stub = new ActivationServiceStub();
    }

    @Override
    public void configureProxies() {
        // The options object is changed in place, so the settings stay on the stub for every later
        // remote call.
        Options options = stub._getServiceClient().getOptions();
        String activationServiceEndpoint = WSEndPoints.getEndPointByKey(UrlManager.ACTIVATION_SERVICE);
        // The base settings are applied before the proxy settings on the same options object, so
        // any option both of them write ends up with the proxy value.
        BaseOptionsConfigurator baseConfig = new BaseOptionsConfigurator(activationServiceEndpoint, 20000L);
        baseConfig.configureOptions(options);
        ProxyOptionsConfigurator proxyConfig = new ProxyOptionsConfigurator(proxyConfiguration, activationServiceEndpoint);
        proxyConfig.configureOptions(options);
    }


    public String ping(String str) throws RemoteException {
        return stub.ping(str);
    }

    public MWAGetEntitlementsResponse getAllEntitlementsByControllingProduct(String str1, String str2, String str3, String str4) throws RemoteException {
        // The stored controlling-product list is inserted as the second stub argument, between the
        // caller's first and second strings.
        return stub.getAllEntitlementsByControllingProduct(str1, controllingProducts, str2, str3, str4);
    }

    public MWAGetEntitlementsResponse getAllEntitlementByControllingProductAndActivationKey(String str1, String str2, String str3, String str4, String str5) throws RemoteException {
        // Same as above: the controlling-product list goes in second, followed by the caller's
        // remaining four strings.
        return stub.getAllEntitlementByControllingProductAndActivationKey(str1, controllingProducts, str2, str3, str4, str5);
    }

    public MWACanActivateResponse canActivate(String str1, String str2, String str3, String str4, String str5) throws RemoteException {
        return stub.canActivate(str1, str2, str3, str4, str5);
    }

    public MWAGetPeopleResponse getPeople(String str1, int entitlementID, String str2, String str3) throws RemoteException {
        // The entitlement ID is passed through, followed by two fixed values of 1 and then the
        // caller's last two strings.
        return stub.getPeopleByEntitlementId(str1, entitlementID, 1, 1, str2, str3);
    }

    public MWAActivateResponse activateSelf(String str1, String str2, String str3, String str4, MWAMachineAttribute[] mwamachine, String str5, String str6, String str7, String str8, String str9) throws RemoteException {
        // str4 becomes a one-item ArrayOfString and str7 a one-element String array, because the
        // stub takes these arguments in array form; null is passed in the sixth position.
        ArrayOfString arrayOfStr = new ArrayOfString();
        arrayOfStr.addItem(str4);
        String[] strArray = new String[1];
        strArray[0] = str7;
        return stub.activateSelf(str1, str2, str3, arrayOfStr, mwamachine, null, str5, str6, strArray, str8, str9);
    }

    public MWAProfileResponse createProfileForOther(String str1, String str2, String str3, String str4, String str5, String str6, String str7) throws RemoteException {
        return stub.createProfileForOther(str1, str2, str3, str4, str5, str6, str7);
    }

    public MWAActivateResponse activateOther(String str1, String str2, String str3, String str4, String str5, MWAMachineAttribute[] mwamachine, String str6, String str7, String str8, String str9, String str10, String str11) throws RemoteException {
        // Like activateSelf, but str5 and str9 are the values wrapped, and every stub argument
        // comes from the caller, with no null.
        ArrayOfString arrayOfStr = new ArrayOfString();
        arrayOfStr.addItem(str5);
        String[] strArray = new String[1];
        strArray[0] = str9;
        return stub.activateOther(str1, str2, str3, str4, arrayOfStr, mwamachine, str6, str7, str8, strArray, str10, str11);
    }

    public MWAGetDefaultProductListResponse getDefaultProductList(String str1, String str2, String str3, String str4, String str5) throws RemoteException {
        return stub.getDefaultProductList(str1, str2, str3, str4, str5);
    }

    public MWAGetEntitlementResponse getEntitlementById(String str1, String str2, String str3, String str4, String str5) throws RemoteException {
        return stub.getEntitlementById(str1, str2, str3, str4, str5);
    }

    public MWAGenerateEntitlementResponse generateEntitlement(String str1, String str2, String str3, String[] strArray, String str4, String str5) throws RemoteException {
        // The caller's String array is handed to the stub as it is, without the ArrayOfString
        // wrapping used elsewhere.
        return stub.generateEntitlement(str1, str2, str3, strArray, str4, str5);
    }
}
