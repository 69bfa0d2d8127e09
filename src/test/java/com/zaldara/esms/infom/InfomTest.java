/*
 * Drives the safe-message and message-communication services from Contexts against a real store.
 * Every row the tests create carries a "t10" title, author, sender or file name, so the assertions
 * can pick out their own rows among existing data. The builder helpers fill only the fields the
 * services search on. The joiner helpers turn result lists into one comma string, so a single
 * assertion checks both content and order. Attachment copies outlive their messages and are swept
 * up after each test.
 */
package com.zaldara.esms.infom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zaldara.core.EJBFactory;
import com.zaldara.ejb.bean.common.Attache;
import com.zaldara.ejb.bean.infom.MessageCommunication;
import com.zaldara.ejb.bean.infom.PublishReceiver;
import com.zaldara.ejb.bean.infom.SafeMessage;
import com.zaldara.ejb.bean.infom.SafeMessageType;
import com.zaldara.ejb.bean.sys.User;
import com.zaldara.ejb.common.AttacheDAO;
import com.zaldara.esms.Contexts;
import com.zaldara.esms.system.UserApplication;

import java.io.File;
import java.nio.file.Files;
import java.sql.Date;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;

public class InfomTest {

	/**
	 * Looked up once per class by bean name through the factory and cast. The after-test cleanup
	 * is its only user.
	 */
	private static final AttacheDAO ATTACHES = (AttacheDAO) new EJBFactory().getBeanDAO("AttacheDAO");

	/** Deleting a message leaves its attachments: remove their copies and rows. */
	@After
	public void removeAttachments() {
		// The search argument is a raw where-clause fragment on alias o. The like pattern matches
		// every attachment name these tests use, such as "t10-one.txt" or "t10-three".
		for (Attache attache : ATTACHES.getListBySearch("where o.doc_name like 't10-%'")) {
			// The stored copy is removed before the row, while its path is still known.
			// File.delete just returns false when the copy is already gone.
			new File(attache.getDoc_path()).delete();
			ATTACHES.deleteAttache(attache.getId());
		}
	}

	/**
	 * Fixed author "t10a" is what the searches filter on. The date must be in Date.valueOf's
	 * year-month-day form, or it throws IllegalArgumentException.
	 */
	private static SafeMessage message(SafeMessageType type, String title, String status, String date) {
		SafeMessage message = new SafeMessage();
		message.setSafeMessageType(type);
		message.setMsg_title(title);
		message.setAuthor("t10a");
		message.setStatus(status);
		message.setPdate(Date.valueOf(date));
		return message;
	}

	/**
	 * An empty list joins to "", which is how the last assertion sees that no messages remain.
	 */
	private static String titles(List<SafeMessage> messages) {
		return messages.stream().map(SafeMessage::getMsg_title).collect(Collectors.joining(","));
	}

	/**
	 * Every communication shares sender "t10-s", so sender-based counts and pages see only this
	 * test's rows. The send date sets their order.
	 */
	private static MessageCommunication communication(String date) {
		MessageCommunication message = new MessageCommunication();
		message.setSender("t10-s");
		message.setSnddate(Date.valueOf(date));
		return message;
	}

	/**
	 * Receiver lookups are keyed only by the staff number of the receiving User.
	 */
	private static PublishReceiver receiver(String staffnum) {
		User user = new User();
		user.setStaffnum(staffnum);
		PublishReceiver receiver = new PublishReceiver();
		receiver.setPublishReceiverStaff(user);
		return receiver;
	}

	private static String dates(List<MessageCommunication> messages) {
		return messages.stream().map(m -> m.getSnddate().toString()).collect(Collectors.joining(","));
	}

	@Test
	public void safeMessagesAreSearchedPagedPublishedAndDeleted() {
		SafeMessageApplication app = Contexts.service(SafeMessageApplication.class);
		app.updateSafeMessageType(new SafeMessageType());
		List<SafeMessageType> types = app.getSafeMessageTypes();
		// The test relies on the last type in the list being the blank one just saved, and reloads
		// it by id.
		SafeMessageType type = app.getSafeMessageType(types.get(types.size() - 1).getId());
		SafeMessage one = app.createSafeMessage(message(type, "t10 m1", "P", "2040-02-01"));
		SafeMessage two = app.createSafeMessage(message(type, "t10 m2", "N", "2040-02-02"));
		SafeMessage three = app.createSafeMessage(message(type, "t10 m3", "P", "2040-02-03"));
		// Only status "P" messages appear, newest publish date first: m3 then m1. m2, with status
		// "N", is left out even though the limit of 5 allows it.
		assertEquals("t10 m3,t10 m1", titles(app.getSafeMessages(5, type.getId())));

		SafeMessage search = new SafeMessage();
		search.setAuthor("t10a");
		// With status "0" the search returns all three, P and N alike, still newest first.
		search.setStatus("0");
		assertEquals("t10 m3,t10 m2,t10 m1", titles(app.searchSafeMessages(search)));
		// Pages here start at 1: page 2 of size 2 over three rows holds only the third row, m1,
		// and the page count is ceil(3/2) = 2.
		assertEquals("t10 m1", titles(app.getPageList(2, 2, search)));
		assertEquals(3, app.getCount(search));
		assertEquals(2, app.getPageCount(2, search));
		// Adding status N and one exact publish date narrows the result to m2 alone.
		search.setStatus("N");
		search.setPdate(Date.valueOf("2040-02-02"));
		assertEquals("t10 m2", titles(app.searchSafeMessages(search)));

		app.updateStatus(two.getId(), "P");
		one.setMsg_title("t10 m1 edited");
		app.update(one);
		// Once m2 is published, the two newest P messages of the type are m3 and m2, so the limit
		// of 2 drops the edited m1.
		assertEquals("t10 m3,t10 m2", titles(app.getSafeMessages(2, type.getId())));
		assertEquals("t10 m1 edited", app.getSafeMessageById(one.getId()).getMsg_title());
		assertTrue(app.getSafeMessages().stream().anyMatch(m -> m.getId().equals(three.getId())));
		// The non-numeric "t10" entry sits between two real ids, and both of those must still be
		// deleted.
		app.deleteSafeMessages(new String[] { "" + one.getId(), "t10", "" + two.getId() });
		app.deleteSafeMessageById(three.getId());
		assertEquals("", titles(app.getSafeMessages(5, type.getId())));
	}

	@Test
	public void messagesFromOneSenderReachEachTheirReceiverWithAttachments() throws Exception {
		MessageCommunicationApplication app = Contexts.service(MessageCommunicationApplication.class);
		// The receivers must exist as users before messages can be addressed to their staff
		// numbers.
		for (String staffnum : new String[] { "t10-r1", "t10-r2" }) {
			User user = new User();
			user.setStaffnum(staffnum);
			Contexts.service(UserApplication.class).createUser(user);
		}
		// The "t10-" prefix is for the temp file only; deleteOnExit removes it, while the stored
		// copy is left to the after-test cleanup.
		File file = File.createTempFile("t10-", ".txt");
		file.deleteOnExit();
		Files.write(file.toPath(), "hello".getBytes("UTF-8"));
		MessageCommunication one = communication("2040-03-01");
		// A display name ending in .exe is refused: the reply is not "success" but names the file.
		// Nothing is stored for it, since the sender later counts only 2 messages.
		assertTrue(app.createMessageCommunication(communication("2040-03-09"), Arrays.asList(file), Arrays.asList("t10-bad.exe"), null, null, "t10-r1").contains("t10-bad.exe"));
		assertEquals("success", app.createMessageCommunication(one, Arrays.asList(file), Arrays.asList("t10-one.txt"), null, null, "t10-r1"));
		assertEquals("success", app.createMessageCommunication(communication("2040-03-02"), null, null, null, null, "t10-r2"));

		MessageCommunication sent = communication("2040-01-01");
		// The example's date precedes both send dates and both come back, newest first. With 10
		// rows per page, page 1 holds them all.
		assertEquals("2040-03-02,2040-03-01", dates(app.getPageList(1, 10, sent)));
		assertEquals(2, app.getCount(sent));
		// Page size 1 over 2 rows gives 2 pages.
		assertEquals(2, app.getPageCount(1, sent));
		// Each receiver sees only the message addressed to it.
		assertEquals("2040-03-01", dates(app.getPageListpub(1, 10, receiver("t10-r1"))));
		assertEquals("2040-03-02", dates(app.getPageListpub(1, 10, receiver("t10-r2"))));
		assertEquals(1, app.getCountpub(receiver("t10-r2")));
		assertEquals(1, app.getPageCountpub(10, receiver("t10-r2")));
		// Exactly one publish-receiver row per stored message carries the sender as operator; the
		// refused message added none.
		assertEquals(2, app.getPublishReceivers().stream().filter(r -> r.getOperator().equals("t10-s")).count());

		// Results run newest first, so index 1 is the older message, the one that was sent with
		// the file.
		MessageCommunication stored = app.searchMessageCommunications(sent).get(1);
		Attache attache = app.getAttaches(stored.getId()).get(0);
		assertEquals("t10-one.txt", app.getAttacheById(attache.getId()).getDoc_name());
		// The copy at doc_path must hold the uploaded bytes.
		assertEquals("hello", new String(Files.readAllBytes(new File(attache.getDoc_path()).toPath()), "UTF-8"));
		stored.setSnddate(Date.valueOf("2040-03-03"));
		app.update(stored);
		assertEquals("2040-03-03", app.getMessageCommunicationById(stored.getId()).getSnddate().toString());
		assertTrue(app.getMessageCommunications().stream().anyMatch(m -> m.getId().equals(stored.getId())));

		// The ids are passed as strings. Deleting must also remove the receiver rows, as the zero
		// receiver count shows.
		app.deleteMessageCommunications(app.searchMessageCommunications(sent).stream().map(m -> "" + m.getId()).toArray(String[]::new));
		assertEquals(0, app.getCount(sent));
		assertEquals(0, app.getCountpub(receiver("t10-r1")));
		assertNull(app.getMessageCommunicationById(stored.getId()));
	}

	@Test
	public void aMessageKeepsEachOfItsFilesWithItsSize() throws Exception {
		MessageCommunicationApplication app = Contexts.service(MessageCommunicationApplication.class);
		// world is later listed twice, so one source file backs two attachments.
		File hello = File.createTempFile("t10-", ".txt"), world = File.createTempFile("t10-", ".txt");
		hello.deleteOnExit();
		world.deleteOnExit();
		Files.write(hello.toPath(), "hello".getBytes("UTF-8"));
		Files.write(world.toPath(), "world!".getBytes("UTF-8"));
		MessageCommunication sent = communication("2040-04-01");
		// A sender of its own lets the search find only this message.
		sent.setSender("t10-f");
		// "t10-three" has no extension and is still accepted.
		assertEquals("success", app.createMessageCommunication(sent, Arrays.asList(hello, world, world),
				Arrays.asList("t10-one.txt", "t10-two.txt", "t10-three"), null, null, "t10-r1"));
		List<Attache> attaches = app.getAttaches(app.searchMessageCommunications(sent).get(0).getId());
		StringBuilder stored = new StringBuilder();
		// Sorting by id gives upload order here, since the expected string lists the names in the
		// order they were sent.
		for (Attache attache : attaches.stream().sorted(Comparator.comparing(Attache::getId)).collect(Collectors.toList())) {
			stored.append(attache.getDoc_name() + "=" + new String(Files.readAllBytes(new File(attache.getDoc_path()).toPath()), "UTF-8")
					+ " " + attache.getDoc_size() + ";");
		}
		// Sizes are stored as bytes / 1024 / 1024 with "M" added, so 5 bytes becomes
		// 4.76837158203125E-6 in Double's notation. Building the string with the same arithmetic
		// makes it match exactly.
		String mb = " " + 5 / 1024.0 / 1024 + "M;", mb6 = " " + 6 / 1024.0 / 1024 + "M;";
		assertEquals("t10-one.txt=hello" + mb + "t10-two.txt=world!" + mb6 + "t10-three=world!" + mb6, stored.toString());
		app.deleteMessageCommunications(app.searchMessageCommunications(sent).stream().map(m -> "" + m.getId()).toArray(String[]::new));
	}
}
