package org.solvera.components.datum.dadum.extension.dao;

import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

/**
 * <p>Name: IDatumExtensionDao</p>
 * <p>Description: 自定义资料的DAO</p>
 */
@MybatisRepository(value = "org.solvera.components.datum.dadum.extension.dao.IDatumExtensionDao")
public interface IDatumExtensionDao {
	
}
