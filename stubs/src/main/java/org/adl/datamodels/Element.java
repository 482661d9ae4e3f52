/*
 * STAND-IN for org.adl.datamodels.Element of the ADL SCORM 1.2 run-time environment library (ADL RTE),
 * which no registry serves. One data-model element value; only getValue()/setValue() are used
 * (CMILaunchData.getLaunchData().getValue() in 013's ScormCourseImportServiceImpl).
 */
package org.adl.datamodels;

import java.io.Serializable;

public class Element implements Serializable {

	private static final long serialVersionUID = 1L;

	private String value = "";

	public Element() {
	}

	public Element(String value) {
		setValue(value);
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value == null ? "" : value;
	}
}
