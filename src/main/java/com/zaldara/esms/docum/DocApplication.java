/*
 * Declares the document service used with uploaded files: create and update take a java.io.File
 * with its name and report an error string, deletes work by one id or a list, and paged listings
 * each come with a row count taking the same filter, so callers can compute page totals.
 */
package com.zaldara.esms.docum;

import com.zaldara.ejb.bean.docum.Document;
import com.zaldara.ejb.bean.docum.DocumentDir;
import com.zaldara.ejb.bean.sys.User;

import java.io.File;
import java.util.Date;
import java.util.List;

public interface DocApplication {

	public String createDoc(Document doc, File myFile, String fileName);

	public List<Document> getDocs(int curPage, int pageRows, Document doc,Date oper_date_end);

	public Document getDoc(Integer id);

	public void deleteDocById(Integer id);

	/**
	 * In DocApplicationImpl the ids are separated by colons.
	 */
	public void deleteDocs(String ids);

	/**
	 * oldFile is the id of the document whose stored file is replaced when myFile is given.
	 */
	public String update(Document doc,File myFile,String fileName,int oldFile);
	
	public int getDocsRowCount(Document doc,Date oper_date_end);
	
	public DocumentDir getDir(Integer id);
	
	public List<Document> getDocs(User user,int dirId,int curPage, int pageRows,Document doc,Date oper_date_end);
	public List<Document> getDocs(User user, int curPage,int pageRows,Document doc,Date oper_date_end);
	public int getDocsRowCount(User user,int dirId,Document doc,Date oper_date_end);
	public int getDocsRowCount(User user,Document doc,Date oper_date_end);
	
	public void attachmentDoc(Document attach);
	public List<Document> getRegulationDocs(User user,int dirId,int curPage,int pageRows,Document doc,Date oper_date_end);
	public List<Document> getRegulationDocs(User user,int curPage,int pageRows,Document doc,Date oper_date_end);
	public int getRegulationDocsRowCount(User user,int dirId,Document doc,Date oper_date_end);
	public int getRegulationDocsRowCount(User user, Document doc,Date oper_date_end);
	
}
