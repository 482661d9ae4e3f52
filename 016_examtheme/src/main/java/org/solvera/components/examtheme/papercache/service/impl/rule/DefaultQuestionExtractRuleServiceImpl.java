/*
 * Randomly draws questions of one type from a candidate list for a paper. Depending on an exam
 * rule, it then reorders them or shuffles their options, and it also picks one paper cache code at
 * random. Both extractQuestionList overloads go through getQuestion, which filters by type and
 * draws from a working copy without repeats. getQuestion throws ConfigQuestioinException unless
 * exactly extractNum questions were found. The rule-aware overload then uses up that result list
 * by removal, and when options are shuffled it rewrites itemContent on the same Question objects
 * the caller passed in.
 */
package org.solvera.components.examtheme.papercache.service.impl.rule;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.solvera.components.examtheme.ExamConstants;
import org.solvera.components.examtheme.exam.bean.ExamRuleBean;
import org.solvera.components.examtheme.exception.ConfigQuestioinException;
import org.solvera.components.examtheme.papercache.bean.PaperCache;
import org.solvera.components.examtheme.papercache.service.IQuestionExtractRuleService;
import org.solvera.components.examtheme.question.bean.Question;
import org.solvera.components.examtheme.question.bean.QuestionItem;
import org.solvera.components.utils.JSONUtils;
import org.solvera.components.utils.PropertyUtil;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.examtheme.papercache.service.impl.rule.DefaultQuestionExtractRuleServiceImpl")
public class DefaultQuestionExtractRuleServiceImpl implements IQuestionExtractRuleService {
	/**
	 * Only extractPaperCache writes to this logger, at debug level.
	 */
	Log log = LogFactory.getLog(this.getClass());


	@Override
	public List<Question> extractQuestionList(List<Question> extractRangeList,
											  int extractQuestionType, int extractNum) throws Exception{
		// Questions come back in draw order, with their options untouched.
		return getQuestion(extractRangeList, extractQuestionType, extractNum);
	}

	@Override
	public List<Question> extractQuestionList(List<Question> extractRangeList,
											  int extractQuestionType, int extractNum,ExamRuleBean examRule) throws Exception {
		//题目抽取规则
		List<Question> questionList = getQuestion(extractRangeList, extractQuestionType, extractNum);
		// The rule branches fill this list; in the fallback branches it is replaced by
		// questionList itself.
		List<Question> questionRandom = new ArrayList<Question>();
		Random ran = new Random();	//初始化随机数生成器
		// With an empty examRule, or a questionRandom other than 1, 2 or 3, the drawn questions are
		// returned without reordering.
		if(PropertyUtil.objectNotEmpty(examRule)){
			// getQuestion returns exactly extractNum questions, so this loop empties questionList
			// and gives a random permutation. For example, with [A,B,C], picks of 1, 0 and 0 give
			// B, A, C.
			if(ExamConstants.EXAM_RULE_QUESTIONRANDOM_DESC == examRule.getQuestionRandom()){//选题随机
				for( int i  = 0;i<extractNum;i++){
					// The bound shrinks by one each pass because the picked question is removed,
					// so every index stays in range.
					int randomIndex = ran.nextInt(questionList.size());
					questionRandom.add(questionList.get(randomIndex));
					questionList.remove(randomIndex);
				}
			}else if( ExamConstants.EXAM_RULE_QUESTIONRANDOM_ITEM == examRule.getQuestionRandom()){//选项随机
				for(Question question:questionList){
					List<QuestionItem> questionItemList  =  JSONUtils.strToObjList(question.getItemContent(), QuestionItem.class);
					List<QuestionItem> questionItem = new ArrayList<QuestionItem>();
					// The options are read from itemContent on every draw, so each copy shuffles all
					// of them. The shuffled order is written back to itemContent, as JSON.
					while(questionItemList.size()>0){
						int randomIndex = ran.nextInt(questionItemList.size());
						questionItem.add(questionItemList.get(randomIndex));
						questionItemList.remove(randomIndex);
					}
					question.setItemContent(JSONUtils.objToJson(questionItem));
					questionRandom.add(question);
				}
			}else if( ExamConstants.EXAM_RULE_QUESTIONRANDOM_DESC_ITEM == examRule.getQuestionRandom()){//选题和选项都随机
				// Gives the same permutation as the first branch, with each question's options
				// shuffled before it is added.
				for (int i =0;i<extractNum;i++){
					int randomIndex = ran.nextInt(questionList.size());
					Question question = questionList.get(randomIndex);
					List<QuestionItem> questionItemList  =  JSONUtils.strToObjList(question.getItemContent(), QuestionItem.class);
					List<QuestionItem> questionItem = new ArrayList<QuestionItem>();
					while(questionItemList.size()>0){
						int randomItemIndex = ran.nextInt(questionItemList.size());
						questionItem.add(questionItemList.get(randomItemIndex));
						questionItemList.remove(randomItemIndex);
					}
					question.setItemContent(JSONUtils.objToJson(questionItem));
					questionRandom.add(question);
					// Removal comes after get and the option rewrite, so randomIndex still points
					// at the chosen question.
					questionList.remove(randomIndex);
				}
			}else{
				questionRandom = questionList;
			}
		}else{
			questionRandom = questionList;
		}
		return  questionRandom;
	}
	//抽取
	private List<Question> getQuestion(List<Question> extractRangeList,int extractQuestionType,int extractNum) throws ConfigQuestioinException{
		// Draws are removed from this filtered copy, not from extractRangeList, so the caller's
		// list keeps its size and order.
		List<Question> extractQuestionList = new ArrayList<Question>();
		List<Question> resultList = new ArrayList<Question>();
		if (PropertyUtil.objectNotEmpty(extractRangeList)) {
			for(Question q:extractRangeList){
				// Questions with an empty type are skipped rather than compared.
				if(PropertyUtil.objectNotEmpty(q.getQuestionType())&&q.getQuestionType().intValue() == extractQuestionType){
					extractQuestionList.add(q);
				}
			}
			Random ran = new Random();	//初始化随机数生成器
			// The size check stops the loop once the pool runs out, which leaves resultList short
			// so the check below throws.
			for( int i  = 0;i<extractNum && extractQuestionList.size()>0;i++){
				int randomIndex = ran.nextInt(extractQuestionList.size());	//生成0（包括）-extractQuestionList.size()（不包括）之间的随机整数
				resultList.add(extractQuestionList.get(randomIndex));
				extractQuestionList.remove(randomIndex);
			}
		}
		//题目范围内该题型试题少于需要抽取的数量，需重新配置试卷
		if(resultList.size()<extractNum){
			throw new ConfigQuestioinException("config question num exception");
		}
		return resultList;
	}
	@Override
	public String extractPaperCache(List<PaperCache> paperCacheList) {
		// result keeps this initial value when paperCacheList is null or empty.
		String result = "";
		if(PropertyUtil.objectNotEmpty(paperCacheList)){
			Random ran = new Random();	//初始化随机数生成器
			// Each cache has the same chance, because the index is uniform over 0 to size minus
			// one.
			int randomIndex = ran.nextInt(paperCacheList.size());
			result = paperCacheList.get(randomIndex).getPaperCacheCode();
			log.debug("缓存总数："+paperCacheList.size()+"本次随机数："+randomIndex+"本次缓存编码:"+result);
		}
		return result;
	}
}
