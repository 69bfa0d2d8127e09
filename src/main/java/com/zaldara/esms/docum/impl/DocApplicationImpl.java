/*
 * Stores and lists document records through a DocumentDAO from EJBFactory, keeping uploaded files
 * on disk. createDoc and update first hand the file to DocUploadFile, and only when upload returns
 * "success" do they copy its real path and size onto the Document and persist it; any other string
 * goes back to the caller. Listings turn a 1-based page into a start row and pass a where/order
 * tail built by a genSql or genRegulationSql overload, which the count methods reuse.
 */
package com.zaldara.esms.docum.impl;

import com.zaldara.core.EJBFactory;
import com.zaldara.ejb.bean.docum.Document;
import com.zaldara.ejb.bean.docum.DocumentDir;
import com.zaldara.ejb.bean.sys.User;
import com.zaldara.ejb.docum.DocumentDAO;
import com.zaldara.ejb.docum.DocumentDirDAO;
import com.zaldara.esms.docum.DocApplication;
import com.zaldara.esms.docum.bean.DocUploadFile;
import com.zaldara.esms.util.DateUtils;

import java.io.File;
import java.util.Date;
import java.util.List;

import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

/**
 * Prototype scope gives each lookup its own instance, so uploadFile and errMessage, which
 * createDoc and update write as fields, are not shared by every component that injects this
 * service.
 */
@Service
@Scope("prototype")
public class DocApplicationImpl implements DocApplication {

	/**
	 * Must stay declared above dao: Java runs field initializers in textual order, and dao is
	 * initialized from this factory.
	 */
	protected EJBFactory ejbfactory = new EJBFactory();

	// 上传文件的实例
	DocUploadFile uploadFile;
	// 返回的出错信息
	String errMessage;
	// 文档服务层的接口
	DocumentDAO dao = (DocumentDAO) ejbfactory.getBeanDAO("DocumentDAO");

	@Override
	public void attachmentDoc(Document attach) {
		// Inserts the record as given; unlike createDoc there is no upload, and no path or size is
		// set.
		dao.insertDocument(attach);
	}
	
	@Override
	public String createDoc(Document doc, File myFile, String fileName) {
		// 创建上传文件的实例
		uploadFile = new DocUploadFile(myFile, fileName);
		// 上传文件
		errMessage = uploadFile.upload();
		// Only the exact string "success" continues; any other text is returned as the error
		// before the record is touched. A null from upload would throw here.
		if (!errMessage.equals("success")) {
			return errMessage;
		}
		// 保存上传文件的实际路径
		doc.setDoc_path(uploadFile.getRealPathName());
		// 保存上传文件的大小
		doc.setDoc_size(uploadFile.getFileSize());
		// 保存文档信息
		dao.insertDocument(doc);
		return "success";
	}

	/**
	 * With a null myFile only the record is updated, keeping whatever path and size the passed doc
	 * carries, and oldFile is not used.
	 */
	@Override
	public String update(Document doc, File myFile, String fileName, int oldFile) {
		// 创建上传文件的实例
		if (myFile != null) {
			uploadFile = new DocUploadFile(myFile, fileName);
			// 上传文件
			errMessage = uploadFile.upload();
			// Uploading before deleting means a failed upload returns with the old file and record
			// left in place.
			if (!errMessage.equals("success")) {
				return errMessage;
			}
			// check old file exist
			String delFileName = dao.getDocumentByID(oldFile).getDoc_path();
			// oldFile is a document id; its stored path is read and the file deleted only if it
			// exists on disk.
			File file = new File(delFileName);
			if (file.exists()) {
				file.delete();
			}
			// save new file
			// 保存上传文件的实际路径
			doc.setDoc_path(uploadFile.getRealPathName());
			// 保存上传文件的大小
			doc.setDoc_size(uploadFile.getFileSize());
		}
		// 保存文档信息
		dao.updateDocument(doc);
		return "success";
	}

	@Override
	public void deleteDocById(Integer id) {
		deleteDocs(String.valueOf(id));
	}

	@Override
	public DocumentDir getDir(Integer id) {
		return ((DocumentDirDAO) ejbfactory.getBeanDAO("DocumentDirDAO")).getDocumentDirByID(id);
	}

	@Override
	public Document getDoc(Integer id) {
		return dao.getDocumentByID(id);
	}

	@Override
	public List<Document> getDocs(int curPage, int pageRows, Document doc,Date oper_date_end) {
		// curPage is 1-based: page 3 with 20 rows gives startrow 40. curPage 0 would give -20.
		int startrow = (curPage - 1) * pageRows;
		return dao.getPageList(startrow, pageRows, genSql(doc,oper_date_end));
	}

	// 转义查询字符串中的单引号
	private static String escapeSql(String value) {
		// Doubles each single quote, so it's becomes it''s inside the quoted literal; a null value
		// throws.
		return value.replace("'", "''");
	}

	/**
	 * Unscoped filter: starting from where 1=1 lets each optional condition be appended as " and
	 * ...", and a null doc leaves just the ordering. Example: doc_name plan alone gives where 1=1
	 * and o.doc_name like '%plan%' order by o.oper_date desc,o.id desc.
	 */
	private String genSql(Document doc,Date oper_date_end) {
		String strSql = "where 1=1";
		if (doc != null) {
			if (doc.getDoc_name() != null && !doc.getDoc_name().equals("")) {
				strSql += " and o.doc_name like '%" + escapeSql(doc.getDoc_name()) +"%'";
			}
			if (doc.getDoc_desc() != null && !doc.getDoc_desc().equals("")) {
				strSql += " and o.doc_desc like '%" + escapeSql(doc.getDoc_desc()) + "%'";
			}
			if (doc.getOper_date() != null) {
				// The range is added only when the doc's start date is set; oper_date_end is then
				// the upper bound, and both are formatted by DateUtils.convertToSqlDate for
				// to_Date with the pattern yyyy-MM-dd.
				strSql += " and o.oper_date >=to_Date('" + DateUtils.convertToSqlDate(doc.getOper_date()) + "','yyyy-MM-dd') and o.oper_date <=to_Date('" + DateUtils.convertToSqlDate(oper_date_end) + "','yyyy-MM-dd')";
			}
			if (doc.getOperator() != null && !doc.getOperator().equals("")) {
				strSql += " and o.operator like '%" + escapeSql(doc.getOperator()) + "%'";
			}			
		}
		strSql += " order by o.oper_date desc,o.id desc";
		return strSql;
	}

	@Override
	public List<Document> getDocs(User user, int dirId, int curPage, int pageRows,Document doc, Date oper_date_end) {
		int startrow = (curPage - 1) * pageRows;
		return dao.getPageList(startrow, pageRows, genSql(user, dirId, doc,oper_date_end));
	}
	
	/**
	 * Scopes to one directory under the user's department airport base. User, department and
	 * airport must all be non-null, since getDept is called unguarded and escapeSql throws on
	 * null; dirId is appended unquoted.
	 */
	private String genSql(User user, int dirId, Document doc, Date oper_date_end) {
		String airport = escapeSql(user.getDept().getAirport());
		String strSql = " where o.documentDir.base='" + airport + "' and o.documentDir.id="+dirId;
		if (doc != null) {
			if (doc.getDoc_name() != null && !doc.getDoc_name().equals("")) {
				strSql += " and o.doc_name like '%" + escapeSql(doc.getDoc_name()) +"%'";
			}
			if (doc.getDoc_desc() != null && !doc.getDoc_desc().equals("")) {
				strSql += " and o.doc_desc like '%" + escapeSql(doc.getDoc_desc()) + "%'";
			}
			if (doc.getOper_date() != null) {
				strSql += " and o.oper_date >=to_Date('" + DateUtils.convertToSqlDate(doc.getOper_date()) + "','yyyy-MM-dd') and o.oper_date <=to_Date('" + DateUtils.convertToSqlDate(oper_date_end) + "','yyyy-MM-dd')";
			}
			if (doc.getOperator() != null && !doc.getOperator().equals("")) {
				strSql += " and o.operator like '%" + escapeSql(doc.getOperator()) + "%'";
			}
		}
		strSql += " order by o.oper_date desc,o.id desc";
		return strSql;		
	}

	@Override
	public List<Document> getRegulationDocs(User user, int dirId, int curPage,
			int pageRows, Document doc, Date oper_date_end) {
		int startrow = (curPage - 1) * pageRows;
		return dao.getPageList(startrow, pageRows, genRegulationSql(user, dirId, doc,oper_date_end));
	}
	
	/**
	 * Regulation variant of the directory builder: it also requires document type id 5 and can add
	 * the doc's own directory base and id. Conditions are ANDed, so a doc base other than the
	 * user's airport, or a directory id other than dirId, matches no rows.
	 */
	private String genRegulationSql(User user, int dirId, Document doc, Date oper_date_end) {
		String airport = escapeSql(user.getDept().getAirport());
		String strSql = " where o.documentDir.documentType.id=5 and o.documentDir.base='" + airport + "' and o.documentDir.id="+dirId;
		if (doc != null) {
			if (doc.getDoc_name() != null && !doc.getDoc_name().equals("")) {
				strSql += " and o.doc_name like '%" + escapeSql(doc.getDoc_name()) + "%'";
			}
			if (doc.getDoc_desc() != null && !doc.getDoc_desc().equals("")) {
				strSql += " and o.doc_desc like '%" + escapeSql(doc.getDoc_desc()) + "%'";
			}
			if (doc.getDocumentDir() != null && doc.getDocumentDir().getBase() != null && !doc.getDocumentDir().getBase().equals("")) {
				strSql += " and o.documentDir.base = '" + escapeSql(doc.getDocumentDir().getBase()) + "'";
			}
			if (doc.getDocumentDir() != null && doc.getDocumentDir().getId() != null && !doc.getDocumentDir().getId().equals("")) {
				strSql += " and o.documentDir.id='" + doc.getDocumentDir().getId() + "'";
			}
			if (doc.getOper_date() != null) {
				strSql += " and o.oper_date >=to_Date('" + DateUtils.convertToSqlDate(doc.getOper_date()) + "','yyyy-MM-dd') and o.oper_date <=to_Date('" + DateUtils.convertToSqlDate(oper_date_end) + "','yyyy-MM-dd')";
				}
			if (doc.getOperator() != null && !doc.getOperator().equals("")) {
				strSql += " and o.operator like '%" + escapeSql(doc.getOperator()) + "%'";
			}				
		}
		strSql += " order by o.oper_date desc,o.id desc";
		return strSql;		
	}
	
	@Override
	public List<Document> getDocs(User user, int curPage, int pageRows,Document doc,Date oper_date_end) {
		int startrow = (curPage - 1) * pageRows;
		return dao.getPageList(startrow, pageRows, genSql(user, doc,oper_date_end));
	}

	/**
	 * Same filters as the directory builder without the directory condition, so it covers every
	 * directory under the user's airport base.
	 */
	private String genSql(User user, Document doc,Date oper_date_end) {
		String airport = escapeSql(user.getDept().getAirport());
		String strSql = " where o.documentDir.base='" + airport + "'";
		if (doc != null) {
			if (doc.getDoc_name() != null && !doc.getDoc_name().equals("")) {
				strSql += " and o.doc_name like '%" + escapeSql(doc.getDoc_name()) +"%'";
			}
			if (doc.getDoc_desc() != null && !doc.getDoc_desc().equals("")) {
				strSql += " and o.doc_desc like '%" + escapeSql(doc.getDoc_desc()) + "%'";
			}
			if (doc.getOper_date() != null) {
				strSql += " and o.oper_date >=to_Date('" + DateUtils.convertToSqlDate(doc.getOper_date()) + "','yyyy-MM-dd') and o.oper_date <=to_Date('" + DateUtils.convertToSqlDate(oper_date_end) + "','yyyy-MM-dd')";
				}
			if (doc.getOperator() != null && !doc.getOperator().equals("")) {
				strSql += " and o.operator like '%" + escapeSql(doc.getOperator()) + "%'";
			}				
		}
		strSql += " order by o.oper_date desc,o.id desc";
		return strSql;
	}

	@Override
	public List<Document> getRegulationDocs(User user, int curPage,
			int pageRows, Document doc, Date oper_date_end) {
		int startrow = (curPage - 1) * pageRows;
		return dao.getPageList(startrow, pageRows, genRegulationSql(user, doc,oper_date_end));
	}

	/**
	 * Whole-base regulation variant; its directory id and base checks come in the opposite order
	 * to genRegulationSql above, which does not change the rows, since every condition is ANDed.
	 */
	private String genRegulationSql(User user, Document doc, Date oper_date_end) {
		String airport = escapeSql(user.getDept().getAirport());
		String strSql = " where o.documentDir.documentType.id=5 and o.documentDir.base='" + airport + "'";
		if (doc != null) {
			if (doc.getDoc_name() != null && !doc.getDoc_name().equals("")) {
				strSql += " and o.doc_name like '%" + escapeSql(doc.getDoc_name()) +"%'";
			}
			if (doc.getDoc_desc() != null && !doc.getDoc_desc().equals("")) {
				strSql += " and o.doc_desc like '%" + escapeSql(doc.getDoc_desc()) + "%'";
			}
			if (doc.getDocumentDir() != null && doc.getDocumentDir().getId() != null && !doc.getDocumentDir().getId().equals("")) {
				strSql += " and o.documentDir.id='" + doc.getDocumentDir().getId() + "'";
			}
			if (doc.getDocumentDir() != null && doc.getDocumentDir().getBase() != null && !doc.getDocumentDir().getBase().equals("")) {
				strSql += " and o.documentDir.base = '" + escapeSql(doc.getDocumentDir().getBase()) + "'";
			}
			if (doc.getOper_date() != null) {
				strSql += " and o.oper_date >=to_Date('" + DateUtils.convertToSqlDate(doc.getOper_date()) + "','yyyy-MM-dd') and o.oper_date <=to_Date('" + DateUtils.convertToSqlDate(oper_date_end) + "','yyyy-MM-dd')";
				}
			if (doc.getOperator() != null && !doc.getOperator().equals("")) {
				strSql += " and o.operator like '%" + escapeSql(doc.getOperator()) + "%'";
			}				
		}
		strSql += " order by o.oper_date desc,o.id desc";
		return strSql;
	}
	
	/**
	 * Counts reuse the builder of the matching getDocs overload, ordering clause included, so
	 * totals agree with the pages listed.
	 */
	@Override
	public int getDocsRowCount(Document doc,Date oper_date_end) {
		return dao.getCount(genSql(doc,oper_date_end));
	}

	@Override
	public int getDocsRowCount(User user, Document doc,Date oper_date_end) {
		return dao.getCount(genSql(user, doc,oper_date_end));
	}
	
	@Override
	public int getRegulationDocsRowCount(User user, Document doc,Date oper_date_end) {
		return dao.getCount(genRegulationSql(user, doc,oper_date_end));
	}

	@Override
	public int getDocsRowCount(User user, int dirId, Document doc,Date oper_date_end) {
		return dao.getCount(genSql(user, dirId, doc,oper_date_end));
	}
	
	@Override
	public int getRegulationDocsRowCount(User user, int dirId, Document doc,Date oper_date_end) {
		return dao.getCount(genRegulationSql(user, dirId, doc,oper_date_end));
	}

	@Override
	public void deleteDocs(String ids) {
		// ids is a colon-separated list such as 12:15:20; null or empty does nothing. Each part
		// goes through Integer.parseInt, so 12::15 throws NumberFormatException at the empty part,
		// after 12 is already deleted.
		if (ids != null && !ids.equals("")) {
			String[] idArr = ids.split(":");
			for (int i = 0; i < idArr.length; i++) {
				// check old file exist
				String delFileName = dao.getDocumentByID(
						Integer.parseInt(idArr[i])).getDoc_path();
				// The path is read from the record before the record is deleted, and the file is
				// removed only when present on disk.
				File file = new File(delFileName);
				if (file.exists()) {
					file.delete();
				}
				dao.deleteDocument(Integer.parseInt(idArr[i]));
			}
		}
	}
	
}
