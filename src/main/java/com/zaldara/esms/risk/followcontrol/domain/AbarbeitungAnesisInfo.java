/*
 * Holds rectify-plan, flow, means, risk-source and state ids, a unit string and two times in
 * private fields, with no accessors or persistence mapping.
 */
package com.zaldara.esms.risk.followcontrol.domain;

import java.io.Serializable;
import java.util.Date;

public class AbarbeitungAnesisInfo implements Serializable{
		
	private long Id;
	
	private long rectifyPlanId;
	private String workableUnit;

	private long flowInfoId;
	private long rectifyMeansId;

	private long riskSourceInfoId;
	private Date sendOutTime;

	private Date requireFinishTime;
	private long rectifyStateId;

}
