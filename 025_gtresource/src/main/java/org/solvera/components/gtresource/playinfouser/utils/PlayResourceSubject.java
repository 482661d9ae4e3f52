/*
 * Spring singleton with no members of its own; AbstractSubjectImpl supplies notifyListeners, which
 * PlayInfoUserUtils calls.
 */
package org.solvera.components.gtresource.playinfouser.utils;

import org.solvera.core.service.observer.AbstractSubjectImpl;
import org.springframework.stereotype.Component;

@Component("org.solvera.components.gtresource.playinfouser.utils.PlayResourceSubject")
public class PlayResourceSubject extends AbstractSubjectImpl {

}
