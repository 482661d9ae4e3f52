/*
 * Records the outcome of an attachment's media processing on the datum unit tied to that
 * attachment, on notice from the media services subject bean. The payload's attachment id selects
 * the unit, and its state value chooses state 2 or 3.
 */
package org.solvera.components.datum.observer;

import java.util.HashMap;

import org.solvera.components.datum.unit.extension.DatumUnitResult;
import org.solvera.components.datum.unit.service.IDatumUnitService;
import org.solvera.core.service.observer.Observer;
import org.solvera.core.service.observer.SubjectDesc;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@SubjectDesc(beanid = "org.solvera.components.mediaservices.observable.MediaServicesObservable")
@Component("org.solvera.components.datum.observer.MediaUploadResourceObserver")
public class MediaUploadResourceObserver implements Observer {
    @Autowired
    @Qualifier("org.solvera.components.datum.unit.service.impl.DatumUnitServiceImpl")
    private IDatumUnitService datumUnitService;

    @Override
    public boolean update(Object obj) {
        // The payload must be a HashMap of strings, or this cast throws ClassCastException.
        HashMap<String, String> map = (HashMap) obj;
        String attachmentId = map.get("attachmetId");
        DatumUnitResult datumUnit = datumUnitService.findDatumUnitByAttId(attachmentId);
        // No unit owns this attachment, so nothing is written, yet true is still returned.
        if (datumUnit == null)
            return true;
        DatumUnitResult bean = new DatumUnitResult();
        bean.setUnitId(datumUnit.getUnitId());
        // Only the exact text "success" gives state 2; any other value, or none, gives 3.
        if ("success".equals(map.get("mediaServiceState"))) {
            bean.setState(2);
            datumUnitService.updateDatumUnit(bean);
        } else {
            bean.setState(3);
            datumUnitService.updateDatumUnit(bean);
        }
        return true;
    }

    @Override
    public boolean dd() {
        return false;
    }

}
