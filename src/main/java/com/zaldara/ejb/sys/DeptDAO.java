package com.zaldara.ejb.sys;

import com.zaldara.ejb.GenericDAO;
import com.zaldara.ejb.bean.sys.Dept;

import java.util.List;

import javax.ejb.Stateless;

@Stateless(name = "DeptDAO")
public class DeptDAO extends GenericDAO<Dept> {

	public DeptDAO() {
		super(Dept.class);
	}

	public Dept insertDept(Dept entity) {
		return insert(entity);
	}

	public Dept updateDept(Dept entity) {
		return merge(entity);
	}

	public void deleteDept(Integer id) {
		remove(id);
	}

	public Dept getDeptByID(Integer id) {
		return find(id);
	}

	public List<Dept> getDeptList() {
		return list("order by o.id");
	}

	public List<Dept> getListBySearch(String where) {
		return list(where);
	}

	/**
	 * The valid departments (status V or R) that a user of that department and level sees: level 4
	 * sees levels 3 and 4, level 3 sees 3 and 2, level 2 sees 2 and 1 of its airport, level 1 only its
	 * own department; any other level none.
	 */
	public List<Dept> getDeptListByUserDeptId(int deptId, int leve, String airport) {
		String select = "select o from Dept o where (o.status = 'V' or o.status = 'R') and ";
		String order = " order by o.leve desc, o.airport asc";
		if (leve == 4 || leve == 3) {
			return em.createQuery(select + "o.leve in ('3', :other)" + order, Dept.class)
					.setParameter("other", leve == 4 ? "4" : "2").getResultList();
		}
		if (leve == 2) {
			return em.createQuery(select + "o.leve in ('2', '1') and o.airport = :airport" + order, Dept.class)
					.setParameter("airport", airport).getResultList();
		}
		return em.createQuery(select + "o.id = :dept" + order, Dept.class)
				.setParameter("dept", leve == 1 ? deptId : 0).getResultList();
	}

	/** The valid departments (status V): all of them when all is true, else those of the airport. */
	public List<Dept> getDeptListByAirport(boolean all, String airport) {
		return all ? list("where o.status = 'V' order by o.id")
				: em.createQuery("select o from Dept o where o.status = 'V' and o.airport = :airport order by o.id", Dept.class)
						.setParameter("airport", airport).getResultList();
	}
}
