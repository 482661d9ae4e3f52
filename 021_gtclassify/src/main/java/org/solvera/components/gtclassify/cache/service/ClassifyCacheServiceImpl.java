/*
 * Serves classify lists for a type code from the shared cache and loads them through ClassifyDao
 * when they are absent. Two cache entries each hold a map keyed by type code: one map holds the
 * tree form and the other the flat list. Both finders rebuild on a miss and fall back to the DAO
 * if the map still lacks the code. Both return a new list, so callers can change it without
 * touching the cached one.
 */
package org.solvera.components.gtclassify.cache.service;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.solvera.components.gtclassify.cache.ClassifyCacheService;
import org.solvera.components.gtclassify.classify.bean.dto.ClassifyDto;
import org.solvera.components.gtclassify.classify.dao.ClassifyDao;
import org.solvera.core.cache.SolveRaCache;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.gtclassify.cache.service.ClassifyCacheServiceImpl")
public class ClassifyCacheServiceImpl implements ClassifyCacheService {
    /**
     * Cache key of the map from type code to the tree-shaped classify list.
     */
    private static final String CLASSIFYCACHEKEY = "CLASSIFYCACHEKEY";
    /**
     * Cache key of the map from type code to the flat classify list.
     */
    private static final String CLASSIFYTYPECACHEKEY = "CLASSIFYTYPECACHEKEY";
    @Resource
    @Qualifier("solveraCache")
    private SolveRaCache solveRaCache;
    @Resource
    @Qualifier("org.solvera.components.gtclassify.classify.dao.ClassifyDao")
    ClassifyDao classifyDao;
    @Override
    public List<ClassifyDto> findClaTreeByClaTypeCode(String claTypeCode) {
        Map<String, List<ClassifyDto>> caheMap = (Map<String, List<ClassifyDto>>)solveRaCache.get(CLASSIFYCACHEKEY);
        if(caheMap == null || caheMap.get(claTypeCode) == null){
            buildCache(claTypeCode);
            caheMap = (Map<String, List<ClassifyDto>>)solveRaCache.get(CLASSIFYCACHEKEY);
        }
        List<ClassifyDto> cached = caheMap == null ? null : caheMap.get(claTypeCode);
        if(cached == null){
            cached = classifyDao.findTreeByCalTypeCode(claTypeCode);
        }
        List<ClassifyDto> list = new ArrayList<ClassifyDto>();
        list.addAll(cached);
        return list;
    }

    @Override
    public void buildCache(String claTypeCode) {
        // Both maps are created new on every call, so a rebuild for one type code drops the cached
        // entries of every other type and replaces both cache entries.
        Map<String, List<ClassifyDto>> caheMap = new HashMap<>();
        caheMap.put(claTypeCode,classifyDao.findTreeByCalTypeCode(claTypeCode));
        Map<String, List<ClassifyDto>> caheMapType = new HashMap<>();
        List<ClassifyDto> classifList = classifyDao.findAllByClassifyTypeCode(claTypeCode);
        // 类型下没有分类时以查询的类型编号作为键
        caheMapType.put(classifList.isEmpty() ? claTypeCode : classifList.get(0).getClassifyTypeCode(),classifList);
        // When rows exist, the key is the first row's classifyTypeCode. If that differs from the
        // requested code, findClaByClaTypeCode misses and reads from the DAO.
        solveRaCache.put(CLASSIFYTYPECACHEKEY,caheMapType);
        solveRaCache.put(CLASSIFYCACHEKEY,caheMap);
    }

    @Override
    public List<ClassifyDto> findClaByClaTypeCode(String claTypeCode) {
        Map<String, List<ClassifyDto>> caheMap = (Map<String, List<ClassifyDto>>)solveRaCache.get(CLASSIFYTYPECACHEKEY);
        if(caheMap == null || caheMap.get(claTypeCode) == null){
            buildCache(claTypeCode);
            caheMap = (Map<String, List<ClassifyDto>>)solveRaCache.get(CLASSIFYTYPECACHEKEY);
        }
        List<ClassifyDto> cached = caheMap == null ? null : caheMap.get(claTypeCode);
        if(cached == null){
            cached = classifyDao.findAllByClassifyTypeCode(claTypeCode);
        }
        List<ClassifyDto> list = new ArrayList<ClassifyDto>();
        list.addAll(cached);
        return list;
    }
}
