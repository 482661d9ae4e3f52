/*
 * Wraps a FaceCourseBasicEntity and exposes its properties through delegating getters and setters,
 * so writes through the bean land directly in the wrapped entity. Only classId and instanceItemId
 * live on the bean itself. toEntity hands back the wrapped entity rather than a copy, so the two
 * stay one object and the bean-only fields are not carried over.
 */
package org.solvera.components.gtclasses.facecourse.bean;

import org.solvera.components.gtclasses.facecourse.entity.FaceCourseBasicEntity;

public class FaceCourseBasicBean {
	
	/**
	 * Never reassigned after construction; every delegated accessor dereferences it, so it must
	 * not be null.
	 */
	private FaceCourseBasicEntity faceCourseBasicEntity;
	
	/**
	 * Held here rather than in the entity, so they are lost when only toEntity() is passed on.
	 */
	private  String classId;
	private  String instanceItemId;
	
	/**
	 * This method passes the array reference through as is.
	 */
	public String[] getFaceCourseIds(){
		return faceCourseBasicEntity.getFaceCourseIds();
	}
	
	public void setFaceCourseIds(String [] faceCourseIds ){
		faceCourseBasicEntity.setFaceCourseIds(faceCourseIds);
	}
	/**
	 * Integer, not int, so a null from the entity comes back as null rather than failing on
	 * unboxing.
	 */
	public Integer getActiveState(){
		return faceCourseBasicEntity.getActiveState();
	}
	
	public void setActiveState(Integer activeState ){
		faceCourseBasicEntity.setActiveState(activeState);
	}
	
	/**
	 * Returns the same instance the bean wraps, so later setter calls on the bean still change it.
	 */
	public FaceCourseBasicEntity toEntity(){
		return faceCourseBasicEntity;
	}

	/**
	 * Starts with a fresh entity so that the delegated setters work at once.
	 */
	public FaceCourseBasicBean(){
		faceCourseBasicEntity = new FaceCourseBasicEntity();
	}
	
	/**
	 * Wraps the given entity as is; passing null makes any delegated getter or setter throw
	 * NullPointerException.
	 */
	public FaceCourseBasicBean(FaceCourseBasicEntity faceCourseBasicEntity){
		this.faceCourseBasicEntity = faceCourseBasicEntity;
	}
	
	public String getFaceCourseId(){
		return faceCourseBasicEntity.getFaceCourseId();
	}
	
	public void setFaceCourseId(String faceCourseId ){
		faceCourseBasicEntity.setFaceCourseId(faceCourseId);
	}
	public String getClassifyId(){
		return faceCourseBasicEntity.getClassifyId();
	}
	
	public void setClassifyId(String classifyId ){
		faceCourseBasicEntity.setClassifyId(classifyId);
	}
	public String getCourseName(){
		return faceCourseBasicEntity.getCourseName();
	}
	
	public void setCourseName(String courseName ){
		faceCourseBasicEntity.setCourseName(courseName);
	}
	public String getCourseProp(){
		return faceCourseBasicEntity.getCourseProp();
	}
	
	public void setCourseProp(String courseProp ){
		faceCourseBasicEntity.setCourseProp(courseProp);
	}
	public String getContentAttaId(){
		return faceCourseBasicEntity.getContentAttaId();
	}
	
	public void setContentAttaId(String contentAttaId ){
		faceCourseBasicEntity.setContentAttaId(contentAttaId);
	}
	public String getDescription(){
		return faceCourseBasicEntity.getDescription();
	}
	
	public void setDescription(String description ){
		faceCourseBasicEntity.setDescription(description);
	}
	public String getKeyWords(){
		return faceCourseBasicEntity.getKeyWords();
	}
	
	public void setKeyWords(String keyWords ){
		faceCourseBasicEntity.setKeyWords(keyWords);
	}
	public String getDefaultImageId(){
		return faceCourseBasicEntity.getDefaultImageId();
	}
	
	public void setDefaultImageId(String defaultImageId ){
		faceCourseBasicEntity.setDefaultImageId(defaultImageId);
	}
	
	public String getTeacherName(){
		return faceCourseBasicEntity.getTeacherName();
	}
	public void setTeacherName(String teacherName){
		faceCourseBasicEntity.setTeacherName(teacherName);
	}
	

	public String getTeacherId(){
		return faceCourseBasicEntity.getTeacherId();
	}
	
	public void setTeacherId(String teacherId ){
		faceCourseBasicEntity.setTeacherId(teacherId);
	}

	public String getClassId() {
		return classId;
	}

	public void setClassId(String classId) {
		this.classId = classId;
	}

	public String getInstanceItemId() {
		return instanceItemId;
	}

	public void setInstanceItemId(String instanceItemId) {
		this.instanceItemId = instanceItemId;
	}
	public Integer getAuditState() {
		return faceCourseBasicEntity.getAuditState();
	}
	
	public void setAuditState(Integer auditState ){
		faceCourseBasicEntity.setAuditState(auditState);
	}
	public String getCreateUserId(){
		return faceCourseBasicEntity.getCreateUserId();
	}
	
	public void setCreateUserId(String createUserId ){
		faceCourseBasicEntity.setCreateUserId(createUserId);
	}
	
}
