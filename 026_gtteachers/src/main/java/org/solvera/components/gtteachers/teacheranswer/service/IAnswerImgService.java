package org.solvera.components.gtteachers.teacheranswer.service;

import java.io.File;
import java.util.List;

import org.solvera.components.gtteachers.exception.TeacherAnswerException;
import org.solvera.components.gtteachers.teacheranswer.extension.AnswerImgQuery;
import org.solvera.components.gtteachers.teacheranswer.extension.AnswerImgResult;

/**
 * @Description: 解答图片服务类
 */
public interface IAnswerImgService {


    /**
     * @description: 添加解答图片信息
     * @param answerImg 解答图片对象
     */
    public AnswerImgResult addAnswerImg(AnswerImgResult answerImg);

    /**
     * 上传图片文件并添加解答图片信息
     * @param answerImg 解答图片对象
     * @param file 图片文件
     * @return 解答图片对象
     * @throws Exception
     */
    public AnswerImgResult addAnswerImg(AnswerImgResult answerImg, File file) throws Exception;

    /**
     * 批量添加图片
     * @param answerImg 解答图片对象
     * @param files 图片文件列表
     * @throws Exception
     */
    public void addAnswerImg(AnswerImgResult answerImg, List<File> files) throws Exception;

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
    public int deleteAnswerImg(String[] answerImgIds);

    /**
     * 删除解答图片信息及其附件
     * @param answerImgId 解答图片ID
     * @return 删除记录的条数
     * @throws TeacherAnswerException 图片不存在时
     */
    public int deleteAnswerImg(String answerImgId) throws TeacherAnswerException;

    /**
     * @description: 查询解答图片信息列表
     * @param answerImgQuery 解答图片查询对象
     * @return 解答图片信息列表
     */
    public List<AnswerImgResult> findAnswerImgList(AnswerImgQuery answerImgQuery);

    /**
     * @description: 通过ID，查询解答图片信息
     * @param answerImgId 解答图片ID
     */
    public AnswerImgResult findAnswerImgById(String answerImgId);


}
