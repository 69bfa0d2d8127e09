/*
 * Declares the investigation-topic service. It covers create and update with uploaded files, a
 * send flag and depts and stuffs strings, delete and close by id, and lookup by id with an opr
 * string. It also offers a paged search by date range and deadline, replies, and attachment lookup
 * with row and page counts.
 */
package com.zaldara.esms.culture;

import com.zaldara.commons.ReplyWithAtt;
import com.zaldara.ejb.bean.common.Attache;
import com.zaldara.ejb.bean.culture.SafeInvestigationTopic;
import com.zaldara.ejb.bean.sys.Reply;

import java.io.File;
import java.util.Date;
import java.util.List;

public interface  SafeInvestigationTopicApplication{
	public String create(SafeInvestigationTopic sit, List<File> myFile,
			List<String> fileName, List<String> contentType,boolean send,String depts, String stuffs);
	/**
	 * Takes the create arguments plus an int array, delAttacheIds, of attachment ids.
	 */
	public String update(SafeInvestigationTopic sit,
			List<File> myFile, List<String> fileName, List<String> contentType,
			int[] delAttacheIds,boolean send,String depts, String stuffs);
	public void delete(Integer id);
	public void close(Integer id);
	public SafeInvestigationTopic getSafeInvestigationTopic(String opr, Integer id);
	/**
	 * Filters by a sample topic, a from/end date pair and a deadline.
	 */
	public List<SafeInvestigationTopic> getSafeInvestigationTopics(int curPage,
			int pageRows, SafeInvestigationTopic sis, Date dateFrom,
			Date dateEnd, Date deadline);
	public List<ReplyWithAtt> getReply(int id);
	public String createTopicReply(Reply reply, List<File> myFile,
			List<String> fileName, List<String> contentType);
	public List<Attache> getAttaches(int useId);
	public String delReply(int replyId);
	public Attache getAttacheById(int attacheId);
	public int getSitsRowCount();
	public int getSitsPageCount();
}
