/*
 * Stores exam questions through IQuestionDao in three ways: one at a time, copied from
 * question-bank entries fetched by questionRepoService, or parsed from an Excel stream. The
 * bank-copy and Excel paths both create an exam theme first when the caller gives no theme ID,
 * then write each question under that theme's ID. The Excel import runs checkAllExcelBean over
 * every row before saveExcelToDB writes anything, and that check also rewrites each answer into
 * sorted, comma-separated capital letters. updateQuestion applies the same answer rewrite but
 * throws instead of collecting messages. The query and delete methods hand the caller's arguments
 * straight to the DAO.
 */
package org.solvera.components.examtheme.question.service.impl;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.InputStream;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.solvera.components.examtheme.ExamConstants;
import org.solvera.components.examtheme.exampaperconfig.bean.ExamPaperInfoConfig;
import org.solvera.components.examtheme.exception.QuestionException;
import org.solvera.components.examtheme.question.bean.Question;
import org.solvera.components.examtheme.question.bean.QuestionExcelBean;
import org.solvera.components.examtheme.question.bean.QuestionQuery;
import org.solvera.components.examtheme.question.dao.IQuestionDao;
import org.solvera.components.examtheme.question.service.IQuestionService;
import org.solvera.components.examtheme.questionrepository.extension.QuestionRepoResult;
import org.solvera.components.examtheme.questionrepository.service.IQuestionRepoService;
import org.solvera.components.examtheme.theme.dao.IExamThemeDao;
import org.solvera.components.examtheme.theme.entity.ExamTheme;
import org.solvera.components.examtheme.theme.service.IExamThemeService;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.components.utils.excel.ExcelImportResult;
import org.solvera.components.utils.excel.ExcelUtil;
import org.solvera.components.utils.sort.SortUtils;
import org.solvera.components.utils.verify.VerifyUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.examtheme.question.service.impl.QuestionServiceImpl")
public class QuestionServiceImpl implements IQuestionService {

	@Autowired
	@Qualifier("org.solvera.components.examtheme.question.dao.IQuestionDao")
	private IQuestionDao questionDao;

	/**
	 * Used only by saveExcelToDB, which creates its theme directly through the DAO.
	 */
	@Autowired
	@Qualifier("org.solvera.components.examtheme.theme.dao.IExamThemeDao")
	private IExamThemeDao examThemeDao;

	/**
	 * Used only by the bank-copy addQuestion, which creates its theme through the service.
	 */
	@Autowired
	@Qualifier("org.solvera.components.examtheme.theme.service.impl.ExamThemeServiceImpl")
	private IExamThemeService examThemeService;

	@Autowired
	@Qualifier("org.solvera.components.examtheme.questionrepository.service.impl.QuestionRepoServiceImpl")
	private IQuestionRepoService questionRepoService;

	@Override
	public void addQuestion(Question question) throws Exception {
		// Every insert in this class goes through here or sets the active state itself, so
		// saveExcelToDB leaves it unset on each row.
		question.setActiveState(ExamConstants.ACTIVE_YES);
		questionDao.addQuestion(question);

	}

	@Override
	public void addQuestion(Question question, String[] repoQuestionId) throws Exception{
		// 如果考试主题ID不为空，则直接组卷到当前主题，如果为空 先创建考试主题  后组卷
		if (!PropertyUtil.objectNotEmpty(question.getExamThemeId())){
			// The new theme's ID is read right after addExamTheme and copied onto the question, so
			// every bank question below lands in this theme.
			ExamTheme examTheme = new ExamTheme();
			examTheme.setThemeName(question.getThemeName());
			// The remark copies the name set on the line above, so both hold the question's theme
			// name.
			examTheme.setThemeRemark(examTheme.getThemeName());
			examTheme.setModifyTime(question.getModifyTime());
			examTheme.setModifyUserId(question.getModifyUserId());
			examTheme.setModifyUserName(question.getModifyUserName());
			examThemeService.addExamTheme(examTheme);
			question.setExamThemeId(examTheme.getExamThemeId());
		}
		// 组卷  根据试题ID 查询考试试题库
		List<QuestionRepoResult> list = questionRepoService.findQuestionRepoList(repoQuestionId);
		// 循环将题目依次写入本地试题库
		for (QuestionRepoResult bean: list){
			// The same Question object is reused for every bank entry: content fields are
			// overwritten each time, while the theme and modifier fields from the caller carry
			// over unchanged into each insert.
			question.setQuestionType(bean.getQuestionType());
			question.setDescription(bean.getDescription());
			question.setItemContent(bean.getItemContent());
			question.setAnswer(bean.getAnswer());
			question.setAnswerParse(bean.getAnswerParse());
			question.setDifficulty(bean.getDifficulty());
			question.setActiveState(ExamConstants.ACTIVE_YES);
			// Keeps the bank question's ID, which findRepoQuestionIds later reads back per theme.
			question.setRepoQuestionId(bean.getQuestionId());
			questionDao.addQuestion(question);
		}
	}

	@Override
	public String saveExcelQuestions(InputStream is, QuestionQuery questionQuery) throws Exception {
		// Rows are only validated and saved when the parse reports success.
		ExcelImportResult importResult = ExcelUtil.excelParsing(is, 2, QuestionExcelBean.class);
		if (importResult.isResultSign()) {
			// A fresh map per import; saveExcelToDB fills it with one count per question type, so
			// the caller can read the totals from questionQuery afterwards.
			questionQuery.setQuestionTypeCountMap(new HashMap<Integer, Integer>());
			// 检查EXCEL中数据格式, 全部正确才入库
			if (!checkAllExcelBean(importResult)){
				// excel转成bean，并将bean存入数据库
				saveExcelToDB(questionQuery, importResult);
			}
		}
		// Returns whatever text parsing and validation appended; if any row failed validation, no
		// row was saved.
		return importResult.getErrorMessage().toString();
	}

	private void saveExcelToDB(QuestionQuery questionQuery,ExcelImportResult importResult) throws JsonProcessingException, Exception {
		// One timestamp is shared by the new theme and every imported question.
		Date date = new Date();

		// 未指定考试主题时,新建一个考试主题
		if (!PropertyUtil.objectNotEmpty(questionQuery.getImportExamThemeId())) {
			// A theme created here is published and active from the start, and its ID is written
			// back into questionQuery for each row below.
			ExamTheme examTheme = new ExamTheme();
			examTheme.setThemeName(questionQuery.getThemeName());
			examTheme.setThemeRemark(questionQuery.getThemeName());
			examTheme.setPublishState(ExamTheme.PUBLISH_YES);
			examTheme.setActiveState(ExamTheme.ACTIVE_YES);
			examTheme.setModifyUserName(questionQuery.getModifyUserName());
			examTheme.setModifyUserId(questionQuery.getModifyUserId());
			examTheme.setModifyTime(date);
			examThemeDao.addExamTheme(examTheme);
			questionQuery.setImportExamThemeId(examTheme.getExamThemeId());

		}

		// map转json
		ObjectMapper mapper = new ObjectMapper();

		// excel转成bean，并将bean存入数据库
		for (QuestionExcelBean excelBean : (List<QuestionExcelBean>) importResult.getResultList()) {
			// A new Question per row, so no field leaks between rows.
			Question question = new Question();
			// 统计各题型的题目数目
			if (null == questionQuery.getQuestionTypeCountMap().get(excelBean.getQuestionType())) {
				// 以前未赋值
				questionQuery.getQuestionTypeCountMap().put(excelBean.getQuestionType(), 1);
			} else {

				// Increments the per-type count; for example, three rows of one type leave that
				// type's entry at 3.
				questionQuery.getQuestionTypeCountMap().put(excelBean.getQuestionType(),
						questionQuery.getQuestionTypeCountMap().get(excelBean.getQuestionType()) + 1);
			}
			question.setQuestionType(excelBean.getQuestionType());
			question.setDescription(excelBean.getDescription());
			question.setAnswer(excelBean.getAnswer());
			question.setAnswerParse(excelBean.getAnswerParse());

			// The map is cleared after each option, so every JSON object holds just the optionNum
			// and option keys.
			Map<String, String> itemMap = new HashMap<String, String>();
			// Blank options are skipped, so letters need not be consecutive: a row with only A and
			// C filled gives a two-element array whose objects carry optionNum A and C.
			StringBuffer itemContent = new StringBuffer("[");// 存放Json格式的数据
			if (PropertyUtil.objectNotEmpty(excelBean.getItemA())) {
				itemMap.put("optionNum", "A");
				itemMap.put("option", excelBean.getItemA().trim());
				itemContent.append(mapper.writeValueAsString(itemMap) + ",");
				itemMap.clear();
			}
			if (PropertyUtil.objectNotEmpty(excelBean.getItemB())) {
				itemMap.put("optionNum", "B");
				itemMap.put("option", excelBean.getItemB().trim());
				itemContent.append(mapper.writeValueAsString(itemMap) + ",");
				itemMap.clear();
			}
			if (PropertyUtil.objectNotEmpty(excelBean.getItemC())) {
				itemMap.put("optionNum", "C");
				itemMap.put("option", excelBean.getItemC().trim());
				itemContent.append(mapper.writeValueAsString(itemMap) + ",");
				itemMap.clear();
			}
			if (PropertyUtil.objectNotEmpty(excelBean.getItemD())) {
				itemMap.put("optionNum", "D");
				itemMap.put("option", excelBean.getItemD().trim());
				itemContent.append(mapper.writeValueAsString(itemMap) + ",");
				itemMap.clear();
			}
			if (PropertyUtil.objectNotEmpty(excelBean.getItemE())) {
				itemMap.put("optionNum", "E");
				itemMap.put("option", excelBean.getItemE().trim());
				itemContent.append(mapper.writeValueAsString(itemMap) + ",");
				itemMap.clear();
			}
			if (PropertyUtil.objectNotEmpty(excelBean.getItemF())) {
				itemMap.put("optionNum", "F");
				itemMap.put("option", excelBean.getItemF().trim());
				itemContent.append(mapper.writeValueAsString(itemMap) + ",");
				itemMap.clear();
			}
			if (PropertyUtil.objectNotEmpty(excelBean.getItemG())) {
				itemMap.put("optionNum", "G");
				itemMap.put("option", excelBean.getItemG().trim());
				itemContent.append(mapper.writeValueAsString(itemMap) + ",");
				itemMap.clear();
			}

			// The last character is removed only when it is the last comma, so a row without
			// options keeps its opening bracket.
			if (itemContent.charAt(itemContent.length() - 1) == ',') {
				itemContent.deleteCharAt(itemContent.length() - 1);// 去掉最后一个逗号
			}
			itemContent.append("]");// 组成Json数组
			// The theme ID is either the caller's or the one created above.
			question.setExamThemeId(questionQuery.getImportExamThemeId());
			question.setItemContent(itemContent.toString());
			question.setModifyUserId(questionQuery.getModifyUserId());
			question.setModifyUserName(questionQuery.getModifyUserName());
			question.setModifyTime(date);
			// Goes through addQuestion so each row is stored active; rows are inserted one by one
			// in list order.
			addQuestion(question);
		}
	}

	/**
	 * 检查EXCEL中数据格式
	 * @param importResult excel提取内容
	 * @return
	 */
	private boolean checkAllExcelBean(ExcelImportResult importResult) {

		// Becomes true on any bad row, and the caller saves only when it stays false; the loop
		// never stops early, so messages are gathered for every row.
		boolean errorFlag = false;
		// Counts rows by their position in the parsed list, starting at 1.
		int rowNum = 0;

		for (QuestionExcelBean excelBean : (List<QuestionExcelBean>) importResult.getResultList()) {
			rowNum++;

			// 检查题目类型
			if (!ExamConstants.TYPE_ONEOPTIONS.equals(excelBean.getQuestionType()) && !ExamConstants.TYPE_MOREOPTIONS.equals(excelBean.getQuestionType())
					&& !ExamConstants.TYPE_ALTERNATIVE.equals(excelBean.getQuestionType()) && !ExamConstants.TYPE_OPTIONS_FILL.equals(excelBean.getQuestionType())) {
				errorFlag = true;
				// 记录错误信息,提示用户excel的哪一行出错
				importResult.getErrorMessage().append("第" + rowNum + "行出错," + excelBean.getDescription() + "题型设置错误");
				// A separator is appended after each message so several errors stay apart in the
				// returned text.
				importResult.getErrorMessage().append(excelBean.errorMessageSplit());
			}

			// Fill-type rows skip answer checking; a row with an unknown type is still checked, so
			// it can collect two messages.
			if(ExamConstants.TYPE_OPTIONS_FILL.equals(excelBean.getQuestionType())){
				continue;
			}

			// 去掉,和 空格 并且转换为单个字符数组 循环存入正确答案数组
			excelBean.setAnswer(excelBean.getAnswer().replaceAll("\\,", ""));
			// With commas gone first, an answer like "c, a" becomes "ca" before the letter check.
			excelBean.setAnswer(excelBean.getAnswer().replaceAll(" ", ""));
			// 答案是否全是字母
			if (!VerifyUtils.verifyIsLetter(excelBean.getAnswer())) {
				errorFlag = true;
				// 记录错误信息,提示用户excel的哪一行出错
				importResult.getErrorMessage().append("第" + rowNum + "行出错," + excelBean.getDescription() + "答案设置错误，必须全为字母");
				importResult.getErrorMessage().append(excelBean.errorMessageSplit());
			} else {
				// 只有当输入答案全为字母的时候，才对答案数组排序
				// 将输入的正确答案按顺序排列
				char[] chars = SortUtils.sortLetter(excelBean.getAnswer().toUpperCase()).toCharArray();
				// Even a single-letter answer is stored sorted and upper-cased here.
				excelBean.setAnswer(new String(chars));
				// "cab" becomes "A,B,C". A single-letter answer skips this branch and stays
				// upper-cased.
				if(chars.length > 1){//在答案选项大于1的时候才以逗号分隔
					StringBuffer newAnswerSB = new StringBuffer();
					// Joins the sorted letters with a comma between each pair and none after the
					// last.
					for(int i = 0,j=chars.length;i<j;i++){
						if(i != j-1){
							newAnswerSB.append(chars[i]+",");
						}else{
							newAnswerSB.append(chars[i]);
						}
					}
					excelBean.setAnswer(newAnswerSB.toString());
				}
			}
		}
		return errorFlag;
	}

	@Override
	public List<Question> listQuestionByPage(QuestionQuery questionQuery) throws Exception {
		// The paging and filtering come from whatever questionQuery carries; nothing is added
		// here.
		return questionDao.listQuestionByPage(questionQuery);
	}

	@Override
	public List<Question> listQuestionByExamThemeId(QuestionQuery questionQuery) throws Exception {
		// Uses the DAO's non-paged listQuestion with the same query bean.
		return questionDao.listQuestion(questionQuery);
	}
	
	@Override
	public List<ExamPaperInfoConfig> groupQuestion(QuestionQuery questionQuery)
			throws Exception {
		// Returns the DAO's grouped result as paper config beans.
		return questionDao.groupQuestion(questionQuery);
	}
	
	@Override
	public Question findQuestionByQuestionId(String questionId) throws Exception {
		// Looks up one question by its ID.
		return questionDao.findQuestionByQuestionId(questionId);
		
	}
	
	@Override
	public int updateQuestion(Question question) throws QuestionException {
		// The modify time is always refreshed, even for fill-type questions whose answer is left
		// as given.
		question.setModifyTime(Calendar.getInstance().getTime());
		// Unlike the import check, only commas are removed here, not spaces, so "b, a" fails the
		// letter check while "b,a" becomes "A,B".
		if (!ExamConstants.TYPE_OPTIONS_FILL.equals(question.getQuestionType())) {
			question.setAnswer(question.getAnswer().replaceAll("\\,", ""));
			// 答案是否全是字母
			if (!VerifyUtils.verifyIsLetter(question.getAnswer())) {
				// Throwing here means the DAO update is never reached for a bad answer.
				throw new QuestionException("答案必须全为字母");
			}

			// 将输入的正确答案按顺序排列
			char[] chars = SortUtils.sortLetter(question.getAnswer().toUpperCase()).toCharArray();
			question.setAnswer(new String(chars));
			if(chars.length > 1){//在答案选项大于1的时候才以逗号分隔
				StringBuffer newAnswerSB = new StringBuffer();
				for(int i = 0,j=chars.length;i<j;i++){
					if(i != j-1){
						newAnswerSB.append(chars[i]+",");
					}else{
						newAnswerSB.append(chars[i]);
					}
				}
				question.setAnswer(newAnswerSB.toString());
			}
		}
		// Returns the DAO's count of updated rows.
		return questionDao.updateQuestion(question);
		
	}


	@Override
	public int deleteQuestionById(String questionId) {
		// Returns the DAO's count of deleted rows.
		return questionDao.deleteQuestionById(questionId);
	}

	@Override
	public List<String> findRepoQuestionIds(String examThemeId) {
		// Returns the bank question IDs already copied into the given theme.
		return questionDao.findRepoQuestionIds(examThemeId);
	}
}
