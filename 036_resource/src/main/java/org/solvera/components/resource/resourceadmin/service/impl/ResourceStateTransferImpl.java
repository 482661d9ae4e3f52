/*
 * Keeps the stored state of a resource in step with workflow state transitions for entities whose
 * type key is "resource". support picks this transfer for that key, doBefore does nothing, and
 * doAfter writes the target state's code onto the resource row through the injected basic service.
 */
package org.solvera.components.resource.resourceadmin.service.impl;

import org.solvera.components.resource.resourceadmin.bean.ResourceBasicBean;
import org.solvera.components.resource.resourceadmin.service.IResourceBasicService;
import org.solvera.components.securityworkbench.core.state.IState;
import org.solvera.components.securityworkbench.core.state.StateOperation;
import org.solvera.components.securityworkbench.core.state.service.IStateTransfer;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.resource.resourceadmin.service.impl.ResourceStateTransferImpl")
public class ResourceStateTransferImpl implements IStateTransfer {
    @Autowired
    @Qualifier("org.solvera.components.resource.resourceadmin.service.impl.ResourceBasicServiceImpl")
    private IResourceBasicService resourceBasicService;



    @Override
    public void doBefore(IState iState, StateOperation stateOperation) {

    }

    @Override
    public void doAfter(String entityId, IState before, IState after, StateOperation op) {
        // Only the id and the new state code are set on the bean handed to the update; the
        // previous state and the operation are not used.
        ResourceBasicBean bean = new ResourceBasicBean();
        bean.setResourceId(entityId);
        bean.setResourceState(after.stateCode());
        resourceBasicService.updateResourceBasic(bean);
    }

    @Override
    public boolean support(String s) {
        // The key is matched exactly and case-sensitively, so "Resource" or a null key returns
        // false.
        return "resource".equals(s);
    }
}
