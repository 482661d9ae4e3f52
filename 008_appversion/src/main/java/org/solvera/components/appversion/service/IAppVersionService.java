package org.solvera.components.appversion.service;

import java.util.List;

/**
 * App版本维护
 */
public interface IAppVersionService {

    /**
     * 增加（版本状态置为1）
     * @param avb app版本
	 */	
    public void insert(AppVersionBean avb) throws Exception;

    /**
     * 保存，不修改版本状态
     * @param avb app版本
	 */
    public void save(AppVersionBean avb) throws Exception;
    /**
     * 修改
     * @param avb app版本
	 */	
    public void update(AppVersionBean avb) throws Exception;

    /**
     * 根据id查找App版本
     * @param versionId
     * @return App版本
	 */	
    public AppVersionBean findByID(String versionId) throws Exception;

    /**
     * 删除App版本
     * @param versionId
	 */	
    public AppVersionBean delete(String versionId) throws Exception;
    /**
     * 获取比客户端版本更新的最新App版本
     * @param appType 平台类型
     * @param versionNumber 客户端版本名称
     * @return AppVersionBean，无需更新时为null
     */
    @Deprecated
    public AppVersionBean getLastAppVersionByNumber(Integer appType, String versionNumber) throws Exception;
    /**
     * 获取比客户端版本更新的最新App版本
     * @param appType 平台类型
     * @param versionCode 客户端版本编号
     * @return AppVersionBean，无需更新时为null
     */
    AppVersionBean getLastAppVersionByCode(Integer appType, Integer versionCode) throws Exception;
    /**
     * 根据平台类型获取最新App版本
     * @param appType 平台类型
     * @return AppVersionBean
     */
    AppVersionBean getLastAppVersionByType(Integer appType) throws Exception;

    /**
     * @param appVersionQueryBean
     * @return List<AppVersionBean>
	 */	
    public List<AppVersionBean> findListByPage(AppVersionQueryBean appVersionQueryBean) throws Exception;
    /**
     * 更新状态
     *
     * @param version_ids
     * @param version_state
     */
    public void updateState(String[] version_ids, Integer version_state) throws Exception;
}
