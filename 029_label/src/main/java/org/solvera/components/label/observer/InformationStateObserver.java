/*
 * Removes label links for information items whose state changes to 2: update reads comma-separated
 * ids and the new state from the map it is passed, and for state 2 asks the label service to
 * delete, in one batch, the label-resource entries for those ids.
 */
package org.solvera.components.label.observer;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.solvera.components.label.label.bean.LabelBean;
import org.solvera.components.label.label.service.ILabelService;
import org.solvera.core.service.observer.Observer;
import org.solvera.core.service.observer.SubjectDesc;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

/**
 * 资讯状态变更观察者
 */
@SubjectDesc(beanid = "org.solvera.components.information.subject.InformationStateChangeSubject")
@Component("org.solvera.components.label.observer.InformationStateObserver")
public class InformationStateObserver implements Observer {

    @Autowired
    @Qualifier("org.solvera.components.label.label.service.impl.LabelServiceImpl")
    private ILabelService labelService;

    @Override
    public boolean update(Object obj) {
       // The argument must be a map holding both "informationIds" and "informationState"; a
       // missing id entry makes the split throw, and a non-numeric state makes Integer.valueOf
       // throw.
       Map<String,String>map=(HashMap<String,String>) obj;
       String ids=map.get("informationIds");
       // An empty string still yields one empty id, while ",," yields none and so skips the
       // delete.
       String[] informationIds = ids.split(",");
       Integer publishState=Integer.valueOf(map.get("informationState"));
       if (2==publishState && informationIds.length>0){
           LabelBean labelBean = new LabelBean();
           labelBean.setResourceIdList(Arrays.asList(informationIds));
           labelService.deleteLabelResByBatch(labelBean);
       }
       // Returns false on every path, whether or not anything was deleted.
       return false;
    }
}
