package com.zaldara.sso;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilderFactory;

import org.springframework.core.io.ClassPathResource;
import org.springframework.core.io.FileSystemResource;
import org.springframework.core.io.support.PropertiesLoaderUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Stand-in for the SSO sign-in web service (WSAuth.asmx) that WSAuthLocator calls: a plain HTTP
 * server at the address of the setting wsauth.address (esms.properties) that answers isValidUser
 * in SOAP 1.1 and 1.2, true where the staff number and password are an account that it holds,
 * false otherwise. main reads the accounts from a file of staffnum=password lines (the argument,
 * by default stubs/wsauth-accounts.properties).
 */
public final class WSAuthStandIn {

	private static final String NAMESPACE = "http://newsso.example/";

	private WSAuthStandIn() {
	}

	public static void main(String[] args) throws IOException {
		String file = args.length > 0 ? args[0] : "stubs/wsauth-accounts.properties";
		HttpServer server = start(PropertiesLoaderUtils.loadProperties(new FileSystemResource(file)));
		System.out.println("SSO stand-in listening on port " + server.getAddress().getPort() + ", accounts from " + file);
	}

	/** Starts the stand-in where the setting wsauth.address points, holding these accounts. */
	public static HttpServer start(Properties accounts) throws IOException {
		URL address = new URL(PropertiesLoaderUtils.loadProperties(new ClassPathResource("esms.properties"))
				.getProperty("wsauth.address"));
		HttpServer server = HttpServer.create(new InetSocketAddress(address.getHost(), address.getPort()), 0);
		server.createContext(address.getPath(), exchange -> answer(exchange, accounts));
		server.start();
		return server;
	}

	private static void answer(HttpExchange exchange, Properties accounts) throws IOException {
		Document request;
		try (InputStream in = exchange.getRequestBody()) {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			request = factory.newDocumentBuilder().parse(in);
		} catch (Exception e) {
			request = null;
		}
		Element call = request == null ? null : first(request.getDocumentElement(), "isValidUser");
		if (call == null) {
			exchange.sendResponseHeaders(400, -1);
			exchange.close();
			return;
		}
		String envelope = request.getDocumentElement().getNamespaceURI();
		String staffnum = text(call, "strUserID");
		String password = text(call, "strEncryptedESBPasswd");
		boolean valid = staffnum != null && password != null && password.equals(accounts.getProperty(staffnum));
		byte[] body = ("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"" + envelope
				+ "\"><soap:Body><isValidUserResponse xmlns=\"" + NAMESPACE + "\"><isValidUserResult>" + valid
				+ "</isValidUserResult></isValidUserResponse></soap:Body></soap:Envelope>")
				.getBytes(StandardCharsets.UTF_8);
		boolean soap12 = "http://www.w3.org/2003/05/soap-envelope".equals(envelope);
		exchange.getResponseHeaders().set("Content-Type", (soap12 ? "application/soap+xml" : "text/xml") + "; charset=utf-8");
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	private static Element first(Element parent, String localName) {
		NodeList found = parent.getElementsByTagNameNS("*", localName);
		return found.getLength() == 0 ? null : (Element) found.item(0);
	}

	private static String text(Element parent, String localName) {
		Element element = first(parent, localName);
		return element == null ? null : element.getTextContent();
	}
}
