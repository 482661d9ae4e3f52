/*
 * Converts an information page-view notification, passed in as a string map, into an
 * InformationPvBean and passes it to the information page-view service to add or update. It reads
 * the same five keys as the course observer: four strings are copied as they are and clickNumber
 * is parsed to an int. Each update call makes one addOrUpdateInformationPv call.
 */
package org.solvera.components.statistic.observable;

import java.util.HashMap;
import java.util.Map;

import org.solvera.components.statistic.informationpv.bean.InformationPvBean;
import org.solvera.components.statistic.informationpv.service.IInformationPvService;
import org.solvera.core.service.observer.Observer;
import org.solvera.core.service.observer.SubjectDesc;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@SubjectDesc(beanid = "org.solvera.components.information.subject.InformationPvSubject")
@Component ("org.solvera.components.statistic.observable.InformationPvObserver")
public class InformationPvObserver implements Observer {
    @Autowired
    @Qualifier ("org.solvera.components.statistic.informationpv.service.impl.InformationPvServiceImpl")
    IInformationPvService informationPvService;
    @Override
    public boolean update(Object obj) {
        // A non-HashMap argument throws ClassCastException here, before any bean is built or
        // saved.
        Map<String,String> map = (HashMap)obj;
        InformationPvBean informationPvBean = new InformationPvBean();
        informationPvBean.setEntityId(map.get("entityId"));
        informationPvBean.setEntityName(map.get("entityName"));
        informationPvBean.setClassifyId(map.get("classifyId"));
        informationPvBean.setClassifyName(map.get("classifyName"));
        // A missing or non-numeric clickNumber, such as null or "3.5", makes parseInt throw
        // NumberFormatException, so the service is never called.
        informationPvBean.setClickNumber(Integer.parseInt(map.get("clickNumber")));
        informationPvService.addOrUpdateInformationPv(informationPvBean);
        // The result is always true once the service call returns. Errors from the service
        // propagate as exceptions instead of a false return.
        return true;
    }
}
