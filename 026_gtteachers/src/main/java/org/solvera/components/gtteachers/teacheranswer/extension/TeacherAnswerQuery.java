package org.solvera.components.gtteachers.teacheranswer.extension;

import org.solvera.components.gtteachers.teacheranswer.bean.TeacherAnswerAbstractQuery;

/**
 * @Description: 首页解答信息查询类
 */
public class TeacherAnswerQuery extends TeacherAnswerAbstractQuery<TeacherAnswerResult>{

}
