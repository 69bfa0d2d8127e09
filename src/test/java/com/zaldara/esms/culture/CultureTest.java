/*
 * Runs the safety culture applications end to end: documents of types 1, 2 and 4 through their own
 * applications, and investigation topics with sharing, replies, attachments and HTML views. Test
 * data has names beginning with t8. Tests check listings, counts and pages, then delete records
 * through the applications' own delete methods. @Before and @After note and remove any new upload
 * copies and leftover t8- attachment rows. Contexts.meet is used where a document, topic, reply or
 * event must share one id number, to prove that attachments stay with their own owner.
 */
package com.zaldara.esms.culture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zaldara.commons.ReplyWithAtt;
import com.zaldara.core.EJBFactory;
import com.zaldara.ejb.bean.common.Attache;
import com.zaldara.ejb.bean.culture.DocumentType;
import com.zaldara.ejb.bean.culture.SafeDocument;
import com.zaldara.ejb.bean.culture.SafeInvestigationTopic;
import com.zaldara.ejb.bean.event.Event;
import com.zaldara.ejb.bean.sys.Dept;
import com.zaldara.ejb.bean.sys.Reply;
import com.zaldara.ejb.bean.sys.User;
import com.zaldara.ejb.common.AttacheDAO;
import com.zaldara.ejb.event.EventDAO;
import com.zaldara.esms.Contexts;
import com.zaldara.esms.commons.DeptApplication;
import com.zaldara.esms.event.EventApplication;
import com.zaldara.esms.system.UserApplication;

import java.io.File;
import java.nio.file.Files;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.function.BiConsumer;
import java.util.function.ToIntFunction;
import java.util.stream.Collectors;

import javax.sql.DataSource;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

public class CultureTest {

	/**
	 * One DAO instance shared by all tests, used both for cleanup and for reading attachment rows
	 * directly.
	 */
	private static final AttacheDAO ATTACHES = (AttacheDAO) new EJBFactory().getBeanDAO("AttacheDAO");

	private Set<String> uploadsBefore;

	/** UploadFile copies to the folder d:, upload; on Linux that is a file name in the working directory. */
	private static Set<String> uploads() {
		return new HashSet<String>(Arrays.asList(new File(".").list((dir, name) -> name.startsWith("d:\\upload\\"))));
	}

	@Before
	public void noteUploads() {
		uploadsBefore = uploads();
	}

	/** Removes the copies and attachment rows that the code's own deletes leave. */
	@After
	public void removeUploads() {
		for (String name : uploads()) {
			if (!uploadsBefore.contains(name)) {
				new File(name).delete();
			}
		}
		// The like pattern catches only names starting with t8-, the prefix every attachment name
		// in these tests uses.
		for (Attache attache : ATTACHES.getListBySearch("where o.doc_name like 't8-%'")) {
			ATTACHES.deleteAttache(attache.getId());
		}
	}

	private static List<File> files(int count) throws Exception {
		List<File> files = new ArrayList<File>();
		for (int i = 0; i < count; i++) {
			File file = File.createTempFile("t8-", ".txt");
			file.deleteOnExit();
			// Each file holds "text 0", "text 1" and so on, so copies of different files differ in
			// content.
			Files.write(file.toPath(), ("text " + i).getBytes("UTF-8"));
			files.add(file);
		}
		return files;
	}

	private static SafeDocument doc(String title, String author, String status, String date) {
		SafeDocument doc = new SafeDocument();
		doc.setDoc_title(title);
		doc.setAuthor(author);
		doc.setStatus(status);
		doc.setOpedate(Date.valueOf(date));
		doc.setOperator(author);
		// The space, angle brackets and newline are there to be escaped: the HTML view turns "a
		// <b>\nc" into "a&nbsp;&lt;b&gt;<br/>c".
		doc.setDescription("a <b>\nc");
		return doc;
	}

	/** A search whose author, title and status are given ("" for none). */
	private static SafeDocument search(String author) {
		SafeDocument search = new SafeDocument();
		search.setAuthor(author);
		search.setDoc_title("");
		search.setStatus("");
		return search;
	}

	private static DocumentType type(int id) {
		DocumentType type = new DocumentType();
		type.setId(id);
		return type;
	}

	private static User user(String staffnum) {
		User user = new User();
		user.setStaffnum(staffnum);
		return user;
	}

	/** The names of the t8 attachments, in order. */
	private static String names(List<Attache> attaches) {
		// Other attachments are filtered out and the rest sorted, so the result does not depend on
		// storage order.
		return attaches.stream().map(Attache::getDoc_name).filter(n -> n.startsWith("t8-")).sorted()
				.collect(Collectors.joining(","));
	}

	private static String titles(List<SafeDocument> docs) {
		return docs.stream().map(SafeDocument::getDoc_title).collect(Collectors.joining(","));
	}

	private static SafeInvestigationTopic topic(String title, String date) {
		SafeInvestigationTopic topic = new SafeInvestigationTopic();
		topic.setInvest_title(title);
		topic.setStatus("N");
		topic.setOperator("t8op");
		topic.setOpedate(Date.valueOf(date));
		// Holds the same mix of space, brackets and newline as doc, for checking the topic's HTML
		// view.
		topic.setDescription("why <now>\nthen");
		return topic;
	}

	private static Reply reply(int topicId, String text, String staffnum, String date) {
		Reply reply = new Reply();
		// The reply is tied to the id in suggestid, which these tests fill with either a topic id
		// or a document id.
		reply.setSuggestid(topicId);
		reply.setReply_type("T");
		reply.setReply(text);
		reply.setStaffnum(staffnum);
		reply.setOpeDate(Date.valueOf(date));
		return reply;
	}

	/** The row count that caller a reads after it searched for author t8c and caller b then for another. */
	private static <T> int rowsOfTheFirstOfTwo(Class<T> type, BiConsumer<T, String> search, ToIntFunction<T> rows) {
		// a and b both come from the same context, and a still reads 1 only if b's later search,
		// which matches no rows, leaves a's count alone.
		T a = Contexts.service(type), b = Contexts.service(type);
		search.accept(a, "t8c");
		search.accept(b, "t8-nobody");
		return rows.applyAsInt(a);
	}

	@Test
	public void safeDocumentsTakeAttachmentsAndRepliesAreListedClosedAndDeleted() throws Exception {
		SafeDocumentApplication app = Contexts.service(SafeDocumentApplication.class);
		SafeInvestigationTopic topic = topic("t8 doc topic", "2038-01-01");
		// Null files, names and third argument, false and two empty strings form the unshared
		// creation used throughout; the sharing test passes true instead.
		Contexts.service(SafeInvestigationTopicApplication.class).create(topic, null, null, null, false, "", "");
		SafeDocument one = doc("t8 one", "t8a", "N", "2038-03-01");
		SafeDocument two = doc("t8 two", "t8a", "N", "2038-03-02");
		// A .exe name is refused, and create answers with text naming the file instead of
		// "CSASafeList".
		assertTrue(app.create(doc("t8 bad", "t8a", "N", "2038-03-03"), type(1), topic, files(1),
				Arrays.asList("t8-virus.exe"), null).contains("t8-virus.exe"));
		assertEquals("CSASafeList", app.create(one, type(1), topic, files(2), Arrays.asList("t8-1a.txt", "t8-1b.txt"), null));
		assertEquals("CSASafeList", app.create(two, type(1), topic, files(2), Arrays.asList("t8-2a.txt", "t8-2b.txt"), null));
		// Only the document's own two files are listed, not the files of document two.
		assertEquals("t8-1a.txt,t8-1b.txt", names(app.getAttaches(one.getId())));
		assertTrue(app.getDocumentTypes().stream().map(DocumentType::getId).collect(Collectors.toList())
				.containsAll(Arrays.asList(1, 2, 4, 5)));
		assertTrue(app.getSafeInvestigationTopics().stream().anyMatch(t -> t.getId().equals(topic.getId())));

		// "nor" returns the description as stored, while "html" returns the escaped form checked
		// after the update.
		SafeDocument edited = app.getSafeDocument("nor", one.getId());
		assertEquals("a <b>\nc", edited.getDescription());
		assertEquals("t8 doc topic", edited.getSafeInvestigationTopic().getInvest_title());
		edited.setDoc_title("t8 one edited");
		int removed = app.getAttaches(one.getId()).stream().filter(a -> "t8-1a.txt".equals(a.getDoc_name())).findFirst().get().getId();
		// The int array lists attachment ids to remove, so 1a goes and 1c arrives, leaving 1b and
		// 1c.
		assertEquals("CSASafeList", app.update(edited, type(1), topic, files(1), Arrays.asList("t8-1c.txt"), null, new int[] { removed }));
		assertEquals("t8-1b.txt,t8-1c.txt", names(app.getAttaches(one.getId())));
		assertEquals("a&nbsp;&lt;b&gt;<br/>c", app.getSafeDocument("html", one.getId()).getDescription());

		// Here the first argument is a 0-based page: page 0 of size 1 is two, the later document,
		// and page 1 is one.
		assertEquals("t8 two", titles(app.getSafeDocuments(0, 1, search("t8a"), null, null, 0, type(0))));
		// The counts read back the last search made on this bean, 2 rows at one per page, so they
		// must be read after getSafeDocuments.
		assertEquals(2, app.getSitsRowCount());
		assertEquals(2, app.getSitsPageCount());
		assertEquals("t8 one edited", titles(app.getSafeDocuments(1, 1, search("t8a"), null, null, 0, type(0))));
		// Closing gives two the status C, which the status "C" search below relies on.
		app.close(two.getId());
		assertEquals("t8 one edited", titles(app.getSafeDocuments(user("t8a"), 0, 10, search(""), Date.valueOf("2038-01-01"), null, 0, type(1))));
		SafeDocument closed = search("t8a");
		closed.setStatus("C");
		// Only two is closed, so the status C search for t8a finds it alone.
		assertEquals("t8 two", titles(app.getSafeDocuments(0, 10, closed, null, null, 0, type(0))));

		assertEquals("success", app.createTopicReply(reply(one.getId(), "t8 <ok>", "t8a", "2038-03-04"), files(1), Arrays.asList("t8-reply.txt"), null));
		// Replies are picked by their escaped text prefix, because getReply returns the escaped
		// form.
		ReplyWithAtt replied = app.getReply(one.getId()).stream().filter(r -> r.getReply().getReply().startsWith("t8&nbsp;")).findFirst().get();
		assertEquals("t8&nbsp;&lt;ok&gt;", replied.getReply().getReply());
		Attache replyFile = replied.getAttaches().stream().filter(a -> "t8-reply.txt".equals(a.getDoc_name())).findFirst().get();
		assertEquals("t8-reply.txt", app.getAttacheById(replyFile.getId()).getDoc_name());
		app.deleteAttache(replyFile.getId());
		app.delReply(replied.getReply().getId());
		assertFalse(app.getReply(one.getId()).stream().anyMatch(r -> r.getReply().getReply().startsWith("t8&nbsp;")));

		app.delete(one.getId());
		app.delete(two.getId());
		assertNull(app.getSafeDocument("nor", one.getId()));
		// names is empty, so the attachments went with the document.
		assertEquals("", names(app.getAttaches(one.getId())));
		Contexts.service(SafeInvestigationTopicApplication.class).delete(topic.getId());
	}

	@Test
	public void aDocumentAndATopicKeepTheirOwnAttachments() throws Exception {
		SafeDocumentApplication docs = Contexts.service(SafeDocumentApplication.class);
		SafeInvestigationTopicApplication topics = Contexts.service(SafeInvestigationTopicApplication.class);
		// meet creates documents and topics until the newest of each has the same id, so the
		// lookups below test that a shared id number does not mix their files.
		int[] ids = Contexts.meet(() -> {
			SafeDocument doc = doc("t8 own", "t8o", "N", "2038-09-01");
			docs.create(doc, type(1), new SafeInvestigationTopic(), files(1), Arrays.asList("t8-own-doc.txt"), null);
			return doc.getId();
		}, () -> {
			SafeInvestigationTopic topic = topic("t8 own topic", "2038-09-01");
			topics.create(topic, files(1), Arrays.asList("t8-own-topic.txt"), null, false, "", "");
			return topic.getId();
		});
		assertEquals("t8-own-doc.txt", names(docs.getAttaches(ids[0])));
		assertEquals("t8-own-topic.txt", names(topics.getAttaches(ids[1])));
		// Deleting the document must not take the topic's file with it, even though both owners
		// have the same id.
		docs.delete(ids[0]);
		assertEquals("t8-own-topic.txt", names(topics.getAttaches(ids[1])));
	}

	@Test
	public void deletedTopicsLeaveTheirDocumentsOnNoTopic() throws Exception {
		SafeInvestigationTopicApplication topics = Contexts.service(SafeInvestigationTopicApplication.class);
		SafeDocumentApplication docs = Contexts.service(SafeDocumentApplication.class);
		SafeInvestigationTopic named = topic("t8 named topic", "2038-10-01"), other = topic("t8 other topic", "2038-10-02");
		topics.create(named, files(1), Arrays.asList("t8-named.txt"), null, false, "", "");
		topics.create(other, null, null, null, false, "", "");
		SafeDocument doc = doc("t8 on topic", "t8n", "N", "2038-10-03");
		docs.create(doc, type(1), named, null, null, null);

		// The named topic is still referred to by doc when it is deleted; the document survives
		// with its topic set to null.
		topics.delete(named.getId());
		topics.delete(other.getId());
		assertNull(topics.getSafeInvestigationTopic("nor", named.getId()));
		assertNull(topics.getSafeInvestigationTopic("nor", other.getId()));
		assertEquals("", names(topics.getAttaches(named.getId())));
		assertNull(docs.getSafeDocument("nor", doc.getId()).getSafeInvestigationTopic());
		docs.delete(doc.getId());
	}

	@Test
	public void bbsDocumentsAreListedByTypeAuthorAndTheCallersWhere() throws Exception {
		BBSSafeDocumentApplication app = Contexts.service(BBSSafeDocumentApplication.class);
		SafeDocument one = doc("t8 bbs one", "t8b", "N", "2038-04-01");
		assertEquals("BBSSafeList", app.create(one, app.getDocumentType(2), new SafeInvestigationTopic(), files(1), Arrays.asList("t8-bbs.txt"), null));
		SafeDocument two = doc("t8 bbs two", "t8b", "N", "2038-04-02");
		app.create(two, type(2), new SafeInvestigationTopic(), null, null, null);
		assertEquals("t8-bbs.txt", names(app.getAttaches(one.getId())));
		assertEquals("a&nbsp;&lt;b&gt;<br/>c", app.getSafeDocument("html", one.getId()).getDescription());

		// With a user and an empty search, both of t8b's documents come back, the newer first.
		assertEquals("t8 bbs two,t8 bbs one", titles(app.getSafeDocuments(user("t8b"), 0, 10, search(""), null, null, 0, type(0))));
		// Page 1 of size 1 is the second newest, one, and the page count after this search at one
		// per page is 2.
		assertEquals("t8 bbs one", titles(app.getSafeDocuments(1, 1, search("t8b"), null, null, 0, type(0))));
		assertEquals(2, app.getSitsPageCount());
		// getSafeDocuemntBySearch takes a where clause as text, here ordered by id so that one
		// comes before two.
		assertEquals("t8 bbs one,t8 bbs two", titles(app.getSafeDocuemntBySearch("where DOC_TYPE_ID = 2 and o.author = 't8b' order by o.id")));
		app.delete(one.getId());
		// After delete(one), only two matches a where clause that names neither type nor order.
		assertEquals("t8 bbs two", titles(app.getSafeDocuemntBySearch("where o.author = 't8b'")));
		app.deleteSafeDoc(two.getId());
	}

	@Test
	public void electronicPublicationsAreListedByJournalDateAndPublication() throws Exception {
		ElectronicPublishApplication app = Contexts.service(ElectronicPublishApplication.class);
		SafeDocument published = doc("t8 issue one", "t8p", "P", "2038-05-01");
		// Both issues share journal 38, the field the search below filters on.
		published.setJournal("38");
		SafeDocument draft = doc("t8 issue two", "t8p", "N", "2038-05-02");
		draft.setJournal("38");
		assertEquals("BBSSafeList", app.create(published, type(4), new SafeInvestigationTopic(), files(1), Arrays.asList("t8-ep.txt"), null));
		app.create(draft, type(4), new SafeInvestigationTopic(), null, null, null);
		assertEquals("t8-ep.txt", names(app.getAttaches(published.getId())));
		assertEquals("a&nbsp;&lt;b&gt;<br/>c", app.getSafeDocument("html", published.getId()).getDescription());

		SafeDocument search = new SafeDocument();
		search.setJournal("38");
		// Both issues of journal 38 fall in the date range and come back newer first; the "index"
		// form below keeps only the published one, which has status P.
		assertEquals("t8 issue two,t8 issue one",
				titles(app.getElectronicPublish(user("t8p"), 0, 10, search, Date.valueOf("2038-01-01"), Date.valueOf("2038-12-31"), 0, type(0))));
		assertEquals("t8 issue one", titles(app.getElectronicPublish("index", user("t8p"), 0, 10, search, null, null, 0, type(0))));
		assertEquals("t8 issue two,t8 issue one", titles(app.getSafeDocuments(0, 10, search("t8p"), null, null, 0, type(0))));
		app.delete(published.getId());
		app.delete(draft.getId());
		assertNull(app.getSafeDocument(draft.getId()));
	}

	@Test
	public void excellentDocumentsArePublishedOnesMarkedExcellent() throws Exception {
		ExcellentDocApplication app = Contexts.service(ExcellentDocApplication.class);
		SafeDocument good = doc("t8 good", "t8e", "P", "2038-06-01");
		// good is marked with excellent Y and process state P, and plain has neither.
		good.setExcellent("Y");
		good.setProcessstatus("P");
		SafeDocument plain = doc("t8 plain", "t8e", "P", "2038-06-02");
		assertEquals("BBSSafeList", app.create(good, type(2), new SafeInvestigationTopic(), files(1), Arrays.asList("t8-good.txt"), null));
		app.create(plain, type(2), new SafeInvestigationTopic(), null, null, null);
		assertEquals("t8-good.txt", names(app.getAttaches(good.getId())));
		assertEquals("a&nbsp;&lt;b&gt;<br/>c", app.getSafeDocument("html", good.getId()).getDescription());

		// The author search and the user search both list plain and good, the newer first.
		assertEquals("t8 plain,t8 good", titles(app.getSafeDocuments(0, 10, search("t8e"), null, null, 0, type(0))));
		assertEquals("t8 plain,t8 good", titles(app.getSafeDocuments(user("t8e"), 0, 10, search(""), null, null, 0, type(0))));
		// Only the "excellent" form filters on the mark.
		assertEquals("t8 good", titles(app.getSafeDocuments("excellent", 0, 10, search("t8e"), null, null, 0, type(0))));
		app.delete(good.getId());
		app.delete(plain.getId());
		assertEquals("", titles(app.getSafeDocuments(0, 10, search("t8e"), null, null, 0, type(0))));
	}

	@Test
	public void topicsAreSharedWithSubDepartmentsRepliedClosedAndDeletedWithTheirFiles() throws Exception {
		SafeInvestigationTopicApplication app = Contexts.service(SafeInvestigationTopicApplication.class);
		DeptApplication depts = Contexts.service(DeptApplication.class);
		Dept top = new Dept();
		top.setName("t8 top");
		top.setParentid(-1);
		depts.createDept(top);
		Dept sub = new Dept();
		sub.setName("t8 sub");
		sub.setParentid(top.getId());
		// sub is created under top's id, which is why sharing with top also reaches sub.
		depts.createDept(sub);

		SafeInvestigationTopic one = topic("t8 topic one", "2038-07-01");
		SafeInvestigationTopic two = topic("t8 topic two", "2038-07-02");
		// true with a department id and two comma-joined staff numbers shares the topic: the
		// department, its sub department and each staff number get one row each.
		assertEquals("success", app.create(one, files(2), Arrays.asList("t8-t1.txt", "t8-t2.txt"), null, true, "" + top.getId(), "t8s1,t8s2"));
		assertEquals("success", app.create(two, null, null, null, false, "", ""));
		JdbcTemplate jdbc = new JdbcTemplate((DataSource) new EJBFactory().getBeanDAO("dataSource"));
		// Four rows in id order: the top department and its sub with null staff, then t8s1 and
		// t8s2 with null department.
		assertEquals(Arrays.asList(top.getId() + "/null", sub.getId() + "/null", "null/t8s1", "null/t8s2"), jdbc.query(
				"select dept_id, share_staff_num from topic_share_object_t where topic_id = ? order by id",
				(rs, row) -> rs.getObject(1) + "/" + rs.getString(2), one.getId()));

		Attache first = app.getAttaches(one.getId()).stream().filter(a -> "t8-t1.txt".equals(a.getDoc_name())).findFirst().get();
		one.setInvest_title("t8 topic one edited");
		// Removing the attachment by id also deletes its copy on disk, as the check below shows.
		assertEquals("success", app.update(one, files(1), Arrays.asList("t8-t3.txt"), null, new int[] { first.getId() }, false, "", ""));
		assertFalse(new File(first.getDoc_path()).exists());
		assertEquals("t8-t2.txt,t8-t3.txt", names(app.getAttaches(one.getId())));
		// The topic is escaped as documents are: "why <now>\nthen" becomes
		// "why&nbsp;&lt;now&gt;<br/>then".
		assertEquals("why&nbsp;&lt;now&gt;<br/>then", app.getSafeInvestigationTopic("html", one.getId()).getDescription());
		assertEquals("t8 topic one edited", app.getSafeInvestigationTopic("nor", one.getId()).getInvest_title());

		SafeInvestigationTopic search = new SafeInvestigationTopic();
		search.setInvest_title("t8 topic");
		// opedate and the last argument of the search bound it to 2038.
		search.setOpedate(Date.valueOf("2038-01-01"));
		// Page 0 of size 1 returns topic two, the later one; both topics match the title text and
		// the dates.
		assertEquals("t8 topic two", app.getSafeInvestigationTopics(0, 1, search, null, null, Date.valueOf("2038-12-31")).get(0).getInvest_title());
		assertEquals(2, app.getSitsRowCount());
		// The row and page counts reflect that last search: 2 rows at one per page make 2 pages.
		assertEquals(2, app.getSitsPageCount());
		app.close(two.getId());
		// After close, topic two no longer matches the same search.
		assertEquals(1, app.getSafeInvestigationTopics(0, 10, search, null, null, Date.valueOf("2038-12-31")).size());

		assertEquals("success", app.createTopicReply(reply(one.getId(), "t8 agreed", "t8s1", "2038-07-03"), files(1), Arrays.asList("t8-answer.txt"), null));
		List<ReplyWithAtt> replies = app.getReply(one.getId());
		// The reply comes back escaped, with its space turned into &nbsp;.
		assertEquals("t8&nbsp;agreed", replies.get(0).getReply().getReply());
		Attache answer = replies.get(0).getAttaches().stream().filter(a -> "t8-answer.txt".equals(a.getDoc_name())).findFirst().get();
		assertEquals("t8-answer.txt", app.getAttacheById(answer.getId()).getDoc_name());

		// The paths are read before the deletes because the rows holding them vanish with the
		// topics.
		List<String> paths = ATTACHES.getListBySearch("where o.doc_name like 't8-%'").stream().map(Attache::getDoc_path).collect(Collectors.toList());
		app.delete(one.getId());
		app.delete(two.getId());
		assertNull(app.getSafeInvestigationTopic("nor", one.getId()));
		assertEquals(0, app.getReply(one.getId()).size());
		assertEquals("", names(ATTACHES.getListBySearch("where o.doc_name like 't8-%'")));
		assertTrue(paths.stream().noneMatch(p -> new File(p).exists()));
		assertEquals(0, (int) jdbc.queryForObject("select count(*) from topic_share_object_t where topic_id = ?", Integer.class, one.getId()));
	}

	@Test
	public void twoCallersEachReadTheCountsOfTheirOwnSearch() throws Exception {
		// One t8c document of each type, 1, 2 and 4, plus a topic run by t8c, made so that each
		// application's own search has exactly one row to count.
		SafeDocument safe = doc("t8 counted", "t8c", "N", "2038-11-01"), bbs = doc("t8 counted", "t8c", "P", "2038-11-01"),
				journal = doc("t8 counted", "t8c", "N", "2038-11-01");
		Contexts.service(SafeDocumentApplication.class).create(safe, type(1), new SafeInvestigationTopic(), null, null, null);
		Contexts.service(BBSSafeDocumentApplication.class).create(bbs, type(2), new SafeInvestigationTopic(), null, null, null);
		Contexts.service(ElectronicPublishApplication.class).create(journal, type(4), new SafeInvestigationTopic(), null, null, null);
		SafeInvestigationTopic topic = topic("t8 counted", "2038-11-01");
		// The operator is set to t8c because the topic search below filters by operator.
		topic.setOperator("t8c");
		Contexts.service(SafeInvestigationTopicApplication.class).create(topic, null, null, null, false, "", "");

		assertEquals(1, rowsOfTheFirstOfTwo(SafeDocumentApplication.class,
				(app, author) -> app.getSafeDocuments(0, 10, search(author), null, null, 0, type(0)), SafeDocumentApplication::getSitsRowCount));
		assertEquals(1, rowsOfTheFirstOfTwo(BBSSafeDocumentApplication.class,
				(app, author) -> app.getSafeDocuments(0, 10, search(author), null, null, 0, type(0)), BBSSafeDocumentApplication::getSitsRowCount));
		assertEquals(1, rowsOfTheFirstOfTwo(ElectronicPublishApplication.class,
				(app, author) -> app.getSafeDocuments(0, 10, search(author), null, null, 0, type(0)), ElectronicPublishApplication::getSitsRowCount));
		assertEquals(1, rowsOfTheFirstOfTwo(ExcellentDocApplication.class,
				(app, author) -> app.getSafeDocuments(0, 10, search(author), null, null, 0, type(0)), ExcellentDocApplication::getSitsRowCount));
		// Topics are searched by operator instead of author.
		assertEquals(1, rowsOfTheFirstOfTwo(SafeInvestigationTopicApplication.class, (app, operator) -> {
			SafeInvestigationTopic search = new SafeInvestigationTopic();
			search.setOperator(operator);
			app.getSafeInvestigationTopics(0, 10, search, null, null, null);
		}, SafeInvestigationTopicApplication::getSitsRowCount));
		for (SafeDocument doc : Arrays.asList(safe, bbs, journal)) {
			// SafeDocumentApplication.delete removes documents of all three types made here.
			Contexts.service(SafeDocumentApplication.class).delete(doc.getId());
		}
		Contexts.service(SafeInvestigationTopicApplication.class).delete(topic.getId());
	}

	@Test
	public void aPagePastTheLastIsEmpty() throws Exception {
		SafeDocumentApplication app = Contexts.service(SafeDocumentApplication.class);
		List<SafeDocument> docs = new ArrayList<SafeDocument>();
		// Three documents with the same author and date, so that only paging splits them.
		for (int i = 0; i < 3; i++) {
			docs.add(doc("t8 paged", "t8p", "N", "2038-11-02"));
			app.create(docs.get(i), type(1), new SafeInvestigationTopic(), null, null, null);
		}
		// Page 1 of size 2 covers the third and fourth rows, and only the third exists; page 2
		// would start at the fifth, so it is empty.
		assertEquals(1, app.getSafeDocuments(1, 2, search("t8p"), null, null, 0, type(0)).size());
		assertTrue(app.getSafeDocuments(2, 2, search("t8p"), null, null, 0, type(0)).isEmpty());
		for (SafeDocument doc : docs) {
			app.delete(doc.getId());
		}
	}

	@Test
	public void documentsAreListedByTheirAuthorsDepartmentWhenTheSearchLeavesItsFieldsNull() throws Exception {
		Dept dept = new Dept();
		dept.setName("t8 authors");
		dept.setParentid(-1);
		Contexts.service(DeptApplication.class).createDept(dept);
		User inside = user("t8d-in");
		inside.setDept(dept);
		// The user puts t8d-in in the new department, which is how the department filter finds
		// that author's documents.
		Contexts.service(UserApplication.class).createUser(inside);
		SafeDocumentApplication safe = Contexts.service(SafeDocumentApplication.class);
		BBSSafeDocumentApplication bbs = Contexts.service(BBSSafeDocumentApplication.class);
		ElectronicPublishApplication journals = Contexts.service(ElectronicPublishApplication.class);
		ExcellentDocApplication excellent = Contexts.service(ExcellentDocApplication.class);
		List<SafeDocument> docs = new ArrayList<SafeDocument>();
		// Each author gets the same three documents, of types 1, 2 and 4, so both sides differ
		// only in department.
		for (String author : Arrays.asList("t8d-in", "t8d-out")) {
			SafeDocument one = doc("t8 by " + author, author, "P", "2038-12-01"), two = doc("t8 by " + author, author, "P", "2038-12-01"),
					four = doc("t8 by " + author, author, "P", "2038-12-01");
			// Only the type 2 document is marked excellent, with process state P.
			two.setExcellent("Y");
			two.setProcessstatus("P");
			safe.create(one, type(1), new SafeInvestigationTopic(), null, null, null);
			bbs.create(two, type(2), new SafeInvestigationTopic(), null, null, null);
			journals.create(four, type(4), new SafeInvestigationTopic(), null, null, null);
			docs.addAll(Arrays.asList(one, two, four));
		}

		SafeDocument none = new SafeDocument();
		User outside = user("t8d-out");
		int id = dept.getId();
		// none has all its fields null, so only the department id filters: each application lists
		// one of t8d-in's three documents and none of t8d-out's.
		assertEquals("t8 by t8d-in", titles(safe.getSafeDocuments(0, 10, none, null, null, id, type(0))));
		// Giving t8d-out as the user together with the department filter leaves nothing.
		assertEquals("", titles(safe.getSafeDocuments(outside, 0, 10, none, null, null, id, type(0))));
		assertEquals("t8 by t8d-in", titles(bbs.getSafeDocuments(0, 10, none, null, null, id, type(0))));
		assertEquals("", titles(bbs.getSafeDocuments(outside, 0, 10, none, null, null, id, type(0))));
		assertEquals("t8 by t8d-in", titles(journals.getSafeDocuments(0, 10, none, null, null, id, type(0))));
		assertEquals("t8 by t8d-in", titles(excellent.getSafeDocuments(0, 10, none, null, null, id, type(0))));
		assertEquals("", titles(excellent.getSafeDocuments(outside, 0, 10, none, null, null, id, type(0))));
		// The excellent form also finds t8d-in's marked document.
		assertEquals("t8 by t8d-in", titles(excellent.getSafeDocuments("excellent", 0, 10, none, null, null, id, type(0))));
		for (SafeDocument doc : docs) {
			safe.delete(doc.getId());
		}
	}

	@Test
	public void descriptionsLeftEmptyAreShownInHtmlAsEmpty() throws Exception {
		SafeDocument doc = doc("t8 blank", "t8k", "N", "2038-12-02");
		// null is the edge case here: every HTML view below, the topic's included, must return ""
		// rather than null.
		doc.setDescription(null);
		Contexts.service(SafeDocumentApplication.class).create(doc, type(1), new SafeInvestigationTopic(), null, null, null);
		SafeInvestigationTopic topic = topic("t8 blank", "2038-12-02");
		topic.setDescription(null);
		Contexts.service(SafeInvestigationTopicApplication.class).create(topic, null, null, null, false, "", "");

		assertEquals("", Contexts.service(SafeDocumentApplication.class).getSafeDocument("html", doc.getId()).getDescription());
		assertEquals("", Contexts.service(BBSSafeDocumentApplication.class).getSafeDocument("html", doc.getId()).getDescription());
		assertEquals("", Contexts.service(ElectronicPublishApplication.class).getSafeDocument("html", doc.getId()).getDescription());
		assertEquals("", Contexts.service(ExcellentDocApplication.class).getSafeDocument("html", doc.getId()).getDescription());
		assertEquals("", Contexts.service(SafeInvestigationTopicApplication.class).getSafeInvestigationTopic("html", topic.getId()).getDescription());
		Contexts.service(SafeDocumentApplication.class).delete(doc.getId());
		Contexts.service(SafeInvestigationTopicApplication.class).delete(topic.getId());
	}

	@Test
	public void repliesAndEventsKeepTheirOwnAttachments() throws Exception {
		SafeDocumentApplication docs = Contexts.service(SafeDocumentApplication.class);
		SafeInvestigationTopicApplication topics = Contexts.service(SafeInvestigationTopicApplication.class);
		BBSSafeDocumentApplication bbs = Contexts.service(BBSSafeDocumentApplication.class);
		EventDAO events = (EventDAO) new EJBFactory().getBeanDAO("EventDAO");
		List<Integer> topicIds = new ArrayList<Integer>(), docIds = new ArrayList<Integer>(), eventIds = new ArrayList<Integer>();
		SafeInvestigationTopic parent = topic("t8 replied", "2038-09-02");
		topics.create(parent, null, null, null, false, "", "");
		topicIds.add(parent.getId());
		// One callable serves two meet calls, and every reply it makes hangs under the same parent
		// topic.
		Callable<Integer> reply = () -> {
			Reply answer = reply(parent.getId(), "t8 own", "t8o", "2038-09-02");
			topics.createTopicReply(answer, files(1), Arrays.asList("t8-own-reply.txt"), null);
			return answer.getId();
		};

		int[] topicAndReply = Contexts.meet(() -> {
			SafeInvestigationTopic topic = topic("t8 own topic", "2038-09-02");
			topics.create(topic, files(1), Arrays.asList("t8-own-topic.txt"), null, false, "", "");
			// Every id meet produces is kept, not just the last, so the cleanup at the end removes
			// all of them.
			topicIds.add(topic.getId());
			return topic.getId();
		}, reply);
		assertEquals("t8-own-topic.txt", names(topics.getAttaches(topicAndReply[0])));
		topics.delete(topicAndReply[0]);
		// The reply that shares the deleted topic's id keeps its file, found through getAttaches
		// with the reply's id.
		assertEquals("t8-own-reply.txt", names(topics.getAttaches(topicAndReply[1])));

		// The same reply callable now runs against documents.
		int[] docAndReply = Contexts.meet(() -> {
			SafeDocument doc = doc("t8 own", "t8o", "N", "2038-09-02");
			docs.create(doc, type(1), new SafeInvestigationTopic(), files(1), Arrays.asList("t8-own-doc.txt"), null);
			docIds.add(doc.getId());
			return doc.getId();
		}, reply);
		docs.delete(docAndReply[0]);
		assertEquals("t8-own-reply.txt", names(topics.getAttaches(docAndReply[1])));

		// A BBS document is run against an event whose attachment row is written directly.
		int[] bbsAndEvent = Contexts.meet(() -> {
			SafeDocument doc = doc("t8 own", "t8o", "N", "2038-09-02");
			bbs.create(doc, type(2), new SafeInvestigationTopic(), files(1), Arrays.asList("t8-own-bbs.txt"), null);
			docIds.add(doc.getId());
			return doc.getId();
		}, () -> {
			Event event = new Event();
			event.setEvent_title("t8 own event");
			event = events.mergeEvent(event);
			Attache attache = new Attache();
			// The event's attachment is stored by use_id alone through EventApplication, with no
			// file behind it.
			attache.setUse_id(event.getId());
			attache.setDoc_name("t8-own-event.txt");
			Contexts.service(EventApplication.class).insertAttache(attache);
			eventIds.add(event.getId());
			return event.getId();
		});
		// Only the BBS file shows for that id, not the event's.
		assertEquals("t8-own-bbs.txt", names(bbs.getAttaches(bbsAndEvent[0])));
		docIds.forEach(docs::delete);
		topicIds.forEach(topics::delete);
		eventIds.forEach(events::deleteEvent);
	}
}
