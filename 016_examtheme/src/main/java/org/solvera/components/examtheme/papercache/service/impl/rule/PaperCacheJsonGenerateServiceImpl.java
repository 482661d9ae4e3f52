/*
 * Converts question lists and PaperInfo objects to and from JSON through JSONUtils. It also turns
 * a configured comma-separated list of question types into a map from each type to its position in
 * the paper.
 */
package org.solvera.components.examtheme.papercache.service.impl.rule;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.solvera.components.examtheme.papercache.bean.PaperInfo;
import org.solvera.components.examtheme.papercache.service.IPaperCacheGenerateService;
import org.solvera.components.examtheme.question.bean.Question;
import org.solvera.components.utils.JSONUtils;
import org.solvera.core.module.config.ConfigHolder;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.examtheme.papercache.service.impl.rule.PaperCacheJsonGenerateServiceImpl")
public class PaperCacheJsonGenerateServiceImpl implements IPaperCacheGenerateService {
	
	/**
	 * Used only to warn when the order rule cannot be parsed.
	 */
	Log logger = LogFactory.getLog(PaperCacheJsonGenerateServiceImpl.class);
	
	/**
	 * 将问题生成json串
	 */
	@Override
	public String generatePaperCache(List<Question> questionList) throws Exception {
		return JSONUtils.objToJson(questionList);
	}

	/**
	 * 将问题的JSON串转换成试卷问题信息
	 */
	@Override
	public List<Question> parsePaperCacheToQuestions(String paperInfo)
			throws Exception {
		return  JSONUtils.strToObjList(paperInfo, Question.class);
	}

	/**
	 * 将试卷信息生成json串
	 */
	@Override
	public String generatePaperCache(PaperInfo paperInfo) throws Exception {
		return JSONUtils.objToJson(paperInfo);
	}

	/**
	 * 将json串转换为PaperInfo
	 */
	@Override
	public PaperInfo parsePaperCache(String paperInfo) throws Exception {
		return JSONUtils.jsonToObj(paperInfo, PaperInfo.class);
	}

	/**
	 * Positions start at 1 in listed order, so "3,1,2" gives {3=1, 1=2, 2=3}. A missing or empty
	 * value gives an empty map. Any entry that Integer.parseInt rejects, such as " 2" with a
	 * space, makes the whole call return null. A repeated type keeps its later position while the
	 * counter still advances, so "1,1,2" gives {1=2, 2=3}.
	 */
	@Override
	public Map<Integer, Integer> getPaperCacheQuestionTypeOrderRule(){
		try{
			//试卷中问题的排序按题型进行，题型顺序定义在配置文件中
			String orderRule = ConfigHolder.getConfigValue("org.solvera.components.examtheme.papercache.service.impl","papercache_questionType_orderRule");
			Map<Integer, Integer> ruleMap = new HashMap<Integer,Integer>();
			if(orderRule!=null && !"".equals(orderRule)){
				String[] types = orderRule.split(",");
				int i=1;
				for(String type: types){
					ruleMap.put(Integer.parseInt(type), i++);
				}
			}
			return ruleMap;
		}catch(Exception e){//配置文件的值错误，返回null
			logger.warn("试卷题型排序规则错误", e);
			return null;
		}
	}
}
