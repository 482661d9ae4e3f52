/*
 * Tests the audit service by calling it directly rather than over HTTP. Cycles are added with
 * opinions and optional attachments, read back with their opinions, and opinions are listed by
 * subject. Before each test, a snapshot provider bean is put into the root context once and named
 * in the config key for the requirement_audit type. Adding a cycle of that type then stores the
 * provider's output as an attachment whose id is kept in SNAPSHOT_ID. After each test, the key is
 * set back to its declared default and every row tied to this test's subject is removed.
 */
package org.solvera.components.gtaudit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.solvera.components.gtattachment.bean.AttachmentBean;
import org.solvera.components.gtattachment.service.IAttachmentService;
import org.solvera.components.gtaudit.bean.CycleBean;
import org.solvera.components.gtaudit.bean.OpinionsBean;
import org.solvera.components.gtaudit.bean.OpinionsBeanQuery;
import org.solvera.components.gtaudit.service.IAuditService;
import org.solvera.components.gtaudit.service.ISubjectSnapshotable;
import org.solvera.core.module.config.ConfigDepository;
import org.solvera.core.module.config.ConfigHolder;
import org.solvera.core.web.SolveRaContext;
import org.solvera.test.AbstractWebTest;
import org.solvera.utils.SpringBeanUtils;
import org.springframework.context.ConfigurableApplicationContext;

/**
 * 018 gtaudit: audit cycles with subject snapshots and opinions, reading them back, opinions of a subject
 * paged, module and settings. The part has no snapshot provider: the test registers one as a bean and names
 * it in the config key of audit type requirement_audit (restored afterwards).
 */
public class GtAuditTest extends AbstractWebTest {

	/**
	 * Module id that owns the snapshot config keys.
	 */
	private static final String MODULE = "org.solvera.components.gtaudit.service.impl";
	private static final String TYPE = "requirement_audit";
	/**
	 * Key for TYPE; moduleAndSettings also checks that it is declared, so both must use the same
	 * spelling.
	 */
	private static final String KEY = "audit_subject_snopshot_" + TYPE;
	/**
	 * Bean name under which the provider is registered, which is also written as the key's value.
	 */
	private static final String PROVIDER = "gtaudittest.snapshotProvider";

	/**
	 * Looked up by bean name in provider() before each test, together with the attachment service.
	 */
	private IAuditService audit;
	private IAttachmentService attachments;

	/** unique audit subject per test */
	private final String subject = "audtest-" + UUID.randomUUID().toString().substring(0, 8);

	/**
	 * Attachments a test creates directly; restore deletes their rows.
	 */
	private final List<String> attachIds = new ArrayList<String>();

	@Before
	public void provider() {
		audit = (IAuditService) wac.getBean("org.solvera.components.gtaudit.service.impl.AuditServiceImpl");
		attachments = (IAttachmentService) wac.getBean("org.solvera.components.gtattachment.service.impl.DefaultAttachmentServiceImpl");
		ConfigurableApplicationContext root = (ConfigurableApplicationContext) SpringBeanUtils.getApplicationContext();
		// The root context outlives each test, and Spring's registerSingleton refuses a name
		// already in use. The check therefore makes registration happen only once per context.
		if (!root.getBeanFactory().containsSingleton(PROVIDER)) {
			root.getBeanFactory().registerSingleton(PROVIDER, new ISubjectSnapshotable() {
				@Override
				public Object getSubjectBean(String id) {
					Map<String, String> bean = new HashMap<String, String>();
					bean.put("subjectId", id);
					bean.put("title", "需求" + id);
					return bean;
				}
			});
		}
		// Points the config key at the provider for the length of this test; restore undoes it.
		wac.getBean(ConfigDepository.class).update(MODULE, KEY, PROVIDER);
	}

	@After
	public void restore() {
		// Reads the declared default to put the live value back, then deletes the override row
		// stored in the config table.
		String defaultValue = ConfigHolder.getConfig(MODULE, KEY).getDefaultValue();
		wac.getBean(ConfigDepository.class).update(MODULE, KEY, defaultValue);
		jdbc.update("delete from solvera_module_config where MODULE_ID = ? and CONFIG_CODE = ?", MODULE, KEY);
		// This must run before the cycle rows are deleted, because the snapshot ids are found
		// through them.
		jdbc.update("delete from gt_attach_info where attachid in (select SNAPSHOT_ID from gt_gtaudit_cycle where AUDIT_SUBJECT_ID = ?)", subject);
		for (String id : attachIds) {
			jdbc.update("delete from gt_attach_info where attachid = ?", id);
		}
		// Opinions are deleted before their cycles, since they are found through the cycles' ids.
		jdbc.update("delete from gt_gtaudit_opinions where AUDIT_CYCLE_ID in (select AUDIT_CYCLE_ID from gt_gtaudit_cycle where AUDIT_SUBJECT_ID = ?)", subject);
		jdbc.update("delete from gt_gtaudit_cycle where AUDIT_SUBJECT_ID = ?", subject);
	}

	/**
	 * Opinion by a fixed user whose content joins the action and the sequence; for example, action
	 * A with sequence 1 gives content "A 1".
	 */
	private OpinionsBean opinion(String action, int sequence) {
		OpinionsBean o = new OpinionsBean();
		o.setOpinion_user("auditor");
		o.setOpinion_content(action + " " + sequence);
		o.setAction_name(action);
		o.setOpinion_sequence(sequence);
		return o;
	}

	/**
	 * Cycle for this test's subject and TYPE. With no opinions the list is left unset rather than
	 * empty, which addOpinionAndReadBack relies on.
	 */
	private CycleBean cycle(OpinionsBean... opinions) {
		CycleBean c = new CycleBean();
		c.setAudit_subject_id(subject);
		c.setAudit_type(TYPE);
		if (opinions.length > 0) {
			c.setOpinionsList(new ArrayList<OpinionsBean>(Arrays.asList(opinions)));
		}
		return c;
	}

	// cycle stored with a JSON snapshot of its subject and its opinions (cycle id, time set)
	@Test
	public void addCycleWithSnapshotAndOpinions() throws Exception {
		CycleBean c = cycle(opinion("通过", 1), opinion("驳回", 2));
		// The time is taken before the add, so the stored opinion time can be checked to be no
		// earlier.
		long before = System.currentTimeMillis();
		// With no attachment to copy, the call returns an empty string, and the new cycle id is
		// set on the bean.
		assertEquals("", audit.AddAuditCycle(c, null));

		Map<String, Object> row = jdbc.queryForMap("select * from gt_gtaudit_cycle where AUDIT_CYCLE_ID = ?", c.getAudit_cycle_id());
		assertEquals(subject, row.get("AUDIT_SUBJECT_ID"));
		assertNull(row.get("ATTACH_GROUP_ID"));
		ByteArrayOutputStream snapshot = new ByteArrayOutputStream();
		// SNAPSHOT_ID is an attachment id; downloading it gives the serialized provider map, which
		// holds the subject's title.
		attachments.downloadAttachment((String) row.get("SNAPSHOT_ID"), snapshot);
		assertTrue(snapshot.toString("UTF-8").contains("需求" + subject));

		List<Map<String, Object>> opinions = jdbc.queryForList("select * from gt_gtaudit_opinions where AUDIT_CYCLE_ID = ? order by OPINION_SEQUENCE", c.getAudit_cycle_id());
		assertEquals(2, opinions.size());
		assertEquals("驳回", opinions.get(1).get("ACTION_NAME"));
		// OPINION_TIME is read as a number and compared with System.currentTimeMillis, so the
		// service stores epoch milliseconds there.
		assertTrue(((Number) opinions.get(0).get("OPINION_TIME")).longValue() >= before);
	}

	// an attachment group given: its copy (017 saveAttachmentAs) is stored on the cycle and returned
	@Test
	public void addCycleCopiesAttachment() throws Exception {
		AttachmentBean file = new AttachmentBean();
		// A JSON attachment is saved with no bucket argument, and its id is tracked for deletion
		// before it is used as the attachment to copy.
		attachments.saveAttachmentJson(file, "audit material");
		attachIds.add(file.getAttachid());
		CycleBean c = cycle();
		// Returns the id of the copy, which is both stored as ATTACH_GROUP_ID and set on the bean.
		String copied = audit.AddAuditCycle(c, file.getAttachid());
		assertEquals(copied, jdbc.queryForObject("select ATTACH_GROUP_ID from gt_gtaudit_cycle where AUDIT_CYCLE_ID = ?", String.class, c.getAudit_cycle_id()));
		assertEquals(copied, c.getAttach_group_id());
	}

	// an audit type with no snapshot provider configured: the cycle and its opinions are stored without a snapshot
	@Test
	public void unknownAuditTypeStoredWithoutSnapshot() throws Exception {
		CycleBean c = cycle(opinion("通过", 1));
		c.setAudit_type("no_such_audit");
		assertEquals("", audit.AddAuditCycle(c, null));
		// No provider is configured for this type, so SNAPSHOT_ID stays null while the single
		// opinion is still stored.
		assertNull(jdbc.queryForObject("select SNAPSHOT_ID from gt_gtaudit_cycle where AUDIT_CYCLE_ID = ?", String.class, c.getAudit_cycle_id()));
		assertEquals(Integer.valueOf(1), jdbc.queryForObject("select count(*) from gt_gtaudit_opinions where AUDIT_CYCLE_ID = ?", Integer.class, c.getAudit_cycle_id()));
	}

	// one opinion added to a cycle; cycle read with its opinions, a single opinion, the opinion's cycle
	@Test
	public void addOpinionAndReadBack() throws Exception {
		CycleBean empty = cycle();
		audit.AddAuditCycle(empty, null);
		// A cycle added with no opinions reads back with a null opinion list, not an empty one.
		CycleBean read = audit.findAuditCycle(empty.getAudit_cycle_id());
		assertEquals(subject, read.getAudit_subject_id());
		assertNull(read.getOpinionsList());

		CycleBean c = cycle(opinion("通过", 1));
		audit.AddAuditCycle(c, null);
		OpinionsBean added = opinion("补充", 2);
		added.setAudit_cycle_id(c.getAudit_cycle_id());
		// The opinion joins an existing cycle through its cycle id, and the new opinion's id is
		// returned.
		String opinionId = audit.AddAuditOpinions(added);
		assertNotNull(opinionId);
		assertEquals("补充", audit.findOpinionsBean(opinionId).getAction_name());

		assertEquals(2, audit.findAuditCycle(c.getAudit_cycle_id()).getOpinionsList().size());
		// Looking up by opinion id returns that opinion's cycle carrying only that one opinion,
		// even though the cycle now holds two.
		CycleBean ofOpinion = audit.getCycleOptionByOpinionId(opinionId);
		assertEquals(c.getAudit_cycle_id(), ofOpinion.getAudit_cycle_id());
		assertEquals(1, ofOpinion.getOpinionsList().size());
		assertEquals(opinionId, ofOpinion.getOpinionsList().get(0).getOpinion_id());
	}

	// opinions of all cycles of one subject, paged and filtered by action; none for a subject without cycles
	@Test
	public void opinionsOfSubjectPaged() throws Exception {
		// Two cycles of the same subject give three opinions in all, two of them with the same
		// first action.
		audit.AddAuditCycle(cycle(opinion("驳回", 1)), null);
		audit.AddAuditCycle(cycle(opinion("驳回", 1), opinion("通过", 2)), null);

		OpinionsBeanQuery query = new OpinionsBeanQuery();
		// A page size of 2 trims the result list to two while the count still reports all 3.
		query.setPageSize(2);
		audit.getListBySubject(subject, TYPE, query);
		assertEquals(3, query.getCount());
		assertEquals(2, query.getResultList().size());

		OpinionsBeanQuery rejected = new OpinionsBeanQuery();
		rejected.setSearch_action_name("驳回");
		// Filtering by the action shared by the first opinion of each cycle gives those 2
		// opinions.
		assertEquals(2, audit.getListBySubject(subject, TYPE, rejected).getResultList().size());

		OpinionsBeanQuery other = new OpinionsBeanQuery();
		// For a subject with no cycles, no cycle ids are set on the query and the result list is
		// null or empty.
		audit.getListBySubject(subject + "-none", TYPE, other);
		assertNull(other.getSearch_audit_cycle_ids());
		assertTrue(other.getResultList() == null || other.getResultList().isEmpty());
	}

	// module installed; the five snapshot keys declared
	@Test
	public void moduleAndSettings() throws Exception {
		// The module is registered at version 1.0.0, and its opinions table exists in the
		// database.
		assertEquals("1.0.0", SolveRaContext.getModuleContext().getModules().get("org.solvera.components.gtaudit").version().toString());
		assertFalse(jdbc.queryForList("show tables like 'gt_gtaudit_opinions'").isEmpty());
		// Each of the five keys must be declared for the module; the key itself is the failure
		// message.
		for (String key : new String[] { "audit_subject_snopshot_service_package", "audit_subject_snopshot_requirement_audit",
				"audit_subject_snopshot_first_draft_audit_customer_service", "audit_subject_snopshot_first_draft_audit_employer",
				"audit_subject_snopshot_final_draft_audit" }) {
			assertNotNull(key, ConfigHolder.getConfig(MODULE, key));
		}
	}
}
