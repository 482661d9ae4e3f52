/*
 * Dictionary codes and status values for teacher records, plus a helper that turns a teacher's
 * comma-separated skill keys into readable names taken from dictionary entries.
 */
package org.solvera.components.gtteachers.base;

import java.util.List;

import org.solvera.components.gtteachers.teacher.bean.TeachersBean;
import org.solvera.components.securityworkbench.dict.bean.dto.DictDto;
import org.solvera.components.utils.PropertyUtil;

/**
 * 
 * <p>Title:TeacherConstant</p>
 */
public class TeacherConstant {
	/**
	 * 字典
	 */
	//讲师类型
	public final static String TEACHER_TYPE="teacher_type";
	//擅长领域
	public final static String SKILL_FIELD="skill_field";
	//指导院系
	public final static String GUID_DEPARTMENT="guid_department";
	
	/**
	 * Key name under which a teacher id is passed around, not a dictionary code.
	 */
	public final static String TEACHER_ID="teacherId";
	
	/**
	 * 师资状态
	 */
	//登录标识（1.是  2.否）
	public static final int LOGIN_OK=1;
	public static final int LOGIN_REFUSE=2;
	//是否拥有后台权限（1.是  2.否）
	public static final int USER_ADMIN_YES=1;
	public static final int USER_ADMIN_NO=2;
	//在职状态（1.在职 2.离职）
	public static final int TEACHER_STATE_YES=1;
	public static final int TEACHER_STATE_NO=2;
	/**
	 * 师资身份
	 */
	public static final String IDCODE_STUDENT="1";
	public static final String IDCODE_CLASSMANAGER="2";
	public final static String ROLE_CODE_TEACHER="TEACHER";	// 教师
	public final static String ROLE_CODE_CLASSMANAGER="CLASS_MANAGER";	// 班主任
	
	/**
	 * Collects the dictionary value of every entry whose key appears in the skill list and sets
	 * the joined result on the bean it returns. Example: skillField "a,c" with entries a→X, b→Y,
	 * c→Z yields "X,Z". Output order follows dicList rather than the key order, unmatched keys are
	 * dropped, and a repeated key repeats its value. A null teacher or empty skillField returns
	 * the bean unchanged.
	 */
	public static TeachersBean convertSkill(TeachersBean teachers,List<DictDto> dicList){
		if(PropertyUtil.objectNotEmpty(teachers)&&PropertyUtil.objectNotEmpty(teachers.getSkillField())){
			String[] skillFieldKeys=teachers.getSkillField().split(",");
			String  skillFieldStr="";
			if(PropertyUtil.objectNotEmpty(dicList)){
				for(DictDto dic:dicList){
					for(String code:skillFieldKeys){
						if(dic.getDictKey().equals(code)){
							skillFieldStr+=dic.getDictValue()+",";
						}
					}
				}
			}
			// Strips the single trailing comma left by the loop; with no match the empty string is
			// stored.
			if(PropertyUtil.objectNotEmpty(skillFieldStr)&&skillFieldStr.endsWith(",")){
				teachers.setSkillFieldStr(skillFieldStr.substring(0,skillFieldStr.length()-1));
			}else{
				teachers.setSkillFieldStr(skillFieldStr);
			}
		}
		return teachers;
	}
}
