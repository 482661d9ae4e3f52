package org.solvera.components.gtclassify.classify.service;

import java.util.List;

import org.solvera.components.gtclassify.classify.bean.ClassifyPo;
import org.solvera.components.gtclassify.classify.bean.ClassifyQuery;
import org.solvera.components.gtclassify.classify.bean.dto.ClassifyDto;

/**
 * Classify tree service. In the shown implementation, a classify's treePath is its parent's
 * treePath plus "/" and its own id, and classifyLevel counts from 1 at the top.
 */
public interface ClassifyService {
	
	/**
	 * 保存分类<br>
	 * 1.当分类直接创建第一层的分类时，parentId为null<br>
	 * 2.treepath创建分类之前为null，创建分类之后重新构建treepath<br>
	 * 3.classifyLevel分类层级，第一层级为1
	 * @param classify
	 */
	public void addCla(ClassifyPo classify)throws Exception;
	
	
	
	/**删除分类
	 * @param classifyId
	 * @return <br>
	 */
	public int deleteClaById(String classifyId)throws Exception;
	
	
	
	/** 更新分类
	 * @param classify
	 * @return <br>
	 */
	public int updateClaById(ClassifyPo classify)throws Exception;
	
	/** 获取分类
	 * @param classifyId
	 * @return ClassifyDto<br>
	 */
	public ClassifyDto findClassifyId(String classifyId);

	public ClassifyDto findClassify(ClassifyQuery classifyQuery);

	/**
	 * 根据分类类型查询所有分类
	 * @return
	 */
	public List<ClassifyDto> findTreeByCalTypeCode(String classifyTypeCode);

	/**
	 * 指定机构根据分类查询所有分类
	 * @param orgId	机构Id
	 * @return
	 */
	public ClassifyDto findTreeByCalTypeCode(String classifyTypeCode, String orgId);

	/**
	 * 指定机构根据分类查询所有分类
	 * @param orgId	机构Id
	 * @param isShowBelow 是否显示下级内容  true:获取当前机构及下级的内容 false:获取当前机构的内容，不获取其下级机构的内容
	 * @return
	 */
	public ClassifyDto findTreeByCalTypeCode(String classifyTypeCode, String orgId, boolean isShowBelow);

	/** 根据分类类型CODE和分类CODE查询分类
	 * @param classifyPo
	 * @return <br>
	 */
	public ClassifyDto findClassifyTypeAndCode(ClassifyPo classifyPo);
	
	/** 根据分类CODE查询分类
	 * @param classifyPo
	 * @return <br>
	 */
	public ClassifyDto findClassifyByCode(ClassifyPo classifyPo);

	/**
	 * 获取对应Code类型的所有Classify
	 * @param classifyCode
	 * @return
	 */
	public List<ClassifyDto> findClassiListByCode(String classifyCode);
	
	/**
	 * Pages through classifies. If the query's isShowChild is empty, it is set to NO_SHOW_CHILD on
	 * the caller's own query object before use.
	 */
	public List<ClassifyDto> findClassifyList(ClassifyQuery classifyQuery);
	/**
	 * 获取可转换的分类树
	 * @param classifyId
	 * @return
	 */
	@Deprecated
	public List<ClassifyDto> findChangeTree(String classifyId,boolean canChangeToFst);
	/**
	 * 指定机构Id获取可转换的分类树
	 * @param classifyId
	 * @param orgId		机构ID
	 * @return
	 */
	public List<ClassifyDto> findChangeTree(String classifyId,String orgId,boolean canChangeToFst);
	
	/** 更新树结构（也就是说更新父子关系）
	 * @param childClassifyId	要调整的子分类ID
	 * @param parentClassifyId	要调整的父分类ID
	 */
	public void updateTreeStructure(String childClassifyId,String parentClassifyId);

	/**获取一个分类的所有上下级id
	 * @param classifyId
	 * @return
	 */
	public List<String> findAllRelationClassifyId(String classifyId);
	/**
	 * @param query
	 * @return
	 */
	public List<ClassifyDto> findTreeByQuery(ClassifyQuery query);

	/**
	 * Returns a flat list. The tree builders link its entries by parentId in memory.
	 */
	public List<ClassifyDto> findAllByQuery(ClassifyQuery query);

	public List<ClassifyDto> findFstClassifyByPage(ClassifyQuery query);

	public List<String> findTheSameClassifyByClassifyName(String classifyName);


}
