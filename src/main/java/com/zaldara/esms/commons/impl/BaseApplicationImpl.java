/*
 * Passes Base creation and lookups through to a BaseDAO that is obtained by name from an
 * EJBFactory when the instance is built. getBases also stores the fetched list in a static field,
 * so the last list fetched is shared across all instances. getBase looks a record up by its code
 * string.
 */
package com.zaldara.esms.commons.impl;

import com.zaldara.core.EJBFactory;
import com.zaldara.ejb.bean.common.Base;
import com.zaldara.ejb.common.BaseDAO;
import com.zaldara.esms.commons.BaseApplication;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class BaseApplicationImpl implements BaseApplication {
	
	private static final Logger logger = LoggerFactory.getLogger(BaseApplicationImpl.class);
	
	protected EJBFactory ejbfactory = new EJBFactory();
	BaseDAO dao = (BaseDAO) ejbfactory.getBeanDAO("BaseDAO");
	
  /**
   * Static, so every instance and thread sees the list from the most recent getBases call. It is
   * null until the first call.
   */
  static List<Base> bases;

	@Override
	public Base createBase(Base entity)
  {
    // A null entity is returned unchanged and never reaches the DAO.
    if (entity != null) {
      this.dao.insertBase(entity);
    }
    return entity;
  }

  /**
   * 返回所有机场list
   */
  @Override
  public List<Base> getBases()
  {		
	  bases = this.dao.getBaseList();
	  return bases;
  }
  /**
   * 返回指定机场信息
   */
  @Override
  public Base getBase(String baseCode)
  {
	   return this.dao.getBaseByBase(baseCode);
  }

  @Override
  public void deleteBaseById(Integer id)
  {
  }

  @Override
  public void update(Base base)
  {
  }
}
