package org.solvera.components.organization.orguser.extension.dao;

import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

/**
 * 组织关系用户关系扩展表Dao层
 */
@MybatisRepository("org.solvera.components.organization.orguser.extension.dao.IOrgUserExtensionDao")
public interface IOrgUserExtensionDao {
}
