/*
 * Persistence contract for notify templates, with one method for each service operation. The
 * @Param names ids, id, query and state are the names the mapped statements see, so renaming one
 * breaks the binding for its statement.
 */
package org.solvera.components.message.notifytemplate.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.message.notifytemplate.extension.NotifyTemplateQuery;
import org.solvera.components.message.notifytemplate.extension.NotifyTemplateResult;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

@MybatisRepository("org.solvera.components.message.notifytemplate.dao.INotifyTemplateDao")
public interface INotifyTemplateDao
{
    /**
     * 保存NotifyTemplate
     *
     * @param notifyTemplate
     */
    public void addNotifyTemplate(NotifyTemplateResult notifyTemplate);
    /**
     * 更新NotifyTemplate
     *
     * @param notifyTemplate
     */
    public int updateNotifyTemplate(NotifyTemplateResult notifyTemplate);

    public int deleteNotifyTemplate(@Param("ids") String[] notifyTemplateIds);

    public NotifyTemplateResult findNotifyTemplateById(@Param("id")String notifyTemplateId);

    public List<NotifyTemplateResult> findNotifyTemplateListByPage(@Param("query") NotifyTemplateQuery queryEntity);

    /**
     * 修改通知模板激活状态
     *
     * @param ids
     * @param state
     * @return
     */
    public int updateActiveState(@Param("ids") String[] ids,@Param("state") String state);
}
