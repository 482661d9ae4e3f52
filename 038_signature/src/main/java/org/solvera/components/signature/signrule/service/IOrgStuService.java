package org.solvera.components.signature.signrule.service;

import java.util.List;

/**
 * 根据部门id来获得 学生id
 */
public interface IOrgStuService {

    /**
     * Checked before findStuByOrg; only the first supporting implementation is used.
     */
    boolean isSupportSignStu(String orgCode);

    /**
     * 根据orgCode获得所对应的学生学号
     * @param orgCode orgCode
     * @return 学号list
     */
    List<String> findStuByOrg(String orgCode);
}
