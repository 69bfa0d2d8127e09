/*
 * Provides system-role lookup, listing, insert, update and delete, each passed straight to a
 * RoleDAO fetched by bean name when the instance is constructed. Insert and update both call
 * mergeRole, but only insert returns the merged role.
 */
package com.zaldara.esms.system.impl;

import com.zaldara.core.EJBFactory;
import com.zaldara.ejb.bean.sys.Role;
import com.zaldara.ejb.sys.RoleDAO;
import com.zaldara.esms.system.RoleApplication;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 系统角色接口实现类
 *
 */
@Service
public class RoleApplicationImpl implements RoleApplication {

    // Java 日志类
    private static final Logger logger = LoggerFactory.getLogger(RoleApplicationImpl.class);

    /**
     * This must stay above the dao field, whose initialiser uses it when the instance is built.
     */
    protected EJBFactory ejbfactory = new EJBFactory();
    //系统角色
    RoleDAO dao = (RoleDAO) ejbfactory.getBeanDAO("RoleDAO");

    /**
     * 查询制定的系统角色
     *
     * @param id
     * @return
     */
    @Override
    public Role getRole(Integer id) {
        return dao.getRoleByID(id);
    }

    /**
     * 查询全部系统角色
     *
     * @return
     */
    @Override
    public List<Role> getRoles() {

        return dao.getRoleList();
    }

    /**
     * 添加指定的系统角色
     */
    @Override
    public Role insert(Role role) {
        // The merged instance from the DAO is returned, not the argument.
        return dao.mergeRole(role);
    }

    /**
     * 更新指定的系统角色
     */
    @Override
    public void update(Role role) {
        dao.mergeRole(role);
    }

    /**
     * 删除指定的系统角色
     */
    @Override
    public void delete(Integer id) {
        dao.deleteRole(id);
    }

}
