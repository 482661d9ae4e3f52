package org.solvera.components.gtclasses.classorganization.service;

import java.util.List;

import org.solvera.components.gtclasses.classorganization.bean.ClassOrgBean;
import org.solvera.components.gtclasses.classorganization.bean.ClassOrganationBean;
import org.solvera.components.gtclasses.classorganization.bean.ClassOrganationQuery;
import org.solvera.components.gtclasses.classorganization.bean.SubClassOrgBean;
import org.solvera.components.gtclasses.classorganization.bean.SubClassOrgQuery;
import org.solvera.components.securityworkbench.bean.SwbAuthUser;

/**
 * According to its own description, saveClassOrgs adds links that are missing, updates ones that
 * exist and removes links the user no longer manages. It returns how many
 * were saved. updateOrgStuNum takes a change amount and a type code, and this interface defines no
 * values for that code.
 */
public interface IClassOrganationService {

    /**
     * @Title: addClassOrganation
     * @Description: 新增班级机构配置信息
     * @param classOrganation 班级机构配置信息
     * @return 返回新增的班级机构配置信息
     * 
     */
    public ClassOrganationBean addClassOrganation(ClassOrganationBean classOrganation);

	/**
	 * @Title: update
	 * @Description: 更新班级机构配置信息
	 * @param classOrganation 班级机构配置信息
	 * @return 返回更新的条数
	 * 
	 */
	public int updateClassOrganation(ClassOrganationBean classOrganation);

	/**
	 * @Title: delete
	 * @Description: 删除班级机构配置信息
	 * @param ids 主键ID
	 * @return 返回删除的班级机构配置信息的条数
	 * 
	 */
	public int deleteClassOrganation(String[] ids);

	/**
	 * @Title: findOneById
	 * @Description: 根据主键ID返回班级机构配置信息
	 * @param id 主键ID
	 * @return 返回班级机构配置信息
	 * 
	 */
	public ClassOrganationBean findClassOrganationById(String id);

	/**
	 * @Title: findListByPage
	 * @Description: 根据分页查询对象返回班级机构配置信息
	 * @param query 分页查询对象
	 * @return 返回分页查询结果的班级机构配置信息
	 * 
	 */
	public List<ClassOrganationBean> findClassOrganationList(ClassOrganationQuery query);


	/**
	 * @Title: findAllOrgIdsByClassId
	 * @Description: 根据班级id获取所有的机构信息
	 * @param classId 班级id
	 * @return 机构id集合
	 *
	 */
	public List<String> findAllOrgIdsByClassId(String classId);

	/**
	 * @Title: saveClassOrgs
	 * @Description: 保存用户管理的班级信息,不存在的添加,存在的更新,不需要管理的去掉(清空状态)
	 * @param orgClassInfo 需要保存的机构班级信息
	 * @return 成功保存的条数
	 */
	public int saveClassOrgs(ClassOrgBean orgClassInfo, SwbAuthUser authUser);



	/**
	 * 根据机构ID班级ID更新机构班级信息的计划人数等
	 * @param classOrgInfo 需要更新的班级机构配置信息
	 * @param number 集合体单位改动的数量
	 * @param type 更新类型
	 */
	public int updateOrgStuNum(ClassOrganationBean classOrgInfo, int number, int type);

	/**
	 * 查询学员机构下的班级列表信息
	 * @param subClassOrgQuery 分页查询列表
	 * @return 班级机构配置信息列表
	 */
	public List<SubClassOrgBean> findSubOrgClassList(SubClassOrgQuery subClassOrgQuery);

	/**
	 * @Title: findClassOrgByClassAndOrg
	 * @Description: 根据班级id和机构id列表查询所有班级机构配置信息
	 * @param query 班级 id和机构id 查询
	 * @return 返回对应班次机构配置信息
	 * 
	 */
	public List<ClassOrganationBean> findClassOrgByClassAndOrg(ClassOrganationQuery query);
}
