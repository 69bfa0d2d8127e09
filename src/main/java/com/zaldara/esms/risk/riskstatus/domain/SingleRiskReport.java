/*
 * A JPA entity for RS_SINGLE_RISK_REPORT, recording one special-topic risk study. It holds a
 * required SingleRiskType link, the subject name, topic and discussion, optional content and
 * attachment text, an optional risk matrix standard id kept as text, a state, and the initiating
 * unit, person and time. It also holds the finish time, the managing unit, the reporter and
 * optional upload details. Mappings sit on the getters, so persistence goes through each
 * getter/setter pair. Most columns are declared non-nullable, so callers must fill them, the
 * finish time included, before the first save, because the class itself checks nothing.
 */
package com.zaldara.esms.risk.riskstatus.domain;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "RS_SINGLE_RISK_REPORT")
public class SingleRiskReport implements Serializable {

    private static final long serialVersionUID = 6793000736741137181L;
    private long Id;
    private SingleRiskType singleRiskType; //专项风险类型
    private String subjectName; //专题名称
    private String specialTopic;// 专题
    private String topicDiscussion; // 专题探讨
    private String subjectContent; // 专题内容
    private String attachment; // 附件
    private String riskMatrixStandardId; // 风險評估矩陣标准ID
    private Short recordState; // 记录状态
    private String startUnit; // 发起单位
    private String startPerson; // 发起人
    private Date startTime; // 发起时间
    private Date  subjectFinishTime; // 专题完成时间
    private String manageUnit; // 管理单位
    private String reportPerson; // 报告人
    private String uploadPerson; // 上传人
    private Date uploadTime; // 上传时间



    /**
     * This is a generated key. The primitive long reads 0 until the provider assigns a value and
     * writes it back through setId.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    @Column(name = "ID", length = 30)
    public long getId() {
        return Id;
    }

    public void setId(long id) {
        Id = id;
    }

    /**
     * The type is lazy, non-cascading and required. The SingleRiskType must already be persisted,
     * every row must reference one, and its fields load on access only while the persistence
     * context is open.
     */
    @ManyToOne(cascade = {}, fetch = FetchType.LAZY)
    @JoinColumn(name = "SINGLE_RISK_TYPE_ID", unique = false, nullable = false, insertable = true, updatable = true)
    public SingleRiskType getSingleRiskType() {
        return singleRiskType;
    }

    public void setSingleRiskType(SingleRiskType singleRiskType) {
        this.singleRiskType = singleRiskType;
    }

    /**
     * The subject name, special topic and topic discussion are all declared non-nullable with a
     * 300-character limit.
     */
    @Column(name = "SUBJECT_NAME", unique = false, nullable = false, insertable = true, updatable = true, length = 300)
    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    @Column(name = "SPECIAL_TOPIC", unique = false, nullable = false, insertable = true, updatable = true, length = 300)
    public String getSpecialTopic() {
        return specialTopic;
    }

    public void setSpecialTopic(String specialTopic) {
        this.specialTopic = specialTopic;
    }

    @Column(name = "TOPIC_DISCUSSION", unique = false, nullable = false, insertable = true, updatable = true, length = 300)
    public String getTopicDiscussion() {
        return topicDiscussion;
    }

    public void setTopicDiscussion(String topicDiscussion) {
        this.topicDiscussion = topicDiscussion;
    }

    /**
     * Content and attachment are optional text capped at 900 characters by the mapping.
     */
    @Column(name = "SUBJECT_CONTENT", unique = false, nullable = true, insertable = true, updatable = true, length = 900)
    public String getSubjectContent() {
        return subjectContent;
    }

    public void setSubjectContent(String subjectContent) {
        this.subjectContent = subjectContent;
    }

    @Column(name = "ATTACHMENT", unique = false, nullable = true, insertable = true, updatable = true, length = 900)
    public String getAttachment() {
        return attachment;
    }

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }

    /**
     * This is a plain String column, not a relationship. The mapping defines no join to a matrix
     * standard, so callers must resolve the id themselves and null is allowed.
     */
    @Column(name = "RISK_MATRIX_STANDARD_ID", unique = false, nullable = true, insertable = true, updatable = true, length = 30)
    public String getRiskMatrixStandardId() {
        return riskMatrixStandardId;
    }

    public void setRiskMatrixStandardId(String riskMatrixStandardId) {
        this.riskMatrixStandardId = riskMatrixStandardId;
    }

    /**
     * RECORD_STATE is required. Its length applies only to string columns, so it does not limit
     * the Short.
     */
    @Column(name = "RECORD_STATE", unique = false, nullable = false, insertable = true, updatable = true, length = 1)
    public Short getRecordState() {
        return recordState;
    }

    public void setRecordState(Short recordState) {
        this.recordState = recordState;
    }

    @Column(name = "START_UNIT", unique = false, nullable = false, insertable = true, updatable = true, length = 20)
    String getStartUnit() {
        return startUnit;
    }

    public void setStartUnit(String startUnit) {
        this.startUnit = startUnit;
    }

    @Column(name = "START_PERSON", unique = false, nullable = false, insertable = true, updatable = true, length = 20)
    public String getStartPerson() {
        return startPerson;
    }

    public void setStartPerson(String startPerson) {
        this.startPerson = startPerson;
    }

    /**
     * The start and finish times are both declared non-nullable, so each needs a value before the
     * first save. Length has no effect on these Date columns.
     */
    @Column(name = "START_TIME", unique = false, nullable = false, insertable = true, updatable = true, length = 7)
    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    @Column(name = "SUBJECT_FINISH_TIME", unique = false, nullable = false, insertable = true, updatable = true, length = 7)
    public Date getSubjectFinishTime() {
        return subjectFinishTime;
    }

    public void setSubjectFinishTime(Date subjectFinishTime) {
        this.subjectFinishTime = subjectFinishTime;
    }

    /**
     * The managing unit and the reporter are both required and limited to 20 characters by the
     * mapping.
     */
    @Column(name = "MANAGE_UNIT", unique = false, nullable = false, insertable = true, updatable = true, length = 20)
    public String getManageUnit() {
        return manageUnit;
    }

    public void setManageUnit(String manageUnit) {
        this.manageUnit = manageUnit;
    }

    @Column(name = "REPORT_PERSON", unique = false, nullable = false, insertable = true, updatable = true, length = 20)
    public String getReportPerson() {
        return reportPerson;
    }

    public void setReportPerson(String reportPerson) {
        this.reportPerson = reportPerson;
    }

    /**
     * Upload person and time are optional, so a study can be stored before any upload is recorded.
     */
    @Column(name = "UPLOAD_PERSON", unique = false, nullable = true, insertable = true, updatable = true, length = 20)
    public String getUploadPerson() {
        return uploadPerson;
    }

    public void setUploadPerson(String uploadPerson) {
        this.uploadPerson = uploadPerson;
    }

    @Column(name = "UPLOAD_TIME", unique = false, nullable = true, insertable = true, updatable = true, length = 7)
    public Date getUploadTime() {
        return uploadTime;
    }

    public void setUploadTime(Date uploadTime) {
        this.uploadTime = uploadTime;
    }
}
