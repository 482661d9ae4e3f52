package org.solvera.components.weixin.common.parameter.service;

import java.util.List;

import org.solvera.components.weixin.common.parameter.bean.GtWxParameter;

/**
 * <p>File: IGtWxParameterService.java</p>
 * <p>Title: 设置参数操作Service</p>
 * <p>Description:设置参数操作Service</p>
 */
public interface IGtWxParameterService {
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
    public GtWxParameter findByKey(String parameter_key) throws Exception;

    /**
     * 生成参数缓存
     */
    public void buildWxParameterCache() throws Exception;

    /**
     * 从缓存获取参数value
     * @param key
     * @return 参数值，若没有设置过，返回空字符串""
     */
    public String getParameterValueInCache(String key) throws Exception;
}
