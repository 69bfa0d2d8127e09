/*
 * Declares a service over safe documents, document types and investigation topics. It offers
 * lookups, insert, update, merge and delete, paged searches, attachment lookup and creation with
 * uploaded files. Most methods share their signatures with BBSSafeDocumentApplication. It has no
 * raw-query searches and no user-scoped getSafeDocuments. Instead it adds two getElectronicPublish
 * searches, one of which also takes a search key.
 */
package com.zaldara.esms.culture;

import com.zaldara.ejb.bean.common.Attache;
import com.zaldara.ejb.bean.culture.DocumentType;
import com.zaldara.ejb.bean.culture.SafeDocument;
import com.zaldara.ejb.bean.culture.SafeInvestigationTopic;
import com.zaldara.ejb.bean.sys.User;

import java.io.File;
import java.util.Date;
import java.util.List;

public interface ElectronicPublishApplication {
	public DocumentType getDocumentType(int id);
	public List<SafeDocument> getSafeDocList();
	public SafeDocument getSafeDocument(int docId);
	public void deleteSafeDoc(int docId);
	public SafeDocument getSigleSafeDoc(int docId);
	public void saveSafeDoc(SafeDocument safeDocument);
	public void eidtSaveSafeDoc(SafeDocument safeDocument);
	public void megeSafeDoc(SafeDocument safeDocument);
	public List<DocumentType> getDoucumentTypes();
	public List<SafeInvestigationTopic> getSafeInvestigationTopics();
	
	public List<SafeDocument> getSafeDocuments();
	public List<SafeDocument> getSafeDocuments(int curPage,
			int pageRows, SafeDocument safeDoc, Date opeDateFrom, Date opeDateEnd, int deptId,DocumentType docType);
	/**
	 * Takes the filter arguments of the second getSafeDocuments overload, preceded by the
	 * requesting user.
	 */
	public List<SafeDocument> getElectronicPublish(
			User user, int curPage, int pageRows, SafeDocument safeDoc,
			Date opeDateFrom, Date opeDateEnd, int deptId, DocumentType docType);
	public int getSitsRowCount();

	public int getSitsPageCount();
	public void delete(int docId);
	public void updateSafeDoc(SafeDocument safeDoc);
	public SafeDocument getSafeDocument(String opr, Integer id);
	public List<Attache> getAttaches(int useId);
	/**
	 * Uploads arrive as three separate lists: the files, their names and their content types.
	 */
	public String create(SafeDocument sd, DocumentType dt,
			SafeInvestigationTopic sit, List<File> myFile,
			List<String> fileName, List<String> contentType);
	/**
	 * Same arguments as the first getElectronicPublish, with an extra searchKey in front.
	 */
	public List<SafeDocument> getElectronicPublish(String searchKey, User user,
			int curPage, int pageRows, SafeDocument safeDoc, Date opeDateFrom,
			Date opeDateEnd, int deptId, DocumentType docType);

}
