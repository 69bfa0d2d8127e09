/*
 * Service contract: persist one FlowLinkInfo and return it, delete every FlowLinkInfo by type with
 * optional forced rollback, and build a FlowType.
 */
package com.zaldara.esms.risk.wkanalyse.seivice;

import com.zaldara.esms.risk.wkanalyse.domain.FlowLinkInfo;
import com.zaldara.esms.risk.wkanalyse.domain.FlowType;

/**
 * 井专业\车间业务流程测试接口
 * 
 */
public interface IFlowLinkService {

    public FlowLinkInfo createFlowLinkInfo(FlowLinkInfo flowLinkInfo);
    /**
     * 测试事务批量删除
     *
     * @param isRollBack
     */
    public void testTransaction(boolean isRollBack);
    
    public FlowType createFlowType();
}
