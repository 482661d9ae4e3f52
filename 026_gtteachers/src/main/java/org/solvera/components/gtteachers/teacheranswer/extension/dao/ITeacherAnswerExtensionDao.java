package org.solvera.components.gtteachers.teacheranswer.extension.dao;

import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

/**
 * @Description: 首页解答信息类dao层
 */
@MybatisRepository("org.solvera.components.gtteachers.teacheranswer.extension.dao.ITeacherAnswerExtensionDao")
public interface ITeacherAnswerExtensionDao{



}
