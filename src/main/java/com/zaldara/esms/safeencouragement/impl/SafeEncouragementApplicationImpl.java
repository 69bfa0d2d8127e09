/*
 * Serves the safety-performance records through a SafeEncouragementDAO fetched by name from an
 * EJBFactory. getWhere turns the adapter's optional filters into one query fragment, and getCount,
 * getPageCount and getPageList each rebuild it and hand it to the DAO. The fragment joins Dept and
 * names the record alias o, so the DAO query it is appended to has to define o. Delete is soft: it
 * loads the record, sets status "1" and merges it through update, and the status=0 clause in
 * getWhere then hides it.
 */
package com.zaldara.esms.safeencouragement.impl;

import com.zaldara.core.EJBFactory;
import com.zaldara.ejb.bean.policy.SafeEncouragement;
import com.zaldara.ejb.bean.sys.Dept;
import com.zaldara.ejb.common.RelateDAO;
import com.zaldara.ejb.policy.SafeEncouragementDAO;
import com.zaldara.esms.commons.impl.DeptApplicationImpl;
import com.zaldara.esms.safeencouragement.SafeEncouragementAdapter;
import com.zaldara.esms.safeencouragement.SafeEncouragementApplication;
import com.zaldara.esms.util.DateUtils;
import com.zaldara.esms.util.StringUtil;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("safeEncouragementApplication")
public class SafeEncouragementApplicationImpl implements SafeEncouragementApplication {
    private static final Logger logger = LoggerFactory.getLogger(SafeEncouragementApplicationImpl.class);
	/**
	 * Field initializers run in declaration order, so ejbfactory is assigned before the two DAO
	 * lookups below that use it; each lookup happens once per instance.
	 */
	protected EJBFactory ejbfactory = new EJBFactory();
	SafeEncouragementDAO safeEncouragementDAO = (SafeEncouragementDAO) ejbfactory.getBeanDAO("SafeEncouragementDAO");
	RelateDAO relateDAO = (RelateDAO) ejbfactory.getBeanDAO("RelateDAO");

	@Override
	public SafeEncouragement save(SafeEncouragement entity) {
		// A null entity skips the insert and is returned as null.
		if (entity != null) {
			this.safeEncouragementDAO.insertSafeEncouragement(entity);
		}
		return entity;
	}

	@Override
	public Integer getCount(SafeEncouragementAdapter safeEncouragementAdapter) {
		return this.safeEncouragementDAO.getCount(this.getWhere(safeEncouragementAdapter));
	}

	/**
	 * 构建SQL查询语句
	 * 
	 * @param safeEncouragementAdapter
	 * @return
	 */
	private String getWhere(SafeEncouragementAdapter safeEncouragementAdapter) {
		// Every query starts from active rows only (status=0), which excludes records that delete
		// has marked "1".
		StringBuffer qs = new StringBuffer(" ,Dept d  where  o.dept.id=d.id and o.status=0");
		if (safeEncouragementAdapter != null) {
			// 开始日期
			if (safeEncouragementAdapter.getStart_date() != null) {
				// Dates are formatted by DateUtils and parsed back with to_Date as yyyy-MM-dd;
				// both bounds are inclusive.
				qs.append(" and o.apply_date >= to_Date('" + DateUtils.convertToSqlDate(safeEncouragementAdapter.getStart_date()) + "','yyyy-MM-dd')");
			}
			if (safeEncouragementAdapter.getEnd_date() != null) {
				qs.append(" and o.apply_date <= to_Date('" + DateUtils.convertToSqlDate(safeEncouragementAdapter.getEnd_date()) + "','yyyy-MM-dd')");
			}
			// An empty apply number is treated as no filter, and single quotes in it are doubled
			// before it is embedded.
			if (safeEncouragementAdapter.getApply_number() != null && !safeEncouragementAdapter.getApply_number().equals("")) {
				qs.append(" and o.apply_number ='").append(escapeSql(safeEncouragementAdapter.getApply_number())).append("'");
			}
			// depot_id may be one id or a comma list; null, empty or "0" means no department
			// filter.
			if (safeEncouragementAdapter.getDepot_id() != null && !"".equals(safeEncouragementAdapter.getDepot_id()) && !"0".equals(safeEncouragementAdapter.getDepot_id())) {
				StringBuffer sb = new StringBuffer();
				String[] ids = safeEncouragementAdapter.getDepot_id().split(",");
				for (String id : ids) {
					sb.append(id).append(",");
				}
				sb.deleteCharAt(sb.length() - 1);
				// A single id such as "12" is parsed (a non-numeric value throws
				// NumberFormatException) and replaced by the string getAllDeptByDeptId returns for
				// that Dept; a list such as "12,15" is used directly after stripping everything
				// but digits and commas.
				if (ids.length <= 1) {
					DeptApplicationImpl deptImpl = new DeptApplicationImpl();
					Dept innerDept = deptImpl.getDept(Integer.parseInt(safeEncouragementAdapter.getDepot_id()));
					String allDept = deptImpl.getAllDeptByDeptId(innerDept);
					qs.append(" and o.dept.id in(" + allDept + ")");
				} else {
					// 只保留数字和逗号，防止拼接进其他语句
					qs.append(" and o.dept.id in(" + safeEncouragementAdapter.getDepot_id().replaceAll("[^0-9,]", "") + ")");
				}
			}
			// 安全事迹描述
			if (!StringUtil.isNullOrBlank(safeEncouragementAdapter.getSafe_desc())) {
				// The text is wrapped in % on both sides for a contains match; quotes are doubled,
				// but % and _ typed by the user still act as wildcards.
				qs.append(" and o.safe_desc like '%" + escapeSql(safeEncouragementAdapter.getSafe_desc()) + "%'");
			}
			// Only a positive apply_status filters; null or 0 returns every status.
			if (safeEncouragementAdapter.getApply_status() != null && safeEncouragementAdapter.getApply_status() > 0) {
				qs.append(" and o.apply_status=" + safeEncouragementAdapter.getApply_status());
			}
		}
		// The ordering is part of the same fragment that getCount also receives.
		qs.append("  order by o.apply_date desc, o.safe_en_id desc");
		return qs.toString();
	}

	/**
	 * 转义字符串中的单引号
	 * 
	 * @param value
	 * @return
	 */
	private static String escapeSql(String value) {
		// Doubles each quote, e.g. O'Neil becomes O''Neil; a null value would throw, so callers
		// check first.
		return value.replace("'", "''");
	}

	/**
	 * 分页获得安全绩效范围内的页数
	 * 
	 * @param pageRows
	 * @param safeEncouragementAdapter
	 * @return
	 */
	@Override
	public Integer getPageCount(Integer pageRows, SafeEncouragementAdapter safeEncouragementAdapter) {
		// Ceiling division, with the count queried twice: 25 rows at 10 per page gives n=2,
		// remainder 5, so 3 pages. A pageRows of 0 throws ArithmeticException.
		int n = this.safeEncouragementDAO.getCount(this.getWhere(safeEncouragementAdapter)) / pageRows;
		return this.safeEncouragementDAO.getCount(this.getWhere(safeEncouragementAdapter)) % pageRows == 0 ? n : n + 1;
	}

	/**
	 * 按查询条件进行分页查询
	 * 
	 * @param curPage
	 * @param pageRows
	 * @param safeEncouragementAdapter
	 * @return
	 */
	@Override
	public List<SafeEncouragement> getPageList(Integer curPage, Integer pageRows, SafeEncouragementAdapter safeEncouragementAdapter) {
		// curPage is 1-based: page 3 at 10 rows starts at row 20.
		int startrow = ((curPage - 1) * pageRows);
		return this.safeEncouragementDAO.getPageList(startrow, pageRows, getWhere(safeEncouragementAdapter));
	}

	/**
	 * 根据ID获得安全绩效
	 * 
	 * @param safeEnId
	 * @return
	 */
	@Override
	public SafeEncouragement getById(Integer safeEnId) {
		return this.safeEncouragementDAO.getsafeEncouragementById(safeEnId);
	}

	/**
	 * 更新安全绩效信息
	 * 
	 * @param safeEncouragement
	 */
	@Override
	public void update(SafeEncouragement safeEncouragement) {
		this.safeEncouragementDAO.mergeSafeEncouragement(safeEncouragement);
	}

	/**
	 * 删除安全绩效（更新status=1）
	 * 
	 * @param id
	 */
	@Override
	public void delete(int id) {
		// The record is kept and only its status changes, so it still exists for getById.
		SafeEncouragement safeEncouragement = this.safeEncouragementDAO.getsafeEncouragementById(id);
		safeEncouragement.setStatus("1");
		this.update(safeEncouragement);
	}

}
