/*
 * Declares one search that returns a user's work items, filtered by the given fields and
 * departments.
 */
package com.zaldara.esms.personal;

import com.zaldara.esms.workflow.bean.MyWorkItemInfo;

import java.util.List;

public interface PersonalTransation {

	public List<MyWorkItemInfo> getWorkItemBySearch(int flag, String userId, String title, String startUser, String startDate, String businessCode, List<String> depts);
}
