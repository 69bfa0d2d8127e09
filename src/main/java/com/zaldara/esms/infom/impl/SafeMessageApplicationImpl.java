/*
 * A Spring service, prototype scoped, that serves safe messages by delegating to DAOs fetched by
 * name from an EJBFactory when each instance is built. Search, paging and counting all pass the
 * same condition text to the DAO; getWhere builds it from the filled fields of a sample
 * SafeMessage. List results are also kept in instance fields, which each list call overwrites.
 */
package com.zaldara.esms.infom.impl;

import com.zaldara.core.EJBFactory;
import com.zaldara.ejb.bean.infom.SafeMessage;
import com.zaldara.ejb.bean.infom.SafeMessageType;
import com.zaldara.ejb.bean.sys.Dept;
import com.zaldara.ejb.infom.SafeMessageDAO;
import com.zaldara.ejb.infom.SafeMessageTypeDAO;
import com.zaldara.ejb.sys.DeptDAO;
import com.zaldara.esms.infom.SafeMessageApplication;
import com.zaldara.esms.util.DateUtils;
import com.zaldara.esms.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

@Service
@Scope("prototype")
public class SafeMessageApplicationImpl implements SafeMessageApplication {

	private static final Logger logger = LoggerFactory.getLogger(SafeMessageApplicationImpl.class);
	
	/**
	 * These initializers run on every construction, so each instance asks the factory for its own
	 * DAOs.
	 */
	protected EJBFactory ejbfactory = new EJBFactory();
	SafeMessageDAO dao = (SafeMessageDAO) ejbfactory.getBeanDAO("SafeMessageDAO");
	SafeMessageTypeDAO safeMessageTypeDao = (SafeMessageTypeDAO) ejbfactory.getBeanDAO("SafeMessageTypeDAO");
	DeptDAO deptDao = (DeptDAO) ejbfactory.getBeanDAO("DeptDAO");
	List<SafeMessage> safeMessages = new ArrayList<SafeMessage>();
	List<SafeMessageType> safeMessageTypes = new ArrayList<SafeMessageType>();
	public SafeMessageApplicationImpl() {} 
	@Override
	/**
	 * 创建记录
	 */
	public SafeMessage createSafeMessage(SafeMessage safeMessage) {
		// 新增记录
		if (safeMessage != null) {
			// Returns what the merge returns; a null message is passed back unchanged.
			return dao.mergeSafeMessage(safeMessage);
		}
		return safeMessage;
	}

	@Override
	public SafeMessageType getSafeMessageType(int id) {
		return safeMessageTypeDao.getSafeMessageTypeByID(id);
	}

	@Override
	public List<SafeMessageType> getSafeMessageTypes(){
		safeMessageTypes = safeMessageTypeDao.getSafeMessageTypeList();
		return safeMessageTypes;
	}
	@Override
	public List<SafeMessage> getSafeMessages() {
		safeMessages = dao.getSafeMessageList();
		return safeMessages;
	}

	@Override
	public void update(SafeMessage safeMessage) {
		dao.mergeSafeMessage(safeMessage);
	}
	
	@Override
	public void updateStatus(int messId, String process) {
		dao.updateSafeMessageStatus(messId, process);
	}

	@Override
	public SafeMessage getSafeMessageById(Integer id) {
		return dao.getSafeMessageByID(id);
	}

	public Dept getDeptById(Integer id){
        return deptDao.getDeptByID(id);
    }
	@Override
	public void deleteSafeMessageById(Integer id){
		dao.deleteSafeMessage(id);
	}

	@Override
	public void deleteSafeMessages(String[] ids) {
		// A null array deletes nothing; an id that is not a number is logged and skipped, and the
		// loop goes on with the rest.
		if (ids != null) {
			for (int i = 0; i < ids.length; i++) {
				try {
					deleteSafeMessageById(Integer.parseInt(ids[i]));
				} catch (NumberFormatException e) {
					logger.error("记录 " + ids[i] + " 无法删除！");
				}// -----end try-----
			}// -----end for-----
		}// -----end if-----
	}
	@Override
	public List<SafeMessage> searchSafeMessages(SafeMessage safeMessage) {
		safeMessages = dao.getListBySearch(getWhere(safeMessage));
		return safeMessages;
	}
	@Override
	public List<SafeMessage> getPageList(int showPage, int pageRows, SafeMessage safeMessage) {
		// showPage counts from 1: page 3 with 10 rows starts at row 20.
		int startrow = (showPage - 1) * pageRows;
		safeMessages = dao.getPageList(startrow, pageRows, getWhere(safeMessage));
		return safeMessages;
	}
	@Override
	public int getPageCount(int pageRows, SafeMessage safeMessage) {
		// Rounds up: 25 rows at 10 per page gives n = 2 with remainder 5, so 3 pages; pageRows of
		// 0 throws ArithmeticException.
		int n = (dao.getCount(getWhere(safeMessage)) / pageRows);
		return (dao.getCount(getWhere(safeMessage)) % pageRows == 0) ? n : n + 1;
	}

	/**
	 * 得到查询和查询条件语句组合
	 */
	private String getWhere(SafeMessage safeMessage) {
		// "1=1" lets every filter below begin with " and".
		StringBuffer qs = new StringBuffer("where 1=1");// 必须写！不可为null
		if (safeMessage != null) {
			if (safeMessage.getPdate() != null) {
				qs.append(" and o.pdate = to_Date('"
						+ DateUtils.convertToSqlDate(safeMessage.getPdate())
						+ "','yyyy-MM-dd')");
			}

			if (safeMessage.getDdate() != null) {
				qs.append(" and o.ddate = to_Date('"
						+ DateUtils.convertToSqlDate(safeMessage.getDdate())
						+ "','yyyy-MM-dd')");
			}
			if (!StringUtil.isNullOrBlank(safeMessage.getStatus())) {
				// Status "0" adds no status filter, so rows of every status match.
				if(!safeMessage.getStatus().equals("0"))
					qs.append(" and o.status = '" + escapeQuotes(safeMessage.getStatus())+"'");
			}
			if (safeMessage.getMsg_title() != null
					&& !safeMessage.getMsg_title().equals("")) {
				// Title and description filters match any row containing the text.
				qs.append(" and o.msg_title like '%"
						+ escapeQuotes(safeMessage.getMsg_title()) + "%'");
			}
			if (safeMessage.getMsg_desc() != null
					&& !safeMessage.getMsg_desc().equals("")) {
				qs.append(" and o.msg_desc like '%"
						+ escapeQuotes(safeMessage.getMsg_desc()) + "%'");
			}
			if (safeMessage.getAuthor() != null
					&& !safeMessage.getAuthor().equals("")) {
				qs.append(" and o.author = '"
						+ escapeQuotes(safeMessage.getAuthor()) + "'");
			}
			if (safeMessage.getSafeMessageType() != null) {
				qs.append(" and o.safeMessageType.id = "
						+ safeMessage.getSafeMessageType().getId());
			}
		}
		// The ordering is always appended, so getCount receives it as well.
		qs.append("  order by o.pdate desc, o.id desc");
		return qs.toString();
	}

	// 转义查询字符串中的单引号
	private static String escapeQuotes(String value) {
		// Doubles single quotes, so O'Neil becomes O''Neil; callers check for null first, because
		// replace on null throws.
		return value.replace("'", "''");
	}

	@Override
	public int getCount(SafeMessage safeMessage) {
		return dao.getCount(getWhere(safeMessage));
	}

	@Override
	public List<SafeMessage> getSafeMessages(int count, int typeId) {
		// Only messages of the given type with status 'P', newest pdate first and then highest id.
		String sqlWhere = "where o.safeMessageType.id = " + typeId + " and o.status = 'P' " 
				+ " order by o.pdate  desc,o.id desc ";
		// Starts at row 0, so at most count rows are returned.
		return (ArrayList<SafeMessage>) dao.getPageList(0, count, sqlWhere);
	}
	@Override
	public void updateSafeMessageType(SafeMessageType safeMessageType) {
		safeMessageTypeDao.mergeSafeMessageType(safeMessageType);
	}
	
}
