/*
 * Integer codes 1 to 5 for a student submission's homework state, matching the int homeworkState
 * on ClassStuJobBean and the state filters on ClassStuJobQuery.
 */
package org.solvera.components.gtclasses.classstujob.bean;

/**
 * @Description 该类主要是定义学生作业状态常量
 */
public class ClassStuJobConstants {
    /**
     * 作业状态-已提交
     */
    public static final int STU_JOB_SUBMIT = 1;

    /**
     * 作业状态-已批阅
     */
    public static final int STU_JOB_SUBMIT_APPROVAL = 2;
    /**
     * 作业状态-已通过
     */
    public static final int STU_JOB_SUBMIT_PASS = 3;
    /**
     * 作业状态-未通过
     */
    public static final int STU_JOB_SUBMIT_REFUSE = 4;
    //作业状态-未提交
    public static final int STU_JOB_NO_SUBMIT = 5;

    /**
     * Private so the holder is never instantiated.
     */
    private ClassStuJobConstants(){

    }
}
