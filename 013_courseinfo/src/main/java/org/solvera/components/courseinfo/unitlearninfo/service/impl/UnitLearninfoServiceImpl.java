/*
 * Implements the unit learning-record service by handing each call to one injected DAO. Writes
 * convert the bean with toEntity on the way in. Reads return what the DAO returns, except
 * findAiccScormCount, which turns the DAO's list of time strings into one total in seconds. The
 * count methods build a query from only a course ID and a user ID. addOrUpdate builds its query
 * from course, unit and user IDs and looks up the existing record through findCurrentUnitLearnInfo
 * before deciding whether to insert.
 */
package org.solvera.components.courseinfo.unitlearninfo.service.impl;

import java.util.List;

import org.solvera.components.courseinfo.unitlearninfo.bean.UnitLearninfoBean;
import org.solvera.components.courseinfo.unitlearninfo.bean.UnitLearninfoQuery;
import org.solvera.components.courseinfo.unitlearninfo.dao.IUnitLearninfoDao;
import org.solvera.components.courseinfo.unitlearninfo.entity.UnitLearninfoEntity;
import org.solvera.components.courseinfo.unitlearninfo.service.IUnitLearninfoService;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.components.utils.TimeUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

/**
 * <p>
 * Description:[课程单元学习记录信息Service实现类]
 * </p>
 */

@Service("org.solvera.components.courseinfo.unitlearninfo.service.impl.UnitLearninfoServiceImpl")
public class UnitLearninfoServiceImpl implements IUnitLearninfoService {

	/**
	 * Resolved by its qualifier name; every method in this class goes through this one DAO, and
	 * the class holds no other state.
	 */
	@Autowired
	@Qualifier("org.solvera.components.courseinfo.unitlearninfo.dao.IUnitLearninfoDao")
	private IUnitLearninfoDao unitLearninfoDao;

	/**
	 * The result is built from the entity as it stands after the DAO insert, not from the argument
	 * bean.
	 */
	@Override
	public UnitLearninfoBean addUnitLearninfo(UnitLearninfoBean unitLearninfo) {
		UnitLearninfoEntity unitLearninfoEntity = unitLearninfo.toEntity();
		unitLearninfoDao.addUnitLearninfo(unitLearninfoEntity);
		return new UnitLearninfoBean(unitLearninfoEntity);
	}

	@Override
	public int updateUnitLearninfo(UnitLearninfoBean unitLearninfo) {
		return unitLearninfoDao.updateUnitLearninfo(unitLearninfo.toEntity());
	}

	@Override
	public int deleteUnitLearninfo(String[] entityIDs) {
		return unitLearninfoDao.deleteUnitLearninfo(entityIDs);
	}

	/**
	 * Passes the query straight to the DAO's paged lookup, so any paging or filter settings come
	 * from the query object as the caller filled it.
	 */
	@Override
	public List<UnitLearninfoBean> findUnitLearninfoList(UnitLearninfoQuery unitLearninfoQuery) {
		return unitLearninfoDao.findUnitLearninfoListByPage(unitLearninfoQuery);
	}

	@Override
	public UnitLearninfoBean findUnitLearninfoById(String entityID) {
		return unitLearninfoDao.findUnitLearninfoById(entityID);
	}

    @Override
    public UnitLearninfoBean findCurrentUnitLearnInfo(UnitLearninfoQuery unitLearninfoQuery) {
        return unitLearninfoDao.findCurrentUnitLearnInfo(unitLearninfoQuery);
    }

    @Override
    public int updateUnitLearnResult(UnitLearninfoBean unitLearninfo) {
        return unitLearninfoDao.updateUnitLearnResult(unitLearninfo.toEntity());
    }

    /**
     * 将各单元的学习时长换算为秒并求和
     */
    @Override
    public Integer findAiccScormCount(String courseId, String userId) {
        UnitLearninfoQuery unitLearninfoQuery=new UnitLearninfoQuery();
        unitLearninfoQuery.setQueryCourseId(courseId);
        unitLearninfoQuery.setQueryUserId(userId);
        // Only course and user are set on the query, so no unit filter is applied here.
        List<String> timeList= unitLearninfoDao.findAiccScormCount(unitLearninfoQuery);
        Integer totalSeconds=0;
        // An empty list leaves the total at 0; for example, one empty entry plus two non-empty
        // times adds 0 plus the seconds timeToSec returns for each of the two.
        for (String timeTotal : timeList) {
            // Null or empty entries add 0 and so never reach TimeUtils.timeToSec.
            if (!PropertyUtil.objectNotEmpty(timeTotal)){
                totalSeconds+=0;
            }else {
                totalSeconds+=TimeUtils.timeToSec(timeTotal);
            }
        }
        return totalSeconds;
    }

    @Override
    public Long findVideoCount(String courseId, String userId) {
        UnitLearninfoQuery unitLearninfoQuery=new UnitLearninfoQuery();
        unitLearninfoQuery.setQueryCourseId(courseId);
        unitLearninfoQuery.setQueryUserId(userId);
        return unitLearninfoDao.findVideoCount(unitLearninfoQuery);

    }


    /**
     * Inserts only when no record is found for the same course, unit and user; when one exists,
     * nothing is written and the stored record is left unchanged. In both cases the argument bean
     * itself is returned, not the stored record and not the bean built by addUnitLearninfo.
     */
    @Override
    public UnitLearninfoBean addOrUpdate(UnitLearninfoBean unitLearninfo) {
           UnitLearninfoQuery unitLearninfoQuery = new UnitLearninfoQuery();
           unitLearninfoQuery.setQueryCourseId(unitLearninfo.getCourseId());
           unitLearninfoQuery.setQueryUnitId(unitLearninfo.getUnitId());
           unitLearninfoQuery.setQueryUserId(unitLearninfo.getUserId());
           UnitLearninfoBean unitLearninfoBean = findCurrentUnitLearnInfo(unitLearninfoQuery);
           if (!PropertyUtil.objectNotEmpty(unitLearninfoBean)){
               addUnitLearninfo(unitLearninfo);
           }
          return unitLearninfo;
    }

    /**
     * Only course and user are set, so the DAO decides which of that pair's unit records count as
     * passed.
     */
    @Override
    public Long findPassUnitCount(String courseId,String userId) {
        UnitLearninfoQuery unitLearninfoQuery=new UnitLearninfoQuery();
        unitLearninfoQuery.setQueryCourseId(courseId);
        unitLearninfoQuery.setQueryUserId(userId);
        return unitLearninfoDao.findPassUnitCount(unitLearninfoQuery);
    }
}
