/*
 * Tests for the unified to-do services: pushTodoTask stores a task with its handler and agent
 * rows, pushTodoTaskComplete moves them into the _his tables, updateTodoTask replaces the users,
 * findList filters and pages, and insertAppSystem registers a system. Each test uses a random tag
 * as its system id, so every row it makes is found by that tag. Before each test the two services
 * are fetched from the web application context by bean name. The helpers build tasks and queries
 * under the tag, and the assertions read the tables directly through jdbc. After each test the
 * user rows are deleted before their task rows, in both the live and the history tables.
 */
package org.solvera.components.unifiedtodo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.solvera.components.unifiedtodo.bean.AgentUser;
import org.solvera.components.unifiedtodo.bean.AppSystem;
import org.solvera.components.unifiedtodo.bean.TaskUser;
import org.solvera.components.unifiedtodo.bean.TodoTask;
import org.solvera.components.unifiedtodo.bean.TodoTaskQuery;
import org.solvera.components.unifiedtodo.service.ITodoTaskService;
import org.solvera.components.unifiedtodo.service.IUnifiedTodoService;
import org.solvera.core.web.SolveRaContext;
import org.solvera.test.AbstractWebTest;

/**
 * 042 unifiedtodo: to-do tasks pushed with handlers and agents, completed into history, updated and listed,
 * application systems registered, module registered. The part has no controller: the jobs are its services.
 */
public class UnifiedTodoTest extends AbstractWebTest {

	/** unique per test: system id, so rows of earlier runs don't count */
	private final String tag = "todotest-" + UUID.randomUUID().toString().substring(0, 8);

	/**
	 * Service that pushes and completes tasks; it is looked up again before every test.
	 */
	private IUnifiedTodoService unifiedTodoService;

	/**
	 * Service that lists and updates tasks and registers application systems.
	 */
	private ITodoTaskService todoTaskService;

	@Before
	public void services() {
		// Beans are looked up by the fully qualified implementation class name; Spring's getBean
		// throws if no bean has that name, so a renamed bean fails every test here.
		unifiedTodoService = (IUnifiedTodoService) wac.getBean("org.solvera.components.unifiedtodo.service.impl.UnifiedTodoService");
		todoTaskService = (ITodoTaskService) wac.getBean("org.solvera.components.unifiedtodo.service.impl.TodoTaskService");
	}

	@After
	public void removeRows() {
		// The empty suffix covers the live tables and "_his" covers the history tables that
		// completion fills, so archived rows are removed too.
		for (String suffix : new String[] { "", "_his" }) {
			String tasks = "select TODOTASK_ID from gt_unifiedtodo_todotask" + suffix + " where SYSTEM_ID = ?";
			// User rows go before task rows because the subquery reaches them only through the
			// task's SYSTEM_ID; if the tasks were deleted first, these rows would no longer match.
			jdbc.update("delete from gt_unifiedtodo_taskuser" + suffix + " where TODOTASK_ID in (" + tasks + ")", tag);
			jdbc.update("delete from gt_unifiedtodo_agentuser" + suffix + " where TODOTASK_ID in (" + tasks + ")", tag);
			jdbc.update("delete from gt_unifiedtodo_todotask" + suffix + " where SYSTEM_ID = ?", tag);
		}
		// The application system table has no history twin; registerAppSystem stores the tag as
		// SYSTEM_ID.
		jdbc.update("delete from gt_unifiedtodo_appsystem where SYSTEM_ID = ?", tag);
	}

	/**
	 * The user id is prefixed with the tag so that listFilters can filter on an exact handler id
	 * without matching other runs; order becomes user_order.
	 */
	private TaskUser taskUser(String name, int order) {
		TaskUser user = new TaskUser();
		user.setUser_id(tag + "-" + name);
		user.setUser_name(name);
		user.setUser_order(order);
		return user;
	}

	/**
	 * Every agent gets the same 1000 to 2000 window; pushTask checks AGENT_END_TIME = 2000 to
	 * prove the window is stored.
	 */
	private AgentUser agentUser(String name) {
		AgentUser user = new AgentUser();
		user.setUser_id(tag + "-" + name);
		user.setUser_name(name);
		user.setUser_order(1);
		user.setAgent_begin_time(1000L);
		user.setAgent_end_time(2000L);
		return user;
	}

	/**
	 * Users and agents may be null or empty. The same object is returned, and tests read
	 * getTodotask_id from it, so they rely on pushTodoTask writing the new id into the task passed
	 * in.
	 */
	private TodoTask push(String index, String taskName, long createTime, List<TaskUser> users, List<AgentUser> agents) {
		TodoTask task = new TodoTask();
		task.setSystem_id(tag);
		task.setTodotask_index(index);
		task.setTodotask_url("http://app.example/task/" + index);
		task.setFlow_name("请假流程");
		task.setTask_name(taskName);
		task.setCreate_time(createTime);
		task.setCreate_user_id("creator");
		task.setTask_source_type(1);
		task.setTaskUserList(users);
		task.setAgentUserList(agents);
		// A push that answers false fails the calling test at once.
		assertTrue(unifiedTodoService.pushTodoTask(task));
		return task;
	}

	private List<String> indexes(TodoTaskQuery query) {
		// Whatever else the query sets, the tag is added so only this test's tasks are listed; the
		// indexes keep the order findList returns.
		query.setSearch_system_id(tag);
		List<String> indexes = new ArrayList<String>();
		for (TodoTask task : todoTaskService.findList(query)) {
			indexes.add(task.getTodotask_index());
		}
		return indexes;
	}

	private int count(String sql, Object... args) {
		// queryForObject expects exactly one row; moduleRegistered and the counts here all return
		// one.
		return jdbc.queryForObject(sql, Integer.class, args);
	}

	// a pushed task is stored with its handlers and agents under the new task id
	@Test
	public void pushTask() {
		TodoTask task = push("i1", "审批请假", 100L, Arrays.asList(taskUser("张三", 1), taskUser("李四", 2)), Arrays.asList(agentUser("王五")));
		// The id written back must be 32 characters long.
		assertEquals(32, task.getTodotask_id().length());
		Map<String, Object> row = jdbc.queryForMap("select * from gt_unifiedtodo_todotask where TODOTASK_ID = ?", task.getTodotask_id());
		assertEquals("i1", row.get("TODOTASK_INDEX"));
		assertEquals("审批请假", row.get("TASK_NAME"));
		assertEquals(2, count("select count(*) from gt_unifiedtodo_taskuser where TODOTASK_ID = ?", task.getTodotask_id()));
		assertEquals(1, count("select count(*) from gt_unifiedtodo_agentuser where TODOTASK_ID = ? and AGENT_END_TIME = 2000", task.getTodotask_id()));

		TodoTaskQuery query = new TodoTaskQuery();
		query.setSearch_system_id(tag);
		TodoTask listed = todoTaskService.findList(query).get(0);
		// Handler names come back joined by a comma in user_order, 1 then 2.
		assertEquals("张三,李四", listed.getTaskUsers());
		assertEquals("王五", listed.getAgentUsers());
		assertEquals(Long.valueOf(100L), listed.getCreate_time());

		// a task without handlers or agents is stored alone
		TodoTask bare = push("i2", "阅知", 200L, null, new ArrayList<AgentUser>());
		assertEquals(0, count("select count(*) from gt_unifiedtodo_taskuser where TODOTASK_ID = ?", bare.getTodotask_id()));
	}

	// completion moves the task, its handlers and agents to history with operator, time and state
	@Test
	public void completeTaskArchivesIt() {
		TodoTask task = push("i1", "审批请假", 100L, Arrays.asList(taskUser("张三", 1)), Arrays.asList(agentUser("王五")));
		TodoTask other = push("i2", "另一个", 100L, Arrays.asList(taskUser("赵六", 1)), null);
		// Taken before completion, so OPERATE_TIME >= before shows the time is set at completion,
		// in milliseconds.
		long before = System.currentTimeMillis();
		// Completion finds the task by system id and index; 2 is stored as TASK_STATE, and the
		// last two arguments become the operator id and name.
		assertTrue(unifiedTodoService.pushTodoTaskComplete(tag, "i1", 2, "op-1", "办理人"));

		assertEquals(0, count("select count(*) from gt_unifiedtodo_todotask where TODOTASK_ID = ?", task.getTodotask_id()));
		assertEquals(0, count("select count(*) from gt_unifiedtodo_taskuser where TODOTASK_ID = ?", task.getTodotask_id()));
		assertEquals(0, count("select count(*) from gt_unifiedtodo_agentuser where TODOTASK_ID = ?", task.getTodotask_id()));
		Map<String, Object> his = jdbc.queryForMap("select * from gt_unifiedtodo_todotask_his where TODOTASK_ID = ?", task.getTodotask_id());
		assertEquals("审批请假", his.get("TASK_NAME"));
		assertEquals(tag, his.get("SYSTEM_ID"));
		assertEquals("op-1", his.get("OPERATE_USER_ID"));
		assertEquals("办理人", his.get("OPERATE_USER_NAME"));
		assertEquals(2, ((Number) his.get("TASK_STATE")).intValue());
		assertTrue(((Number) his.get("OPERATE_TIME")).longValue() >= before);
		assertEquals(1, count("select count(*) from gt_unifiedtodo_taskuser_his where TODOTASK_ID = ? and USER_NAME = '张三'", task.getTodotask_id()));
		assertEquals(1, count("select count(*) from gt_unifiedtodo_agentuser_his where TODOTASK_ID = ? and USER_NAME = '王五'", task.getTodotask_id()));
		// the other task of the system stays open
		assertEquals(1, count("select count(*) from gt_unifiedtodo_taskuser where TODOTASK_ID = ?", other.getTodotask_id()));
	}

	// no matching task: true and nothing changes; a failing archive answers false
	@Test
	public void completeUnknownOrFailing() {
		TodoTask task = push("i1", "审批请假", 100L, null, null);
		// An unknown index still answers true, and the existing task stays in the live table.
		assertTrue(unifiedTodoService.pushTodoTaskComplete(tag, "no-such-index", 2, "op-1", "办理人"));
		assertEquals(1, count("select count(*) from gt_unifiedtodo_todotask where TODOTASK_ID = ?", task.getTodotask_id()));

		// The test relies on a 300-character operator name making the archive step fail; the
		// checks that follow show the task stays live and no history row is written.
		char[] tooLong = new char[300];
		Arrays.fill(tooLong, 'x');
		assertFalse(unifiedTodoService.pushTodoTaskComplete(tag, "i1", 2, "op-1", new String(tooLong)));
		assertEquals(1, count("select count(*) from gt_unifiedtodo_todotask where TODOTASK_ID = ?", task.getTodotask_id()));
		assertEquals(0, count("select count(*) from gt_unifiedtodo_todotask_his where TODOTASK_ID = ?", task.getTodotask_id()));
	}

	// an update changes the task and replaces its handlers and agents
	@Test
	public void updateReplacesUsers() {
		TodoTask task = push("i1", "审批请假", 100L, Arrays.asList(taskUser("张三", 1), taskUser("李四", 2)), Arrays.asList(agentUser("王五")));
		TodoTask edit = new TodoTask();
		// Only the id, the name and the handlers are set; the index stays i1 afterwards, so unset
		// fields don't overwrite stored ones.
		edit.setTodotask_id(task.getTodotask_id());
		edit.setTask_name("审批请假（加急）");
		edit.setTaskUserList(Arrays.asList(taskUser("赵六", 1)));
		// The agent list is left null, yet the agent rows are gone afterwards; the update treats a
		// null list as no agents.
		todoTaskService.updateTodoTask(edit);

		Map<String, Object> row = jdbc.queryForMap("select * from gt_unifiedtodo_todotask where TODOTASK_ID = ?", task.getTodotask_id());
		assertEquals("审批请假（加急）", row.get("TASK_NAME"));
		assertEquals("i1", row.get("TODOTASK_INDEX"));
		assertEquals(Arrays.asList("赵六"), jdbc.queryForList("select USER_NAME from gt_unifiedtodo_taskuser where TODOTASK_ID = ?", String.class,
				task.getTodotask_id()));
		assertEquals(0, count("select count(*) from gt_unifiedtodo_agentuser where TODOTASK_ID = ?", task.getTodotask_id()));
	}

	// list filters: time range, names, handler and agent, paging
	@Test
	public void listFilters() {
		push("i1", "审批请假", 100L, Arrays.asList(taskUser("张三", 1)), Arrays.asList(agentUser("王五")));
		push("i2", "审批报销", 200L, Arrays.asList(taskUser("李四", 1)), null);
		push("i3", "阅知通知", 300L, Arrays.asList(taskUser("张三", 1)), null);

		// With no filter the newest create_time comes first: 300, 200, 100.
		assertEquals(Arrays.asList("i3", "i2", "i1"), indexes(new TodoTaskQuery()));
		TodoTaskQuery query = new TodoTaskQuery();
		// The range 150 to 300 keeps i3 (300) and i2 (200) and drops i1 (100), so the end bound is
		// inclusive.
		query.setSearch_create_time_begin(150L);
		query.setSearch_create_time_end(300L);
		assertEquals(Arrays.asList("i3", "i2"), indexes(query));
		query = new TodoTaskQuery();
		// The task name matches by substring: the first two names contain it and the third does
		// not.
		query.setSearch_task_name("审批");
		assertEquals(Arrays.asList("i2", "i1"), indexes(query));
		query = new TodoTaskQuery();
		// The handler id must match exactly; this handler holds i1 and i3, listed newest first.
		query.setSearch_taskuser_id(tag + "-张三");
		assertEquals(Arrays.asList("i3", "i1"), indexes(query));
		query = new TodoTaskQuery();
		// Agent names match in part; only i1 has an agent.
		query.setSearch_agentuser_name("王");
		assertEquals(Arrays.asList("i1"), indexes(query));
		query = new TodoTaskQuery();
		query.setSearch_todotask_index("i2");
		assertEquals(Arrays.asList("i2"), indexes(query));

		query = new TodoTaskQuery();
		// The page holds 2 rows, while getCount reports all 3 matches, so findList writes the
		// total back into the query.
		query.setPageSize(2);
		assertEquals(2, indexes(query).size());
		assertEquals(3, query.getCount());
	}

	// an application system is registered under its given id
	@Test
	public void registerAppSystem() {
		AppSystem system = new AppSystem();
		system.setSystem_id(tag);
		system.setSystem_name("OA系统");
		system.setSystem_state(1);
		system.setSystem_domain("oa.example");
		// The system is stored under the id it was given; the tag must not be replaced by a
		// generated one.
		todoTaskService.insertAppSystem(system);
		Map<String, Object> row = jdbc.queryForMap("select * from gt_unifiedtodo_appsystem where SYSTEM_ID = ?", tag);
		assertEquals("OA系统", row.get("SYSTEM_NAME"));
		assertEquals("oa.example", row.get("SYSTEM_DOMAIN"));
	}

	// module registered and installed
	@Test
	public void moduleRegistered() {
		// The module must be registered in the module context under its package name with version
		// 1.0.0.
		assertEquals("1.0.0", SolveRaContext.getModuleContext().getModules().get("org.solvera.components.unifiedtodo").version().toString());
		// Seven tables: task, handler and agent, their three _his twins, and the application
		// system table. The underscores are escaped so that LIKE does not treat them as wildcards,
		// and database() limits the count to the current schema.
		assertEquals(7, count("select count(*) from information_schema.tables where table_schema = database() and table_name like 'gt\\_unifiedtodo\\_%'"));
	}
}
