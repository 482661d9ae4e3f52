/*
 * Exercises the design-task and manuscript services directly from the Spring context, with no web
 * layer. Each test instance has a random tag used as the designer's user id, and requirement ids
 * are built from it. Tasks are created with that user id, and manuscripts hang off the ids of
 * those tasks. The helpers build and add a bean and return the same object, whose id the service
 * has filled in. @After deletes the manuscripts of the tag's tasks first and then the tasks.
 */
package org.solvera.components.gtdesigntask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.solvera.components.gtdesigntask.manuscript.bean.DesignManuscript;
import org.solvera.components.gtdesigntask.manuscript.service.IDesignManuscriptService;
import org.solvera.components.gtdesigntask.task.bean.DesignTask;
import org.solvera.components.gtdesigntask.task.bean.DesignTaskQuery;
import org.solvera.components.gtdesigntask.task.service.IDesignTaskService;
import org.solvera.core.web.SolveRaContext;
import org.solvera.test.AbstractWebTest;

/**
 * 022 gtdesigntask: design tasks and their manuscripts through the two services (the part has no screen),
 * module registered.
 */
public class GtDesignTaskTest extends AbstractWebTest {

	private IDesignTaskService tasks;
	private IDesignManuscriptService manuscripts;

	/** unique designer and requirement per test */
	private final String tag = "dttest-" + UUID.randomUUID().toString().substring(0, 8);

	@Before
	public void services() {
		// Both services are looked up by their implementation bean names before each test.
		tasks = (IDesignTaskService) wac.getBean("org.solvera.components.gtdesigntask.task.service.impl.DesignTaskServiceImpl");
		manuscripts = (IDesignManuscriptService) wac.getBean("org.solvera.components.gtdesigntask.manuscript.service.impl.DesignManuscriptServiceImpl");
	}

	@After
	public void removeRows() {
		// Manuscripts go first because the subquery needs the task rows still present.
		jdbc.update("delete from gt_designtask_manuscript where DESIGN_TASK_ID in (select DESIGN_TASK_ID from gt_designtask_design_task where USER_ID = ?)", tag);
		jdbc.update("delete from gt_designtask_design_task where USER_ID = ?", tag);
	}

	/**
	 * The extended text, int and long fields are set so that manageTasks can check they
	 * round-trip; the test reads the task id from t after addTask.
	 */
	private DesignTask task(String requirement, String state, long accessTime) {
		DesignTask t = new DesignTask();
		t.setUser_id(tag);
		t.setUser_name("designer");
		t.setRequirement_id(requirement);
		t.setTask_state(state);
		t.setAccess_time(accessTime);
		t.setExtend_field_1("note");
		t.setExtend_field_11(11);
		t.setExtend_field_16(16L);
		tasks.addTask(t);
		return t;
	}

	private DesignManuscript manuscript(String taskId, int type) {
		DesignManuscript m = new DesignManuscript();
		m.setDesign_task_id(taskId);
		m.setManuscript_type(type);
		m.setManuscript_desc("draft " + type);
		// Modify count 5 is passed in, but manageManuscripts shows that the stored value is 0.
		m.setManuscript_modify_count(5);
		manuscripts.addManuscript(m);
		return m;
	}

	// tasks added, listed paged by designer and state, state changed, found by requirement, deleted
	@Test
	public void manageTasks() throws Exception {
		// Two tasks in state 0 for one requirement and one in state 1 for another.
		DesignTask first = task(tag + "-req", "0", 1000L);
		task(tag + "-req", "0", 2000L);
		task(tag + "-other", "1", 3000L);

		DesignTask read = tasks.get(first.getDesign_task_id());
		assertEquals(tag + "-req", read.getRequirement_id());
		assertEquals("note", read.getExtend_field_1());
		assertEquals(Integer.valueOf(11), read.getExtend_field_11());
		assertEquals(Long.valueOf(16L), read.getExtend_field_16());

		DesignTaskQuery query = new DesignTaskQuery();
		query.setSearch_user_id(tag);
		// The search state is an int, while the stored task state is a string such as "0".
		query.setSearch_task_state(0);
		query.setPageSize(1);
		assertEquals(1, tasks.designTaskList(query).getResultList().size());
		// The list call writes the total onto the query: 2 tasks match, but the page holds 1.
		assertEquals(2, query.getCount());

		tasks.updateState(1, first.getDesign_task_id());
		assertEquals("1", tasks.get(first.getDesign_task_id()).getTask_state());
		DesignTaskQuery done = new DesignTaskQuery();
		done.setSearch_user_id(tag);
		done.setSearch_task_state(1);
		// After the update, the first task and the "-other" task are both in state 1.
		assertEquals(2, tasks.designTaskList(done).getResultList().size());

		assertEquals(tag + "-other", tasks.getTaskByRequire(tag + "-other", tag).getRequirement_id());
		// An unknown requirement gives null.
		assertNull(tasks.getTaskByRequire(tag + "-none", tag));

		tasks.delete(first.getDesign_task_id());
		assertNull(tasks.get(first.getDesign_task_id()));
	}

	// manuscripts submitted (time, pass state, modify count), reviewed, updated, listed by requirement, deleted
	@Test
	public void manageManuscripts() throws Exception {
		DesignTask t = task(tag + "-req", "0", 1000L);
		// Seconds, because submit and last-modify times are compared in seconds.
		long before = System.currentTimeMillis() / 1000;
		DesignManuscript draft = manuscript(t.getDesign_task_id(), 1);
		manuscript(t.getDesign_task_id(), 2);
		DesignManuscript passed = new DesignManuscript();
		passed.setDesign_task_id(t.getDesign_task_id());
		passed.setManuscript_type(1);
		passed.setWhether_check_pass(1);
		// An explicit pass state of 1 is kept, while the draft, given none, gets 0.
		manuscripts.addManuscript(passed);

		DesignManuscript read = manuscripts.getManuscript(draft.getManuscript_id());
		assertTrue(read.getSubmit_time() >= before);
		assertEquals(Integer.valueOf(0), read.getWhether_check_pass());
		// Stored as 0 although 5 was given.
		assertEquals(Integer.valueOf(0), read.getManuscript_modify_count());
		assertEquals(Integer.valueOf(1), manuscripts.getManuscript(passed.getManuscript_id()).getWhether_check_pass());

		// The arguments are the new state, then the manuscript id.
		manuscripts.updatePassState(2, draft.getManuscript_id());
		assertEquals(Integer.valueOf(2), manuscripts.getManuscript(draft.getManuscript_id()).getWhether_check_pass());

		read.setManuscript_desc("revised");
		read.setManuscript_modify_count(1);
		manuscripts.updateManuscript(read);
		DesignManuscript revised = manuscripts.getManuscript(draft.getManuscript_id());
		assertEquals("revised", revised.getManuscript_desc());
		assertEquals(Integer.valueOf(1), revised.getManuscript_modify_count());
		// The update also sets the last modify time.
		assertTrue(revised.getLast_modify_time() >= before);

		// Filters by requirement, user and type: the draft and the passed manuscript are type 1,
		// and the type-2 one is excluded.
		List<DesignManuscript> type1 = manuscripts.getManuscriptByRequire(tag + "-req", tag, 1);
		assertEquals(2, type1.size());
		assertTrue(manuscripts.getManuscriptByRequire(tag + "-none", tag, 1).isEmpty());

		manuscripts.delete(draft.getManuscript_id());
		assertNull(manuscripts.getManuscript(draft.getManuscript_id()));
		// One type-1 manuscript remains after the delete.
		assertEquals(1, manuscripts.getManuscriptByRequire(tag + "-req", tag, 1).size());
	}

	// module installed
	@Test
	public void moduleRegistered() throws Exception {
		assertEquals("1.0.0", SolveRaContext.getModuleContext().getModules().get("org.solvera.components.gtdesigntask").version().toString());
		// A MySQL SHOW TABLES query confirms that the task table was created.
		assertFalse(jdbc.queryForList("show tables like 'gt_designtask_design_task'").isEmpty());
	}
}
