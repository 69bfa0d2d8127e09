package com.zaldara.container;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.hibernate.dialect.H2Dialect;
import org.hibernate.dialect.function.StandardSQLFunction;
import org.hibernate.dialect.pagination.LimitHandler;
import org.hibernate.dialect.pagination.SQL2008StandardLimitHandler;
import org.hibernate.engine.spi.SessionFactoryImplementor;
import org.hibernate.type.StandardBasicTypes;
import org.hibernate.type.Type;

/**
 * Part of the stand-in for the Oracle database (H2 in Oracle mode, esms.properties): H2Dialect
 * pages with LIMIT, which H2 refuses in Oracle mode, so this one pages with
 * "offset ? rows fetch next ? rows only". Oracle's to_date reads a date alone under a mask with
 * hours as that day's midnight, which H2 refuses: this one adds the midnight to such a date.
 */
public class H2OracleModeDialect extends H2Dialect {

	private static final Pattern DATE_ALONE = Pattern.compile("'(\\d{4}-\\d{1,2}-\\d{1,2})'");

	public H2OracleModeDialect() {
		registerFunction("to_date", new StandardSQLFunction("to_date", StandardBasicTypes.TIMESTAMP) {
			@Override
			public String render(Type firstArgumentType, List arguments, SessionFactoryImplementor factory) {
				List<Object> args = new ArrayList<Object>(arguments);
				Matcher date = DATE_ALONE.matcher(String.valueOf(args.get(0)));
				if (args.size() == 2 && date.matches() && String.valueOf(args.get(1)).toLowerCase().contains("hh24")) {
					args.set(0, "'" + date.group(1) + " 00:00:00'");
				}
				return super.render(firstArgumentType, args, factory);
			}
		});
	}

	@Override
	public LimitHandler getLimitHandler() {
		return SQL2008StandardLimitHandler.INSTANCE;
	}
}
