/*
 * Manages document directories through DocumentDirDAO and reads document types through
 * DocumentTypeDAO; an EJBFactory supplies every DAO when each instance is built. Searches, paging
 * and counts all pass the query tail from getWhere, so a page, its total and its page count share
 * one filter and one order. Prototype scope gives each injection point its own instance, with its
 * own cached lists.
 */
package com.zaldara.esms.policy.impl;

import com.zaldara.core.EJBFactory;
import com.zaldara.ejb.bean.culture.DocumentType;
import com.zaldara.ejb.bean.docum.DocumentDir;
import com.zaldara.ejb.bean.sys.Dept;
import com.zaldara.ejb.culture.DocumentTypeDAO;
import com.zaldara.ejb.culture.SafeInvestigationTopicDAO;
import com.zaldara.ejb.docum.DocumentDirDAO;
import com.zaldara.ejb.infom.SafeMessageTypeDAO;
import com.zaldara.ejb.sys.DeptDAO;
import com.zaldara.esms.policy.FileAddApplication;
import com.zaldara.esms.util.DateUtils;
import com.zaldara.esms.util.StringUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

@Service
@Scope("prototype")
public class FileAddApplicationImpl implements FileAddApplication {
	private final static Logger logger = LoggerFactory.getLogger(FileAddApplicationImpl.class);
	protected EJBFactory ejbfactory = new EJBFactory();
	DocumentDirDAO dao = (DocumentDirDAO) ejbfactory.getBeanDAO("DocumentDirDAO");
	DocumentTypeDAO documentTypeDao = (DocumentTypeDAO) ejbfactory.getBeanDAO("DocumentTypeDAO");
	DeptDAO deptDao = (DeptDAO) ejbfactory.getBeanDAO("DeptDAO");
	/**
	 * These hold the last lists loaded. getPageList sets documentDirs to an empty list when the
	 * requested page starts past the last row.
	 */
	List<DocumentDir> documentDirs = new ArrayList<DocumentDir>();
	List<DocumentType> documentTypes = new ArrayList<DocumentType>();
	SafeMessageTypeDAO safeMessageTypeDao = (SafeMessageTypeDAO) ejbfactory.getBeanDAO("SafeMessageTypeDAO");
	SafeInvestigationTopicDAO safeInvestigationTopicDao = (SafeInvestigationTopicDAO) ejbfactory.getBeanDAO("SafeInvestigationTopicDAO");

	/**
	 * A null entity is returned with no DAO call. Otherwise the entity is marked with status V and
	 * stamped with today's date before the insert, and the same object is returned.
	 */
	public DocumentDir createDocumentDir(DocumentDir entity) {
		if (entity != null) {
			entity.setStatus("V");
			entity.setOperdate(DateUtils.convertToSqlDate(new Date()));
			dao.insertDocumentDir(entity);
		}
		return entity;
	}

	public List<DocumentType> getDocumentTypes() {
		documentTypes = documentTypeDao.getDocumentTypeList();
		return documentTypes;

	}

	public List<DocumentDir> getDocumentDirs() {
		documentDirs = dao.getDocumentDirList();
		return documentDirs;
	}

	@Override
	public void update(DocumentDir documentDir) {
		// Loads the stored row and copies six fields onto it, so fields not listed keep their
		// stored values. If the DAO returns null for the id, the next line throws
		// NullPointerException.
		DocumentDir storedDir = dao.getDocumentDirByID(documentDir.getId());
		storedDir.setParent_dir_id(documentDir.getParent_dir_id());
		storedDir.setDir_name(documentDir.getDir_name());
		storedDir.setBase(documentDir.getBase());
		storedDir.setStatus(documentDir.getStatus());
		storedDir.setOperator(documentDir.getOperator());
		storedDir.setOperdate(DateUtils.convertToSqlDate(documentDir.getOperdate()));
		dao.updateDocumentDir(storedDir);
	}

	@Override
	public DocumentDir getDocumentDirById(Integer id) {
		return dao.getDocumentDirByID(id);
	}

	public Dept getDeptById(Integer id) {
		return deptDao.getDeptByID(id);
	}

	/**
	 * Looks the row up first, so an id with no row returns without a delete call.
	 */
	public void deleteDocumentDirById(Integer id) {
		DocumentDir entity = dao.getDocumentDirByID(id);
		if (entity == null) {
			return;
		}
		dao.deleteDocumentDir(id);

	}

	@Override
	public void deleteDocumentDirs(String[] ids) {
		if (ids != null) {
			for (int i = 0; i < ids.length; i++) {
				try {
					deleteDocumentDirById(Integer.parseInt(ids[i]));
				} catch (NumberFormatException e) {
					logger.error("记录 " + ids[i] + " 无法删除！");
				}
			}
		}
	}

	@Override
	public List<DocumentDir> searchDocumentDirs(DocumentDir documentDir) {
		documentDirs = dao.getListBySearch(getWhere(documentDir));
		return documentDirs;
	}

	@Override
	public List<DocumentDir> getPageList(int showPage, int pageRows, DocumentDir documentDir) {
		// Pages count from one, so page 3 with 10 rows starts at row 20. When the start is at or
		// past the total (for example row 20 of 20), an empty list is returned without a page
		// query.
		int total = getCount(documentDir);
		int startrow = (showPage - 1) * pageRows;
		if (startrow < total)
			documentDirs = dao.getPageList(startrow, pageRows, getWhere(documentDir));
		else
			documentDirs = new ArrayList<DocumentDir>();
		return documentDirs;
	}

	@Override
	public int getPageCount(int pageRows, DocumentDir documentDir) {

		// Rounds up: 21 rows at 10 per page give 3 pages, 20 rows give 2, and zero rows give 0.
		int n = dao.getCount(getWhere(documentDir)) / pageRows;
		return dao.getCount(getWhere(documentDir)) % pageRows == 0 ? n : n + 1;
	}

	private String getWhere(DocumentDir documentDir) {

		StringBuffer sb = new StringBuffer();
		// The always-true first condition lets each optional filter be appended with "and". A
		// blank directory name adds no name filter.
		sb.append(" where 1=1");
		if (!StringUtil.isNullOrBlank(documentDir.getDir_name()))
			sb.append(" and o.dir_name='").append(escapeQuotes(documentDir.getDir_name())).append("'");
		// getDocumentType() is dereferenced without a check, so the filter object must carry a
		// type; a null or non-positive type id leaves types unfiltered.
		if (documentDir.getDocumentType().getId()!=null && documentDir.getDocumentType().getId()>0)
			sb.append(" and o.documentType.id='").append(documentDir.getDocumentType().getId()).append("'");
		sb.append(" order by o.id asc");
		return sb.toString();

	}

	// doubles single quotes so a value cannot leave its string literal in the query
	private static String escapeQuotes(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	@Override
	public int getCount(DocumentDir documentDir) {

		// Uses the same getWhere tail as getPageList and getPageCount, so this total matches the
		// pages they serve.
		return dao.getCount(getWhere(documentDir));

	}

}
