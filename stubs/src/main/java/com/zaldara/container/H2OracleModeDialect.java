package com.zaldara.container;

import org.hibernate.dialect.H2Dialect;
import org.hibernate.dialect.pagination.LimitHandler;
import org.hibernate.dialect.pagination.SQL2008StandardLimitHandler;

/**
 * Part of the stand-in for the Oracle database (H2 in Oracle mode): H2's dialect, paging with
 * "offset ? rows fetch next ? rows only", since H2 in Oracle mode refuses "limit".
 */
public class H2OracleModeDialect extends H2Dialect {

	@Override
	public LimitHandler getLimitHandler() {
		return SQL2008StandardLimitHandler.INSTANCE;
	}
}
