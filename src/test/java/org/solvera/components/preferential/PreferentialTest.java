/*
 * Drives the preferential workbench controllers through MockMvc and calls some of their services
 * directly. A campaign lives in gt_preferential; tickets, baselines, commodities, conditions,
 * objects and providers point to it by PREFERENTIAL_ID, and user tickets point to a ticket by
 * TICKET_ID. Most child screens go through child, which adds with a preAdd token, lists, finds and
 * updates one column, then delete removes the row. tag is sent as a campaign or ticket id on those
 * children, so they need no real parent row, and it prefixes campaign names; removeRows clears
 * both kinds.
 */
package org.solvera.components.preferential;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import java.util.Date;
import java.util.UUID;

import org.junit.After;
import org.junit.Test;
import org.solvera.components.preferential.baseline.service.IGtPreferentialBaselineService;
import org.solvera.components.preferential.gtpreferential.entity.GtPreferentialEntity;
import org.solvera.components.preferential.gtpreferential.service.IGtPreferentialService;
import org.solvera.components.preferential.ticket.service.IGtPreferentialTicketService;
import org.solvera.components.preferential.userticket.service.IGtUserPreferentialTicketService;
import org.solvera.core.web.SolveRaContext;
import org.solvera.test.AbstractWebTest;
import org.solvera.test.WorkbenchSession;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.test.web.servlet.RequestBuilder;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * 035 preferential: campaigns, their tickets, user tickets, baselines, commodities, conditions, objects and
 * providers, services without a caller, module.
 */
public class PreferentialTest extends AbstractWebTest {

	/**
	 * Tables that reference a campaign by PREFERENTIAL_ID and that removeRows clears.
	 */
	private static final String[] CHILD_TABLES = { "gt_preferential_ticket", "gt_preferential_baseline", "gt_preferential_commodity",
			"gt_preferential_condition", "gt_preferential_object", "gt_preferential_provider" };

	private final ObjectMapper mapper = new ObjectMapper();

	private final MockHttpSession admin = WorkbenchSession.admin();

	/** unique per test: campaign name prefix, the children's preferentialId, the user tickets' ticketId */
	private final String tag = "preftest-" + UUID.randomUUID().toString().substring(0, 8);

	/**
	 * User tickets go first because their subquery finds tickets of tagged campaigns, which must
	 * still exist; child tables go next and campaigns last, since each subquery finds tagged
	 * campaigns by name.
	 */
	@After
	public void removeRows() {
		jdbc.update("delete from gt_user_preferential_ticket where TICKET_ID = ? or TICKET_ID in "
				+ "(select TICKET_ID from gt_preferential_ticket where PREFERENTIAL_ID = ? or PREFERENTIAL_ID in (select PREFERENTIAL_ID from gt_preferential where PREFERENTIAL_NAME like ?))",
				tag, tag, tag + "%");
		for (String table : CHILD_TABLES) {
			jdbc.update("delete from " + table + " where PREFERENTIAL_ID = ? or PREFERENTIAL_ID in (select PREFERENTIAL_ID from gt_preferential where PREFERENTIAL_NAME like ?)",
					tag, tag + "%");
		}
		jdbc.update("delete from gt_preferential where PREFERENTIAL_NAME like ?", tag + "%");
	}

	private JsonNode call(RequestBuilder request, int status) throws Exception {
		MvcResult result = mvc.perform(request).andReturn();
		assertEquals(result.getResponse().getContentAsString(), status, result.getResponse().getStatus());
		return mapper.readTree(result.getResponse().getContentAsByteArray());
	}

	/**
	 * Each controller base has its own preAdd, which supplies the webToken for its add form.
	 */
	private String token(String base) throws Exception {
		return call(get(base + "/preAdd").session(admin), 200).path("webToken").asText();
	}

	/**
	 * Reports success in jsonObject.success; the generated id is read back by the tagged name,
	 * which must be unique.
	 */
	private String addCampaign(String name) throws Exception {
		JsonNode added = call(post("/workbench/gtpreferential/addGtPreferential").session(admin).param("webToken", token("/workbench/gtpreferential"))
				.param("preferentialName", name).param("preferentialType", "1").param("activeState", "1").param("isCoexist", "1"), 200);
		assertTrue(added.path("jsonObject").path("success").asBoolean());
		return jdbc.queryForObject("select PREFERENTIAL_ID from gt_preferential where PREFERENTIAL_NAME = ?", String.class, name);
	}

	// campaign added, listed (page/limit), found, edited and deleted
	@Test
	public void manageCampaign() throws Exception {
		String id = addCampaign(tag + "-a");
		addCampaign(tag + "-b");
		// Searching by tag matches both campaigns: page 1 with limit 1 returns one row while count
		// still reports 2.
		JsonNode list = call(get("/workbench/gtpreferential/findGtPreferentialList").session(admin)
				.param("search_preferentialName", tag).param("page", "1").param("limit", "1"), 200).path("jsonObject");
		assertTrue(list.path("success").asBoolean());
		assertEquals(2, list.path("data").path("count").asInt());
		assertEquals(1, list.path("data").path("resultList").size());

		JsonNode found = call(get("/workbench/gtpreferential/findGtPreferential").session(admin).param("id", id), 200);
		assertEquals(tag + "-a", found.path("jsonObject").path("data").path("preferentialName").asText());
		assertTrue(found.path("webToken").asText().length() > 0);
		// Only id and activeState are sent, so the name keeps its value after the update.
		call(post("/workbench/gtpreferential/updateGtPreferential").session(admin).param("preferentialId", id).param("activeState", "2"), 200);
		assertEquals(Integer.valueOf(2), jdbc.queryForObject("select ACTIVE_STATE from gt_preferential where PREFERENTIAL_ID = ?", Integer.class, id));
		assertEquals(tag + "-a", jdbc.queryForObject("select PREFERENTIAL_NAME from gt_preferential where PREFERENTIAL_ID = ?", String.class, id));

		assertTrue(call(get("/workbench/gtpreferential/deleteGtPreferentialByIds").session(admin).param("ids", id), 200)
				.path("jsonObject").path("success").asBoolean());
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from gt_preferential where PREFERENTIAL_ID = ?", Integer.class, id));
	}

	// add without a preAdd token is refused and stores nothing
	@Test
	public void addWithoutTokenRefused() throws Exception {
		// Without a webToken both adds answer 403 and neither table gains a row.
		call(post("/workbench/gtpreferential/addGtPreferential").session(admin).param("preferentialName", tag + "-x"), 403);
		call(post("/workbench/gtpreferentialbaseline/addGtPreferentialBaseline").session(admin).param("preferentialId", tag), 403);
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from gt_preferential where PREFERENTIAL_NAME like ?", Integer.class, tag + "%"));
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from gt_preferential_baseline where PREFERENTIAL_ID = ?", Integer.class, tag));
	}

	/**
	 * one child screen: add (token from preAdd), list by its own id, find (data + token), update one column, delete.
	 * fields: name/value pairs sent on add; marker column holds tag.
	 */
	private String child(String base, String entity, String table, String idColumn, String idProperty, String markerColumn,
			String updateProperty, String updateColumn, String updateValue, String... fields) throws Exception {
		// fields holds name/value pairs in turn, so its length must be even.
		MockHttpServletRequestBuilder add = post(base + "/add" + entity).session(admin).param("webToken", token(base));
		for (int i = 0; i < fields.length; i += 2) {
			add.param(fields[i], fields[i + 1]);
		}
		assertTrue(call(add, 200).path("jsonObject").path("success").asBoolean());
		// The new row is found by the marker column equal to tag; queryForObject needs exactly one
		// such row, so each table gets one marker row per test.
		String id = jdbc.queryForObject("select " + idColumn + " from " + table + " where " + markerColumn + " = ?", String.class, tag);

		// Filtering the list by the row's own id property must give exactly that row.
		JsonNode list = call(get(base + "/find" + entity + "List").session(admin).param(idProperty, id), 200);
		assertTrue(list.path("jsonObject").path("success").asBoolean());
		assertEquals(1, list.path("query").path("count").asInt());
		assertEquals(id, list.path("query").path("resultList").get(0).path(idProperty).asText());

		JsonNode found = call(get(base + "/find" + entity).session(admin).param("id", id), 200);
		assertEquals(id, found.path("jsonObject").path("data").path(idProperty).asText());
		assertTrue(found.path("webToken").asText().length() > 0);

		// After the update the marker column still holds tag, showing that the update leaves
		// unsent columns alone.
		call(post(base + "/update" + entity).session(admin).param(idProperty, id).param(updateProperty, updateValue), 200);
		assertEquals(updateValue, jdbc.queryForObject("select " + updateColumn + " from " + table + " where " + idColumn + " = ?", String.class, id));
		assertEquals(tag, jdbc.queryForObject("select " + markerColumn + " from " + table + " where " + idColumn + " = ?", String.class, id));
		return id;
	}

	/**
	 * Deletes through the ByIds endpoint and proves the row is gone.
	 */
	private void delete(String base, String entity, String table, String idColumn, String id) throws Exception {
		assertTrue(call(get(base + "/delete" + entity + "ByIds").session(admin).param("ids", id), 200).path("jsonObject").path("success").asBoolean());
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from " + table + " where " + idColumn + " = ?", Integer.class, id));
	}

	// tickets (handleNum forced 0 on add); tickets held by users
	@Test
	public void manageTickets() throws Exception {
		// handleNum 3 is sent but stored as 0. PAR_VALUE is compared with compareTo, so a scale
		// difference such as 10.5 against 10.50 still counts as equal.
		String ticket = child("/workbench/gtpreferentialticket", "GtPreferentialTicket", "gt_preferential_ticket", "TICKET_ID", "ticketId",
				"PREFERENTIAL_ID", "ticketNum", "TICKET_NUM", "9",
				"preferentialId", tag, "parValue", "10.50", "baselineValue", "100", "ticketNum", "5", "handleNum", "3", "publishState", "1");
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("select HANDLE_NUM from gt_preferential_ticket where TICKET_ID = ?", Integer.class, ticket));
		assertEquals(0, new java.math.BigDecimal("10.50").compareTo(
				jdbc.queryForObject("select PAR_VALUE from gt_preferential_ticket where TICKET_ID = ?", java.math.BigDecimal.class, ticket)));
		delete("/workbench/gtpreferentialticket", "GtPreferentialTicket", "gt_preferential_ticket", "TICKET_ID", ticket);

		// A user ticket's marker is TICKET_ID, set to tag, so it needs no stored ticket.
		String held = child("/workbench/gtuserpreferentialticket", "GtUserPreferentialTicket", "gt_user_preferential_ticket", "USER_TICKET_ID",
				"userTicketId", "TICKET_ID", "isUsed", "IS_USED", "1",
				"ticketId", tag, "userId", "u-1", "userName", "user one", "isUsed", "0");
		delete("/workbench/gtuserpreferentialticket", "GtUserPreferentialTicket", "gt_user_preferential_ticket", "USER_TICKET_ID", held);
	}

	// baselines, commodities, conditions, objects, providers
	@Test
	public void manageCampaignParts() throws Exception {
		String base = "/workbench/gtpreferentialbaseline";
		// Each child call runs inside delete, which removes the row it returns.
		delete(base, "GtPreferentialBaseline", "gt_preferential_baseline", "BASELINE_ID",
				child(base, "GtPreferentialBaseline", "gt_preferential_baseline", "BASELINE_ID", "baselineId", "PREFERENTIAL_ID", "orderNum", "ORDER_NUM", "2",
						"preferentialId", tag, "baselineValue", "100", "preferentialValue", "10", "preferentialType", "1", "orderNum", "1"));
		base = "/workbench/gtpreferentialcommodity";
		delete(base, "GtPreferentialCommodity", "gt_preferential_commodity", "PREFERENTIAL_COMMODITY_ID",
				child(base, "GtPreferentialCommodity", "gt_preferential_commodity", "PREFERENTIAL_COMMODITY_ID", "preferentialCommodityId",
						"PREFERENTIAL_ID", "commodityId", "COMMODITY_ID", "c-2", "preferentialId", tag, "commodityId", "c-1", "orderNum", "1"));
		base = "/workbench/gtpreferentialcondition";
		delete(base, "GtPreferentialCondition", "gt_preferential_condition", "CONDITION_ID",
				child(base, "GtPreferentialCondition", "gt_preferential_condition", "CONDITION_ID", "conditionId", "PREFERENTIAL_ID",
						"commodityId", "COMMODITY_ID", "c-2", "preferentialId", tag, "commodityId", "c-1"));
		base = "/workbench/gtpreferentialobject";
		delete(base, "GtPreferentialObject", "gt_preferential_object", "OBJECT_ID",
				child(base, "GtPreferentialObject", "gt_preferential_object", "OBJECT_ID", "objectId", "PREFERENTIAL_ID", "userId", "USER_ID", "u-2",
						"preferentialId", tag, "userId", "u-1", "objectType", "1", "orderNum", "1"));
		base = "/workbench/gtpreferentialprovider";
		delete(base, "GtPreferentialProvider", "gt_preferential_provider", "PROVIDER_ID",
				child(base, "GtPreferentialProvider", "gt_preferential_provider", "PROVIDER_ID", "providerId", "PREFERENTIAL_ID", "userId", "USER_ID", "u-2",
						"preferentialId", tag, "userId", "u-1", "providerType", "1", "userType", "1", "orderNum", "1"));
	}

	// finding an id that matches no row answers success with no data
	@Test
	public void findUnknownIdGivesNoData() throws Exception {
		// The lower-cased entity name is also the controller base, for example
		// /workbench/gtpreferentialticket/findGtPreferentialTicket.
		for (String entity : new String[] { "GtPreferential", "GtPreferentialTicket", "GtUserPreferentialTicket", "GtPreferentialCommodity",
				"GtPreferentialCondition", "GtPreferentialObject", "GtPreferentialProvider" }) {
			JsonNode found = call(get("/workbench/" + entity.toLowerCase() + "/find" + entity).session(admin).param("id", tag), 200);
			assertTrue(entity, found.path("jsonObject").path("success").asBoolean());
			assertTrue(entity, found.path("jsonObject").path("data").isNull());
		}
	}

	// services: batch state, campaign of a user ticket, ticket of a campaign, publish, handled count, children by campaign
	@Test
	public void campaignServices() throws Exception {
		String id = addCampaign(tag + "-svc");
		IGtPreferentialService campaigns = wac.getBean("org.solvera.components.preferential.gtpreferential.service.GtPreferentialServiceImpl", IGtPreferentialService.class);
		IGtPreferentialTicketService tickets = wac.getBean("org.solvera.components.preferential.ticket.service.GtPreferentialTicketServiceImpl", IGtPreferentialTicketService.class);
		IGtUserPreferentialTicketService held = wac.getBean("org.solvera.components.preferential.userticket.service.GtUserPreferentialTicketServiceImpl", IGtUserPreferentialTicketService.class);
		IGtPreferentialBaselineService baselines = wac.getBean("org.solvera.components.preferential.baseline.service.GtPreferentialBaselineServiceImpl", IGtPreferentialBaselineService.class);

		// Sets ACTIVE_STATE 3 on the listed campaigns and records the modifier name given.
		campaigns.updateBatch(new String[] { id }, 3, 1, "m-1", "modifier", new Date());
		assertEquals(Integer.valueOf(3), jdbc.queryForObject("select ACTIVE_STATE from gt_preferential where PREFERENTIAL_ID = ?", Integer.class, id));
		assertEquals("modifier", jdbc.queryForObject("select LAST_MODIFY_USER_NAME from gt_preferential where PREFERENTIAL_ID = ?", String.class, id));

		// One ticket with id tag under the campaign, and two user tickets for it, one used and one
		// not.
		jdbc.update("insert into gt_preferential_ticket (TICKET_ID, PREFERENTIAL_ID, PUBLISH_STATE, HANDLE_NUM) values (?, ?, 1, 0)", tag, id);
		jdbc.update("insert into gt_user_preferential_ticket (USER_TICKET_ID, TICKET_ID, USER_ID, IS_USED) values (?, ?, 'u-1', 1), (?, ?, 'u-2', 0)",
				tag + "-u1", tag, tag + "-u2", tag);
		// findByUserTickedId leads from a user ticket through its ticket to the campaign, and
		// gives null for an unknown id.
		GtPreferentialEntity campaign = campaigns.findByUserTickedId(tag + "-u1");
		assertEquals(id, campaign.getPreferentialId());
		assertNull(campaigns.findByUserTickedId("no-such-ticket"));
		assertEquals(tag, tickets.findTicketByPreferential(id).getTicketId());
		// updatePublish is given campaign ids and changes the publish state of their tickets.
		tickets.updatePublish(new String[] { id }, 2);
		assertEquals(Integer.valueOf(2), jdbc.queryForObject("select PUBLISH_STATE from gt_preferential_ticket where TICKET_ID = ?", Integer.class, tag));
		// countHandle counts a ticket's user tickets by IS_USED: one used and one unused here.
		assertEquals(1, held.countHandle(tag, 1));
		assertEquals(1, held.countHandle(tag, 0));

		// Inserted in order b2, b1, but the list is ordered by ORDER_NUM, so b1 (1) comes first.
		jdbc.update("insert into gt_preferential_baseline (BASELINE_ID, PREFERENTIAL_ID, ORDER_NUM) values (?, ?, 2), (?, ?, 1)", tag + "-b2", id, tag + "-b1", id);
		assertEquals(tag + "-b1", baselines.findListByPreferentialId(id).get(0).getBaselineId());
		assertFalse(baselines.findListByPreferentialId(id).isEmpty());
	}

	// module registered
	@Test
	public void moduleRegistered() throws Exception {
		// The preferential module must be registered at version 1.0.0.
		assertEquals("1.0.0", SolveRaContext.getModuleContext().getModules().get("org.solvera.components.preferential").version().toString());
	}
}
