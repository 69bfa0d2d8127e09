package com.zaldara.container;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Statement;
import java.util.Properties;
import java.util.logging.Logger;
import java.util.regex.Pattern;

/**
 * Part of the stand-in for the Oracle database esmsorc (H2 in Oracle mode): a thin JDBC driver that
 * the setting otherdata.esmsorc.url names (jdbc:h2oracle:, then an H2 url). In a grouped query
 * Oracle takes a concatenation of grouped to_char terms as grouped too; H2 takes it apart and
 * fails once the rows of a group differ beneath it. The driver wraps such a concatenation in
 * min(), which has the same value throughout the group, and hands all else to H2 as written.
 */
public class H2OracleDriver implements Driver {

	private static final String PREFIX = "jdbc:h2oracle:";

	private static final String TERM = "to_char\\s*\\([^()]*\\)";

	private static final Pattern CONCATENATION = Pattern
			.compile("(?i)" + TERM + "(\\s*\\|\\|\\s*('[^']*'|" + TERM + "))+");

	static {
		try {
			DriverManager.registerDriver(new H2OracleDriver());
		} catch (SQLException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	private final Driver h2 = new org.h2.Driver();

	static String rewrite(String sql) {
		return sql.toLowerCase().contains("group by") ? CONCATENATION.matcher(sql).replaceAll("min($0)") : sql;
	}

	@Override
	public Connection connect(String url, Properties info) throws SQLException {
		return acceptsURL(url) ? wrap(Connection.class, h2.connect("jdbc:h2:" + url.substring(PREFIX.length()), info))
				: null;
	}

	/** The object, with each SQL string rewritten and each statement it creates wrapped too. */
	private static <T> T wrap(Class<T> type, T target) {
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (proxy, method, args) -> {
			if (args != null && args.length > 0 && args[0] instanceof String && !method.getName().startsWith("get")) {
				args[0] = rewrite((String) args[0]);
			}
			try {
				Object result = method.invoke(target, args);
				return result instanceof Statement && method.getName().equals("createStatement")
						? wrap(Statement.class, (Statement) result) : result;
			} catch (InvocationTargetException e) {
				throw e.getCause();
			}
		}));
	}

	@Override
	public boolean acceptsURL(String url) {
		return url != null && url.startsWith(PREFIX);
	}

	@Override
	public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) throws SQLException {
		return h2.getPropertyInfo(url, info);
	}

	@Override
	public int getMajorVersion() {
		return h2.getMajorVersion();
	}

	@Override
	public int getMinorVersion() {
		return h2.getMinorVersion();
	}

	@Override
	public boolean jdbcCompliant() {
		return false;
	}

	@Override
	public Logger getParentLogger() throws SQLFeatureNotSupportedException {
		throw new SQLFeatureNotSupportedException();
	}
}
