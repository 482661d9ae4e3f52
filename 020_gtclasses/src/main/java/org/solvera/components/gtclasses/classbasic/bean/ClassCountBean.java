/*
 * Holds a count and a score total. Both are boxed, so they stay null until set instead of
 * defaulting to zero.
 */
package org.solvera.components.gtclasses.classbasic.bean;

/**
 * @Description: 按班级类型统计的班级数与学时（学分）合计
 */
public class ClassCountBean {
	private Long classNum;
	private Double classScore;
	public Long getClassNum() {
		return classNum;
	}
	public void setClassNum(Long classNum) {
		this.classNum = classNum;
	}
	public Double getClassScore() {
		return classScore;
	}
	public void setClassScore(Double classScore) {
		this.classScore = classScore;
	}
}
