package org.solvera.components.gtteachers.teacheranswer.service;

import java.io.File;
import java.util.List;

import org.solvera.components.gtteachers.exception.TeacherAnswerException;
import org.solvera.components.gtteachers.teacher.bean.TeachersBean;
import org.solvera.components.gtteachers.teacher.bean.TeachersQuery;
import org.solvera.components.gtteachers.teacheranswer.extension.TeacherAnswerQuery;
import org.solvera.components.gtteachers.teacheranswer.extension.TeacherAnswerResult;

/**
 * @Description: 首页解答信息服务类
 */
public interface ITeacherAnswerService {


    /**
     * @description: 添加首页解答信息信息
     * @param teacherAnswer 首页解答信息对象
     */
    public TeacherAnswerResult addTeacherAnswer(TeacherAnswerResult teacherAnswer);

    /**
     * @description: 添加首页提问问题
     * @param teacherAnswer 首页解答信息对象
     */

    public TeacherAnswerResult addTeacherAnswer(TeacherAnswerResult teacherAnswer, List<File> files) throws Exception;


    /**
     * @description: 修改首页解答信息信息
     * @param teacherAnswer 首页解答信息对象
     * @return 修改的记录数量
     */
    public int updateTeacherAnswer(TeacherAnswerResult teacherAnswer);

    /**
     * 添加老师回复
     * @param teacherAnswer 首页解答信息对象
     * @param files 回复的语音或图片文件
     * @return 修改的记录数量
     * @throws Exception
     */
    public int addTeacherReply(TeacherAnswerResult teacherAnswer, List<File> files) throws Exception;

    /**
     * @description: 删除首页解答信息信息
     * @param teacherAnswerIds 首页解答信息ID数据
     * @return 删除记录的条数
     */
    public int deleteTeacherAnswer(String[] teacherAnswerIds);

    /**
     * @description: 删除首页提问信息
     * @param teacherAnswerId 首页解答信息ID数据
     * @return 删除记录的条数
     */
    public int deleteTeacherAnswer(String teacherAnswerId) throws TeacherAnswerException;

    /**
     * @description: 查询首页解答信息信息列表
     * @param teacherAnswerQuery 首页解答信息查询对象
     * @return 首页解答信息信息列表
     */
    public List<TeacherAnswerResult> findTeacherAnswerList(TeacherAnswerQuery teacherAnswerQuery);

    /**
     * @description: 通过ID，查询首页解答信息信息
     * @param teacherAnswerId 首页解答信息ID
     */
    public TeacherAnswerResult findTeacherAnswerById(String teacherAnswerId);


    /**
     * @description: 查询班级老师列表
     * @param query 查询老师的对象
     * @return 老师列表
     */
    public List<TeachersBean> findTeacherListByClassId(TeachersQuery query);

    /**
     * @description: 批量修改首页解答信息为老师已读
     * @param ids 首页解答信息ID数据
     */
    public void updateBatchReadState(String[] ids);

    /**
     * @description: 删除老师回复的信息
     * @param teacherAnswerId 首页解答信息ID
     */
    public void deleteReplyContent(String teacherAnswerId) throws TeacherAnswerException;
}
