/*
 * Workbench state hook for the entity code "facecourse". After a transition, doAfter saves the new
 * state code as the course's audit state through the basic service. For state code 50 it also
 * calls the DAO to update the resource audit state. doBefore does nothing.
 */
package org.solvera.components.gtclasses.facecourse.service.impl;

import org.solvera.components.gtclasses.facecourse.bean.FaceCourseBasicBean;
import org.solvera.components.gtclasses.facecourse.dao.IFaceCourseBasicDao;
import org.solvera.components.gtclasses.facecourse.service.IFaceCourseBasicService;
import org.solvera.components.securityworkbench.core.state.IState;
import org.solvera.components.securityworkbench.core.state.StateOperation;
import org.solvera.components.securityworkbench.core.state.service.IStateTransfer;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.gtclasses.facecourse.service.impl.FaceCourseStateTransferImpl")
public class FaceCourseStateTransferImpl implements IStateTransfer{
    @Autowired
    @Qualifier("org.solvera.components.gtclasses.facecourse.service.impl.FaceCourseBasicServiceImpl")
    private IFaceCourseBasicService faceCourseBasicService;
    @Autowired
    @Qualifier("org.solvera.components.gtclasses.facecourse.dao.IFaceCourseBasicDao")
    private IFaceCourseBasicDao faceCourseBasicDao;
    @Override
    public void doBefore(IState before, StateOperation operate) {

    }

    @Override
    public void doAfter(String entityId, IState before, IState after, StateOperation operate) {
        // The update bean carries only the entity id and the new audit state.
        FaceCourseBasicBean bean = new FaceCourseBasicBean();
        bean.setFaceCourseId(entityId);
        bean.setAuditState(after.stateCode());
        faceCourseBasicService.updateFaceCourseBasic(bean);
        //审核通过后更新资源审核状态
        if(after.stateCode() == 50){
            faceCourseBasicDao.updateResourceAuditState(entityId);
        }
    }

    @Override
    public boolean support(String entityCode) {
        // An exact match on the literal, so a null entityCode returns false.
        return "facecourse".equals(entityCode);
    }
}
