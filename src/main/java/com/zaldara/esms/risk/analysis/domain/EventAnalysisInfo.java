package com.zaldara.esms.risk.analysis.domain;

import java.io.Serializable;
import java.util.Date;

/**
 * Not mapped to any table. With no serialVersionUID declared, the JVM derives one from the class
 * shape, so adding or removing a field breaks older serialized copies.
 */
public class EventAnalysisInfo  implements Serializable {


    // Fields    
     private long eventInfoId;	// ID
     private long eventTypeId;	// 事件类型ID
     private Date eventDate;	// 月份(精确到月)-2
     private String statsPeriod;	// 统计周期-2
     private String probability;	// 可能性-2
     private String frequentDegree;	// 频繁程度-2
     private String eventLevel;	// 事件级别
     private long factorTypeId;	// 影响因素类型ID
     private String factorWeight;	// 影响因素权重-1
     private String businessSystem;	// 业务系统-1
     private String signingUnit;	// 签约单位-1
     private long flowInfoId;	// 业务流程ID
     private long linkInfoId;	// 流程环节ID
     private long riskSourceInfoId;	// 风险源ID
     private String stationCode;	// 台站代码-3
     private String airplaneType;	// 机型-3
     


   
}
