/*
 * Declares the safe-document service that also handles replies and attachments. It covers create
 * and update with uploaded files, delete and close by id, inserts and lookups, paged searches,
 * topic replies, and adding, listing and deleting attachments. It has two update methods. One
 * takes upload lists plus an array of attachment ids and returns a String. The other takes a
 * SafeDocument and returns one.
 */
package com.zaldara.esms.culture;

import com.zaldara.commons.ReplyWithAtt;
import com.zaldara.ejb.bean.common.Attache;
import com.zaldara.ejb.bean.culture.DocumentType;
import com.zaldara.ejb.bean.culture.SafeDocument;
import com.zaldara.ejb.bean.culture.SafeInvestigationTopic;
import com.zaldara.ejb.bean.sys.Reply;
import com.zaldara.ejb.bean.sys.User;

import java.io.File;
import java.util.Date;
import java.util.List;

public interface SafeDocumentApplication {
	public String create(SafeDocument sd, DocumentType dt,
			SafeInvestigationTopic sit, List<File> myFile,
			List<String> fileName, List<String> contentType);
	/**
	 * Takes the create arguments plus an int array, delAttacheIds, of attachment ids.
	 */
	public String update(SafeDocument sd, DocumentType dt,
			SafeInvestigationTopic sit, List<File> myFile,
			List<String> fileName, List<String> contentType,
			int[] delAttacheIds);
	public void delete(Integer id);
	public void close(Integer id);
	public SafeDocument insertSafeDocument(SafeDocument safeDocument);
	public SafeDocument getSafeDocument(String opr, Integer id);
	public List<SafeDocument> getSafeDocuments(int curPage,
			int pageRows, SafeDocument safeDoc, Date opeDateFrom, Date opeDateEnd, int deptId,DocumentType docType);
	/**
	 * The getReply declaration shares this line's end; it returns ReplyWithAtt items for an int
	 * id.
	 */
	public List<SafeDocument> getSafeDocuments(
			User user, int curPage, int pageRows, SafeDocument safeDoc,
			Date opeDateFrom, Date opeDateEnd, int deptId, DocumentType docType);	public List<ReplyWithAtt> getReply(int id);
	/**
	 * Takes a Reply with the same three upload lists that create uses.
	 */
	public String createTopicReply(Reply reply, List<File> myFile,
			List<String> fileName, List<String> contentType);
	public String createAttache(Attache attache);
	public String deleteAttache(int attacheId);
	public List<Attache> getAttaches(int useId);
	public String delReply(int replyId);
	public Attache getAttacheById(int attacheId);
	public int getSitsRowCount();
	public int getSitsPageCount();
	public List<DocumentType> getDocumentTypes();
	public List<SafeInvestigationTopic> getSafeInvestigationTopics();
	public SafeDocument update(SafeDocument sdTmp);
	public SafeDocument getSigleSafeDoc(int i);
}
