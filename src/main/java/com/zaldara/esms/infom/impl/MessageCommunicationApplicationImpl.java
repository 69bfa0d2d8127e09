/*
 * Stores message communications with one receiver row and any uploaded attachments, then lists,
 * pages, counts and deletes them by sender or by receiver staff number. A create call runs in a
 * fixed order: upload the files, merge the message, insert the receiver row, then insert one
 * attachment row per file. Read calls build a where text with getWhere or getWherepub and pass the
 * same text to the DAO's page and count queries, so page contents and totals agree. The instance
 * fields hold the DAOs plus the lists and entities from the most recent call, which each later
 * call overwrites.
 */
package com.zaldara.esms.infom.impl;

import com.zaldara.commons.UploadFile;
import com.zaldara.core.EJBFactory;
import com.zaldara.ejb.bean.common.Attache;
import com.zaldara.ejb.bean.infom.MessageCommunication;
import com.zaldara.ejb.bean.infom.PublishReceiver;
import com.zaldara.ejb.bean.sys.Dept;
import com.zaldara.ejb.bean.sys.User;
import com.zaldara.ejb.common.AttacheDAO;
import com.zaldara.ejb.infom.MessageCommunicationDAO;
import com.zaldara.ejb.infom.PublishReceiverDAO;
import com.zaldara.ejb.sys.DeptDAO;
import com.zaldara.ejb.sys.UserDAO;
import com.zaldara.esms.infom.MessageCommunicationApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

/**
 * With prototype scope, Spring creates a new instance for each lookup, so separate callers do not
 * share the result fields below.
 */
@Service
@Scope("prototype")
public class MessageCommunicationApplicationImpl implements MessageCommunicationApplication {

	private static final Logger logger = LoggerFactory.getLogger(MessageCommunicationApplicationImpl.class);

	/**
	 * Field initializers run in declaration order, so ejbfactory is set before the DAO lookups on
	 * the next lines use it.
	 */
	protected EJBFactory ejbfactory = new EJBFactory();
	MessageCommunicationDAO dao = (MessageCommunicationDAO) ejbfactory.getBeanDAO("MessageCommunicationDAO");
	PublishReceiverDAO publishReceiverDao = (PublishReceiverDAO) ejbfactory.getBeanDAO("PublishReceiverDAO");
	AttacheDAO daoAttache = (AttacheDAO) ejbfactory.getBeanDAO("AttacheDAO");
	UserDAO daoUser = (UserDAO) ejbfactory.getBeanDAO("UserDAO");
	DeptDAO daoDept = (DeptDAO) ejbfactory.getBeanDAO("DeptDAO");
	/**
	 * These fields keep whatever the last call stored in them, so a read from them returns the
	 * previous call's data.
	 */
	List<MessageCommunication> messageCommunications = new ArrayList<MessageCommunication>();
	List<PublishReceiver> publishReceivers = new ArrayList<PublishReceiver>();
	MessageCommunication messageCommunication = null;
	List<Attache> attaches = null;
	List<User> users = null;
	Attache attache = null;
	UploadFile uploadFile = null;
	User user = null;
	String errMessage = "";
	String sjr = "";
	public MessageCommunicationApplicationImpl() {
	}
	/**
	 * 新建文件
	 */
	@Override 
	public String createMessageCommunication(MessageCommunication messageCommunication, List<File> myFile, List<String> fileName, List<String> contentType, String depts, String sjr) {

		// Files are uploaded before the message row is saved, so an upload error returns before
		// anything is written to the database.
		uploadFile = new UploadFile(myFile, fileName, contentType);
		// upload() 返回“success”表示 成功；
		// 非“success”表示有附件上传错误并返回错误信息errMessage
		errMessage = uploadFile.upload();
		// 判断是否发生附件上传错误
		if (!errMessage.equals("success")) {
			// The caller gets the upload error text in place of "success" and can show it
			// directly.
			return errMessage;
		}

		// 保存文件主表信息
		messageCommunication = dao.mergeMessageCommunication(messageCommunication);
		
		// The receiver row uses the merged message, so it points at the stored record, and it
		// copies the sender and send date as operator and operation date.
		PublishReceiver publishReceiver = new PublishReceiver();
		publishReceiver.setMessageCommunication(messageCommunication);
		publishReceiver.setOperator(messageCommunication.getSender());
		publishReceiver.setOper_date(messageCommunication.getSnddate());
		// sjr is looked up as a staff number.
		publishReceiver.setPublishReceiverStaff(daoUser.getPersonByStuffnum(sjr));
		// Each message gets exactly one receiver row, which getPageListpub and getCountpub later
		// match by staff number.
		publishReceiverDao.insertPublishReceiver(publishReceiver);

		// 文件主信息保存成功后，获取文件主信息Id，保存附件信息
		// 文件附件信息保存
		if (fileName != null) {
			// The loop reads myFile, fileName and the upload result lists by the same index i, so
			// all of them must be in the same order and the same length.
			for (int i = 0; i < myFile.size(); i++) {
				attache = new Attache();
				// This runs after the merge, so the id is the stored message's id.
				attache.setUse_id(messageCommunication.getId());
				attache.setDoc_name(fileName.get(i));
				// The stored path and size come from uploadFile, because upload() recorded one
				// entry for each file.
				attache.setDoc_path(uploadFile.getRealPathName().get(i));
				attache.setDoc_size(uploadFile.getFileSize().get(i));
				attache.setOper_date(messageCommunication.getSnddate());
				attache.setOperator(messageCommunication.getSender());
				// Use type "8" ties the attachment to message communications, and getAttaches
				// filters on the same value.
				attache.setUse_type("8");
				daoAttache.insertAttache(attache);
			}
		}
		// Callers check for this exact text, just as this method does with upload().
		return "success";
	}
	
	
	@Override
	public List<PublishReceiver> getPublishReceivers() {
		publishReceivers = publishReceiverDao.getPublishReceiverList();
		return publishReceivers;
	}
	
	@Override
	public List<MessageCommunication> getMessageCommunications() {

		messageCommunications = dao.getMessageCommunicationList();
		return messageCommunications;
	}

	@Override
	public void update(MessageCommunication messageCommunication) {
		dao.getMessageCommunicationByID(messageCommunication.getId());
		dao.updateMessageCommunication(messageCommunication);
	}

	@Override
	public List<Attache> getAttaches(int useId) {
		// Use type '8' matches the value written in createMessageCommunication, so this returns
		// the attachments of that message and no others.
		String strSearch = "where o.use_id = " + useId + " and use_type='8'";
		return daoAttache.getListBySearch(strSearch);
	}

	@Override
	public Attache getAttacheById(int id) {
		return daoAttache.getAttacheByID(id);
	}

	@Override
	public MessageCommunication getMessageCommunicationById(Integer id) {

		return dao.getMessageCommunicationByID(id);
	}

	public Dept getDeptById(Integer id) {
		return daoDept.getDeptByID(id);
	}

	@Override
	public void deleteMessageCommunicationById(Integer id) {
		// An id with no stored record is skipped without calling delete.
		MessageCommunication entity = dao.getMessageCommunicationByID(id);
		if (entity == null)
			return;
		dao.deleteMessageCommunication(id);
	}

	@Override
	public void deleteMessageCommunications(String[] ids) {
		if (ids != null) {
			for (int i = 0; i < ids.length; i++) {
				// A non-numeric id is logged and skipped, and the remaining ids are still deleted.
				try {
					deleteMessageCommunicationById(Integer.parseInt(ids[i]));
				} catch (NumberFormatException e) {
					logger.error("记录 " + ids[i] + " 无法删除！");
				}
			}
		}
	}

	@Override
	public List<MessageCommunication> searchMessageCommunications(MessageCommunication messageCommunication) {

		// Only the sender of the passed message is used to filter, and its other fields are
		// ignored.
		messageCommunications = dao.getListBySearch(getWhere(messageCommunication.getSender()));
		return messageCommunications;
	}

	@Override
	public List<MessageCommunication> getPageList(int showPage, int pageRows, MessageCommunication messageCommunication) {

		getCount(messageCommunication);
		// Pages count from 1: page 3 with 20 rows starts at row 40.
		int startrow = (showPage - 1) * pageRows;
		messageCommunications = dao.getPageList(startrow, pageRows,getWhere(messageCommunication.getSender()));
		return messageCommunications;
	}
	@Override
	public List<MessageCommunication> getPageListpub(int showPage,int pageRows, PublishReceiver publishReceiver) {
		getCountpub(publishReceiver);
		int startrow = (showPage - 1) * pageRows;
		// The receiver staff number comes from publishReceiver, so its publishReceiverStaff must
		// be set or this call throws NullPointerException.
		publishReceivers = publishReceiverDao.getPageList(startrow, pageRows,getWherepub(publishReceiver.getPublishReceiverStaff().getStaffnum()));
		List<MessageCommunication> messageCommunications = new ArrayList<MessageCommunication>();
		// Each message is loaded by the id held in its receiver row, keeping the receivers' order.
		for(int i=0;i<publishReceivers.size();i++){
			messageCommunication = new MessageCommunication();
			System.out.println(publishReceivers.get(i).getMessageCommunication().getId());
			messageCommunication = dao.getMessageCommunicationByID(publishReceivers.get(i).getMessageCommunication().getId());
			messageCommunications.add(messageCommunication);
		} 
		return messageCommunications;
	}

	@Override
	public int getPageCount(int pageRows, MessageCommunication messageCommunication) {

		// Rounds up: 41 rows at 20 per page gives 3 pages. A pageRows of 0 throws
		// ArithmeticException.
		int n = (dao.getCount(getWhere(messageCommunication.getSender())) / pageRows);
		return (dao.getCount(getWhere(messageCommunication.getSender())) % pageRows == 0) ? n : n + 1;
	}
	@Override 
	public int getPageCountpub(int pageRows, PublishReceiver publishReceiver) {

		// This rounds up the same way as getPageCount, but it counts receiver rows: 40 rows at 20
		// per page gives 2 pages, and 41 rows gives 3.
		int n = (publishReceiverDao.getCount(getWherepub(publishReceiver.getPublishReceiverStaff().getStaffnum())) / pageRows);
		return (publishReceiverDao.getCount(getWherepub(publishReceiver.getPublishReceiverStaff().getStaffnum())) % pageRows == 0) ? n : n + 1;
	}

	/**
	 * The order by is part of the returned text, so getCount and getPageCount send it to the count
	 * query as well.
	 */
	private String getWhere(String userid) {

		// 按发送人筛选
		String qs = "where o.sender='" + userid + "'";
		qs += "  order by o.id desc";
		return qs;
	}
	/**
	 * This matches receiver rows through their staff relation, so it lists what was sent to a
	 * user, while getWhere lists what that user sent.
	 */
	private String getWherepub(String receiver){
		System.out.println("====================================");
		// Filters on the receiver's staff number and ends with its own order by.
		String qs = "where o.publishReceiverStaff.staffnum='"+ receiver +"'";
		System.out.println(qs);
		qs += "  order by id desc";
		System.out.println("========================="+qs);
		return qs;
	}
	@Override
	public int getCount(MessageCommunication messageCommunication) {

		// This uses the same sender where text as getPageList, so the total matches the rows that
		// paging returns.
		return dao.getCount(getWhere(messageCommunication.getSender()));
	}
	@Override
	public int getCountpub(PublishReceiver publishReceiver) {

		// The count covers one receiver row per message sent to this staff number, which is the
		// set that getPageListpub pages through.
		return publishReceiverDao.getCount(getWherepub(publishReceiver.getPublishReceiverStaff().getStaffnum()));
	}
}
