package com.zaldara.esms.docum.bean;

import com.zaldara.commons.UploadFile;

import java.io.File;
import java.util.Collections;

/**
 * One uploaded document file: the single-file form of UploadFile, which checks it and copies it to
 * the upload folder.
 */
public class DocUploadFile {

	private UploadFile uploadFile;

	public DocUploadFile(File myFile, String fileName) {
		uploadFile = new UploadFile(Collections.singletonList(myFile), Collections.singletonList(fileName), null);
	}

	/** "success", or the error text of a file that is too large or of a forbidden type. */
	public String upload() {
		return uploadFile.upload();
	}

	public String getRealPathName() {
		return uploadFile.getRealPathName().get(0);
	}

	public String getFileSize() {
		return uploadFile.getFileSize().get(0);
	}
}
