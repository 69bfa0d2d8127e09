/*
 * A JAX-RPC service interface that hands out WSAuthSoap ports for the SOAP 1.2 and default
 * bindings. Each port comes either from its configured address, which is also reported, or from a
 * given URL.
 */
package com.zaldara.esms.webservice;

import java.net.URL;

import javax.xml.rpc.Service;
import javax.xml.rpc.ServiceException;

public interface WSAuth extends Service {
	public java.lang.String getWSAuthSoap12Address();
    public com.zaldara.esms.webservice.WSAuthSoap getWSAuthSoap12() throws ServiceException;
    public com.zaldara.esms.webservice.WSAuthSoap getWSAuthSoap12(URL portAddress) throws ServiceException;
    public java.lang.String getWSAuthSoapAddress();
    public com.zaldara.esms.webservice.WSAuthSoap getWSAuthSoap() throws ServiceException;
    public com.zaldara.esms.webservice.WSAuthSoap getWSAuthSoap(URL portAddress) throws ServiceException;
}
