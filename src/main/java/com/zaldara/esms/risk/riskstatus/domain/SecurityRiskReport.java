/*
 * A JPA entity for the RS_SECURITY_RISK_REPORT table, holding one security risk report. It stores
 * a name, topic, content, attachment text, state, reporter and report time, uploader and upload
 * time, plus a required many-to-one link to a SecurityRiskReportType. As in the other entities
 * shown, the mappings are on the getters, so the provider works through the getter/setter pairs.
 * The type, name, topic, record state, reporter and report time are declared non-nullable, so
 * callers must set them before saving, since the class checks nothing.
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
@Table(name = "RS_SECURITY_RISK_REPORT")
public class SecurityRiskReport implements Serializable {

    private static final long serialVersionUID = 6793000736741137181L;
    private long Id;
    private SecurityRiskReportType securityRiskReport; // 安全风险报告类型
    private String reportName; // 报告名称
    private String reportTopic; // 报告主题
    private String reportContent; // 报告内容
    private String attachment; // 附件
    private Short recordState; // 记录状态
    private String reportPerson; // 报告人
    private Date reportTime; // 报告时间
    private String uploadPerson; // 上传人
    private Date uploadTime; // 上传时间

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
     * The type is fetched lazily, so this getter may return an unloaded reference whose fields
     * load only while the persistence context is open. The empty cascade means saving or deleting
     * a report never saves or deletes the type, so the type must already be persisted. nullable =
     * false requires every report to reference one type.
     */
    @ManyToOne(cascade = {}, fetch = FetchType.LAZY)
    @JoinColumn(name = "RISK_REPORT_TYPE_ID", unique = false, nullable = false, insertable = true, updatable = true)
    public SecurityRiskReportType getSecurityRiskReport() {
        return securityRiskReport;
    }

    public void setSecurityRiskReport(SecurityRiskReportType securityRiskReport) {
        this.securityRiskReport = securityRiskReport;
    }

    /**
     * Name and topic are both declared non-nullable with a 300-character limit.
     */
    @Column(name = "REPORT_NAME", unique = false, nullable = false, insertable = true, updatable = true, length = 300)
    public String getReportName() {
        return reportName;
    }

    public void setReportName(String reportName) {
        this.reportName = reportName;
    }

    @Column(name = "REPORT_TOPIC", unique = false, nullable = false, insertable = true, updatable = true, length = 300)
    public String getReportTopic() {
        return reportTopic;
    }

    public void setReportTopic(String reportTopic) {
        this.reportTopic = reportTopic;
    }

    /**
     * Content is optional and capped at 900 characters by the mapping.
     */
    @Column(name = "REPORT_CONTENT", unique = false, nullable = true, insertable = true, updatable = true, length = 900)
    public String getReportContent() {
        return reportContent;
    }

    public void setReportContent(String reportContent) {
        this.reportContent = reportContent;
    }

    @Column(name = "ATTACHMENT", unique = false, nullable = true, insertable = true, updatable = true, length = 900)
    public String getAttachment() {
        return attachment;
    }

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }

    /**
     * RECORD_STATE is declared non-nullable here, so it must be set before saving even though the
     * setter accepts null. The length applies only to string columns and does not limit the Short.
     */
    @Column(name = "RECORD_STATE", unique = false, nullable = false, insertable = true, updatable = true, length = 1)
    public Short getRecordState() {
        return recordState;
    }

    public void setRecordState(Short recordState) {
        this.recordState = recordState;
    }

    @Column(name = "REPORT_PERSON", unique = false, nullable = false, insertable = true, updatable = true, length = 20)
    public String getReportPerson() {
        return reportPerson;
    }

    public void setReportPerson(String reportPerson) {
        this.reportPerson = reportPerson;
    }

    /**
     * JPA ignores length on temporal columns, so length 7 has no effect here. The report time must
     * be set before saving.
     */
    @Column(name = "REPORT_TIME", unique = false, nullable = false, insertable = true, updatable = true, length = 7)
    public Date getReportTime() {
        return reportTime;
    }

    public void setReportTime(Date reportTime) {
        this.reportTime = reportTime;
    }

    /**
     * The upload person and time are both optional, so a report can be saved before any upload is
     * recorded.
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
