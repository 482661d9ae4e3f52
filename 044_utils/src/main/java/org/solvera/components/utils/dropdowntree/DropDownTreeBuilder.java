/*
 * Groups IDropDownTree items into lists of DropSelectTreeBean keyed by the parent id they hang
 * under, keeping list order, so a caller can walk the tree from key "0" downward. buildTree
 * chooses each item's key, then copies the item's id, title and stored parent id into a bean. It
 * asks setTreeParent whether any item in the same list names that item as its parent.
 */
package org.solvera.components.utils.dropdowntree;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.solvera.components.utils.PropertyUtil;

public class DropDownTreeBuilder {
    /**
     * root keeps the item whose id equals rootId as a top node under "0"; second drops that item
     * and lifts its direct children to "0".
     */
    public enum TreeDeep{
        root,
        second
    }

    /***
     * 生成树形结构(一级)
     */
    public static Map<String, List<DropSelectTreeBean>> buildTree(List<?> list, String rootId,TreeDeep deep){
        Map<String, List<DropSelectTreeBean>> resultMap = new LinkedHashMap<>();
        if(PropertyUtil.objectNotEmpty(list)){
            for(Object o:list){
                if(!(o instanceof IDropDownTree)){
                    throw new RuntimeException("请实现IDropDownTree接口");
                }
                IDropDownTree tree = (IDropDownTree) o;
                String id = tree.getId();
                String parentId = tree.getParentId();
                /**
                 * 当树根节点在数据库中存在，而又设置了具体的根节点，则要剔除数据库中的根节点数据
                 * */
                if(id.equals(rootId)){
                    parentId = "0";
                    if(TreeDeep.second.equals(deep)){
                        continue;
                    }
                }
                /**
                 * 当树深度为二时，且数据库中顶级分类下，某一级节点出现根节点，则要剔除数据库中的根节点数据
                 * */
                if(TreeDeep.second.equals(deep)&&parentId.equals(rootId)){
                    parentId = "0";
                }
                DropSelectTreeBean treeBean = new DropSelectTreeBean();
                treeBean.setId(tree.getId());
                treeBean.setTitle(tree.getTitle());
                // The bean keeps the stored parent id even when its map key was changed to "0".
                treeBean.setParentId(tree.getParentId());
                treeBean.setParent(setTreeParent(tree.getId(),list));
                List<DropSelectTreeBean> mapList = resultMap.get(parentId);
                if(mapList == null){
                    mapList = new ArrayList<>();
                }
                mapList.add(treeBean);
                resultMap.put(parentId,mapList);
            }
        }
        return resultMap;
    }

    /**
     * One linear scan per call, so buildTree does about n squared work for n items.
     */
    private static boolean setTreeParent(String id,List<?> list){
        for(Object o:list){
            IDropDownTree tree = (IDropDownTree) o;
            String parentId = tree.getParentId();
            if(id.equals(parentId)){
                return true;
            }
        }
        return false;
    }
}
