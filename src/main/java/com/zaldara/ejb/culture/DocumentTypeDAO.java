/*
 * Stateless EJB reading DocumentType entries, one by id or as a list ordered by id, through the
 * inherited GenericDAO methods.
 */
package com.zaldara.ejb.culture;

import com.zaldara.ejb.GenericDAO;
import com.zaldara.ejb.bean.culture.DocumentType;

import java.util.List;

import javax.ejb.Stateless;

@Stateless(name = "DocumentTypeDAO")
public class DocumentTypeDAO extends GenericDAO<DocumentType> {

	public DocumentTypeDAO() {
		super(DocumentType.class);
	}

	public DocumentType getDocumentTypeByID(Integer id) {
		return find(id);
	}

	public List<DocumentType> getDocumentTypeList() {
		return list("order by o.id");
	}
}
