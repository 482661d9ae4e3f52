/*
 * Spring MVC controller for course units under /workbench/courseinfo/unit that creates, updates,
 * lists, fetches and deletes units. Each handler hands the real work to IUnitService. The video
 * handler also reads the courseware and courseware-basic services to work out a play length before
 * saving. Every handler returns an empty view name, so results reach the client only through the
 * model or the bound query object. The saveOrUpdate handlers build a fresh Unit for updates, so
 * only the fields they copy reach updateUnit.
 */
package org.solvera.components.courseinfo.unit.web;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.solvera.components.courseinfo.CourseConstant;
import org.solvera.components.courseinfo.courseware.bean.CoursewareBean;
import org.solvera.components.courseinfo.courseware.service.ICoursewareService;
import org.solvera.components.courseinfo.coursewarebasic.bean.CoursewareBasicBean;
import org.solvera.components.courseinfo.coursewarebasic.service.ICoursewareBasicService;
import org.solvera.components.courseinfo.unit.bean.UnitQuery;
import org.solvera.components.courseinfo.unit.entity.Unit;
import org.solvera.components.courseinfo.unit.service.IUnitService;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.components.utils.TimeUtils;
import org.solvera.core.web.annotation.ModuleResource;
import org.solvera.core.web.json.ClientSuccessMessage;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@Controller("org.solvera.components.courseinfo.unit.web.UnitController")
@RequestMapping(value="/workbench/courseinfo/unit")
@ModuleResource(name="components.courseinfo.unit")
public class UnitController {

	/**
	 * Each service is injected by the bean name of one specific implementation, so renaming those
	 * beans breaks wiring at startup.
	 */
	@Autowired
	@Qualifier("org.solvera.components.courseinfo.unit.service.impl.UnitServiceImpl")
	private IUnitService unitService;
	@Autowired
	@Qualifier("org.solvera.components.courseinfo.coursewarebasic.service.impl.CoursewareBasicServiceImpl")
	private ICoursewareBasicService coursewareBaseicService;
	@Autowired
	@Qualifier("org.solvera.components.courseinfo.courseware.service.impl.CoursewareServiceImpl")
	private ICoursewareService coursewareService;
	
	//课程单元主页面
	@RequestMapping(value="/preAddUnit")
	public String preAddUnit(Model model,HttpServletRequest request) throws Exception{
		// Spring stores the blank Unit under the attribute name it derives from the class, "unit".
		model.addAttribute(new Unit());
		return "";
	}
	
	//新增课程单元
	@ClientSuccessMessage
	@RequestMapping(value="/addUnit", method = RequestMethod.POST)
	public String addUnit(Model model,@RequestBody Unit unit) throws Exception{
		// Binds the unit from a JSON request body, while the other POST handlers bind form
		// parameters.
		unitService.addUnit(unit);
		return "";
	}
	//新增或修改课程单元目录
	@ClientSuccessMessage
	@RequestMapping(value="/saveOrUpdateUnitCatalog", method = RequestMethod.POST)
	public String saveOrUpdateUnitCatalog(Model model,Unit unit) throws Exception{
		// A non-empty unitId selects an update and an empty one selects an insert.
		if(PropertyUtil.objectNotEmpty(unit.getUnitId())){
			// Only the id, title, seqNum and showClient are copied, so other posted fields such as
			// unitType never reach updateUnit.
			Unit updateUnit = new Unit();
			updateUnit.setUnitId(unit.getUnitId());
			updateUnit.setTitle(unit.getTitle());
			updateUnit.setSeqNum(unit.getSeqNum());
			updateUnit.setShowClient(unit.getShowClient());
			unitService.updateUnit(updateUnit);
		}else{
			// New catalog entries are always saved as directory units, whatever unitType was
			// posted.
			unit.setUnitType(CourseConstant.UNIT_TYPE_DIRECTORY);
			unitService.addUnit(unit);
		}
		return "";
	}
	//新增或修改课程单元视频
	@ClientSuccessMessage
	@RequestMapping(value="/saveOrUpdateUnitVideo", method = RequestMethod.POST)
	public String saveOrUpdateUnitVideo(Model model,Unit unit) throws Exception{
		// Only courseware units go through the play-length lookup, in which entityId is used as
		// the courseware id.
		if(CourseConstant.UNIT_TYPE_COURSEWARE == unit.getUnitType()){
			CoursewareBean courseware = coursewareService.findCoursewareById(unit.getEntityId());
			if(PropertyUtil.objectNotEmpty(courseware) && 
					(CourseConstant.AICC_TYPE.equals(courseware.getCoursewareType()) || CourseConstant.SCORM_TYPE.equals(courseware.getCoursewareType()))){
				// For AICC or SCORM courseware, the basic record is read with the same entityId.
				CoursewareBasicBean coursewareBasic = coursewareBaseicService.findCoursewareBasicById(unit.getEntityId());
				if(PropertyUtil.objectNotEmpty(coursewareBasic) && PropertyUtil.objectNotEmpty(coursewareBasic.getTotaltime())){
					// Replaces any posted totalPlayLength with the seconds that
					// TimeUtils.timeToSec returns for the stored total time.
					unit.setTotalPlayLength(TimeUtils.timeToSec(coursewareBasic.getTotaltime()));
				}
			}
		}
		if(PropertyUtil.objectNotEmpty(unit.getUnitId())){
			Unit updateUnit = new Unit();
			// An empty length is left off the update object rather than being sent as empty.
			if(PropertyUtil.objectNotEmpty(unit.getTotalPlayLength())){
				updateUnit.setTotalPlayLength(unit.getTotalPlayLength());
			}
			updateUnit.setUnitId(unit.getUnitId());
			updateUnit.setTitle(unit.getTitle());
			updateUnit.setSeqNum(unit.getSeqNum());
			updateUnit.setShowClient(unit.getShowClient());
			unitService.updateUnit(updateUnit);
		}else{
			// The insert passes the whole bound unit, including any derived play length and the
			// posted unitType.
			unitService.addUnit(unit);
		}
		return "";
	}
	//查询课程单元列表
	@RequestMapping(value="/listUnit",method=RequestMethod.GET)
	public String listUnit(Model model,UnitQuery unitQuery) throws Exception{	
		List<Unit> resultList = unitService.listUnit(unitQuery);
		// unitQuery is bound as a model attribute, so setting its result list is how the list
		// reaches the response.
		unitQuery.setResultList(resultList);
		return "";
	}
	
	//根据ID查询课程单元
	@RequestMapping(value="/getUnitById",method=RequestMethod.GET)
	public String getUnitById(Model model,String queryUnitId) throws Exception{
		Unit unit = unitService.getUnitById(queryUnitId);
		if(unit != null){
			// modifyTime is cleared before the unit is exposed; when no unit is found, nothing is
			// added to the model.
			unit.setModifyTime(null);
			model.addAttribute(unit);
		}
		return "";
	}
	
	//修改课程单元
	@ClientSuccessMessage
	@RequestMapping(value="/updateUnit", method = RequestMethod.POST)
	public String updateUnit(Model model,Unit unit) throws Exception {
		// Passes every bound field to updateUnit, unlike the saveOrUpdate handlers, which copy
		// only a few fields.
		unitService.updateUnit(unit);
		return "";
	}
	
	//删除课程单元
	@ClientSuccessMessage
	@RequestMapping(value="/deleteUnit", method = RequestMethod.GET)
	public String deleteUnit(Model model, HttpServletRequest request,String[] unitIds) throws Exception {
		// Each unitIds request parameter becomes one array element, and the whole array is deleted
		// in one service call.
		unitService.deleteUnit(unitIds);
		return "";
	}
}
