/*
 * Declares the operations on Modules records: listing them all, fetching or deleting one by id,
 * and updating or inserting one.
 */
package com.zaldara.esms.system;

import com.zaldara.ejb.bean.sys.Modules;

import java.util.List;

public interface ModuleApplication {

	public List<Modules> getModules();
	
	public Modules getModule(Integer id);
	
	public void deleteModuleById(Integer id);
	
	public void update(Modules module);
	
	public void insert(Modules module);
	
}
