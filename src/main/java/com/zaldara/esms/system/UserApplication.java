/*
 * Declares the user service, where single users are identified by staffnum rather than a numeric
 * id. It also returns departments overall, by login user and by search, plus role names and
 * subjects for a user.
 */
package com.zaldara.esms.system;

import com.zaldara.ejb.bean.sys.Dept;
import com.zaldara.ejb.bean.sys.Subject;
import com.zaldara.ejb.bean.sys.User;

import java.util.List;

public interface UserApplication {

	public User createUser(User user);

	public List<User> getUsers();

	public List<Dept> getDepts();
	
	public User getUserByStaffnum(String staffnum);
	
	public void deleteUserByStaffnum(String staffnum);
	
	public void deleteUsers(String[] staffnums);
	
	public void update(User user);
	
	public List<User> searchUsers(User user);
	
	public List<User> getPageList(int cur_page, int PAGE_ROWS,User user);
	
	/**
	 * The nodeId overloads narrow lists and counts further; getPageList and getSearchUsersList
	 * each have a matching pair of count and page-count methods taking the same user and nodeId.
	 */
	public List<User> getPageList(int cur_page, int PAGE_ROWS,User user,String nodeId);

	public int getCount(User user);

	public int getPageCount(int PAGE_ROWS, User user);
	
	/**
	 * Takes a staffnum and returns its result as a String.
	 */
	public String CheckNum(String staffnum);
	
	public List<User> getUsersByDeptId(int deptId);
	
	public List<User> getPageList(int pageindex,int pagesize);
	
	public List<Dept> getDeptsByUserLevel(User loginuser);
	
	public List<Dept> getSearchDepts(Dept dept,User loginuser);
	
	public List<User> getSearchUsersList(int cur_page,int PAGE_ROWS,User user,String nodeId);
	
	public int getSearchPageCount(int PAGE_ROWS,User user,String nodeId);
	
	public int getSearchCount(User user,String nodeId);
	
	public int getPageListCount(int PAGE_ROWS,User user,String nodeId);
	
	public int getListCount(User user,String nodeId);
	
	public List<String> usersRole(String userid);
	
	public List<Subject> getUserSubject(String staffnum);
}
