/*
 * Builds Axis client stubs for a SOAP authentication service with two ports, WSAuthSoap12 and
 * WSAuthSoap. Each new instance reads the endpoint address for both ports from the wsauth.address
 * entry of esms.properties on the classpath, so both ports start at the same URL until a setter or
 * setEndpointAddress changes one. The typed getters turn the stored address into a URL and build a
 * stub named after the port's WSDD service name. The generic getPort methods pick a stub by
 * interface or by port QName. Addresses and names are instance fields, so a change affects only
 * stubs built afterwards from that instance.
 */
package com.zaldara.esms.webserviceImpl;

import com.zaldara.esms.webservice.WSAuth;
import com.zaldara.esms.webservice.WSAuthSoap;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.Remote;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Properties;

import javax.xml.namespace.QName;
import javax.xml.rpc.ServiceException;

import org.apache.axis.AxisFault;
import org.apache.axis.EngineConfiguration;
import org.apache.axis.client.Service;
import org.apache.axis.client.Stub;

public class WSAuthLocator extends Service implements WSAuth {

    public WSAuthLocator() {
    }


    public WSAuthLocator(EngineConfiguration config) {
        super(config);
    }

    public WSAuthLocator(String wsdlLoc, QName sName) throws ServiceException {
        super(wsdlLoc, sName);
    }

    /** Where the SSO service lies: the setting wsauth.address in esms.properties. */
    private static String settingAddress() {
        // Each field initialiser that calls this loads the file again, so one new instance reads
        // it twice; an IOException while reading becomes an unchecked IllegalStateException, which
        // fails the constructor.
        Properties settings = new Properties();
        try (InputStream in = WSAuthLocator.class.getResourceAsStream("/esms.properties")) {
            settings.load(in);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // Returns null when the key is absent.
        return settings.getProperty("wsauth.address");
    }

    // Use to get a proxy class for WSAuthSoap12
    private String WSAuthSoap12_address = settingAddress();

    @Override
    public String getWSAuthSoap12Address() {
        return WSAuthSoap12_address;
    }

    // The WSDD service name defaults to the port name.
    private String WSAuthSoap12WSDDServiceName = "WSAuthSoap12";

    public String getWSAuthSoap12WSDDServiceName() {
        return WSAuthSoap12WSDDServiceName;
    }

    /**
     * Changes only the port name given to stubs built after this call.
     */
    public void setWSAuthSoap12WSDDServiceName(String name) {
        WSAuthSoap12WSDDServiceName = name;
    }

    @Override
    public WSAuthSoap getWSAuthSoap12() throws ServiceException {
       URL endpoint;
        // A malformed stored address is wrapped in ServiceException, so callers handle one checked
        // exception type.
        try {
            endpoint = new URL(WSAuthSoap12_address);
        }
        catch (MalformedURLException e) {
            throw new ServiceException(e);
        }
        return getWSAuthSoap12(endpoint);
    }

    @Override
    public WSAuthSoap getWSAuthSoap12(URL portAddress) throws ServiceException {
        try {
            WSAuthSoap12Stub _stub = new WSAuthSoap12Stub(portAddress, this);
            _stub.setPortName(getWSAuthSoap12WSDDServiceName());
            return _stub;
        }
        catch (AxisFault e) {
            // An AxisFault while building the stub yields null rather than an exception, so a
            // caller must check the result before calling through it.
            return null;
        }
    }

    /**
     * Only stubs requested after this call use the new address.
     */
    public void setWSAuthSoap12EndpointAddress(String address) {
        WSAuthSoap12_address = address;
    }


    // Use to get a proxy class for WSAuthSoap
    private String WSAuthSoap_address = settingAddress();

    @Override
    public String getWSAuthSoapAddress() {
        return WSAuthSoap_address;
    }

    // The WSDD service name defaults to the port name.
    private String WSAuthSoapWSDDServiceName = "WSAuthSoap";

    public String getWSAuthSoapWSDDServiceName() {
        return WSAuthSoapWSDDServiceName;
    }

    public void setWSAuthSoapWSDDServiceName(String name) {
        WSAuthSoapWSDDServiceName = name;
    }

    @Override
    public WSAuthSoap getWSAuthSoap() throws ServiceException {
       URL endpoint;
        // Same conversion as for the SOAP 1.2 port, using this port's own stored address.
        try {
            endpoint = new URL(WSAuthSoap_address);
        }
        catch (MalformedURLException e) {
            throw new ServiceException(e);
        }
        return getWSAuthSoap(endpoint);
    }

    @Override
    public WSAuthSoap getWSAuthSoap(URL portAddress) throws ServiceException {
        try {
            WSAuthSoapStub _stub = new WSAuthSoapStub(portAddress, this);
            _stub.setPortName(getWSAuthSoapWSDDServiceName());
            return _stub;
        }
        catch (AxisFault e) {
            // As with the SOAP 1.2 port, a failure to build the stub returns null.
            return null;
        }
    }

    public void setWSAuthSoapEndpointAddress(String address) {
        WSAuthSoap_address = address;
    }

    /**
     * For the given interface, get the stub implementation.
     * If this service has no port for the given interface,
     * then ServiceException is thrown.
     */
    public Remote getPort(Class serviceEndpointInterface) throws ServiceException {
        // Every exception thrown while choosing or building a stub is wrapped in ServiceException,
        // including the NullPointerException that a null interface causes in isAssignableFrom.
        try {
            // Any interface assignable to WSAuthSoap is served by the SOAP 1.2 stub at its stored
            // address.
            if (WSAuthSoap.class.isAssignableFrom(serviceEndpointInterface)) {
                WSAuthSoap12Stub _stub = new WSAuthSoap12Stub(new URL(WSAuthSoap12_address), this);
                _stub.setPortName(getWSAuthSoap12WSDDServiceName());
                return _stub;
            }
            if (WSAuthSoap.class.isAssignableFrom(serviceEndpointInterface)) {
                WSAuthSoapStub _stub = new WSAuthSoapStub(new URL(WSAuthSoap_address), this);
                _stub.setPortName(getWSAuthSoapWSDDServiceName());
                return _stub;
            }
        }
        catch (Throwable t) {
            throw new ServiceException(t);
        }
        // Reached only when the interface is not assignable to WSAuthSoap.
        throw new ServiceException("There is no stub implementation for the interface:  " + (serviceEndpointInterface == null ? "null" : serviceEndpointInterface.getName()));
    }

    /**
     * For the given interface, get the stub implementation.
     * If this service has no port for the given interface,
     * then ServiceException is thrown.
     */
    public Remote getPort(QName portName, Class serviceEndpointInterface) throws ServiceException {
        // With no port name, the stub is chosen by interface alone.
        if (portName == null) {
            return getPort(serviceEndpointInterface);
        }
        String inputPortName = portName.getLocalPart();
        // Only the local part is compared, so the namespace of the given QName is ignored.
        if ("WSAuthSoap12".equals(inputPortName)) {
            return getWSAuthSoap12();
        }
        else if ("WSAuthSoap".equals(inputPortName)) {
            return getWSAuthSoap();
        }
        else  {
            // For an unrecognised port name, the stub is chosen by interface and then given the
            // caller's QName as its port name.
            Remote _stub = getPort(serviceEndpointInterface);
            ((Stub) _stub).setPortName(portName);
            return _stub;
        }
    }

    public QName getServiceName() {
        return new QName("http://newsso.example/", "WSAuth");
    }

    private HashSet ports = null;

    public Iterator getPorts() {
        // The set is filled on the first call and reused afterwards.
        if (ports == null) {
            ports = new HashSet();
            ports.add(new QName("http://newsso.example/", "WSAuthSoap12"));
            ports.add(new QName("http://newsso.example/", "WSAuthSoap"));
        }
        return ports.iterator();
    }

    /**
    * Set the endpoint address for the specified port name.
    */
    public void setEndpointAddress(String portName, String address) throws ServiceException {
        
// A null or unrecognised name falls through to the exception, because equals is called on the
// constant names.
if ("WSAuthSoap12".equals(portName)) {
            setWSAuthSoap12EndpointAddress(address);
        }
        else 
if ("WSAuthSoap".equals(portName)) {
            setWSAuthSoapEndpointAddress(address);
        }
        else 
{ // Unknown Port Name
            throw new ServiceException(" Cannot set Endpoint Address for Unknown Port" + portName);
        }
    }

    /**
    * Set the endpoint address for the specified port name.
    */
    public void setEndpointAddress(QName portName, String address) throws ServiceException {
        // Only the local part picks the port; a null QName throws NullPointerException here.
        setEndpointAddress(portName.getLocalPart(), address);
    }

}
