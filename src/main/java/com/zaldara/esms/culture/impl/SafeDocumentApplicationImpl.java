/*
 * Manages safety documents: it creates, updates, closes and deletes them with their attachment
 * records, lists them page by page with filters, and gathers topic replies with their attachments
 * and authors. The methods that take files run UploadFile first and return its message unless it
 * is "success", so nothing is stored after a failed upload. After an upload succeeds they write
 * one Attache per file, linked by use_id and use type "9". List queries are built as text by
 * genSearch and paged in memory, and the row and page counts stay in fields for the later getters.
 */
package com.zaldara.esms.culture.impl;

import com.zaldara.commons.ReplyWithAtt;
import com.zaldara.commons.UploadFile;
import com.zaldara.core.EJBFactory;
import com.zaldara.ejb.bean.common.Attache;
import com.zaldara.ejb.bean.culture.DocumentType;
import com.zaldara.ejb.bean.culture.SafeDocument;
import com.zaldara.ejb.bean.culture.SafeInvestigationTopic;
import com.zaldara.ejb.bean.sys.Dept;
import com.zaldara.ejb.bean.sys.Reply;
import com.zaldara.ejb.bean.sys.User;
import com.zaldara.ejb.common.AttacheDAO;
import com.zaldara.ejb.culture.DocumentTypeDAO;
import com.zaldara.ejb.culture.SafeDocumentDAO;
import com.zaldara.ejb.culture.SafeInvestigationTopicDAO;
import com.zaldara.ejb.sys.DeptDAO;
import com.zaldara.ejb.sys.ReplyDAO;
import com.zaldara.ejb.sys.UserDAO;
import com.zaldara.esms.culture.SafeDocumentApplication;
import com.zaldara.esms.util.DateUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

@SuppressWarnings("unchecked")
@Service
@Scope("prototype")
public class SafeDocumentApplicationImpl implements SafeDocumentApplication {
	/**
	 * DAOs are looked up by name once, when the instance is built, and every method of this
	 * instance shares them.
	 */
	protected EJBFactory ejbfactory = new EJBFactory();
	SafeDocumentDAO dao = (SafeDocumentDAO) ejbfactory.getBeanDAO("SafeDocumentDAO");
	DocumentTypeDAO daoDType = (DocumentTypeDAO) ejbfactory.getBeanDAO("DocumentTypeDAO");
	SafeInvestigationTopicDAO daoSit = (SafeInvestigationTopicDAO) ejbfactory.getBeanDAO("SafeInvestigationTopicDAO");
	AttacheDAO daoAttache = (AttacheDAO) ejbfactory.getBeanDAO("AttacheDAO");
	ReplyDAO daoReply = (ReplyDAO) ejbfactory.getBeanDAO("ReplyDAO");
	UserDAO daoUser = (UserDAO) ejbfactory.getBeanDAO("UserDAO");
	DeptDAO daoDept = (DeptDAO) ejbfactory.getBeanDAO("DeptDAO");

	/**
	 * These fields keep the results of the latest call that set them, and the next such call
	 * overwrites them.
	 */
	List<SafeDocument> sds = null;
	List<DocumentType> dts = null;
	List<SafeInvestigationTopic> sits = null;
	List<SafeDocument> pageSds = null;
	List<Reply> replys = null;
	List<Attache> attaches = null;
	List<ReplyWithAtt> replyWithAtts = null;
	List<User> users = null;
	List<Dept> depts = null;

	Attache attache = null;
	ReplyWithAtt replyWithAtt = null;
	Reply reply = null;
	User user = null;
	Dept dept = null;

	DocumentType dtTmp = null;
	SafeInvestigationTopic sitTmp = null;

	UploadFile uploadFile = null;

	String errMessage = "";

	/**
	 * Both counts are set only by getSafeDocuments: the row count is the number of matches before
	 * paging, and the page count is that number divided by pageRows, rounded up.
	 */
	private int sitsRowCount;
	private int sitsPageCount;

	@Override
	public void close(Integer id) {
		// Status "C" drops the document from the default lists, because genSearch excludes 'C'
		// unless the caller asks for a status.
		SafeDocument sd = dao.getSafeDocumentByID(id);
		sd.setStatus("C");
		dao.updateSafeDocument(sd);
	}

	@Override
	public String create(SafeDocument sd, DocumentType dt,
			SafeInvestigationTopic sit, List<File> myFile,
			List<String> fileName, List<String> contentType) {
		uploadFile = new UploadFile(myFile, fileName, contentType);
		errMessage = uploadFile.upload();
		if (!errMessage.equals("success")) {
			return errMessage;
		}

		// The type and topic are reloaded by id, so the document refers to the stored rows and not
		// to the request objects.
		dtTmp = daoDType.getDocumentTypeByID(dt.getId());
		sitTmp = daoSit.getSafeInvestigationTopicByID(sit.getId());

		sd.setDocumentType(dtTmp);

		// 日期
		sd.setOpedate(DateUtils.convertToSqlDate(sd.getOpedate()));

		sd.setSafeInvestigationTopic(sitTmp);
		// The attachments below read sd.getId() after this insert, so the insert has to come
		// first.
		dao.insertSafeDocument(sd);

		if (fileName != null) {
			// The loop runs over myFile but is guarded by fileName. Index i pairs each name with
			// the uploaded path and size at the same position.
			for (int i = 0; i < myFile.size(); i++) {
				attache = new Attache();
				attache.setUse_id(sd.getId());
				attache.setDoc_name(fileName.get(i));
				attache.setDoc_path(uploadFile.getRealPathName().get(i));
				attache.setDoc_size(uploadFile.getFileSize().get(i));
				attache.setOper_date(sd.getOpedate());
				attache.setOperator(sd.getOperator());
				attache.setUse_type("9");
				daoAttache.insertAttache(attache);
			}
		}

		return "CSASafeList";
	}

	@Override
	public String createAttache(Attache attach) {
		daoAttache.insertAttache(attach);
		return null;
	}

	@Override
	public String createTopicReply(Reply reply, List<File> myFile,
			List<String> fileName, List<String> contentType) {
		uploadFile = new UploadFile(myFile, fileName, contentType);
		errMessage = uploadFile.upload();
		if (!errMessage.equals("success")) {
			return errMessage;
		}
		// The reply returned by the DAO replaces the parameter, and its id becomes each
		// attachment's use_id.
		reply = daoReply.insertReturnReply(reply);

		if (fileName != null) {
			for (int i = 0; i < myFile.size(); i++) {
				attache = new Attache();
				attache.setUse_id(reply.getId());
				attache.setDoc_name(fileName.get(i));
				attache.setDoc_path(uploadFile.getRealPathName().get(i));
				attache.setDoc_size(uploadFile.getFileSize().get(i));
				// Reply attachments take their date and operator from the reply's opeDate and
				// staff number.
				attache.setOper_date(reply.getOpeDate());
				attache.setOperator(reply.getStaffnum());
				attache.setUse_type("9");
				daoAttache.insertAttache(attache);
			}
		}
		return "success";
	}

	@Override
	public String delReply(int replyId) {
		daoReply.deleteReply(replyId);
		return null;
	}

	@Override
	public void delete(Integer id) {
		// Attachments are matched only by use_id, with no use_type check, and each match is
		// deleted one by one.
		dao.deleteSafeDocument(id);
		attaches = daoAttache.getListBySearch("where o.use_id = " + id);
		for (int i = 0; i < attaches.size(); i++) {
			daoAttache.deleteAttache(attaches.get(i).getId());
		}
	}

	@Override
	public String deleteAttache(int attachId) {
		daoAttache.deleteAttache(attachId);
		return null;
	}

	@Override
	public Attache getAttacheById(int id) {
		return daoAttache.getAttacheByID(id);
	}

	@Override
	public List<Attache> getAttaches(int useId) {
		// The attachments of a document or a reply are found by its id in use_id.
		String strSearch = "where o.use_id = " + useId;
		return daoAttache.getListBySearch(strSearch);
	}

	@Override
	public List<ReplyWithAtt> getReply(int topicId) {
		// The topic's replies are listed newest first.
		String strSearch = "where o.suggestid = " + topicId + " order by o.opeDate desc";
		String replyHtml = "";
		replys = daoReply.getListBySearch(strSearch);
		// When the DAO returns null, the replyWithAtts field is returned as an earlier call left
		// it, or null on a new instance.
		if (replys != null) {
			replyWithAtts = new ArrayList<ReplyWithAtt>();
			for (int i = 0; i < replys.size(); i++) {
				// replycontent
				replyHtml = escapeHtml(replys.get(i).getReply());
				replyHtml = replyHtml.replaceAll(" ", "&nbsp;");
				replyHtml = replyHtml.replace("\n", "<br/>");
				replys.get(i).setReply(replyHtml);

				strSearch = "where o.use_id = " + replys.get(i).getId();
				attaches = daoAttache.getListBySearch(strSearch);
				// The author is looked up by the reply's staff number and bundled with the reply
				// and its attachments.
				user = daoUser.getPersonByStuffnum(replys.get(i).getStaffnum());
				replyWithAtt = new ReplyWithAtt(replys.get(i), attaches, user);
				replyWithAtts.add(replyWithAtt);
			}
		}
		return replyWithAtts;
	}

	@Override
	public SafeDocument getSafeDocument(String opr, Integer id) {
		SafeDocument sdTmp = null;
		// "html" gives a description ready for display, "nor" gives the stored text, and any other
		// opr returns null.
		if (opr.equals("html")) {
			sdTmp = dao.getSafeDocumentByID(id);
			sdTmp.setDescription(escapeHtml(sdTmp.getDescription()).replaceAll(" ", "&nbsp;"));
			sdTmp.setDescription(sdTmp.getDescription().replaceAll("\n", "<br/>"));
		}
		if (opr.equals("nor")) {
			sdTmp = dao.getSafeDocumentByID(id);
		}
		return sdTmp;
	}

	@Override
	public List<SafeDocument> getSafeDocuments(int curPage, int pageRows,SafeDocument sd, Date opeDateFrom, Date opeDateEnd, int deptId, DocumentType dt) {
		// The department id is bound as ?1 only when sd is non-null and deptId is nonzero. Only
		// then does genSearch add the ?1 clause.
		sds = dao.getListBySearch(genSearch(sd, opeDateFrom, opeDateEnd, deptId, dt), sd == null || deptId == 0 ? new Object[0] : new Object[] { deptId });
		if (sds != null) {
			this.sitsRowCount= sds.size();
			// Example: 23 rows with pageRows 10 give ceil(2.3) = 3 pages.
			this.sitsPageCount =  (int)Math.ceil((double)sitsRowCount/pageRows);
			// Pages start at zero. A negative curPage, or a list no longer than one page, returns
			// the whole list.
			if ((sds.size() > pageRows) && (curPage > -1)) {
				// Math.min keeps the start inside the list. With 23 rows, curPage 5 gives start
				// 23, and subList(23, 23) is empty. With curPage 2 the range is 20 to 23.
				int startIndex = Math.min(curPage * pageRows, sds.size());
				int endIndex = (curPage + 1) * pageRows;
				if (endIndex > sds.size()) {
					sds = sds.subList(startIndex, sds.size());
				} else {
					sds = sds.subList(startIndex, endIndex);
				}
			}
		}
		return sds;
	}
	@Override
	public List<SafeDocument> getSafeDocuments(User user, int curPage, int pageRows,SafeDocument sd, Date opeDateFrom, Date opeDateEnd, int deptId, DocumentType dt) {
		// This works like the overload above, except that the query is limited to documents whose
		// author is the user's staff number.
		sds = dao.getListBySearch(genSearch(user,sd, opeDateFrom, opeDateEnd, deptId, dt), sd == null || deptId == 0 ? new Object[0] : new Object[] { deptId });
		if (sds != null) {
			this.sitsRowCount= sds.size();
			this.sitsPageCount =  (int)Math.ceil((double)sitsRowCount/pageRows);
			if ((sds.size() > pageRows) && (curPage > -1)) {
				int startIndex = Math.min(curPage * pageRows, sds.size());
				int endIndex = (curPage + 1) * pageRows;
				if (endIndex > sds.size()) {
					sds = sds.subList(startIndex, sds.size());
				} else {
					sds = sds.subList(startIndex, endIndex);
				}
			}
		}
		return sds;
	}

	@Override
	public int getSitsPageCount(){
		return this.sitsPageCount;
	}
	
	@Override
	public SafeDocument update(SafeDocument safeDocument) {
		// Both this update and insertSafeDocument merge, so each one inserts or updates depending
		// on the entity's state.
		return dao.mergeSafeDocument(safeDocument);
	}

	@Override
	public int getSitsRowCount(){
		return this.sitsRowCount;
	}
	@Override
	public SafeDocument insertSafeDocument(SafeDocument safedocument) {
		return dao.mergeSafeDocument(safedocument);
	}

	@Override
	public String update(SafeDocument sd, DocumentType dt,SafeInvestigationTopic sit, List<File> myFile, List<String> fileName,List<String> contentType, int[] delFiles) {
		// The order is: upload, then delete the listed attachment ids, then add the new
		// attachments, then reload the type and topic and merge.
		uploadFile = new UploadFile(myFile, fileName, contentType);
		errMessage = uploadFile.upload();
		if (!errMessage.equals("success")) {
			return errMessage;
		}
		if (delFiles != null) {
			for (int i = 0; i < delFiles.length; i++) {
				daoAttache.deleteAttache(delFiles[i]);
			}
		}
		// 处理文件关联
		if (fileName != null) {
			for (int i = 0; i < myFile.size(); i++) {
				attache = new Attache();
				attache.setUse_id(sd.getId());
				attache.setDoc_name(fileName.get(i));
				attache.setDoc_path(uploadFile.getRealPathName().get(i));
				attache.setDoc_size(uploadFile.getFileSize().get(i));
				// The attachment date is read before sd's opedate is converted further down.
				attache.setOper_date(sd.getOpedate());
				attache.setOperator(sd.getOperator());
				attache.setUse_type("9");
				daoAttache.insertAttache(attache);
			}
		}
		dtTmp = daoDType.getDocumentTypeByID(dt.getId());
		sitTmp = daoSit.getSafeInvestigationTopicByID(sit.getId());
		sd.setDocumentType(dtTmp);
		sd.setOpedate(DateUtils.convertToSqlDate(sd.getOpedate()));
		sd.setSafeInvestigationTopic(sitTmp);
		dao.mergeSafeDocument(sd);

		return "CSASafeList";
	}

	// Doubles single quotes so user text cannot end a quoted literal in the query
	private static String escapeSql(String value) {
		// Example: "O'Neil" becomes "O''Neil".
		return value == null ? null : value.replace("'", "''");
	}

	// Encodes HTML special characters so plain text displays literally in a page
	private static String escapeHtml(String value) {
		if (value == null) {
			return "";
		}
		// The ampersand is replaced first so the entities added by the later replacements are not
		// escaped again; "a<b" becomes "a&lt;b".
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&#39;");
	}

	private String genSearch(SafeDocument search, Date opeDateFrom,Date opeDateEnd, int deptId, DocumentType dt){
		// Every query keeps DOC_TYPE_ID = 1 and leaves out status 'D'.
		String strSearch = "where DOC_TYPE_ID = 1 and status !='D'";

		if (search != null) {
			// With no criteria, only documents that are not closed are listed, ordered by date.
			// When search is non-null, dt must be non-null too, because dt.getId() is read here.
			if (StringUtils.isEmpty(search.getAuthor())&& StringUtils.isEmpty(search.getDoc_title())&& StringUtils.isEmpty(search.getStatus())&& opeDateEnd == null&& opeDateFrom == null&& deptId == 0&& dt.getId() == 0) {
				strSearch = strSearch + " and o.status <> 'C' order by o.opedate desc";
			} else {
				// The id filter is applied only in this branch, so an id alone still counts as no
				// criteria and is ignored.
				if (search.getId() != null) {
					strSearch = strSearch + " and o.id = " + search.getId();
				}
				if (search.getAuthor() != null && !search.getAuthor().equals("")) {
					strSearch = strSearch+ " and o.author like '%"+ escapeSql(search.getAuthor())+ "%'";
				}
				if (search.getDoc_title() != null&& !search.getDoc_title().equals("")) {
					strSearch = strSearch+ " and o.doc_title like '%"+ escapeSql(search.getDoc_title())+ "%'";
				}
				if (opeDateFrom != null) {
					// The converted date is placed as text inside to_Date with the pattern
					// 'yyyy-MM-dd'. Both bounds are inclusive.
					strSearch = strSearch+ " and o.opedate >= to_Date('"+ DateUtils.convertToSqlDate(opeDateFrom)+ "','yyyy-MM-dd')";
				}
				if (opeDateEnd != null) {
					strSearch = strSearch+ " and o.opedate <= to_Date('"+ DateUtils.convertToSqlDate(opeDateEnd)+ "','yyyy-MM-dd')";
				}
				if (dt.getId() != 0) {
					strSearch = strSearch + " and o.documentType.id = "+ dt.getId();
				}
				// The department's id is the parameter ?1 that the caller binds.
				if (deptId != 0) {
					strSearch = strSearch + " and o.author in (select u.staffnum from User u where u.dept.id = ?1)";
				}
				// An explicit status replaces the default exclusion of 'C', so closed documents
				// are listed only when a status asks for them.
				if (search.getStatus() != null&& !search.getStatus().equals("")) {
					strSearch = strSearch + " and o.status = '"+ escapeSql(search.getStatus()) + "'";
				} else {
					strSearch = strSearch + " and o.status <> 'C'";
				}
				// Ordering by id as well keeps documents with the same date in a fixed order.
				strSearch = strSearch + " order by o.opedate desc,o.id desc";
			}
		} else {
			// A null search gives the default list of documents that are not closed.
			strSearch = strSearch + " and o.status <> 'C' order by o.opedate desc,o.id desc";
		}
		return strSearch;
	}	
	
	private String genSearch(User user, SafeDocument search, Date opeDateFrom,Date opeDateEnd, int deptId, DocumentType dt){
		// The user's staff number is escaped and fixed as the author. If an author filter is also
		// given, both conditions must hold.
		String userStr = user.getStaffnum();
		String strSearch = "where DOC_TYPE_ID = 1 and status !='D' and author ='" + escapeSql(userStr) + "'";

		if (search != null) {
			if (StringUtils.isEmpty(search.getAuthor())&& StringUtils.isEmpty(search.getDoc_title())&& StringUtils.isEmpty(search.getStatus())&& opeDateEnd == null&& opeDateFrom == null&& deptId == 0&& dt.getId() == 0) {
				strSearch = strSearch + " and o.status <> 'C' order by o.opedate desc";
			} else {
				if (search.getId() != null) {
					strSearch = strSearch + " and o.id = " + search.getId();
				}
				if (search.getAuthor() != null && !search.getAuthor().equals("")) {
					strSearch = strSearch+ " and o.author like '%"+ escapeSql(search.getAuthor())+ "%'";
				}
				if (search.getDoc_title() != null&& !search.getDoc_title().equals("")) {
					strSearch = strSearch+ " and o.doc_title like '%"+ escapeSql(search.getDoc_title())+ "%'";
				}
				if (opeDateFrom != null) {

					strSearch = strSearch+ " and o.opedate >= to_Date('"+ DateUtils.convertToSqlDate(opeDateFrom)+ "','yyyy-MM-dd')";
				}
				if (opeDateEnd != null) {
					strSearch = strSearch+ " and o.opedate <= to_Date('"+ DateUtils.convertToSqlDate(opeDateEnd)+ "','yyyy-MM-dd')";
				}
				if (dt.getId() != 0) {
					strSearch = strSearch + " and o.documentType.id = "+ dt.getId();
				}
				// The department's id is the parameter ?1 that the caller binds.
				if (deptId != 0) {
					strSearch = strSearch + " and o.author in (select u.staffnum from User u where u.dept.id = ?1)";
				}
				if (search.getStatus() != null&& !search.getStatus().equals("")) {
					strSearch = strSearch + " and o.status = '"+ escapeSql(search.getStatus()) + "'";
				} else {
					strSearch = strSearch + " and o.status <> 'C'";
				}
				strSearch = strSearch + " order by o.opedate desc,o.id desc";
			}
		} else {
			strSearch = strSearch + " and o.status <> 'C' order by o.opedate desc,o.id desc";
		}
		return strSearch;
	}
	
	@Override
	public List<DocumentType> getDocumentTypes() {
		// The type list is also kept in dts.
		dts = daoDType.getDocumentTypeList();
		return dts;
	}

	@Override
	public List<SafeInvestigationTopic> getSafeInvestigationTopics() {
		// The topic list is also kept in sits.
		sits = daoSit.getSafeInvestigationTopicList();
		return sits;
	}

	@Override
	public SafeDocument getSigleSafeDoc(int sdid) {
		// The entity is returned as stored, without the HTML escaping that getSafeDocument applies
		// for "html".
		return dao.getSafeDocumentByID(sdid);
	}

	
}
