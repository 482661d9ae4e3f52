/*
 * Serves commodity classify data by passing calls to IComClassifyDao and keeping two cached lists
 * in SolveRaCache. buildCache stores the child-list result under one key and the flat list under
 * another. The two findCache methods read their own key and rebuild both on a miss. Add, update
 * and delete go straight to the DAO and leave the cached lists untouched, so cached reads reflect
 * the last buildCache call.
 */
package org.solvera.components.commodity.classify.service.impl;

import java.util.List;

import org.solvera.components.commodity.classify.bean.ComClassifyBean;
import org.solvera.components.commodity.classify.bean.ComClassifyQuery;
import org.solvera.components.commodity.classify.dao.IComClassifyDao;
import org.solvera.components.commodity.classify.service.IComClassifyService;
import org.solvera.core.cache.SolveRaCache;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

/**
 * @Title: ComClassifyServiceImpl.java
 * @Description: 商品模块-商品分类ServiceImpl接口实现类
 *
 */
@Service("org.solvera.components.commodity.classify.service.impl.ComClassifyServiceImpl")
public class ComClassifyServiceImpl implements IComClassifyService {

    /**
     * Injected by qualifier; every database read and write in this class goes through it.
     */
    @Autowired
    @Qualifier("org.solvera.components.commodity.classify.dao.IComClassifyDao")
    private IComClassifyDao comClassifyDao;

    /**
     * The shared cache that holds the two lists under the keys declared below.
     */
    @Autowired
    @Qualifier("solveraCache")
    private SolveRaCache solveRaCache;


    /*******************缓存标识****************/
    //商品分类树
    private static final String COMMODITY_CLASSIFY_TREE = "COMMODITY_CLASSIFY_TREE";
    //商品分类
    private static final String COMMODITY_CLASSIFY_LIST = "COMMODITY_CLASSIFY_LIST";


    /**
     * 保存对象
     *
     * @param comClassify
     */
    public void addComClassify(ComClassifyBean comClassify) {
        // The insert comes first because the path step below reads the classify id back from the
        // same entity, so it relies on the id being present after the insert.
        comClassifyDao.addComClassify(comClassify.toEntity());
        //更新path
        ComClassifyBean comClassifybean = new ComClassifyBean();
        comClassifybean.setClassifyId(comClassify.getClassifyId());
        // The new path is the given parent path plus the new id: parent path /a with id b gives
        // /a/b. A null path becomes the text null followed by /b.
        comClassifybean.setClassifyByPass(comClassify.getClassifyByPass()+"/"+comClassify.getClassifyId());
        // The update goes through a fresh bean that carries only the id and the path.
        comClassifyDao.updateComClassify(comClassifybean.toEntity());
    }

    /**
     * 更新对象
     *
     * @param comClassify
     */
    public void updateComClassify(ComClassifyBean comClassify) {
        comClassifyDao.updateComClassify(comClassify.toEntity());
    }

    /**
     * 仅仅为图标赋值
     *
     */
    public int updateClassifyImage(String classifyId) {
        return comClassifyDao.updateClassifyImage(classifyId);
    }

    /**
     * 删除对象
     *
     * @param entityIDs
     */
    public void deleteComClassify(String[] entityIDs) {
        comClassifyDao.deleteComClassify(entityIDs);
    }


    /**
     * 根据ID加载对象
     *
     * @param entityID
     * @return
     */
    public ComClassifyBean findComClassifyById(String entityID) {
        return comClassifyDao.findComClassifyById(entityID);
    }


    /**
     * 查找满足条件的对象
     *
     * @param classifyQuery
     * @return
     */
    public List<ComClassifyBean>  findClassifyChildList(
            ComClassifyQuery classifyQuery) {
        return comClassifyDao.findClassifyChildList(classifyQuery);
    }

    /**
     * 根据ID删除对象
     *
     * @param comClassifyId
     */
    public void deleteComClassifyById(String comClassifyId) {
        comClassifyDao.deleteComClassifyById(comClassifyId);
    }

    /**
     * 根据类型查询对应的商品分类
     *
     * @param typeId
     */
    public List<ComClassifyBean> findClassifyByComTypeId(String typeId) {
        return comClassifyDao.findClassifyByComTypeId(typeId);
    }

    /**
     * 根据父级ID查询对应的商品分类
     *
     * @param parentId
     */
    public List<ComClassifyBean> findClassifyByParentId(String parentId) {
        return comClassifyDao.findClassifyByParentId(parentId);
    }

    /**
     * 查询满足条件的商品分类对象清单
     *
     * @param classifyQuery
     * @return
     */
    public List<ComClassifyBean>  findClassifyList(ComClassifyQuery classifyQuery) {
        return comClassifyDao.findClassifyList(classifyQuery);
    }

    /**
     * 加载缓存
     */
    public void buildCache(ComClassifyQuery classifyQuery) {
        // Both queries run with the same query object, so the tree cache and list cache come from
        // one set of conditions.
        solveRaCache.put(COMMODITY_CLASSIFY_TREE,comClassifyDao.findClassifyChildList(classifyQuery));
        solveRaCache.put(COMMODITY_CLASSIFY_LIST,comClassifyDao.findClassifyList(classifyQuery));
    }

    /**
     * 从内存中查询满足条件的商品分类对象清单
     *
     * @param classifyQuery
     * @return
     */
    public List<ComClassifyBean>  findCacheClassifyChildList(ComClassifyQuery classifyQuery){
        // Once the list is cached, it is returned whatever classifyQuery is passed; the query is
        // used only when rebuilding.
        List<ComClassifyBean> classifyBeanList = (List<ComClassifyBean>) solveRaCache.get(COMMODITY_CLASSIFY_TREE);
        // A null or empty list counts as a miss, so when the query finds nothing, the database is
        // queried again on every call.
        if (classifyBeanList == null || classifyBeanList.size() <= 0)
        {
            // Rebuilding refills both keys, not just the tree key, and then the tree is read back.
            buildCache(classifyQuery);
            classifyBeanList = (List<ComClassifyBean>) solveRaCache.get(COMMODITY_CLASSIFY_TREE);
        }
        return classifyBeanList;
    }

    /**
     * Works like the tree lookup but for the flat list key; a miss here also refreshes the tree
     * cache.
     */
    public List<ComClassifyBean>  findCacheClassifyList(ComClassifyQuery classifyQuery){
        List<ComClassifyBean> classifyBeanList = (List<ComClassifyBean>) solveRaCache.get(COMMODITY_CLASSIFY_LIST);
        if (classifyBeanList == null || classifyBeanList.size() <= 0)
        {
            buildCache(classifyQuery);
            classifyBeanList = (List<ComClassifyBean>) solveRaCache.get(COMMODITY_CLASSIFY_LIST);
        }
        return classifyBeanList;
    }

    /**
     * 根据条件分页查询商品分类数据
     *
     * @param query
     * @return
     */
    public List<ComClassifyBean> findClassifyListByPage(ComClassifyQuery query) {
        return comClassifyDao.findClassifyListByPage(query);
    }

}
