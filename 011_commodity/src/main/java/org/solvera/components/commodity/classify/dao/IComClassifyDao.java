package org.solvera.components.commodity.classify.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.commodity.classify.bean.ComClassifyBean;
import org.solvera.components.commodity.classify.bean.ComClassifyQuery;
import org.solvera.components.commodity.classify.entity.ComClassifyEntity;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

/**
 * @Title: IComClassifyDao.java
 * @Description: 商品模块-商品分类DAO接口
 *
 */
@MybatisRepository("org.solvera.components.commodity.classify.dao.IComClassifyDao")
public interface IComClassifyDao {


    /**
     * 新增对象
     *
     * @param comClassify
     */
    public void addComClassify(ComClassifyEntity comClassify);

    /**
     * 更新对象
     *
     * @param comClassify
     */
    public void updateComClassify(ComClassifyEntity comClassify);

    /**
     * 仅仅为图标赋值
     *
     */
    public int updateClassifyImage(String classifyId);

    /**
     * 根据ID删除对象
     *
     * @param classifyIds
     */
    public void deleteComClassify(@Param("ids") String[] classifyIds);

    /**
     * 根据ID删除对象
     *
     * @param  classifyId
     */
    public void deleteComClassifyById(String classifyId);

    /**
     * 根据ID获取一个商品分类对象
     *
     * @param id
     * @return
     */
    public ComClassifyBean findComClassifyById(@Param("id")String id);


    /**
     * 查询满足条件的商品分类对象清单
     *
     * @param classifyQuery
     * @return
     */
    public List<ComClassifyBean> findClassifyChildList(ComClassifyQuery classifyQuery);


    /**
     * 查询满足条件的商品分类对象清单
     *
     * @param classifyQuery
     * @return
     */
    public List<ComClassifyBean> findClassifyList(ComClassifyQuery classifyQuery);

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
     * 根据条件分页查询商品分类数据
     *
     * @param query
     * @return
     */
    public List<ComClassifyBean> findClassifyListByPage(@Param("query")ComClassifyQuery query);
}
