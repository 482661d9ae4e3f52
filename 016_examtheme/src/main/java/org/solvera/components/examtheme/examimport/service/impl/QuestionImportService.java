/*
 * Imports exam questions from spreadsheet rows read as QuestionExcelBean. checkData walks every
 * parsed row, rejects unknown question types and non-letter answers for choice types, and rewrites
 * each choice answer as sorted, upper-case letters joined by commas. modifySingleExcel then builds
 * a Question for one row, with a JSON array of options A to G, and saves it. Failures are recorded
 * on the row and on the FileImportDataBean's flag and message buffer, and exam_title and
 * exam_theme_id come from its other-parameter map.
 */
package org.solvera.components.examtheme.examimport.service.impl;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.solvera.components.examtheme.ExamConstants;
import org.solvera.components.examtheme.question.bean.QuestionExcelBean;
import org.solvera.components.examtheme.question.bean.Question;
import org.solvera.components.examtheme.question.service.IQuestionService;
import org.solvera.components.securityworkbench.fileimport.bean.FileImportDataBean;
import org.solvera.components.securityworkbench.fileimport.service.DealDataAbstract;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.components.utils.excel.ExcelBean;
import org.solvera.components.utils.sort.SortUtils;
import org.solvera.components.utils.verify.VerifyUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("questionImport")
public class QuestionImportService extends DealDataAbstract {
	
	@Autowired
	@Qualifier("org.solvera.components.examtheme.question.service.impl.QuestionServiceImpl")
	private IQuestionService questionService;
	
	

	/**
	 * 方法说明： 进行题目数据的判定，对该Excel中每一行是否合法进行判定，如：题目类型、答案格式是否合法
	 */
	@Override
	public boolean checkData(FileImportDataBean fileImportDataBean) {
		int successCount = 0,failCount = 0;
		String examTitle = fileImportDataBean.getOtherParMap().get("exam_title");
		// The result list is cast unchecked; any element that is not a QuestionExcelBean throws
		// ClassCastException at this loop.
		for (QuestionExcelBean excelBean : (java.util.List<QuestionExcelBean>) fileImportDataBean.getExcelImportResult().getResultList()) {
			//判断题型是否存在
			if(ExamConstants.TYPE_ONEOPTIONS.equals(excelBean.getQuestionType()) ||
					ExamConstants.TYPE_MOREOPTIONS.equals(excelBean.getQuestionType()) ||
					ExamConstants.TYPE_ALTERNATIVE.equals(excelBean.getQuestionType()) ||
					ExamConstants.TYPE_OPTIONS_FILL.equals(excelBean.getQuestionType())){
				// Fill-type answers are counted as successes and left untouched. Letter validation
				// and sorting apply only to the other three types.
				if(ExamConstants.TYPE_OPTIONS_FILL.equals(excelBean.getQuestionType())){
					successCount ++;
					continue;
				}
				else{
					//去除答案中的逗号和空格
					excelBean.setAnswer(excelBean.getAnswer().replaceAll("\\,", ""));
					// After both removals an answer like "b, a" becomes "ba".
					excelBean.setAnswer(excelBean.getAnswer().replaceAll(" ", ""));
					// The first row with a non-letter answer ends the whole check. Success and
					// fail counts are then never stored, because the method returns before the
					// count setters at the end.
					if(!VerifyUtils.verifyIsLetter(excelBean.getAnswer())){
						excelBean.setExcuteFlag(false);
						fileImportDataBean.setExcuteFlag(false);
						fileImportDataBean.setExcuteMsg(fileImportDataBean.getExcuteMsg().append("考试主题为["+ examTitle +"],试题为["+ excelBean.getDescription()+"]答案设置错误，必须全为字母。"));
						return false;
					}else{
						//将答案从小至大排序替换
						char[] chars = SortUtils.sortLetter(excelBean.getAnswer().toUpperCase()).toCharArray();
						// For multi-letter answers the letters are joined with commas. If
						// sortLetter yields "ABD", the result is "A,B,D", while a single letter
						// such as "C" stays "C".
						if(chars.length > 1){
							StringBuffer newAnswerSB = new StringBuffer();
							int j = chars.length;
							for(int i = 0; i < j; i ++){
								if(i != j-1){
									newAnswerSB.append(chars[i] + ",");
								}else{
									newAnswerSB.append(chars[i]);
								}
							}
							excelBean.setAnswer(newAnswerSB.toString());
						}else{
							// This also covers an empty answer, which gives an empty string.
							excelBean.setAnswer(String.valueOf(chars));
						}
						
						// A row already flagged as failed still gets its answer normalised, but it
						// is counted in failCount and the loop continues.
						if(excelBean.isExcuteFlag()){
							successCount ++;
						}else{
							failCount ++;
						}
					}
				}
			}else{
				// An unknown type fails the row and the import and stops checking at once, just as
				// a bad answer does.
				excelBean.setExcuteFlag(false);
				fileImportDataBean.setExcuteFlag(false);
				fileImportDataBean.setExcuteMsg(fileImportDataBean.getExcuteMsg().append("考试主题为["+ examTitle +"],试题为["+ excelBean.getDescription()+"]对应的"+ excelBean.getQuestionType() +"题型不存在。"));
				return false;
			}
		}
		// Counts are written only when every row passed the type and answer checks.
		fileImportDataBean.setSuccessCount(successCount);
		fileImportDataBean.setFailCount(failCount);
		return true;
	}

	/**
	 * 方法说明：	指定题目的Excel类型
	 */
	@Override
	public ExcelBean<?> findRealExcelBean() {
		return new QuestionExcelBean();
	}

	/**
	 * 方法说明：	保存Question对象
	 */
	@Override
	public void modifySingleExcel(FileImportDataBean fileImportDataBean, ExcelBean<?> singleExcelBean) throws Exception{
		// The title is read outside the try block so the catch block can use it in its message.
		String examTitle = fileImportDataBean.getOtherParMap().get("exam_title");
		QuestionExcelBean excelBean = (QuestionExcelBean)singleExcelBean;
		try {
			String examThemeId = fileImportDataBean.getOtherParMap().get("exam_theme_id");
			Question question = new Question();
			question.setQuestionType(excelBean.getQuestionType());
			question.setDescription(excelBean.getDescription());
			question.setAnswer(excelBean.getAnswer());
			question.setAnswerParse(excelBean.getAnswerParse());
			
			Map<String,String> itemMap = new HashMap<String,String>();
			// The option array is built by hand. Each non-empty option becomes a
			// Jackson-serialised object holding optionNum and the trimmed option text, and the map
			// is cleared so it can be reused. Empty options are skipped without renumbering, so
			// options A and C alone give a two-element array labelled A and C.
			StringBuffer itemContent = new StringBuffer("[");
			ObjectMapper mapper = new ObjectMapper();
			Date date = new Date();
			if(PropertyUtil.objectNotEmpty(excelBean.getItemA())){
				itemMap.put("optionNum", "A");
				itemMap.put("option", excelBean.getItemA().trim());
				itemContent.append(mapper.writeValueAsString(itemMap) + ",");
				itemMap.clear();
			}
			if(PropertyUtil.objectNotEmpty(excelBean.getItemB())){
				itemMap.put("optionNum", "B");
				itemMap.put("option", excelBean.getItemB().trim());
				itemContent.append(mapper.writeValueAsString(itemMap) + ",");
				itemMap.clear();
			}
			if(PropertyUtil.objectNotEmpty(excelBean.getItemC())){
				itemMap.put("optionNum", "C");
				itemMap.put("option", excelBean.getItemC().trim());
				itemContent.append(mapper.writeValueAsString(itemMap) + ",");
				itemMap.clear();
			}
			if(PropertyUtil.objectNotEmpty(excelBean.getItemD())){
				itemMap.put("optionNum", "D");
				itemMap.put("option", excelBean.getItemD().trim());
				itemContent.append(mapper.writeValueAsString(itemMap) + ",");
				itemMap.clear();
			}
			if(PropertyUtil.objectNotEmpty(excelBean.getItemE())){
				itemMap.put("optionNum", "E");
				itemMap.put("option", excelBean.getItemE().trim());
				itemContent.append(mapper.writeValueAsString(itemMap) + ",");
				itemMap.clear();
			}
			if(PropertyUtil.objectNotEmpty(excelBean.getItemF())){
				itemMap.put("optionNum", "F");
				itemMap.put("option", excelBean.getItemF().trim());
				itemContent.append(mapper.writeValueAsString(itemMap) + ",");
				itemMap.clear();
			}
			if(PropertyUtil.objectNotEmpty(excelBean.getItemG())){
				itemMap.put("optionNum", "G");
				itemMap.put("option", excelBean.getItemG().trim());
				itemContent.append(mapper.writeValueAsString(itemMap) + ",");
				itemMap.clear();
			}
			//去掉末尾多余的逗号，无选项时保留开头的“[”
			if(itemContent.length() > 1){
				itemContent.deleteCharAt(itemContent.length() - 1);
			}
			itemContent.append("]");
			question.setExamThemeId(examThemeId);
			question.setItemContent(itemContent.toString());
			// getSwbUser must return a user here. If it is null, the resulting exception is caught
			// below and the row is reported as failed.
			question.setModifyUserId(fileImportDataBean.getSwbUser().getEntityID());
			question.setModifyUserName(fileImportDataBean.getSwbUser().getName());
			question.setModifyTime(date);
			questionService.addQuestion(question);
		} catch (Exception e) {
			e.printStackTrace();
			// The row and the whole import are marked failed and the message is appended. The
			// exception is then rethrown so the caller still sees it.
			singleExcelBean.setExcuteFlag(false);
			fileImportDataBean.setExcuteFlag(false);
			fileImportDataBean.setExcuteMsg(fileImportDataBean.getExcuteMsg().append("考试主题为["+ examTitle +"],试题为["+ excelBean.getDescription() +"]导入失败，请尽量删除试卷Excel对应的无用行。若处理之后仍无法导入，请联系管理员。"));
			throw e;
		}
	}

}
