/*
 * Declares the class-student operations. They cover adding, updating and deleting enrolments, and
 * looking students up by ID, class, organisation, pass state or study group. They also cover
 * importing users from an Excel stream, checking whether a user may sign up, listing certificate
 * rows, and setting group names and group leaders. Four methods declare checked exceptions that
 * callers must catch or rethrow: the two that throw Exception, the portal sign-up and the sign-up
 * check.
 */
package org.solvera.components.gtclasses.classstu.service;

import java.io.InputStream;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.solvera.components.gtclasses.base.OverClassUserException;
import org.solvera.components.gtclasses.classstu.bean.ClassStuBean;
import org.solvera.components.gtclasses.classstu.bean.ClassStuGroupBean;
import org.solvera.components.gtclasses.classstu.bean.ClassStuQuery;
import org.solvera.components.gtclasses.classstu.bean.UserCertificateBean;
import org.solvera.components.gtclasses.classstu.bean.UserCertificateQuery;
import org.solvera.components.gtclasses.classstu.extension.bean.UserIssueCertifiterExtensionBean;
import org.solvera.components.gtclasses.classstu.extension.bean.UserIssueCertifiterExtensionQuery;
import org.solvera.components.gtclasses.exception.ClassException;

/**
 * @Description: 班级学员服务接口
 */
public interface IClassStuService {

	public int addClassStu(ClassStuBean classStu);

	public int updateClassStu(ClassStuBean classStu);

	/**
	 * Takes an array of enrolment IDs, so one call can remove several rows.
	 */
	public int deleteClassStu(String[] classStuIds);

	public List<ClassStuBean> findClassStuList(ClassStuQuery classStuQuery);

	public ClassStuBean findClassStuById(String classStuId);

	/**
	 * Declares Exception, so any failure while collecting the class's student IDs reaches the
	 * caller as a checked exception.
	 */
	public List<String> findStuIdsByClass(String classId) throws Exception;

	public void addClassStuBean(ClassStuBean classStu);

	public int updateStuInfoState(ClassStuBean classStu);

	/**
	 * Takes the servlet response as well as the upload stream, and declares Exception, so the
	 * caller must handle failures from either side.
	 */
	public void saveExcelUserList(InputStream is, HttpServletResponse response) throws Exception;

	public List<String> findStuIdsByClassOrg(String classOrgId);

	public int updateOrgStuCheckNum(String[] ids);

	/**
	 * Unlike addClassStu, this portal variant declares OverClassUserException, which callers must
	 * catch or rethrow.
	 */
	public int addClassStuForPortal(ClassStuBean classStu) throws OverClassUserException;

	public List<String> findActiveStuIdsByClass(String classId);

	public List<ClassStuBean> findPassClassStuList(ClassStuQuery classStuQuery);

	public ClassStuBean findClassStu(String classId, String userId);

	/**
	 * Returns nothing when the check passes. A failed check surfaces as ClassException, and its
	 * message is the reason meant for the user.
	 */
	public void checkIsSignUpClass(ClassStuBean classStuBean) throws ClassException;

	public List<String> findClassStuId(String classId, String enterpriseId);

	public List<String> findUserIdListByPassState(String classId, Integer passState);

	/**
	 * Typed on the extension query, whose generic parameter ties the returned rows to
	 * UserIssueCertifiterExtensionBean.
	 */
	public List<UserIssueCertifiterExtensionBean> findUserIssueCertificateList(UserIssueCertifiterExtensionQuery query);

	public List<UserCertificateBean> findUserClassCertificateList(UserCertificateQuery userCertificateQuery);

	public void updateGroupLeader(String classStuId, String groupName);

	public int updateGroupName(ClassStuBean classStu);

	public List<ClassStuGroupBean> findClassStuByGroupName(ClassStuQuery query);

	public List<String> findGroupName(String classId);
}
