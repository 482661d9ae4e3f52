package org.solvera.components.gtteachers.teacheranswer.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.gtteachers.teacheranswer.extension.AnswerImgQuery;
import org.solvera.components.gtteachers.teacheranswer.extension.AnswerImgResult;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

/**
 * @Description: 解答图片类dao层
 */
@MybatisRepository("org.solvera.components.gtteachers.teacheranswer.dao.IAnswerImgDao")
public interface IAnswerImgDao {

	/**
	 * @description: 添加解答图片信息
	 * @param answerImg 解答图片对象
	 */
	public void addAnswerImg(AnswerImgResult answerImg);
	
	/**
	 * @description: 修改解答图片信息
	 * @param answerImg 解答图片对象
	 * @return 修改的记录数量
	 */
	public int updateAnswerImg(AnswerImgResult answerImg);
	
	/**
	 * @description: 删除解答图片信息
	 * @param answerImgIds 解答图片ID数据
	 * @return 删除记录的条数
	 */
	public int deleteAnswerImg(@Param("ids") String[] answerImgIds);
	
	/**
	 * @description: 通过ID，查询解答图片信息
	 * @param answerImgId 解答图片ID
	 */
	public AnswerImgResult findAnswerImgById(@Param("id") String answerImgId);
	
	/**
	 * @description: 查询解答图片信息列表
	 * @param answerImgQuery 解答图片查询对象
	 * @return 解答图片信息列表
	 */
	public List<AnswerImgResult> findAnswerImgListByPage(@Param("query") AnswerImgQuery answerImgQuery);

}
