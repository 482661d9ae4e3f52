/*
 * MyBatis mapper contract for notify models; the mapping statements must use the @Param names ids,
 * id and query. The update and delete methods return int counts, and add returns nothing, so a
 * generated key reaches callers only if the mapping writes it onto the passed object.
 */
package org.solvera.components.message.notifymodel.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.message.notifymodel.extension.NotifyModelQuery;
import org.solvera.components.message.notifymodel.extension.NotifyModelResult;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

@MybatisRepository("org.solvera.components.message.notifymodel.dao.INotifyModelDao")
public interface INotifyModelDao {

	public void addNotifyModel(NotifyModelResult notifyModel);
	
	public int updateNotifyModel(NotifyModelResult notifyModel);
	
	public int deleteNotifyModel(@Param("ids")String[] notifyModelIds);
	
	public NotifyModelResult findNotifyModelById(@Param("id")String notifyModelId);
	
	public List<NotifyModelResult> findNotifyModelListByPage(@Param("query")NotifyModelQuery notifyModelQuery);
}
