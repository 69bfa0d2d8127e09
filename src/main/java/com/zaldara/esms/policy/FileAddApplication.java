/*
 * Declares create, read, update and delete for document directories, a list of document types, and
 * filtered search with page-based listing plus row and page counts for one filter object.
 */
package com.zaldara.esms.policy;

import com.zaldara.ejb.bean.culture.DocumentType;
import com.zaldara.ejb.bean.docum.DocumentDir;

import java.util.List;

public interface FileAddApplication {
	DocumentDir createDocumentDir(DocumentDir entity);
	List<DocumentDir> getDocumentDirs();
	List<DocumentType> getDocumentTypes();
	DocumentDir getDocumentDirById(Integer id);
	void deleteDocumentDirById(Integer id);
	void deleteDocumentDirs(String[] ids);
	void update(DocumentDir documentDir);
	public List<DocumentDir> searchDocumentDirs(DocumentDir vo);
	public List<DocumentDir> getPageList(int showPage, int pageRows, DocumentDir vo);
	int getCount(DocumentDir documentdir);
	int getPageCount(int pageRows, DocumentDir documentdir);
}
