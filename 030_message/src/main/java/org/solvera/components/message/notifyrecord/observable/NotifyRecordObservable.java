/*
 * Spring observer bean registered under its fully qualified class name and tagged with
 * SubjectDesc. Its update does nothing with the data it is given.
 */
package org.solvera.components.message.notifyrecord.observable;

import org.solvera.core.service.observer.Observer;
import org.solvera.core.service.observer.SubjectDesc;
import org.springframework.stereotype.Component;

@SubjectDesc(beanid="主题发布beanId")
@Component("org.solvera.components.message.notifyrecord.observable.NotifyRecordObservable")
public class NotifyRecordObservable implements Observer {

    /**
     * Never reads the data and returns true for every input, null included.
     */
    @Override
    public boolean update(Object data) {
        return true;
    }
}
