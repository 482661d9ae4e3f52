/*
 * Maintains course units stored flat in the unit table as a three-level outline. addUnit works out
 * level, previous sibling and sequence number from the parent and existing siblings before
 * inserting. listUnit reads a course sorted by level, parent and sequence, copies courseware media
 * fields onto non-folder units, then rebuilds the outline in chapter, section, subsection order.
 * deleteUnit removes the linked unit exams and courseware before the unit rows. The other methods
 * pass straight to IUnitDao, with updateUnit stamping the modify time first.
 */
package org.solvera.components.courseinfo.unit.service.impl;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.solvera.components.courseinfo.CourseConstant;
import org.solvera.components.courseinfo.courseware.bean.CoursewareBean;
import org.solvera.components.courseinfo.courseware.dao.ICoursewareDao;
import org.solvera.components.courseinfo.courseware.service.ICoursewareService;
import org.solvera.components.courseinfo.coursewarebasic.service.ICoursewareBasicService;
import org.solvera.components.courseinfo.coursewarevideo.service.ICoursewareVideoService;
import org.solvera.components.courseinfo.unit.bean.UnitQuery;
import org.solvera.components.courseinfo.unit.dao.IUnitDao;
import org.solvera.components.courseinfo.unit.entity.Unit;
import org.solvera.components.courseinfo.unit.service.IUnitService;
import org.solvera.components.courseinfo.unitexam.service.IUnitExamService;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.core.service.SortField;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.courseinfo.unit.service.impl.UnitServiceImpl")
public class UnitServiceImpl implements IUnitService{
	
	@Autowired
	@Qualifier("org.solvera.components.courseinfo.courseware.service.impl.CoursewareServiceImpl")
	private ICoursewareService coursewareService;

	@Autowired
	@Qualifier("org.solvera.components.courseinfo.unit.dao.IUnitDao")
	private IUnitDao unitDao;

	@Autowired
	@Qualifier("org.solvera.components.courseinfo.courseware.dao.ICoursewareDao")
	private ICoursewareDao coursewareDao;

	@Autowired
	@Qualifier("org.solvera.components.courseinfo.unitexam.service.impl.UnitExamServiceImpl")
	private IUnitExamService unitExamService;

	@Autowired
	@Qualifier("org.solvera.components.courseinfo.coursewarevideo.service.impl.CoursewareVideoServiceImpl")
	private ICoursewareVideoService coursewareVideoService;

	@Autowired
	@Qualifier("org.solvera.components.courseinfo.coursewarebasic.service.impl.CoursewareBasicServiceImpl")
	private ICoursewareBasicService coursewareBasicService;

	@Override
	public void addUnit(Unit unit) {
		// Returns without saving or signalling anything when the course ID is missing, so callers
		// cannot tell the unit was dropped.
		if(!PropertyUtil.objectNotEmpty(unit.getCourseId())){
			//没有课程标识不能保存
			return;
		}
		if(!PropertyUtil.objectNotEmpty(unit.getParentUnitId())){
			unit.setParentUnitId(Unit.PARENTID_ROOT);//添加到根目录
			unit.setLevel(Unit.LEVEL_SECTION);//目录为根目录 章
		}else{
			// A child sits one level below its parent: a parent at level 2 gives 3. If getUnitById
			// finds no parent, this line throws NullPointerException.
			unit.setLevel(getUnitById(unit.getParentUnitId()).getLevel()+1);//设置单元级别
		}
		// 自动赋值同一级别上一单元的ID perUnitId
		UnitQuery unitQuery=new UnitQuery();
		// Siblings are matched by course and parent only, so a unit under the root competes only
		// with other root units of the same course.
		unitQuery.setQueryCourseId(unit.getCourseId());
		unitQuery.setQueryParentUnitId(unit.getParentUnitId());
		SortField[] sortFields=new SortField[1];
		sortFields[0]=new SortField("seqNum",SortField.SortDirection.DESC);
		unitQuery.setSortFields(sortFields);
		unitQuery.setPageSize(1);
		// The single row returned after sorting by seqNum descending (the last sibling) is taken as the previous sibling. Its ID
		// becomes perUnitId, and its seqNum plus one becomes the new seqNum unless the caller
		// supplied one, e.g. 4 gives 5.
		List<Unit> result=unitDao.listUnit(unitQuery);
		if(PropertyUtil.objectNotEmpty(result)){
			// 有且只能有一个元素
			unit.setPerUnitId(result.get(0).getUnitId());
			// 序号：同一级别上的第一个单元的序号为1，其他按结果顺序累加，增1
			if(!PropertyUtil.objectNotEmpty(unit.getSeqNum())){
				unit.setSeqNum(result.get(0).getSeqNum()+1);//在查询到的同级别单元的序号上+1
			}
		}else{
			unit.setPerUnitId(Unit.PERUNITID_DEFAULT);//单元Id的默认填充
			if(!PropertyUtil.objectNotEmpty(unit.getSeqNum())){
				unit.setSeqNum(1);//序号
			}
		}
		// Stamped after all derived fields are set, just before the insert.
		unit.setModifyTime(Calendar.getInstance().getTime());
		unitDao.addUnit(unit);
		// The copy happens after unitDao.addUnit, so it uses whatever unitId the insert leaves on
		// the object, and a second updateUnit call is needed to store it.
		if(!PropertyUtil.objectNotEmpty(unit.getFromUnitId())){
			unit.setFromUnitId(unit.getUnitId());
			unitDao.updateUnit(unit);
		}
	}
	
	@Override
	/*
	重新排序	
	Unit表中查询出一门课程所有的单元列表，级别（Level）升序，parentUnitId升序，序号（seqNum）升序
	再按章、节、子节的层级重新排列
	*/
	public List<Unit> listUnit(UnitQuery unitQuery) {
		// This order puts every level-1 unit first and keeps siblings in seqNum order; the
		// grouping into childMap and the break further down both depend on it.
		SortField[] sortFields=new SortField[3];
		sortFields[0]=new SortField("level",SortField.SortDirection.ASC);
		sortFields[1]=new SortField("parentUnitId",SortField.SortDirection.ASC);
		sortFields[2]=new SortField("seqNum",SortField.SortDirection.ASC);
		unitQuery.setSortFields(sortFields);
		List<Unit> dbList=unitDao.listUnit(unitQuery);
		Map<String, List<Unit>> childMap=new HashMap<String, List<Unit>>();
		List<Unit> result=null;
		for(Unit childUnit:dbList){
			Integer unitType = childUnit.getUnitType();
			// Any non-folder unit with an entityId gets one courseware lookup, so a course of n
			// such units costs n extra DAO calls.
			if (!CourseConstant.UNIT_TYPE_DIRECTORY.equals(unitType)) {//不是文件夹
				if (PropertyUtil.objectNotEmpty(childUnit.getEntityId())) {
					CoursewareBean courseware = coursewareDao.findCoursewareById(childUnit.getEntityId());
					if (null != courseware) {
						childUnit.setUnitPlayStatus(courseware.getMediaDealStatus());
						childUnit.setOrgFileId(courseware.getOrgFileId());
						childUnit.setMediaServiceCode(courseware.getMediaServiceCode());
						childUnit.setFileSize(courseware.getFileSize());
						childUnit.setTotalPlayLength(courseware.getCoursewareLength());
					}
				}
			}
			// Sections and subsections are grouped under their parent ID; because dbList is
			// already sorted, each list stays in seqNum order.
			if(!Unit.LEVEL_SECTION.equals(childUnit.getLevel())){
				if(childMap.containsKey(childUnit.getParentUnitId())){
					childMap.get(childUnit.getParentUnitId()).add(childUnit);
				}else{
					List<Unit> childList=new ArrayList<Unit>();
					childList.add(childUnit);
					childMap.put(childUnit.getParentUnitId(), childList);
				}
			}
		}
		result=new ArrayList<Unit>();
		for(Unit resultUnit:dbList){
			// Each chapter is followed by its sections, and each section by its subsections. Only
			// units within two steps of a chapter are emitted, and a unit whose parent is not in
			// dbList is left out.
			if(Unit.LEVEL_SECTION.equals(resultUnit.getLevel())){
				result.add(resultUnit);
				if(childMap.containsKey(resultUnit.getUnitId())){
					for(Unit partUnit:childMap.get(resultUnit.getUnitId())){
						result.add(partUnit);
						if(childMap.containsKey(partUnit.getUnitId())){
							for(Unit subPartUnit:childMap.get(partUnit.getUnitId())){
								result.add(subPartUnit);
							}
						}
					}
				}
			}else{
				// Safe only because of the level-first sort: for levels [1, 1, 2, 2, 3] the loop
				// stops at the third entry. If the first unit is not level 1, the result is empty.
				break;
			}
		}
		return result;

	}
	
	@Override
	public List<Unit> findListByCourse(UnitQuery unitQuery) {
		// Returns rows in whatever order the caller's query sets, without the outline reordering
		// or courseware enrichment of listUnit.
		return unitDao.listUnit(unitQuery);
	}

	@Override
	public Unit getUnitById(String unitId) {
		return unitDao.getUnitById(unitId);
	}

	@Override
	public int updateUnit(Unit unit) {
		unit.setModifyTime(new Date());
		return unitDao.updateUnit(unit);
	}

	@Override
	public int deleteUnit(String[] unitIds) throws Exception {
		// The units are read first, because their types and entity IDs decide which linked records
		// are removed.
		UnitQuery unitQuery = new UnitQuery();
		unitQuery.setQueryUnitIds(unitIds);
		List<Unit> unitList = unitDao.listUnit(unitQuery);
		List<String> coursewareIds = new ArrayList<>();
		List<String> unitExamIds = new ArrayList<>();
		for(Unit unit : unitList){
			// Units of other types, such as folders, only lose their own row.
			if(unit.getUnitType() == CourseConstant.UNIT_TYPE_COURSEWARE){
				coursewareIds.add(unit.getEntityId());
			}else if(unit.getUnitType() == CourseConstant.UNIT_TYPE_EXERCISE || unit.getUnitType() == CourseConstant.UNIT_TYPE_EXAM){
				unitExamIds.add(unit.getEntityId());
			}
		}
		// Linked exams and courseware go first; an exception from either service propagates, so
		// the unit rows are not deleted.
		if(PropertyUtil.objectNotEmpty(unitExamIds)){
			unitExamService.deleteUnitExam(unitExamIds.toArray(new String[0]));
		}
		if(PropertyUtil.objectNotEmpty(coursewareIds)){
			coursewareService.deleteCourseware(coursewareIds.toArray(new String[0]));
		}
		// Returns the DAO's count for the requested IDs, which can be lower than unitIds.length
		// when some IDs match no row.
		return unitDao.deleteUnit(unitIds);
	}

	@Override
	public List<Unit> findUnitListByUnitName(UnitQuery unitQuery) {
		// Passes the query as given, so name filter and paging come entirely from the caller's
		// UnitQuery.
		return unitDao.findUnitListByUnitNameByPage(unitQuery);
	}

}
