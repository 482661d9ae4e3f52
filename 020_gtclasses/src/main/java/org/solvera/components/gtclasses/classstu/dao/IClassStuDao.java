/*
 * MyBatis mapper for class-student records, covering insert, update and delete plus lookups that
 * return beans, id lists or certificate rows. Arguments marked with @Param reach the SQL under the
 * given name, so query filters are read as query.field. Single-argument methods without @Param
 * pass their one value directly. Methods that return int report the number of rows the statement
 * affected.
 */
package org.solvera.components.gtclasses.classstu.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.gtclasses.classstu.bean.ClassStuBean;
import org.solvera.components.gtclasses.classstu.bean.ClassStuQuery;
import org.solvera.components.gtclasses.classstu.bean.UserCertificateBean;
import org.solvera.components.gtclasses.classstu.bean.UserCertificateQuery;
import org.solvera.components.gtclasses.classstu.entity.ClassStuEntity;
import org.solvera.components.gtclasses.classstu.extension.bean.UserIssueCertifiterExtensionBean;
import org.solvera.components.gtclasses.classstu.extension.bean.UserIssueCertifiterExtensionQuery;
import org.solvera.components.organization.orguser.bean.OrgUserQuery;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

@MybatisRepository("org.solvera.components.gtclasses.classstu.dao.IClassStuDao")
public interface IClassStuDao {


    public void addClassStu(ClassStuEntity classStuEntity);


    public int updateClassStu(ClassStuEntity classStuEntity);


    /**
     * The whole array is bound as ids, so one call can remove several records.
     */
    public int deleteClassStu(@Param("ids") String[] classStuIds);

    public ClassStuBean findClassStuById(@Param("id") String classStuId);


    /**
     * Returns a single bean, and MyBatis throws TooManyResultsException if the query matches more
     * than one row.
     */
    public ClassStuBean findClassStu(@Param("query") ClassStuQuery classStuQuery);


    public List<ClassStuBean> findClassStuListByPage(@Param("query") ClassStuQuery classStuQuery);

    public List<String> findStuIdsByClass(String classId);

    public List<String> findStuIdsByClassOrg(String classOrgId);

    /**
     * 查询班级下未删除的（没有进行下一次培训后 会将上次设置为已删除状态）的成员id集合
     *
     * @param classId
     * @return
     */
    public List<String> findActiveStuIdsByClass(String classId);


    /**
     * Takes the organization component's OrgUserQuery instead of a class-student query, still
     * bound as query.
     */
    public List<String> findAllUserIdsInRange(@Param("query") OrgUserQuery orgUserQuery);


    public List<ClassStuBean> findPassClassStuList(@Param("query") ClassStuQuery classStuQuery);

    /**
     * 取消某班级某组组长身份
     *
     * @param classId
     * @param groupId
     */
    public int doCancelGroupLeader(@Param("classId") String classId, @Param("groupName") String groupId);

    public List<String> findClassStuId(@Param("query") ClassStuQuery classStuQuery);

    public List<String> findUserIdListByPassState(@Param("classId") String classId, @Param("passState") Integer passState);

    /**
     * 查询待发放证书的用户列表 只带发放证书不带发放成绩单
     *
     * @param query
     * @return
     */
    public List<UserIssueCertifiterExtensionBean> findUserIssueCertificateListByPage(@Param("query") UserIssueCertifiterExtensionQuery query);

    /**
     * 查询学员的证书列表
     *
     * @param query
     * @return
     */
    public List<UserCertificateBean> findUserClassCertificateList(@Param("query") UserCertificateQuery query);

    /**
     * 查询小组名
     *
     * @param classId 班级id
     * @return
     */
    public List<String> findGroupName(String classId);

    /**
     * Takes a bare class id, unlike the service method of the same name, which ClassStuManualRule
     * calls with a ClassStuQuery.
     */
    public List<ClassStuBean> findClassStuList(String classId);

}
