package org.solvera.components.appconfig.parameter.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.appconfig.parameter.bean.AppParameterBean;
import org.solvera.components.appconfig.parameter.bean.AppParameterQuery;
import org.solvera.components.appconfig.parameter.entity.AppParameterEntity;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

/**
 * IAppParameterDao
 */
@MybatisRepository("org.solvera.components.appconfig.parameter.dao.IAppParameterDao")
public interface IAppParameterDao {

    /**
     * 添加AppParameter
     * @param appParameter appParameter
     */
    void addAppParameter(AppParameterEntity appParameter);

    /**
     * 修改AppParameter
     * @param appParameter appParameter
     * @return int
     */
    int updateAppParameter(AppParameterEntity appParameter);

    /**
     * 删除AppParameter
     * @param ids ids
     * @return int
     */
    int deleteAppParameter(@Param("ids") String[] ids);

    /**
     * 根据主键查询AppParameter
     * @param parameterId parameterId
     * @return AppParameterBean
     */
    AppParameterBean findAppParameterById(@Param("id") String parameterId);

    /**
     * 查询AppParameter列表
     * @param appParameterQuery appParameterQuery
     * @return List<AppParameterBean>
     */
    List<AppParameterBean> findAppParameterListByPage(@Param("query") AppParameterQuery appParameterQuery);
}
