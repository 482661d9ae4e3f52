/*
 * Abstract query whose subclasses store a JSON string and a string array; the base class turns
 * that JSON into a list of UserField objects on each call.
 */
package org.solvera.components.userinfo.baseuser.ext;

import java.util.ArrayList;
import java.util.List;

import org.solvera.components.utils.JSONUtils;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.core.service.Query;

public abstract class  IUserFieldQuery<T> extends Query<T> {

    /**
     * 获取查询的扩展字段的json
     */
    public abstract String getQueryUserFieldJson();

    public abstract void setQueryUserFieldJson(String queryUserFieldJson);

    /**
     * 获取需要下载的用信息字段
     */
    public abstract String[] getDownLoadField();

   public abstract void setDownLoadField(String[] downLoadField);


    public List<UserField> getQueryUserExt(){
        List<UserField> list = new ArrayList<UserField>();
        // If this check fails, or parsing throws, the method returns the empty list created above,
        // never null; a parse error is only printed.
        if(PropertyUtil.objectNotEmpty(getQueryUserFieldJson())){
            try {
                list = JSONUtils.strToObjList(getQueryUserFieldJson(),UserField.class);
            } catch (Exception e) {
               e.printStackTrace();
            }
        }
        return list;
    }

}
