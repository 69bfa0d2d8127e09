/*
 * Declares the operations on message communications: creating one with uploaded files and receiver
 * strings, lookup, deletion, update, search, attachment lookup, and paging and counting. Paging
 * and counting come both in a form filtered by a sample MessageCommunication and in a "pub" form
 * filtered by a PublishReceiver.
 */
package com.zaldara.esms.infom;

import com.zaldara.ejb.bean.common.Attache;
import com.zaldara.ejb.bean.infom.MessageCommunication;
import com.zaldara.ejb.bean.infom.PublishReceiver;

import java.io.File;
import java.util.List;

public interface MessageCommunicationApplication {
	
	/**
	 * Takes the uploaded files, their names and their content types as three separate lists, and
	 * returns a String rather than the saved message.
	 */
	public String createMessageCommunication(MessageCommunication messageCommunication,List<File> myFile,List<String> fileName,List<String> contentType,String depts,String sjr);
	
	public List<MessageCommunication> getMessageCommunications();
	
	public List<PublishReceiver> getPublishReceivers();
	
	public MessageCommunication getMessageCommunicationById(Integer id);
	
	public void deleteMessageCommunicationById(Integer id);
	
	public void deleteMessageCommunications(String[] ids);
	
	public void update(MessageCommunication messageCommunication);
	
	public List<MessageCommunication> searchMessageCommunications(MessageCommunication messageCommunication);
	
	public List<MessageCommunication> getPageList(int showPage, int pageRows, MessageCommunication messageCommunication);

	/**
	 * The "pub" variants filter by a PublishReceiver yet still return messages or counts.
	 */
	public List<MessageCommunication> getPageListpub(int showPage, int pageRows, PublishReceiver publishReceiver);
	
	public int getCount(MessageCommunication messageCommunication);
	
	public int getCountpub(PublishReceiver publishReceiver);
	
	public int getPageCount(int pageRows, MessageCommunication messageCommunication);
	
	public int getPageCountpub(int pageRows, PublishReceiver publishReceiver);
	
	public Attache getAttacheById(int id);
	
	public List<Attache> getAttaches(int useId);
}
