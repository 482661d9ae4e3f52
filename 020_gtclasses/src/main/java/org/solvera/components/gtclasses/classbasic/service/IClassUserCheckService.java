package org.solvera.components.gtclasses.classbasic.service;

/**
 * Gives a yes or no answer per user id. AbstractClassUserCheck leaves the check to subclasses.
 */
public interface IClassUserCheckService {


    /**
     * 班级用户检查组件接口
     * @param userId 用户ID
     * @return
     */
    public boolean checkUserClass(String userId);
}
