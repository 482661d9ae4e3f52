/*
 * Builds the data for a class's weekly face-course timetable. fillCourseArrangementTab gets the
 * class's arrangement date range, works out the total number of weeks and which week to show, and
 * narrows the query to that week. It then fetches the arrangements and sorts them into a grid of
 * days by AM, PM and Night lists, using findMaxCourseSer, which also tracks the highest section
 * number per slot. reloadFaceCourseWeekArrangementList pads each slot list with blank beans to
 * that highest number, and everything is placed in the Spring Model.
 */
package org.solvera.components.gtclasses.facecoursearrangement.bean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.solvera.components.gtclasses.facecoursearrangement.service.IFaceCourseArrangementService;
import org.solvera.components.securityworkbench.dict.cache.service.impl.DictHelper;
import org.solvera.components.utils.DateUtils;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.utils.SpringBeanUtils;
import org.springframework.ui.Model;

public class FaceCourseArrangementUtils {
	/**
	 * Throws a plain Exception when there is no class ID. It also mutates the passed query's
	 * training-date bounds, so the caller's query object has changed after the call.
	 */
	public static void fillCourseArrangementTab(FaceCourseArrangementQuery query,Model model) throws Exception{
		if(!PropertyUtil.objectNotEmpty(query.getQueryClassId())){
			throw new Exception("班级ID不能为空");
		}
		IFaceCourseArrangementService faceCourseArrangementService = (IFaceCourseArrangementService)SpringBeanUtils.getBean("org.solvera.components.gtclasses.facecoursearrangement.service.impl.FaceCourseArrangementServiceImpl");
		int currentWeek = 1;
		int totalWeek = 1;
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		// Formatting today and parsing it back drops the time of day, so currentDate carries only
		// a date.
		Date currentDate = DateUtils.parseDateFromString(format.format(new Date()),"yyyy-MM-dd");
		//设置最大最小周数
		ArrangementDateBean arrangementRangeDate = faceCourseArrangementService.findDateRangeOfArrangement(query.getQueryClassId());
		// With no arrangement range, the view still gets week 1 of 1 and today's date, but no
		// grid, date list or slot maxima are added.
		if(!PropertyUtil.objectNotEmpty(arrangementRangeDate)){
			model.addAttribute("currentWeek",currentWeek);
			model.addAttribute("totalWeek",totalWeek);
			model.addAttribute("currentDate", currentDate);
			return;
		}
        Date minDate = arrangementRangeDate.getStartDate();
        Date maxDate = arrangementRangeDate.getEndDate();
        totalWeek = DateUtils.calcWeekOffset(minDate, maxDate);
        if (1 != DateUtils.dayForWeek(maxDate)){
            totalWeek++;
        }
        
        Date queryStartDate = null;
        Date queryEndDate = null;
        Date thisDate = null;
        
        // An explicit week from the query wins over today's date, and 0 (the int default) means
        // none was chosen. A week above totalWeek is clamped to the last week.
        if(PropertyUtil.objectNotEmpty(query.getQueryCalendarWeek()) && query.getQueryCalendarWeek()!=0){
        	currentWeek = query.getQueryCalendarWeek();
        	if(currentWeek > totalWeek){
        		currentWeek = totalWeek;
        	}
        	Calendar fstCal = java.util.Calendar.getInstance();
        	fstCal.setTime(DateUtils.parseDateFromString(format.format(minDate),"yyyy-MM-dd"));
        	if(currentWeek > 1){
        		//从首周的周日起，推算到所选周的第一天
        		Calendar currentCal = java.util.Calendar.getInstance();
        		currentCal.setTime(DateUtils.parseDateFromString(format.format(DateUtils.getPreviousSunday(minDate)),"yyyy-MM-dd"));
        		// Worked offsets: week 2 lands 1 day after that Sunday, week 3 lands 8 days after,
        		// week 4 lands 15 days after, and each later week adds 7.
        		currentCal.add(Calendar.DAY_OF_YEAR, (currentWeek-2)*7+1);
        		fstCal = currentCal;
        	}
        	thisDate = fstCal.getTime();
        }else{
        	thisDate = currentDate;
        	// When today falls outside the arrangement range, it is pinned to the nearer end, so
        	// the first or last week is shown instead of an empty one.
        	if(thisDate.getTime() < minDate.getTime()){
        		thisDate = minDate;
        		currentWeek = 1;
        	}else if(thisDate.getTime() > maxDate.getTime()){
        		thisDate = maxDate;
        		currentWeek = totalWeek;
        	}else{
        		currentWeek = DateUtils.calcWeekOffset(minDate, thisDate);
        		if (1 != DateUtils.dayForWeek(thisDate)){
    	            currentWeek++;
    	        }
        	}
        }
        // Whichever date was chosen, the queried and displayed span is the week around thisDate as
        // DateUtils computes it, and each entry of dateRangeList becomes one day of the grid.
        queryStartDate = DateUtils.getCurrentMonday(thisDate);
		queryEndDate = DateUtils.getPreviousSunday(thisDate);
		query.setQueryTrainingDateStart(queryStartDate);
        query.setQueryTrainingDateEnd(queryEndDate);
        List<Date> dateRangeList = DateUtils.findDates(queryStartDate, queryEndDate);//星期几周数据
        //查找数据
        List<FaceCourseArrangementBean> messyFaceCourseArrangementList = faceCourseArrangementService.findFaceCourseArrangementList(query);
        
        //遍历整个日程
        int maxAmCourse = 0;
        int maxPmCourse = 0;
        int maxNightCourse = 0;
        // The nested grid holds one entry per day of dateRangeList, and each entry holds three
        // lists in the fixed order AM, PM, Night. reloadFaceCourseWeekArrangementList reads them
        // back by index 0, 1 and 2, so this order must be kept.
        List<List<List<FaceCourseArrangementBean>>> faceCourseWeekArrangementList = new ArrayList<>();
        List<List<FaceCourseArrangementBean>> faceCourseDayArrangementList = null;
        List<FaceCourseArrangementBean> amFaceCourseArrangementList = null;
        List<FaceCourseArrangementBean> pmFaceCourseArrangementList = null;
        List<FaceCourseArrangementBean> nightFaceCourseArrangementList = null;
        for(Date day:dateRangeList){
        	faceCourseDayArrangementList = new ArrayList<>();
        	
        	amFaceCourseArrangementList = new ArrayList<>();
            pmFaceCourseArrangementList = new ArrayList<>();
            nightFaceCourseArrangementList = new ArrayList<>();
            for(FaceCourseArrangementBean faceCourseArrangementBean:messyFaceCourseArrangementList){
            	// The early break assumes the service returns rows in ascending training-date
            	// order. Because yyyy-MM-dd strings compare in date order, the first later-dated
            	// row ends the scan for this day.
            	if(DateUtils.getFormatedDate(faceCourseArrangementBean.getTrainingDate(), "yyyy-MM-dd").compareTo(DateUtils.getFormatedDate(day, "yyyy-MM-dd")) > 0){
            		break;
            	}
            	if(DateUtils.getFormatedDate(faceCourseArrangementBean.getTrainingDate(), "yyyy-MM-dd").equals(DateUtils.getFormatedDate(day, "yyyy-MM-dd"))){
            		// Each bean is offered to all three slot checks but lands only in the list
            		// whose slot string matches exactly. The maxima are kept across the whole
            		// week, not per day.
            		maxAmCourse=findMaxCourseSer(maxAmCourse, faceCourseArrangementBean, "AM",amFaceCourseArrangementList);
                	maxPmCourse=findMaxCourseSer(maxPmCourse, faceCourseArrangementBean, "PM",pmFaceCourseArrangementList);
                	maxNightCourse=findMaxCourseSer(maxNightCourse, faceCourseArrangementBean, "Night",nightFaceCourseArrangementList);
            	}
            }
            //存放上午、下午、晚上课程
            faceCourseDayArrangementList.add(amFaceCourseArrangementList);
            faceCourseDayArrangementList.add(pmFaceCourseArrangementList);
            faceCourseDayArrangementList.add(nightFaceCourseArrangementList);
            faceCourseWeekArrangementList.add(faceCourseDayArrangementList);
        }
        
        reloadFaceCourseWeekArrangementList(faceCourseWeekArrangementList, maxAmCourse, maxPmCourse, maxNightCourse);
        
        model.addAttribute("maxAmCourse", maxAmCourse);
        model.addAttribute("maxPmCourse", maxPmCourse);
        model.addAttribute("maxNightCourse", maxNightCourse);
        model.addAttribute("timeSlotDictList", DictHelper.findListDictByCode("face_course_time_slot"));
        model.addAttribute("currentDate", currentDate);
        model.addAttribute("currentWeek",currentWeek);
		model.addAttribute("totalWeek",totalWeek);
        model.addAttribute("dateRangeList", dateRangeList);
        model.addAttribute("faceCourseDayArrangementList", faceCourseWeekArrangementList);
	}
	
	private static void reloadFaceCourseWeekArrangementList(List<List<List<FaceCourseArrangementBean>>> faceCourseWeekArrangementList,int maxAmCourse,int maxPmCourse,int maxNightCourse){
		for(List<List<FaceCourseArrangementBean>> faceCourseDayArrangementList:faceCourseWeekArrangementList){
			List<FaceCourseArrangementBean> amFaceCourseArrangementList = faceCourseDayArrangementList.get(0);
			List<FaceCourseArrangementBean> pmFaceCourseArrangementList = faceCourseDayArrangementList.get(1);
			List<FaceCourseArrangementBean> nightFaceCourseArrangementList = faceCourseDayArrangementList.get(2);
			fillNewFaceCourseList(amFaceCourseArrangementList, maxAmCourse);
			fillNewFaceCourseList(pmFaceCourseArrangementList, maxPmCourse);
			fillNewFaceCourseList(nightFaceCourseArrangementList, maxNightCourse);
		}
	}
	
	//用空课程补齐时段中缺失的节次
	private static void fillNewFaceCourseList(List<FaceCourseArrangementBean> timeSlotFaceCourseArrangementList,int maxCourseNum){
		// An empty slot gets exactly maxCourseNum blank beans, so every day shows the same number
		// of rows for that slot.
		if(!PropertyUtil.objectNotEmpty(timeSlotFaceCourseArrangementList)){
			for(int i=0;i<maxCourseNum;i++){
				FaceCourseArrangementBean faceCourseArrangementBean = new FaceCourseArrangementBean();
				timeSlotFaceCourseArrangementList.add(faceCourseArrangementBean);
			}
			return;
		}
		List<Integer> takenIndexList = new ArrayList<>();
		for(FaceCourseArrangementBean faceCourseArrangementBean:timeSlotFaceCourseArrangementList){
			int courseSerialNum = faceCourseArrangementBean.getCourseSectionSer();
			// Section numbers are 1-based and are stored as 0-based positions. For example, with a
			// maximum of 3 and sections 1 and 3 present, the taken positions are [0, 2] and the
			// missing one is [1]. A blank bean is inserted at index 1, giving section 1, blank,
			// section 3. Missing positions are inserted in ascending order, so each insertion
			// shifts the later entries before the next one goes in.
			takenIndexList.add(courseSerialNum-1);
		}
		List<Integer> totalIndexList = new ArrayList<>();
		for(int i=0;i<maxCourseNum;i++){
			totalIndexList.add(i);
		}
		totalIndexList.removeAll(takenIndexList);
		if(PropertyUtil.objectNotEmpty(totalIndexList)){
			for(Integer missingIndex:totalIndexList){
				FaceCourseArrangementBean emptyFaceCourseArrangementBean = new FaceCourseArrangementBean();
				timeSlotFaceCourseArrangementList.add(missingIndex,emptyFaceCourseArrangementBean);
			}
		}
	}
	
	/**
	 * When the bean's time slot equals timeSlot, it adds the bean to the given list and returns
	 * the larger of the running maximum and the bean's section number; otherwise it returns the
	 * maximum unchanged. For example, a running maximum of 2 and a matching bean with section 4
	 * give 4.
	 */
	private static int findMaxCourseSer(int maxCourseNum,FaceCourseArrangementBean faceCourseArrangementBean,String timeSlot,List<FaceCourseArrangementBean> currentFaceCourseArrangementList){
		if(faceCourseArrangementBean.getTimeSlot().equals(timeSlot)){
    		currentFaceCourseArrangementList.add(faceCourseArrangementBean);
    		if(faceCourseArrangementBean.getCourseSectionSer()>maxCourseNum){
    			maxCourseNum = faceCourseArrangementBean.getCourseSectionSer();
    		}
    	}
		return maxCourseNum;
	}
}
