/*
 * Lists the documents of one directory page by page through DocumentDAO. searchAttach builds one
 * query tail that selects by directory id and puts the highest id first. The count and page-count
 * methods pass that same tail, so totals match the pages served.
 */
package com.zaldara.esms.policy.impl;

import com.zaldara.core.EJBFactory;
import com.zaldara.ejb.bean.docum.Document;
import com.zaldara.ejb.docum.DocumentDAO;
import com.zaldara.ejb.docum.DocumentDirDAO;
import com.zaldara.esms.policy.AttachmentFileAppliaction;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class AttachmentFileAppliactionImpl implements AttachmentFileAppliaction {

	protected EJBFactory ejbfactory = new EJBFactory();
	DocumentDirDAO dirdao = (DocumentDirDAO) ejbfactory.getBeanDAO("DocumentDirDAO");
	DocumentDAO docdao = (DocumentDAO) ejbfactory.getBeanDAO("DocumentDAO");

	@Override
	public List<Document> searchAllAttachment(int currentPage, int PageRow, int dirId) {
		// Pages count from zero here, so page 2 with 10 rows starts at row 20.
		int startrow = currentPage * PageRow;
		return docdao.getPageList(startrow, PageRow, searchAttach( dirId));
	}
	
	public String searchAttach(int dirId) {
		StringBuffer searchBuffer = new StringBuffer();
		searchBuffer.append(" where documentDir.id=" + dirId);
		searchBuffer.append(" order by id desc");
		return searchBuffer.toString();
	}

	@Override
	public int getCount(int dirId) {
		return docdao.getCount(searchAttach(dirId));
	}

	@Override
	public int getPageCount(int pageRows,int dirId) {

		// Ceiling division: 25 rows at 10 per page gives n = 2 with remainder 5, so 3 pages. A
		// pageRows of zero throws ArithmeticException, and the count query runs twice.
		int n = docdao.getCount(searchAttach(dirId)) / pageRows;
		return docdao.getCount(searchAttach(dirId)) % pageRows == 0 ? n : n + 1;

	}

}
