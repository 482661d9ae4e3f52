/*
 * Exercises the order workbench endpoints through MockMvc against the database. Orders have no
 * create handler here, so each test inserts its order, order-commodity and commodity rows with
 * JDBC, calls the controller, and then checks both the JSON reply and the rows the handler wrote.
 * Every row carries the per-instance tag as a prefix of its order number, commodity id or
 * adjustment content, which lets removeRows delete exactly those rows. Sessions come from
 * WorkbenchSession: admin for management calls, and user sessions with added role codes for the
 * enterprise and teacher views.
 */
package org.solvera.components.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.After;
import org.junit.Test;
import org.solvera.components.securityworkbench.bean.SwbAuthUser;
import org.solvera.core.web.SolveRaContext;
import org.solvera.test.AbstractWebTest;
import org.solvera.test.WorkbenchSession;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.test.web.servlet.RequestBuilder;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * 033 order: orders listed by role, detail, payment confirmed (commodity buy count via 011's observer),
 * price adjusted with history, basic fields edited, adjustment CRUD (flat copy), module and menus registered.
 * Orders have no create handler in the build (the flat OrderController stays out), so they are inserted as rows.
 */
public class OrderTest extends AbstractWebTest {

	/**
	 * Base path shared by the order handlers; the adjustment CRUD handlers live under a separate
	 * path.
	 */
	private static final String ORDER = "/workbench/order";

	/**
	 * Used both to parse replies and to serialise the JSON bodies of POST requests.
	 */
	private final ObjectMapper mapper = new ObjectMapper();

	/**
	 * JUnit 4 builds a new instance for each test method, so each test gets its own admin session
	 * and its own tag.
	 */
	private final MockHttpSession admin = WorkbenchSession.admin();

	/** unique per test: order numbers, user/seller ids and commodity ids start with it */
	private final String tag = "ordtest-" + UUID.randomUUID().toString().substring(0, 8);

	/**
	 * Runs after every test, including failed ones, so rows from one test never leak into another
	 * test's counts.
	 */
	@After
	public void removeRows() {
		// Must run before the order rows are deleted, because the subquery finds adjustments
		// through their order number. The second condition also catches adjustment rows whose
		// content starts with the tag.
		jdbc.update("delete from gt_order_adjustment where ORDER_ID in (select ORDER_ID from gt_order_order where ORDER_NUMBER like ?) or ADJUSTMENT_CONTENT like ?", tag + "%", tag + "%");
		// Catches payment proof rows, such as the tag-pay number used by the detail test.
		jdbc.update("delete from gt_order_payconfirm where PAY_ORDER_NUM like ?", tag + "%");
		// Order-commodity rows match because addOrder builds each commodity id as tag + suffix +
		// "-c".
		jdbc.update("delete from gt_order_commodity where COMMODITY_ID like ?", tag + "%");
		jdbc.update("delete from gt_order_order where ORDER_NUMBER like ?", tag + "%");
		// Master commodity rows share those ids and are deleted last.
		jdbc.update("delete from GT_COMMODITY_COMMODITY where COMMODITY_ID like ?", tag + "%");
	}

	/**
	 * Performs the request and asserts the HTTP status, passing the body as the failure message so
	 * that a mismatch shows the server's reply. It then parses the body as JSON.
	 */
	private JsonNode call(RequestBuilder request, int status) throws Exception {
		MvcResult result = mvc.perform(request).andReturn();
		assertEquals(result.getResponse().getContentAsString(), status, result.getResponse().getStatus());
		return mapper.readTree(result.getResponse().getContentAsByteArray());
	}

	/** an order row with one commodity row (commodity id = tag-suffix-c, also stored as a commodity); returns the order id */
	private String addOrder(String suffix, int state, String userId, String seller, String payWay, String createTime) {
		// The order id is a random UUID with its dashes stripped, giving 32 hex characters.
		String orderId = UUID.randomUUID().toString().replace("-", "");
		// Every order starts at price 100.00 with IS_DELETE 2. ORDER_NUMBER is tag + suffix, so
		// the list filter queryOrderNumber=tag and the cleanup can both find it.
		jdbc.update("insert into gt_order_order (ORDER_ID, ORDER_NUMBER, USER_ID, SELLER_CODE, ORDER_PRICE, PAY_WAY, ORDER_STATE, CREATE_TIME, IS_DELETE)"
				+ " values (?, ?, ?, ?, 100.00, ?, ?, ?, 2)", orderId, tag + suffix, userId, seller, payWay, state, createTime);
		// For example, suffix "-pay" gives tag-pay-c, the id whose BUY_TIME the payment test
		// reads.
		String commodityId = tag + suffix + "-c";
		// One commodity line with quantity 3, which the detail test checks. Its name is 商品 +
		// suffix, so 商品-1 can be matched by the commodity-name filter.
		jdbc.update("insert into gt_order_commodity (ORDER_COMMODITY_ID, ORDER_ID, COMMODITY_ID, COMMODITY_NAME, COMMODITY_PRICE, COMMODITY_NUM)"
				+ " values (?, ?, ?, ?, 100.00, 3)", UUID.randomUUID().toString(), orderId, commodityId, "商品" + suffix);
		// BUY_TIME starts at 0, so a single confirmed payment is visible as 1.
		jdbc.update("insert into GT_COMMODITY_COMMODITY (COMMODITY_ID, COMMODITY_NAME, COMMODITY_STATE, BUY_TIME, MARK_TIME) values (?, ?, 5, 0, 0)",
				commodityId, "商品" + suffix);
		return orderId;
	}

	/**
	 * Sorting the order numbers makes the assertions independent of the order the server returns
	 * rows in.
	 */
	private List<String> numbers(JsonNode query) {
		List<String> list = new ArrayList<String>();
		for (JsonNode order : query.path("resultList")) {
			list.add(order.path("orderNumber").asText());
		}
		Collections.sort(list);
		return list;
	}

	// paged list: filters (number, states, commodity name, create time) and the three order views
	@Test
	public void listOrdersByRoleAndFilters() throws Exception {
		// Three orders: -1 is bought by u1 and sold by t1 in state 1, -2 is bought by u2 and sold
		// by t1 in state 5, and -3 is bought by u1 and sold by t2 in state 5. Each was created in
		// a different month.
		addOrder("-1", 1, tag + "-u1", tag + "-t1", "online", "2026-01-10 10:00:00");
		addOrder("-2", 5, tag + "-u2", tag + "-t1", "underline", "2026-02-10 10:00:00");
		addOrder("-3", 5, tag + "-u1", tag + "-t2", "online", "2026-03-10 10:00:00");

		// The manage view with pageSize 2 reports count 3 across all pages but returns only 2
		// rows. The first row is -3, the latest-created order, with its commodity list attached.
		JsonNode all = call(get(ORDER + "/findOrderList").session(admin).param("queryOrderAuth", "manage")
				.param("queryOrderNumber", tag).param("pageSize", "2"), 200).path("query");
		assertEquals(3, all.path("count").asInt());
		assertEquals(2, all.path("resultList").size());
		assertEquals(tag + "-3", all.path("resultList").get(0).path("orderNumber").asText());
		assertEquals("商品-3", all.path("resultList").get(0).path("commodityList").get(0).path("commodityName").asText());

		// State 5 matches -2 and -3. The one-day create-time range then keeps only -2, so the end
		// date covers that day's 10:00 creation time.
		JsonNode paid = call(get(ORDER + "/findOrderList").session(admin).param("queryOrderNumber", tag)
				.param("queryOrderState", "5").param("beginCreateTime", "2026-02-10").param("endCreateTime", "2026-02-10"), 200).path("query");
		assertEquals(java.util.Arrays.asList(tag + "-2"), numbers(paid));
		// Only -1 holds a commodity named 商品-1.
		JsonNode byName = call(get(ORDER + "/findOrderList").session(admin).param("queryOrderNumber", tag)
				.param("queryCommodityName", "商品-1"), 200).path("query");
		assertEquals(java.util.Arrays.asList(tag + "-1"), numbers(byName));

		// enterprise view: a user with role enterprise_user sees only its own orders
		MockHttpSession enterprise = WorkbenchSession.user(tag + "-u1", "ent", "enterpriseorderlist", "orderlist-find");
		((SwbAuthUser) enterprise.getAttribute(WorkbenchSession.USER_KEY)).getRoleCode().add("enterprise_user");
		// The enterprise session belongs to u1 and holds role enterprise_user. It sees only the
		// orders u1 bought (-1 and -3), even though the tag filter matches all three.
		JsonNode own = call(get(ORDER + "/findOrderList").session(enterprise).param("queryOrderAuth", "enterprise")
				.param("queryOrderNumber", tag), 200).path("query");
		assertEquals(java.util.Arrays.asList(tag + "-1", tag + "-3"), numbers(own));

		// teacher view: orders sold by the session teacher
		MockHttpSession teacher = WorkbenchSession.user(tag + "-t1", "tea", "teacherorderlist", "orderlist-find");
		// The teacher session belongs to t1 and gets no extra role code here. With
		// queryOrderAuth=teacher it sees only the orders t1 sold (-1 and -2).
		JsonNode sold = call(get(ORDER + "/findOrderList").session(teacher).param("queryOrderAuth", "teacher")
				.param("queryOrderNumber", tag), 200).path("query");
		assertEquals(java.util.Arrays.asList(tag + "-1", tag + "-2"), numbers(sold));
	}

	// the view follows the session user's role, not the queryOrderAuth sent: enterprise and teacher users stay filtered
	@Test
	public void listFilteredByRoleWhateverTheFlag() throws Exception {
		// Two orders with different buyers and different sellers, so each restricted view has
		// exactly one match.
		addOrder("-1", 1, tag + "-u1", tag + "-t1", "online", "2026-01-10 10:00:00");
		addOrder("-2", 5, tag + "-u2", tag + "-t2", "online", "2026-02-10 10:00:00");
		// Buyer u1 with role enterprise_user; the teacher session at the next step belongs to
		// seller t2 and holds role TEACHER.
		MockHttpSession enterprise = WorkbenchSession.user(tag + "-u1", "ent", "enterpriseorderlist", "orderlist-find");
		((SwbAuthUser) enterprise.getAttribute(WorkbenchSession.USER_KEY)).getRoleCode().add("enterprise_user");
		MockHttpSession teacher = WorkbenchSession.user(tag + "-t2", "tea", "teacherorderlist", "orderlist-find");
		((SwbAuthUser) teacher.getAttribute(WorkbenchSession.USER_KEY)).getRoleCode().add("TEACHER");
		// With no flag and with queryOrderAuth=manage alike, the enterprise user still gets only
		// -1.
		assertEquals(java.util.Arrays.asList(tag + "-1"), numbers(call(get(ORDER + "/findOrderList").session(enterprise)
				.param("queryOrderNumber", tag), 200).path("query")));
		assertEquals(java.util.Arrays.asList(tag + "-1"), numbers(call(get(ORDER + "/findOrderList").session(enterprise)
				.param("queryOrderNumber", tag).param("queryOrderAuth", "manage"), 200).path("query")));
		// The teacher likewise gets only -2, with or without the manage flag.
		assertEquals(java.util.Arrays.asList(tag + "-2"), numbers(call(get(ORDER + "/findOrderList").session(teacher)
				.param("queryOrderNumber", tag), 200).path("query")));
		assertEquals(java.util.Arrays.asList(tag + "-2"), numbers(call(get(ORDER + "/findOrderList").session(teacher)
				.param("queryOrderNumber", tag).param("queryOrderAuth", "manage"), 200).path("query")));
		// Admin sends no flag and sees both orders.
		JsonNode all = call(get(ORDER + "/findOrderList").session(admin).param("queryOrderNumber", tag), 200).path("query");
		assertEquals(java.util.Arrays.asList(tag + "-1", tag + "-2"), numbers(all));
	}

	// detail: order with commodities, its adjustments, and the offline payment proof for pay way underline
	@Test
	public void orderDetailWithAdjustmentsAndPaymentProof() throws Exception {
		// Two orders from the same buyer that differ only in pay way: online versus underline.
		String online = addOrder("-on", 1, tag + "-u", null, "online", "2026-01-01 00:00:00");
		String offline = addOrder("-off", 1, tag + "-u", null, "underline", "2026-01-01 00:00:00");
		// A payment proof exists only for the offline order. Its attachment group has no
		// attachments stored, so attaList comes back empty.
		jdbc.update("insert into gt_order_payconfirm (ORDER_PAYCONFIRM_ID, ORDER_ID, PAY_ORDER_NUM, PAY_MONEY, PAY_TIME, ATTA_GROUP_ID) values (?, ?, ?, 100, now(), ?)",
				UUID.randomUUID().toString(), offline, tag + "-pay", tag + "-group");

		// The detail carries orderBean with its commodity lines, orderadjustmentList and
		// orderPayconfirm.
		JsonNode detail = call(get(ORDER + "/findOrder").session(admin).param("orderId", offline), 200);
		assertEquals(tag + "-off", detail.path("orderBean").path("orderNumber").asText());
		assertEquals(3, detail.path("orderBean").path("commodityList").get(0).path("commodityNum").asInt());
		assertEquals(0, detail.path("orderadjustmentList").size());
		assertEquals(tag + "-pay", detail.path("orderPayconfirm").path("payOrderNum").asText());
		assertEquals(0, detail.path("orderPayconfirm").path("attaList").size());

		// Jackson's path() gives a missing node whose isNull() is false, so this assertion needs
		// the reply to contain orderPayconfirm as an explicit JSON null.
		JsonNode onlineDetail = call(get(ORDER + "/findOrder").session(admin).param("orderId", online), 200);
		assertTrue(onlineDetail.path("orderPayconfirm").isNull());
	}

	// the detail of an order that no longer exists is empty, not a server error
	@Test
	public void detailOfDeletedOrderIsEmpty() throws Exception {
		// An id that was never inserted still returns 200, with both fields present as null.
		JsonNode detail = call(get(ORDER + "/findOrder").session(admin).param("orderId", tag + "-gone"), 200);
		assertTrue(detail.path("orderBean").isNull());
		assertTrue(detail.path("orderPayconfirm").isNull());
	}

	// payment confirmed: state 5, pay time and confirming user set; 011 counts the purchase; a paid order stays as it is
	@Test
	public void confirmPaymentOnceAndNotifyCommodity() throws Exception {
		// An offline order in state 1; its commodity id is tag-pay-c.
		String orderId = addOrder("-pay", 1, tag + "-u", null, "underline", "2026-01-01 00:00:00");
		// The request sends orderState 10, yet the stored state becomes 5, so the server sets the
		// state itself rather than taking it from the request.
		JsonNode ok = call(get(ORDER + "/updateOrder").session(admin).param("orderNumber", tag + "-pay").param("orderState", "10"), 200);
		assertEquals("success", ok.path("clientMessage").path("severity").asText());
		Map<String, Object> row = jdbc.queryForMap("select * from gt_order_order where ORDER_ID = ?", orderId);
		assertEquals(5, ((Number) row.get("ORDER_STATE")).intValue());
		assertNotNull(row.get("PAY_TIME"));
		// The confirming user is the id of the admin session.
		assertEquals("admin", row.get("CONFIRM_USER_ID"));
		// The commodity's buy count moves from 0 to 1.
		assertEquals(Integer.valueOf(1), jdbc.queryForObject("select BUY_TIME from GT_COMMODITY_COMMODITY where COMMODITY_ID = ?", Integer.class, tag + "-pay-c"));

		// A second confirmation of the already-paid order leaves BUY_TIME at 1 and PAY_TIME
		// unchanged.
		call(get(ORDER + "/updateOrder").session(admin).param("orderNumber", tag + "-pay"), 200);
		assertEquals(Integer.valueOf(1), jdbc.queryForObject("select BUY_TIME from GT_COMMODITY_COMMODITY where COMMODITY_ID = ?", Integer.class, tag + "-pay-c"));
		assertEquals(row.get("PAY_TIME"), jdbc.queryForObject("select PAY_TIME from gt_order_order where ORDER_ID = ?", Object.class, orderId));
	}

	// price adjusted: history row from the session user, order price replaced, shown in the detail
	@Test
	public void adjustPriceWithHistory() throws Exception {
		String orderId = addOrder("-adj", 1, tag + "-u", null, "online", "2026-01-01 00:00:00");
		// The body gives the old price 100, matching the inserted order, and the new price 80.5.
		Map<String, Object> body = new HashMap<String, Object>();
		body.put("orderId", orderId);
		body.put("adjustBeforePrice", 100);
		body.put("adjustmentPrice", 80.5);
		body.put("adjustmentContent", tag + " 优惠");
		// This endpoint reads a JSON body, unlike updateOrderBasic, which reads form parameters.
		call(post(ORDER + "/addOrUpdateOrderAdjustment").session(admin).contentType(MediaType.APPLICATION_JSON)
				.content(mapper.writeValueAsString(body)), 200);
		// compareTo ignores scale, so 80.5 and 80.50 count as equal.
		assertEquals(0, new BigDecimal("80.50").compareTo(jdbc.queryForObject("select ORDER_PRICE from gt_order_order where ORDER_ID = ?", BigDecimal.class, orderId)));
		Map<String, Object> adj = jdbc.queryForMap("select * from gt_order_adjustment where ORDER_ID = ?", orderId);
		// The history row records the session user, direction 1 for this change from 100 down to
		// 80.5, and a time.
		assertEquals("admin", adj.get("ADJUSTMENT_USER_ID"));
		assertEquals(1, ((Number) adj.get("ADJUSTMENT_DIRECTION")).intValue());
		assertNotNull(adj.get("ADJUSTMENT_TIME"));

		// The detail now lists the new history row.
		JsonNode list = call(get(ORDER + "/findOrder").session(admin).param("orderId", orderId), 200).path("orderadjustmentList");
		assertEquals(1, list.size());
		assertEquals(tag + " 优惠", list.get(0).path("adjustmentContent").asText());
	}

	// basic fields edited from form parameters; fields not sent stay
	@Test
	public void editBasicFields() throws Exception {
		// An online order; updateOrderBasic sends only a remark and the invoice flag.
		String orderId = addOrder("-basic", 1, tag + "-u", null, "online", "2026-01-01 00:00:00");
		call(post(ORDER + "/updateOrderBasic").session(admin).param("orderId", orderId).param("orderRemark", "备注")
				.param("needInvoice", "1"), 200);
		Map<String, Object> row = jdbc.queryForMap("select * from gt_order_order where ORDER_ID = ?", orderId);
		assertEquals("备注", row.get("ORDER_REMARK"));
		assertEquals(1, ((Number) row.get("NEED_INVOICE")).intValue());
		// PAY_WAY was not sent, so it keeps its inserted value.
		assertEquals("online", row.get("PAY_WAY"));
	}

	// adjustment records: add, update, find, list by order, delete
	@Test
	public void adjustmentRecordsCrud() throws Exception {
		// An adjustment record is created through the separate orderadjustment handlers. Its
		// content starts with the tag so the cleanup removes it.
		String orderId = addOrder("-rec", 1, tag + "-u", null, "online", "2026-01-01 00:00:00");
		Map<String, Object> body = new HashMap<String, Object>();
		body.put("orderId", orderId);
		body.put("adjustmentContent", tag + "-old->new");
		body.put("adjustmentPrice", 90);
		// The new record's id comes back under jsonObject.data.adjustmentId.
		String id = call(post("/workbench/orderadjustment/addOrderAdjustment").session(admin).contentType(MediaType.APPLICATION_JSON)
				.content(mapper.writeValueAsString(body)), 200).path("jsonObject").path("data").path("adjustmentId").asText();
		assertFalse(id.isEmpty());

		// The same body plus the id turns the next call into an update, changing the price from 90
		// to 95.
		body.put("adjustmentId", id);
		body.put("adjustmentPrice", 95);
		call(post("/workbench/orderadjustment/updateOrderAdjustment").session(admin).contentType(MediaType.APPLICATION_JSON)
				.content(mapper.writeValueAsString(body)), 200);
		assertEquals(95, call(get("/workbench/orderadjustment/findOrderAdjustment").session(admin).param("id", id), 200)
				.path("jsonObject").path("data").path("adjustmentPrice").asInt());
		// Listing by order id finds exactly this one record.
		JsonNode query = call(get("/workbench/orderadjustment/findOrderAdjustmentList").session(admin).param("queryOrderId", orderId), 200).path("query");
		assertEquals(1, query.path("count").asInt());

		// The delete reply's data field is the number of rows removed.
		assertEquals(1, call(get("/workbench/orderadjustment/deleteOrderAdjustmentByIds").session(admin).param("ids", id), 200)
				.path("jsonObject").path("data").asInt());
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from gt_order_adjustment where ADJUSTMENT_ID = ?", Integer.class, id));
	}

	// 033: confirming and adjusting need orderlist-manage; a user holding only orderlist-find is refused
	@Test
	public void manageNeedsManageCode() throws Exception {
		// A state-1 order, used to prove that the refused call changes nothing.
		addOrder("-auth", 1, tag + "-u", null, "online", "2026-01-01 00:00:00");
		// This user holds orderlist-find but not orderlist-manage.
		MockHttpSession finder = WorkbenchSession.user(tag + "-finder", "finder", "orderlist", "orderlist-find");
		// Listing is allowed with the find code alone.
		call(get(ORDER + "/findOrderList").session(finder).param("queryOrderNumber", tag), 200);
		// The request goes through mvc.perform directly because the refusal reply is not parsed as
		// JSON. The status checked is 405.
		assertEquals(405, mvc.perform(get(ORDER + "/updateOrder").session(finder).param("orderNumber", tag + "-auth")).andReturn().getResponse().getStatus());
		// The order is still in state 1.
		assertEquals(Integer.valueOf(1), jdbc.queryForObject("select ORDER_STATE from gt_order_order where ORDER_NUMBER = ?", Integer.class, tag + "-auth"));
	}

	// an unknown order number is an error (HTTP 500 with an error client message), nothing changes
	@Test
	public void confirmUnknownOrderIsError() throws Exception {
		// An unknown order number gives status 500, and the body still carries a client message
		// with severity error.
		JsonNode error = call(get(ORDER + "/updateOrder").session(admin).param("orderNumber", tag + "-missing"), 500);
		assertEquals("error", error.path("clientMessage").path("severity").asText());
		// No order row with the tag exists afterwards, so the failed call created nothing.
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("select count(*) from gt_order_order where ORDER_NUMBER like ?", Integer.class, tag + "%"));
	}

	// module installed (version 1.4.0), order screens routed in the e-commerce group
	@Test
	public void moduleAndMenusRegistered() throws Exception {
		// Reads the installed version of the order module from the module registry.
		assertEquals("1.4.0", SolveRaContext.getModuleContext().getModules().get("org.solvera.components.order").version().toString());
		// The menu script must register the order screens under the ecommercialcode group and
		// include their templates.
		String config = mvc.perform(get("/workbench/menu/config.js").session(admin)).andReturn().getResponse().getContentAsString();
		assertTrue(config.contains(".state('ecommercialcode.orderlist'"));
		assertTrue(config.contains(".state('ecommercialcode.enterpriseorderlist'"));
		assertTrue(config.contains("orderdetail/orderdetail.html"));
		assertTrue(config.contains("pay/list.html"));
	}
}
