/*
 * Exercises the exam-record DAO directly against the database. One test stores an attempt, adds
 * two answer rows, marks them, finishes the attempt and reads it back with its answers; another
 * checks that lookups and updates on ids that match nothing come back null or zero. A third checks
 * that the portal service implementation is not a bean and only answers null and false. The last
 * checks that the module is registered at version 1.0.0 with its table present. Each test uses a
 * random paper id, and the @After hook deletes answer rows before attempt rows for that paper.
 */
package org.solvera.components.gtexam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.junit.After;
import org.junit.Test;
import org.solvera.components.gtexam.exam.bean.RecordDetailsPo;
import org.solvera.components.gtexam.exam.bean.RecordPo;
import org.solvera.components.gtexam.exam.bean.dto.RecordDetailsDto;
import org.solvera.components.gtexam.exam.bean.dto.RecordDto;
import org.solvera.components.gtexam.exam.dao.RecordDao;
import org.solvera.components.gtexam.service.impl.RecordProtalServiceImpl;
import org.solvera.core.web.SolveRaContext;
import org.solvera.test.AbstractWebTest;

/**
 * 023 gtexam: exam attempts and answers through RecordDao (no service uses it), the stub portal service,
 * module registered.
 */
public class GtExamTest extends AbstractWebTest {

	/** unique paper per test */
	private final String paper = "extest-" + UUID.randomUUID().toString().substring(0, 8);

	@After
	public void removeRows() {
		// Answer rows go first because they are found through the attempt rows' RECORD_ID;
		// deleting the attempts first would leave this subquery nothing to match and strand the
		// answers.
		jdbc.update("delete from gt_gtexam_record_details where RECORD_ID in (select RECORD_ID from gt_tableName where PAPER_ID = ?)", paper);
		jdbc.update("delete from gt_tableName where PAPER_ID = ?", paper);
	}

	/**
	 * The DAO is looked up with its fully qualified interface name as the bean name; a renamed
	 * bean would make every DAO test fail here.
	 */
	private RecordDao dao() {
		return (RecordDao) wac.getBean("org.solvera.components.gtexam.exam.dao.RecordDao");
	}

	/**
	 * Builds an unsaved answer row whose id is recordId, a dash and the question (for example
	 * r1-q1), the same id the marking rows rebuild to target it; the standard answer is always A
	 * and the question is worth 5.
	 */
	private RecordDetailsPo detail(String recordId, String question, String answer) {
		RecordDetailsPo d = new RecordDetailsPo();
		d.setRecordDetailsId(recordId + "-" + question);
		d.setRecordId(recordId);
		d.setQuestionId(question);
		d.setStudentAnswer(answer);
		d.setStandrdAnswer("A");
		d.setQuestionScore(5);
		return d;
	}

	// attempt added and updated, answers added, marked, read back with the attempt, deleted
	@Test
	public void storeAttemptAndAnswers() throws Exception {
		RecordDao dao = dao();
		RecordPo record = new RecordPo();
		record.setPaperId(paper);
		record.setStudentId("student-1");
		record.setExamStartTime(new Date());
		record.setExamState(0);
		record.setUpdateTime(new Date());
		dao.addRecord(record);
		// The id is read from the object after addRecord, so the test relies on the DAO filling it
		// in on insert.
		String recordId = record.getRecordId();

		dao.addRecordDtails(Arrays.asList(detail(recordId, "q1", "A"), detail(recordId, "q2", "B")));
		RecordDetailsPo mark1 = new RecordDetailsPo();
		mark1.setRecordDetailsId(recordId + "-q1");
		mark1.setIsCorrect(1);
		mark1.setGetScore(5);
		RecordDetailsPo mark2 = new RecordDetailsPo();
		mark2.setRecordDetailsId(recordId + "-q2");
		mark2.setIsCorrect(0);
		mark2.setGetScore(0);
		// The marking rows carry only the id and the mark fields; the DAO is expected to return
		// the number of updated rows, 2 here.
		assertEquals(2, dao.updateRecordDtails(Arrays.asList(mark1, mark2)));

		RecordPo finished = new RecordPo();
		finished.setRecordId(recordId);
		finished.setExamState(1);
		finished.setExamGetScroe(5);
		assertEquals(1, dao.updateRecord(finished));

		// The paper id is unique to this test, so exactly this attempt comes back; the checks on
		// the second answer expect the details in q1, q2 order and the marking to leave the
		// standard answer as it was.
		RecordDto read = dao.findRecordByPaperId(paper);
		assertEquals(recordId, read.getRecordId());
		assertEquals("student-1", read.getStudentId());
		assertEquals(Integer.valueOf(1), read.getExamState());
		assertEquals(Integer.valueOf(5), read.getExamGetScroe());
		List<RecordDetailsDto> details = read.getDetailList();
		assertEquals(2, details.size());
		assertEquals("q1", details.get(0).getQuestionId());
		assertEquals("A", details.get(0).getStudentAnswer());
		assertEquals(Integer.valueOf(1), details.get(0).getIsCorrect());
		assertEquals(Integer.valueOf(0), details.get(1).getGetScore());
		assertEquals("A", details.get(1).getStandrdAnswer());

		assertEquals(2, dao.deleteDtailsByRecordId(recordId));
		// After its answers are deleted the attempt is still found, now with an empty detail list
		// rather than a null one.
		assertTrue(dao.findRecordByPaperId(paper).getDetailList().isEmpty());
	}

	// nothing matched: no attempt for the paper, counts of 0
	@Test
	public void nothingMatched() throws Exception {
		RecordDao dao = dao();
		// No row has this fresh paper id, so the lookup gives null rather than an empty record.
		assertNull(dao.findRecordByPaperId(paper));
		RecordPo missing = new RecordPo();
		missing.setRecordId(paper + "-none");
		missing.setExamState(1);
		assertEquals(0, dao.updateRecord(missing));
		assertEquals(0, dao.deleteDtailsByRecordId(paper + "-none"));
		// Details for a record id that does not exist update nothing, and the DAO returns 0
		// instead of throwing.
		assertEquals(0, dao.updateRecordDtails(new ArrayList<RecordDetailsPo>(Arrays.asList(detail(paper + "-none", "q1", "C")))));
	}

	// the portal exam flow is a stub and no bean
	@Test
	public void portalFlowIsStub() throws Exception {
		// No bean names are registered for the type, so the service is reached only by
		// constructing it; its two methods are expected to return null and false.
		assertTrue(wac.getBeanNamesForType(RecordProtalServiceImpl.class).length == 0);
		RecordProtalServiceImpl service = new RecordProtalServiceImpl();
		assertNull(service.examPaper(new RecordDto()));
		assertFalse(service.examTsDetails(new RecordDto(), new ArrayList<Object>()));
	}

	// module installed with its (placeholder-named) table
	@Test
	public void moduleRegistered() throws Exception {
		// The version is read from the module context; the second check only needs the table to
		// exist, whatever its contents.
		assertEquals("1.0.0", SolveRaContext.getModuleContext().getModules().get("org.solvera.components.gtexam").version().toString());
		assertFalse(jdbc.queryForList("show tables like 'gt_tableName'").isEmpty());
	}
}
