/*
 * Tests the sign-in check of EsmsWebServiceApplication against a local HTTP server that
 * WSAuthStandIn starts before each test from a table of staff numbers and passwords, and that is
 * stopped after each test. judgeUserOA and the SOAP 1.2 port are given the same three cases: the
 * right password is accepted, while a wrong password or an unknown staff number is refused.
 * Further tests cover the line printed by WebServiceTest and a refusal once the server is down.
 */
package com.zaldara.esms.webservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;
import com.zaldara.ejb.bean.sys.User;
import com.zaldara.esms.Contexts;
import com.zaldara.esms.webserviceImpl.WSAuthLocator;
import com.zaldara.esms.webserviceImpl.WebServiceTest;
import com.zaldara.sso.WSAuthStandIn;

import java.util.Properties;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The sign-in check against the SSO service, with its stand-in started on this machine. */
public class EsmsWebServiceApplicationTest {

	private HttpServer standIn;

	@Before
	public void startStandIn() throws Exception {
		Properties accounts = new Properties();
		accounts.setProperty("t16-0001", "t16-secret");
		accounts.setProperty("STAFF_NUMBER", "PASSWORD");
		standIn = WSAuthStandIn.start(accounts);
	}

	@After
	public void stopStandIn() {
		if (standIn != null) {
			standIn.stop(0);
		}
	}

	@Test
	public void judgeUserOAAnswersWhetherTheServiceHoldsTheAccount() {
		EsmsWebServiceApplication app = Contexts.service(EsmsWebServiceApplication.class);
		assertTrue(app.judgeUserOA(user("t16-0001", "t16-secret")));
		assertFalse(app.judgeUserOA(user("t16-0001", "t16-wrong")));
		assertFalse(app.judgeUserOA(user("t16-0002", "t16-secret")));
	}

	@Test
	public void theSoap12PortAnswersTheSame() throws Exception {
		WSAuthSoap port = new WSAuthLocator().getWSAuthSoap12();
		assertTrue(port.isValidUser("t16-0001", "t16-secret"));
		assertFalse(port.isValidUser("t16-0001", "t16-wrong"));
		assertFalse(port.isValidUser("t16-0002", "t16-secret"));
	}

	@Test
	public void webServiceTestPrintsTheServiceAnswer() {
		String printed = Contexts.printedBy(() -> WebServiceTest.main(new String[0]));
		assertEquals("==================用户是否具有登陆权限:true", printed.trim());
	}

	@Test
	public void judgeUserOAAnswersFalseWhenTheServiceIsDown() {
		// Clearing the field keeps stopStandIn from stopping the server a second time. With no
		// server, judgeUserOA answers false instead of throwing.
		standIn.stop(0);
		standIn = null;
		assertFalse(Contexts.service(EsmsWebServiceApplication.class).judgeUserOA(user("t16-0001", "t16-secret")));
	}

	private static User user(String staffnum, String passwd) {
		User user = new User();
		user.setStaffnum(staffnum);
		user.setPasswd(passwd);
		return user;
	}
}
