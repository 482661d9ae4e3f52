package org.solvera.components.courseinfo.scorm.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.courseinfo.scorm.bean.SCORMCMICoreQuery;
import org.solvera.components.courseinfo.scorm.entity.ScormCmiCommentsEntity;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

/**
 *
* <p>Title: IScormCmiCommentDao</p>
 * <p>Description:  ScormCmiCommentDao </p>
 *
 */
@MybatisRepository("org.solvera.components.courseinfo.scorm.dao.IScormCmiCommentDao")
public interface IScormCmiCommentDao {

    /**
     * 新增ScormCmiCommentBean
     *
     * @param scormCmicomment
     *            ScormCmiComment对象
     */
    public void addScormCmicomment(ScormCmiCommentsEntity scormCmicomment);

    /**
     * 更新ScormCmiCommentBean
     *
     * @param scormCmicomment
     *            ScormCmiComment对象
     */
    public int updateScormCmicomment(ScormCmiCommentsEntity scormCmicomment);

    /**
     * 通过查询条件获取列表信息
     *
     * @param query
     *            查询条件
     * @return ScormCmiCommentBean对象List
     */
    public List<ScormCmiCommentsEntity> findScormCmicommentListByPage(@Param("query") SCORMCMICoreQuery query);
}
