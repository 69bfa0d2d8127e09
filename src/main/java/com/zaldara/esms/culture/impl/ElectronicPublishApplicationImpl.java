/*
 * Provides a prototype-scoped Spring service that reads, writes and searches SafeDocument records
 * through DAOs looked up by name from an EJBFactory, and stores uploaded files as Attache rows
 * tied to a new document. Each search method builds a where-clause string with one of three
 * genSearch overloads and passes it to the DAO's getListBySearch. It then records row and page
 * counts in fields and returns one page sliced from the full result. Because that state lives on
 * the instance, getSitsRowCount and getSitsPageCount describe the latest search on this same
 * instance. create uploads files first, inserts the document, then inserts attachments carrying
 * the new document's id.
 */
package com.zaldara.esms.culture.impl;

import com.zaldara.commons.UploadFile;
import com.zaldara.core.EJBFactory;
import com.zaldara.ejb.bean.common.Attache;
import com.zaldara.ejb.bean.culture.DocumentType;
import com.zaldara.ejb.bean.culture.SafeDocument;
import com.zaldara.ejb.bean.culture.SafeInvestigationTopic;
import com.zaldara.ejb.bean.sys.User;
import com.zaldara.ejb.common.AttacheDAO;
import com.zaldara.ejb.culture.DocumentTypeDAO;
import com.zaldara.ejb.culture.SafeDocumentDAO;
import com.zaldara.ejb.culture.SafeInvestigationTopicDAO;
import com.zaldara.esms.culture.ElectronicPublishApplication;
import com.zaldara.esms.util.DateUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

@Service
@Scope("prototype")
public class ElectronicPublishApplicationImpl implements ElectronicPublishApplication {

	/**
	 * Holds the uploader from the latest create call; its real path names and file sizes are read
	 * by index when attachments are built.
	 */
	UploadFile uploadFile = null;
	/**
	 * Result of the latest upload; create goes on only when it equals "success".
	 */
	String errMessage = "";
	/**
	 * Row count of the latest search before slicing; it and the page count below are overwritten
	 * by each search and left unchanged when the DAO returns null.
	 */
	private int sitsRowCount;
	private int sitsPageCount;

	/**
	 * Type and topic loaded by id in create, kept on the instance and exposed through getters.
	 */
	DocumentType dtTmp = null;
	SafeInvestigationTopic sitTmp = null;

	Attache attache = null;
	/**
	 * Field initializers run in declaration order, so ejb must stay above the DAO fields that call
	 * it.
	 */
	protected EJBFactory ejb = new EJBFactory();
	DocumentTypeDAO documentTypeDao = (DocumentTypeDAO) ejb.getBeanDAO("DocumentTypeDAO");
	SafeDocumentDAO safeDocDao = (SafeDocumentDAO) ejb.getBeanDAO("SafeDocumentDAO");
	AttacheDAO attacheDao = (AttacheDAO) ejb.getBeanDAO("AttacheDAO");
	SafeInvestigationTopicDAO safeITDao =(SafeInvestigationTopicDAO) ejb.getBeanDAO("SafeInvestigationTopicDAO");
	
	/**
	 * Shared by getSafeDocList and every search; after paging it is a subList view of the list the
	 * DAO returned.
	 */
	List<SafeDocument> safeDocs = new ArrayList<SafeDocument>();

	@Override
	public DocumentType getDocumentType(int id) {
		return documentTypeDao.getDocumentTypeByID(id);
	}

	/**
	 * Unlike getSafeDocuments(), this also stores the list in safeDocs.
	 */
	@Override
	public List<SafeDocument> getSafeDocList() {
	    safeDocs = safeDocDao.getSafeDocumentList();
		return safeDocs;
	}

	@Override
	public SafeDocument getSafeDocument(int docId) {
		return safeDocDao.getSafeDocumentByID(docId);
	}

	@Override
	public void deleteSafeDoc(int docId) {
		safeDocDao.deleteSafeDocument(docId);
	}
	@Override
	public SafeDocument getSigleSafeDoc(int docId) {

		return safeDocDao.getSafeDocumentByID(docId);
	}

	@Override
	public void saveSafeDoc(SafeDocument  safeDocument) {
		safeDocDao.insertSafeDocument(safeDocument);
	}

	@Override
	public void eidtSaveSafeDoc(SafeDocument safeDocument) {
		safeDocDao.updateSafeDocument(safeDocument);
	}

	@Override
	public void megeSafeDoc(SafeDocument  safeDocument) {
		safeDocDao.mergeSafeDocument(safeDocument);
	}

	@Override
	public List<SafeInvestigationTopic> getSafeInvestigationTopics() {
		return safeITDao.getSafeInvestigationTopicList();
	}

	@Override
	public List<DocumentType> getDoucumentTypes() {
		return documentTypeDao.getDocumentTypeList();
	}

	@Override
	public List<SafeDocument> getSafeDocuments() {
		return safeDocDao.getSafeDocumentList();
	}

	@Override
	public void updateSafeDoc(SafeDocument safeDoc) {
		safeDocDao.updateSafeDocument(safeDoc);
	}

	@Override
	public void delete(int docId) {
		safeDocDao.deleteSafeDocument(docId);
	}


	@Override
	public List<SafeDocument> getSafeDocuments(int curPage, int pageRows, SafeDocument safeDoc, Date opeDateFrom,
			Date opeDateEnd, int deptId, DocumentType docType) {

		// deptId is bound as ?1 only when safeDoc is non-null and deptId is nonzero, the same case
		// in which genSearch adds the ?1 subquery.
		safeDocs = safeDocDao.getListBySearch(genSearch(safeDoc,opeDateFrom,opeDateEnd,deptId, docType), safeDoc == null || deptId == 0 ? new Object[0] : new Object[] { deptId });
		if (safeDocs != null) {
			this.sitsRowCount = safeDocs.size();
			// Example: 23 rows with pageRows 10 gives ceil(2.3) = 3 pages.
			this.setSitsPageCount((int) Math.ceil((double) sitsRowCount / pageRows));
			// Slices only when there is more than one page and curPage is not negative, so -1
			// returns every row. A page past the last gives an empty list.
			if (safeDocs.size() > pageRows && curPage > -1) {
				// Example: 23 rows, pageRows 10, curPage 2 gives start 20 and end 30; since 30 >
				// 23 the view is rows 20 to 22. With curPage 5, start is min(50, 23) = 23, giving
				// subList(23, 23).
				int startIndex = Math.min(curPage * pageRows, safeDocs.size());
				int endIndex = (curPage + 1) * pageRows;
				if (endIndex > safeDocs.size()) {
					safeDocs = safeDocs.subList(startIndex, safeDocs.size());
				} else {
					safeDocs = safeDocs.subList(startIndex, endIndex);
				}
			}
		}

		return safeDocs;
	}

	/**
	 * Escapes single quotes so a value can be placed inside a quoted query literal.
	 */
	private static String escapeQuotes(String value) {
		return value.replace("'", "''");
	}

	/**
	 * generate the sql search
	 *
	 * @param search
	 */
	private String genSearch(SafeDocument search, Date opeDateFrom, Date opeDateEnd, int deptId, 
			DocumentType dt) {
		// Every path appends to this base clause with "and" and ends ordered by opedate
		// descending.
		String strSearch = "where DOC_TYPE_ID = "+ 4 +" and status !='D' ";
		if (search != null) {
			// dt must not be null, or getId throws. When every filter is empty (a null author,
			// title or status counts as empty), the only extra condition is to drop status 'C'.
			if (StringUtils.isEmpty(search.getAuthor()) && 
					StringUtils.isEmpty(search.getDoc_title()) &&
					StringUtils.isEmpty(search.getStatus()) &&
					opeDateEnd == null &&
					opeDateFrom == null &&
					deptId == 0 && dt.getId() == 0) {
				strSearch += " and o.status <> 'C' order by o.opedate desc";
			} else {
				// A non-null id adds an exact match; unlike the text filters it has no
				// empty-string check.
				if (search.getId() != null) {
					strSearch += " and o.id = " + search.getId();
				}
				if (search.getAuthor() != null && !search.getAuthor().equals("")) {
					strSearch += " and o.author = '" + escapeQuotes(search.getAuthor()) + "'";
				}
				if (search.getDoc_title() != null && !search.getDoc_title().equals("")) {
					strSearch += " and o.doc_title = '" + escapeQuotes(search.getDoc_title()) + "'";
				}
				// Dates go through DateUtils.convertToSqlDate and back through to_Date with
				// yyyy-MM-dd; both bounds are inclusive.
				if (opeDateFrom != null) {
					strSearch += " and o.opedate >= to_Date('" + DateUtils.convertToSqlDate(opeDateFrom)
							+ "','yyyy-MM-dd')";
				}
				if (opeDateEnd != null) {
					strSearch += " and o.opedate <= to_Date('" + DateUtils.convertToSqlDate(opeDateEnd)
							+ "','yyyy-MM-dd')";
				}
				if (dt.getId() != 0) {
					strSearch += " and o.documentType.id = " + dt.getId();
				}
				// The department's id is the parameter ?1 that the caller binds.
				if (deptId != 0) {
					strSearch += " and o.author in (select u.staffnum from User u where u.dept.id = ?1)";
				}
				// A given status replaces the default exclusion of 'C', so status "C" selects
				// exactly those rows.
				if (search.getStatus() != null && !search.getStatus().equals("")) {
					strSearch += " and o.status = '" + escapeQuotes(search.getStatus()) + "'";
				} else {
					strSearch += " and o.status <> 'C'";
				}
				strSearch += " order by o.opedate desc";
			}

		} else {
			strSearch += " and o.status <> 'C' order by o.opedate desc";
		}

		return strSearch;
	}

	@Override
	public List<SafeDocument> getElectronicPublish(User user, int curPage, int pageRows, SafeDocument safeDoc, Date opeDateFrom,
			Date opeDateEnd, int deptId, DocumentType docType) {

		// This overload binds no parameters; the clause it gets does not use user, deptId or
		// docType. Paging works as in getSafeDocuments above.
		safeDocs = safeDocDao.getListBySearch(genSearch(user, safeDoc,opeDateFrom,opeDateEnd,deptId, docType));
		if (safeDocs != null) {
			this.sitsRowCount = safeDocs.size();
			this.setSitsPageCount((int) Math.ceil((double) sitsRowCount / pageRows));
			if (safeDocs.size() > pageRows && curPage > -1) {
				int startIndex = Math.min(curPage * pageRows, safeDocs.size());
				int endIndex = (curPage + 1) * pageRows;
				if (endIndex > safeDocs.size()) {
					safeDocs = safeDocs.subList(startIndex, safeDocs.size());
				} else {
					safeDocs = safeDocs.subList(startIndex, endIndex);
				}
			}
		}

		return safeDocs;
	}

	@Override
	public SafeDocument getSafeDocument(String opr, Integer id) {
		SafeDocument sdTmp = null;
		// Only "html" and "nor" load a document; any other opr returns null.
		if (opr.equals("html")) {
			sdTmp = safeDocDao.getSafeDocumentByID(id);
			// The entity's own description is escaped and rewritten: spaces become &nbsp; and
			// newlines become <br/>; a null description becomes empty.
			sdTmp.setDescription(StringEscapeUtils.escapeHtml(StringUtils.defaultString(sdTmp.getDescription())).replaceAll(" ", "&nbsp;"));
			// Runs after escaping, so the inserted <br/> tags are not themselves escaped.
			sdTmp.setDescription(sdTmp.getDescription().replaceAll("\n", "<br/>"));
		}
		if (opr.equals("nor")) {
			sdTmp = safeDocDao.getSafeDocumentByID(id);
		}
		return sdTmp;
	}

	private String genSearch(User user, SafeDocument search, Date opeDateFrom, Date opeDateEnd, int deptId,
			DocumentType dt) {
		// Unlike the first genSearch, columns are unqualified, no 'C' status is excluded by
		// default, and ties on opedate are ordered by id descending.
		String strSearch = "where DOC_TYPE_ID = "+ 4 +" " + "and status !='D' ";
			if (search != null) {
				if (search.getJournal() != null && !search.getJournal().equals("")) {
					// The journal text is trimmed and parsed as a long, so a non-numeric value
					// throws NumberFormatException before any query runs.
					strSearch += " and journal = " + Long.parseLong(search.getJournal().trim());
				}
				if (search.getStatus() != null && !search.getStatus().equals("")) {
					strSearch += " and status='" + escapeQuotes(search.getStatus()) + "'";
				}
				if (opeDateFrom != null) {
					strSearch += " and opedate >= to_Date('" + DateUtils.convertToSqlDate(opeDateFrom)
					+ "','yyyy-MM-dd')";
				}
				if (opeDateEnd != null) {
					strSearch += " and opedate <= to_Date('" + DateUtils.convertToSqlDate(opeDateEnd)
					+ "','yyyy-MM-dd')";
				}
				strSearch += " order by opedate desc,id desc";
				
			} else {
				strSearch += " order by opedate desc,id desc";
			}

		return strSearch;
	}

	@Override
	public List<SafeDocument> getElectronicPublish(String index, User user, int curPage, int pageRows,
			SafeDocument safeDoc, Date opeDateFrom, Date opeDateEnd, int deptId, DocumentType docType) {
		// Same paging as the other searches; the clause comes from the overload that also takes
		// index.
		safeDocs = safeDocDao.getListBySearch(genSearch(index, user, safeDoc,opeDateFrom,opeDateEnd,deptId, docType));
		if (safeDocs != null) {
			this.sitsRowCount = safeDocs.size();
			this.setSitsPageCount((int) Math.ceil((double) sitsRowCount / pageRows));
			if (safeDocs.size() > pageRows && curPage > -1) {
				int startIndex = Math.min(curPage * pageRows, safeDocs.size());
				int endIndex = (curPage + 1) * pageRows;
				if (endIndex > safeDocs.size()) {
					safeDocs = safeDocs.subList(startIndex, safeDocs.size());
				} else {
					safeDocs = safeDocs.subList(startIndex, endIndex);
				}
			}
		}

		return safeDocs;
	}

	private String genSearch(String index, User user, SafeDocument search, Date opeDateFrom, Date opeDateEnd, int deptId,
			DocumentType dt) {
		// The base already requires status 'P', so a status filter added below is ANDed with it;
		// any value other than "P" yields no rows.
		String strSearch = "where DOC_TYPE_ID = "+ 4 +" " + "and status = 'P' and status !='D' ";
		if (search != null) {
			if (search.getJournal() != null && !search.getJournal().equals("")) {
				strSearch += " and journal = " + Long.parseLong(search.getJournal().trim());
			}
			if (search.getStatus() != null && !search.getStatus().equals("")) {
				strSearch += " and status='" + escapeQuotes(search.getStatus()) + "'";
			}
			if (opeDateFrom != null) {
				strSearch += " and opedate >= to_Date('" + DateUtils.convertToSqlDate(opeDateFrom)
				+ "','yyyy-MM-dd')";
			}
			if (opeDateEnd != null) {
				strSearch += " and opedate <= to_Date('" + DateUtils.convertToSqlDate(opeDateEnd)
				+ "','yyyy-MM-dd')";
			}
			strSearch += " order by opedate desc,id desc";
			
		} else {
			strSearch += " order by opedate desc,id desc";
		}

	return strSearch;
	}
	
	@Override
	public String create(SafeDocument sd, DocumentType dt, SafeInvestigationTopic sit, List<File> myFile, List<String> fileName, List<String> contentType) {
		
		// If the upload result is not "success", that message is returned and nothing is written
		// to the database.
		uploadFile = new UploadFile(myFile, fileName, contentType);
		errMessage = uploadFile.upload();
		if (!errMessage.equals("success")) {
			return errMessage;
		}
		// dt and sit must be non-null, since their ids are read here.
		dtTmp = documentTypeDao.getDocumentTypeByID(dt.getId());
		sitTmp = safeITDao.getSafeInvestigationTopicByID(sit.getId());
		
		sd.setDocumentType(dtTmp);
		// The normalized opedate is stored on the document and reused as each attachment's
		// oper_date.
		sd.setOpedate(DateUtils.convertToSqlDate(sd.getOpedate()));
		sd.setSafeInvestigationTopic(sitTmp);
		
		safeDocDao.insertSafeDocument(sd);
		
		// The loop is bounded by myFile but reads fileName and the uploader's path and size lists
		// at the same index, so each must have at least as many entries as myFile.
		if (fileName != null) {
			for (int i = 0; i < myFile.size(); i++) {
				attache = new Attache();
				// Uses the id the document holds after insertSafeDocument to link the attachment.
				attache.setUse_id((sd.getId()));
				attache.setDoc_name(fileName.get(i));
				attache.setDoc_path(uploadFile.getRealPathName().get(i));
				attache.setDoc_size(uploadFile.getFileSize().get(i));
				attache.setOper_date(sd.getOpedate());
				attache.setOperator(sd.getOperator());
				// Every attachment made here gets use_type "9"; getAttaches filters by use_id
				// only, not use_type.
				attache.setUse_type("9");
				attacheDao.insertAttache(attache);
			}
		}
		// Callers tell success from failure by this value versus the upload message.
		return "BBSSafeList";
	}
	
	@Override
	public List<Attache> getAttaches(int useId) {
		String searchStr = "where o.use_id = " + useId;
		return  attacheDao.getListBySearch(searchStr);
			
	}

	@Override
	public int getSitsRowCount() {
		
		return sitsRowCount;
	}

	@Override
	public int getSitsPageCount() {
		
		return sitsPageCount;
	}

	public void setSitsRowCount(int sitsRowCount) {
		this.sitsRowCount = sitsRowCount;
	}

	public void setSitsPageCount(int sitsPageCount) {
		this.sitsPageCount = sitsPageCount;
	}

	public UploadFile getUploadFile() {
		return uploadFile;
	}

	public void setUploadFile(UploadFile uploadFile) {
		this.uploadFile = uploadFile;
	}

	public String getErrMessage() {
		return errMessage;
	}

	public void setErrMessage(String errMessage) {
		this.errMessage = errMessage;
	}

	public DocumentType getDtTmp() {
		return dtTmp;
	}

	public void setDtTmp(DocumentType dtTmp) {
		this.dtTmp = dtTmp;
	}

	public SafeInvestigationTopic getSitTmp() {
		return sitTmp;
	}

	public void setSitTmp(SafeInvestigationTopic sitTmp) {
		this.sitTmp = sitTmp;
	}

}
