/*
 * Declares the operations on safe messages and their types: create, lookup, delete, update
 * including a status change, search, paging and counting by a sample message, and fetching a
 * number of messages of one type.
 */
package com.zaldara.esms.infom;

import com.zaldara.ejb.bean.infom.SafeMessage;
import com.zaldara.ejb.bean.infom.SafeMessageType;

import java.util.List;

public interface SafeMessageApplication {
	
	public SafeMessage createSafeMessage(SafeMessage safeMessage);
	
	public List<SafeMessage> getSafeMessages();
	
	public List<SafeMessageType> getSafeMessageTypes();
	
	public SafeMessage getSafeMessageById(Integer id);
	
	public void deleteSafeMessageById(Integer id);
	
	/**
	 * Ids arrive as strings; the implementation parses each one separately.
	 */
	public void deleteSafeMessages(String[] ids);
	
	public void update(SafeMessage safeMessage);
	
	public void updateStatus(int messId, String process);
	
	public List<SafeMessage> searchSafeMessages(SafeMessage safeMessage);
	
	public List<SafeMessage> getPageList(int showPage, int pageRows, SafeMessage safeMessage);
	
	public int getCount(SafeMessage safeMessage);
	
	public int getPageCount(int pageRows, SafeMessage safeMessage);
	
	public SafeMessageType getSafeMessageType(int id);
	
	public List<SafeMessage> getSafeMessages(int count, int typeId);
	
	public void updateSafeMessageType(SafeMessageType safeMessageType);
	
}
