/*
 * Manages document directory records and reads document types and bases, using three DAOs fetched
 * from EJBFactory when each instance is built. The searches escape the user's department airport
 * and filter by base and by document type id 5, either excluding or requiring it. deleteDirById
 * removes one directory, while deleteDirById00 gathers a whole subtree with getAllChildDirs, which
 * reports a blocking directory through the delCancel field.
 */
package com.zaldara.esms.docum.impl;

import com.zaldara.core.EJBFactory;
import com.zaldara.ejb.bean.common.Base;
import com.zaldara.ejb.bean.culture.DocumentType;
import com.zaldara.ejb.bean.docum.DocumentDir;
import com.zaldara.ejb.bean.sys.User;
import com.zaldara.ejb.common.BaseDAO;
import com.zaldara.ejb.culture.DocumentTypeDAO;
import com.zaldara.ejb.docum.DocumentDirDAO;
import com.zaldara.esms.docum.DocDirApplication;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class DocDirApplicationImpl implements DocDirApplication {

	protected EJBFactory ejbfactory = new EJBFactory();
	// 文档目录服务层的接口
	DocumentDirDAO dao = (DocumentDirDAO) ejbfactory
			.getBeanDAO("DocumentDirDAO");
	DocumentTypeDAO daoDocType = (DocumentTypeDAO) ejbfactory
			.getBeanDAO("DocumentTypeDAO");
	BaseDAO daoBase = (BaseDAO) ejbfactory.getBeanDAO("BaseDAO");

	/**
	 * Static, so the list last loaded by getDirs is shared by every instance; each getDirs call
	 * replaces it.
	 */
	static List<DocumentDir> dirs = null;

	private boolean delCancel = false;// 子目录中存在文档时取消删除

	// 转义查询字符串中的单引号
	private static String escapeSql(String value) {
		// Unlike the DocApplicationImpl copy, this passes null through, which string concatenation
		// then writes as null.
		return value == null ? null : value.replace("'", "''");
	}

	@Override
	public DocumentDir createDir(DocumentDir dir) {
		// A null dir skips the insert and is returned as is.
		if (dir != null) {
			dao.insertDocumentDir(dir);
		}
		return dir;
	}

	/**
	 * Returns early when the directory is missing or its documents collection is non-null, even if
	 * empty. For directory 3 with children 7 and 9 the ids become 3,7,9 and are deleted parents
	 * first.
	 */
	public void deleteDirById00(Integer id) {
		DocumentDir dir = dao.getDocumentDirByID(id);
		if (dir == null || dir.getDocuments() != null) {
			return;
		}
		StringBuffer allDir = new StringBuffer(String.valueOf(id));
		List<DocumentDir> dirList = dao.getDocumentDirList();
		String childDir = getAllChildDirs(dirList, id.intValue());
		if (childDir.length() > 0) {
			allDir.append(childDir);
		}
		String[] dirArr = allDir.toString().split(",");
		if (!delCancel) {
			for (int i = 0; i < dirArr.length; i++) {
				dao.deleteDocumentDir(Integer.parseInt(dirArr[i]));
			}
		}
	}

	@Override
	public void deleteDirById(Integer id) {

		// Removes only this directory; children are not looked up here.
		DocumentDir dir = dao.getDocumentDirByID(id);
		if (dir == null) {
			return;
		}
		dao.deleteDocumentDir(id);

	}

	/**
	 * 取当前目录所对应的子目录
	 * 
	 * @param dirs
	 *            所有目录的List
	 * @param parentId
	 *            父目录
	 * @return 以逗号开头、逗号分隔的子目录id
	 */
	private String getAllChildDirs(List<DocumentDir> dirs, int parentId) {
		// Goes depth first over the flat list: each directory whose parent is parentId adds ",id"
		// and is followed by its own descendants. A child with a non-null documents collection
		// sets delCancel and stops this scan, and the check at the loop end then stops every
		// enclosing call. Every parent_dir_id must be non-null or intValue throws.
		StringBuffer sb = new StringBuffer("");
		for (DocumentDir dir : dirs) {
			if (dir.getParent_dir_id().intValue() == parentId) {
				if (dir.getDocuments() != null) {
					delCancel = true;
					break;
				}
				sb.append("," + dir.getId());
				String childDir = getAllChildDirs(dirs, dir.getId());
				if (childDir.length() > 0) {
					sb.append(childDir);
				}
			}
			if (delCancel) {
				break;
			}
		}
		return sb.toString();
	}

	@Override
	public DocumentDir getDir(Integer id) {
		return dao.getDocumentDirByID(id);
	}

	@Override
	public List<DocumentDir> getDirs() {
		dirs = dao.getDocumentDirList();
		return dirs;
	}

	/**
	 * get all dirs by search
	 * 
	 * @param user
	 * @return
	 */
	@Override
	public List<DocumentDir> getDirsBySearch(User user) {
		String airBase = escapeSql(user.getDept().getAirport());
		// Excludes type 5 and sorts by name; getDirsByDocument below requires type 5.
		String searchSql = "where documentType.id!=5 and base='" + airBase
				+ "' order by dir_name";
		return dao.getListBySearch(searchSql);
	}

	@Override
	public List<DocumentDir> getAllDirsBySearch(User user) {
		String airBase = escapeSql(user.getDept().getAirport());
		String searchSql = "where documentType.id=5 and base='" + airBase
				+ "' order by id asc";
		return dao.getListBySearch(searchSql);
	}

	/**
	 * get all dirs by document type
	 * 
	 * @param user
	 * @return
	 */
	@Override
	public List<DocumentDir> getDirsByDocument(User user) {
		String airBase = escapeSql(user.getDept().getAirport());
		String searchSql = " where documentType.id=5 and base='" + airBase
				+ "' order by dir_name";

		return dao.getListBySearch(searchSql);
	}

	@Override
	public void update(DocumentDir dir) {
		dao.updateDocumentDir(dir);

	}

	@Override
	public void insert(DocumentDir dir) {
		dao.insertDocumentDir(dir);
	}

	@Override
	public List<DocumentType> getDocTypes() {
		return daoDocType.getDocumentTypeList();
	}

	@Override
	public DocumentType getDocumentTypeById(int id) {
		return daoDocType.getDocumentTypeByID(id);
	}

	@Override
	public List<Base> getBases() {
		return daoBase.getBaseList();
	}
}
