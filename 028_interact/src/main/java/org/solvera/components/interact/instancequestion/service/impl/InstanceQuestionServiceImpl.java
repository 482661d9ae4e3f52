/*
 * Stores and reads instance questions through the DAO, adds score statistics when listing the
 * questions of an item, and imports questions with their options from an Excel stream. An import
 * runs in a fixed order: ExcelUtil parses rows into QuestionExcelBean objects, checkAllExcelBean
 * checks each row and rewrites choice answers, and only if parsing succeeded and no row failed
 * does saveExcelToDB insert each question and then its options through the option service. Row
 * errors go into the import result's message buffer, whose text is returned, and the caller's
 * type-count map is updated as rows are saved.
 */
package org.solvera.components.interact.instancequestion.service.impl;

import com.fasterxml.jackson.core.JsonProcessingException;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

import org.solvera.components.interact.InteractConstants;
import org.solvera.components.interact.instancequestion.bean.InstanceOptionBean;
import org.solvera.components.interact.instancequestion.bean.InstanceQuestionBean;
import org.solvera.components.interact.instancequestion.bean.InstanceQuestionQuery;
import org.solvera.components.interact.instancequestion.bean.QuestionExcelBean;
import org.solvera.components.interact.instancequestion.dao.IInstanceQuestionDao;
import org.solvera.components.interact.instancequestion.entity.InstanceOptionEntity;
import org.solvera.components.interact.instancequestion.entity.InstanceQuestionEntity;
import org.solvera.components.interact.instancequestion.service.IInstanceOptionService;
import org.solvera.components.interact.instancequestion.service.IInstanceQuestionService;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.components.utils.excel.ExcelImportResult;
import org.solvera.components.utils.excel.ExcelUtil;
import org.solvera.components.utils.sort.SortUtils;
import org.solvera.components.utils.verify.VerifyUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.interact.instancequestion.service.impl.InstanceQuestionServiceImpl")
public class InstanceQuestionServiceImpl implements IInstanceQuestionService {
	/**
	 * Persists and loads question rows; every question write in this class ends here.
	 */
	@Autowired
	@Qualifier("org.solvera.components.interact.instancequestion.dao.IInstanceQuestionDao")
	private IInstanceQuestionDao instanceQuestionDao;
	/**
	 * Used only by the import to insert the options A to G of each saved question.
	 */
	@Autowired
	@Qualifier("org.solvera.components.interact.instancequestion.service.impl.InstanceOptionServiceImpl")
	private IInstanceOptionService instanceOptionService;

	/**
	 * Converts the bean to an entity, inserts it, and builds the returned bean from that entity,
	 * so values the DAO set on the entity appear in the result rather than in the argument.
	 */
	@Override
	public InstanceQuestionBean addInstanceQuestion(
			InstanceQuestionBean instanceQuestion) {
		InstanceQuestionEntity instanceQuestionEntity = instanceQuestion
				.toEntity();
		instanceQuestionDao.addInstanceQuestion(instanceQuestionEntity);
		return new InstanceQuestionBean(instanceQuestionEntity);
	}

	@Override
	public int updateInstanceQuestion(InstanceQuestionBean instanceQuestion) {
		return instanceQuestionDao.updateInstanceQuestion(instanceQuestion
				.toEntity());
	}

	@Override
	public int deleteInstanceQuestion(String[] instanceQuestionIds) {
		return instanceQuestionDao.deleteInstanceQuestion(instanceQuestionIds);
	}

	@Override
	public List<InstanceQuestionBean> findInstanceQuestionList(
			InstanceQuestionQuery instanceQuestionQuery) {
		return instanceQuestionDao
				.findInstanceQuestionListByPage(instanceQuestionQuery);
	}

	@Override
	public InstanceQuestionBean findInstanceQuestionById(
			String instanceQuestionId) {
		return instanceQuestionDao.findInstanceQuestionById(instanceQuestionId);
	}

	/**
	 * For each question, derives a weighted average and a maximum from its options, using each
	 * option's score and the number of people who chose it.
	 */
	@Override
	public List<InstanceQuestionBean> findInstanceQuestionList(
			String instanceItemId) {
		List<InstanceQuestionBean> instanceQuestionList = instanceQuestionDao
				.findInstanceQuestionList(instanceItemId);
		for (InstanceQuestionBean questionBean : instanceQuestionList) {
			// Reset per question so statistics never carry over from the previous question.
			Double totalScore = 0.0, maxScore = 0.0;
			int totalPerson = 0;
			for (InstanceOptionBean optionBean : questionBean.getOptionList()) {
				if (maxScore < optionBean.getAnswerScore()) {
					maxScore = optionBean.getAnswerScore();
				}
				totalScore += optionBean.getAnswerScore()
						* optionBean.getAnswerPerson();
				totalPerson += optionBean.getAnswerPerson();
			}
			// The zero guard stops 0/0 from giving NaN when nobody answered. Math.rint rounds to
			// the nearest whole number with ties to even: scores 5 chosen by 3 people and 2 chosen
			// by 1 give 17/4 = 4.25, stored as 4.0, while 2.5 would become 2.0.
			questionBean.setAvgScore(totalPerson == 0 ? 0 : Math
					.rint(totalScore / totalPerson));
			// Stays 0.0 when the question has no options or no option score is above zero.
			questionBean.setMaxScore(maxScore);
		}
		return instanceQuestionList;

	}

	/**
	 * Nothing is written unless parsing succeeded and checkAllExcelBean found no faulty row;
	 * either way the accumulated error text is returned.
	 */
	@Override
	public String saveExcelQuestions(InputStream is, String instanceItemId,
			Map<Integer, Integer> questionTypeCountMap) throws Exception {
		ExcelImportResult importResult = ExcelUtil.excelParsing(is, 2,
				QuestionExcelBean.class);
		if (importResult.isResultSign() && !checkAllExcelBean(importResult))
			saveExcelToDB(instanceItemId, importResult, questionTypeCountMap);
		return importResult.getErrorMessage().toString();

	}

	// 检查Excel中的所有数据是否有错
	private boolean checkAllExcelBean(ExcelImportResult importResult) {
		boolean errorFlag = false;
		// Counts from 1 over parsed beans, so it is the position in the result list, not the
		// spreadsheet row.
		int rowNum = 0;
		for (QuestionExcelBean excelBean : (List<QuestionExcelBean>) importResult.getResultList()) {
			char[] chars = null;
			rowNum++;
			// A row whose type matches none of the three constants is reported, and because it is
			// not a short answer it still goes on to the answer check below.
			if (!(InteractConstants.INSTANCE_QUESTION_TYPE_SINGLE_SELECT
					.equals(excelBean.getQuestionType())
					|| InteractConstants.INSTANCE_QUESTION_TYPE_MULT_SELECT
							.equals(excelBean.getQuestionType()) || InteractConstants.INSTANCE_QUESTION_TYPE_SHORT_ANSWER
					.equals(excelBean.getQuestionType()))) {
				errorFlag = true;
				importResult.getErrorMessage().append(
						"第" + rowNum + "行出错," + excelBean.getDescription()
								+ "题型设置错误");
				importResult.getErrorMessage().append(
						excelBean.errorMessageSplit());
			}
			// Short-answer rows have no letter answer to check or rewrite.
			if (InteractConstants.INSTANCE_QUESTION_TYPE_SHORT_ANSWER
					.equals(excelBean.getQuestionType())) {
				continue;
			}

			// Commas are stripped first, so "A,C" and "AC" are checked the same way.
			excelBean.setAnswer(excelBean.getAnswer().replaceAll("\\,", ""));
			if (!(VerifyUtils.verifyIsLetter(excelBean.getAnswer()))) {
				errorFlag = true;
				importResult.getErrorMessage().append(
						"第" + rowNum + "行出错," + excelBean.getDescription()
								+ "答案设置错误，必须全为字母");
				importResult.getErrorMessage().append(
						excelBean.errorMessageSplit());
			} else {
				// The answer is upper-cased and passed through SortUtils.sortLetter before being
				// split into characters.
				chars = SortUtils
						.sortLetter(excelBean.getAnswer().toUpperCase())
						.toCharArray();
				// Only answers of two or more letters are rewritten, so a one-letter answer keeps
				// the case it was typed in: "b" stays "b".
				if (chars.length > 1) {
					StringBuffer newAnswerSB = new StringBuffer();
					for (int i = 0, j = chars.length; i < j; i++) {
						if (i != j - 1) {
							// Adds a comma after every letter but the last: the characters A and C
							// become "A,C".
							newAnswerSB.append(chars[i] + ",");
						} else {
							newAnswerSB.append(chars[i]);
						}
					}
					excelBean.setAnswer(newAnswerSB.toString());
				}
			}
		}
		return errorFlag;
	}

	private void saveExcelToDB(String instanceItemId,
			ExcelImportResult importResult,
			Map<Integer, Integer> questionTypeCountMap)
			throws JsonProcessingException, Exception {
		// Called only after checkAllExcelBean passed, so every row here has a valid type.
		List<QuestionExcelBean> questionList = importResult.getResultList();
		QuestionExcelBean excelBean = null;
		InstanceQuestionBean instanceQuestionBean = null;
		Integer questionType = null;
		// 遍历集合保存
		for (int i = 0, j = questionList.size(); i < j; i++) {
			excelBean = questionList.get(i);
			questionType = excelBean.getQuestionType();
			// Counts the saved questions per type in the caller's map; a type seen for the first
			// time starts at 1.
			if (null == questionTypeCountMap.get(questionType)) {
				questionTypeCountMap.put(questionType, 1);
			} else {
				questionTypeCountMap.put(questionType,
						questionTypeCountMap.get(questionType) + 1);
			}
			instanceQuestionBean = new InstanceQuestionBean();
			instanceQuestionBean.setInstanceItemId(instanceItemId);
			instanceQuestionBean.setQuestionName(excelBean.getDescription());
			instanceQuestionBean.setQuestionGroup(excelBean.getQuestionGroup());
			// Order follows the list position, starting at 1.
			instanceQuestionBean.setQuestionOrder(i + 1);
			instanceQuestionBean.setQuestionType(excelBean.getQuestionType());
			addInstanceQuestion(instanceQuestionBean);
			String instanceQuestionId = instanceQuestionBean
					.getInstanceQuestionId();
			// An option is created only when its text is non-empty by PropertyUtil.objectNotEmpty;
			// A to G get orders 1 to 7 and the score from the matching score column, all linked to
			// the question id read above.
			if (PropertyUtil.objectNotEmpty(excelBean.getItemA())) {
				InstanceOptionBean instanceOptABean = new InstanceOptionBean(
						new InstanceOptionEntity("A", excelBean.getItemA(), 1,
								Double.valueOf(excelBean.getItemAScore()), 0,
								Double.valueOf(0), 0, instanceQuestionId));
				instanceOptionService.addInstanceOption(instanceOptABean);
			}

			if (PropertyUtil.objectNotEmpty(excelBean.getItemB())) {
				InstanceOptionBean instanceOptBBean = new InstanceOptionBean(
						new InstanceOptionEntity("B", excelBean.getItemB(), 2,
								Double.valueOf(excelBean.getItemBScore()), 0,
								Double.valueOf(0), 0, instanceQuestionId));
				instanceOptionService.addInstanceOption(instanceOptBBean);
			}
			if (PropertyUtil.objectNotEmpty(excelBean.getItemC())) {
				InstanceOptionBean instanceOptCBean = new InstanceOptionBean(
						new InstanceOptionEntity("C", excelBean.getItemC(), 3,
								Double.valueOf(excelBean.getItemCScore()), 0,
								Double.valueOf(0), 0, instanceQuestionId));
				instanceOptionService.addInstanceOption(instanceOptCBean);
			}
			if (PropertyUtil.objectNotEmpty(excelBean.getItemD())) {
				InstanceOptionBean instanceOptDBean = new InstanceOptionBean(
						new InstanceOptionEntity("D", excelBean.getItemD(), 4,
								Double.valueOf(excelBean.getItemDScore()), 0,
								Double.valueOf(0), 0, instanceQuestionId));
				instanceOptionService.addInstanceOption(instanceOptDBean);
			}
			if (PropertyUtil.objectNotEmpty(excelBean.getItemE())) {
				InstanceOptionBean instanceOptEBean = new InstanceOptionBean(
						new InstanceOptionEntity("E", excelBean.getItemE(), 5,
								Double.valueOf(excelBean.getItemEScore()), 0,
								Double.valueOf(0), 0, instanceQuestionId));

				instanceOptionService.addInstanceOption(instanceOptEBean);
			}
			if (PropertyUtil.objectNotEmpty(excelBean.getItemF())) {
				InstanceOptionBean instanceOptFBean = new InstanceOptionBean(
						new InstanceOptionEntity("F", excelBean.getItemF(), 6,
								Double.valueOf(excelBean.getItemFScore()), 0,
								Double.valueOf(0), 0, instanceQuestionId));
				instanceOptionService.addInstanceOption(instanceOptFBean);
			}
			if (PropertyUtil.objectNotEmpty(excelBean.getItemG())) {
				InstanceOptionBean instanceOptGBean = new InstanceOptionBean(
						new InstanceOptionEntity("G", excelBean.getItemG(), 7,
								Double.valueOf(excelBean.getItemGScore()), 0,
								Double.valueOf(0), 0, instanceQuestionId));
				instanceOptionService.addInstanceOption(instanceOptGBean);
			}
		}
	}
}
