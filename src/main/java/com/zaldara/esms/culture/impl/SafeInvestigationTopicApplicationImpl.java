/*
 * Stores and reads investigation topics with their uploaded attachments, replies and share records
 * through DAOs looked up by name from an EJBFactory. Create and update upload files through
 * UploadFile first and return its message unless it is "success"; they then write the topic, one
 * Attache row per file and, when asked, share rows for departments (widened to their descendants)
 * and staff numbers. Listing turns a search example into a where clause and pages the result in
 * memory, storing row and page counts for the getters. Working lists and objects are instance
 * fields reused across calls, and the prototype scope gives each injection or lookup its own
 * instance.
 */
package com.zaldara.esms.culture.impl;

import com.zaldara.commons.ReplyWithAtt;
import com.zaldara.commons.UploadFile;
import com.zaldara.core.EJBFactory;
import com.zaldara.ejb.bean.common.Attache;
import com.zaldara.ejb.bean.culture.SafeInvestigationTopic;
import com.zaldara.ejb.bean.culture.TopicShareObject;
import com.zaldara.ejb.bean.sys.Dept;
import com.zaldara.ejb.bean.sys.Reply;
import com.zaldara.ejb.bean.sys.User;
import com.zaldara.ejb.common.AttacheDAO;
import com.zaldara.ejb.culture.SafeInvestigationTopicDAO;
import com.zaldara.ejb.culture.TopicShareObjectDAO;
import com.zaldara.ejb.sys.DeptDAO;
import com.zaldara.ejb.sys.ReplyDAO;
import com.zaldara.ejb.sys.UserDAO;
import com.zaldara.esms.culture.SafeInvestigationTopicApplication;
import com.zaldara.esms.util.DateUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

@Service
@Scope("prototype")
public class SafeInvestigationTopicApplicationImpl implements SafeInvestigationTopicApplication {
	
	
	/**
	 * Looked up once in the constructor; the six DAO fields below all come from it.
	 */
	protected EJBFactory ejbfactory;
	SafeInvestigationTopicDAO dao ;
	AttacheDAO daoAttache;
	ReplyDAO daoReply;
	UserDAO daoUser;
	DeptDAO daoDept;
	TopicShareObjectDAO daoTso;
	
	/**
	 * Scratch fields that several methods overwrite, so their values belong to whichever call set
	 * them last, e.g. delAttacheFile replaces attaches during delete.
	 */
	List<SafeInvestigationTopic> sits = null;
	List<SafeInvestigationTopic> pageSits = null;
	List<Reply>  replys = null;
	List<Attache> attaches = null;
	List<ReplyWithAtt> replyWithAtts = null;
	List<User> users = null;
	List<TopicShareObject> tsos = null;
	
	Attache attache = null;
	ReplyWithAtt replyWithAtt = null;
	Reply reply = null;
	User user = null;
	TopicShareObject tso = null;
    UploadFile uploadFile = null;
	
	String errMessage = "";
	/**
	 * Set only by getSafeInvestigationTopics when the DAO returns a list; the two getters report
	 * the last listing call.
	 */
	private int sitsRowCount;
	private int sitsPageCount;
	
	/**
	 * Each DAO is fetched by its string name and cast, so a factory returning another type fails
	 * here with a ClassCastException.
	 */
	public SafeInvestigationTopicApplicationImpl()
	{
		ejbfactory = new EJBFactory();
		dao =(SafeInvestigationTopicDAO) ejbfactory.getBeanDAO("SafeInvestigationTopicDAO");
		daoAttache = (AttacheDAO) ejbfactory.getBeanDAO("AttacheDAO");
		daoReply = (ReplyDAO) ejbfactory.getBeanDAO("ReplyDAO");
		daoUser = (UserDAO) ejbfactory.getBeanDAO("UserDAO");
		daoDept = (DeptDAO) ejbfactory.getBeanDAO("DeptDAO");
		daoTso = (TopicShareObjectDAO) ejbfactory.getBeanDAO("TopicShareObjectDAO");
	}
	
	/**
	 * Uploading runs before the insert, so a failed upload leaves no topic row; the inserted
	 * entity si supplies the id that keys the attachments.
	 */
	@Override
	public String create(SafeInvestigationTopic sit,List<File> myFile, List<String> fileName, List<String> contentType, boolean send, String depts, String stuffs) {
		
		uploadFile = new UploadFile(myFile, fileName, contentType);
		errMessage = uploadFile.upload();
		if (!errMessage.equals("success")) return errMessage;
		SafeInvestigationTopic si = dao.insertSafeInvestigationTopic(sit);
		
		if(fileName != null)
		{
			// The i-th name pairs with the i-th stored path and size from uploadFile; use type "9"
			// is the same value getAttaches filters on, so these rows are found later.
			for(int i=0; i<myFile.size(); i++)
			{
				attache = new Attache();
				attache.setUse_id(si.getId());
				attache.setDoc_name(fileName.get(i));
				attache.setDoc_path(uploadFile.getRealPathName().get(i));
				attache.setDoc_size(uploadFile.getFileSize().get(i));
				attache.setOper_date(si.getOpedate());
				attache.setOperator(si.getOperator());
				attache.setUse_type("9");
				daoAttache.insertAttache(attache);
			}
		}
		
		// depts and stuffs must be non-null when send is true, since createShare calls length() on
		// both.
		if (send) createShare(si, depts, stuffs);
			
		return "success";
	}
	
	/**
	 * Order matters: upload, delete each listed attachment (disk file if present, then row), add
	 * new rows keyed by the existing sit id, then update the topic.
	 */
	@Override
	public String update(SafeInvestigationTopic sit,List<File> myFile, List<String> fileName, List<String> contentType, int[] delFiles, boolean send, String depts, String stuffs) {
		
		uploadFile = new UploadFile(myFile, fileName, contentType);
		errMessage = uploadFile.upload();
		if (!errMessage.equals("success")) return errMessage;
		
		String delFileName = "";
		if(delFiles != null)
		{
			for(int i=0; i<delFiles.length; i++)
			{
				delFileName = daoAttache.getAttacheByID(delFiles[i]).getDoc_path();
				File file = new File(delFileName);
				if(file.exists())
					file.delete();
				
				daoAttache.deleteAttache(delFiles[i]);
			}
		}
		
		if(fileName != null)
		{
			for(int i=0; i<myFile.size(); i++)
			{
				attache = new Attache();
				attache.setUse_id(sit.getId());
				attache.setDoc_name(fileName.get(i));
				attache.setDoc_path(uploadFile.getRealPathName().get(i));
				attache.setDoc_size(uploadFile.getFileSize().get(i));
				attache.setOper_date(sit.getOpedate());
				attache.setOperator(sit.getOperator());
				attache.setUse_type("9");
				daoAttache.insertAttache(attache);
			}
		}
		
		dao.updateSafeInvestigationTopic(sit);
		
		// createShare only inserts, so sharing again adds rows alongside any earlier ones.
		if (send) createShare(sit, depts, stuffs);
		
		return "success";
	}
	
	/**
	 * Replies are removed first, each with its own attachments keyed by reply id, then the topic's
	 * attachments, then the topic row.
	 */
	@Override
	public void delete(Integer topicId) {
		replys = getReplysBySuggestId(topicId);
		for(Reply reply : replys)
		{
			delReply(reply.getId());
		}
			
		delAttacheFile(topicId);
		dao.deleteSafeInvestigationTopic(topicId);
	}

	/**
	 * genSearch hides status "C" unless a status is searched for explicitly.
	 */
	@Override
	public void close(Integer id) {
		SafeInvestigationTopic sit = dao.getSafeInvestigationTopicByID(id);
		sit.setStatus("C");
		dao.updateSafeInvestigationTopic(sit);
	}

	@Override
	public SafeInvestigationTopic getSafeInvestigationTopic(String opr ,Integer id) {
		SafeInvestigationTopic sit = null;
		
		if(opr.equals("html"))
		{
			sit = dao.getSafeInvestigationTopicByID(id);
			// Escaping comes before the space and newline replacements, so the inserted &nbsp; and
			// <br/> are not escaped again.
			sit.setDescription(escapeHtml(sit.getDescription()).replaceAll(" ", "&nbsp;"));
			sit.setDescription(sit.getDescription().replaceAll("\n", "<br/>"));
		}
		
		if(opr.equals("nor"))
		{
			sit = dao.getSafeInvestigationTopicByID(id);
		}
		return sit;
	}

	@Override
	public List<SafeInvestigationTopic> getSafeInvestigationTopics(int curPage, int pageRows, SafeInvestigationTopic search, Date start_date_end, Date end_date_end, Date opedate_end) {
		sits = dao.getListBySearch(genSearch(search, start_date_end, end_date_end, opedate_end));
		if (sits != null)
		{
			sitsRowCount = sits.size();
			sitsPageCount = (int) Math.ceil((double)sitsRowCount/pageRows);
			
			 // Pages are zero-based. A negative curPage, or a result that fits on one page,
			 // returns the whole list. A page past the last gives an empty list.
			 if ((sits.size()> pageRows)&&(curPage > -1)) {
		         // Math.min keeps the start inside the list, so a page past the last yields
		         // subList(size, size), which is empty.
		         int startIndex = Math.min(curPage * pageRows, sits.size());
		         int endIndex = ((curPage + 1) * pageRows);
		         if (endIndex > sits.size())
		        	 sits = sits.subList(startIndex, sits.size());
		         else 
		        	 sits = sits.subList(startIndex, endIndex);  
		     }
		}

        return sits;
	}

	@Override
	public String createTopicReply(Reply reply,List<File> myFile, List<String> fileName, List<String> contentType) {
		
		uploadFile = new UploadFile(myFile, fileName, contentType);
		errMessage = uploadFile.upload();
		if (!errMessage.equals("success")) return errMessage;
		
		reply = daoReply.insertReturnReply(reply);
		if(fileName != null)
		{
			for(int i=0; i<myFile.size(); i++)
			{
				attache = new Attache();
				attache.setUse_id(reply.getId());
				attache.setDoc_name(fileName.get(i));
				attache.setDoc_path(uploadFile.getRealPathName().get(i));
				attache.setDoc_size(uploadFile.getFileSize().get(i));
				attache.setOper_date(reply.getOpeDate());
				attache.setOperator(reply.getStaffnum());
				attache.setUse_type("9");
				daoAttache.insertAttache(attache);
			}
		}
		
		return "success";
	}
	
	@Override
	public String delReply(int replyId) {
		delAttacheFile(replyId);
		daoReply.deleteReply(replyId);
		
		return null;
	}
	
	@Override
	public List<ReplyWithAtt> getReply(int topicId) {
		
		String replyHtml = "";
		replys = getReplysBySuggestId(topicId);
		if (replys != null)
		{
			replyWithAtts = new ArrayList<ReplyWithAtt>();

			for (int i=0; i<replys.size(); i++)
			{
				replyHtml = escapeHtml(replys.get(i).getReply());
				replyHtml = replyHtml.replaceAll(" ", "&nbsp;");
				replyHtml = replyHtml.replace("\n", "<br/>");
				replys.get(i).setReply(replyHtml);
				attaches = getAttaches(replys.get(i).getId());
				user = daoUser.getPersonByStuffnum(replys.get(i).getStaffnum());
				replyWithAtt = new ReplyWithAtt(replys.get(i), attaches, user);
				replyWithAtts.add(replyWithAtt);
				
			}
		}
		return replyWithAtts;
	}

	@Override
	public List<Attache> getAttaches(int useId) {
		// useId is an int, so the concatenated clause holds only digits.
		String strSearch = "where o.use_id = " + useId+" and use_type='9'";
		return daoAttache.getListBySearch(strSearch);
	}

	@Override
	public Attache getAttacheById(int id) {
		return daoAttache.getAttacheByID(id);
	}
	
	@Override
	public int getSitsRowCount() {
		return sitsRowCount;
	}

	@Override
	public int getSitsPageCount() {
		return sitsPageCount;
	}
	
	/**
	 * Depth-first walk over the flat department list, returning ",id" for every descendant of
	 * parentId. Example: tree 1→2→3 with selection "1" gives ",2,3". Ids already in userSelectDept
	 * are skipped but their children are still visited.
	 */
	public String getAllChildDepts(List<Dept> depts, int parentId, String userSelectDept) {
    	
    	StringBuffer sb = new StringBuffer("");
    	for(Dept dept : depts) {
    		if (dept.getParentid()==parentId)
    		{
    			// compare whole ids of the comma separated selection, not substrings
    			if(("," + userSelectDept + ",").indexOf("," + dept.getId() + ",")<0)	sb.append(","+dept.getId());
    			
    			String childDept = getAllChildDepts(depts, dept.getId(), userSelectDept);
    			if (childDept.length()>0)             
    				sb.append(childDept);
    			
    		}
    	}
    	return sb.toString();
    }
	
	/**
	 * allShareDept starts as depts and gains the comma-prefixed descendant lists, so "1" plus
	 * ",2,3" splits into 1, 2, 3, one share row each. Every id must parse as an int.
	 */
	private void createShare(SafeInvestigationTopic sit, String depts,String stuffs)
	{
		if(depts.length()>0){
    		StringBuffer allShareDept = new StringBuffer(depts);
    		String[] deptArr = depts.split(",");
    		List<Dept> deptList = daoDept.getDeptList();
    		for(int i=0; i<deptArr.length; i++){
    			String childDept  = getAllChildDepts(deptList, Integer.parseInt(deptArr[i]),depts);
    			if (childDept.length()>0)	allShareDept.append(childDept);
    		}
    		
    		String[] shareDeptArr = allShareDept.toString().split(",");
    		for(int i=0; i<shareDeptArr.length; i++){
    			tso = new TopicShareObject();
    			tso.setDept_id(Integer.parseInt(shareDeptArr[i]));
    			tso.setOper_date(sit.getOpedate());
    			tso.setOperator(sit.getOperator());
    			tso.setSafeInvTop(sit);
    			daoTso.insertTopicShareObject(tso);
    		}
    	}
    	
    	// Staff shares get one row per comma-separated number, with no department id set.
    	if(stuffs.length()>0){
    		String[] stuff = stuffs.split(",");
    		for(int i=0; i<stuff.length; i++){
    			tso = new TopicShareObject();
    			tso.setShare_staff_num(stuff[i]);
    			tso.setOper_date(sit.getOpedate());
    			tso.setOperator(sit.getOperator());
    			tso.setSafeInvTop(sit);
    			daoTso.insertTopicShareObject(tso);
    		}
    	}
	}

	private List<Reply>  getReplysBySuggestId(int suggestId) {
		// Only replies of type 'T' for this topic, newest first with id as tie-breaker, matching
		// the order getReply shows.
		String strSearch = "where o.suggestid = " + suggestId+" and o.reply_type = 'T' order by o.opeDate desc,o.id desc";
		return daoReply.getListBySearch(strSearch);
	}

	
	/**
	 * For each attachment of use_id, the disk file is removed when it exists, then its row.
	 */
	private void delAttacheFile(int use_id)
	{
		String fileName = "";
		attaches = getAttaches(use_id);
		if (attaches != null)
		{
			for(int i=0; i<attaches.size(); i++)
			{
				fileName = attaches.get(i).getDoc_path();
				File file = new File(fileName);
				if(file.exists())
					file.delete();
				
				daoAttache.deleteAttache(attaches.get(i).getId());
			}
		}
	}

	// doubles single quotes so a value stays inside its string literal
	private String escapeSql(String value)
	{
		return value.replace("'", "''");
	}

	// encodes markup characters so plain text shows as written in a page
	private String escapeHtml(String value)
	{
		// Returning "" for null lets callers chain replaceAll without a null check.
		if (value == null) return "";
		// "&" is replaced first so the entities added by the later replacements are not escaped
		// again.
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&#39;");
	}

	/**
	 * "where 1 = 1" lets every optional clause begin with " and". Each date range takes its lower
	 * bound from the search field and its upper bound from the matching *_end parameter, both
	 * passed through DateUtils.convertToSqlDate and to_Date with 'yyyy-MM-dd'.
	 */
	private String genSearch(SafeInvestigationTopic search, Date start_date_end, Date end_date_end, Date opedate_end)
	{
		String strSearch = "where 1 = 1";
		
		if(search != null)
		{
			if (search.getId() != null)
				strSearch += " and o.id = " + search.getId();
			
			if (search.getInvest_title()!=null && !search.getInvest_title().equals(""))
				strSearch += " and o.invest_title like '%" + escapeSql(search.getInvest_title()) + "%'";
			
			if (search.getStart_date() != null)
				strSearch += " and o.start_date >= to_Date('"+DateUtils.convertToSqlDate(search.getStart_date())+"','yyyy-MM-dd') and o.start_date <= to_Date('"+DateUtils.convertToSqlDate(start_date_end)+"','yyyy-MM-dd')" ;
				
			if (search.getEnd_date() != null)
				strSearch += " and o.end_date >= to_Date('"+DateUtils.convertToSqlDate(search.getEnd_date())+"','yyyy-MM-dd') and o.end_date <= to_Date('"+DateUtils.convertToSqlDate(end_date_end)+"','yyyy-MM-dd')" ;
			
			// An empty or null status excludes "C" rows instead of matching all statuses.
			if (search.getStatus()!=null && !search.getStatus().equals(""))
				strSearch += " and o.status = '" + escapeSql(search.getStatus()) + "'";
			else
				strSearch += " and o.status <> 'C'";
			
			if (search.getOperator()!=null && !search.getOperator().equals(""))
				strSearch += " and o.operator = '" + escapeSql(search.getOperator()) + "'";
			
			if (search.getOpedate() != null)
				strSearch += " and o.opedate >= to_Date('"+DateUtils.convertToSqlDate(search.getOpedate())+"','yyyy-MM-dd') and o.opedate <= to_Date('"+DateUtils.convertToSqlDate(opedate_end)+"','yyyy-MM-dd')" ;
			
			if (search.getDescription()!=null && !search.getDescription().equals(""))
				strSearch += " and o.description like '%" + escapeSql(search.getDescription()) + "%'";

			strSearch += " order by o.opedate desc,o.id desc";
		}
		else
		{
			// A null search applies the same default status filter and ordering as an empty one.
			strSearch += " and o.status <> 'C' order by o.opedate desc,o.id desc";
		}
		
		return strSearch;
	}
}
