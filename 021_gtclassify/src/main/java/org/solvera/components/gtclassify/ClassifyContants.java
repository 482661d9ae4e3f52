/*
 * Holds shared flag values for classify queries. It also turns a hierarchical scope code into a
 * list of the code itself plus its ancestor codes, found by cutting fixed-length segments off its
 * end.
 */
package org.solvera.components.gtclassify;

import java.util.ArrayList;
import java.util.List;

import org.solvera.components.organization.scope.api.OrgScopeSessionUtils;

public class ClassifyContants {
    /**
     * 分类查询子分类特点标识
     */
    public static final String PARENT_ROOT = "-1";
    public static final Integer SHOW_CHILD = 1;
    public static final Integer NO_SHOW_CHILD = 2;
    /**
     * 默认分类标识
     */
    public static final String CLASSIFY_DEFAULT = "classify_default";
    /**
     * 课程分类标识
     */
    public static final String CLASSIFY_COURSE = "classify_course";

    /**
     * @Title: findOrgScopeCode
     * @Description: 行政权限分级配置
     */
    public static List<String> findOrgScopeCode(String scopeCode) {
        // 找到机构默认位数
        int orgSerialLength = OrgScopeSessionUtils.getOrgSerialLength();
        List<String> scopeCodeList = new ArrayList<String>();
        // 加入自身
        scopeCodeList.add(scopeCode);

        // Each pass cuts one more segment of orgSerialLength characters, and i < length keeps the
        // prefix non-empty. With length 3 and code root001002, the list becomes root001002,
        // root001, root, and the loop stops at the root prefix.
        for (int i = orgSerialLength; i < scopeCode.length(); i += orgSerialLength) {
            String parentScopeCode = scopeCode.substring(0, scopeCode.length() - i);
            scopeCodeList.add(parentScopeCode);
            if (parentScopeCode.equals("root")) {
                break;
            }
        }
        return scopeCodeList;
    }
}
