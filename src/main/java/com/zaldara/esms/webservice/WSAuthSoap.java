/*
 * A remote port with one call that checks a user ID against an encrypted password.
 */
package com.zaldara.esms.webservice;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface WSAuthSoap extends Remote {
	public boolean isValidUser(java.lang.String strUserID, java.lang.String strEncryptedESBPasswd) throws java.rmi.RemoteException;
}
