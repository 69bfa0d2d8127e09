/*
 * Passes module reads and writes straight to ModulesDAO without adding checks of its own.
 */
package com.zaldara.esms.system.impl;

import com.zaldara.core.EJBFactory;
import com.zaldara.ejb.bean.sys.Modules;
import com.zaldara.ejb.sys.ModulesDAO;
import com.zaldara.esms.system.ModuleApplication;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 模块管理接口实现类
 * 
 */
@Service
public class ModuleApplicationImpl implements ModuleApplication {

	private static final Logger logger = LoggerFactory
			.getLogger(ModuleApplicationImpl.class);

	protected EJBFactory ejbfactory = new EJBFactory();
	ModulesDAO dao = (ModulesDAO) ejbfactory.getBeanDAO("ModulesDAO");

	static List<Modules> modules = null;

	@Override
	public void deleteModuleById(Integer id) {
		// There is no existence check here, unlike the other services; the id goes directly to
		// deleteModules.
		dao.deleteModules(id);
	}

	@Override
	public Modules getModule(Integer id) {
		return dao.getModulesByID(id);
	}

	@Override
	public List<Modules> getModules() {
		return dao.getModulesList();
	}

	@Override
	public void update(Modules module) {
		// The caller's object goes to mergeModules as is, with no stored copy loaded first, unlike
		// the other update methods.
		dao.mergeModules(module);
	}

	@Override
	public void insert(Modules module) {
		dao.insertModules(module);
	}

}
