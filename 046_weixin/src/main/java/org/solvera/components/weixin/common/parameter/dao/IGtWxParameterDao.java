package org.solvera.components.weixin.common.parameter.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.weixin.common.parameter.bean.GtWxParameter;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

/**
 * <p>File: IGtWxParameterDao.java</p>
 * <p>Title: 设置参数操作Dao</p>
 * <p>Description:设置参数操作Dao</p>
 */
@MybatisRepository("org.solvera.components.weixin.common.parameter.dao.IGtWxParameterDao")
public interface IGtWxParameterDao {
    /**
     * 获取所有参数
     * @return
     * @throws Exception
     */
    public List<GtWxParameter> getAllParameter() throws Exception;

    /**
     * 根据参数key获取参数
     * @param parameter_key
     * @return
     */
    public GtWxParameter findByKey(@Param("key") String parameter_key) throws Exception;
}
