/*
 * Tests the flow-link service together with the repository it saves through: setup data,
 * create-read-update-delete, paging by example, transaction rollback and HQL built from an example
 * entity. Types are saved through the repository first, so links point at stored ids.
 * testTransaction(false) leaves no link rows at all, and the setup test relies on that before it
 * clears every type.
 */
package com.zaldara.esms.risk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.zaldara.esms.Contexts;
import com.zaldara.esms.risk.base.IBaseRepositoryServiceRemote;
import com.zaldara.esms.risk.base.PageComponent;
import com.zaldara.esms.risk.util.ObjectCorvertUtil;
import com.zaldara.esms.risk.wkanalyse.IFlowLinkApplication;
import com.zaldara.esms.risk.wkanalyse.domain.FlowLinkInfo;
import com.zaldara.esms.risk.wkanalyse.domain.FlowLinkType;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import org.junit.Test;

public class FlowLinkApplicationTest {

	private final IFlowLinkApplication app = Contexts.service(IFlowLinkApplication.class);
	private final IBaseRepositoryServiceRemote repo = Contexts.service(IBaseRepositoryServiceRemote.class);

	@Test
	public void initTestDataCreatesFiveTypesWithTwentyLinksEach() {
		// Empties the link table first, as the transaction test shows, and only then removes every
		// type.
		app.testTransaction(false);
		repo.deleteAll(repo.queryAll(FlowLinkType.class));
		app.initTestData();
		List<FlowLinkType> types = app.queryAllFlowLinkType();
		TreeSet<String> names = new TreeSet<String>();
		for (FlowLinkType t : types) {
			names.add(t.linkTypeName);
			// Each type must own 20 links, counted with a positional HQL parameter.
			assertEquals(20, repo.getRecordsSize("from FlowLinkInfo f where f.flowLinkType.id=?", new Object[] { t.getId() }));
		}
		// The TreeSet sorts the names, so the query's order does not matter.
		assertEquals("[FlowLink_0, FlowLink_1, FlowLink_2, FlowLink_3, FlowLink_4]", names.toString());
	}

	@Test
	public void linksAreCreatedReadUpdatedAndDeleted() {
		FlowLinkInfo info = app.createFlowLinkInfo(link(type("CRUD"), "CRUD_A"));
		assertEquals("CRUD_A", app.get(info.getId()).getLinkInfoName());
		info.setLinkInfoName("CRUD_B");
		app.updateFlowLinkInfo(info);
		assertEquals("CRUD_B", app.get(info.getId()).getLinkInfoName());
		app.deleteFlowLinkInfo(info);
		assertNull(app.get(info.getId()));
	}

	@Test
	public void listPagesOnlyTheLinksThatMatchTheExample() {
		FlowLinkType type = type("LIST");
		for (String name : new String[] { "LIST_A", "LIST_A", "LIST_A", "LIST_B", "LIST_B" }) {
			app.createFlowLinkInfo(link(type, name));
		}
		FlowLinkInfo example = link(type, null);
		// An example with a null name matches all 5 links of the type: page 3 of size 2 gives 3
		// pages, and the last page holds 1 row.
		PageComponent<FlowLinkInfo> page = app.listFlowLinkInfos(example, 3, 2);
		assertEquals(5, page.getTotalCount());
		assertEquals(3, page.getTotalPageCount());
		assertEquals(1, page.getResult().size());
		example.setLinkInfoName("LIST_A");
		page = app.listFlowLinkInfos(example, 1, 10);
		assertEquals(3, page.getTotalCount());
		for (FlowLinkInfo info : page.getResult()) {
			assertEquals("LIST_A", info.getLinkInfoName());
			assertEquals(type.getId(), info.getFlowLinkType().getId());
		}
		long all = repo.getRecordsSize(FlowLinkInfo.class);
		// An empty example matches every link; this holds as long as there are at most 1000.
		assertEquals(all, app.listFlowLinkInfos(new FlowLinkInfo(), 1, 1000).getResult().size());
	}

	@Test
	public void testTransactionRollsBackOnlyWhenAsked() {
		app.createFlowLinkInfo(link(type("TX"), "TX_A"));
		long before = repo.getRecordsSize(FlowLinkInfo.class);
		try {
			// With true the call throws, and the unchanged count shows its work was rolled back.
			// With false it commits and leaves zero links.
			app.testTransaction(true);
			fail();
		} catch (RuntimeException expected) {
		}
		assertEquals(before, repo.getRecordsSize(FlowLinkInfo.class));
		app.testTransaction(false);
		assertEquals(0, repo.getRecordsSize(FlowLinkInfo.class));
	}

	@Test
	public void objectCorvertUtilMainPrintsHqlThatRuns() {
		String printed = Contexts.printedBy(() -> ObjectCorvertUtil.main(new String[0]));
		StringBuffer hql = new StringBuffer();
		List<Object> params = new ArrayList<Object>();
		// Rebuilds the example the main is expected to print: name "2222", type id 2 and order 123
		// give three parameters. The HQL must then run without error.
		FlowLinkInfo example = link(new FlowLinkType(), "2222");
		example.getFlowLinkType().setId(2);
		example.setOrderName(123);
		ObjectCorvertUtil.entityToHQL(example, hql, params);
		String nl = System.lineSeparator();
		// The main prints the HQL, then the parameter list, each followed by the platform line
		// separator.
		assertEquals(hql + nl + params + nl, printed);
		assertTrue(hql.toString().contains("flowLinkType.id=? "));
		assertEquals(3, params.size());
		repo.queryResultList(hql.toString(), params.toArray());
	}

	private FlowLinkType type(String name) {
		FlowLinkType type = new FlowLinkType();
		type.setLinkTypeName(name);
		// The saved type is returned, so links built on it carry its stored id.
		return repo.saveOrUpdate(type);
	}

	private static FlowLinkInfo link(FlowLinkType type, String name) {
		FlowLinkInfo info = new FlowLinkInfo();
		info.setFlowLinkType(type);
		info.setLinkInfoName(name);
		return info;
	}
}
