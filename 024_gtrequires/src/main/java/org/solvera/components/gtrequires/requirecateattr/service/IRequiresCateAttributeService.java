package org.solvera.components.gtrequires.requirecateattr.service;

import java.util.List;

import org.solvera.components.gtrequires.requirecateattr.bean.RequiresCateAttribute;

/**
 * 需求类目属性
 *
 */
public interface IRequiresCateAttributeService {

    /**需求类目属性集合
     * @param requirement_id 需求id
     * @return list
     */
    List<RequiresCateAttribute> getListByRequire_id(String requirement_id);
}
