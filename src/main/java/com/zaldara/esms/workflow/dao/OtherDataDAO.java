package com.zaldara.esms.workflow.dao;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Properties;

import javax.annotation.Resource;
import javax.ejb.EJBException;
import javax.ejb.Stateless;
import javax.sql.rowset.CachedRowSet;
import javax.sql.rowset.RowSetProvider;

/**
 * Runs native SQL on another database. The map names it under "database"; the setting
 * otherdata.NAME.url (with .username and .password), NAME being that database, says where it lies
 * and how to sign in.
 */
@Stateless(name = "OtherDataDAO")
public class OtherDataDAO {

	@Resource(name = "esmsSettings")
	private Properties settings;

	/** The rows of the query, its parameters ? bound to the values in order, read into a scrollable CachedRowSet. */
	public CachedRowSet executeQuery(String sql, HashMap<String, String> map, Object... params) {
		String key = "otherdata." + map.get("database");
		String target = settings.getProperty(key + ".url");
		if (target == null) {
			throw new EJBException("No setting " + key + ".url");
		}
		try (Connection conn = DriverManager.getConnection(target,
				settings.getProperty(key + ".username"), settings.getProperty(key + ".password"))) {
			PreparedStatement statement = conn.prepareStatement(sql);
			for (int i = 0; i < params.length; i++) {
				statement.setObject(i + 1, params[i]);
			}
			CachedRowSet rows = RowSetProvider.newFactory().createCachedRowSet();
			rows.populate(statement.executeQuery());
			return rows;
		} catch (SQLException e) {
			throw new EJBException(e);
		}
	}
}
