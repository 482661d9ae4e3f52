package org.solvera.components.gtteachers.teacheranswer.bean;

import org.solvera.core.service.Query;

/**
 * AnswerImg基本作为查询类
 */
public abstract class AnswerImgQueryBasic<T> extends Query<T> {

}
