/*
 * Declares paged listing of the documents in one directory, with row and page counts.
 */
package com.zaldara.esms.policy;

import com.zaldara.ejb.bean.docum.Document;

import java.util.List;

public interface AttachmentFileAppliaction {
	List<Document> searchAllAttachment(int currentPage,int PageRow,int dirId);
	int getCount(int dirId);
	int getPageCount(int pageRows,int dirId);
}
