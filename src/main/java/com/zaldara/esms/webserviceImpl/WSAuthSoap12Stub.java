package com.zaldara.esms.webserviceImpl;

import java.net.URL;

import org.apache.axis.AxisFault;
import org.apache.axis.soap.SOAPConstants;

/**
 * Axis client stub of the SSO sign-in service, port WSAuthSoap12: the same isValidUser call as
 * WSAuthSoapStub, in SOAP 1.2.
 */
public class WSAuthSoap12Stub extends WSAuthSoapStub {

    public WSAuthSoap12Stub(URL endpointURL, javax.xml.rpc.Service service) throws AxisFault {
        super(endpointURL, service, SOAPConstants.SOAP12_CONSTANTS);
    }
}
