package org.solvera.components.information.classification.service;

import java.util.List;

import org.solvera.components.information.classification.entity.Classification;

/**
 * @Description 提供外部使用的分类接口
 */
public interface IClassificationService {
    /**
     * 根据名称查找分类
     * @param classifyName
     * @return
     */
    List<Classification> findClassifiesByName(String classifyName);
}
