/*
 * Implements the parameter service as a thin layer over the MyBatis DAO: beans are unwrapped to
 * their entities for writes, and reads return beans straight from the DAO. No method adds checks
 * or transformation beyond this wrapping.
 */
package org.solvera.components.appconfig.parameter.service.impl;

import java.util.List;

import org.solvera.components.appconfig.parameter.bean.AppParameterBean;
import org.solvera.components.appconfig.parameter.bean.AppParameterQuery;
import org.solvera.components.appconfig.parameter.dao.IAppParameterDao;
import org.solvera.components.appconfig.parameter.entity.AppParameterEntity;
import org.solvera.components.appconfig.parameter.service.IAppParameterService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

/**
 * AppParameterServiceImpl
 */
@Service("org.solvera.components.appconfig.parameter.service.impl.AppParameterServiceImpl")
public class AppParameterServiceImpl implements IAppParameterService {
    
    /**
     * Resolved by repository name, which must match the name given on IAppParameterDao.
     */
    @Autowired
    @Qualifier("org.solvera.components.appconfig.parameter.dao.IAppParameterDao")
    private IAppParameterDao appParameterDao;
    /**
     * 添加AppParameter
     *
     * @param appParameteBean appParameter
     * @return AppParameterBean
     */
    @Override
    public AppParameterBean addAppParameter(AppParameterBean appParameteBean) {
        // toEntity returns the bean's own entity, not a copy, so the insert works on the very
        // object the controller bound.
        AppParameterEntity appParameterEntity=appParameteBean.toEntity();
        appParameterDao.addAppParameter(appParameterEntity);
        // The returned bean wraps that same entity, so it shows whatever state the entity has once
        // the insert call returns.
        return new AppParameterBean(appParameterEntity);
    }

    /**
     * 修改AppParameter
     *
     * @param appParameter appParameter
     * @return int
     */
    @Override
    public int updateAppParameter(AppParameterBean appParameter) {
        // Returns the DAO's affected-row count; the controller discards it.
        return appParameterDao.updateAppParameter(appParameter.toEntity());
    }

    /**
     * 删除AppParameter
     *
     * @param appParameterIds appParameterIds
     * @return int
     */
    @Override
    public int deleteAppParameter(String[] appParameterIds) {
        // The array is passed whole as the "ids" parameter and the DAO's count is returned as is.
        return appParameterDao.deleteAppParameter(appParameterIds);
    }

    /**
     * 查询AppParameter列表
     *
     * @param appParameterQuery appParameterQuery
     * @return List<AppParameterBean>
     */
    @Override
    public List<AppParameterBean> findAppParameterList(AppParameterQuery appParameterQuery) {
        return appParameterDao.findAppParameterListByPage(appParameterQuery);
    }

    /**
     * 根据主键查询AppParameter
     *
     * @param appParameterId appParameterId
     * @return AppParameterBean
     */
    @Override
    public AppParameterBean findAppParameterById(String appParameterId) {
        // Whatever the DAO returns for an unknown id goes back unchanged; the controller treats
        // null as not found.
        return appParameterDao.findAppParameterById(appParameterId);
    }

}
