/*
 * Declares the MyBatis mapper for media service configurations: paged listing, insert, update,
 * batch delete, lookup by id, and listing by media type. MediaConfigService reaches it by the
 * registered name below. The paged queries take a MediaConfigQuery and return rows as
 * MultMediaConfigBean.
 */
package org.solvera.components.gtresource.mediaservice.dao;

import java.util.List;

import org.solvera.components.gtresource.mediaservice.bean.MediaConfigQuery;
import org.solvera.components.gtresource.mediaservice.entity.MultMediaConfigBean;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;
import org.springframework.web.bind.annotation.RequestParam;

@MybatisRepository("org.solvera.components.gtresource.mediaservice.dao.IMediaConfigDao")
public interface IMediaConfigDao
{
	/**
	 * 多媒体配置分页查询
	 * @param mediaConfigQuery
	 * @return
	 */
	public List<MultMediaConfigBean> findMediaConfigListByPage(MediaConfigQuery mediaConfigQuery);
	
	/**
	 * 插入多媒部配置信息
	 */
	public void addMultMediaConfigInfo(MultMediaConfigBean multMediaConfigBean);
	
	/**
	 * 修改多媒体配置信息
	 * @param multMediaConfigBean
	 * @return
	 */
	public int modifyMultMediaConfigInfo(MultMediaConfigBean multMediaConfigBean);
	
	/**
	 * 删除多媒体相关信息
	 * @param deleteIds
	 * @return
	 */
	public int deleteMediaInfos(String[] deleteIds);
	
	
	/**
	 * 根据ID查询多媒体配置信息
	 * @param mediaServiceConfigId
	 * @return
	 */
	public MultMediaConfigBean findMediaConfigById(String mediaServiceConfigId);
	
	/**
	 * 获取多媒体配置未使用的列表
	 * @param mediaConfigQuery
	 * @return
	 */
	public List<MultMediaConfigBean> findResourceMediaCountListByPage(MediaConfigQuery mediaConfigQuery);
	
	/**
	 * 通过媒体类型查找多媒体配置
	 * @param mediaType
	 * @return
	 */
	public List<MultMediaConfigBean> findMediaListByMediaType(@RequestParam String mediaType);
}
