/*
 * Service contract for departments: create, read, update and delete, lookups scoped by the user's
 * department or airport, and helpers that return a department and its whole subtree as ids.
 */
package com.zaldara.esms.commons;

import com.zaldara.ejb.bean.sys.Dept;
import com.zaldara.ejb.bean.sys.User;

import java.util.List;

public interface DeptApplication {
	public Dept createDept(Dept dept);

	public List<Dept> getDepts();

	public Dept getDept(Integer id);

	public void deleteDeptById(Integer id);

	public Long getCount(Dept search);
	
	public void update(Dept dept);
	
	public void insert(Dept dept);
	
	public List<Dept> getDeptsByUserDeptInfo(User user);
	
	public List<Dept> searchDeptsByUserDeptInfo(User user);
	
	public List<Dept> getDeptsByUserInfo(User user);
	
	/**
	 * 查找当前登录者所属机场法定部门
	 */
	public int getminParentid(User user);
	
	/**
	 * 获取二级部门
	 */
	public List<Dept> getTwoPremissionDept();
	
	/**
	 * DeptApplicationImpl returns the id of the topmost ancestor of the user's department, then
	 * every descendant, joined by commas with no trailing comma.
	 */
	public String getAllDept(User user);
	
	public String getAllDeptByDeptId(Dept dept);
	
	/**
	 * Gives the same ids as getAllDeptByDeptId, split into a list.
	 */
	public List<String> getAllDeptByDeptIdForList(Dept dept);
}
