package com.zaldara.container;

import org.hibernate.dialect.H2Dialect;
import org.hibernate.dialect.pagination.LimitHandler;
import org.hibernate.dialect.pagination.SQL2008StandardLimitHandler;

/**
 * Part of the stand-in for the Oracle database (H2 in Oracle mode, esms.properties): H2Dialect
 * pages with LIMIT, which H2 refuses in Oracle mode, so this one pages with
 * "offset ? rows fetch next ? rows only".
 */
public class H2OracleModeDialect extends H2Dialect {

	@Override
	public LimitHandler getLimitHandler() {
		return SQL2008StandardLimitHandler.INSTANCE;
	}
}
