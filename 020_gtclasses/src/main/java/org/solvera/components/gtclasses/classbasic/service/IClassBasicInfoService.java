package org.solvera.components.gtclasses.classbasic.service;

import java.util.Date;
import java.util.List;

import org.solvera.components.gtclasses.classbasic.bean.ClassBasicInfoBean;
import org.solvera.components.gtclasses.classbasic.bean.ClassBasicInfoQuery;
import org.solvera.components.gtclasses.classbasic.bean.ClassCheckBean;
import org.solvera.components.gtclasses.classbasic.bean.ClassCountBean;
import org.solvera.components.gtclasses.classbasic.bean.ClassFaceCourseArrangementBean;
import org.solvera.components.securityworkbench.bean.SwbAuthUser;
import org.springframework.web.multipart.MultipartFile;

/**
 * Service for class basic info. Adding returns the bean, while update, delete and check-state
 * methods return an int.
 */
public interface IClassBasicInfoService {

    /**
    * 新增班级基本信息表
    * @param classBasicInfo 班级基本信息实体
    * @return ClassBasicInfoBean
    */
    public ClassBasicInfoBean addClassBasicInfo(ClassBasicInfoBean classBasicInfo);

    /**
    * 更新班级基本信息表
    * @param classBasicInfo 班级基本信息实体
	* @return int
    */
    public int updateClassBasicInfo(ClassBasicInfoBean classBasicInfo);

    /**
     * 保存或更新班级详情信息
     * @param gtClassBasicInfo
     * @throws Exception
     */
    public void saveOrUpdateClassDetailInfo(ClassBasicInfoBean gtClassBasicInfo) throws Exception;

    /**
     * 更新班级背景图片
     * @param gtClassBasicInfo
     * @param imageFile
     * @throws Exception
     */
    public void updateClassImg(ClassBasicInfoBean gtClassBasicInfo, MultipartFile imageFile) throws Exception;



    /**
     * 更新报名需审核人数
     * @param gtClassBasicInfo
     * @param verifyStuNum
     * @param stuNum
     * @return
     */
    public int updateVerifyStuNum(ClassBasicInfoBean gtClassBasicInfo, int verifyStuNum, int stuNum);

    /**
    * 删除班级基本信息表
    * @param classId 主键
	* @return int
	*/
    public int deleteClassBasicInfo(String[] classId);

    /**
    * 通过Id查询班级基本信息表
    * @param classId 班级id
    * @return ClassBasicInfoBean 班级基本信息对象
    */
    public ClassBasicInfoBean findClassBasicInfoById(String classId);

    /**
    * 按条件查询班级基本信息表列表
    * @param classBasicInfoQuery 查询条件对象
    * @return List<ClassBasicInfoBean> 班级基本信息对象列表
    */
    public List<ClassBasicInfoBean> findClassBasicInfoList(ClassBasicInfoQuery classBasicInfoQuery);

    /**
     * 分页查询班级基本信息表列表
     * @param classBasicInfoQuery 查询条件对象
     * @return List<ClassBasicInfoBean> 班级基本信息对象列表
     */
    public List<ClassBasicInfoBean> findClassListByPage(ClassBasicInfoQuery classBasicInfoQuery);

    /**
     * 根据用户条件查找班级详细信息
     * @param classBasicInfoQuery
     * @return
     */
    public ClassBasicInfoBean findClassByUser(ClassBasicInfoQuery classBasicInfoQuery);

    /**
     * Takes the same query type as the other list lookups and returns class beans.
     */
    public List<ClassBasicInfoBean> findEntryClassList(ClassBasicInfoQuery classBasicInfoQuery);

    /**
     * Returns only class id strings, not full beans, for one scope code.
     */
    public List<String> findClassIdsByScopeCode(String scopeCode);

    /**
     * 分页查询班级基本信息表列表
     * @param classBasicInfoQuery 查询条件对象
     * @return List<ClassBasicInfoBean> 班级基本信息对象列表
     */
    public List<ClassBasicInfoBean> findMyClassBasicInfoList(ClassBasicInfoQuery classBasicInfoQuery);



    /**
     * Returns class beans for the query. No total is returned alongside the list.
     */
    public List<ClassBasicInfoBean> findSignUpClassByPage(ClassBasicInfoQuery classBasicInfoQuery);

    /**
     * Returns void, so callers get no int result, unlike updateClassBasicInfo.
     */
    public void updateCrudeClassInfo(ClassBasicInfoBean classBasicInfo);

    /**
     * Takes an array of class ids, as deleteClassBasicInfo does, and returns an int.
     */
    public int updateClassToCheckByParOrg(String[] classId);

    /**
     * 查找班级审核状态记录列表
     * @param classBasicInfoQuery
     * @return
     */
    public List<ClassBasicInfoBean> findCheckClassBasicInfoList(ClassBasicInfoQuery classBasicInfoQuery);


    /**
     * 审核班级
     * @param classCheckBean
     * @param currentUser 当前审核用户
     * @return
     */
    public int updateClassCheckState(ClassCheckBean classCheckBean, SwbAuthUser currentUser);

    /**
     * 班级积分查询
     * @param userId 用户ID
     * @param startTime 起始时间
     * @param endTime 结束时间
     * @param rate 如为0则查询积分为0
     * @return
     */
    public Long getClassScoreByUser(String userId, Date startTime, Date endTime, Integer rate);

    /**
     * 根据类型查询班级总数量
     * @param classType 线上课程，线下课程
     * @return
     */
    public Long findClassCount(Integer classType);

    /**
     * 查询班级总数，线上总数，线下总数
     * @param classType
     * @return
     */
    public ClassCountBean findCountBean(Integer classType);

    /**
     * 根据入住方式查询班级数量
     * @param entryMode 是否自由进入
     * @return
     */
    public Long findClassEntryModeCount(Integer entryMode);

    /**
     * 根据用户id查询我的班级数量
     * @param creator 班级创建人
     * @return
     */
    public Long findMyClassNumByUser(String creator);


    /**
     * 根据标签查询班级列表
     * @param classBasicInfoQuery
     * @return
     */
    public List<ClassBasicInfoBean> findClassInfoByLabelCode(ClassBasicInfoQuery classBasicInfoQuery);

    /**
     * 根据移动端 条件分页查询 班级基本信息表列表
     * @param classBasicInfoQuery
     * @return
     */
    public List<ClassBasicInfoBean> findMobileClassList(ClassBasicInfoQuery classBasicInfoQuery);

    /**
     * Returns face course arrangement beans rather than class beans for the same query type.
     */
    public List<ClassFaceCourseArrangementBean> findClassFaceCourseArrangement(ClassBasicInfoQuery classBasicInfoQuery);
}
