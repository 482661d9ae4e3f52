package org.solvera.components.appconfig.parameter.service;

import java.util.List;

import org.solvera.components.appconfig.parameter.bean.AppParameterBean;
import org.solvera.components.appconfig.parameter.bean.AppParameterQuery;

/**
 * IAppParameterService
 */
public interface IAppParameterService {

    /**
     * 添加AppParameter
     * @param appParameter appParameter
     * @return AppParameterBean
     */
    AppParameterBean addAppParameter(AppParameterBean appParameter);

    /**
     * 修改AppParameter
     * @param appParameter appParameter
     * @return int
     */
    int updateAppParameter(AppParameterBean appParameter);

    /**
     * 删除AppParameter
     * @param appParameterIds appParameterIds
     * @return int
     */
    int deleteAppParameter(String[] appParameterIds);

    /**
     * 根据主键查询AppParameter
     * @param appParameterId appParameterId
     * @return AppParameterBean
     */
    AppParameterBean findAppParameterById(String appParameterId);

    /**
     * 查询AppParameter列表
     * @param appParameterQuery appParameterQuery
     * @return List<AppParameterBean>
     */
    List<AppParameterBean> findAppParameterList(AppParameterQuery appParameterQuery);
}
