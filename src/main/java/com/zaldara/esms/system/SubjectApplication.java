/*
 * Declares the Subject service: create, list, fetch, update, delete by one id or an array of id
 * strings, search by example, and paging where getCount and getPageCount take the same Subject
 * filter as getPageList.
 */
package com.zaldara.esms.system;

import com.zaldara.ejb.bean.sys.Subject;

import java.util.List;

public interface SubjectApplication {

	public Subject createSubject(Subject subject);

	public List<Subject> getSubjects();
	
	public Subject getSubjectById(Integer id);
	
	public void deleteSubjectById(Integer id);
	
	public void deleteSubjects(String[] ids);
	
	public void update(Subject subject);
	
	public List<Subject> searchSubjects(Subject subject);

	public List<Subject> getPageList(int cur_page, int PAGE_ROWS,Subject subject);

	public int getCount(Subject subject);

	public int getPageCount(int PAGE_ROWS, Subject subject);
	
}
