package org.solvera.components.information.information.service;

import java.util.List;
import java.util.Map;

import org.solvera.components.information.information.bean.InformationBean;
import org.solvera.components.information.information.bean.InformationQuery;
import org.springframework.web.multipart.MultipartFile;

/**
 * Rich-text content is stored as an attachment, not in the information row. Add and update write
 * it there, and findInformationById reads it back. updatePublishState takes the state as a numeric
 * string, so a non-numeric value fails when it is parsed.
 */
public interface IInformationService {

	/**
	 * 增加information表实体
	 * 
	 * @param information
	 *            添加的information实体
	 * @return 返回具备id的实体
	 */
	public InformationBean addInformation(InformationBean information)
			throws Exception;

	/**
	 * 更新information表实体
	 * 
	 * @param information
	 *            更新的information实体
	 * @return 返回字段更新行数
	 */
	public int updateInformation(InformationBean information) throws Exception;

	/**
	 * 查询information表实体
	 * 
	 * @param informationId
	 *            information表主键id
	 * @return 返回information表实体
	 */
	public InformationBean findInformationById(String informationId);

	/**
	 * 查询information表实体page列表集合
	 * 
	 * @param query
	 *            information表查询条件类
	 * @return 返回information表实体集合
	 */
	public List<InformationBean> findInformationList(InformationQuery query);

	/**
	 * 查询information表实体page列表集合
	 * 
	 * @param query
	 *            information表查询条件类
	 * @return 返回information表实体集合
	 */
	public List<InformationBean> findInformationListPortal(InformationQuery query);

	/**
	 * 根据资讯的标签找到对应的资讯
	 * 
	 * @param information_label
	 *            标签
	 * @return 返回相同标签的资讯集合
	 */
	public List<InformationBean> findInforLabel(String information_label);

	/**
	 * 根据information中的标签，信息源，发布条件找出与前台显示相同的list
	 * 
	 * @param query
	 *            条件bean，需要使用标签，信息源，发布条件信息
	 * @return 返回包含有相同发布条件的信息list
	 */
	public List<InformationBean> findInforLabelByPage(InformationQuery query);

	/**
	 * 保存编辑器的视频到资源中心
	 * 
	 * @param videoGroupId
	 *            原视频groupID
	 * @param file
	 *            视频文件
	 */
	public void saveInformationVideo(String videoGroupId, MultipartFile file) throws Exception;

	/**
	 * (门户）为显示此文章的推荐文章,查找文章
	 */
	public List<InformationBean> findPortalInfoList(InformationQuery query);

	/**
	 * 查找出相同标题的文章
	 * 
	 * @param queryTitle
	 *            标题条件
	 */
	public List<InformationBean> findTheSameTitle(String queryTitle);

	/**
	 * 在门户中点击资讯，为资讯进行访问量增加
	 * 
	 */
	public void addInformationPv(Map<String, String> noticeMap);

	/**
	 * 更改文章的发布状态
	 */
	public int updatePublishState(String[] ids, String publishState) throws Exception;

    /**
     * 删除文章
     */
	public int deleteInformations(String[] ids);

	/**
	 * 批量设置顶置
	 */
	public int updateTopByBatch(String[] ids,Integer isTop);

}
