/*
 * Unit exam service that turns incoming beans into entities for the DAO and otherwise passes each
 * call straight through, with no checks of its own. Writes go from bean to entity to DAO, and
 * reads return the beans the DAO builds. The course lookup is the only method that assembles its
 * own query object before calling the DAO.
 */
package org.solvera.components.courseinfo.unitexam.service.impl;

import java.util.List;

import org.solvera.components.courseinfo.unitexam.bean.UnitExamBean;
import org.solvera.components.courseinfo.unitexam.bean.UnitExamQuery;
import org.solvera.components.courseinfo.unitexam.dao.IUnitExamDao;
import org.solvera.components.courseinfo.unitexam.entity.UnitExamEntity;
import org.solvera.components.courseinfo.unitexam.service.IUnitExamService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.courseinfo.unitexam.service.impl.UnitExamServiceImpl")
public class UnitExamServiceImpl implements IUnitExamService {
    @Autowired
    @Qualifier("org.solvera.components.courseinfo.unitexam.dao.IUnitExamDao")
    private IUnitExamDao unitExamDao;

    @Override
    public UnitExamBean addUnitExam(UnitExamBean unitExam) {
        UnitExamEntity unitExamEntity = unitExam.toEntity();
        // The bean below is built only after this call, from the same entity object the insert
        // received.
        unitExamDao.addUnitExam(unitExamEntity);
        return new UnitExamBean(unitExamEntity);
    }

    @Override
    public int updateUnitExam(UnitExamBean unitExam) {
        // The DAO's int result is returned unchanged; the controller drops it.
        return unitExamDao.updateUnitExam(unitExam.toEntity());
    }

    @Override
    public int deleteUnitExam(String[] unitExamIds) {
        // The controller calls this only with a non-null, non-empty array, and the DAO's int
        // result comes back as is.
        return unitExamDao.deleteUnitExam(unitExamIds);
    }

    @Override
    public List<UnitExamBean> findUnitExamList(UnitExamQuery unitExamQuery) {
        return unitExamDao.findUnitExamListByPage(unitExamQuery);
    }

    @Override
    public UnitExamBean findUnitExamById(String unitExamId) {
        return unitExamDao.findUnitExamById(unitExamId);
    }

    @Override
    public UnitExamBean findUnitExamByPaperId(String examPaperId) {
        return unitExamDao.findUnitExamByPaperId(examPaperId);
    }

    /**
     * A fresh query carries only the course id and unit type; every other filter on it stays at
     * its default, so the result depends on these two values and on how the DAO mapping reads
     * them.
     */
    @Override
    public List<UnitExamBean> findUnitExamByCourse(String courseId, Integer unitType) {
        UnitExamQuery query = new UnitExamQuery();
        query.setQueryCourseId(courseId);
        query.setQueryUnitType(unitType);
        return unitExamDao.findUnitExamListByCourse(query);
    }
}
