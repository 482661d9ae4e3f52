/*
 * Publishes each new learning record to the observers registered on this java.util.Observable,
 * after turning the record into JSON, so observers receive a string and not the entity.
 */
package org.solvera.components.courseinfo.learninfo.service.subject;

import java.util.Observable;

import org.solvera.components.courseinfo.learninfo.entity.LearnInfo;
import org.solvera.components.utils.JSONUtils;
import org.springframework.stereotype.Component;

@Component("org.solvera.components.courseinfo.learninfo.service.subject.LearnInfoObservable")
public class LearnInfoObservable extends Observable {

	/**
	 * 产生课程流水单
	 * 
	 * @param learnInfo
	 * @throws Exception 
	 */
	public void addLearnInfo(LearnInfo learnInfo) throws Exception {
		// Observable only notifies after setChanged, so without this line notifyObservers would do
		// nothing.
		this.setChanged();
		this.notifyObservers(JSONUtils.objToJson(learnInfo));
	}

}
