/*
 * Declares the document directory service: create, read, update and delete of directories, lookups
 * of document types and bases, and directory searches scoped to a user's airport base.
 */
package com.zaldara.esms.docum;

import com.zaldara.ejb.bean.common.Base;
import com.zaldara.ejb.bean.culture.DocumentType;
import com.zaldara.ejb.bean.docum.DocumentDir;
import com.zaldara.ejb.bean.sys.User;

import java.util.List;

public interface DocDirApplication {

	public DocumentDir createDir(DocumentDir dir);

	public List<DocumentDir> getDirs();

	public DocumentDir getDir(Integer id);

	public void deleteDirById(Integer id);

	public void update(DocumentDir dir);

	public void insert(DocumentDir dir);

	public List<DocumentType> getDocTypes();
	
	public DocumentType getDocumentTypeById(int id);
	
	public List<Base> getBases();
	
	/**
	 * get all dirs by search
	 * 
	 * @param user
	 * @return
	 */
	public List<DocumentDir> getDirsBySearch(User user);
	
	/**
	 * get all dirs by document filter
	 * 
	 * @param user
	 * @return
	 */
	public List<DocumentDir> getDirsByDocument(User user);
	
	/**
	 * In DocDirApplicationImpl this uses the same type filter as getDirsByDocument but orders by
	 * id, not name.
	 */
	public List<DocumentDir> getAllDirsBySearch(User user);
}
