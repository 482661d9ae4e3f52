/*
 * Observer tied through @SubjectDesc to the courseware-play subject: each notification is a string
 * map carrying a unit id, user id and play state, and the observer keeps one unit-learning record
 * per user and unit in step with it. update looks the record up through the unit learning service
 * and creates it when absent. An existing record is only ever moved to finished, and once finished
 * it is left alone.
 */
package org.solvera.components.courseinfo.observable;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.solvera.components.courseinfo.unit.entity.Unit;
import org.solvera.components.courseinfo.unitlearninfo.bean.UnitLearninfoBean;
import org.solvera.components.courseinfo.unitlearninfo.bean.UnitLearninfoQuery;
import org.solvera.components.courseinfo.unitlearninfo.service.IUnitLearninfoService;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.core.service.observer.Observer;
import org.solvera.core.service.observer.SubjectDesc;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

/**
 * 单元学习信息观察者类
 */
@SubjectDesc(beanid = "org.solvera.components.courseinfo.observable.PlayCoursewareSubject")
@Component("org.solvera.components.courseinfo.observable.UnitLearnResourceObserver")
public class UnitLearnResourceObserver implements Observer {

    @Autowired
    @Qualifier("org.solvera.components.courseinfo.unitlearninfo.service.impl.UnitLearninfoServiceImpl")
    private IUnitLearninfoService unitLearninfoService;

    @Override
    public boolean update(Object obj) {
        // The caller must pass a HashMap, as PlayInfoUserUtils does; any other map type fails this
        // cast with ClassCastException.
        Map<String, String> unitLearnMap = (HashMap) obj;
        // The unit id is read from the orgId key, which the publisher fills with the play detail's
        // org id.
        String unitId = unitLearnMap.get("orgId");
        String userId = unitLearnMap.get("userId");
        // playState must be a numeric string built from Unit.LEARN_FINISH or Unit.LEARNING; a
        // missing or non-numeric value throws NumberFormatException before any lookup.
        Integer learnState = Integer.parseInt(unitLearnMap.get("playState"));

        UnitLearninfoBean unitLearninfoBean = findUnitLearnInfoByUserAndUnit(unitId, userId);
        if (PropertyUtil.objectNotEmpty(unitLearninfoBean)) {// 如果单元记录对象存在，则根据单元播放情况  修改单元学习记录表
            // A record already flagged finished is never downgraded by a later learning-state
            // play.
            if (Unit.LEARN_FINISH == unitLearninfoBean.getUnitLearnFlag()) return true;
            modifyUnitLearnInfo(unitLearninfoBean, learnState);
        } else {// 如果单元记录对象为空，则根据单元播放情况  增加单元学习记录表
            addUnitLearnInfo(unitId, userId, learnState);
        }
        // Every completed path returns true, so callers cannot tell an insert, an update or a skip
        // apart.
        return true;
    }

    /**
     * 修改单元学习记录
     *
     * @param unitLearninfoBean
     * @param learnState
     */
    private void modifyUnitLearnInfo(UnitLearninfoBean unitLearninfoBean, Integer learnState) {
        // A learning-state notification for an existing record writes nothing, so only the move to
        // finished is saved, stamped with the time of that move.
        if (Unit.LEARN_FINISH.equals(learnState)) {// 如果单元播放状态为学习完成，则修改单元学习记录的播放情况和最后学习时间
            unitLearninfoBean.setLastLearnTime(new Date());
            unitLearninfoBean.setUnitLearnFlag(learnState);
            unitLearninfoService.updateUnitLearninfo(unitLearninfoBean);
        }
    }

    /**
     * 增加单元记录
     *
     * @param unitId
     * @param userId
     * @param learnState
     */
    private void addUnitLearnInfo(String unitId, String userId, Integer learnState) {
        UnitLearninfoBean unitLearninfoBean = new UnitLearninfoBean();
        unitLearninfoBean.setUnitId(unitId);
        unitLearninfoBean.setUserId(userId);
        unitLearninfoBean.setUnitLearnFlag(learnState);
        // A new record always stores the given state, but gets a last learn time only when it
        // starts out finished.
        if (Unit.LEARN_FINISH.equals(learnState)) {
            unitLearninfoBean.setLastLearnTime(new Date());
        }
        unitLearninfoService.addUnitLearninfo(unitLearninfoBean);
    }

    /**
     * 根据单元id 和 用户id获取学习信息
     *
     * @param unitId
     * @param userId
     * @return
     */
    private UnitLearninfoBean findUnitLearnInfoByUserAndUnit(String unitId, String userId) {
        UnitLearninfoQuery unitlearnInfoQuery = new UnitLearninfoQuery();
        unitlearnInfoQuery.setQueryUnitId(unitId);
        unitlearnInfoQuery.setQueryUserId(userId);
        return unitLearninfoService.findCurrentUnitLearnInfo(unitlearnInfoQuery);
    }
}
