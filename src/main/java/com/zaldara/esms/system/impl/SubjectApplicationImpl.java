/*
 * Handles subject records: create, read, update, delete, search and paged listing, all through a
 * SubjectDAO fetched at construction. Writes stamp the date and a fixed operator string. Search,
 * paging and counting share getWhere, which builds a filter from the subject's code and name.
 * Results are stored in the shared subjects field before they are returned.
 */
package com.zaldara.esms.system.impl;

import com.zaldara.core.EJBFactory;
import com.zaldara.ejb.bean.sys.Subject;
import com.zaldara.ejb.sys.SubjectDAO;
import com.zaldara.esms.system.SubjectApplication;
import com.zaldara.esms.util.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 类型管理应用层接口实现类
 *
 */
@Service
public class SubjectApplicationImpl implements SubjectApplication {

    // Java 日志类
    private static final Logger logger = LoggerFactory.getLogger(SubjectApplicationImpl.class);
    /**
     * Overwritten and returned by the query methods, so it is shared by all calls on this
     * instance.
     */
    List<Subject> subjects = new ArrayList<Subject>();//类型集合
    protected EJBFactory ejbfactory = new EJBFactory();
    /**
     * This relies on ejbfactory being initialised on the line above.
     */
    SubjectDAO dao =  (SubjectDAO) ejbfactory.getBeanDAO("SubjectDAO");

    /**
     * 创建类型
     * @param entity
     * @return
     */
    @Override
    public Subject createSubject(Subject entity) {

        if(entity != null){
            entity.setOpeDate(DateUtils.convertToSqlDate(new Date()));
            // The operator is a fixed string, not taken from any session.
            entity.setOperator("123456");
            // The DAO's return value is not used, so the argument itself is returned.
            dao.insertSubject(entity);
        }

        return entity;
    }

    /**
     * 查询所有类型
     * @return
     */
    @Override
    public List<Subject> getSubjects() {
        subjects = dao.getSubjectList();
        return subjects;
    }

    /**
     * 修改类型
     * @param subject
     */
    @Override
    public void update(Subject subject) {
        // Only name, code and description are copied onto the stored record; other fields of the
        // argument are ignored.
        Subject sj = dao.getSubjectByID(subject.getId());
        sj.setName(subject.getName());
        sj.setCode(subject.getCode());
        sj.setDescrib(subject.getDescrib());
        sj.setOperator("123456");//暂用测试用户
        sj.setOpeDate(DateUtils.convertToSqlDate(new Date()));

        dao.mergeSubject(sj);

    }

    /**
     * 根据id查询类型信息
     * @param id
     * @return
     */
    @Override
    public Subject getSubjectById(Integer id) {

        return  dao.getSubjectByID(id);

    }

    /**
     * 根据Id删除类型
     * @param id
     */
    @Override
    public void deleteSubjectById(Integer id) {

       Subject entity = dao.getSubjectByID(id);
       // When the lookup gives null, nothing is deleted and no error is raised.
       if(entity==null )
           return ;
       dao.deleteSubject(id);
    }

    /**
     * 批量删除类型
     * @param ids
     */
    @Override
    public void deleteSubjects(String[] ids) {
            if(ids!=null){
                for(int i=0;i<ids.length;i++){
                    try{
                        // A non-numeric id is logged and skipped, and the remaining ids are still
                        // processed.
                        deleteSubjectById(Integer.parseInt(ids[i]));
                    }catch(NumberFormatException e){
                        logger.error("记录 "+ids[i]+" 无法删除！");
                    }
                }
            }
    }

    /**
     * 搜索类型
     * @param subject
     * @return
     */
    @Override
    public List<Subject> searchSubjects(Subject subject) {
        subjects = dao.getListBySearch(getWhere(subject));
        return subjects;
    }
    /**
     * 分页查询类型
     * @return
     */
    @Override
    public List<Subject> getPageList(int showPage,int pageRows, Subject subject) {
        // showPage is 1-based: page 2 with 10 rows starts at row 10.
        int startrow = (showPage-1)*pageRows;
        subjects = dao.getPageList(startrow,pageRows,getWhere(subject));
        return subjects;
    }
    /**
     * get PageCount
     * @return
     */
    @Override
    public int getPageCount(int pageRows, Subject subject) {
        // The count is queried twice; e.g. 21 rows at 10 per page gives n=2 with remainder 1, so 3
        // pages.
        int n = dao.getCount(getWhere(subject)) / pageRows;
        return dao.getCount(getWhere(subject)) % pageRows == 0 ? n : n+1;
    }

    private String getWhere(Subject subject) {
            StringBuffer sb = new StringBuffer();
            sb.append("where 1 = 1");
            // The subject must be non-null; an empty code or name adds no condition.
            if (subject.getCode() != null && !subject.getCode().equals("")) {
                // Single quotes are doubled so the value stays inside the like literal.
                sb.append(" and o.code like '%").append(subject.getCode().replace("'", "''"));
                sb.append("%'");
            }
            if (subject.getName() != null && !subject.getName().equals("")) {
                sb.append(" and o.name like '%").append(subject.getName().replace("'", "''"));
                sb.append("%'");
            }
            sb.append(" order by o.id asc");
            return sb.toString();
    }
    /**
     * 类型仓库的记录数
     * @param subject
     * @return int
     */
    @Override
    public int getCount(Subject subject) {
        return dao.getCount(getWhere(subject));
    }
}
