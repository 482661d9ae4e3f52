/*
 * Holds shared constants for the course code type and label display placement, registered as a
 * Spring bean under its qualified class name.
 */
package org.solvera.components.label;

import org.springframework.stereotype.Component;

@Component("org.solvera.components.label.LabelConstants")
public class LabelConstants {
    //课程资源的编码类型
    public static final String LABEL_CODE_TYPE_COURSE = "3";

    //标签的显示方式：1首页显示，2非首页区域显示
    public static final int LABEL_SHOW_WAY_INDEX = 1;

    //非首页区域显示
    public static final int LABEL_SHOW_WAY_UNINDEX = 2;

}
