/*
 * Manages suggestion records and their replies. It builds query strings for DAO searches, cuts
 * suggestion lists into pages in memory, and HTML-escapes stored text for display. The DAOs come
 * from an EJBFactory when the object is built. Result lists and counts are kept in instance
 * fields, so getSuggestsRowCount and getSuggestsPageCount report whatever the last getSuggests
 * call found. The prototype scope makes Spring create a new instance for each injection or lookup.
 */
package com.zaldara.esms.system.impl;

import com.zaldara.commons.ReplyWithAtt;
import com.zaldara.core.EJBFactory;
import com.zaldara.ejb.bean.common.Attache;
import com.zaldara.ejb.bean.sys.Reply;
import com.zaldara.ejb.bean.sys.Suggest;
import com.zaldara.ejb.bean.sys.User;
import com.zaldara.ejb.sys.ReplyDAO;
import com.zaldara.ejb.sys.SuggestDAO;
import com.zaldara.ejb.sys.UserDAO;
import com.zaldara.esms.system.SuggestApplication;
import com.zaldara.esms.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

@Service
@Scope("prototype")
public class SuggestApplicationImpl implements SuggestApplication {

	private static final Logger logger = LoggerFactory
			.getLogger(SuggestApplicationImpl.class);

	protected EJBFactory ejbfactory = new EJBFactory();

	/**
	 * Field initializers run in textual order, so ejbfactory is already set when these three DAO
	 * lookups run.
	 */
	SuggestDAO dao = (SuggestDAO) ejbfactory.getBeanDAO("SuggestDAO");

	ReplyDAO replyDao = (ReplyDAO) ejbfactory.getBeanDAO("ReplyDAO");

	UserDAO daoUser = (UserDAO) ejbfactory.getBeanDAO("UserDAO");

	/**
	 * Working fields that the methods overwrite and share. getReply fills replys, user,
	 * replyWithAtt and replyWithAtts, and delete reuses replys.
	 */
	List<Suggest> suggests = null;
	List<Suggest> pageSits = null;

	List<Reply> replys = null;
	List<User> users = null;
	List<Attache> attaches = null;

	ReplyWithAtt replyWithAtt = null;
	List<ReplyWithAtt> replyWithAtts = null;

	Reply reply = null;
	User user = null;

	String errMessage = "";

	/**
	 * Only getSuggests sets these two counts.
	 */
	private int suggestsRowCount;
	private int suggestsPageCount;

	@Override
	public String createSuggest(Suggest suggest) {
		// A null suggestion is skipped, but the method still returns "success".
		if (suggest != null) {
			dao.insertSuggest(suggest);
		}
		return "success";
	}

	@Override
	public String update(Suggest suggest) {
		// Loads the stored record and copies five fields onto it. Any field not copied keeps its
		// stored value when the record is merged.
		Suggest suggestre = dao.getSuggestByID(suggest.getId());
		suggestre.setId(suggest.getId());
		suggestre.setOpeDate(suggest.getOpeDate());
		suggestre.setStatus(suggest.getStatus());
		suggestre.setSuggest(suggest.getSuggest());
		suggestre.setStaffnum(suggest.getStaffnum());

		dao.mergeSuggest(suggestre);
		return "success";
	}

	@Override
	public void delete(Integer id) {
		// Every reply of type 'S' linked to this suggestion is deleted one by one before the
		// suggestion itself is deleted.
		replys = getReplysBySuggestId(id);
		for (Reply reply : replys) {
			delReply(reply.getId());
		}
		dao.deleteSuggest(id);
	}

	@Override
	public void close(Integer id) {
		Suggest suggest = dao.getSuggestByID(id);
		// Status "C" marks a suggestion as closed. genSearch leaves closed suggestions out unless
		// a status filter is given.
		suggest.setStatus("C");
		dao.mergeSuggest(suggest);
	}

	@Override
	public Suggest getSuggest(String opr, Integer id) {
		Suggest suggest = null;
		// With "html", the text is escaped first and only then are spaces and newlines swapped for
		// &nbsp; and <br/>, so the added tags are not escaped. For example, "a <b>\nc" becomes
		// "a&nbsp;&lt;b&gt;<br/>c". "nor" returns the raw record, and any other value returns
		// null.
		if (opr.equals("html")) {
			suggest = dao.getSuggestByID(id);
			suggest.setSuggest(StringEscapeUtils.escapeHtml(StringUtils.defaultString(suggest.getSuggest())).replaceAll(" ", "&nbsp;"));
			suggest.setSuggest(suggest.getSuggest().replaceAll("\n", "<br/>"));
		}
		if (opr.equals("nor")) {
			suggest = dao.getSuggestByID(id);
		}
		return suggest;
	}

	@Override
	public List<Suggest> getSuggests(int curPage, int pageRows, Suggest search) {
		// Fetches every match and pages it in memory. curPage is zero-based. For example, 25 rows
		// with pageRows 10 gives pageCount ceil(2.5)=3, and curPage 2 gives subList(20,25). When
		// all rows fit on one page, or curPage is negative, the full list is returned.
		suggests = dao.getListBySearch(genSearch(search));
		if (suggests != null) {
			suggestsRowCount = suggests.size();
			suggestsPageCount = (int) Math.ceil((double) suggestsRowCount
					/ pageRows);
			if (suggests.size() > pageRows && curPage > -1) {
				// Math.min keeps the start within the list, so a curPage past the end gives an
				// empty sublist. For example, curPage 5 gives subList(25,25).
				int startIndex = Math.min(curPage * pageRows, suggests.size());
				int endIndex = (curPage + 1) * pageRows;
				if (endIndex > suggests.size())// 最后一総页只显示有的数据
					suggests = suggests.subList(startIndex, suggests.size());
				else
					suggests = suggests.subList(startIndex, endIndex);
			}
		}
		return suggests;
	}

	@Override
	public String createReply(Reply reply) {
		// The returned reply is assigned to the parameter, which hides the field of the same name,
		// so the result is not kept.
		reply = replyDao.insertReturnReply(reply);
		return "success";
	}

	@Override
	public List<ReplyWithAtt> getReply(int topicId) {
		String replyHtml = "";
		replys = getReplysBySuggestId(topicId);
		if (replys != null) {
			replyWithAtts = new ArrayList<ReplyWithAtt>();
			for (int i = 0; i < replys.size(); i++) {
				replyHtml = StringEscapeUtils.escapeHtml(StringUtils.defaultString(replys.get(i).getReply()));
				replyHtml = replyHtml.replaceAll(" ", "&nbsp;");
				replyHtml = replyHtml.replace("\n", "<br/>");
				replys.get(i).setReply(replyHtml);
				user = daoUser.getPersonByStuffnum(replys.get(i).getStaffnum());
				replyWithAtt = new ReplyWithAtt(replys.get(i), attaches, user);
				replyWithAtts.add(replyWithAtt);
			}
		}
		return replyWithAtts;
	}

	@Override
	public String delReply(int replyId) {
		replyDao.deleteReply(replyId);
		return null;
	}

	private List<Reply> getReplysBySuggestId(int suggestId) {
		// suggestId is an int, so only digits go into the query. Newest replies come first, and
		// the id breaks ties on the same date.
		String strSearch = "where o.suggestid = " + suggestId
				+ " and o.reply_type = 'S' order by o.opeDate desc,o.id desc";
		return replyDao.getListBySearch(strSearch);
	}

	@Override
	public int getSuggestsRowCount() {
		return suggestsRowCount;
	}

	@Override
	public int getSuggestsPageCount() {
		return suggestsPageCount;
	}

	// Doubles single quotes so a value can sit inside a quoted query literal
	private static String escapeSql(String value) {
		// For example, O'Neil becomes O''Neil.
		return value == null ? null : value.replace("'", "''");
	}

	private String genSearch(Suggest search) {
		// "where 1 = 1" lets every optional filter start with " and ".
		String strSearch = "where 1 = 1";
		if (search != null) {
			if (search.getSuggest() != null
					&& !search.getSuggest().equals("")) {
				strSearch = strSearch + " and o.suggest like '%"
						+ escapeSql(search.getSuggest()) + "%'";
			}
			// An explicit status, "C" included, replaces the default that leaves closed
			// suggestions out.
			if (search.getStatus() != null && !search.getStatus().equals("")) {
				strSearch = strSearch + " and o.status = '"
						+ escapeSql(search.getStatus()) + "'";
			} else {
				strSearch = strSearch + " and o.status <> 'C'";
			}
			if (search.getStaffnum() != null
					&& !search.getStaffnum().equals("")) {
				strSearch = strSearch + " and o.staffnum = '"
						+ escapeSql(search.getStaffnum()) + "'";
			}
			if (search.getOpeDate() != null) {
				// Matches one exact day. The to_Date pattern must agree with the text
				// DateUtils.convertToSqlDate produces.
				strSearch = strSearch
						+ " and o.opeDate = to_Date('"
						+ DateUtils.convertToSqlDate(search.getOpeDate())
						+ "','yyyy-MM-dd')";
			}
			strSearch = strSearch + " order by o.opeDate desc,o.id desc";
		} else {
			strSearch = strSearch
					+ " and o.status <> 'C' order by o.opeDate desc,o.id desc";
		}
		return strSearch;
	}

}
