/*
 * Builds and serves cached exam papers. For a paper it reads the question type configs and the
 * question pool of the paper's theme, then builds the requested number of papers by extracting
 * questions per type. Each paper is serialized by a generator bean and stored as a JSON attachment
 * whose id becomes the cache code, and PaperCache rows link the paper id to those codes. Reading
 * goes the other way: an extractor bean picks one code and its attachment is read and parsed. Both
 * bean names come from config items that initConfig registers.
 */
package org.solvera.components.examtheme.papercache.service.impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.solvera.components.examtheme.exam.bean.ExamRuleBean;
import org.solvera.components.examtheme.exam.service.IRecordProtalService;
import org.solvera.components.examtheme.exampaper.bean.ExamPaperInfo;
import org.solvera.components.examtheme.exampaper.service.IExamPaperService;
import org.solvera.components.examtheme.exampaperconfig.bean.ExamPaperInfoConfig;
import org.solvera.components.examtheme.exampaperconfig.service.IExamPaperConfigService;
import org.solvera.components.examtheme.exception.ConfigQuestioinException;
import org.solvera.components.examtheme.papercache.bean.PaperCache;
import org.solvera.components.examtheme.papercache.bean.PaperInfo;
import org.solvera.components.examtheme.papercache.dao.IPaperCacheDao;
import org.solvera.components.examtheme.papercache.service.IPaperCacheGenerateService;
import org.solvera.components.examtheme.papercache.service.IPaperCacheService;
import org.solvera.components.examtheme.papercache.service.IQuestionExtractRuleService;
import org.solvera.components.examtheme.question.bean.Question;
import org.solvera.components.examtheme.question.bean.QuestionQuery;
import org.solvera.components.examtheme.question.service.IQuestionService;
import org.solvera.components.gtattachment.bean.AttachmentBean;
import org.solvera.components.gtattachment.config.AttachmentBucketStorageConfig;
import org.solvera.components.gtattachment.service.IAttachmentService;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.core.module.config.ConfigHolder;
import org.solvera.core.module.config.ConfigItem;
import org.solvera.core.module.config.Configurable;
import org.solvera.utils.SpringBeanUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * 试卷缓存Service接口实现类
 */
 @Service(value="org.solvera.components.examtheme.papercache.service.impl.PaperCacheServiceImpl")
public class PaperCacheServiceImpl implements IPaperCacheService,Configurable
{
	Log logger = LogFactory.getLog(this.getClass());

	@Autowired
	@Qualifier(value="org.solvera.components.examtheme.papercache.dao.IPaperCacheDao")
	private IPaperCacheDao paperCacheDao;

	@Autowired
	@Qualifier(value="org.solvera.components.gtattachment.service.impl.DefaultAttachmentServiceImpl")
	private IAttachmentService attachmentService;

	@Autowired
	@Qualifier(value="org.solvera.components.examtheme.exampaperconfig.service.imp.ExamPaperConfigService")
	private IExamPaperConfigService examPaperConfigService;
	
	@Autowired
	@Qualifier(value="org.solvera.components.examtheme.exampaper.service.imp.ExamPaperService")
	private IExamPaperService examPaperService;
	
	@Autowired
	@Qualifier(value="org.solvera.components.examtheme.question.service.impl.QuestionServiceImpl")
	private IQuestionService questionService;
	
	@Lazy(value = true)
	@Autowired
	@Qualifier(value="org.solvera.components.examtheme.exam.service.impl.RecordProtalServiceImpl")
	private IRecordProtalService recordService;

	/**
	 * New attachments are built before deletePaperCache runs, and their codes are not yet stored
	 * as rows, so the delete only touches the old set; callers must save the returned codes as
	 * rows afterwards.
	 */
	@Override
	public List<String> generatePaperCache(String paperId, int paperCacheNum) throws Exception
	{
		//开始生成
		List<String> resultList = createCachePaer(paperId, paperCacheNum, null);
		//试卷初始化,将该试卷的缓存清空
		deletePaperCache(paperId);
		return resultList;
	}

	/**
	 * 试卷生成时将问题按缓存排序规则进行排序
	 * 
	 * @param configList
	 * @param orderRuleMap
	 *            排序规则
	 */
	private void setPaperCacheQuestionTypeOrder(List<ExamPaperInfoConfig> configList, Map<Integer, Integer> orderRuleMap)
	{
		// With no rule map the configs stay in the order the config service returned them.
		if (orderRuleMap == null)
		{
			return;
		}
		Collections.sort(configList, new Comparator<ExamPaperInfoConfig>()
		{

			@Override
			public int compare(ExamPaperInfoConfig o1, ExamPaperInfoConfig o2)
			{
				// Sorts ascending by the rule value of each type: if the map gives type 3 the
				// value 1 and type 1 the value 2, type 3 comes first. Every type in the list needs
				// an entry, as unboxing a missing value throws NullPointerException.
				return orderRuleMap.get(o1.getQuestionType()) - orderRuleMap.get(o2.getQuestionType());
			}
		});
	}

	/**
	 * Validates the configs, then generates paperCacheNum papers and returns their attachment ids
	 * in paper order; a null or empty examRule means plain extraction. A count of zero still runs
	 * the validation but returns an empty list.
	 */
	private List<String> createCachePaer(String paperId, int paperCacheNum, ExamRuleBean examRule) throws Exception,
			ConfigQuestioinException
	{
		List<String> resultList = new ArrayList<>();
		// 获得试卷生成器
		IPaperCacheGenerateService generateService = getGenerateService();

		// 试卷配置列表
		List<ExamPaperInfoConfig> configList = examPaperConfigService.queryExamPaperConfig(paperId);
		
		//按规则排序问题
		setPaperCacheQuestionTypeOrder(configList, generateService.getPaperCacheQuestionTypeOrderRule());
		
		//将排序后的题型数量数量大于0的赋值给生成试卷请求的数据
		List<ExamPaperInfoConfig> paperConfigList = new ArrayList<>();
		
		ExamPaperInfo examPaperInfo = examPaperService.queryExamPaperInfo(paperId);
		
		QuestionQuery questionQuery = new QuestionQuery();
		// The per-type totals and the extraction pool are both scoped to the paper's exam theme,
		// so the paper must have a theme.
		questionQuery.setQueryExamThemeId(examPaperInfo.getExamTheme().getExamThemeId());
		
		//按题型分组查询题集下各题型的试题数量
		List<ExamPaperInfoConfig> groupQuestionList = questionService.groupQuestion(questionQuery);

		for (ExamPaperInfoConfig config : configList)
		{
			//题目范围内某题型问题数量小于配置数量则抛出异常
			for(ExamPaperInfoConfig qConfig : groupQuestionList)
			{
				// Example: if a config asks for 5 questions of type 2 and the theme holds 3, this
				// throws before any attachment is written; types missing from groupQuestionList
				// are not checked.
				if(config.getQuestionType() == qConfig.getQuestionType() && config.getTypeQuestionNum() > qConfig.getTypeQuestionTotalNum()){
					throw new ConfigQuestioinException("config question num exception");
				}
			}
			//只保留需要抽取试题的题型
			if (config.getTypeQuestionNum() > 0)
			{
				// Types with a count of zero or less are dropped, so they are never extracted and
				// never appear in the question map.
				paperConfigList.add(config);
			}
		}
		
		// Loaded once; every paper in the loop extracts from this same pool.
		List<Question> extractRangeList = questionService.listQuestionByExamThemeId(questionQuery);
		
		for (int i = 0; i < paperCacheNum; i++)
		{
			PaperInfo paperInfo = new PaperInfo();
			// Copies the paper-level properties by name into PaperInfo's delegating setters, so
			// they land in the new PaperInfo's own inner paper.
			BeanUtils.copyProperties(examPaperInfo, paperInfo);
			
			// 非混排
			paperInfo.setPaperConfigList(paperConfigList);

			// Insertion order follows the sorted configs, and the generator sees the types in that
			// order.
			Map<Integer, List<Question>> questionTypeList = new LinkedHashMap<>();

			for (ExamPaperInfoConfig config : paperConfigList)
			{
				List<Question> extractQuestionList = new ArrayList<>();
				
				// A rule that is present switches to the rule-aware extraction; otherwise the
				// extractor picks from the pool by type and count alone.
				if (PropertyUtil.objectNotEmpty(examRule))
				{
					extractQuestionList = getQuestionExtractService().extractQuestionList(extractRangeList, config.getQuestionType(), config.getTypeQuestionNum(), examRule);
				}
				else
				{
					extractQuestionList = getQuestionExtractService().extractQuestionList(extractRangeList, config.getQuestionType(), config.getTypeQuestionNum());
				}
				
				questionTypeList.put(config.getQuestionType(), extractQuestionList);
			}
			// 记录试卷生成情况
			logger.debug("第" + (i + 1) + "套题，试卷生成情况如下...................");
			// Debug trace only, listing each question's description per type with 1-based
			// numbering.
			for (Integer j : questionTypeList.keySet())
			{
				List<Question> list = questionTypeList.get(j);
				for (int k = 0; k < list.size(); k++)
				{
					logger.debug("题型" + j + "的第" + (k + 1) + "题：" + list.get(k).getDescription());
				}
			}
			logger.debug("第" + (i + 1) + "套题，试卷生成结束...................");

			paperInfo.setQuestionTypeList(questionTypeList);
			// 将对象转换成试卷缓存数据，并保存为附件
			String result = generateService.generatePaperCache(paperInfo);
			AttachmentBean ab = new AttachmentBean();
			ab.setAttach_group_id(paperId);
			ab.setAttachtype("json");
			// Named by title plus the 1-based paper index, e.g. "Algebra_2" for the second paper;
			// every attachment is grouped under the paper id.
			ab.setAttachname(examPaperInfo.getTitle() + "_" + (i + 1));
			ab.setUpload_time(System.currentTimeMillis());
			attachmentService.saveAttachmentJson(ab, result, AttachmentBucketStorageConfig.getDefaultBucket());
			
			// This attachment id is the cache code that gets returned and later stored in
			// PaperCache rows.
			resultList.add(ab.getAttachid());
			logger.debug("第" + (i + 1) + "套题，缓存编码为:" + ab.getAttachid());
		}
		return resultList;
	}

	@Override
	public void savePaperCache(String paperId, ExamRuleBean examRule) throws Exception
	{
		// Regenerates one paper per existing row and rewrites the code of row i with the i-th new
		// code, keeping the row ids; with no rows nothing is updated.
		List<PaperCache> cacheList = paperCacheDao.findList(paperId);
		List<String> cacheCodeList = createCachePaer(paperId, cacheList.size(), examRule);
		for (int i = 0; i < cacheList.size(); i++)
		{
			PaperCache paperCache = cacheList.get(i);
			paperCache.setPaperCacheCode(cacheCodeList.get(i));
			paperCacheDao.updatePaperCache(paperCache);
		}
	}

	@Override
	public void savePaperCache(PaperCache paperCache)
	{
		paperCacheDao.savePaperCache(paperCache);
	}

	@Override
	public void savePaperCache(String paperId, String paperCacheCode)
	{
		// Only the paper id and code are set; paperCacheId is left unset here.
		PaperCache paperCache = new PaperCache();
		paperCache.setPaperId(paperId);
		paperCache.setPaperCacheCode(paperCacheCode);
		paperCacheDao.savePaperCache(paperCache);
	}

	@Override
	public void savePaperCache(String paperId, int paperCacheNum) throws Exception
	{
		// generatePaperCache removes all rows of the paper before returning, so these rows replace
		// the old set.
		List<String> cacheCodeList = generatePaperCache(paperId, paperCacheNum);
		for (String cacheCode : cacheCodeList)
		{
			PaperCache paperCache = new PaperCache();
			paperCache.setPaperId(paperId);
			paperCache.setPaperCacheCode(cacheCode);
			paperCacheDao.savePaperCache(paperCache);
		}
	}

	@Override
	public void deletePaperCache(String paperId)
	{
		// With no rows for the paper, nothing is deleted, attachments included.
		List<PaperCache> cacheList = paperCacheDao.findList(paperId);
		if (PropertyUtil.objectNotEmpty(cacheList))
		{
			List<String> cacheCodes = new ArrayList<>();
			//先找出已经参与过考试的试卷缓存
			List<String> paperCacheList = recordService.findPaperCacheInExam(paperId);
			for (PaperCache cache : cacheList)
			{
				cacheCodes.add(cache.getPaperCacheCode());
			}
			//将已经参与过考试的试卷缓存排除
			cacheCodes.removeAll(paperCacheList);
			attachmentService.deleteAttachment(cacheCodes.toArray(new String[0]));
			paperCacheDao.deleteByPaperId(paperId);
		}

	}

	@Override
	public PaperInfo queryPaperInfo(String paperCacheCode) throws Exception
	{
		// Reads the stored JSON by cache code, parses it with the configured generator and stamps
		// the code on the result.
		String paperResult = queryPaperJsonInfo(paperCacheCode);
		PaperInfo paperInfo = getGenerateService().parsePaperCache(paperResult);
		paperInfo.setPaperCacheCode(paperCacheCode);
		return paperInfo;
	}

	@Override
	public String queryPaperJsonInfo(String paperCacheCode) throws Exception
	{
		return attachmentService.readAttachmentToString(paperCacheCode);
	}

	@Override
	public String queryPaperJsonInfoByPaperId(String paperId) throws Exception
	{
		// 找出所有缓存
		List<PaperCache> paperCacheList = queryPaperCacheList(paperId);
		// 使用抽取规则从多个缓存试卷获取一个缓存试卷
		String cacheCode = getQuestionExtractService().extractPaperCache(paperCacheList);
		// 获取该试卷的json数据
		return queryPaperJsonInfo(cacheCode);
	}

	@Override
	public PaperInfo queryPaperInfoByPaperId(String paperId) throws Exception
	{
		// 找出所有缓存
				List<PaperCache> paperCacheList = queryPaperCacheList(paperId);
				// 使用抽取规则从多个缓存试卷获取一个缓存试卷
				String cacheCode = getQuestionExtractService().extractPaperCache(paperCacheList);
				
				PaperInfo paperInfo = queryPaperInfo(cacheCode);
				paperInfo.setPaperCacheCode(cacheCode);
				
				return paperInfo;
	}

	@Override
	public List<PaperCache> queryPaperCacheList(String paperId)
	{
		return paperCacheDao.findList(paperId);
	}

	/**
	 * 获得生成器
	 * 
	 * @return
	 */
	private IPaperCacheGenerateService getGenerateService()
	{
		// The bean name is read from config on every call; the default is registered in
		// initConfig, and the bean must implement IPaperCacheGenerateService or the cast fails.
		ConfigItem config = ConfigHolder.getConfig(this.getClass().getPackage().getName(), "plugins_examtheme_papercache_generate_service");
		String value = config.getValue();
		return (IPaperCacheGenerateService) SpringBeanUtils.getBean(value);
	}

	/**
	 * 获得缓存抽取规则服务类
	 * 
	 * @return
	 */
	private IQuestionExtractRuleService getQuestionExtractService()
	{
		// Resolved the same way as the generator, under its own config key, and cast to
		// IQuestionExtractRuleService.
		ConfigItem config = ConfigHolder.getConfig(this.getClass().getPackage().getName(), "plugins_examtheme_papercache_extractrule_service");
		String value = config.getValue();
		return (IQuestionExtractRuleService) SpringBeanUtils.getBean(value);
	}

	@Override
	public List<ConfigItem> initConfig()
	{
		// Registers the config keys with their defaults; the first two name the beans that
		// getGenerateService and getQuestionExtractService load.
		List<ConfigItem> configList = new ArrayList<>();
		configList.add(new ConfigItem("试卷缓存生成器", "plugins_examtheme_papercache_generate_service",
				"org.solvera.components.examtheme.papercache.service.impl.rule.PaperCacheJsonGenerateServiceImpl"));
		configList.add(new ConfigItem("试题抽取器", "plugins_examtheme_papercache_extractrule_service",
				"org.solvera.components.examtheme.papercache.service.impl.rule.DefaultQuestionExtractRuleServiceImpl"));
		configList.add(new ConfigItem("试卷题型排序规则", "papercache_questionType_orderRule", "1,2,3,4"));
		return configList;
	}

}
