package org.solvera.components.commodity.classify.service;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.commodity.classify.bean.ComClassifyBean;
import org.solvera.components.commodity.classify.bean.ComClassifyQuery;

/**
 * @Title: IComClassifyService.java
 * @Description: 商品模块-商品分类Service接口
 */
public interface IComClassifyService {

    /**
     * 保存对象
     *
     * @param comClassify
     */
    public void addComClassify(ComClassifyBean comClassify);

    /**
     * 更新对象
     *
     * @param comClassify
     */
    public void updateComClassify(ComClassifyBean comClassify);

    /**
     * 仅仅为图标赋值
     *
     */
    public int updateClassifyImage(String classifyId);

    /**
     * 删除对象
     *
     * @param entityIDs
     */
    public void deleteComClassify(String[] entityIDs);

    /**
     * 根据ID删除对象
     *
     * @param  classifyId
     */
    public void deleteComClassifyById(String classifyId);

    /**
     * 根据ID加载对象
     *
     * @param entityID
     * @return
     */
    public ComClassifyBean findComClassifyById(String entityID);


    /**
     * 查找满足条件的对象
     *
     * @param classifyQuery
     * @return
     */
    public List<ComClassifyBean>  findClassifyChildList(
            ComClassifyQuery classifyQuery);

    /**
     * 查询满足条件的商品分类对象清单
     *
     * @param classifyQuery
     * @return
     */
    public List<ComClassifyBean>  findClassifyList(ComClassifyQuery classifyQuery);

    /**
     * 从内存中查询满足条件的商品分类对象清单
     *
     * @param classifyQuery
     * @return
     */
    public List<ComClassifyBean>  findCacheClassifyChildList(ComClassifyQuery classifyQuery);

    /**
     * 从内存中查询满足条件的商品分类对象清单
     *
     * @param classifyQuery
     * @return
     */
    public List<ComClassifyBean>  findCacheClassifyList(ComClassifyQuery classifyQuery);

    /**
     * 根据类型查询对应的商品分类
     *
     * @param comTypeId
     */
    public List<ComClassifyBean> findClassifyByComTypeId(String comTypeId);

    /**
     * 根据父级ID查询对应的商品分类
     *
     * @param parentId
     */
    public List<ComClassifyBean> findClassifyByParentId(@Param("parentId")String parentId);

    /**
     * 加载缓存
     */
    public void buildCache(ComClassifyQuery classifyQuery);

    /**
     * 根据条件分页查询商品分类数据
     *
     * @param query
     * @return
     */
    public List<ComClassifyBean> findClassifyListByPage(ComClassifyQuery query);
}
