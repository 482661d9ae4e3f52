package org.solvera.components.gtchecks.checkusergroup.service;

import java.util.List;

import org.solvera.components.gtchecks.checkusergroup.bean.CheckUserGroupBean;
import org.solvera.components.gtchecks.checkusergroup.bean.CheckUserGroupQuery;

/**
 * 考核学员分组管理逻辑层
 */
public interface ICheckUserGroupService {
    /**
     * 新增考核学员分组
     * @param checkUserGroup
     * @return
     */
    public CheckUserGroupBean addCheckUserGroup(CheckUserGroupBean checkUserGroup);

    /**
     * 更新新考核学员分组
     * @param checkUserGroup
     * @return 
     */
    public int updateCheckUserGroup(CheckUserGroupBean checkUserGroup);

    /**
     * 删除考核学员分组
     * @param checkUserGroupIds
     */
    public int deleteCheckUserGroup(String[] checkUserGroupIds);

    /**
     * 根据主键查询考核学员分组
     * @param checkUserGroupId
     * @return
     */
    public CheckUserGroupBean findCheckUserGroupById(String  checkUserGroupId);

    /**
     * 根据查询条件查询考核学员分组
     * @param checkUserGroupQuery
     * @return
     */
    public List<CheckUserGroupBean> findCheckUserGroupList(CheckUserGroupQuery checkUserGroupQuery);
    
    /**
     * @param checkId
     * @Title:删除考核绑定的分组列表
     */
    public void deleteCheckUserGroupByCheckId(Long checkId);
}
