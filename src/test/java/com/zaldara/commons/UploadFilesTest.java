/*
 * Exercises the upload helpers against stored attachment rows. UploadFiles.fileUpload copies each
 * temp file under the name at the same position in the name list and stores no row when a name's
 * type is refused. deleteAttach then removes both the rows and the copies. UploadFile is checked
 * on its own for the paths of its copies, and a name with no dot is shown to be accepted.
 */
package com.zaldara.commons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zaldara.core.EJBFactory;
import com.zaldara.ejb.bean.common.Attache;
import com.zaldara.ejb.common.AttacheDAO;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class UploadFilesTest {

	@Test
	public void filesAreStoredWithTheirRecordsAndDeletedWithThem() throws Exception {
		List<File> files = new ArrayList<File>();
		for (String text : new String[] { "first", "second" }) {
			File file = File.createTempFile("up4", ".txt");
			file.deleteOnExit();
			Files.write(file.toPath(), text.getBytes("UTF-8"));
			files.add(file);
		}
		UploadFiles upload = new UploadFiles();
		// two.exe is refused and the answer names it; the later count of two rows shows that this
		// call stored neither file.
		assertTrue(upload.fileUpload(4004, "4", "u4", files, Arrays.asList("one.txt", "two.exe"), null)
				.contains("two.exe"));
		assertEquals("success", upload.fileUpload(4004, "4", "u4", files, Arrays.asList("one.txt", "two.txt"), null));

		AttacheDAO dao = (AttacheDAO) new EJBFactory().getBeanDAO("AttacheDAO");
		// Rows are found by the use_id and use_type passed to fileUpload, in id order, so index 0
		// holds the first file and index 1 the second.
		List<Attache> attaches = dao.getListBySearch("where o.use_id = 4004 and o.use_type = '4' order by o.id");
		assertEquals(2, attaches.size());
		assertEquals("two.txt", attaches.get(1).getDoc_name());
		assertEquals("second", new String(Files.readAllBytes(new File(attaches.get(1).getDoc_path()).toPath()), "UTF-8"));
		assertEquals("first", new String(Files.readAllBytes(new File(attaches.get(0).getDoc_path()).toPath()), "UTF-8"));
		// The size is the byte count divided by 1024 twice with "M" appended: "first" has 5 bytes,
		// and 5 / 1048576 = 4.76837158203125E-6, so the text is "4.76837158203125E-6M".
		assertEquals(5 / 1024.0 / 1024 + "M", attaches.get(0).getDoc_size());

		assertEquals("success", upload.deleteAttach(new int[] { attaches.get(0).getId(), attaches.get(1).getId() }));
		assertEquals(0, dao.getListBySearch("where o.use_id = 4004").size());
		assertFalse(new File(attaches.get(0).getDoc_path()).exists());
		assertFalse(new File(attaches.get(1).getDoc_path()).exists());
	}

	@Test
	public void uploadFileCopiesAllowedFilesAndRefusesTheOthers() throws Exception {
		File file = File.createTempFile("up4", ".doc");
		file.deleteOnExit();
		Files.write(file.toPath(), "text".getBytes("UTF-8"));
		List<File> files = Arrays.asList(file, file);
		// With ".pdf;" given, b.pdf is refused and its name comes back in the answer.
		assertTrue(new UploadFile(files, Arrays.asList("a.doc", "b.pdf"), 5, ".pdf;").upload().contains("b.pdf"));
		UploadFile upload = new UploadFile(files, Arrays.asList("a.doc", "b.pdf"), null);
		assertEquals("success", upload.upload());
		for (String path : upload.getRealPathName()) {
			File copy = new File(path);
			assertEquals("text", new String(Files.readAllBytes(copy.toPath()), "UTF-8"));
			assertTrue(copy.delete());
		}
		// The list still holds two paths after the copies are deleted: there is one copy per list
		// entry even though both entries are the same file, and deleting the files does not shrink
		// the list.
		assertEquals(2, upload.getRealPathName().size());
	}

	@Test
	public void aNameWithoutADotIsStored() throws Exception {
		File file = File.createTempFile("up4", ".txt");
		file.deleteOnExit();
		Files.write(file.toPath(), "notes".getBytes("UTF-8"));
		UploadFiles upload = new UploadFiles();
		assertEquals("success", upload.fileUpload(4005, "4", "u4", Arrays.asList(file), Arrays.asList("README"), null));
		Attache attache = ((AttacheDAO) new EJBFactory().getBeanDAO("AttacheDAO")).getListBySearch("where o.use_id = 4005").get(0);
		assertEquals("README", attache.getDoc_name());
		assertEquals("notes", new String(Files.readAllBytes(new File(attache.getDoc_path()).toPath()), "UTF-8"));
		assertEquals("success", upload.deleteAttach(new int[] { attache.getId() }));
	}
}
