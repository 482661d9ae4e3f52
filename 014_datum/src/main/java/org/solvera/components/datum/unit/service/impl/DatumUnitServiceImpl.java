/*
 * Manages datum units through the MyBatis DAO and the attachment service. Units form a tree: a
 * unit without a parent becomes a root at section level, and any other unit gets its parent's
 * level plus one. Deletion first removes the files of unit types 2 (single attachment) and 3
 * (attachment group), then the rows. It refuses when a unit of another type still has children.
 * The list query rebuilds a section, part, sub-part order from a flat sorted page.
 */
package org.solvera.components.datum.unit.service.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.solvera.components.datum.DatumConstant;
import org.solvera.components.datum.unit.bean.DatumUnit;
import org.solvera.components.datum.unit.dao.IDatumUnitDao;
import org.solvera.components.datum.unit.extension.DatumUnitQuery;
import org.solvera.components.datum.unit.extension.DatumUnitResult;
import org.solvera.components.datum.unit.service.IDatumUnitService;
import org.solvera.components.gtattachment.service.IAttachmentService;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.core.service.SortField;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.datum.unit.service.impl.DatumUnitServiceImpl")
public class DatumUnitServiceImpl implements IDatumUnitService {

    @Autowired
    @Qualifier("org.solvera.components.datum.unit.dao.IDatumUnitDao")
    private IDatumUnitDao datumUnitDao;
    
    @Autowired
    @Qualifier("org.solvera.components.gtattachment.service.impl.DefaultAttachmentServiceImpl")
    private IAttachmentService attachmentService;
    
    public DatumUnitResult addDatumUnit(DatumUnitResult datumUnit) {
        // An empty parent id makes a root; otherwise the parent must exist, or getLevel() throws
        // NullPointerException. Example: a parent at level 2 gives the new unit level 3.
        if (!PropertyUtil.objectNotEmpty(datumUnit.getParentId())) {
        	datumUnit.setParentId(DatumConstant.PARENTID_ROOT);
        	datumUnit.setLevel(DatumConstant.LEVEL_SECTION);
        }else {
        	datumUnit.setLevel(this.findDatumUnitById(datumUnit.getParentId()).getLevel().intValue() + 1);
        }
        datumUnitDao.addDatumUnit(datumUnit);
        return datumUnit;
    }

    public int updateDatumUnit(DatumUnitResult datumUnit) {
        return datumUnitDao.updateDatumUnit(datumUnit);
    }

    /**
     * The first pass checks every id before anything is deleted, so one id with children returns 0
     * with no attachments removed. Ids with no row are skipped in both passes.
     */
    public int deleteDatumUnit(String[] datumUnitIds) {
    	for (String unitId : datumUnitIds) {
    		DatumUnit checkUnit = datumUnitDao.findDatumUnitById(unitId);
    		if (checkUnit == null) continue;
    		int checkType = checkUnit.getUnitType().intValue();
    		// Types 2 and 3 skip the child check; any other type with at least one child fails the
    		// whole call.
    		if (checkType != 2 && checkType != 3 && datumUnitDao.findDatumUnitByParentId(unitId).size() > 0) return 0;
    	}
    	for (String unitId : datumUnitIds) {
    		DatumUnit datumUnit = datumUnitDao.findDatumUnitById(unitId);
    		if (datumUnit == null) continue;
    		//单体删除附件
    		if (datumUnit.getUnitType().intValue() == 2){
    			String[] idStrings = new String[1];
    			idStrings[0] = datumUnit.getAttachmentId();
    			attachmentService.deleteAttachment(idStrings);
    		}
    		//成组删除附件
    		else if(datumUnit.getUnitType().intValue() == 3) {
    			attachmentService.deleteAttachmentByGroupId(datumUnit.getAttachmentId());
    		}
    		else {
    			//存在子节点时不删除
				List<DatumUnitResult> datumUnitList = datumUnitDao.findDatumUnitByParentId(unitId);
				if (datumUnitList.size() > 0) return 0; 
    		}
        }
        // All ids go to one bulk delete, including ids with no row, and its count is returned.
        return datumUnitDao.deleteDatumUnit(datumUnitIds);
    }
    
    public List<DatumUnitResult> findDatumUnitList(DatumUnitQuery datumUnitQuery) {
    	// With this order all sections come first, which the second loop relies on when it stops
    	// at the first non-section row.
    	SortField[] sortFields = {new SortField("level",SortField.SortDirection.ASC),new SortField("parentId",SortField.SortDirection.ASC),new SortField("orderNum",SortField.SortDirection.ASC)};
    	datumUnitQuery.setSortFields(sortFields);
    	List<DatumUnitResult> dbList = datumUnitDao.findDatumUnitListByPage(datumUnitQuery);
        Map<String,List<DatumUnitResult>> childMap = new HashMap<>();
        // Groups each non-section unit under its parent id, keeping the sorted order within each
        // group.
        for (DatumUnitResult datumUnit : dbList) {
        	if (DatumConstant.LEVEL_SECTION.equals(datumUnit.getLevel())) continue; 
        	if (childMap.containsKey(datumUnit.getParentId())) {
        		childMap.get(datumUnit.getParentId()).add(datumUnit);
        		continue;
        	}
        	List<DatumUnitResult> childList = new ArrayList<>();
        	childList.add(datumUnit);
        	childMap.put(datumUnit.getParentId(), childList);
        }
        List<DatumUnitResult> resultList = new ArrayList<>();
        // Emits each section, then its children, then each child's own children, setting
        // determineChild to 1 on any node that has children. Only these three levels are added.
        // Example: section S, part P under S, sub-part Q under P gives S, P, Q, with S and P
        // marked.
        for (DatumUnitResult resultUnit : dbList) {
        	if (DatumConstant.LEVEL_SECTION.equals(resultUnit.getLevel())) {
        		if (childMap.containsKey(resultUnit.getUnitId())) {
        			resultUnit.setDetermineChild(1);
        			resultList.add(resultUnit);
        			for (DatumUnitResult partUnit : childMap.get(resultUnit.getUnitId())) {
        				if (childMap.containsKey(partUnit.getUnitId())) {
        					partUnit.setDetermineChild(1);
                			resultList.add(partUnit);
                			for(DatumUnitResult subPartUnit : childMap.get(partUnit.getUnitId())) {
                				resultList.add(subPartUnit);
                			}
        				}
        				else {
        					resultList.add(partUnit);
        				}
        			}
        		}
        		else {
        			resultList.add(resultUnit);
        		}
        	}
        	else if (!DatumConstant.LEVEL_SECTION.equals(resultUnit.getLevel())) {
        		// The first non-section row ends the walk.
        		break;
        	}
        }
        return resultList;
    }

    public DatumUnitResult findDatumUnitById(String datumUnitId) {
        return datumUnitDao.findDatumUnitById(datumUnitId);
    }

	@Override
	public DatumUnitResult findDatumUnitByAttId(String attachmentId) {
		
		return datumUnitDao.findDatumUnitByAttId(attachmentId);
	}

	/**
	 * Unlike deleteDatumUnit, this neither reloads the unit nor checks for children; the type and
	 * attachment id come from the passed bean.
	 */
	@Override
	public int deleteUnit(DatumUnitResult datumUnit) {
		if (datumUnit.getUnitType().intValue() == 2){
			String[] idStrings = new String[1];
			idStrings[0] = datumUnit.getAttachmentId();
			attachmentService.deleteAttachment(idStrings);
		}
		if(datumUnit.getUnitType().intValue() == 3) {
			attachmentService.deleteAttachmentByGroupId(datumUnit.getAttachmentId());
		}
		String[] ids = new String[1];
		ids[0] = datumUnit.getUnitId();
		return datumUnitDao.deleteDatumUnit(ids);
	}

	@Override
	public List<DatumUnitResult> findDatumUnitByDatumId(String datumId) {
		return datumUnitDao.findDatumUnitByDatumId(datumId);
	}
}
