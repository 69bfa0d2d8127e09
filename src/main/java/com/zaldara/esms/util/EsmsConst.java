/*
 * Holds application-wide constants: boxed small integers, page sizes, connection settings for
 * three Oracle databases, Windows upload directories, permission and data levels, and the string
 * keys of workflow process definitions. Nothing here is computed; each field is a static final
 * value fixed when the class loads. Process keys are matched by their string values, so two
 * constants with the same value name one process.
 */
package com.zaldara.esms.util;

public class EsmsConst {
	/**
	 * These are Integer, not int: they unbox in arithmetic, and as autoboxed values within the
	 * cached range -128 to 127 they are shared instances.
	 */
	public static final Integer constZero = 0;
	public static final Integer constOne = 1;
	public static final Integer constTwo = 2;
	public static final Integer constThree = 3;
	public static final Integer constFour = 4;
	public static final Integer constFive = 5;
	public static final Integer constSix = 6;
	public static final Integer constSeven = 7;
	public static final Integer constEight = 8;
	public static final Integer constNine = 9;
	public static final Integer constTen = 10;
	public static final Integer constEleven = 11;
	public static final Integer constTwelve = 12;
	public static final Integer constThirteen = 13;
	public static final Integer constFourteen = 14;
	public static final Integer constFifteen = 15;
	public static final Integer constSixteen = 16;
	public static final Integer constSeventeen = 17;
	public static final Integer constEighteen = 18;
	public static final Integer constNineteen = 19;
	public static final Integer constTwenty = 20;
	
	public static final Integer pageRows1=5;
	public static final Integer pageRows2=10;
	public static final Integer pageRows3=15;
	public static final Integer pageRows4=18;
	/**
	 * This value lies outside Integer's autobox cache, so compare it with equals rather than ==.
	 * As a page size it lets one page hold up to a million rows.
	 */
	public static final Integer pageRows5 = 1000000;
	/**
	 * A double, so an int divided by it keeps its fraction: 25000 / millionRate gives 2.5.
	 */
	public static final double millionRate = 10000.0d;
	

	/**
	 * Each database has a thin-driver JDBC URL, a user and a password in three consecutive fields.
	 * socd and esms follow the same layout.
	 */
	public static final String socrt  = "jdbc:oracle:thin:@10.90.6.6:5000:socrt";
	public static final String socrtUser  = "dddevelop";
	public static final String socrtPassword  = "<SOCRT_PASSWORD>";
	
	public static final String socd  = "jdbc:oracle:thin:@10.90.6.5:5000:socd";
	public static final String socdUser  = "ebdevelop";
	public static final String socdPassword  = "<SOCD_PASSWORD>";
	
	public static final String esms  = "jdbc:oracle:thin:@10.90.6.12:5000:esmsorc";
	public static final String esmsUser = "esms";
	public static final String esmsPassword = "<ESMS_PASSWORD>";

	
	/**
	 * A string code. HEADLEVEL below also stores its level as text, so comparisons with it go
	 * through equals.
	 */
	public static final String HEADBASE = "CAN";
	// 集团
	public static final String HEADLEVEL = "4";
	
	//公司级其他事件扣分关联单位字符串
	public static final String OtherHappenBase = "OTH";
	
	//公司总部所属单位ebDeptId
	public static final int headDeptId = 1064;
	
	//存储权限为本人信息
	public static final int level = 3;
	
	public static final String splitRepType = "info";
	
	public static final String splitEveType = "eve";
	  
	public static final int safeInvestntopID = 1;
	
	public static final int regulationType = 5;    //var 特大
 
	public static final int regulationGov = 6;    //var 规范总则
	
	/**
	 * This is the only path that ends in a backslash, so a file name can be appended to it
	 * directly. The other directories below need a separator added first.
	 */
	public static final String attachDocPath = "C:\\esms_upload_files\\LegalRegulations\\";
	
	public static final String safeInfoPath = "C:\\esms_upload_files\\info";
		
	public static final String safeReportPath = "C:\\esms_upload_files\\report";
	
	public static final String trainBookPath = "C:\\esms_upload_files\\train\\doc";
	
	public static final String TRAIN_SCHEME_PATH = "C:\\esms_upload_files\\train\\scheme";
	
	// 事件查看视频文件路径
	public static final String unsafeEventPath = "C:\\esms_upload_files\\event\\unsafeevent";

	// 好拍档文章查看视频或图片文件路径
	public static final String safeBBSDocPath = "C:\\esms_upload_files\\culture";
	
	//全局默认找不到图片
	public static final String noFilePath = "C:\\esms_upload_files\\nofile.jpg";
	
	//政策法规下载地址
	public static final String safePolicyDownloadPath = "C:\\esms_upload_files\\policy\\file";
	
	//政策法规封面源文件地址
	public static final String safePolicyOrgPath = "C:\\esms_upload_files\\policy\\808.jpg";

	//政策法规多个文件上传的位置
	public static final String policyDocUploadPath = "C:\\esms_upload_files\\systemfile"; 
	
	//安全激励文件交互路径
	public static final String safeEncouragementPath = "C:\\esms_upload_files\\safeEncourage";
	
	//调查报告内容部分存储文件位置
	public static final String saveFileForInvestReportContent = "C:\\esms_upload_files\\fileInvestRepContent";
	
	//登录日志存储路径
	public static final String loginLogPath = "C:\\esms_upload_files\\loginFile";
	
	//管理人员权限
	public static final int ADMINPOWER = 1;
	
	//管理人员权限
	public static final int SECONDADMINPOWER = 2;
	
	//管理单位数据权限级别
	public static final String DATACONTROLLEVEL = "2";
	
	//初始系统管理员
	public static final String SYSADMIN = "737476";
	
	public static final String SYSADMIN2 = "123456";
	
	//培训流程
	public static final String TRAINPROCESS = "培训流程";
	
	//培训器结果审批流程
	public static final String TRAINRESULTPROCESS = "培训结果审批流程";
	
	//安全留言流程
	public static final String Safe_Message_Process = "LeaveApplicationProcess";
	
	/**
	 * Holds the same key as Info_Report_Process below, so both constants name one process
	 * definition.
	 */
	public static final String New_Info_Report_Process = "newInfoReportProcess";
	
	//每周安全信息流程
	public static final String Info_Report_Process = "newInfoReportProcess";
	/**
	 * Four numbered variants, 0 through 3. Each is a key separate from newInfoReportProcess.
	 */
	public static final String Info_Report_Process0 = "infoReportProcess0";
	public static final String Info_Report_Process1 = "infoReportProcess1";
	public static final String Info_Report_Process2 = "infoReportProcess2";
	public static final String Info_Report_Process3 = "infoReportProcess3";
	
	//不安全事件流程
	public static final String Unsafe_Event_Process = "newUnsafeEventProcess";
	
	//事件调查报告流程
	public static final String Invest_Report_Process = "newInvestReportProcess";
	
	//安全监督检查设置流程
	public static final String Invest_Set_Process = "investSetProcess";

	//每日外事件公司报流程
	public static final String Event_Notify_Process = "eventNotifyProcess";
	
	//安全文化投稿流程
	public static final String Culture_Contribute_Process = "safeCultureContributeProcess";
	
	//分公司信息流程，单个发/所有组织发
	public static final String Infom_Branch_Process = "infomProcess_branch";
	public static final String Infom_Branch_ToAll_Process = "infomProcess_branch_toAll";
	
	//安全文化优秀文章流程
	public static final String Excellent_Doc_Process = "ExcellentDocProcess";
	
	//分公司信息上报移交流程
	public static final String Infom_Transfer_Process = "infoTransferProcess";
	
	//不安全事件上报移交流程
	public static final String Unsafe_Transfer_Process = "eventTransferProcess";
	
	//事件调查报告上报移交流程
	public static final String Invest_Transfer_Process = "investTransferProcess";
	
	//每日安全运行信息运行情况分公司流程
	public static final String Safe_DailyReport_Process = "SafeDailyReportProcess";
	
	//每日安全运行信息运行情况总部流程
	public static final String Safe_DailyReport_HeadDept_Process = "SafeDailyReportHeadDeptProcess";
	
	//每日安全运行信息分公司上报总部流程
	public static final String Safe_DailyReport_Transfer_Process = "safeDailyReportTransferProcess";
	
	//安全通知分公司信息流程
	public static final String Safe_Notify_Process = "safeNotifyProcess";
	
	//安全通知分公司信息汇报总部流程
	public static final String Safe_Notify_Transfer_Process = "safeNotifyTransferProcess";
	
	/**
	 * Keys are matched by value. This one holds trainActionProcess, and the training result,
	 * document, plan and persons keys below each hold their own distinct string.
	 */
	public static final String Train_Course_Process = "trainActionProcess";
	
	public static final String Train_Result_Personal_Process = "trainResultPersonalProcess";
	
	public static final String Train_Result_Teacher_Process = "trainResultTeacherProcess";

	public static final String Train_Doc_Process = "trainDocProcess";

	/**
	 * The bulletin variant of the branch information key, distinct from both branch process keys
	 * above.
	 */
	public static final String Infom_Branch_Bulletin = "infomProcess_bulletin";
	
	public static final String Train_Plan_Process = "trainPlanProcess";

	public static final String Train_Persons_Process = "trainPersonsProcess";
	
	//管理单位处罚事件分类，关联进工作计划
		public static final String RELATE_EVENTTYPE_SUBJECT_CATAGARY = "38";
		//管理单位处罚事件分类，关联进工作计划
		public static final String RELATE_TYPE_SUBJECT_CATAGARY = "39";
		
	/**
	 * Plain display text, unlike the camel-case process keys.
	 */
	public static final String Train_Doc_Name = "培训资料";
	
	/**
	 * Three-letter relation codes, E-R followed by F, R or M, matching feedback, reason and
	 * measure by name.
	 */
	public static final String RELATE_EVENT_FEEDBACK = "ERF";
	public static final String RELATE_EVENT_REASON = "ERR";
	public static final String RELATE_EVENT_MEASURE = "ERM";
}
