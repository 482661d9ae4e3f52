/*
 * Keeps classification nodes as a tree in which each node has a parent id, a level (top level is
 * 1) and a treePath of ids joined by "/". All reads and writes go through ClassifyDao. Creating a
 * node takes two writes: an insert, then an update that stores a treePath built from the new id.
 * The tree views load a flat list through findAllByQuery and link it into nested children with
 * childList, and findChangeTree then prunes that result with dropSelf. updateTreeStructure moves a
 * node under a new parent and rewrites the level and treePath of the node and of everything below
 * it.
 */
package org.solvera.components.gtclassify.classify.service.impl;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import javax.annotation.Resource;

import org.solvera.components.gtclassify.ClassifyContants;
import org.solvera.components.gtclassify.cache.ClassifyCacheService;
import org.solvera.components.gtclassify.classify.bean.ClassifyPo;
import org.solvera.components.gtclassify.classify.bean.ClassifyQuery;
import org.solvera.components.gtclassify.classify.bean.dto.ClassifyDto;
import org.solvera.components.gtclassify.classify.dao.ClassifyDao;
import org.solvera.components.gtclassify.classify.service.ClassifyService;
import org.solvera.components.utils.PropertyUtil;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.gtclassify.classify.service.impl.ClassifyServiceImpl")
public class ClassifyServiceImpl implements ClassifyService {
	
	@Resource
	@Qualifier("org.solvera.components.gtclassify.classify.dao.ClassifyDao")
	ClassifyDao classifyDao;
	@Resource
	@Qualifier("org.solvera.components.gtclassify.cache.service.ClassifyCacheServiceImpl")
	ClassifyCacheService classifyCacheService;
	
	@Override
	public void addCla(ClassifyPo classify) {
		//1.首先保存classify创建id
		classify.setClassifyCode(UUID.randomUUID().toString());
		classifyDao.addCla(classify);
		//2.构建treepath  内容   以“/”分割的字符串(顶层分类treePath url地址以/区分开)
		ClassifyPo classifyBean = new ClassifyPo();
		classifyBean.setClassifyId(classify.getClassifyId());
		// The caller is expected to pass the parent's treePath in classify. For example, a parent
		// path "/a" and a new id "b" give "/a/b", and a null path gives "/b". The new id is read
		// after the insert, so the insert must already have set classifyId on classify.
		classifyBean.setTreePath((classify.getTreePath() == null ? "" : classify.getTreePath())+"/"+classify.getClassifyId());
		classifyBean.setUpdateTime(classify.getUpdateTime());
		classifyDao.updateClaById(classifyBean);
	}
	
	@Override
	public int deleteClaById(String classifyId) {
		return classifyDao.deleteClaById(classifyId);
	}

	@Override
	public int updateClaById(ClassifyPo classify) {
		return classifyDao.updateClaById(classify);
	}
	
	@Override
	public ClassifyDto findClassifyId(String classifyId) {
		ClassifyDto classifyDto = classifyDao.findClassifyId(classifyId);
		// The parent is looked up only when the node exists and has a parentId, so top-level nodes
		// come back without a parent name.
		if(PropertyUtil.objectNotEmpty(classifyDto) && PropertyUtil.objectNotEmpty(classifyDto.getParentId())){
			ClassifyDto parClassifyDto = classifyDao.findClassifyId(classifyDto.getParentId());
			String parName = parClassifyDto.getClassifyName();
			classifyDto.setParentClassifyName(parName);
		}
		return classifyDto;
	}

	@Override
	public List<ClassifyDto> findTreeByCalTypeCode(String classifyTypeCode) {
		return classifyDao.findTreeByCalTypeCode(classifyTypeCode);
	}

	@Override
	public ClassifyDto findTreeByCalTypeCode(String classifyTypeCode, String orgId) {
		// Uses only the organisation's own classifications and leaves out those of lower
		// organisations.
		return findTreeByCalTypeCode(classifyTypeCode, orgId, false);
	}

	@Override
	public ClassifyDto findTreeByCalTypeCode(String classifyTypeCode, String orgId, boolean isShowBelow) {
		ClassifyQuery query = new ClassifyQuery();
		query.setQueryScopeCodeList(ClassifyContants.findOrgScopeCode(orgId));
		query.setQueryClassifyTypeCode(classifyTypeCode);
		query.setQueryIsPublic(ClassifyContants.SHOW_CHILD);
		// The true branch also sets queryScopeCode and SHOW_CHILD, which widens the query to lower
		// organisations.
		if(isShowBelow){	// 查询当前机构及子级机构分类
			query.setQueryScopeCode(orgId);
			query.setIsShowChild(ClassifyContants.SHOW_CHILD);
		}else{
			query.setIsShowChild(ClassifyContants.NO_SHOW_CHILD);
		}
		List<ClassifyDto> allClassify = findAllByQuery(query);
		ClassifyDto tree = new ClassifyDto();
		// Only the first level-1 node in result order becomes the root, and any other level-1
		// nodes are left out. If there is none, an empty ClassifyDto is returned rather than null.
		for (ClassifyDto dto : allClassify) {
			if(dto.getClassifyLevel() == 1){
				tree = childList(allClassify, dto);
				break;
			}
		}
		return tree;
	}

	/**
	 * For every node whose parentId equals dto's id, this recurses and attaches the result. It
	 * changes the shared list's objects in place. The children list is created only when a child
	 * is found, so leaves keep whatever getChildren held before.
	 */
	private ClassifyDto childList(List<ClassifyDto> allClassify, ClassifyDto dto) {
		for (ClassifyDto childDto : allClassify) {
			if (dto.getClassifyId().equals(childDto.getParentId())) {
				if (!PropertyUtil.objectNotEmpty(dto.getChildren())) {
					dto.setChildren(new ArrayList<ClassifyDto>());
				}
				dto.getChildren().add(childList(allClassify, childDto));
			}
		}
		return dto;
	}

	@Override
	public ClassifyDto findClassifyTypeAndCode(ClassifyPo classifyPo) {
		return classifyDao.findClassifyTypeAndCode(classifyPo);
	}

	@Override
	public ClassifyDto findClassifyByCode(ClassifyPo classifyPo) {
		return classifyDao.findClassifyByCode(classifyPo);
	}

	@Override
	public List<ClassifyDto> findClassiListByCode(String classifyCode) {
		return classifyDao.findClassiListByCode(classifyCode);
	}

	@Override
	public List<ClassifyDto> findClassifyList(ClassifyQuery query) {
		// A missing isShowChild defaults to NO_SHOW_CHILD, and the default is written into the
		// caller's query object.
		if(!PropertyUtil.objectNotEmpty(query.getIsShowChild())){
			query.setIsShowChild(ClassifyContants.NO_SHOW_CHILD);
		}
		return classifyDao.findClassifyListByPage(query);
	}

	@Deprecated
	@Override
	public List<ClassifyDto> findChangeTree(String classifyId,boolean canChangeToFst) {
		// A null orgId skips the scope filter below, so every classification of the type is
		// considered.
		return findChangeTree(classifyId, null, canChangeToFst);
	}

	@Override
	public List<ClassifyDto> findChangeTree(String classifyId, String orgId,boolean canChangeToFst) {
		ClassifyDto dto = classifyDao.findClassifyId(classifyId);
		ClassifyQuery query = new ClassifyQuery();
		query.setQueryClassifyTypeCode(dto.getClassifyTypeCode());
		query.setQueryIsPublic(ClassifyContants.SHOW_CHILD);
		if (PropertyUtil.objectNotEmpty(orgId)) {	// 未开启分级权限时orgId为null，不按机构范围过滤
			query.setQueryScopeCodeList(ClassifyContants.findOrgScopeCode(orgId));
		}
		List<ClassifyDto> allList = findAllByQuery(query);
		// Worked case: when canChangeToFst is false the roots are the level-2 nodes, so no level-1
		// node can become the new parent.
		int canChangeLevel = 1;
		if (!canChangeToFst) {
			//不能移动到第一层级
			canChangeLevel = 2;
		}
		List<ClassifyDto> newList = new ArrayList<ClassifyDto>();
		for (ClassifyDto classify : allList) {
			if (classify.getClassifyLevel() == canChangeLevel) {
				newList.add(childList(allList, classify));
			}
		}
		if (PropertyUtil.objectNotEmpty(newList)) {
			// Removes the node being moved, and its subtree, from the candidate trees.
			dropSelf(newList, dto,canChangeLevel);
		}
		return newList;

	}

	/**
	 * Walks one list of trees. The node with cdto's id is removed together with its subtree, and
	 * because of the break the rest of that list is not visited. At the root level, trees whose id
	 * is not a substring of cdto's treePath are removed, so only the branch holding cdto stays.
	 * Example: cdto path "/a/b/c" with level-1 roots a and x keeps only a, then c is dropped from
	 * under b.
	 */
	public void dropSelf(List<ClassifyDto> trees, ClassifyDto cdto,int canChangeLevel) {
		Iterator<ClassifyDto> iterator = trees.iterator();
		while (iterator.hasNext()) {
			ClassifyDto dto = iterator.next();
			if (cdto.getClassifyId().equals(dto.getClassifyId())) {
				iterator.remove();
				break;
			}
			if (dto.getClassifyLevel() == canChangeLevel) {
				if (cdto.getTreePath().indexOf(dto.getClassifyId()) == -1) {
					iterator.remove();
				}
			}

			// Skips the recursion for a tree that was just removed above.
			if (trees.contains(dto)) {
				if (PropertyUtil.objectNotEmpty(dto.getChildren()) && dto.getChildren().size() > 0) {
					dropSelf(dto.getChildren(), cdto,canChangeLevel);
				}
			}
		}

	}

	@Override
	public void updateTreeStructure(String childClassifyId, String parentClassifyId) {
		// Both ids are required, and an empty one throws before any lookup.
		if(!PropertyUtil.objectNotEmpty(childClassifyId)||!PropertyUtil.objectNotEmpty(parentClassifyId)){
			throw new RuntimeException("sourceId or targetId is null");
		}
		//查询出目标(父)分类
		ClassifyDto parent = classifyDao.findClassifyId(parentClassifyId);
		//查询出要移动(子)分类
		ClassifyDto child = classifyDao.findClassifyId(childClassifyId);
		//修改child的直接父ID为新parent的值
		child.setParentId(parent.getClassifyId());
		//查询child所有下级分类(包含child)
		ClassifyQuery query = new ClassifyQuery();
		query.setIsShowChild(ClassifyContants.SHOW_CHILD);
		// Loads the moved node's descendants, and the child itself is then added so that the same
		// loop rewrites it and saves its new parentId.
		query.setQueryParentId(childClassifyId);
		query.setPageSize(-1);
		List<ClassifyDto> list = classifyDao.findClassifyListByPage(query);
		list.add(child);
		//修改指定下级的treepath值   旧的替换为新的
		String newTreePath = parent.getTreePath()+"/"+child.getClassifyId();
		String oldTreePath = child.getTreePath();
		//获取层级差
		Integer level = parent.getClassifyLevel()-child.getClassifyLevel();
		for (ClassifyDto dto : list) {
			dto.setClassifyLevel(dto.getClassifyLevel()+level+1);
			// String.replace swaps every occurrence of the old path in the string, not only its
			// prefix.
			dto.setTreePath(dto.getTreePath().replace(oldTreePath, newTreePath));
			dto.setUpdateTime(new Date());
			classifyDao.updateClaById(dto);
		}


	}

	@Override
	public List<String> findAllRelationClassifyId(String classifyId) {
		return classifyDao.findAllRelationClassifyId(classifyId);
	}

	@Override
	public List<ClassifyDto> findTreeByQuery(ClassifyQuery query) {
		return classifyDao.findTreeByQuery(query);
	}

	@Override
	public List<ClassifyDto> findAllByQuery(ClassifyQuery query) {
		return classifyDao.findAllByQuery(query);
	}

	@Override
	public List<ClassifyDto> findFstClassifyByPage(ClassifyQuery query){
		return classifyDao.findFstClassifyByPage(query);
	}

	@Override
	public ClassifyDto findClassify(ClassifyQuery classifyQuery) {
		return classifyDao.findClassify(classifyQuery);
	}

	@Override
	public List<String> findTheSameClassifyByClassifyName(String classifyName) {
		return classifyDao.findTheSameClassifyByClassifyName(classifyName);
	}
}
