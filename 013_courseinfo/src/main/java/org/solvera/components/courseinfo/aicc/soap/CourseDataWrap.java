package org.solvera.components.courseinfo.aicc.soap;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for courseDataWrap complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "courseDataWrap", propOrder = { "aiccDate", "aiccSessionId",
		"studyCourceId", "studyCourceType", "resourseId", "studentId" })
public class CourseDataWrap {

	// With FIELD access JAXB binds these fields directly, not the accessors. aiccDate holds the
	// raw AICC data string sent with PutParam, which ReqData parses.
	protected String aiccDate;
	// Part of the preference lookup together with course and student, and also written onto the
	// stored record.
	protected String aiccSessionId;
	protected String studyCourceId;
	protected Integer studyCourceType;
	// Carries the course id handed to the service. It is the resource key for the preference
	// lookup.
	protected String resourseId;
	protected String studentId;

	/**
	 * Gets the value of the aiccDate property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getAiccDate() {
		return aiccDate;
	}

	/**
	 * Sets the value of the aiccDate property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setAiccDate(String value) {
		this.aiccDate = value;
	}

	/**
	 * Gets the value of the aiccSessionId property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getAiccSessionId() {
		return aiccSessionId;
	}

	/**
	 * Sets the value of the aiccSessionId property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setAiccSessionId(String value) {
		this.aiccSessionId = value;
	}

	/**
	 * Gets the value of the studyCourceId property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getStudyCourceId() {
		return studyCourceId;
	}

	/**
	 * Sets the value of the studyCourceId property.
	 * 
	 * @param studyCourceId
	 *            allowed object is {@link String }
	 * 
	 */
	public void setStudyCourceId(String studyCourceId) {
		this.studyCourceId = studyCourceId;
	}

	public Integer getStudyCourceType() {
		return studyCourceType;
	}

	public void setStudyCourceType(Integer studyCourceType) {
		this.studyCourceType = studyCourceType;
	}

	public String getResourseId() {
		return resourseId;
	}

	public void setResourseId(String resourseId) {
		this.resourseId = resourseId;
	}

	/**
	 * Gets the value of the studentId property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getStudentId() {
		return studentId;
	}

	/**
	 * Sets the value of the studentId property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setStudentId(String value) {
		this.studentId = value;
	}

}
