/*
 * Holds an event DAO obtained by name from an EJBFactory, but unitEventSearch returns null without
 * querying it, so callers must handle a null result.
 */
package com.zaldara.esms.analysisImpl;

import com.zaldara.core.EJBFactory;
import com.zaldara.ejb.bean.event.Event;
import com.zaldara.ejb.event.EventDAO;
import com.zaldara.esms.analysis.UnitEventApplication;

import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class UnitEventApplicationImpl implements UnitEventApplication {

	protected EJBFactory ejbfactory = new EJBFactory();
	EventDAO dao = (EventDAO) ejbfactory.getBeanDAO("EventDAO");
	public List<Event> unitEventSearch(){
		return null;
	}
}
