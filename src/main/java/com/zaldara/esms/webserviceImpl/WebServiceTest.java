/*
 * Runs a single command-line check: gets the plain SOAP port from a new locator, asks whether the
 * fixed credentials are valid, and prints the answer.
 */
package com.zaldara.esms.webserviceImpl;

import com.zaldara.esms.webservice.WSAuthSoap;

import java.rmi.RemoteException;

import javax.xml.rpc.ServiceException;

public class WebServiceTest {
	
	public static void main(String[] args) {
		// Remains false whenever the lookup or the remote call fails.
		boolean validUser=false;
		
		
		WSAuthLocator service = new WSAuthLocator();
		WSAuthSoap port;
		try {
			port = service.getWSAuthSoap();
			validUser = port.isValidUser("STAFF_NUMBER", "PASSWORD");
	        
	        
	    } catch (ServiceException e) {
			e.printStackTrace();
	    } catch (RemoteException e) {
			e.printStackTrace();
		}

		System.out.println("==================用户是否具有登陆权限:"+validUser);
	}

}
