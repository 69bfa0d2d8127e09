/*
 * Integration tests for the document and directory services returned by Contexts, using fixtures
 * named with a "t10" prefix that each test deletes at its end. The helpers save directories
 * through createDir, build unsaved documents, make users whose department carries an airport code,
 * and write temp files. Joining result names into one string lets a single assertion check both
 * the membership and the order of a list. Cleanup runs only after every assertion passes, so a
 * failure leaves the fixtures stored.
 */
package com.zaldara.esms.docum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zaldara.ejb.bean.common.Base;
import com.zaldara.ejb.bean.culture.DocumentType;
import com.zaldara.ejb.bean.docum.Document;
import com.zaldara.ejb.bean.docum.DocumentDir;
import com.zaldara.ejb.bean.sys.Dept;
import com.zaldara.ejb.bean.sys.User;
import com.zaldara.esms.Contexts;
import com.zaldara.esms.commons.BaseApplication;

import java.io.File;
import java.nio.file.Files;
import java.sql.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

public class DocumTest {

	/**
	 * Saves a top-level directory (parent id 0) whose type carries only an id, and returns what
	 * createDir gives back, whose id the tests use afterwards.
	 */
	private static DocumentDir dir(String name, String base, int type) {
		DocumentType documentType = new DocumentType();
		documentType.setId(type);
		DocumentDir dir = new DocumentDir();
		dir.setDir_name(name);
		dir.setBase(base);
		dir.setDocumentType(documentType);
		dir.setParent_dir_id(0);
		return Contexts.service(DocDirApplication.class).createDir(dir);
	}

	/**
	 * Nothing is saved here; with a null directory the result serves as a search template of name
	 * prefix and start date.
	 */
	private static Document doc(String name, DocumentDir dir, String date) {
		Document doc = new Document();
		doc.setDoc_name(name);
		doc.setDocumentDir(dir);
		doc.setOperator("t10op");
		doc.setOper_date(Date.valueOf(date));
		return doc;
	}

	/** A user of the airport; the lists read only the airport of the user's department. */
	private static User user(String airport) {
		Dept dept = new Dept();
		dept.setAirport(airport);
		User user = new User();
		user.setDept(dept);
		return user;
	}

	/**
	 * The text is written as UTF-8 so that the bytes read back in the first test compare equal to
	 * the string.
	 */
	private static File file(String text) throws Exception {
		File file = File.createTempFile("t10-", ".txt");
		file.deleteOnExit();
		Files.write(file.toPath(), text.getBytes("UTF-8"));
		return file;
	}

	private static String names(List<Document> docs) {
		return docs.stream().map(Document::getDoc_name).collect(Collectors.joining(","));
	}

	private static String dirNames(List<DocumentDir> dirs) {
		return dirs.stream().map(DocumentDir::getDir_name).collect(Collectors.joining(","));
	}

	@Test
	public void documentsOfTwoAirportsAreUploadedListedUpdatedWithoutAFileAndDeletedWithTheirFiles() throws Exception {
		DocApplication app = Contexts.service(DocApplication.class);
		DocumentDir rules = dir("t10 rules", "T10A", 5);
		DocumentDir notes = dir("t10 notes", "T10B", 1);
		Document a = doc("t10 doc a", rules, "2040-01-05");
		Document b = doc("t10 doc b", notes, "2040-01-06");
		// An ".exe" upload returns a message naming the file instead of "success", and the count
		// of 2 below shows that doc x is not listed.
		assertTrue(app.createDoc(doc("t10 doc x", notes, "2040-01-07"), file("x"), "t10-x.exe").contains("t10-x.exe"));
		assertEquals("success", app.createDoc(a, file("a"), "t10-a.txt"));
		assertEquals("success", app.createDoc(b, file("b"), "t10-b.doc"));
		// After upload, createDoc has set doc_path on a to a stored copy of the temp file's
		// content.
		assertEquals("a", new String(Files.readAllBytes(new File(a.getDoc_path()).toPath()), "UTF-8"));

		Document search = doc("t10 doc", null, "2040-01-01");
		Date end = Date.valueOf("2040-12-31");
		// Both documents fall between 2040-01-01 and 2040-12-31; b (01-06) comes before a (01-05),
		// so the list is newest first.
		assertEquals("t10 doc b,t10 doc a", names(app.getDocs(1, 10, search, end)));
		assertEquals(2, app.getDocsRowCount(search, end));
		// The airport filter keeps only documents whose directory base matches the user's airport,
		// so a T10A user sees just a.
		assertEquals("t10 doc a", names(app.getDocs(user("T10A"), 1, 10, search, end)));
		assertEquals(1, app.getDocsRowCount(user("T10B"), search, end));
		assertEquals("t10 doc b", names(app.getDocs(user("T10B"), notes.getId(), 1, 10, search, end)));
		assertEquals(0, app.getDocsRowCount(user("T10A"), notes.getId(), search, end));
		// The rules directory has type 5; the T10B count of 0 shows the notes directory (type 1)
		// yields no regulation documents.
		assertEquals("t10 doc a", names(app.getRegulationDocs(user("T10A"), rules.getId(), 1, 10, search, end)));
		assertEquals(1, app.getRegulationDocsRowCount(user("T10A"), rules.getId(), search, end));
		assertEquals(0, app.getRegulationDocsRowCount(user("T10B"), search, end));
		assertEquals("t10 rules", app.getDir(rules.getId()).getDir_name());

		Document edited = app.getDoc(a.getId());
		edited.setDoc_desc("t10 edited");
		// With a null file and name, the update keeps the stored path, as the next two checks
		// confirm.
		assertEquals("success", app.update(edited, null, null, a.getId()));
		assertEquals("t10 edited", app.getDoc(a.getId()).getDoc_desc());
		assertEquals(a.getDoc_path(), app.getDoc(a.getId()).getDoc_path());

		Document linked = doc("t10 doc c", notes, "2040-01-08");
		// attachmentDoc stores a record whose path has no file, which raises the T10B count to 2.
		linked.setDoc_path("t10-no-such-file");
		app.attachmentDoc(linked);
		assertEquals(2, app.getDocsRowCount(user("T10B"), search, end));
		app.deleteDocById(a.getId());
		assertNull(app.getDoc(a.getId()));
		assertFalse(new File(a.getDoc_path()).exists());
		// Several ids are passed as one colon-separated string.
		app.deleteDocs(b.getId() + ":" + linked.getId());
		assertEquals(0, app.getDocsRowCount(search, end));
		assertFalse(new File(b.getDoc_path()).exists());
		Contexts.service(DocDirApplication.class).deleteDirById(rules.getId());
		Contexts.service(DocDirApplication.class).deleteDirById(notes.getId());
	}

	@Test
	public void directoriesAreListedByAirportAndTypeUpdatedAndDeleted() {
		DocDirApplication app = Contexts.service(DocDirApplication.class);
		DocumentDir z = dir("t10 z", "T10C", 1);
		DocumentDir y = dir("t10 y", "T10C", 5);
		DocumentDir x = new DocumentDir();
		x.setDir_name("t10 x");
		x.setBase("T10C");
		// Type 2 is read from the service and x is saved with insert, not createDir.
		x.setDocumentType(app.getDocumentTypeById(2));
		app.insert(x);
		// Types 1 and 2 appear here in name order, while type 5 appears only in the next two
		// lists.
		assertEquals("t10 x,t10 z", dirNames(app.getDirsBySearch(user("T10C"))));
		assertEquals("t10 y", dirNames(app.getDirsByDocument(user("T10C"))));
		assertEquals("t10 y", dirNames(app.getAllDirsBySearch(user("T10C"))));
		assertTrue(app.getDocTypes().stream().map(DocumentType::getId).collect(Collectors.toList()).containsAll(List.of(1, 2, 4, 5)));

		z.setDir_name("t10 w");
		app.update(z);
		assertEquals("t10 w", app.getDir(z.getId()).getDir_name());
		assertEquals("t10 w,t10 x", dirNames(app.getDirsBySearch(user("T10C"))));
		assertTrue(dirNames(app.getDirs()).contains("t10 y"));
		Base base = new Base();
		base.setBase("T10C");
		// The T10C base is created so that getBases can list it.
		Contexts.service(BaseApplication.class).createBase(base);
		assertTrue(app.getBases().stream().anyMatch(b -> "T10C".equals(b.getBase())));

		// x twice: a directory that is gone is skipped
		for (DocumentDir dir : List.of(x, y, z, x)) {
			app.deleteDirById(dir.getId());
		}
		assertNull(app.getDir(z.getId()));
		// Both lists are empty, so their joined names are "".
		assertEquals("", dirNames(app.getDirsBySearch(user("T10C"))) + dirNames(app.getAllDirsBySearch(user("T10C"))));
	}
}
