/*
 * A standalone main that fetches RoleDAO from an EJBFactory, inserts one Role filled with fixed
 * sample values, and prints its name.
 */
package com.zaldara.esms.system;

import com.zaldara.core.EJBFactory;
import com.zaldara.ejb.bean.sys.Role;
import com.zaldara.ejb.sys.RoleDAO;

import java.util.Date;

import javax.naming.NamingException;

public class RoleBL {
	public static void main(String[] args) throws NamingException {
		EJBFactory fc = new EJBFactory();
		RoleDAO dao = (RoleDAO) fc.getBeanDAO("RoleDAO");
		Role ro = new Role();
		ro.setDescrib("rols");
		ro.setName("name");
		ro.setOpeDate(new Date());
		ro.setOperator("demo_operator");
		ro.setStatus("1");
		// The insert goes to whatever DAO the factory resolves, so running this writes a real row.
		dao.insertRole(ro);
		System.out.println("======name===" + ro.getName());

	}

}
