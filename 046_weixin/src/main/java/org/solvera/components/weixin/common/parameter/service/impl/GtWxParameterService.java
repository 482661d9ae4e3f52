/*
 * Reads configuration parameters through the injected DAO and keeps them in the shared cache as
 * one map from parameter key to parameter, stored under a single fixed cache key.
 * buildWxParameterCache loads every row through getAllParameter and puts that map in the cache.
 * getParameterValueInCache then reads only from the cached map, so the build has to run before any
 * lookup.
 */
package org.solvera.components.weixin.common.parameter.service.impl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.solvera.components.weixin.common.parameter.bean.GtWxParameter;
import org.solvera.components.weixin.common.parameter.dao.IGtWxParameterDao;
import org.solvera.components.weixin.common.parameter.service.IGtWxParameterService;
import org.solvera.core.cache.SolveRaCache;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

/**
 * <p>File: GtWxParameterService.java</p>
 * <p>Title: 设置参数操作实现类</p>
 * <p>Description:设置参数操作实现类</p>
 */
@Service("org.solvera.components.weixin.common.parameter.service.impl.GtWxParameterService")
public class GtWxParameterService implements IGtWxParameterService{

    /**
     * The whole parameter map lives under this one cache key, so the build and the lookup must use
     * the same string.
     */
    private static final String gt_wx_parameter_cahce_key = "gt_wx_parameter_cahce_key";

    @Autowired
    @Qualifier("org.solvera.components.weixin.common.parameter.dao.IGtWxParameterDao")
    private IGtWxParameterDao gtWxParameterDao;

    @Autowired
    @Qualifier("solveraCache")
    private SolveRaCache solveraCache;

    /**
     * 获取所有参数
     * @return
     * @throws Exception
     */
    @Override
    public List<GtWxParameter> getAllParameter() throws Exception{
        return gtWxParameterDao.getAllParameter();
    }

    /**
     * 根据参数key获取参数
     * @param parameter_key
     * @return
     */
    @Override
    public GtWxParameter findByKey(String parameter_key) throws Exception{
        return gtWxParameterDao.findByKey(parameter_key);
    }

    /**
     * 生成参数缓存
     */
    @Override
    public void buildWxParameterCache() throws Exception{
        List<GtWxParameter> allParameter = this.getAllParameter();
        Map<String,GtWxParameter> map = new HashMap<>();
        // A null or empty result still falls through to the put below, so an empty map is cached
        // and later lookups return the empty string for every key.
        if(allParameter != null && allParameter.size() != 0){
            for(GtWxParameter parameter:allParameter){
                // Rows are keyed by parameter_key, so with duplicate keys the row that comes later
                // in the list replaces the earlier one.
                map.put(parameter.getParameter_key(),parameter);
            }
        }
        // Each build stores a new map in place of the old one, so keys removed from the table
        // disappear after a rebuild.
        solveraCache.put(gt_wx_parameter_cahce_key,map);
    }


    /**
     * 从缓存获取参数value
     * @param key
     * @return 参数值，若没有设置过，返回空字符串""
     */
    @Override
    public String getParameterValueInCache(String key) throws Exception{
        Map<String,GtWxParameter> map = (Map<String,GtWxParameter>)solveraCache.get(gt_wx_parameter_cahce_key);
        // A key not present in the map, for example "x" after a build that loaded no "x" row,
        // yields "" instead of null; otherwise the stored value of that parameter is returned.
        return map.get(key)==null?"":map.get(key).getParameter_value();
    }
}
