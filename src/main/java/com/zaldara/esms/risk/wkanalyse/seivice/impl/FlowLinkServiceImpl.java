/*
 * Stateless session bean exposing IFlowLinkService remotely. createFlowLinkInfo persists through
 * the injected EntityManager, while testTransaction deletes through the injected
 * IBaseRepositoryServiceLocal. testTransaction loads every FlowLinkType, then each type's
 * FlowLinkInfo rows, and deletes them one by one by id.
 */
package com.zaldara.esms.risk.wkanalyse.seivice.impl;

import com.zaldara.esms.risk.base.IBaseRepositoryServiceLocal;
import com.zaldara.esms.risk.wkanalyse.domain.FlowGrade;
import com.zaldara.esms.risk.wkanalyse.domain.FlowLinkInfo;
import com.zaldara.esms.risk.wkanalyse.domain.FlowLinkType;
import com.zaldara.esms.risk.wkanalyse.domain.FlowType;
import com.zaldara.esms.risk.wkanalyse.seivice.IFlowLinkService;

import java.util.List;

import javax.ejb.EJB;
import javax.ejb.Remote;
import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

@Stateless(name = "FlowLinkService")
@Remote(IFlowLinkService.class)
public class FlowLinkServiceImpl implements IFlowLinkService {

    @EJB
    protected IBaseRepositoryServiceLocal baseQueryService;
    @PersistenceContext
    private EntityManager entityManager;

    @Override
    public FlowLinkInfo createFlowLinkInfo(FlowLinkInfo flowLinkInfo) {
        // persist returns nothing, so the same, now managed, instance is returned, its id set by
        // the provider at persist or flush.
        entityManager.persist(flowLinkInfo);
        return flowLinkInfo;
    }

	@Override
	public void testTransaction(boolean isRollBack) {
		 List<FlowLinkType> flowLinkTypes = baseQueryService
	                .queryResultList("from FlowLinkType", new Object[] {});
		 for (FlowLinkType ft : flowLinkTypes) {
	            List<FlowLinkInfo> list = baseQueryService.queryResultList(
	                    "from FlowLinkInfo f where f.flowLinkType.id=?",
	                    new Object[] { ft.getId() });
	            for (FlowLinkInfo flowLinkInfo : list) {
					 baseQueryService.delete(FlowLinkInfo.class, flowLinkInfo.getId());
				}
		 }
		 // Checked only after all deletes have run; an unchecked exception from a
		 // container-managed bean method marks the transaction for rollback, undoing them.
		 if(isRollBack){
			 throw new RuntimeException("An Error happen ,rollback!");
		 }
		
	}

	@Override
	public FlowType createFlowType() {
		new FlowGrade();
		return new FlowType();
	}

}
