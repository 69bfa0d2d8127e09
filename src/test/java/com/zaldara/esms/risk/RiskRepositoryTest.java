/*
 * Checks the generic repository service and the persistence mapping of the risk entities against a
 * live persistence unit, and both are looked up through Contexts. One test drives every repository
 * call over FlowLinkType rows named with a REPO_ prefix. The others check the entity count, one
 * LecDangerLevel link, and three single entities that go through storedAndRead. That helper
 * persists in one EntityManager and reads the entity back in another, so each assertion sees a
 * freshly loaded instance rather than the object it stored. The tests share the database and do
 * not clean up after themselves.
 */
package com.zaldara.esms.risk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zaldara.esms.Contexts;
import com.zaldara.esms.risk.analysis.domain.EventMonthSurvey;
import com.zaldara.esms.risk.base.IBaseRepositoryServiceRemote;
import com.zaldara.esms.risk.followcontrol.domain.ExecuteFollow;
import com.zaldara.esms.risk.riskparam.domain.DangerLevel;
import com.zaldara.esms.risk.riskparam.domain.LecDangerLevel;
import com.zaldara.esms.risk.riskstatus.domain.SecurityRiskReport;
import com.zaldara.esms.risk.riskstatus.domain.SecurityRiskReportType;
import com.zaldara.esms.risk.wkanalyse.domain.FlowLinkType;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.metamodel.EntityType;

import org.junit.Test;

public class RiskRepositoryTest {

	/**
	 * Each test instance looks up its own handles, so no state is held between test methods beyond
	 * what sits in the database.
	 */
	private final IBaseRepositoryServiceRemote repo = Contexts.service(IBaseRepositoryServiceRemote.class);
	private final EntityManagerFactory emf = Contexts.service(EntityManagerFactory.class);

	@Test
	public void everyRepositoryCallWorksOnARiskEntity() {
		// The exact counts below assume no REPO_ names exist at the start. The order by clause
		// fixes the paging results to REPO_A2, REPO_B, REPO_C.
		String hql = "from FlowLinkType t where t.linkTypeName like ? order by t.linkTypeName";
		Object[] params = { "REPO_%" };
		// This baseline lets the later total checks hold whatever other FlowLinkType rows already
		// exist.
		long all = repo.getRecordsSize(FlowLinkType.class);
		// The returned instance, not the argument, supplies the id that every later call uses.
		FlowLinkType a = repo.saveOrUpdate(type("REPO_A"));
		repo.saveOrUpdateAll(Arrays.asList(type("REPO_B"), type("REPO_C")));
		// Saving the renamed object a second time must update its row. The total therefore rises
		// by 3 (A2, B, C), not 4.
		a.setLinkTypeName("REPO_A2");
		repo.saveOrUpdate(a);
		assertEquals("REPO_A2", repo.get(FlowLinkType.class, a.getId()).linkTypeName);
		assertTrue(repo.exists(FlowLinkType.class, a.getId()));
		assertEquals(all + 3, repo.getRecordsSize(FlowLinkType.class));
		assertEquals(all + 3, repo.queryAll(FlowLinkType.class).size());
		assertEquals(3, repo.getRecordsSize(hql, params));
		// Page 2 of size 2 over the three ordered rows holds only the third, REPO_C.
		List<FlowLinkType> page = repo.queryResultListByPage(hql, params, 2, 2);
		assertEquals("REPO_C", page.get(0).linkTypeName);
		assertEquals(1, page.size());
		// Three matches at two per page give ceil(3/2) = 2 pages.
		assertEquals(2, repo.queryResultListPageComponent(hql, params, 1, 2).getTotalPageCount());
		FlowLinkType b = repo.querySingleResult("from FlowLinkType t where t.linkTypeName = ?", new Object[] { "REPO_B" });
		// The named query is built with a JPA positional parameter, ?1, and registered before
		// queryByNamed runs it with the same params.
		emf.addNamedQuery("RepoTypes", emf.createEntityManager().createQuery("from FlowLinkType t where t.linkTypeName like ?1"));
		assertEquals(3, repo.queryByNamed("RepoTypes", params).size());
		// Deleting A2 by id and B as an entity leaves REPO_C as the only prefixed row, which the
		// final list check confirms.
		repo.delete(FlowLinkType.class, a.getId());
		assertFalse(repo.exists(FlowLinkType.class, a.getId()));
		repo.deleteAll(Arrays.asList(b));
		assertEquals(Arrays.asList("REPO_C"), names(repo.queryResultList(hql, params)));
	}

	@Test
	public void everyRiskEntityHasItsTableAndALinkIsStoredAndReadBack() {
		EntityManager em = emf.createEntityManager();
		int risk = 0;
		// Only metamodel entities whose Java class sits under the risk package are counted. Each
		// count query fails if its table or mapping is missing.
		for (EntityType<?> type : em.getMetamodel().getEntities()) {
			if (type.getJavaType().getName().startsWith("com.zaldara.esms.risk.")) {
				em.createQuery("select count(*) from " + type.getName()).getSingleResult();
				risk++;
			}
		}
		assertEquals(66, risk);
		em.getTransaction().begin();
		// The DangerLevel is persisted first in the same transaction so the range has a saved row
		// to point at.
		DangerLevel level = new DangerLevel();
		em.persist(level);
		LecDangerLevel range = new LecDangerLevel();
		range.setDangerLevel(level);
		range.setName("LEC_RANGE");
		em.persist(range);
		em.getTransaction().commit();
		em.close();
		// A new EntityManager makes find load the range again instead of returning the instance
		// just persisted.
		em = emf.createEntityManager();
		LecDangerLevel read = em.find(LecDangerLevel.class, range.getId());
		assertEquals("LEC_RANGE", read.getName());
		assertEquals(level.getId(), read.getDangerLevel().getId());
		em.close();
	}

	@Test
	public void aFollowRecordIsSavedBeforeItsWorkIsFinished() {
		ExecuteFollow follow = new ExecuteFollow();
		follow.setWorkableUnit("UNIT_A");
		follow.setAccountabilityUnit("UNIT_B");
		follow.setBusinessSystem("SYS");
		follow.setStationCode("ST");
		follow.setSendOutTime(new Date());
		follow.setRequireFinishTime(new Date());
		follow.setTimeoutWarn("0");
		follow.setRecordState((short) 0);
		follow.setEntryCode("E1");
		follow.setEntryTime(new Date());
		// No reality finish time is ever set, so the column must come back empty for an unfinished
		// follow.
		assertNull(storedAndRead(follow).getRealityFinishTime());
	}

	@Test
	public void aSurveyWithoutARiskSourceIsReadBack() {
		EventMonthSurvey survey = new EventMonthSurvey();
		survey.setEventDate(new Date());
		survey.setAirplaneType("A320");
		survey.setEventLevel("L1");
		survey.setBusinessSystem("SYS");
		survey.setRecordState((short) 0);
		survey.setEntryCode("E1");
		survey.setEntryTime(new Date());
		assertNull(storedAndRead(survey).getRiskSourceInfoId());
	}

	@Test
	public void aSecurityRiskReportIsReadBackWithItsType() {
		// The report type is stored first so the report refers to a saved row, and its id is
		// compared after both reads.
		SecurityRiskReportType type = storedAndRead(new SecurityRiskReportType());
		SecurityRiskReport report = new SecurityRiskReport();
		report.setSecurityRiskReport(type);
		report.setReportName("REPORT");
		report.setReportTopic("TOPIC");
		report.setRecordState((short) 0);
		report.setReportPerson("P1");
		report.setReportTime(new Date());
		assertEquals(type.getId(), storedAndRead(report).getSecurityRiskReport().getId());
	}

	/** Stores the entity in one transaction and reads it back in a new persistence context. */
	@SuppressWarnings("unchecked")
	private <T> T storedAndRead(T entity) {
		EntityManager em = emf.createEntityManager();
		em.getTransaction().begin();
		em.persist(entity);
		em.getTransaction().commit();
		em.close();
		em = emf.createEntityManager();
		// The id is taken from PersistenceUnitUtil after commit, so the helper works for any
		// entity without knowing its id getter. The cast is unchecked because find with getClass()
		// yields a wildcard type.
		T read = (T) em.find(entity.getClass(), emf.getPersistenceUnitUtil().getIdentifier(entity));
		em.close();
		return read;
	}

	/**
	 * Builds an unsaved link type carrying only its name.
	 */
	private static FlowLinkType type(String name) {
		FlowLinkType type = new FlowLinkType();
		type.setLinkTypeName(name);
		return type;
	}

	private static List<String> names(List<FlowLinkType> types) {
		// Flattens the types to their names in list order, so the result can be compared with an
		// expected list.
		return Arrays.asList(types.stream().map(t -> t.linkTypeName).toArray(String[]::new));
	}
}
