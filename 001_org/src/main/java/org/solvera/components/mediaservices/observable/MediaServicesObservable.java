/*
 * Registers a named Spring bean that MediaHandler uses to tell listeners a media conversion has
 * finished.
 */
package org.solvera.components.mediaservices.observable;

import org.solvera.core.service.observer.AbstractSubjectImpl;
import org.springframework.stereotype.Component;

@Component("org.solvera.components.mediaservices.observable.MediaServicesObservable")
public class MediaServicesObservable extends AbstractSubjectImpl {

}
