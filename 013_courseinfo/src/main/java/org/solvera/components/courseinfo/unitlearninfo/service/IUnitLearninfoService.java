package org.solvera.components.courseinfo.unitlearninfo.service;

import java.util.List;

import org.solvera.components.courseinfo.unitlearninfo.bean.UnitLearninfoBean;
import org.solvera.components.courseinfo.unitlearninfo.bean.UnitLearninfoQuery;

/**
 * <p>
 * Description:[课程单元学习记录信息Service接口]
 * </p>
 */
public interface IUnitLearninfoService {
	
	/**
	 * 新增课程单元学习记录信息信息
	 *
	 * @param unitLearninfo
	 *            课程单元学习记录信息
	 * @return 课程单元学习记录信息
	 */
	public UnitLearninfoBean addUnitLearninfo(UnitLearninfoBean unitLearninfo);
	
	/**
	 * 更新课程单元学习记录信息信息
	 *
	 * @param unitLearninfo
	 *            课程单元学习记录信息
	 * @return int
	 */
	public int updateUnitLearninfo(UnitLearninfoBean unitLearninfo);
	
	/**
	 * 添加更新课程单元学习记录信息信息
	 *
	 * @param unitLearninfo
	 *            课程单元学习记录信息
	 * @return 课程单元学习记录信息
	 */
	public UnitLearninfoBean addOrUpdate(UnitLearninfoBean unitLearninfo);

    /**
     * 更新课程单元学习成绩信息信息
     *
     * @param unitLearninfo
     *            课程单元学习记录信息
     * @return int
     */
    public int updateUnitLearnResult(UnitLearninfoBean unitLearninfo);

	/**
	 * 删除课程单元学习记录信息信息
	 *
	 * @param entityIDs
	 *             课程单元学习记录信息ID
	 * @return int
	 */
	public int deleteUnitLearninfo(String[] entityIDs);
	
	/**
	 * 根据课程单元学习记录信息ID获取课程单元学习记录信息
	 *
	 * @param entityID
	 *            课程单元学习记录信息ID
	 * @return 课程单元学习记录信息
	 */
	public UnitLearninfoBean findUnitLearninfoById(String entityID);
	
	/**
	 * 根据查询条件查询课程单元学习记录信息列表
	 *
	 * @param unitLearninfoQuery
	 *          课程单元学习记录信息查询类
	 * @return List<UnitLearninfoBean>
	 */
	public List<UnitLearninfoBean> findUnitLearninfoList(UnitLearninfoQuery unitLearninfoQuery);

    /**
     * 查询当前用户单元学习记录信息，三个查询条件都要传入(课程ID,用户ID,单元ID)
     *
     * @param unitLearninfoQuery
     *          课程单元学习记录信息查询类
     * @return 课程单元学习记录信息
     */
    public UnitLearninfoBean findCurrentUnitLearnInfo(UnitLearninfoQuery unitLearninfoQuery);

    /**
     * Deprecated. The implementation converts each unit's stored study duration to seconds and
     * returns the sum, so the result is a total in seconds, not a record count.
     */
    @Deprecated
    public Integer findAiccScormCount(String courseId, String userId);

    /**
     * Deprecated. Returns the DAO's count for the course and user pair; the unit ID is not part of
     * the query.
     */
    @Deprecated
    public Long findVideoCount(String courseId, String userId);

    /**
     * Counts across all units of the course for this user; no unit ID is set on the query.
     */
    public Long findPassUnitCount(String courseId,String userId);
}
