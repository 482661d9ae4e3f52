package org.solvera.components.gtteachers.teacheranswer.extension;

import org.solvera.components.gtteachers.teacheranswer.bean.AnswerImgQueryBasic;

/**
 * @Description: 解答图片查询类
 */
public class AnswerImgQuery extends AnswerImgQueryBasic<AnswerImgResult>{

}
