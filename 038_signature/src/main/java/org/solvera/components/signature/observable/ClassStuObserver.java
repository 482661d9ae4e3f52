/*
 * Mirrors class membership changes into the signature module. A delete action removes the listed
 * students' sign records for the class through signStuService. A create action registers them as
 * attendance students through attendanceStuService. Any other action does nothing. Both branches
 * read userIdArr as a comma-separated list, and update returns false on every path.
 */
package org.solvera.components.signature.observable;

import java.util.HashMap;
import java.util.Map;

import org.solvera.components.signature.attendancestu.service.IAttendanceStuService;
import org.solvera.components.signature.signstu.service.ISignatureStuService;
import org.solvera.core.service.observer.Observer;
import org.solvera.core.service.observer.SubjectDesc;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

/**
 * 班级学员订阅对象.
 */
@SubjectDesc(beanid = "org.solvera.components.gtclasses.subject.ClassStuSubject")
@Component("org.solvera.components.signature.observable.ClassStuObserver")
public class ClassStuObserver implements Observer {

    /**
     * 签到学员管理service.
     */
    @Autowired
    @Qualifier("org.solvera.components.signature.signstu.service.impl.SignatureStuServiceImpl")
    private ISignatureStuService signStuService;

    /**
     * 考勤学员管理.
     */
    @Autowired
    @Qualifier("org.solvera.components.signature.attendancestu.service.impl.AttendanceStuServiceImpl")
    private IAttendanceStuService attendanceStuService;

    @Override
    public boolean update(Object obj) {
        // The unchecked cast throws ClassCastException for any object that is not a HashMap.
        Map<String, String> map = (HashMap<String, String>) obj;
        String classStuAction = map.get(ClassConstant.CLASS_ACTION);
        if (ClassConstant.CLASS_ACTION_DELETE.equals(classStuAction)) {//若为删除学员的操作
            String classId = map.get(ClassConstant.CLASS_ID);
            // For example, "u1,u2" becomes two IDs. A missing key throws NullPointerException
            // here, before the try block, so the exception is not caught.
            String[] stuIds = map.get(ClassConstant.USER_ID_ARR).split(",");
            // A failure while deleting is printed and swallowed, so the event still completes. The
            // create branch has no such guard, and its exceptions propagate to the caller.
            try {
                signStuService.deleteSignStuByOrgId(classId, stuIds);
            } catch (Exception e) {
                System.out.println("班级部分学员签到出错");
                e.printStackTrace();
            }
        } else if (ClassConstant.CLASS_ACTION_CREATE.equals(classStuAction)) {//若为添加学员的操作
            // The class ID is passed as the org ID for attendance registration.
            String orgId = map.get(ClassConstant.CLASS_ID);
            String stuIds[] = map.get(ClassConstant.USER_ID_ARR).split(",");
            attendanceStuService.addAttendanceStuByOrg(orgId, stuIds);
        }
        return false;
    }

}
