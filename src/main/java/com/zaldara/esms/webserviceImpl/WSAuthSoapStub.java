/*
 * Client stub for the remote isValidUser SOAP operation. The constructors store the endpoint, the
 * service and the SOAP version. The two-argument constructor fixes SOAP 1.1, and WSAuthSoap12Stub
 * uses the protected one to pass SOAP 1.2. Each isValidUser call builds a fresh Axis Call from
 * that state, declares two string inputs and a boolean result in NAMESPACE, and invokes it.
 */
package com.zaldara.esms.webserviceImpl;

import com.zaldara.esms.webservice.WSAuthSoap;

import java.net.URL;
import java.rmi.RemoteException;

import javax.xml.namespace.QName;
import javax.xml.rpc.ParameterMode;
import javax.xml.rpc.ServiceException;

import org.apache.axis.AxisFault;
import org.apache.axis.client.Call;
import org.apache.axis.client.Stub;
import org.apache.axis.constants.Style;
import org.apache.axis.constants.Use;
import org.apache.axis.encoding.XMLType;
import org.apache.axis.soap.SOAPConstants;

/**
 * Axis client stub of the SSO sign-in service, port WSAuthSoap: isValidUser as a SOAP 1.1
 * document/literal call on the namespace that WSAuthLocator names.
 */
public class WSAuthSoapStub extends Stub implements WSAuthSoap {

    private static final String NAMESPACE = "http://newsso.example/";

    private final SOAPConstants soapVersion;

    public WSAuthSoapStub(URL endpointURL, javax.xml.rpc.Service service) throws AxisFault {
        this(endpointURL, service, SOAPConstants.SOAP11_CONSTANTS);
    }

    protected WSAuthSoapStub(URL endpointURL, javax.xml.rpc.Service service, SOAPConstants soapVersion) throws AxisFault {
        this.cachedEndpoint = endpointURL;
        // A null service is replaced by a new Axis Service, so _createCall still has one to create
        // calls from.
        this.service = service == null ? new org.apache.axis.client.Service() : service;
        this.soapVersion = soapVersion;
    }

    @Override
    public boolean isValidUser(String strUserID, String strEncryptedESBPasswd) throws RemoteException {
        Call call;
        try {
            call = _createCall();
        } catch (ServiceException e) {
            // AxisFault is a RemoteException, so the ServiceException is wrapped to fit the
            // interface's throws clause.
            throw new AxisFault("Failure trying to get the Call object", e);
        }
        call.setTargetEndpointAddress(cachedEndpoint);
        call.setPortName(cachedPortName);
        call.setSOAPVersion(soapVersion);
        call.setUseSOAPAction(true);
        call.setSOAPActionURI(NAMESPACE + "isValidUser");
        // In wrapped literal style, both parameters travel inside one element named by the
        // operation QName set below.
        call.setOperationStyle(Style.WRAPPED);
        call.setOperationUse(Use.LITERAL);
        call.setOperationName(new QName(NAMESPACE, "isValidUser"));
        call.addParameter(new QName(NAMESPACE, "strUserID"), XMLType.XSD_STRING, String.class, ParameterMode.IN);
        call.addParameter(new QName(NAMESPACE, "strEncryptedESBPasswd"), XMLType.XSD_STRING, String.class, ParameterMode.IN);
        // Parameters are sent without xsi:type attributes.
        call.setProperty(Call.SEND_TYPE_ATTR, Boolean.FALSE);
        call.setReturnType(XMLType.XSD_BOOLEAN, boolean.class);
        call.setReturnQName(new QName(NAMESPACE, "isValidUserResult"));
        // Arguments bind in the order the parameters were added. The isValidUserResult value is
        // unboxed, so a null result throws NullPointerException.
        return (Boolean) call.invoke(new Object[] {strUserID, strEncryptedESBPasswd});
    }
}
