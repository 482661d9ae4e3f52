package org.solvera.components.gtclasses.classstujob.service;

import java.util.List;

import org.solvera.components.gtclasses.classstujob.bean.ClassStuJobBean;
import org.solvera.components.gtclasses.classstujob.bean.ClassStuJobQuery;
import org.springframework.web.multipart.MultipartFile;

/**
 * addOrUpdateStuJob needs a CommonsMultipartFile and a bean whose submitTime is set.
 */
public interface IClassStuJobService
{
	/**
	 * 添加学生作业信息
	 * @param classStuJob：学生作业信息bean
	 */
	public ClassStuJobBean addClassStuJob(ClassStuJobBean classStuJob);

	/**
	 * 修改学生作业信息
	 * @param classStuJob：学生作业信息bean
	 */
	public int updateClassStuJob(ClassStuJobBean classStuJob);

	/**
	 * 删除学生作业信息
	 * @param classStuJobIds：学生作业主键
	 */
	public int deleteClassStuJob(String[] classStuJobIds);

	/**
	 * 获取学生作业信息
	 * @param classStuJobId：学生作业主键
	 */
	public ClassStuJobBean findClassStuJobById(String classStuJobId);

	/**
	 * 获取学生作业信息列表
	 * @param classStuJobQuery：通用查询对象
	 */
	public List<ClassStuJobBean> findClassStuJobList(ClassStuJobQuery classStuJobQuery);
	
	/**
	 * 学生提交作业或重新上传作业
	 * @param stuJobBean 学生作业信息
	 * @param file 作业文件
	 */
	public void addOrUpdateStuJob(ClassStuJobBean stuJobBean,MultipartFile file) throws Exception;

	/**
	 * Supplies the recipient list of the "homeworkStuMessage" notification.
	 */
	public List<String> findUnsubmitUserId(String homeworkId);

}
