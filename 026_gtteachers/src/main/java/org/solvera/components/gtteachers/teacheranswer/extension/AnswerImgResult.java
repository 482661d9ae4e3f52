/*
 * Extends the answer image bean without adding any fields, and fixes its serialization version.
 */
package org.solvera.components.gtteachers.teacheranswer.extension;

import org.solvera.components.gtteachers.teacheranswer.bean.AnswerImg;

/**
 * @Description: 解答图片扩展类
 */
public class AnswerImgResult extends AnswerImg{

	private static final long serialVersionUID = 1L;
}
