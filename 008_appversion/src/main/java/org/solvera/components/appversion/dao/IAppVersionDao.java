/*
 * Declares the MyBatis mapper that AppVersionServiceImpl uses for app-version rows: insert,
 * update, lookup and delete by id, and per-platform latest-version and full-list queries. It also
 * provides a search driven by an AppVersionQueryBean and a batch state change over many ids.
 */
package org.solvera.components.appversion.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.appversion.service.AppVersionBean;
import org.solvera.components.appversion.service.AppVersionQueryBean;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

/**
 * App版本维护数据访问接口
 */
@MybatisRepository("org.solvera.components.appversion.dao.IAppVersionDao")
public interface IAppVersionDao {

    public void insert(AppVersionBean avb) throws Exception;

    public void update(AppVersionBean avb) throws Exception;

    public AppVersionBean findByID(String versionId) throws Exception;

    public AppVersionBean delete(String versionId) throws Exception;

    public AppVersionBean getLastAppVersionByType(Integer appType) throws Exception;

    @Deprecated
    public List<AppVersionBean> getAppVersionListOrderByNumber(Integer appType) throws Exception;

    /**
     * The service treats element 0 as the newest and element 1 as the next newest, so rows must
     * come back in descending version_code order.
     */
    public List<AppVersionBean> getAppVersionListOrderByCode(Integer appType) throws Exception;

    public List<AppVersionBean> findListByPage(AppVersionQueryBean appVersionQueryBean) throws Exception;

	public void updateState(@Param("version_ids")String[] version_ids, @Param("version_state")Integer version_state) throws Exception;
}
