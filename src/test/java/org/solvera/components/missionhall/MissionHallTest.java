/*
 * Drives the hall requirement service bean directly, with no HTTP layer. Each row is inserted
 * through insert(), which sets the publisher id to tag and prefixes the title with tag. removeRows
 * can therefore delete by publisher, and mine() can search titles by tag to keep rows from other
 * runs out of the lists. titles() strips the prefix and sorts, so assertions do not depend on the
 * service's row order.
 */
package org.solvera.components.missionhall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.solvera.components.missionhall.requirement.bean.HallRequirement;
import org.solvera.components.missionhall.requirement.bean.HallRequirementQuery;
import org.solvera.components.missionhall.requirement.service.IHallRequirementService;
import org.solvera.core.web.SolveRaContext;
import org.solvera.test.AbstractWebTest;

/**
 * 031 missionhall: hall requirements published and maintained, browsed with filters, grabbed (scramble count),
 * priority publishing ended after the time limit, module registered. The part has no controller: the jobs are its
 * service.
 */
public class MissionHallTest extends AbstractWebTest {

	/**
	 * One hour in milliseconds, used to set publish times relative to now.
	 */
	private static final long HOUR = 60L * 60 * 1000;

	/** unique per test: publisher id and title prefix, so rows of earlier runs don't count */
	private final String tag = "halltest-" + UUID.randomUUID().toString().substring(0, 8);

	private IHallRequirementService service;

	@Before
	public void service() {
		service = (IHallRequirementService) wac.getBean("org.solvera.components.missionhall.requirement.service.impl.HallRequirementService");
	}

	@After
	public void removeRows() {
		jdbc.update("delete from gt_missionhall_requirement where REQUIREMENT_PUBLISH_USER_ID = ?", tag);
	}

	/**
	 * Every row gets a budget of 800. service.insert sets the generated id on the same object,
	 * which callers read back from it.
	 */
	private HallRequirement insert(String title, String industry, String category, String model, String target, Integer priority,
			Long publishTime) {
		HallRequirement requirement = new HallRequirement();
		requirement.setRequirement_title(tag + "-" + title);
		requirement.setRequirement_publish_user_id(tag);
		requirement.setIndustry_type(industry);
		requirement.setDesign_categoty_id(category);
		requirement.setDesign_model(model);
		requirement.setTarget_type_code(target);
		requirement.setPriority_publish(priority);
		requirement.setPublish_time(publishTime);
		requirement.setDesign_budget(800d);
		service.insert(requirement);
		return requirement;
	}

	private List<String> titles(HallRequirementQuery query) {
		List<String> titles = new ArrayList<String>();
		for (HallRequirement requirement : service.listRequirementByPage(query)) {
			// Removes "tag-": for example "halltest-1a2b3c4d-a" becomes "a".
			titles.add(requirement.getRequirement_title().substring(tag.length() + 1));
		}
		Collections.sort(titles);
		return titles;
	}

	private HallRequirementQuery mine() {
		HallRequirementQuery query = new HallRequirementQuery();
		// The title search on tag limits results to this test's rows.
		query.setSearchRequirementTitle(tag);
		return query;
	}

	// publish, find, edit and delete a hall requirement
	@Test
	public void publishEditAndDelete() {
		HallRequirement requirement = insert("a", "it", "c1", "1", "t1", 0, System.currentTimeMillis());
		// New ids are 32 characters long.
		assertEquals(32, requirement.getRequirement_id().length());
		HallRequirement found = service.find(requirement.getRequirement_id());
		assertEquals(tag + "-a", found.getRequirement_title());
		assertEquals(Double.valueOf(800d), found.getDesign_budget());
		// The scramble count starts at 0, not null.
		assertEquals(Integer.valueOf(0), found.getScramble_count());

		found.setRequirement_desc("新的描述");
		found.setOrder_num(3);
		service.update(found);
		HallRequirement edited = service.find(requirement.getRequirement_id());
		assertEquals("新的描述", edited.getRequirement_desc());
		assertEquals(Integer.valueOf(3), edited.getOrder_num());

		service.delete(requirement.getRequirement_id());
		// find returns null once the row is deleted.
		assertNull(service.find(requirement.getRequirement_id()));
	}

	// browse with array filters (industry, category, target group), model, title and priority; priority count
	@Test
	public void browseWithFilters() {
		// countPriorityPublish counts every row in the table, so the check is relative to this
		// starting value.
		int priorityBefore = service.countPriorityPublish();
		insert("a", "it", "c1", "1", "t1", 1, System.currentTimeMillis());
		insert("b", "edu", "c2", "2", "t2", 0, System.currentTimeMillis());
		insert("c", "med", "c1", "1", "t3", 0, System.currentTimeMillis());
		assertEquals(priorityBefore + 1, service.countPriorityPublish());

		assertEquals(Arrays.asList("a", "b", "c"), titles(mine()));
		HallRequirementQuery query = mine();
		// An array filter matches any of its values: industry "it" or "med" gives a and c.
		query.setSearchIndustryType(new String[] { "it", "med" });
		assertEquals(Arrays.asList("a", "c"), titles(query));
		query = mine();
		query.setSearchDesignCategotyId(new String[] { "c2" });
		assertEquals(Arrays.asList("b"), titles(query));
		query = mine();
		// The target filter alone gives b and c; model "1" narrows that to c.
		query.setSearchTargetTypeCode(new String[] { "t2", "t3" });
		query.setSearchDesignModel("1");
		assertEquals(Arrays.asList("c"), titles(query));
		query = mine();
		query.setSearchPriorityPublish(1);
		assertEquals(Arrays.asList("a"), titles(query));

		query = mine();
		query.setPageSize(2);
		// The service sets the query's total count while returning one page: 2 rows out of 3, with
		// a first.
		List<HallRequirement> page = service.listRequirementByPage(query);
		assertEquals(2, page.size());
		assertEquals(3, query.getCount());
		assertEquals(tag + "-a", page.get(0).getRequirement_title());
	}

	// taking part adds one to the stored scramble count each time
	@Test
	public void scrambleCountIncreased() {
		HallRequirement requirement = insert("a", "it", "c1", "1", "t1", 0, System.currentTimeMillis());
		service.increaseScrambleCount(requirement.getRequirement_id());
		service.increaseScrambleCount(requirement.getRequirement_id());
		assertEquals(Integer.valueOf(2), service.find(requirement.getRequirement_id()).getScramble_count());
	}

	// priority ends for rows published longer ago than the limit; recent rows and rows without a time keep it
	@Test
	public void priorityPublishingEnds() {
		long now = System.currentTimeMillis();
		HallRequirement old = insert("old", "it", "c1", "1", "t1", 1, now - 3 * HOUR);
		HallRequirement recent = insert("recent", "it", "c1", "1", "t1", 1, now - HOUR);
		HallRequirement untimed = insert("untimed", "it", "c1", "1", "t1", 1, null);
		// With a limit of 2, publish times are checked in hours: 3 hours old loses priority, while
		// 1 hour old keeps it.
		service.updatePriorityPublish(2);
		assertEquals(Integer.valueOf(0), service.find(old.getRequirement_id()).getPriority_publish());
		// The title is unchanged, so only the priority flag was rewritten.
		assertEquals(tag + "-old", service.find(old.getRequirement_id()).getRequirement_title());
		assertEquals(Integer.valueOf(1), service.find(recent.getRequirement_id()).getPriority_publish());
		// A null publish time never passes the limit.
		assertEquals(Integer.valueOf(1), service.find(untimed.getRequirement_id()).getPriority_publish());
	}

	// module registered and installed
	@Test
	public void moduleRegistered() {
		assertEquals("1.0.0", SolveRaContext.getModuleContext().getModules().get("org.solvera.components.missionhall").version().toString());
		// Checks the table exists in the current schema, using information_schema and database().
		assertEquals(Integer.valueOf(1), jdbc.queryForObject(
				"select count(*) from information_schema.tables where table_schema = database() and table_name = 'gt_missionhall_requirement'",
				Integer.class));
	}
}
