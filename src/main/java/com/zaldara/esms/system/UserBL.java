/*
 * Holds only an empty main that declares NamingException and does nothing.
 */
package com.zaldara.esms.system;

import javax.naming.NamingException;

public class UserBL {
	public static void main(String[] args) throws NamingException {
	}

}
