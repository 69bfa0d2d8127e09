/*
 * Constructs AttachmentFileAppliactionImpl with new rather than through Spring, and prints the
 * size of the list searchAllAttachment returns for the arguments 0, 1 and 1050.
 */
package com.zaldara.esms.culture.impl.test;

import com.zaldara.ejb.bean.docum.Document;
import com.zaldara.esms.policy.impl.AttachmentFileAppliactionImpl;

import java.util.List;

public class TestAttachmentFile {
	public static void main(String[] args) {
		AttachmentFileAppliactionImpl att = new AttachmentFileAppliactionImpl();
		List<Document> list = att.searchAllAttachment(0, 1, 1050);
		System.out.println(list.size());
	}
}
