/*
 * Service contract the controller calls for notify templates. Each method takes the same arguments
 * as its DAO counterpart, and the controller places the counts from delete and state change on the
 * page model.
 */
package org.solvera.components.message.notifytemplate.service;

import java.util.List;

import org.solvera.components.message.notifytemplate.extension.NotifyTemplateQuery;
import org.solvera.components.message.notifytemplate.extension.NotifyTemplateResult;

public interface INotifyTemplateService
{
    /**
     * 保存NotifyTemplate
     *
     * @param notifyTemplate
     */
    public NotifyTemplateResult addNotifyTemplate(NotifyTemplateResult notifyTemplate);
    /**
     * 更新NotifyTemplate
     *
     * @param notifyTemplate
     */
    public int updateNotifyTemplate(NotifyTemplateResult notifyTemplate);

    /**
     * Takes an array so several templates are removed in one call; the controller calls it only
     * when at least one id was sent.
     */
    public int deleteNotifyTemplate(String[] notifyTemplateIds);

    public List<NotifyTemplateResult> findNotifyTemplateList(NotifyTemplateQuery notifyTemplateQuery);

    public NotifyTemplateResult findNotifyTemplateById(String notifyTemplateId);

    /**
     * 修改通知模板激活状态
     *
     * @param templateIds
     * @param state
     * @return
     */
    public int updateActiveState(String[] templateIds,String state);
}
