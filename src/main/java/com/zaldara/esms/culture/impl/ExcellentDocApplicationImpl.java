/*
 * Serves searches, paging, detail display and creation of safety documents and their attachments,
 * using DAOs looked up through an EJBFactory. Each search overload builds a where-clause string
 * with its own genSearch and passes it, with an optional department id, to getListBySearch. It
 * then stores the total row and page counts in fields and cuts the list down to the requested
 * page. create uploads the files first and only on success inserts the document and one Attache
 * per file. Results, counts, upload state and looked-up entities live in instance fields, so an
 * instance keeps the outcome of its latest call, and the count getters are only meaningful after a
 * search.
 */
package com.zaldara.esms.culture.impl;

import com.zaldara.commons.UploadFile;
import com.zaldara.core.EJBFactory;
import com.zaldara.ejb.bean.common.Attache;
import com.zaldara.ejb.bean.culture.DocumentType;
import com.zaldara.ejb.bean.culture.SafeDocument;
import com.zaldara.ejb.bean.culture.SafeInvestigationTopic;
import com.zaldara.ejb.bean.sys.User;
import com.zaldara.ejb.common.AttacheDAO;
import com.zaldara.ejb.culture.DocumentTypeDAO;
import com.zaldara.ejb.culture.SafeDocumentDAO;
import com.zaldara.ejb.culture.SafeInvestigationTopicDAO;
import com.zaldara.esms.culture.ExcellentDocApplication;
import com.zaldara.esms.util.DateUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

/**
 * Prototype scope makes the Spring container create a new instance each time this bean is
 * requested, so the per-call fields below are not shared between those instances.
 */
@Service
@Scope("prototype")
public class ExcellentDocApplicationImpl implements ExcellentDocApplication {

    // 文件上传
    UploadFile uploadFile = null;
    // 错误信息
    String errMessage = "";

    /** 安全投稿全记录条数 */
    private int sitsRowCount;
    /** 安全投稿页数 */
    private int sitsPageCount;
    /** 文档类别 */
    DocumentType dtTmp = null;
    /** 安全调查主题 */
    SafeInvestigationTopic sitTmp = null;

    /**
     * Reused by create for every file: a new Attache is assigned on each loop pass before it is
     * inserted.
     */
    Attache attache = null;

    /**
     * Field initializers run in declaration order, so ejb must stay above the four DAO fields that
     * look up their beans through it when the instance is built.
     */
    protected EJBFactory ejb = new EJBFactory();
    DocumentTypeDAO documentTypeDao = (DocumentTypeDAO) ejb.getBeanDAO("DocumentTypeDAO");
    SafeDocumentDAO safeDocDao = (SafeDocumentDAO) ejb.getBeanDAO("SafeDocumentDAO");
    AttacheDAO attacheDao = (AttacheDAO) ejb.getBeanDAO("AttacheDAO");
    SafeInvestigationTopicDAO safeITDao = (SafeInvestigationTopicDAO) ejb.getBeanDAO("SafeInvestigationTopicDAO");

    /**
     * Holds the list from the latest fetch; after a paged search it may be a subList view of that
     * fetch rather than the whole result.
     */
    List<SafeDocument> safeDocs = new ArrayList<SafeDocument>();

    @Override
    public DocumentType getDocumentType(int id) {
        return documentTypeDao.getDocumentTypeByID(id);
    }

    @Override
    public List<SafeDocument> getSafeDocList() {
        // Replaces safeDocs with the full list, overwriting whatever page the last search left
        // there.
        safeDocs = safeDocDao.getSafeDocumentList();
        return safeDocs;
    }

    /**
     * 查询并分页
     */
    @Override
    public List<SafeDocument> getSafeDocuments(int curPage, int pageRows, SafeDocument safeDoc, Date opeDateFrom,
            Date opeDateEnd, int deptId, DocumentType docType) {
        // 获得查询记录
        safeDocs = safeDocDao.getListBySearch(genSearch(safeDoc, opeDateFrom, opeDateEnd, deptId, docType),
                safeDoc == null || deptId == 0 ? new Object[0] : new Object[] { deptId });

        // 判断记录是否存在
        if (safeDocs != null) {
            // 获得查询记录库数
            this.sitsRowCount = safeDocs.size();

            // 计算页数
            // The counts are stored in fields, so getSitsRowCount and getSitsPageCount describe
            // the most recent search made through this instance.
            setSitsPageCount((int) Math.ceil((double) sitsRowCount / pageRows));

            // 计算指定记录
            if (safeDocs.size() > pageRows && curPage > -1) {
                // Paging only happens when there are more rows than pageRows and curPage is not
                // negative; otherwise the whole list is returned. curPage is zero-based: with 25
                // rows and pageRows 10 the page count is ceil(2.5) = 3, and curPage 2 gives start
                // 20 and end 30, so rows 20 to 24 come back. Math.min keeps start at most the
                // size, so a curPage past the last page yields an empty list instead of an
                // exception.
                int startIndex = Math.min(curPage * pageRows, safeDocs.size());
                int endIndex = (curPage + 1) * pageRows;

                // subList returns a view of the fetched list, not a copy, and it throws if the end
                // index passes the size, so the end is clamped here.
                if (endIndex > safeDocs.size()) {
                    safeDocs = safeDocs.subList(startIndex, safeDocs.size());
                } else {
                    safeDocs = safeDocs.subList(startIndex, endIndex);
                }
            }

        }
        return safeDocs;
    }

    // 将纯文本中的 HTML 特殊字符转义
    private static String escapeHtml(String value) {
        // A null description becomes an empty string, so the replaceAll calls in getSafeDocument
        // always get a string.
        if (value == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
            // The '&' must become its entity too, so text that already looks like an entity, such
            // as "&lt;", is shown literally as "&amp;lt;".
            case '&':
                sb.append("&amp;");
                break;
            case '<':
                sb.append("&lt;");
                break;
            case '>':
                sb.append("&gt;");
                break;
            case '"':
                sb.append("&quot;");
                break;
            case '\'':
                sb.append("&#39;");
                break;
            default:
                sb.append(c);
            }
        }
        return sb.toString();
    }

    // 转义单引号，防止拼接查询语句时被注入
    private static String escapeSql(String value) {
        // Doubling each single quote keeps a value inside the quoted SQL literal it is placed in,
        // for example O'Neil becomes O''Neil; null stays null.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * 取得查询条件
     */
    private String genSearch(SafeDocument search, Date opeDateFrom, Date opeDateEnd, int deptId, DocumentType dt) {
        // Every query starts from these fixed conditions. Each clause below is appended with a
        // leading " and", and every branch ends with an order by, so the DAO always receives a
        // complete clause. Whenever search is non-null, dt is dereferenced, either in the check
        // below or in the else branch, so dt must then be non-null.
        String strSearch = "where DOC_TYPE_ID = 2 and status ='P' ";

        // 取得查询对象
        if (search != null) {
            // 如果一个条件都未选择，则默认为获得全部数据显示
            if (true == StringUtils.isEmpty(search.getAuthor()) && true == StringUtils.isEmpty(search.getDoc_title())
                    && true == StringUtils.isEmpty(search.getStatus()) && opeDateEnd == null && opeDateFrom == null
                    && deptId == 0 && dt.getId() == 0) {
                // 过滤掉逻辑删除的记录
                strSearch += " and o.status <> 'C'" + " order by o.opedate desc";
            } else {

                // 取得标识
                if (null != search.getId()) {
                    // The id is appended unquoted. It is only reached when one of the fields
                    // tested above is set, because an id on its own does not leave the no-criteria
                    // branch.
                    strSearch += " and o.id = " + search.getId();
                }

                // 取得作者
                if (null != search.getAuthor() && false == search.getAuthor().equals("")) {
                    // Author and title use like with wildcards on both sides, so "Li" matches any
                    // author containing Li. The user and reviewer searches compare these for
                    // equality instead.
                    strSearch += " and o.author like '%" + escapeSql(search.getAuthor()) + "%'";
                }

                // 取得优秀标识
                if (null != search.getExcellent() && false == search.getExcellent().equals("")) {
                    // Only this overload filters on excellent. Like the id, it does not count as a
                    // criterion in the no-criteria check above.
                    strSearch += " and o.excellent = '" + escapeSql(search.getExcellent()) + "'";
                }

                // 取得标题
                if (null != search.getDoc_title() && false == search.getDoc_title().equals("")) {
                    strSearch += " and o.doc_title like '%" + escapeSql(search.getDoc_title()) + "%'";
                }

                // 取得操作日期从
                if (null != opeDateFrom) {
                    // Both date bounds are inclusive and are parsed by to_Date with the yyyy-MM-dd
                    // pattern, which the text produced by DateUtils.convertToSqlDate has to match.
                    strSearch += " and o.opedate >= to_Date('" + DateUtils.convertToSqlDate(opeDateFrom) + "','yyyy-MM-dd')";
                }

                // 取得操作日期到
                if (null != opeDateEnd) {
                    strSearch += " and o.opedate <= to_Date('" + DateUtils.convertToSqlDate(opeDateEnd) + "','yyyy-MM-dd')";
                }

                // 文档类别,不选择的时候为0
                if (dt.getId() != 0) {
                    // An id of zero means no type was chosen, so the type is only filtered for
                    // non-zero ids.
                    strSearch += " and o.documentType.id = " + dt.getId();
                }

                // The department's id is the parameter ?1 that the caller binds.
                if (deptId != 0) {
                    // A non-zero deptId always leaves the no-criteria branch, so this clause
                    // appears exactly when search is non-null and deptId is non-zero. That is the
                    // same condition under which the callers pass {deptId}, so ?1 always has a
                    // value when it appears.
                    strSearch += " and o.author in (select u.staffnum from User u where u.dept.id = ?1)";
                }

                // 取得状态
                if (null != search.getStatus() && false == search.getStatus().equals("")) {
                    // An explicit status replaces the default exclusion of status 'C'.
                    strSearch += " and o.status = '" + escapeSql(search.getStatus()) + "'";
                } else {
                    strSearch += " and o.status <> 'C'";
                }

                // Here ties on opedate are broken by descending id, unlike the no-criteria branch,
                // which sorts by opedate only.
                strSearch += " order by o.opedate desc,o.id desc";
            }
        } else {
            // 过滤掉逻辑删除的记录
            strSearch += " and o.status <> 'C'" + " order by o.opedate desc,o.id desc";
        }
        return strSearch;
    }

    /**
     * 查询并分页 根据操作者
     */
    @Override
    public List<SafeDocument> getSafeDocuments(User user, int curPage, int pageRows, SafeDocument safeDoc,
            Date opeDateFrom, Date opeDateEnd, int deptId, DocumentType docType) {
        // 获得查询记录
        safeDocs = safeDocDao.getListBySearch(genSearch(user, safeDoc, opeDateFrom, opeDateEnd, deptId, docType),
                safeDoc == null || deptId == 0 ? new Object[0] : new Object[] { deptId });

        // 判断记录是否存在
        if (safeDocs != null) {
            // 获得查询记录库数
            this.sitsRowCount = safeDocs.size();

            // 计算页数
            setSitsPageCount((int) Math.ceil((double) sitsRowCount / pageRows));

            // 计算指定记录
            if (safeDocs.size() > pageRows && curPage > -1) {
                // Same slicing as the search without a user: a zero-based curPage, a start clamped
                // to the size and an end cut off at the size.
                int startIndex = Math.min(curPage * pageRows, safeDocs.size());
                int endIndex = (curPage + 1) * pageRows;

                if (endIndex > safeDocs.size()) {
                    safeDocs = safeDocs.subList(startIndex, safeDocs.size());
                } else {
                    safeDocs = safeDocs.subList(startIndex, endIndex);
                }
            }

        }
        return safeDocs;
    }

    /**
     * Follows the general genSearch, but the base clause restricts rows to those whose author
     * equals the given user's staff number. Author and title match exactly instead of by like,
     * excellent is not filtered, and ties are not broken by id. user must be non-null, and so must
     * dt when search is non-null.
     */
    private String genSearch(User user, SafeDocument search, Date opeDateFrom, Date opeDateEnd, int deptId,
            DocumentType dt) {
        String userStr = user.getStaffnum();

        String strSearch = "where DOC_TYPE_ID = 2 and status ='P' and author ='" + escapeSql(userStr) + "'";

        // 取得查询对象
        if (search != null) {
            // 如果一个条件都未选择，则默认为获得全部数据显示
            if (StringUtils.isEmpty(search.getAuthor()) && StringUtils.isEmpty(search.getDoc_title()) && StringUtils.isEmpty(search.getStatus())
                    && opeDateEnd == null && opeDateFrom == null && deptId == 0 && dt.getId() == 0) {
                // 过滤掉逻辑删除的记录
                strSearch += " and o.status <> 'C' order by o.opedate desc";
            } else {

                // 取得标识
                if (null != search.getId()) {
                    strSearch += " and o.id = " + search.getId();
                }

                // 取得作者
                if (null != search.getAuthor() && false == search.getAuthor().equals("")) {
                    strSearch += " and o.author = '" + escapeSql(search.getAuthor()) + "'";
                }

                // 取得标题
                if (null != search.getDoc_title() && false == search.getDoc_title().equals("")) {
                    strSearch += " and o.doc_title = '" + escapeSql(search.getDoc_title()) + "'";
                }

                // 取得操作日期从
                if (null != opeDateFrom) {
                    strSearch += " and o.opedate >= to_Date('" + DateUtils.convertToSqlDate(opeDateFrom) + "','yyyy-MM-dd')";
                }

                // 取得操作日期到
                if (null != opeDateEnd) {
                    strSearch += " and o.opedate <= to_Date('" + DateUtils.convertToSqlDate(opeDateEnd) + "','yyyy-MM-dd')";
                }

                // 文档类别,不选择的时候为0
                if (dt.getId() != 0) {
                    strSearch += " and o.documentType.id = " + dt.getId();
                }

                // The department's id is the parameter ?1 that the caller binds.
                if (deptId != 0) {
                    strSearch += " and o.author in (select u.staffnum from User u where u.dept.id = ?1)";
                }

                // 取得状态
                if (null != search.getStatus() && false == search.getStatus().equals("")) {
                    strSearch += " and o.status = '" + escapeSql(search.getStatus()) + "'";
                } else {
                    strSearch += " and o.status <> 'C'";
                }

                strSearch += " order by o.opedate desc";
            }
        } else {
            // 过滤掉逻辑删除的记录
            strSearch += " and o.status <> 'C'" + " order by o.opedate desc";
        }
        return strSearch;
    }

    /**
     * 查询并分页 根据审核员
     */
    @Override
    public List<SafeDocument> getSafeDocuments(String opr, int curPage, int pageRows, SafeDocument safeDoc,
            Date opeDateFrom, Date opeDateEnd, int deptId, DocumentType docType) {
        // 获得查询记录
        safeDocs = safeDocDao.getListBySearch(genSearch(opr, safeDoc, opeDateFrom, opeDateEnd, deptId, docType),
                safeDoc == null || deptId == 0 ? new Object[0] : new Object[] { deptId });

        // 判断记录是否存在
        if (safeDocs != null) {
            // 获得查询记录库数
            this.sitsRowCount = safeDocs.size();

            // 计算页数
            setSitsPageCount((int) Math.ceil((double) sitsRowCount / pageRows));

            // 计算指定记录
            if (safeDocs.size() > pageRows && curPage > -1) {
                // Same page slicing as the other two search overloads, with the same clamping of
                // start and end.
                int startIndex = Math.min(curPage * pageRows, safeDocs.size());
                int endIndex = (curPage + 1) * pageRows;

                if (endIndex > safeDocs.size()) {
                    safeDocs = safeDocs.subList(startIndex, safeDocs.size());
                } else {
                    safeDocs = safeDocs.subList(startIndex, endIndex);
                }
            }

        }

        return safeDocs;
    }

    /**
     * Uses the same shared fixed conditions, and its base clause also requires excellent 'Y' and
     * processstatus 'P'. The optional criteria, the exact author and title matching and the
     * ordering follow the user variant, so dt must be non-null when search is non-null.
     */
    private String genSearch(String opr, SafeDocument search, Date opeDateFrom, Date opeDateEnd, int deptId,
            DocumentType dt) {
        // 取得查询对象
        String strSearch = "where DOC_TYPE_ID = 2 and status ='P' and excellent = 'Y' and processstatus = 'P'";

        if (search != null) {
            // 如果一个条件都未选择，则默认为获得全部数据显示
            if (StringUtils.isEmpty(search.getAuthor()) && StringUtils.isEmpty(search.getDoc_title()) && StringUtils.isEmpty(search.getStatus())
                    && opeDateEnd == null && opeDateFrom == null && deptId == 0 && dt.getId() == 0) {
                // 过滤掉逻辑删除的记录
                strSearch += " and o.status <> 'C' order by o.opedate desc";
            } else {

                // 取得标识
                if (null != search.getId()) {
                    strSearch += " and o.id = " + search.getId();
                }

                // 取得作者
                if (null != search.getAuthor() && false == search.getAuthor().equals("")) {
                    strSearch += " and o.author = '" + escapeSql(search.getAuthor()) + "'";
                }

                // 取得标题
                if (null != search.getDoc_title() && false == search.getDoc_title().equals("")) {
                    strSearch += " and o.doc_title = '" + escapeSql(search.getDoc_title()) + "'";
                }

                // 取得操作日期从
                if (null != opeDateFrom) {
                    strSearch += " and o.opedate >= to_Date('" + DateUtils.convertToSqlDate(opeDateFrom) + "','yyyy-MM-dd')";
                }

                // 取得操作日期到
                if (null != opeDateEnd) {
                    strSearch += " and o.opedate <= to_Date('" + DateUtils.convertToSqlDate(opeDateEnd) + "','yyyy-MM-dd')";
                }

                // 文档类别,不选择的时候为0
                if (dt.getId() != 0) {
                    strSearch += " and o.documentType.id = " + dt.getId();
                }

                // The department's id is the parameter ?1 that the caller binds.
                if (deptId != 0) {
                    strSearch += " and o.author in (select u.staffnum from User u where u.dept.id = ?1)";
                }

                // 取得状态
                if (null != search.getStatus() && false == search.getStatus().equals("")) {
                    strSearch += " and o.status = '" + escapeSql(search.getStatus()) + "'";
                } else {
                    strSearch += " and o.status <> 'C'";
                }

                strSearch += " order by o.opedate desc";
            }
        } else {
            // 过滤掉逻辑删除的记录
            strSearch += " and o.status <> 'C'" + " order by o.opedate desc";
        }
        return strSearch;
    }

    /**
     * 依据Id得到相应的安全文档
     * 
     * @param id
     *            Integer
     * @return SafeDocument
     */
    @Override
    public SafeDocument getSafeDocument(String opr, Integer id) {
        // Stays null and is returned as null when opr is neither "html" nor "nor"; opr itself must
        // be non-null because equals is called on it.
        SafeDocument sdTmp = null;

        // 只有在以html方式显示详细信息时才需替换正文内容信息
        if (opr.equals("html")) {

            // 从数据库中取出内容
            sdTmp = safeDocDao.getSafeDocumentByID(id);
            // Escape first, then add the entities. In the other order the '&' of each "&nbsp;"
            // would become "&amp;nbsp;". Example: "a <b>\n" becomes "a&nbsp;&lt;b&gt;<br/>".
            sdTmp.setDescription(escapeHtml(sdTmp.getDescription()));
            // replaceAll takes a regex, but a lone space and a newline have no special meaning in
            // one, so each is replaced literally; a carriage return before a newline is left in
            // place.
            sdTmp.setDescription(sdTmp.getDescription().replaceAll(" ", "&nbsp;"));
            sdTmp.setDescription(sdTmp.getDescription().replaceAll("\n", "<br/>"));
        }

        // This check runs even after the html branch, but opr cannot equal both strings, so at
        // most one fetch happens.
        if (opr.equals("nor")) {

            // 从数据库中取出内容
            sdTmp = safeDocDao.getSafeDocumentByID(id);
        }

        return sdTmp;
    }

    /**
     * The upload comes first because the attachment rows need the stored paths and sizes that
     * UploadFile collects. If upload returns anything but "success", nothing is written and that
     * text is returned in place of "BBSSafeList".
     */
    @Override
    public String create(SafeDocument sd, DocumentType dt, SafeInvestigationTopic sit, List<File> myFile,
            List<String> fileName, List<String> contentType) {
        // 初始化
        uploadFile = new UploadFile(myFile, fileName, contentType);

        // 文件上传
        errMessage = uploadFile.upload();
        if (errMessage.equals("success")) {
            // 上传若没出错，则新建安全文档及其附件
            dtTmp = documentTypeDao.getDocumentTypeByID(dt.getId());
            sitTmp = safeITDao.getSafeInvestigationTopicByID(sit.getId());

            sd.setDocumentType(dtTmp);
            sd.setOpedate(DateUtils.convertToSqlDate(sd.getOpedate()));
            sd.setSafeInvestigationTopic(sitTmp);
            // The document is inserted before its attachments, and each attachment takes as its
            // use_id the value sd.getId() holds after this call.
            safeDocDao.insertSafeDocument(sd);
            if (null != fileName) {
                // The loop runs over myFile but indexes fileName and the path and size lists of
                // uploadFile with the same i, so each of them must be at least as long as myFile.
                // No attachments are written when fileName is null.
                for (int i = 0; i < myFile.size(); i++) {
                    attache = new Attache();
                    attache.setUse_id(sd.getId());
                    attache.setDoc_name(fileName.get(i));
                    attache.setDoc_path(uploadFile.getRealPathName().get(i));
                    attache.setDoc_size(uploadFile.getFileSize().get(i));
                    // Each attachment copies the document's converted opedate and its operator.
                    attache.setOper_date(sd.getOpedate());
                    attache.setOperator(sd.getOperator());
                    attache.setUse_type("9");
                    attacheDao.insertAttache(attache);
                }
            }
            return "BBSSafeList";
        } else {
            // 若出错返回相应错误信息
            return errMessage;
        }
    }

    /**
     * 获取附件
     * 
     * @param useId
     */
    @Override
    public List<Attache> getAttaches(int useId) {

        // useId is an int, so it is appended unquoted; it is matched against the use_id that
        // create stores from the document id.
        String searchStr = "where o.use_id = " + useId;

        return attacheDao.getListBySearch(searchStr);
    }

    // custom getter and setter
    @Override
    public int getSitsRowCount() {
        // Total rows of the last search before paging, not the size of the page that was returned.
        return sitsRowCount;
    }

    @Override
    public int getSitsPageCount() {
        // Zero until a search has run on this instance; otherwise it is the ceiling of rows
        // divided by pageRows from that search.
        return sitsPageCount;
    }

    public void setSitsRowCount(int sitsRowCount) {
        this.sitsRowCount = sitsRowCount;
    }

    public void setSitsPageCount(int sitsPageCount) {
        this.sitsPageCount = sitsPageCount;
    }

    public UploadFile getUploadFile() {
        return uploadFile;
    }

    public void setUploadFile(UploadFile uploadFile) {
        this.uploadFile = uploadFile;
    }

    public String getErrMessage() {
        return errMessage;
    }

    public void setErrMessage(String errMessage) {
        this.errMessage = errMessage;
    }

    public DocumentType getDtTmp() {
        return dtTmp;
    }

    public void setDtTmp(DocumentType dtTmp) {
        this.dtTmp = dtTmp;
    }

    public SafeInvestigationTopic getSitTmp() {
        return sitTmp;
    }

    public void setSitTmp(SafeInvestigationTopic sitTmp) {
        this.sitTmp = sitTmp;
    }

    @Override
    public SafeDocument getSafeDocument(int docId) {
        // Makes the same DAO call as getSigleSafeDoc, and as getSafeDocument with "nor".
        return safeDocDao.getSafeDocumentByID(docId);
    }

    @Override
    public void deleteSafeDoc(int docId) {
        // Makes the same DAO call as delete.
        safeDocDao.deleteSafeDocument(docId);
    }

    @Override
    public SafeDocument getSigleSafeDoc(int docId) {
        return safeDocDao.getSafeDocumentByID(docId);
    }

    @Override
    public void saveSafeDoc(SafeDocument safeDocument) {
        safeDocDao.insertSafeDocument(safeDocument);
    }

    @Override
    public void eidtSaveSafeDoc(SafeDocument safeDocument) {
        // Makes the same DAO call as updateSafeDoc.
        safeDocDao.updateSafeDocument(safeDocument);
    }

    @Override
    public void megeSafeDoc(SafeDocument safeDocument) {
        safeDocDao.mergeSafeDocument(safeDocument);
    }

    @Override
    public List<SafeInvestigationTopic> getSafeInvestigationTopics() {
        return safeITDao.getSafeInvestigationTopicList();
    }

    @Override
    public List<DocumentType> getDoucumentTypes() {
        return documentTypeDao.getDocumentTypeList();
    }

    @Override
    public List<SafeDocument> getSafeDocuments() {
        // Unlike getSafeDocList, this leaves safeDocs untouched.
        return safeDocDao.getSafeDocumentList();

    }

    @Override
    public void updateSafeDoc(SafeDocument safeDoc) {

        safeDocDao.updateSafeDocument(safeDoc);

    }

    @Override
    public void delete(int docId) {
        safeDocDao.deleteSafeDocument(docId);
    }

}
