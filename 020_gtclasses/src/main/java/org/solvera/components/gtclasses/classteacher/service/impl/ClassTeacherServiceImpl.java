/*
 * Manages class-teacher relation rows through IClassTeacherDao and keeps class-attention records
 * in step with them. Adding inserts one row per teacher id and then adds that teacher's attention
 * for the class. Deleting first clears attentions, because the class and teacher ids have to be
 * read from rows that still exist, and only then removes the rows. Attention failures are printed
 * and swallowed, so relation writes still go ahead.
 */
package org.solvera.components.gtclasses.classteacher.service.impl;

import java.util.List;

import org.solvera.components.gtclasses.classattention.service.IClassAttentionUserService;
import org.solvera.components.gtclasses.classteacher.bean.ClassTeacherBean;
import org.solvera.components.gtclasses.classteacher.bean.ClassTeacherQuery;
import org.solvera.components.gtclasses.classteacher.dao.IClassTeacherDao;
import org.solvera.components.gtclasses.classteacher.entity.ClassTeacherEntity;
import org.solvera.components.gtclasses.classteacher.service.IClassTeacherService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

/**
 * 
 * 实现功能: 班级教师serviceImpl <br>
 */
@Service("org.solvera.components.gtclasses.classteacher.service.impl.ClassTeacherServiceImpl")
public class ClassTeacherServiceImpl implements
		IClassTeacherService {

	/**
	 * Attention service kept in step on add and delete; its exceptions never abort a relation
	 * change.
	 */
	@Autowired
	@Qualifier("org.solvera.components.gtclasses.classattention.service.impl.ClassAttentionUserServiceImpl")
	private IClassAttentionUserService classAttentionUserService;

	// Dao注入
	@Autowired
	@Qualifier("org.solvera.components.gtclasses.classteacher.dao.IClassTeacherDao")
	private IClassTeacherDao classTeacherDao;

	@Override
	public void addClassTeacher(ClassTeacherBean classTeacher) throws Exception {
		ClassTeacherEntity classTeacherEntity = null;
		// Builds one row per teacher id, e.g. teacherIds ["t1","t2"] gives two inserts with the
		// same class and manager flag; an empty list inserts nothing.
		for (String teacherId : classTeacher.getTeacherIds()) {

			classTeacherEntity = classTeacher.toEntity();
			classTeacherEntity.setTeacherId(teacherId);
			classTeacherEntity.setIsClassManager(classTeacher.getIsClassManager());

			classTeacherDao.addClassTeacher(classTeacherEntity);

			// 添加班级关注
			try{
				// If this fails, the relation row already inserted above stays in place.
				classAttentionUserService.addClassAttentionUserByClass(classTeacherEntity.getClassId(), teacherId);
			}catch(Exception e){
				e.printStackTrace();
			}

		}
	}

	@Override
	public int updateClassTeacher(ClassTeacherBean classTeacher) {
		return classTeacherDao.updateClassTeacher(classTeacher.toEntity());
	}

	@Override
	public int deleteClassTeacher(String[] classTeacherIds) {
		// A single element is read as a comma-separated list, e.g. ["a,b"] becomes ["a","b"];
		// several elements are used as given.
		if (classTeacherIds.length == 1) {
			classTeacherIds = classTeacherIds[0].split(",");
		}
		for (String classTeacherId : classTeacherIds) {
			// Each row is looked up before the bulk delete below, since its class and teacher ids
			// are gone afterwards; an unknown id yields null, the resulting exception is caught,
			// and that id's attention is skipped.
			try{
				// 删除班级关注
				ClassTeacherBean classTeacherBean = classTeacherDao.findClassTeacherById(classTeacherId);
				classAttentionUserService.deleteClassAttentionUser(classTeacherBean.getClassId(), classTeacherBean.getTeacherId());
			}catch(Exception e){
				e.printStackTrace();
			}
		}
		// Runs after every attention attempt, whether or not it succeeded, and returns the DAO's
		// affected-row count.
		return classTeacherDao.deleteClassTeacher(classTeacherIds);
	}

	@Override
	public List<ClassTeacherBean> findClassTeacherList(
			ClassTeacherQuery classTeacherQuery) {
		return classTeacherDao.findClassTeacherListByPage(classTeacherQuery);
	}

	@Override
	public ClassTeacherBean findClassTeacherById(String classTeacherId) {
		return classTeacherDao.findClassTeacherById(classTeacherId);
	}

	@Override
	public List<ClassTeacherBean> findClassTeacherListByClassId(String classId) {
		return classTeacherDao.findClassTeacherListByClassId(classId);
	}

	@Override
	public List<String> findTeacherIdsByClass(String classId) throws Exception{
		return findTeacherIdsByClass(classId, null);
	}

	@Override
	public List<String> findTeacherIdsByClass(String classId,
			Integer isClassManager) throws Exception {
		return classTeacherDao.findTeacherIdsByClass(classId, isClassManager);
	}

	@Override
	public int deleteTeachersByClass(String classId) {
		return deleteTeachersByClass(classId, null);
	}

	@Override
	public int deleteTeachersByClass(String classId, Integer isClassManager) {
		try{
			// Teacher ids are read before the rows are deleted, because afterwards this query
			// would find none; an exception stops attention removal for the remaining teachers.
			List<String> ids = findTeacherIdsByClass(classId, isClassManager);
			for(String id : ids){
				classAttentionUserService.deleteClassAttentionUser(classId,id);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		
		// Runs even when the attention cleanup above failed part-way.
		return classTeacherDao.deleteTeachersByClass(classId, isClassManager);
	}

	@Override
	public List<ClassTeacherBean> findTeacherList(
			ClassTeacherQuery classTeacherQuery) {
		return classTeacherDao.findTeacherListByPage(classTeacherQuery);
	}

	@Override
	public List<String> findClassIdByTeacher(String teacherId) {
		return classTeacherDao.findClassIdByTeacher(teacherId);
	}

}
