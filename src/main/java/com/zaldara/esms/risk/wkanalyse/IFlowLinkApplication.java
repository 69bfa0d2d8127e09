/*
 * Declares the application-level operations for flow link records and their types: single-record
 * CRUD, paged listing filtered by an example record, and two test helpers that seed data and
 * exercise a transaction.
 */
package com.zaldara.esms.risk.wkanalyse;

import com.zaldara.esms.risk.base.PageComponent;
import com.zaldara.esms.risk.wkanalyse.domain.FlowLinkInfo;
import com.zaldara.esms.risk.wkanalyse.domain.FlowLinkType;

import java.util.List;

public interface IFlowLinkApplication {
	FlowLinkInfo get(Integer id);
	FlowLinkInfo createFlowLinkInfo(FlowLinkInfo flowLinkInfo);
	FlowLinkInfo updateFlowLinkInfo(FlowLinkInfo flowLinkInfo);
	void deleteFlowLinkInfo(FlowLinkInfo flowLinkInfo);
	PageComponent<FlowLinkInfo> listFlowLinkInfos(FlowLinkInfo flowLinkInfo,int currentPage,int pageSize);
	void initTestData();
	List<FlowLinkType> queryAllFlowLinkType();
	void testTransaction(boolean isRollBack);
}
