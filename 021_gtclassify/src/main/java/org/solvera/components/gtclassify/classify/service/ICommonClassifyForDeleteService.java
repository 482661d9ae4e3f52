/*
 * Checks, per classification category, whether a classification may be deleted, and explains a
 * refusal.
 */
package org.solvera.components.gtclassify.classify.service;

@Deprecated
public interface ICommonClassifyForDeleteService {
    //哪种分类
    public String whichIsClassify();
    //此类分类下此分类能否删除
    public boolean canDelete(String classifyId);
    //如果不能删除 获得说明
    public String getDesc();
}
