package org.solvera.components.gtclassify.classify.dao;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.solvera.components.gtclassify.classify.bean.ClassifyPo;
import org.solvera.components.gtclassify.classify.bean.ClassifyQuery;
import org.solvera.components.gtclassify.classify.bean.dto.ClassifyDto;
import org.solvera.core.dao.mybatis.annotation.MybatisRepository;

/**
 * MyBatis mapper bean registered under its fully qualified interface name, the name
 * ClassifyCacheServiceImpl injects it by.
 */
@MybatisRepository("org.solvera.components.gtclassify.classify.dao.ClassifyDao")
public interface ClassifyDao {
    /**
     *
     *
     * @fun 添加分类
     * @param classifyPo
     */
    void addCla(ClassifyPo classifyPo);

    /**
     *
     *
     * @fun 根据Id删除分类
     * @param classifyId
     * @return
     */
    int deleteClaById(String classifyId);

    /**
     *
     *
     * @fun 根据树级信息删除分类
     * @param treePath
     * @return
     */
    int deleteClaByTreePath(@Param("treePath") String treePath);

    /**
     *
     *
     * @fun 根据Id修改分类
     * @param classifyPo
     * @return
     */
    int updateClaById(ClassifyPo classifyPo);

    /**
     *
     *
     * @fun 根据分类类型获取树信息
     * @param claTypeCode
     * @return
     */
    List<ClassifyDto> findTreeByCalTypeCode(String claTypeCode);

    List<ClassifyDto> findTreeByQuery( @Param("query") ClassifyQuery query);


    /**
     * 属性查询分类
     * @param classifyQuery
     * @return
     */
    ClassifyDto findClassify(@Param("query") ClassifyQuery classifyQuery);


    /**
     *
     *
     * @fun 根据Id查询分类
     * @param classifyId
     * @return
     */
    ClassifyDto findClassifyId(String classifyId);

    /**
     *
     *
     * @fun 根据类型和编号查询分类信息
     * @param classifyPo
     * @return
     */
    ClassifyDto findClassifyTypeAndCode(ClassifyPo classifyPo);

    ClassifyDto findClassifyByCode(ClassifyPo classifyPo);

    /**
     * Must yield an empty list, not null, when nothing matches, because
     * ClassifyCacheServiceImpl.buildCache calls isEmpty on the result.
     */
    List<ClassifyDto> findAllByClassifyTypeCode(String classifyTypeCode);

    List<ClassifyDto> findAllByQuery(@Param("query") ClassifyQuery classifyQuery);

    List<ClassifyDto> findClassiListByCode(String classifyCode);

    /**
     * Uses the same "query" binding as findTreeByQuery.
     */
    List<ClassifyDto> findClassifyListByPage(@Param("query") ClassifyQuery classifyQuery);

    /**
     * 查询父节点及其之下的树结构
     * @param classifyPo
     * @return
     */
    List<ClassifyDto>  findChangeTree(ClassifyPo classifyPo);

    /**
     * 查询与分类关联的分类（必须同类型）
     * @param classifyId
     * @return
     */
    List<String> findAllRelationClassifyId(@Param("classifyId") String classifyId);

    List<ClassifyDto> findFstClassifyByPage(@Param("query") ClassifyQuery classifyQuery);

    /**
     * 根据分类的名称查询与之重名的分类
     * @param classifyName 分类的名称
     * @return
     */
    public List<String> findTheSameClassifyByClassifyName(String classifyName);

    /**
     * 根据分类类型查询该类型下所有分类（平铺）
     * @param classifyTypeCode
     * @return
     */
    List<ClassifyDto> findClassifyAllByTypeCode(String classifyTypeCode);

    /**
     * 根据分类Id查询该分类及其下所有分类（平铺）
     * @param classifyId
     * @return
     */
    List<ClassifyDto> findClassifyAllById(String classifyId);
}
