package org.solvera.components.examtheme.papercache.service;

import java.util.List;

import org.solvera.components.examtheme.exam.bean.ExamRuleBean;
import org.solvera.components.examtheme.papercache.bean.PaperCache;
import org.solvera.components.examtheme.papercache.bean.PaperInfo;

/**
 * 试卷缓存Service接口
 */
public interface IPaperCacheService
{

	/**
	 * 生成缓存试题
	 * @param paperId
	 * @param paperCacheNum 缓存试卷的数量
	 * @return
	 * @throws Exception
	 */
	public List<String> generatePaperCache(String paperId, int paperCacheNum) throws Exception;

	/**
	 * 按考试规则重新生成试卷缓存
	 * 
	 * @param paperId
	 * @param examRule
	 * @throws Exception
	 */
	public void savePaperCache(String paperId, ExamRuleBean examRule) throws Exception;

	/**
	 * 保存试卷缓存
	 * 
	 * @param paperCache
	 */
	public void savePaperCache(PaperCache paperCache);

	/**
	 * 保存试卷缓存
	 * 
	 * @param paperId
	 *            试卷Id
	 * @param paperCacheCode
	 *            试卷缓存代码
	 */
	public void savePaperCache(String paperId, String paperCacheCode);

	/**
	 * 保存试卷缓存
	 * 
	 * @param paperId
	 * @param paperCacheNum
	 * @throws Exception
	 */
	public void savePaperCache(String paperId, int paperCacheNum) throws Exception;

	/**
	 * 删除试卷缓存
	 * 
	 * @param paperId
	 */
	public void deletePaperCache(String paperId);

	/**
	 * 查询试卷信息
	 * 
	 * @param paperCacheCode
	 */
	public PaperInfo queryPaperInfo(String paperCacheCode) throws Exception;

	/**
	 * 查询试卷Json信息
	 * 
	 * @param paperCacheCode
	 * @return
	 * @throws Exception
	 */
	public String queryPaperJsonInfo(String paperCacheCode) throws Exception;

	/**
	 * 查询试卷实体列表
	 * 
	 * @param paperId
	 * @return
	 */
	public List<PaperCache> queryPaperCacheList(String paperId);

	/**
	 * 根据试卷Id查询试卷JSON数据
	 * 
	 * @param paperId
	 *            试卷Id
	 * @return 试卷的json数据
	 * @throws Exception
	 */
	public String queryPaperJsonInfoByPaperId(String paperId) throws Exception;

	/**
	 * 根据试卷Id查询试卷的信息
	 * 
	 * @param paperId
	 *            试卷Id
	 * @return 试卷实体
	 * @throws Exception
	 */
	public PaperInfo queryPaperInfoByPaperId(String paperId) throws Exception;
}
