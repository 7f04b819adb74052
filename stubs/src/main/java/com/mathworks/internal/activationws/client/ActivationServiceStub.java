/*
 * Stand-in for the activation web service client (a licence server, which can't be had): an Axis2
 * stub on a real ServiceClient. Ping answers with what it was given; every activation and
 * entitlement call is refused with an AxisFault, whatever it carries.
 */
package com.mathworks.internal.activationws.client;

import org.apache.axis2.AxisFault;
import org.apache.axis2.client.ServiceClient;
import org.apache.axis2.client.Stub;

/**
 * Each activation and entitlement method here throws before building any request, whatever its
 * arguments. A generated Axis2 stub would send them to the service and throw AxisFault only on a
 * fault reply or a transport failure.
 */
public class ActivationServiceStub extends Stub {

    public ActivationServiceStub() throws AxisFault {
        // No endpoint address is set on this client's options. A generated Axis2 stub sets one,
        // either from the WSDL or from a target endpoint passed in.
        _serviceClient = new ServiceClient();
    }

    /**
     * The value is returned without any request. A generated Axis2 stub would send it to the
     * service and return the service's reply.
     */
    public String ping(final String value) {
        return value;
    }

    private static AxisFault refused(final String operation) {
        return new AxisFault("The activation service refused " + operation);
    }

    public MWAGetEntitlementsResponse getAllEntitlementsByControllingProduct(final String token,
            final ArrayOfString controllingProducts, final String clientString, final String locale, final String release)
            throws AxisFault {
        throw refused("getAllEntitlementsByControllingProduct");
    }

    public MWAGetEntitlementsResponse getAllEntitlementByControllingProductAndActivationKey(final String token,
            final ArrayOfString controllingProducts, final String activationKey, final String clientString,
            final String locale, final String release) throws AxisFault {
        throw refused("getAllEntitlementByControllingProductAndActivationKey");
    }

    public MWACanActivateResponse canActivate(final String token, final String entitlementId, final String clientString,
            final String locale, final String release) throws AxisFault {
        throw refused("canActivate");
    }

    public MWAGetPeopleResponse getPeopleByEntitlementId(final String token, final int entitlementId, final int page,
            final int pageSize, final String clientString, final String locale) throws AxisFault {
        throw refused("getPeopleByEntitlementId");
    }

    public MWAActivateResponse activateSelf(final String token, final String entitlementId, final String release,
            final ArrayOfString products, final MWAMachineAttribute[] machineAttributes, final String unused,
            final String clientString, final String locale, final String[] values, final String label,
            final String hostId) throws AxisFault {
        throw refused("activateSelf");
    }

    public MWAProfileResponse createProfileForOther(final String token, final String email, final String firstName,
            final String lastName, final String clientString, final String locale, final String release) throws AxisFault {
        throw refused("createProfileForOther");
    }

    public MWAActivateResponse activateOther(final String token, final String entitlementId, final String userName,
            final String release, final ArrayOfString products, final MWAMachineAttribute[] machineAttributes,
            final String clientString, final String locale, final String label, final String[] values,
            final String hostId, final String extra) throws AxisFault {
        throw refused("activateOther");
    }

    public MWAGetDefaultProductListResponse getDefaultProductList(final String token, final String entitlementId,
            final String clientString, final String locale, final String release) throws AxisFault {
        throw refused("getDefaultProductList");
    }

    public MWAGetEntitlementResponse getEntitlementById(final String token, final String entitlementId,
            final String clientString, final String locale, final String release) throws AxisFault {
        throw refused("getEntitlementById");
    }

    public MWAGenerateEntitlementResponse generateEntitlement(final String token, final String licenseNumber,
            final String release, final String[] products, final String clientString, final String locale)
            throws AxisFault {
        throw refused("generateEntitlement");
    }
}
