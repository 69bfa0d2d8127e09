/*
 * Checks a user's staff number and password against a remote SOAP authentication service by asking
 * a new locator for the plain SOAP port and calling isValidUser on it.
 */
package com.zaldara.esms.webserviceImpl;

import com.zaldara.ejb.bean.sys.User;
import com.zaldara.esms.webservice.EsmsWebServiceApplication;
import com.zaldara.esms.webservice.WSAuthSoap;

import java.rmi.RemoteException;

import javax.xml.rpc.ServiceException;

import org.springframework.stereotype.Service;

/**
 * @Descrption oaWebservice-method
 */
@Service
public class EsmsWebServiceApplicationImpl implements EsmsWebServiceApplication {

    @Override
    public boolean judgeUserOA(User user) {
        // Stays false unless the remote call returns, so a service or remote failure is printed
        // and reads as a rejected login.
        boolean judgeResult=false;
        WSAuthLocator service=new WSAuthLocator();
        try {
            WSAuthSoap port=service.getWSAuthSoap();
            judgeResult=port.isValidUser(user.getStaffnum(), user.getPasswd());
        } catch (ServiceException e) {
            e.printStackTrace();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return judgeResult;
    }


}
