/*
 * Drives the policy services: directory administration, paging of one directory's documents, a
 * console main checked through a row inserted with JdbcTemplate, and the many safe-aim searches.
 * Test rows carry "t10" names or the base codes "T10S" and "T10M", and each test deletes what it
 * created. The tests use different paging rules: most page lists start at page 1, while the
 * directory document list starts at page 0. In the safe-aim searches, level "0" and null fields
 * stand for no filter.
 */
package com.zaldara.esms.policy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zaldara.core.EJBFactory;
import com.zaldara.ejb.bean.common.Base;
import com.zaldara.ejb.bean.culture.DocumentType;
import com.zaldara.ejb.bean.docum.Document;
import com.zaldara.ejb.bean.docum.DocumentDir;
import com.zaldara.ejb.bean.policy.SafeAim;
import com.zaldara.esms.Contexts;
import com.zaldara.esms.commons.BaseApplication;
import com.zaldara.esms.culture.impl.test.TestAttachmentFile;
import com.zaldara.esms.docum.DocApplication;
import com.zaldara.esms.docum.DocDirApplication;

import java.util.Calendar;
import java.util.List;
import java.util.stream.Collectors;

import javax.sql.DataSource;

import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

public class PolicyTest {

	/**
	 * Serves both as a new directory and as a search example. A search with type id 0 still finds
	 * a type-4 directory by its name.
	 */
	private static DocumentDir dirSearch(String name, int type) {
		DocumentType documentType = new DocumentType();
		documentType.setId(type);
		DocumentDir dir = new DocumentDir();
		dir.setDir_name(name);
		dir.setDocumentType(documentType);
		return dir;
	}

	private static String dirNames(List<DocumentDir> dirs) {
		return dirs.stream().map(DocumentDir::getDir_name).collect(Collectors.joining(","));
	}

	/**
	 * Saves the document through attachmentDoc with a path that names no real file. Callers later
	 * read its id, so the call is expected to fill it in.
	 */
	private static Document doc(String name, DocumentDir dir) {
		Document doc = new Document();
		doc.setDoc_name(name);
		doc.setDoc_path("t10-no-such-file");
		doc.setDocumentDir(dir);
		Contexts.service(DocApplication.class).attachmentDoc(doc);
		return doc;
	}

	private static String docNames(List<Document> docs) {
		return docs.stream().map(Document::getDoc_name).collect(Collectors.joining(","));
	}

	/**
	 * Level_CD is the field the joiner reports, so each aim gets a distinct level to identify it
	 * by.
	 */
	private static SafeAim aim(String base, String year, String level) {
		SafeAim aim = new SafeAim();
		aim.setBase(base);
		aim.setAim_Year(year);
		aim.setLevel_CD(level);
		return aim;
	}

	private static String levels(List<SafeAim> aims) {
		return aims.stream().map(SafeAim::getLevel_CD).collect(Collectors.joining(","));
	}

	@Test
	public void directoriesAreAdministeredSearchedAndPaged() {
		FileAddApplication app = Contexts.service(FileAddApplication.class);
		DocumentDir one = app.createDocumentDir(dirSearch("t10 f1", 4));
		DocumentDir two = app.createDocumentDir(dirSearch("t10 f2", 4));
		// New directories come back with status "V" even though the example never set one.
		assertEquals("V", app.getDocumentDirById(one.getId()).getStatus());
		assertEquals("t10 f1", dirNames(app.searchDocumentDirs(dirSearch("t10 f1", 0))));
		// An empty or a null name does not filter, so both type-4 directories are counted. With
		// page size 1 that makes 2 pages.
		assertEquals(2, app.getCount(dirSearch("", 4)));
		assertEquals(2, app.getPageCount(1, dirSearch(null, 4)));
		// Page 2 of size 1 is the second directory; page 3 lies past the end and yields an empty
		// list, not an error.
		assertEquals("t10 f2", dirNames(app.getPageList(2, 1, dirSearch("", 4))));
		assertEquals("", dirNames(app.getPageList(3, 1, dirSearch("", 4))));
		assertTrue(app.getDocumentTypes().stream().anyMatch(t -> t.getId() == 4));

		DocumentDir edited = app.getDocumentDirById(two.getId());
		edited.setDir_name("t10 f3");
		app.update(edited);
		assertEquals("t10 f1,t10 f3", dirNames(app.getPageList(1, 10, dirSearch("", 4))));
		assertTrue(dirNames(app.getDocumentDirs()).contains("t10 f3"));
		// The non-numeric "t10" entry must not stop the two real ids from being deleted.
		app.deleteDocumentDirs(new String[] { "" + one.getId(), "t10", "" + two.getId() });
		assertEquals(0, app.getCount(dirSearch("", 4)));
		assertNull(app.getDocumentDirById(one.getId()));
	}

	@Test
	public void theDocumentsOfADirectoryArePagedFromPageZero() {
		AttachmentFileAppliaction app = Contexts.service(AttachmentFileAppliaction.class);
		DocumentDir dir = Contexts.service(DocDirApplication.class).createDir(dirSearch("t10 att", 1));
		Document first = doc("t10 one", dir);
		Document second = doc("t10 two", dir);
		Document third = doc("t10 three", dir);
		// This list starts at page 0 and runs in reverse order of creation: page 0 of size 2 is
		// three,two, page 1 is one, and page 2 is empty.
		assertEquals("t10 three,t10 two", docNames(app.searchAllAttachment(0, 2, dir.getId())));
		assertEquals("t10 one", docNames(app.searchAllAttachment(1, 2, dir.getId())));
		assertEquals("", docNames(app.searchAllAttachment(2, 2, dir.getId())));
		assertEquals(3, app.getCount(dir.getId()));
		assertEquals(2, app.getPageCount(2, dir.getId()));
		// Document ids go to deleteDocs joined by colons.
		Contexts.service(DocApplication.class).deleteDocs(first.getId() + ":" + second.getId() + ":" + third.getId());
		Contexts.service(DocDirApplication.class).deleteDirById(dir.getId());
	}

	@Test
	public void testAttachmentFilePrintsTheCountOfTheFirstPageOfDirectory1050() {
		// The data source bean comes through the same factory so the raw insert reaches the same
		// database as the services.
		JdbcTemplate jdbc = new JdbcTemplate((DataSource) new EJBFactory().getBeanDAO("dataSource"));
		// The row is inserted directly so the directory gets the fixed id 1050 that the main
		// reads.
		jdbc.update("insert into document_dir_t (id, dir_name, base) values (?, ?, ?)", 1050, "t10 main", "T10M");
		DocumentDir dir = Contexts.service(DocDirApplication.class).getDir(1050);
		Document one = doc("t10 main one", dir);
		Document two = doc("t10 main two", dir);
		// printedBy returns what the main wrote; trim drops the trailing line separator. With two
		// documents in the directory, the output must be "1".
		assertEquals("1", Contexts.printedBy(() -> TestAttachmentFile.main(new String[0])).trim());
		Contexts.service(DocApplication.class).deleteDocs(one.getId() + ":" + two.getId());
		Contexts.service(DocDirApplication.class).deleteDirById(1050);
	}

	@Test
	public void safeAimsAreSearchedByLevelBaseAndYearAndThisYearsAreListed() {
		SafeAimApplication app = Contexts.service(SafeAimApplication.class);
		// Taken from the calendar at run time, because some searches list only the current year's
		// aims.
		String thisYear = "" + Calendar.getInstance().get(Calendar.YEAR);
		SafeAim one = app.createSafeAim(aim("T10S", "2040", "1"));
		SafeAim two = app.createSafeAim(aim("T10S", "2040", "2"));
		SafeAim now = app.createSafeAim(aim("T10S", thisYear, "3"));
		// Base "CAN" feeds getMotherCoAim. Other CAN aims may exist, hence the "t10" filter
		// further down.
		SafeAim head = app.createSafeAim(aim("CAN", thisYear, "t10-c"));
		Base base = new Base();
		base.setBase("T10S");
		base.setBase_name("t10 base");
		// The base row lets getBaseNameById resolve "T10S" to its name.
		Contexts.service(BaseApplication.class).createBase(base);
		assertEquals("t10 base", app.getBaseNameById("T10S").getBase_name());

		SafeAim search = aim("T10S", "2040", "0");
		// Level "0" does not filter, so both aims for that year come back, as "2,1".
		assertEquals("2,1", levels(app.searchSafeAims(search)));
		assertEquals(2, app.getCount(search));
		assertEquals(2, app.getPageCount(1, search));
		assertEquals("1", levels(app.getPageList(2, 1, search)));
		// Page 9 of size 1 lies past the end and yields an empty list.
		assertEquals("", levels(app.getPageList(9, 1, search)));
		assertEquals(2, app.getSearchCount(search));
		assertEquals(2, app.getSearchPageCount(1, search));
		assertEquals("1", levels(app.searchAims(2, 1, search)));
		// A null example means no filter, so one 1000-row page equals the full count as long as
		// there are at most 1000 aims.
		assertEquals(app.getSearchCount(null), app.searchAims(1, 1000, null).size());
		assertEquals("2", levels(app.searchSafeAims(aim("T10S", "2040", "2"))));
		assertEquals("2,1", levels(app.searchBaseAims(aim("T10S", "2040", null))));
		// With a null year, safeAimSearch still returns only the current year's aim, level 3.
		assertEquals("3", levels(app.safeAimSearch(aim("T10S", null, null))));
		assertEquals("t10-c", levels(app.getMotherCoAim().stream().filter(a -> a.getLevel_CD().startsWith("t10")).collect(Collectors.toList())));
		// Base-level queries ignore year: all 3 T10S aims count, which gives 2 pages of size 2.
		assertEquals(3, app.getBaseCount(aim("T10S", null, null)));
		assertEquals(3, app.getBaseSafeAimSearch(aim("T10S", null, null)).size());
		assertEquals(2, app.getBasePageCount(2, aim("T10S", null, null)));
		assertEquals(2, app.getBasePageList(1, 2, aim("T10S", null, null)).size());
		// Year and level are ignored here too: page 2 of size 2 over the 3 T10S aims holds 1 row,
		// whereas a level-1 filter would leave that page empty.
		assertEquals(1, app.getBasePageList(2, 2, aim("T10S", "2040", "1")).size());

		SafeAim edited = app.getSafeAimById(one.getId());
		edited.setLevel_CD("4");
		app.update(edited);
		assertEquals("4,2", levels(app.searchBaseAims(aim("T10S", "2040", null))));
		assertTrue(app.getSafeAims().stream().anyMatch(a -> a.getId().equals(head.getId())));
		app.deleteSafeAims(new String[] { "" + one.getId(), "t10", "" + two.getId(), "" + now.getId() });
		app.deleteSafeAimById(head.getId());
		assertEquals(0, app.getBaseCount(aim("T10S", null, null)));
		assertNull(app.getSafeAim(head.getId()));
	}
}
