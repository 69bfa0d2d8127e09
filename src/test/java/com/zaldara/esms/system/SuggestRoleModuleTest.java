/*
 * Exercises SuggestApplication, RoleApplication and ModuleApplication. For suggestions it checks
 * replies, HTML escaping in the "html" read mode, paging with per-caller counts, closing, updating
 * and deleting with replies. The suggestion tests rely on createSuggest filling in the id of the
 * object passed in. The row and page counts reflect the last getSuggests call made through the
 * same handle.
 */
package com.zaldara.esms.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zaldara.commons.ReplyWithAtt;
import com.zaldara.ejb.bean.sys.Modules;
import com.zaldara.ejb.bean.sys.Reply;
import com.zaldara.ejb.bean.sys.Role;
import com.zaldara.ejb.bean.sys.Suggest;
import com.zaldara.ejb.bean.sys.User;
import com.zaldara.esms.Contexts;

import java.util.Date;
import java.util.List;

import org.junit.Test;

public class SuggestRoleModuleTest {

	@Test
	public void suggestionsTakeRepliesAreListedClosedAndDeleted() {
		SuggestApplication app = Contexts.service(SuggestApplication.class);
		User author = new User();
		author.setStaffnum("s4u");
		author.setStaffname("Suggester");
		Contexts.service(UserApplication.class).createUser(author);
		Suggest[] made = new Suggest[3];
		for (int i = 0; i < 3; i++) {
			made[i] = new Suggest();
			made[i].setSuggest("more light " + i);
			made[i].setStaffnum("s4u");
			made[i].setStatus("N");
			made[i].setOpeDate(new Date());
			// createSuggest reports success as the string "success".
			assertEquals("success", app.createSuggest(made[i]));
		}
		for (String text : new String[] { "yes indeed", "done\nthanks" }) {
			Reply reply = new Reply();
			reply.setSuggestid(made[0].getId());
			reply.setReply_type("S");
			reply.setReply(text);
			reply.setStaffnum("s4u");
			reply.setOpeDate(new Date());
			app.createReply(reply);
		}
		List<ReplyWithAtt> replies = app.getReply(made[0].getId());
		// Replies come back newest first. A newline becomes a <br/> tag and a space becomes
		// &nbsp;, while the author's staff name is joined on.
		assertEquals("done<br/>thanks", replies.get(0).getReply().getReply());
		assertEquals("yes&nbsp;indeed", replies.get(1).getReply().getReply());
		assertEquals("Suggester", replies.get(1).getUser().getStaffname());

		Suggest search = new Suggest();
		search.setStaffnum("s4u");
		// The page argument starts at 0 here, so page 1 of size 2 over three suggestions holds
		// one.
		assertEquals(1, app.getSuggests(1, 2, search).size());
		// The counts come from that last search: 3 rows, making 2 pages at size 2.
		assertEquals(3, app.getSuggestsRowCount());
		assertEquals(2, app.getSuggestsPageCount());
		// The "html" mode returns the escaped text, while "nor" further down returns it as stored.
		assertEquals("more&nbsp;light&nbsp;0", app.getSuggest("html", made[0].getId()).getSuggest());
		app.close(made[1].getId());
		// The closed suggestion drops out, leaving two of the three.
		assertEquals(2, app.getSuggests(0, 10, search).size());
		made[2].setSuggest("less noise");
		app.update(made[2]);
		assertEquals("less noise", app.getSuggest("nor", made[2].getId()).getSuggest());
		// Deleting a suggestion also takes its replies, so the reply list is empty afterwards.
		app.delete(made[0].getId());
		assertNull(app.getSuggest("nor", made[0].getId()));
		assertEquals(0, app.getReply(made[0].getId()).size());
	}

	/**
	 * Returns the object passed in and ignores the string that createSuggest returns.
	 */
	private static Suggest suggest(SuggestApplication app, String staffnum, String text) {
		Suggest suggest = new Suggest();
		suggest.setSuggest(text);
		suggest.setStaffnum(staffnum);
		suggest.setStatus("N");
		suggest.setOpeDate(new Date());
		app.createSuggest(suggest);
		return suggest;
	}

	@Test
	public void markupInASuggestionOrAReplyIsShownAsText() {
		SuggestApplication app = Contexts.service(SuggestApplication.class);
		Suggest suggest = suggest(app, "s11u", "<b>bold</b>");
		Reply reply = new Reply();
		reply.setSuggestid(suggest.getId());
		reply.setReply_type("S");
		reply.setReply("a<b");
		reply.setOpeDate(new Date());
		app.createReply(reply);
		// The angle brackets come back as entities, so stored markup is shown as text.
		assertEquals("&lt;b&gt;bold&lt;/b&gt;", app.getSuggest("html", suggest.getId()).getSuggest());
		assertEquals("a&lt;b", app.getReply(suggest.getId()).get(0).getReply().getReply());
	}

	@Test
	public void eachCallerReadsTheCountsOfItsOwnSearch() {
		SuggestApplication a = Contexts.service(SuggestApplication.class), b = Contexts.service(SuggestApplication.class);
		suggest(a, "s63a", "one");
		suggest(a, "s63a", "two");
		suggest(a, "s63b", "three");
		Suggest mine = new Suggest(), theirs = new Suggest();
		mine.setStaffnum("s63a");
		theirs.setStaffnum("s63b");
		a.getSuggests(0, 10, mine);
		b.getSuggests(0, 10, theirs);
		// a's count stays 2, from its own search, even after b searched another staff number that
		// matched one row.
		assertEquals(2, a.getSuggestsRowCount());
	}

	@Test
	public void rolesAndModulesAreInsertedUpdatedAndDeleted() throws Exception {
		RoleApplication roles = Contexts.service(RoleApplication.class);
		Role role = new Role();
		role.setName("R4");
		role = roles.insert(role);
		role.setDescrib("renamed");
		roles.update(role);
		assertEquals("renamed", roles.getRole(role.getId()).getDescrib());
		assertTrue(roles.getRoles().stream().anyMatch(r -> "R4".equals(r.getName())));
		roles.delete(role.getId());
		assertNull(roles.getRole(role.getId()));

		int before = roles.getRoles().size();
		// Running RoleBL's main is expected to add exactly one role.
		RoleBL.main(new String[0]);
		assertEquals(before + 1, roles.getRoles().size());

		ModuleApplication modules = Contexts.service(ModuleApplication.class);
		Modules module = new Modules();
		module.setActionpath("/m4/a.action");
		// The test relies on insert filling in the module's id, which the update and lookups then
		// use.
		modules.insert(module);
		module.setActionpath("/m4/b.action");
		modules.update(module);
		assertEquals("/m4/b.action", modules.getModule(module.getId()).getActionpath());
		assertTrue(modules.getModules().stream().anyMatch(m -> "/m4/b.action".equals(m.getActionpath())));
		modules.deleteModuleById(module.getId());
		assertNull(modules.getModule(module.getId()));
	}
}
