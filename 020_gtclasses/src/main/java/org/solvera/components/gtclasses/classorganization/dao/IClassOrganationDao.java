package org.solvera.components.gtclasses.classorganization.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.gtclasses.classorganization.bean.ClassOrganationBean;
import org.solvera.components.gtclasses.classorganization.bean.ClassOrganationQuery;
import org.solvera.components.gtclasses.classorganization.bean.SubClassOrgBean;
import org.solvera.components.gtclasses.classorganization.bean.SubClassOrgQuery;
import org.solvera.components.gtclasses.classorganization.entity.ClassOrganationEntity;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

/**
 * The name given to MybatisRepository matches this interface's full name, and mapper statements
 * are looked up under it, so keep both in step when renaming or moving. Parameters are bound by
 * their Param names: the delete array is "ids" even though the Java parameter is id. The int
 * results of update and delete are affected row counts, so 0 means nothing matched.
 */
@MybatisRepository("org.solvera.components.gtclasses.classorganization.dao.IClassOrganationDao")
public interface IClassOrganationDao {

    /**
     * @Title: addClassOrganation
     * @Description: 新增班级机构配置信息
     * @param classOrganation 班级机构配置信息
     * 
     */
    public void addClassOrganation(ClassOrganationEntity classOrganation);

	/**
	 * @Title: update
	 * @Description: 更新班级机构配置信息
	 * @param classOrganation 班级机构配置信息
	 * 
	 */
	public int updateClassOrganation(ClassOrganationEntity classOrganation);

	/**
	 * @Title: delete
	 * @Description: 删除班级机构配置信息
	 * @param id 主键ID
	 * 
	 */
	public int deleteClassOrganation(@Param("ids")String[] id);

	/**
	 * @Title: findOneById
	 * @Description: 根据主键ID返回班级机构配置信息
	 * @param id 主键ID
	 * @return 返回班级机构配置信息
	 * 
	 */
	public ClassOrganationBean findClassOrganationById(@Param("id")String id);

	/**
	 * @Title: findListByPage
	 * @Description: 根据分页查询对象返回班级机构配置信息
	 * @param query 分页查询对象
	 * @return 返回所有班级机构配置信息
	 * 
	 */
	public List<ClassOrganationBean> findClassOrganationListByPage(@Param("query")ClassOrganationQuery query);


	/**
	 * @Title: findAllOrgIdsByClassId
	 * @Description: 根据班级id获取所有的机构信息
	 * @param classId 班级id
	 * @return 机构id集合
	 *
	 */
	public List<String> findAllOrgIdsByClassId(@Param("classId")String classId);

	/**
	 * 根据机构id和到班状态查询所有的班级信息
	 * @param subClassOrgQuery 分页查询对象
	 */
	public List<SubClassOrgBean> findSubOrgClassListByPage(@Param("query") SubClassOrgQuery subClassOrgQuery);

	/**
	 * @Title: findClassOrgByClassAndOrg
	 * @Description: 根据班级id和机构id列表查询所有班级机构配置信息
	 * @param query 班级 id和机构id 查询
	 * @return 返回对应班次机构配置信息
	 * 
	 */
	public List<ClassOrganationBean> findClassOrgByClassAndOrg(@Param("query")ClassOrganationQuery query);

	/**
	 * @Title: updateClassOrganationNum
	 * @Description: 更新班级机构计划人数、入班人数、未报到人数等信息
	 * @param classOrganation 班级机构配置信息
	 * 
	 */
	public int updateClassOrganationNum(ClassOrganationEntity classOrganation);

}
