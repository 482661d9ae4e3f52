package org.solvera.components.gtclassify.cache;

import java.util.List;

import org.solvera.components.gtclassify.classify.bean.dto.ClassifyDto;

/**
 * Per type code cache of classifications, kept both as a tree and as a flat list.
 */
public interface ClassifyCacheService {
    /**
     * 分类缓存
     * @param claTypeCode
     * @return
     */
    List<ClassifyDto> findClaTreeByClaTypeCode(String claTypeCode);

    /**
     * 初始化缓存
     * @param claTypeCode
     */
    void buildCache(String claTypeCode);

    /**
     * 根据类型缓存分类
     * @param claTypeCode
     * @return
     */
    List<ClassifyDto> findClaByClaTypeCode(String claTypeCode);
}
