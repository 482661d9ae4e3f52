/*
 * Base class for queries that carry extension-field conditions as a JSON string, plus an array of
 * field codes to show in detail. Subclasses store both values, and getQueryUserExt turns the JSON
 * into UserField conditions.
 */
package org.solvera.components.userinfo.baseuser.ext;

import java.util.ArrayList;
import java.util.List;

import org.solvera.components.utils.JSONUtils;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.core.service.Query;

/**
 * @Title: 用户扩展字段查询抽象父类
 */
public abstract class AbstractUserFieldQuery<T> extends Query<T> {

    public abstract String getQueryUserFieldJson();//获取用户查询扩展字段

    public abstract void setQueryUserFieldJson(String queryUserFieldJson);//设置用户查询扩展字段值 

    public abstract String[] getDownloadField();//获取需要获取显示详情的扩展字段Code数组

    public abstract void setDownloadField(String[] downloadField);//设置需要获取显示详情的扩展字段Code数组

    /**
     * Parses the JSON again on every call. An empty string or a parse failure yields an empty
     * list, and the failure is only printed.
     */
    public List<UserField> getQueryUserExt() {
        List<UserField> list = new ArrayList<>();
        if (PropertyUtil.objectNotEmpty(getQueryUserFieldJson())) {
            try {
                list = JSONUtils.strToObjList(getQueryUserFieldJson(), UserField.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return list;
    }
}
