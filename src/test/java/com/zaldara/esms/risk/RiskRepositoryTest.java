package com.zaldara.esms.risk;

import static org.junit.Assert.assertEquals;

import com.zaldara.esms.Contexts;
import com.zaldara.esms.risk.riskparam.domain.DangerLevel;
import com.zaldara.esms.risk.riskparam.domain.LecDangerLevel;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.metamodel.EntityType;

import org.junit.Test;

public class RiskRepositoryTest {

	private final EntityManagerFactory emf = Contexts.service(EntityManagerFactory.class);

	@Test
	public void everyRiskEntityHasItsTableAndALinkIsStoredAndReadBack() {
		EntityManager em = emf.createEntityManager();
		int risk = 0;
		for (EntityType<?> type : em.getMetamodel().getEntities()) {
			if (type.getJavaType().getName().startsWith("com.zaldara.esms.risk.")) {
				em.createQuery("select count(*) from " + type.getName()).getSingleResult();
				risk++;
			}
		}
		assertEquals(65, risk);
		em.getTransaction().begin();
		DangerLevel level = new DangerLevel();
		em.persist(level);
		LecDangerLevel range = new LecDangerLevel();
		range.setDangerLevel(level);
		range.setName("LEC_RANGE");
		em.persist(range);
		em.getTransaction().commit();
		em.close();
		em = emf.createEntityManager();
		LecDangerLevel read = em.find(LecDangerLevel.class, range.getId());
		assertEquals("LEC_RANGE", read.getName());
		assertEquals(level.getId(), read.getDangerLevel().getId());
		em.close();
	}
}
