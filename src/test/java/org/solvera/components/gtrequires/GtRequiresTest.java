/*
 * Drives the requirement module through four services taken from the Spring context: requirements
 * with attribute rows, supplementary notes, designers' grab records, and the module registration.
 * Helpers store a requirement through addRequire and a grab record through add, both tagged with a
 * random per-test tag. The tag serves as the publisher id and as the designer-id prefix, so
 * queries filter down to this test's rows. The @Before hook fetches the services by bean name. The
 * @After hook deletes grab, supplement, attribute and design-task rows before the requirements,
 * because several of those deletes find their rows through the requirements published under the
 * tag.
 */
package org.solvera.components.gtrequires;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.solvera.components.gtrequires.grabsinglerecord.bean.GrabsingleRecord;
import org.solvera.components.gtrequires.grabsinglerecord.bean.GrabsingleRecordQuery;
import org.solvera.components.gtrequires.grabsinglerecord.bean.MapQuery;
import org.solvera.components.gtrequires.grabsinglerecord.service.IGrabsingleRecordService;
import org.solvera.components.gtrequires.requirecateattr.bean.RequiresCateAttribute;
import org.solvera.components.gtrequires.requirecateattr.service.IRequiresCateAttributeService;
import org.solvera.components.gtrequires.requirement.bean.AddRequire;
import org.solvera.components.gtrequires.requirement.bean.AddRequireQuery;
import org.solvera.components.gtrequires.requirement.bean.Requirement;
import org.solvera.components.gtrequires.requirement.bean.RequirementQuery;
import org.solvera.components.gtrequires.requirement.service.IAddRequireService;
import org.solvera.components.gtrequires.requirement.service.IRequirementService;
import org.solvera.core.web.SolveRaContext;
import org.solvera.test.AbstractWebTest;

/**
 * 024 gtrequires: requirements with attributes and supplements, grab records (bids, pitches, orders),
 * module registered. The part has no controller: the jobs are its services.
 */
public class GtRequiresTest extends AbstractWebTest {

	/**
	 * Bean names are fully qualified implementation class names, built from this prefix.
	 */
	private static final String PKG = "org.solvera.components.gtrequires.";

	/** unique per test: publisher id and designer id prefix, so rows of earlier runs don't count */
	private final String tag = "reqtest-" + UUID.randomUUID().toString().substring(0, 8);

	/**
	 * Filled again before each test by services(), since JUnit creates a new test instance for
	 * each test method.
	 */
	private IRequirementService requirementService;

	private IAddRequireService addRequireService;

	private IGrabsingleRecordService grabService;

	private IRequiresCateAttributeService cateAttrService;

	@Before
	public void services() {
		requirementService = (IRequirementService) wac.getBean(PKG + "requirement.service.impl.RequirementServiceImpl");
		addRequireService = (IAddRequireService) wac.getBean(PKG + "requirement.service.impl.AddRequireServiceImpl");
		grabService = (IGrabsingleRecordService) wac.getBean(PKG + "grabsinglerecord.service.impl.GrabsingleRecordServiceImpl");
		cateAttrService = (IRequiresCateAttributeService) wac.getBean(PKG + "requirecateattr.service.impl.RequiresCateAttributeServiceImpl");
	}

	@After
	public void removeRows() {
		// Subquery for this test's requirement ids; it is reused by two deletes, which must
		// therefore run before the requirement rows themselves are removed.
		String mine = "select REQUIREMENT_ID from gt_requires_requirement where REQUIREMENT_PUBLISH_USER_ID = ?";
		// Designer ids are the tag, a dash and a name, so a prefix LIKE matches them all; the task
		// rows that myRequirementFilters inserts use the same prefix.
		jdbc.update("delete from gt_requires_grabsingle_record where DESIGNER_USERID like ?", tag + "%");
		jdbc.update("delete from gt_requires_add_require where REQUIREMENT_ID in (" + mine + ")", tag);
		jdbc.update("delete from gt_requires_cateattribute where REQUIREMENT_ID in (" + mine + ")", tag);
		jdbc.update("delete from gt_designtask_design_task where USER_ID like ?", tag + "%");
		jdbc.update("delete from gt_requires_requirement where REQUIREMENT_PUBLISH_USER_ID = ?", tag);
	}

	/**
	 * Saves a requirement through the service with the tag as publisher and the tag plus title as
	 * number, so a number search finds one row. With no attributes the list is set to null rather
	 * than empty. The same object is returned after addRequire so callers can read the id the
	 * service assigned.
	 */
	private Requirement requirement(String title, String state, RequiresCateAttribute... attributes) {
		Requirement requirement = new Requirement();
		requirement.setRequirement_title(title);
		requirement.setRequirement_publish_user_id(tag);
		requirement.setRequirement_publish_user_name("发布人");
		requirement.setRequirement_number(tag + "-" + title);
		requirement.setRequirement_desc("描述 " + title);
		requirement.setRequirement_state(state);
		requirement.setRequirement_stage("1");
		requirement.setDesign_budget(1200.5d);
		requirement.setPublish_time(System.currentTimeMillis());
		requirement.setRequiresCateAttrList(attributes.length == 0 ? null : Arrays.asList(attributes));
		requirementService.addRequire(requirement);
		return requirement;
	}

	/**
	 * Builds an unsaved attribute row; it is stored only when passed to requirement(), which puts
	 * it in the requirement's attribute list.
	 */
	private RequiresCateAttribute attribute(String attributeId, String value) {
		RequiresCateAttribute attribute = new RequiresCateAttribute();
		attribute.setAttribute_id(attributeId);
		attribute.setAttribute_name("参数" + attributeId);
		attribute.setAttribute_choose_value(value);
		attribute.setShow_type(1);
		return attribute;
	}

	/**
	 * Saves a grab record for the designer tag-name. The grab time string ends in the name's
	 * length, so d1, d22 and d333 get seconds 2, 3 and 4 and a fixed order.
	 */
	private GrabsingleRecord grab(String requirementId, String designer, Integer activeState) {
		GrabsingleRecord record = new GrabsingleRecord();
		record.setRequirement_id(requirementId);
		record.setDesigner_userid(tag + "-" + designer);
		record.setDesigner_name(designer);
		record.setActive_state(activeState);
		record.setGrab_single_time("2026-01-01 10:00:0" + designer.length());
		grabService.add(record);
		return record;
	}

	/**
	 * Titles are sorted so the checks do not depend on the service's list order; for example,
	 * results c, a give [a, c].
	 */
	private List<String> titles(List<Requirement> requirements) {
		List<String> titles = new ArrayList<String>();
		for (Requirement requirement : requirements) {
			titles.add(requirement.getRequirement_title());
		}
		Collections.sort(titles);
		return titles;
	}

	/**
	 * Shortcut for single-integer count queries through the base class's jdbc helper.
	 */
	private int count(String sql, Object... args) {
		return jdbc.queryForObject(sql, Integer.class, args);
	}

	// a requirement stored with a generated id that reaches its attribute rows; read, edited, listed
	@Test
	public void addReadEditAndListRequirements() {
		Requirement a = requirement("a", "1", attribute("p1", "红色"), attribute("p2", "大"));
		requirement("b", "2");
		// A 32-character id, together with the two attribute rows found under it, shows that the
		// service generated the id before it inserted the attributes.
		assertEquals(32, a.getRequirement_id().length());
		assertEquals(2, count("select count(*) from gt_requires_cateattribute where REQUIREMENT_ID = ?", a.getRequirement_id()));
		List<RequiresCateAttribute> attributes = cateAttrService.getListByRequire_id(a.getRequirement_id());
		// The attributes come back in the order they were given, p1 then p2.
		assertEquals(Arrays.asList("红色", "大"), Arrays.asList(attributes.get(0).getAttribute_choose_value(), attributes.get(1).getAttribute_choose_value()));

		Requirement stored = requirementService.getRequire(a.getRequirement_id());
		assertEquals("描述 a", stored.getRequirement_desc());
		assertEquals(Double.valueOf(1200.5d), stored.getDesign_budget());
		// No supplements were added, so getRequire gives a null list rather than an empty one;
		// getRequireBasic leaves the description out.
		assertNull(stored.getAddRequire());
		Requirement basic = requirementService.getRequireBasic(a.getRequirement_id());
		assertEquals("a", basic.getRequirement_title());
		assertNull(basic.getRequirement_desc());

		// The edit carries only id, title and responsible person; the description that is
		// unchanged afterwards shows that null fields do not overwrite stored values.
		Requirement edit = new Requirement();
		edit.setRequirement_id(a.getRequirement_id());
		edit.setRequirement_title("a2");
		edit.setResponsible_person_id(tag + "-boss");
		requirementService.updateRequire(edit);
		stored = requirementService.getRequire(a.getRequirement_id());
		assertEquals("a2", stored.getRequirement_title());
		assertEquals("描述 a", stored.getRequirement_desc());

		RequirementQuery query = new RequirementQuery();
		query.setSearch_requirement_publish_user_id(tag);
		query.setPageSize(1);
		// The query object is filled in place: count holds the total of 2 matches and resultList
		// holds only the page of size 1.
		requirementService.myRequireListByPage(query);
		assertEquals(2, query.getCount());
		assertEquals(1, query.getResultList().size());
	}

	// filters of "my requirements": states, number, responsible person, allocation, designer, design-task user
	@Test
	public void myRequirementFilters() {
		Requirement a = requirement("a", "1");
		Requirement b = requirement("b", "2");
		requirement("c", "3");
		Requirement edit = new Requirement();
		edit.setRequirement_id(a.getRequirement_id());
		edit.setResponsible_person_id(tag + "-boss");
		requirementService.updateRequire(edit);
		// Setup for the filters: a gets a responsible person and a design task, b gets a grab by
		// designer d1, and c gets nothing.
		grab(b.getRequirement_id(), "d1", 1);
		jdbc.update("insert into gt_designtask_design_task (DESIGN_TASK_ID, USER_ID, REQUIREMENT_ID) values (?, ?, ?)",
				tag + "-t", tag + "-tasker", a.getRequirement_id());

		RequirementQuery query = new RequirementQuery();
		query.setSearch_requirement_publish_user_id(tag);
		query.setSearch_requirement_states(new String[] { "1", "3" });
		// Several states are matched as a set: states 1 or 3 pick a and c.
		assertEquals(Arrays.asList("a", "c"), titles(requirementService.myRequireListByPage(query).getResultList()));

		query = new RequirementQuery();
		query.setSearch_requirement_publish_user_id(tag);
		query.setSearch_requirement_state("2");
		assertEquals(Arrays.asList("b"), titles(requirementService.myRequireListByPage(query).getResultList()));

		query = new RequirementQuery();
		query.setSearch_requirement_number(tag + "-c");
		// The number search alone, without the publisher filter, still finds only c because
		// requirement numbers carry the tag.
		assertEquals(Arrays.asList("c"), titles(requirementService.myRequireListByPage(query).getResultList()));

		query = new RequirementQuery();
		query.setSearch_requirement_publish_user_id(tag);
		// Allocation status 1 matches the requirement with a responsible person (a) and 0 those
		// without (b, c); the same query object is reused with only the status changed.
		query.setSearch_allocation_status(1);
		assertEquals(Arrays.asList("a"), titles(requirementService.myRequireListByPage(query).getResultList()));
		query.setSearch_allocation_status(0);
		assertEquals(Arrays.asList("b", "c"), titles(requirementService.myRequireListByPage(query).getResultList()));

		query = new RequirementQuery();
		query.setSearch_responsible_person_id(tag + "-boss");
		assertEquals(Arrays.asList("a"), titles(requirementService.myRequireListByPage(query).getResultList()));

		query = new RequirementQuery();
		// The designer filter goes through the grab records: only b was grabbed by d1.
		query.setSearch_designer_userid(tag + "-d1");
		assertEquals(Arrays.asList("b"), titles(requirementService.myRequireListByPage(query).getResultList()));

		query = new RequirementQuery();
		// The design-task filter goes through the gt_designtask_design_task row inserted above,
		// which ties the tasker to a.
		query.setSearch_design_task_userid(tag + "-tasker");
		assertEquals(Arrays.asList("a"), titles(requirementService.myRequireListByPage(query).getResultList()));
	}

	// state change keeps the stage; abnormal close sets state, stage and remark on every id
	@Test
	public void stateChangeAndAbnormalClose() {
		Requirement a = requirement("a", "1");
		Requirement b = requirement("b", "1");
		Requirement c = requirement("c", "1");
		// updateState takes the new state first and the id second; the stage stays 1.
		requirementService.updateState("5", a.getRequirement_id());
		Map<String, Object> row = jdbc.queryForMap("select * from gt_requires_requirement where REQUIREMENT_ID = ?", a.getRequirement_id());
		assertEquals("5", row.get("REQUIREMENT_STATE"));
		assertEquals("1", row.get("REQUIREMENT_STAGE"));

		// Arguments are state 9, stage 4, the ids and the remark; c is not in the id array and
		// keeps state 1.
		requirementService.abnormalClose("9", "4", new String[] { a.getRequirement_id(), b.getRequirement_id() }, "超时未处理");
		assertEquals(2, count("select count(*) from gt_requires_requirement where REQUIREMENT_PUBLISH_USER_ID = ? and REQUIREMENT_STATE = '9'"
				+ " and REQUIREMENT_STAGE = '4' and REASON_REMARK = '超时未处理'", tag));
		assertEquals("1", jdbc.queryForObject("select REQUIREMENT_STATE from gt_requires_requirement where REQUIREMENT_ID = ?", String.class,
				c.getRequirement_id()));
	}

	// supplements: time stamped on add, listed by requirement, paged; read with supplements and delete with them
	@Test
	public void supplementsAddListPageAndDelete() {
		Requirement a = requirement("a", "1", attribute("p1", "x"));
		long before = System.currentTimeMillis();
		for (String content : new String[] { "补充一", "补充二", "补充三" }) {
			AddRequire add = new AddRequire();
			add.setRequirement_id(a.getRequirement_id());
			add.setAdd_require_content(content);
			// The time of 1 passed in is replaced by the current time on add, so every stored time
			// is at least the moment taken before the loop.
			add.setAdd_require_time(1L);
			addRequireService.addRequireAdd(add);
			assertTrue(add.getAdd_require_time() >= before);
		}
		List<AddRequire> list = addRequireService.getAddRequireList(a.getRequirement_id());
		assertEquals(3, list.size());
		assertTrue(list.get(0).getAdd_require_time() >= before);

		AddRequireQuery query = new AddRequireQuery();
		query.setSearch_requirement_id(a.getRequirement_id());
		// Page size 2 over 3 supplements: count reports 3 and resultList holds 2.
		query.setPageSize(2);
		addRequireService.getAddRequirePage(query);
		assertEquals(3, query.getCount());
		assertEquals(2, query.getResultList().size());

		assertEquals(3, requirementService.getRequire(a.getRequirement_id()).getAddRequire().size());

		// Deleting the requirement also removes its supplement and attribute rows, as the three
		// zero counts check.
		requirementService.delete(a.getRequirement_id());
		assertEquals(0, count("select count(*) from gt_requires_requirement where REQUIREMENT_ID = ?", a.getRequirement_id()));
		assertEquals(0, count("select count(*) from gt_requires_add_require where REQUIREMENT_ID = ?", a.getRequirement_id()));
		assertEquals(0, count("select count(*) from gt_requires_cateattribute where REQUIREMENT_ID = ?", a.getRequirement_id()));
	}

	// the requirement with its grab records, attributes and supplements; no id gives an empty requirement
	@Test
	public void aboutRequirement() {
		Requirement a = requirement("a", "1", attribute("p1", "x"));
		grab(a.getRequirement_id(), "d1", 1);
		grab(a.getRequirement_id(), "d22", 1);
		AddRequire add = new AddRequire();
		add.setRequirement_id(a.getRequirement_id());
		add.setAdd_require_content("补充");
		addRequireService.addRequireAdd(add);

		// getAboutRequire gathers the requirement with its two grab records, one attribute and one
		// supplement.
		Requirement about = requirementService.getAboutRequire(a.getRequirement_id());
		assertEquals("a", about.getRequirement_title());
		assertEquals(2, about.getGrabsingleRecordList().size());
		assertEquals(1, about.getRequiresCateAttrList().size());
		assertEquals(1, about.getAddRequire().size());

		// An empty id gives a new Requirement whose id and lists are null, not a null result.
		Requirement empty = requirementService.getAboutRequire("");
		assertNull(empty.getRequirement_id());
		assertNull(empty.getGrabsingleRecordList());
	}

	// grabs: id = requirement id + designer id, counts, bid, pitch, my grabs with their requirement
	@Test
	public void grabBidAndPitch() {
		Requirement a = requirement("a", "1");
		GrabsingleRecord d1 = grab(a.getRequirement_id(), "d1", 1);
		GrabsingleRecord d2 = grab(a.getRequirement_id(), "d22", 1);
		// The grab id is the requirement id directly followed by the designer id, with no
		// separator.
		assertEquals(a.getRequirement_id() + tag + "-d1", d1.getRequirement_user_id());
		assertEquals("d1", grabService.get(d1.getRequirement_user_id()).getDesigner_name());
		assertEquals(Integer.valueOf(2), grabService.getGrabsingleCount(a.getRequirement_id()));

		// d22 gets bid value 1 and a win time, d1 gets 2 and no time; getBid then returns the
		// designer id of d22, and the lists by bid value return one record each.
		grabService.updateBid(d2.getRequirement_user_id(), 1, 123456L);
		grabService.updateBid(d1.getRequirement_user_id(), 2, null);
		assertEquals(tag + "-d22", grabService.getBid(a.getRequirement_id()));
		assertEquals(1, grabService.getRecordByRequireBid(a.getRequirement_id(), 1).size());
		assertEquals(Long.valueOf(123456L), grabService.getRecordByRequireBid(a.getRequirement_id(), 1).get(0).getWin_bid_time());
		assertEquals("d1", grabService.getRecordByRequireBid(a.getRequirement_id(), 2).get(0).getDesigner_name());

		// After updatePitch with 1 and 2 on both records the pitch count is 0; setting d1 to 1
		// through updatePitchByDesigner raises it to 1.
		grabService.updatePitch(d1.getRequirement_user_id(), 1, 2);
		grabService.updatePitch(d2.getRequirement_user_id(), 1, 2);
		assertEquals(Integer.valueOf(0), grabService.getPitchCount(a.getRequirement_id()));
		grabService.updatePitchByDesigner(a.getRequirement_id(), tag + "-d1", 1);
		assertEquals(Integer.valueOf(1), grabService.getPitchCount(a.getRequirement_id()));

		// Page 1 with size 10 of d1's grabs, each carrying its requirement.
		GrabsingleRecordQuery mine = grabService.getMyListAndRequire(1, 10, tag + "-d1");
		assertEquals(1, mine.getResultList().size());
		assertEquals("a", mine.getResultList().get(0).getRequirement().getRequirement_title());

		MapQuery won = new MapQuery();
		won.setDesigner_userid(tag + "-d22");
		// getRecordList returns rows as maps keyed by lower-case column names such as
		// requirement_title and designer_userid.
		List<Map> rows = grabService.getRecordList(won).getResultList();
		assertEquals(1, rows.size());
		assertEquals("a", rows.get(0).get("requirement_title"));
		assertEquals(tag + "-d22", rows.get(0).get("designer_userid"));

		grabService.delete(d1.getRequirement_user_id());
		// After the delete, get returns null rather than throwing.
		assertNull(grabService.get(d1.getRequirement_user_id()));
	}

	// pre-selection, pitch participation linked to an order, active states in batch, paged list without excluded states
	@Test
	public void preSelectOrdersAndActiveStates() {
		Requirement a = requirement("a", "1");
		Requirement b = requirement("b", "1");
		GrabsingleRecord d1 = grab(a.getRequirement_id(), "d1", 1);
		GrabsingleRecord d2 = grab(a.getRequirement_id(), "d22", 1);
		GrabsingleRecord d3 = grab(b.getRequirement_id(), "d333", 1);

		// d1 and d2 are pre-selected and both tied to order tag-order with value 1;
		// findPitchToOrder with 1 and 1 then lists their ids in d1, d2 order.
		grabService.updatePreSelectState(d1.getRequirement_user_id(), 1);
		grabService.updatePreSelectState(d2.getRequirement_user_id(), 1);
		grabService.updatePitchOrder(new String[] { d1.getRequirement_user_id(), d2.getRequirement_user_id() }, 1, tag + "-order");
		assertEquals(Arrays.asList(d1.getRequirement_user_id(), d2.getRequirement_user_id()),
				grabService.findPitchToOrder(a.getRequirement_id(), 1, 1));
		assertEquals(2, grabService.findCountChoosePitch(a.getRequirement_id(), 1, 1).size());
		// updatePitchByOrder with 2 moves the order's records out of the selection made with 1 and
		// 1, so it lists nothing, while the order id stays on each record.
		grabService.updatePitchByOrder(2, tag + "-order");
		assertEquals(0, grabService.findPitchToOrder(a.getRequirement_id(), 1, 1).size());
		assertEquals(tag + "-order", grabService.get(d2.getRequirement_user_id()).getOrder_id());

		// Every grab of requirement a gets active state 4, with null and 2 as the other arguments;
		// d1 then shows where_bid and whether_participation_pitch both 2, and d3 on requirement b
		// keeps state 1.
		grabService.updateActiveStateByRequire(new String[] { a.getRequirement_id() }, 4, null, 2);
		GrabsingleRecord lapsed = grabService.get(d1.getRequirement_user_id());
		assertEquals(Integer.valueOf(4), lapsed.getActive_state());
		assertEquals(Integer.valueOf(2), lapsed.getWhere_bid());
		assertEquals(Integer.valueOf(2), lapsed.getWhether_participation_pitch());
		assertEquals(Integer.valueOf(1), grabService.get(d3.getRequirement_user_id()).getActive_state());

		// updateActiveStateById changes only the listed ids; d2 goes from 4 to 7.
		grabService.updateActiveStateById(new String[] { d2.getRequirement_user_id() }, 7);
		assertEquals(Integer.valueOf(7), grabService.get(d2.getRequirement_user_id()).getActive_state());

		GrabsingleRecordQuery query = new GrabsingleRecordQuery();
		query.setRequirement_id(a.getRequirement_id());
		// Excluding 4 leaves only d2, whose active state is now 7, of requirement a's two grabs,
		// so the count is 1.
		query.setSearch_not_requirement_state(new String[] { "4" });
		grabService.getList(query);
		assertEquals(1, query.getCount());
		assertEquals(d2.getRequirement_user_id(), query.getResultList().get(0).getRequirement_user_id());
		query = new GrabsingleRecordQuery();
		query.setDesigner_userid(tag + "-d333");
		query.setActive_state(1);
		// The designer and active-state filters together match d3 alone.
		assertEquals(1, grabService.getList(query).getResultList().size());
	}

	// module registered and installed
	@Test
	public void moduleRegistered() {
		assertEquals("1.0.0", SolveRaContext.getModuleContext().getModules().get("org.solvera.components.gtrequires").version().toString());
		// information_schema filtered with database() limits the count to the current schema; all
		// four module tables must be present.
		assertEquals(4, count("select count(*) from information_schema.tables where table_schema = database() and table_name in"
				+ " ('gt_requires_requirement', 'gt_requires_add_require', 'gt_requires_grabsingle_record', 'gt_requires_cateattribute')"));
	}
}
