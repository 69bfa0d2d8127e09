/*
 * Implements the bulletin-board safe-document service by delegating to DAOs fetched by name from
 * an EJBFactory when each instance is built. On top of them it adds query building, paging and
 * upload handling. Each paged search builds a where clause with genSearch and binds the department
 * id as ?1 when that filter is used. It then records total rows and pages in fields and returns
 * one page. create uploads files first, links the document to its reloaded type and topic, inserts
 * it, then inserts one attachment per file. The bean is Spring prototype-scoped and keeps per-call
 * results in fields.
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
import com.zaldara.esms.culture.BBSSafeDocumentApplication;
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
public class BBSSafeDocumentApplicationImpl implements
		BBSSafeDocumentApplication {
	/**
	 * Replaced by create on each call; its real path and size lists fill the attachments.
	 */
	UploadFile uploadFile = null;
	/**
	 * Holds the last upload result; create returns any value other than "success" as the error.
	 */
	String errMessage = "";
	/**
	 * Counts from the last paged search, taken before the page is cut out.
	 */
	private int sitsRowCount;
	private int sitsPageCount;
	/**
	 * Type and topic reloaded by id in create and set on the new document.
	 */
	DocumentType dtTmp = null;
	SafeInvestigationTopic sitTmp = null;
	Attache attache = null;
	
	/**
	 * Must stay declared above the DAO fields: field initializers run in order, and they call it.
	 */
	protected EJBFactory ejb = new EJBFactory();
	DocumentTypeDAO documentTypeDao = (DocumentTypeDAO) ejb.getBeanDAO("DocumentTypeDAO");
	SafeDocumentDAO safeDocDao = (SafeDocumentDAO)ejb.getBeanDAO("SafeDocumentDAO");
	AttacheDAO  attacheDao =(AttacheDAO)ejb.getBeanDAO("AttacheDAO");
	SafeInvestigationTopicDAO safeITDao = (SafeInvestigationTopicDAO) ejb.getBeanDAO("SafeInvestigationTopicDAO");
	/**
	 * Replaced by each list or search call; paged searches may narrow it to a subList view.
	 */
	List<SafeDocument> safeDocs = new ArrayList<SafeDocument>();
	
	public DocumentType getDocumentType(int id) {
		return documentTypeDao.getDocumentTypeByID(id);
	}
	public List<SafeDocument> getSafeDocList(){
		safeDocs = safeDocDao.getSafeDocumentList();
		return safeDocs;
	}
	public SafeDocument getSafeDocument(int docId){
		return safeDocDao.getSafeDocumentByID(docId);
	}
	
	public void deleteSafeDoc(int docId) {
		safeDocDao.deleteSafeDocument(docId);
	}
	
	/**
	 * Same DAO lookup as getSafeDocument(int).
	 */
	public SafeDocument getSigleSafeDoc(int docId) {
		return safeDocDao.getSafeDocumentByID(docId);
	}
	
	public void saveSafeDoc(SafeDocument safeDocument) {
		safeDocDao.insertSafeDocument(safeDocument);
	}
	
	public void eidtSaveSafeDoc(SafeDocument safeDocument) {
		safeDocDao.updateSafeDocument(safeDocument);
	}
	
	public void megeSafeDoc(SafeDocument safeDocument) {
		safeDocDao.mergeSafeDocument(safeDocument);
	}
	
	public List<SafeInvestigationTopic> getSafeInvestigationTopics() {
		return safeITDao.getSafeInvestigationTopicList();
	}
	public List<DocumentType> getDoucumentTypes() {
		return documentTypeDao.getDocumentTypeList();
	}

	
	public List<SafeInvestigationTopic> getInvestigationTopicList(
			String investigationSql) {
		return safeITDao.getListBySearch(investigationSql);
	}
	@Override
	public List<SafeDocument> getSafeDocuments() {
		return safeDocDao.getSafeDocumentList();
	}
	@Override
	public List<SafeDocument> getSafeDocuemntBySearch(String sql) {
		return safeDocDao.getListBySearch(sql);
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
	public List<SafeDocument> getSafeDocuments(int curPage, int pageRows,
			SafeDocument safeDoc,Date opeDateFrom,Date opeDateEnd,int deptId,DocumentType docType) {
		// Binds deptId as ?1 only for a non-null safeDoc and non-zero deptId, which is when
		// genSearch emits the ?1 subquery. With a null safeDoc no filters and no parameter are
		// used.
		safeDocs = safeDocDao.getListBySearch(genSearch(safeDoc,opeDateFrom,opeDateEnd,deptId,docType), safeDoc == null || deptId == 0 ? new Object[0] : new Object[] { deptId });
		//处理分页
		if (safeDocs != null) {
			// Counts cover the full result. For example, 23 rows with pageRows 10 gives ceil(2.3)
			// = 3 pages.
			sitsRowCount = safeDocs.size();
			setSitsPageCount((int) Math.ceil(sitsRowCount
					/ ((double) pageRows)));
			// Slices only when rows exceed one page and curPage is 0 or more. For example, 23
			// rows, pageRows 10, curPage 2 gives start 20 and end 30, clipped to 23, returning 3
			// rows.
			if (safeDocs.size() > pageRows && curPage > -1) {
				// Clamping to size keeps subList legal past the last page. For example, curPage 5
				// gives subList(23, 23), an empty list.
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
	
	// 转义查询字符串中的单引号
	private String escapeSql(String value) {
		return value == null ? null : value.replace("'", "''");
	}
	
	/**
	 * Builds the where and order by text for the DAO. Text values are quoted through escapeSql,
	 * while ids and dates are concatenated directly.
	 */
	private String genSearch(SafeDocument search,Date opeDateFrom,Date opeDateEnd,int deptId,DocumentType dt) {
		// Every query keeps document type 2 and drops status D; filters are appended below.
		String strSearch = "where DOC_TYPE_ID = 2 and status !='D' ";
		if (search != null) {
			// With no author, title, status, dates, department or type, only status C is excluded
			// and rows are ordered by date alone. The id is ignored in that case. dt is
			// dereferenced whenever search is non-null, so it must not be null then.
			if (StringUtils.isEmpty(search.getAuthor())&&StringUtils.isEmpty(search.getDoc_title())&&StringUtils.isEmpty(search.getStatus()) && opeDateEnd==null&&opeDateFrom==null&& deptId==0 &&dt.getId()==0) {
				strSearch += " and o.status <> 'C' order by o.opedate desc";
			} else {
				if (search.getId() != null) {
					strSearch += " and o.id = " + search.getId();
				}
				if (search.getAuthor() != null && !search.getAuthor().equals("")) {
					strSearch += " and o.author like '%" + escapeSql(search.getAuthor()) + "%'";
				}
				if (search.getDoc_title() != null && !search.getDoc_title().equals("")) {
					strSearch += " and o.doc_title like '%" + escapeSql(search.getDoc_title()) + "%'";
				}
				if (opeDateFrom != null) {
					// Dates pass through DateUtils.convertToSqlDate and are parsed back with the
					// yyyy-MM-dd pattern; both bounds are inclusive.
					strSearch += " and o.opedate >= to_Date('"+ DateUtils.convertToSqlDate(opeDateFrom)+"','yyyy-MM-dd')";
				}
				if (opeDateEnd != null) {
					strSearch += " and o.opedate <= to_Date('"+ DateUtils.convertToSqlDate(opeDateEnd)+"','yyyy-MM-dd')";
				}
				if (dt.getId() != 0) {
					strSearch += " and o.documentType.id = " + dt.getId();
				}
				// The department's id is the parameter ?1 that the caller binds.
				if (deptId != 0) {
					strSearch += " and o.author in (select u.staffnum from User u where u.dept.id = ?1)";
				}
				// An explicit status replaces the default exclusion of C, so searching for C
				// returns those rows.
				if (search.getStatus() != null && !search.getStatus().equals("")) {
					strSearch += " and o.status = '" + escapeSql(search.getStatus())+"'";
				}else{
					strSearch += " and o.status <> 'C'";
				}
				// Ordering by id after date breaks ties between rows with the same opedate.
				strSearch += " order by o.opedate desc,o.id desc";
			}
		} else {
			strSearch += " and o.status <> 'C' order by o.opedate desc,o.id desc";
		}
		return strSearch;
	}
	@Override
	public List<SafeDocument> getSafeDocuments(User user, int curPage, int pageRows,
			SafeDocument safeDoc,Date opeDateFrom,Date opeDateEnd,int deptId,DocumentType docType) {
		// Same paging flow as the other overload; only the clause builder differs.
		safeDocs = safeDocDao.getListBySearch(genSearch(user,safeDoc,opeDateFrom,opeDateEnd,deptId,docType), safeDoc == null || deptId == 0 ? new Object[0] : new Object[] { deptId });
		//处理分页
		if (safeDocs != null) {
			sitsRowCount = safeDocs.size();
			setSitsPageCount((int) Math.ceil(sitsRowCount
					/ ((double) pageRows)));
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
	
	private String genSearch(User user,SafeDocument search,Date opeDateFrom,Date opeDateEnd,int deptId,DocumentType dt) {
		//取出用户信息
		String userStr = user.getStaffnum();
		String strSearch = "where DOC_TYPE_ID = 2 and status !='D' and author ='"+ escapeSql(userStr) +"'";
		if (search != null) {
			if (StringUtils.isEmpty(search.getAuthor())&&StringUtils.isEmpty(search.getDoc_title())&&StringUtils.isEmpty(search.getStatus()) && opeDateEnd==null&&opeDateFrom==null&& deptId==0 &&dt.getId()==0) {
				strSearch += " and o.status <> 'C' order by o.opedate desc";
			} else {
				if (search.getId() != null) {
					strSearch += " and o.id = " + search.getId();
				}
				if (search.getAuthor() != null && !search.getAuthor().equals("")) {
					strSearch += " and o.author like '%" + escapeSql(search.getAuthor()) + "%'";
				}
				if (search.getDoc_title() != null && !search.getDoc_title().equals("")) {
					strSearch += " and o.doc_title like '%" + escapeSql(search.getDoc_title()) + "%'";
				}
				if (search.getExcellent() != null && !search.getExcellent().equals("")) {
					strSearch += " and o.excellent = '" + escapeSql(search.getExcellent()) + "'";
				}
				if (opeDateFrom != null) {
					strSearch += " and o.opedate >= to_Date('"+ DateUtils.convertToSqlDate(opeDateFrom)+"','yyyy-MM-dd')";
				}
				if (opeDateEnd != null) {
					strSearch += " and o.opedate <= to_Date('"+ DateUtils.convertToSqlDate(opeDateEnd)+"','yyyy-MM-dd')";
				}
				if (dt.getId() != 0) {
					strSearch += " and o.documentType.id = " + dt.getId();
				}
				// The department's id is the parameter ?1 that the caller binds.
				if (deptId != 0) {
					strSearch += " and o.author in (select u.staffnum from User u where u.dept.id = ?1)";
				}
				if (search.getStatus() != null && !search.getStatus().equals("")) {
					strSearch += " and o.status = '" + escapeSql(search.getStatus())+"'";
				}else{
					strSearch += " and o.status <> 'C'";
				}
				strSearch += " order by o.opedate desc,o.id desc";
			}
		} else {
			strSearch += " and o.status <> 'C' order by o.opedate desc,o.id desc";
		}
		return strSearch;
	}
	/**
	 * opr must be non-null. "html" returns an HTML-ready description, "nor" the entity as loaded,
	 * and any other value returns null.
	 */
	@Override
	public SafeDocument getSafeDocument(String opr, Integer id) {
		SafeDocument sdTmp = null;
		if (opr.equals("html")) {
			sdTmp = safeDocDao.getSafeDocumentByID(id);
			// defaultString turns a null description into empty text. Escaping runs before the
			// space replacement so the inserted &nbsp; entities are not escaped again.
			sdTmp.setDescription(StringEscapeUtils.escapeHtml(StringUtils.defaultString(sdTmp.getDescription())).replaceAll(" ", "&nbsp;"));//空格
			// Newlines become <br/> after escaping, so the tags stay intact.
			sdTmp.setDescription(sdTmp.getDescription().replaceAll("\n", "<br/>"));//回车
		}
		if (opr.equals("nor")) {
			sdTmp = safeDocDao.getSafeDocumentByID(id);
		}
		return sdTmp;
	}
	@Override
	public String create(SafeDocument sd, DocumentType dt, SafeInvestigationTopic sit,
			List<File> myFile, List<String> fileName, List<String> contentType) {
		// Uploads run before any database write, so a failed upload inserts nothing.
		uploadFile = new UploadFile(myFile, fileName, contentType);
		errMessage = uploadFile.upload();
		if(!errMessage.equals("success")){
			return errMessage;
		}
		// dt and sit must be non-null; their ids are used to reload the stored rows.
		dtTmp = documentTypeDao.getDocumentTypeByID(dt.getId());
		sitTmp = safeITDao.getSafeInvestigationTopicByID(sit.getId());
		sd.setDocumentType(dtTmp);
		// The normalized date is also copied to each attachment's oper_date below.
		sd.setOpedate(DateUtils.convertToSqlDate(sd.getOpedate()));
		sd.setSafeInvestigationTopic(sitTmp);
		// Attachments take sd.getId() as use_id, so they must follow this insert.
		safeDocDao.insertSafeDocument(sd);
		if (fileName != null) {
			// Index i pairs myFile, fileName and the uploader's path and size lists, so all must
			// have equal length.
			for (int i = 0; i < myFile.size(); i++) {
				attache= new Attache();
				attache.setUse_id(sd.getId());
				attache.setDoc_name(fileName.get(i));
				attache.setDoc_path(uploadFile.getRealPathName().get(i));
				attache.setDoc_size(uploadFile.getFileSize().get(i));
				attache.setOper_date(sd.getOpedate());
				attache.setOperator(sd.getOperator());
				attache.setUse_type("9");
				attacheDao.insertAttache(attache);
			}
		}
		
		// On success the fixed string "BBSSafeList" is returned rather than "success".
		return "BBSSafeList";
	}
	@Override
	public List<Attache> getAttaches(int useId) {
		// useId is an int, so only digits are concatenated. No use_type filter is added, so
		// attachments of every use type with this id match.
		String searchStr = "where o.use_id = " + useId;
		return attacheDao.getListBySearch(searchStr);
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
