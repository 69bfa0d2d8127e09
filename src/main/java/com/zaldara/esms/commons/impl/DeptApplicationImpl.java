/*
 * Department service in prototype scope, so each lookup from the Spring context gets its own
 * instance and its own depts field. Create, read, update and delete pass straight through to a
 * DeptDAO. Lookups build where fragments from the user's department, and a user whose airport is
 * CAN (ignoring case) sees the valid departments of every airport. The tree helpers load an
 * airport's departments with leve below 3 and climb parentid links to the topmost ancestor. They
 * then walk down recursively and collect every descendant id into a comma-separated string.
 */
package com.zaldara.esms.commons.impl;

import com.zaldara.core.EJBFactory;
import com.zaldara.ejb.bean.sys.Dept;
import com.zaldara.ejb.bean.sys.User;
import com.zaldara.ejb.sys.DeptDAO;
import com.zaldara.esms.commons.DeptApplication;

import java.util.ArrayList;
import java.util.List;

import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

@Service
@Scope("prototype")
public class DeptApplicationImpl implements DeptApplication{
	
	protected EJBFactory ejbfactory = new EJBFactory();
	  /**
	   * Looked up once per instance, after ejbfactory, because initialisers run in declaration
	   * order.
	   */
	  DeptDAO dao = (DeptDAO) this.ejbfactory.getBeanDAO("DeptDAO");
	  /**
	   * Held by this instance, which each caller takes from the context for itself. Every lookup
	   * below that assigns it overwrites the previous result.
	   */
	  List<Dept> depts;
	  @Override
	  public Dept createDept(Dept dept)
	  {
	    // A null dept is returned as is, without an insert.
	    if (dept != null) {
	      this.dao.insertDept(dept);
	    }
		return dept;
	  }

	  @Override
	  public void deleteDeptById(Integer id)
	  {
		  // Looks the department up first, so an unknown id returns quietly and deleteDept is
		  // never called.
		  Dept entity = this.dao.getDeptByID(id);
		    if (entity == null) {
		      return;
		    }
		    this.dao.deleteDept(id);
	  }

	  @Override
	  public Long getCount(Dept search)
	  {
	    return new Long(9L);
	  }

	  @Override
	  public Dept getDept(Integer id)
	  {
	    return this.dao.getDeptByID(id);
	  }
	  @Override
	  public List<Dept> getDeptsByUserDeptInfo(User user)
	  {
		  // The level text is trimmed and parsed, so a non-numeric leve throws
		  // NumberFormatException, and user.getDept() must be non-null.
		  depts = this.dao.getDeptListByUserDeptId(user.getDept().getId().intValue(),Integer.parseInt(user.getDept().getLeve().trim()),user.getDept().getAirport());
		  return depts;
	  }
	  
	  @Override
	  public List<Dept> getDeptsByUserInfo(User user)
	  {
		  // The first argument is true when the airport is CAN, ignoring case.
		  depts = this.dao.getDeptListByAirport(user.getDept().getAirport().equalsIgnoreCase("CAN"),user.getDept().getAirport());
		  return depts;
	  }
	  
	  @Override
	  public List<Dept> getTwoPremissionDept()
	  {
		  return this.dao.getListBySearch(" where leve =2 ");
	  }
	  
	  @Override
	  public List<Dept> getDepts(){
		  depts = this.dao.getDeptList();
			return depts;
		 
	  }
	  
	  @Override
	  public void update(Dept dept){
		  
		  this.dao.updateDept(dept);
	  }
	  
	  @Override
	  public void insert(Dept dept){
		  
		  this.dao.insertDept(dept);
	  }
	  
	  @Override
	  public List<Dept> searchDeptsByUserDeptInfo(User user)
	  {
		  // CAN users get every valid department, and other users get only those of their own
		  // airport.
		  if(user.getDept().getAirport().equalsIgnoreCase("CAN")){
			  depts = this.dao.getListBySearch(" where o.status='V'");
		  }else{
			  depts = this.dao.getListBySearch(" where o.status='V' and o.airport='"+escapeLiteral(user.getDept().getAirport())+"'");
		  }
		  
		  return depts;
	  }
	  
	  /**
	 * 查找当前用户所属的机场法定部门
	 */
	@Override
	public int getminParentid(User user){
		   // Takes the first row of the valid departments sorted by parentid ascending: parentids
		   // [2,3,5] give 2, while [-1,3] give 0. An empty result makes get(0) throw
		   // IndexOutOfBoundsException.
		   int minParentid = 0;
		  if(user.getDept().getAirport().equalsIgnoreCase("CAN")){
			  
			  depts = this.dao.getListBySearch("where o.status='V'  order by o.parentid asc ");
			  if(depts.get(0).getParentid().intValue()!=-1)
			  {
			  minParentid = this.depts.get(0).getParentid().intValue();
			  }else{
				return 0;  
			  }
		  }else{
			  depts = this.dao.getListBySearch("where o.status='V' and o.airport='"+escapeLiteral(user.getDept().getAirport())+"' order by o.parentid asc");
			if(depts.get(0).getParentid().intValue()!=-1){
			 minParentid = depts.get(0).getParentid().intValue();  
			}else { return 0; }
		  }
		  return minParentid;
	  }
	  
	  public List<Dept> getSearchDept(String airport){
		  
		  // Both tree walks search only this set, so a department with leve 3 or higher never
		  // appears in their output.
		  return this.dao.getListBySearch(" where o.leve<3 and o.airport='"+escapeLiteral(airport)+"'");
	  }

	  private static String escapeLiteral(String value){
		  // A null value stays null, and string concatenation then writes it as the text null.
		  return value == null ? null : value.replace("'", "''");
	  }

	/**
	 * Climbs from the user's parent: if dept 9 has parent 5, dept 5 has parent 2 and dept 2 has
	 * parent -1, then idArray becomes [5,2] and the result is "2". If the first parent is not in
	 * the list, the user's own id is returned.
	 */
	public String findParentTop(User user) {
		//查询部门
		List<String> idArray = new ArrayList<String>();
		List<Dept> deptList = getSearchDept(user.getDept().getAirport());
		int ownId = this.getTopStep(deptList,user.getDept().getParentid(),idArray);
		while(ownId > 0)
		{
			if(ownId != 0)
			{
				ownId = this.getTopStep(deptList,ownId,idArray);
			}
		}
		if(idArray.size() > 0)
		{
			return idArray.get(idArray.size()-1);
		}else{
			return String.valueOf(user.getDept().getId());
		}	
	}

	/**
	 * Returns the parentid of the matching department, or 0 when none matches. That 0, like any
	 * parentid of 0 or below, ends the climb in the caller.
	 */
	public int getTopStep(List<Dept> deptList,int comfirmDept,List<String> idArray)
	{
		int parentId = 0;
		for (Dept dept : deptList) 
			{
				if(dept.getId() == comfirmDept)
				{
					parentId = dept.getParentid();
					idArray.add(String.valueOf(dept.getId()));
				}
			}
		return parentId;
	}

	@Override
	public String getAllDept(User user) {
		// If top 2 has children 5 and 7, and 5 has child 9, the builder holds "2,5,9,7," before
		// the trailing comma is cut.
		StringBuilder deptBuilder = new StringBuilder();
		String topParentId = findParentTop(user);
		deptBuilder.append(topParentId + ",");
		List<Dept> deptList = getSearchDept(user.getDept().getAirport());
		int ownId = getChildStep(deptList,Integer.parseInt(topParentId),deptBuilder);
		if(ownId != 0)
		{
			while(ownId > 0)
			{
				ownId = this.getChildStep(deptList,ownId,deptBuilder);
			}
		}
		// At least one comma is always present, since the top id was appended with one, so
		// lastIndexOf never returns -1 here.
		deptBuilder.replace(deptBuilder.lastIndexOf(","), deptBuilder.lastIndexOf(",")+1, "");
		return deptBuilder.toString();
	}
	
	/**
	 * Appends every direct child of fatherId, each followed by its own sub-departments, and returns
	 * 0, since no department is left to walk.
	 */
	public int getChildStep(List<Dept> deptList,int fatherId,StringBuilder deptBuilder){
		int childId=0;
		for (Dept dept : deptList) 
		{
			if(fatherId == dept.getParentid())
			{
				childId = dept.getId();
				deptBuilder.append(childId + ",");
				// Recursing before the next sibling puts each child's descendants straight after
				// it, depth-first in list order.
				getChildStep(deptList,childId,deptBuilder);
			}
		}
		return 0;
	}

	/**
	 * Does the same climb as findParentTop, but starts from the given department's parent instead
	 * of the user's.
	 */
	public String findParentTopByDeptId(Dept dept) {
		//查询部门
		List<String> idArray = new ArrayList<String>();
		List<Dept> deptList = getSearchDept(dept.getAirport());
		int ownId = this.getTopStep(deptList,dept.getParentid(),idArray);
		while(ownId > 0)
		{
			if(ownId != 0)
			{
				ownId = this.getTopStep(deptList,ownId,idArray);
			}
		}
		if(idArray.size() > 0)
		{
			return idArray.get(idArray.size()-1);
		}else{
			return String.valueOf(dept.getId());
		}	
	}

	@Override
	public String getAllDeptByDeptId(Dept dept) {
		StringBuilder deptBuilder = new StringBuilder();
		String topParentId = findParentTopByDeptId(dept);
		deptBuilder.append(topParentId + ",");
		List<Dept> deptList = getSearchDept(dept.getAirport());
		int ownId = getChildStep(deptList,Integer.parseInt(topParentId),deptBuilder);
		if(ownId != 0)
		{
			while(ownId > 0)
			{
				ownId = this.getChildStep(deptList,ownId,deptBuilder);
			}
		}
		deptBuilder.replace(deptBuilder.lastIndexOf(","), deptBuilder.lastIndexOf(",")+1, "");
		return deptBuilder.toString();
	}

	@Override
	public List<String> getAllDeptByDeptIdForList(Dept dept) {
		StringBuilder deptBuilder = new StringBuilder();
		String topParentId = findParentTopByDeptId(dept);
		deptBuilder.append(topParentId + ",");
		List<Dept> deptList = getSearchDept(dept.getAirport());
		int ownId = getChildStep(deptList,Integer.parseInt(topParentId),deptBuilder);
		if(ownId != 0)
		{
			while(ownId > 0)
			{
				ownId = this.getChildStep(deptList,ownId,deptBuilder);
			}
		}
		deptBuilder.replace(deptBuilder.lastIndexOf(","), deptBuilder.lastIndexOf(",")+1, "");
		String deptStr = deptBuilder.toString();
		List<String> returnDepts = new ArrayList<String>();
		// The string always holds at least the top id, so the split gives that id first and then
		// the descendants in walk order.
		if(deptStr != null && !deptStr.equals("")){
			
			String[] allDepts = deptStr.split(",");
			for (String singleDept : allDepts) {
				returnDepts.add(singleDept);
			}
			
		}
		return returnDepts;
	}
	  
	  
}
