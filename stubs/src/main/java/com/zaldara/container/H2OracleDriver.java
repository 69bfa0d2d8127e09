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
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Part of the stand-in for the Oracle databases esmsorc, socrt and socd (H2 in Oracle mode): a thin
 * JDBC driver that the settings otherdata.NAME.url name (jdbc:h2oracle:, then an H2 url). It hands
 * H2 what Oracle accepts and H2 does not, and all else as written:
 * - In a grouped query Oracle takes a concatenation of grouped to_char terms as grouped too; H2
 * takes it apart and fails once the rows of a group differ beneath it. The driver wraps such a
 * concatenation in min(), which has the same value throughout the group.
 * - to_number(a - b) of two dates is Oracle's number of days between them; H2 gives an interval
 * and has no to_number. The driver hands it the days, rounded up at the 20th decimal so that
 * whole minutes stay whole when multiplied back.
 * - Oracle's outer join "from a x, b y where x.c = y.c(+) and ...": the driver joins each table
 * whose columns carry (+) with a left join, on the conditions that mark it, without the (+).
 */
public class H2OracleDriver implements Driver {

	private static final String PREFIX = "jdbc:h2oracle:";

	private static final String TERM = "to_char\\s*\\([^()]*\\)";

	private static final Pattern CONCATENATION = Pattern
			.compile("(?i)" + TERM + "(\\s*\\|\\|\\s*('[^']*'|" + TERM + "))+");

	private static final Pattern DAYS_BETWEEN = Pattern.compile("(?i)to_number\\s*\\(\\s*([\\w.]+)\\s*-\\s*([\\w.]+)\\s*\\)");

	/** 10^20 written out: H2 reads 1e20 as a DECFLOAT, whose floor reads 9E+1, no int for CachedRowSet.getInt. */
	private static final String E20 = "100000000000000000000";

	private static final Pattern FROM_WHERE = Pattern.compile("(?is)(.*?\\bfrom\\s+)(.*?)\\s+where\\s+(.*)");

	static {
		try {
			DriverManager.registerDriver(new H2OracleDriver());
		} catch (SQLException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	private final Driver h2 = new org.h2.Driver();

	static String rewrite(String sql) {
		if (sql.toLowerCase().contains("group by")) {
			sql = CONCATENATION.matcher(sql).replaceAll("min($0)");
		}
		sql = DAYS_BETWEEN.matcher(sql).replaceAll("(ceiling(extract(epoch from ($1 - $2)) * " + E20 + " / 86400) / " + E20 + ")");
		return sql.contains("(+)") ? outerJoin(sql) : sql;
	}

	/** The query with its (+) conditions moved into left joins of the tables that they mark. */
	private static String outerJoin(String sql) {
		Matcher query = FROM_WHERE.matcher(sql);
		if (!query.matches()) {
			return sql;
		}
		List<String> conditions = conditions(query.group(3));
		StringBuilder inner = new StringBuilder(), outer = new StringBuilder();
		for (String table : query.group(2).split(",")) {
			String alias = table.trim().replaceAll(".*\\s", "");
			Pattern marked = Pattern.compile("(?i)\\b" + Pattern.quote(alias) + "\\.\\w+\\s*\\(\\+\\)");
			List<String> on = new ArrayList<String>();
			for (Iterator<String> it = conditions.iterator(); it.hasNext();) {
				String condition = it.next();
				if (marked.matcher(condition).find()) {
					on.add(condition.replace("(+)", ""));
					it.remove();
				}
			}
			if (on.isEmpty()) {
				inner.append(inner.length() == 0 ? "" : " cross join ").append(table.trim());
			} else {
				outer.append(" left join ").append(table.trim()).append(" on ").append(String.join(" and ", on));
			}
		}
		return query.group(1) + inner + outer + (conditions.isEmpty() ? "" : " where " + String.join(" and ", conditions));
	}

	/** The conditions that "and" joins at the top level; the "and" of a between stays in its condition. */
	private static List<String> conditions(String where) {
		List<String> conditions = new ArrayList<String>();
		Matcher token = Pattern.compile("(?i)'|\\(|\\)|\\bbetween\\b|\\band\\b").matcher(where);
		int depth = 0, start = 0;
		boolean quoted = false, between = false;
		while (token.find()) {
			String word = token.group().toLowerCase();
			if (word.equals("'")) {
				quoted = !quoted;
			} else if (quoted) {
				continue;
			} else if (word.equals("(") || word.equals(")")) {
				depth += word.equals("(") ? 1 : -1;
			} else if (depth == 0 && word.equals("between")) {
				between = true;
			} else if (depth == 0 && between) {
				between = false;
			} else if (depth == 0) {
				conditions.add(where.substring(start, token.start()).trim());
				start = token.end();
			}
		}
		conditions.add(where.substring(start).trim());
		return conditions;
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
