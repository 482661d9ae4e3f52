/*
 * Shared codes for notes: like states (1 yes, 2 no), the course business type, and review outcomes
 * (1 pass, 2 fail).
 */
package org.solvera.components.notes;

public class NoteConstant {
	public static final Integer LIKE_STATE_YES = 1;
	
	public static final Integer LIKE_STATE_NO = 2;
	
	//课程业务类型为课程
    public static final String ORG_CODE_COURSE = "COURSE";

    //审核通过
    public static final int CHECK_YES = 1;

    //审核不通过
    public static final int CHECK_NO = 2;
}
