package com.zaldara.esms.workflow.dao;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Properties;

import javax.annotation.Resource;
import javax.ejb.EJBException;
import javax.ejb.Stateless;
import javax.sql.rowset.CachedRowSet;
import javax.sql.rowset.RowSetProvider;

/**
 * Runs native SQL on another database. The map names it by url, username and password; the
 * setting otherdata.NAME.url (with .username and .password), NAME being the database at the end
 * of that url, says where it lies on this machine.
 */
@Stateless(name = "OtherDataDAO")
public class OtherDataDAO {

	@Resource(name = "esmsSettings")
	private Properties settings;

	/** The rows of the query, read into a scrollable CachedRowSet. */
	public CachedRowSet executeQuery(String sql, HashMap<String, String> map) {
		String url = map.get("url");
		String key = "otherdata." + url.substring(url.lastIndexOf(':') + 1);
		String target = settings.getProperty(key + ".url");
		if (target == null) {
			throw new EJBException("No setting " + key + ".url for " + url);
		}
		try (Connection conn = DriverManager.getConnection(target,
				settings.getProperty(key + ".username"), settings.getProperty(key + ".password"))) {
			CachedRowSet rows = RowSetProvider.newFactory().createCachedRowSet();
			rows.populate(conn.createStatement().executeQuery(sql));
			return rows;
		} catch (SQLException e) {
			throw new EJBException(e);
		}
	}
}
