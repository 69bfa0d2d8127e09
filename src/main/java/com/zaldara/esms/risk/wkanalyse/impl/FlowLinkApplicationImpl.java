/*
 * Implements the flow link application operations as a Spring service bean, mostly by forwarding
 * to one of two injected collaborators. Creation and the transaction test go through the flow link
 * service, and the other operations go through the generic repository service. Listing first turns
 * the example record into HQL with ObjectCorvertUtil.
 */
package com.zaldara.esms.risk.wkanalyse.impl;

import com.zaldara.esms.risk.base.IBaseRepositoryServiceRemote;
import com.zaldara.esms.risk.base.PageComponent;
import com.zaldara.esms.risk.util.ObjectCorvertUtil;
import com.zaldara.esms.risk.wkanalyse.IFlowLinkApplication;
import com.zaldara.esms.risk.wkanalyse.domain.FlowLinkInfo;
import com.zaldara.esms.risk.wkanalyse.domain.FlowLinkType;
import com.zaldara.esms.risk.wkanalyse.seivice.IFlowLinkService;
import com.dayatang.domain.InstanceFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Registered under the bean name flowLinkApplication.
 */
@Service("flowLinkApplication")
public class FlowLinkApplicationImpl implements IFlowLinkApplication {

	@Autowired
	protected IFlowLinkService flowLinkService;
	@Autowired
	protected IBaseRepositoryServiceRemote baseRepositoryService;

	@Override
	public FlowLinkInfo createFlowLinkInfo(FlowLinkInfo flowLinkInfo) {
		return flowLinkService.createFlowLinkInfo(flowLinkInfo);
	}
	
	@Override
	public PageComponent<FlowLinkInfo> listFlowLinkInfos(FlowLinkInfo flowLinkInfo, int currentPage, int pageSize) {
		// The example record's non-empty fields become the where clause. params is filled in the
		// same order as the ? placeholders and is passed on as an array.
		StringBuffer buff = new StringBuffer();
		List<Object> params = new ArrayList<Object>();
		ObjectCorvertUtil.entityToHQL(flowLinkInfo, buff, params);
		return baseRepositoryService.queryResultListPageComponent(buff.toString(), params.toArray(), currentPage, pageSize);
	}

	@Override
	public void deleteFlowLinkInfo(FlowLinkInfo flowLinkInfo) {
		// Only the id of the given record is used for the delete.
		baseRepositoryService.delete(FlowLinkInfo.class, flowLinkInfo.getId());
	}

	@Override
	public FlowLinkInfo updateFlowLinkInfo(FlowLinkInfo flowLinkInfo) {
		return baseRepositoryService.saveOrUpdate(flowLinkInfo);
	}

	@Override
	public FlowLinkInfo get(Integer id) {
		return baseRepositoryService.get(FlowLinkInfo.class, id);
	}
	
	@Override
	public void initTestData() {
		List<FlowLinkType> flowLinkTypes = baseRepositoryService.queryResultList("from FlowLinkType", new Object[] {});
		// Five types, FlowLink_0 to FlowLink_4, are created only when none exist. Each saved type
		// is added to the list, so the next loop fills it too.
		if (flowLinkTypes.isEmpty()) {
			for (int i = 0; i < 5; i++) {
				baseRepositoryService = InstanceFactory.getInstance(IBaseRepositoryServiceRemote.class);
				FlowLinkType flowLinkType = new FlowLinkType();
				flowLinkType.setLinkTypeName("FlowLink_" + i);
				flowLinkType = baseRepositoryService.saveOrUpdate(flowLinkType);
				flowLinkTypes.add(flowLinkType);
			}
		}
		// Every type gets 20 records, so five new types give 100 inserts. Names use a random
		// number from 0 to 999, so they may repeat.
		for (FlowLinkType flowLinkType : flowLinkTypes) {
			for (int j = 0; j < 20; j++) {
				FlowLinkInfo info = new FlowLinkInfo();
				info.setLinkInfoName("LINK_" + new Random().nextInt(1000));
				info.setFlowLinkType(flowLinkType);
				info.setInfoConnetor((short) 1);
				info.setKeyElementExplain("KeyElementExplain-" + j);
				// The returned instance replaces the local one before its name is printed.
				info = baseRepositoryService.saveOrUpdate(info);
				System.out.println("insert:" + info.getLinkInfoName());
			}
		}
	}

	@Override
	public List<FlowLinkType> queryAllFlowLinkType() {
		
		// This is the same unfiltered query initTestData uses, and it returns every type.
		return  baseRepositoryService.queryResultList("from FlowLinkType", new Object[] {});
	}
	
	@Override
	public void testTransaction(boolean isRollBack) {
		// Passes the rollback flag straight through to the flow link service.
		flowLinkService.testTransaction(isRollBack);
	}
}
