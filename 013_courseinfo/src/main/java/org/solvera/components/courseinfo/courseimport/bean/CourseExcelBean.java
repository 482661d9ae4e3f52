/*
 * Maps one course row of a spreadsheet onto fields, where each column-bound field is tagged with
 * ExcelFieldMeta giving its cell number and, for some, a nullAble or maxLength bound or a date
 * pattern. Unannotated fields sit beside column fields and hold values such as the code beside
 * courseTypeDesc or the id beside classifyName; they are filled through their setters. Every
 * method reads or writes one field with no check, conversion or copy, so within this class the
 * annotations are the only place the row's rules appear.
 */
package org.solvera.components.courseinfo.courseimport.bean;

import java.util.Date;
import java.util.List;

import org.solvera.components.utils.excel.ExcelBean;
import org.solvera.components.utils.excel.ExcelFieldMeta;

/**
 * ExcelBean is parameterised by this class itself. The 23 annotated fields use cell numbers 1
 * through 23 with no gap or repeat, so a new column field needs a number not already used here.
 * Six are nullAble=false: courseName, classifyName, courseYear, courseTypeDesc, unitName and
 * showClient.
 */
public class CourseExcelBean extends ExcelBean<CourseExcelBean>{
    /**
     * 课程名称
     */
    @ExcelFieldMeta(cell=1,nullAble=false,maxLength=300)
    private String courseName;
    /**
     * 课程分类id
     */
    private String classifyId;
    /**
     * 课程分类名称
     */
    @ExcelFieldMeta(cell=2,nullAble=false,maxLength=40)
    private String classifyName;
    /**
     * 授课类型
     */
    @ExcelFieldMeta(cell=3,maxLength = 4)
    private Integer teacherSrcType;
    /**
     * 教师Id List
     */
    private List<String> teacherIdList;
    /**
     * 教师名称
     */
    @ExcelFieldMeta(cell=4,maxLength = 200)
    private String teacherNames;
    /**
     * 开班年度
     */
    @ExcelFieldMeta(cell=5,nullAble=false,maxLength=16)
    private Integer courseYear;

    /**
     * 课程类型 code
     */
    private String courseType;
    /**
     * 课程类型
     */
    @ExcelFieldMeta(cell=6,nullAble=false,maxLength = 10)
    private String courseTypeDesc;
    /**
     * 学分
     */
    @ExcelFieldMeta(cell=7,maxLength = 10)
    private String studyScore;

    /**
     * 学时
     */
    @ExcelFieldMeta(cell=8,maxLength = 10)
    private Integer courseTime;
    /**
     * 结业比例
     */
    @ExcelFieldMeta(cell=9,maxLength = 10)
    private Integer timePercent;

    /**
     * 课程封面图片路径
     */
    @ExcelFieldMeta(cell=10)
    private String picPath;
    /**
     * 课程介绍
     */
    private String content;
    /**
     * 课程介绍路径
     */
    @ExcelFieldMeta(cell=11)
    private String contentPath;
    /**
     * 学习属性
     */
    private String courseProp;
    /**
     * 学习属性描述
     */
    @ExcelFieldMeta(cell=12)
    private String coursePropDesc;
    /**
     * 课程描述
     */
    @ExcelFieldMeta(cell=13)
    private String description;

    /**
     * 机构名称
     */
    @ExcelFieldMeta(cell=14,nullAble=false,maxLength=50)
    private String unitName;

    /**
     * 父机构名称
     */
    @ExcelFieldMeta(cell=15,maxLength=50)
    private String parUnitName;

    /**
     * 机构类型 代码
     */
    private int unitType;
    /**
     * 机构类型
     */
    @ExcelFieldMeta(cell=16,maxLength=20)
    private String unitTypeStr;
    /**
     * 原数字资源类型 代码
     */
    private int coursewareType;

    /**
     * 原数字资源类型
     */
    @ExcelFieldMeta(cell=17,maxLength=20)
    private String coursewareTypeStr;

    /**
     * 显示客户端
     */
    @ExcelFieldMeta(cell=18,nullAble=false,maxLength=20)
    private String showClient;

    /**
     * 显示顺序
     */
    @ExcelFieldMeta(cell=19)
    private Integer seqNum;

    /**
     * 媒体库id
     */
    @ExcelFieldMeta(cell=20,maxLength=50)
    private String mediaServiceCode;

    /**
     * 试题模板
     */
    private String examRulePath;
    /**
     * 上传资源路径
     */
    @ExcelFieldMeta(cell = 21)
    private String uploadFilePath;
    /**
     * 来源单位Id
     */
    private String fromUnitId;
    /**
     * 来源单位名称
     */
    @ExcelFieldMeta(cell = 22)
    private String fromUnitName;
    /**
     * 发布时间
     */
    @ExcelFieldMeta(cell=23,dateFormat = "yyyy/MM/dd HH:mm:ss")
    private Date publishTime;

   /**
    * With no other constructor declared, Java would add this no-argument one anyway; writing it
    * out keeps no-argument construction available if another constructor is added.
    */
   public CourseExcelBean(){

   }
    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    /**
     * classifyId has no ExcelFieldMeta, so no cell fills it; only classifyName (cell 2, required,
     * at most 40 characters) comes from the sheet, and setting one field leaves the other
     * unchanged.
     */
    public String getClassifyId() {
        return classifyId;
    }

    public void setClassifyId(String classifyId) {
        this.classifyId = classifyId;
    }

    public String getClassifyName() {
        return classifyName;
    }

    public void setClassifyName(String classifyName) {
        this.classifyName = classifyName;
    }

    public Integer getTeacherSrcType() {
        return teacherSrcType;
    }

    public void setTeacherSrcType(Integer teacherSrcType) {
        this.teacherSrcType = teacherSrcType;
    }

    public Integer getCourseYear() {
        return courseYear;
    }

    public void setCourseYear(Integer courseYear) {
        this.courseYear = courseYear;
    }


    /**
     * courseType is the unannotated code paired with courseTypeDesc, the required cell 6 text of
     * at most 10 characters; this class keeps no link between the two.
     */
    public String getCourseType() {
        return courseType;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public String getCourseTypeDesc() {
        return courseTypeDesc;
    }

    public void setCourseTypeDesc(String courseTypeDesc) {
        this.courseTypeDesc = courseTypeDesc;
    }

    /**
     * studyScore is a String while courseTime and timePercent are Integer, so a value such as 1.5
     * can be kept here as text, where those two fields hold only whole numbers.
     */
    public String getStudyScore() {
        return studyScore;
    }

    public void setStudyScore(String studyScore) {
        this.studyScore = studyScore;
    }

    public Integer getCourseTime() {
        return courseTime;
    }

    public void setCourseTime(Integer courseTime) {
        this.courseTime = courseTime;
    }

    public Integer getTimePercent() {
        return timePercent;
    }

    public void setTimePercent(Integer timePercent) {
        this.timePercent = timePercent;
    }

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    /**
     * content has no cell; the sheet supplies contentPath (cell 11) instead, and the two fields
     * are stored independently.
     */
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContentPath() {
        return contentPath;
    }

    public void setContentPath(String contentPath) {
        this.contentPath = contentPath;
    }

    /**
     * courseProp is the unannotated partner of coursePropDesc in cell 12.
     */
    public String getCourseProp() {
        return courseProp;
    }

    public void setCourseProp(String courseProp) {
        this.courseProp = courseProp;
    }

    public String getCoursePropDesc() {
        return coursePropDesc;
    }

    public void setCoursePropDesc(String coursePropDesc) {
        this.coursePropDesc = coursePropDesc;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * unitName is required (cell 14, at most 50 characters); parUnitName shares the 50 bound in
     * cell 15 but may be empty.
     */
    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getParUnitName() {
        return parUnitName;
    }

    public void setParUnitName(String parUnitName) {
        this.parUnitName = parUnitName;
    }

    /**
     * unitType is a primitive int, unlike the Integer fields, so it reads 0 until set and can
     * never be null; an unset value looks the same as a real 0. Its text form is unitTypeStr in
     * cell 16.
     */
    public int getUnitType() {
        return unitType;
    }

    public void setUnitType(int unitType) {
        this.unitType = unitType;
    }

    public String getUnitTypeStr() {
        return unitTypeStr;
    }

    public void setUnitTypeStr(String unitTypeStr) {
        this.unitTypeStr = unitTypeStr;
    }

    /**
     * coursewareType is also a primitive int defaulting to 0; its text form coursewareTypeStr is
     * cell 17.
     */
    public int getCoursewareType() {
        return coursewareType;
    }

    public void setCoursewareType(int coursewareType) {
        this.coursewareType = coursewareType;
    }

    public String getCoursewareTypeStr() {
        return coursewareTypeStr;
    }

    public void setCoursewareTypeStr(String coursewareTypeStr) {
        this.coursewareTypeStr = coursewareTypeStr;
    }

    public String getShowClient() {
        return showClient;
    }

    public void setShowClient(String showClient) {
        this.showClient = showClient;
    }

    public Integer getSeqNum() {
        return seqNum;
    }

    public void setSeqNum(Integer seqNum) {
        this.seqNum = seqNum;
    }

    public String getMediaServiceCode() {
        return mediaServiceCode;
    }

    public void setMediaServiceCode(String mediaServiceCode) {
        this.mediaServiceCode = mediaServiceCode;
    }

    public String getUploadFilePath() {
        return uploadFilePath;
    }

    public void setUploadFilePath(String uploadFilePath) {
        this.uploadFilePath = uploadFilePath;
    }

    /**
     * fromUnitId has no cell; only fromUnitName comes from cell 22.
     */
    public String getFromUnitId() {
        return fromUnitId;
    }

    public void setFromUnitId(String fromUnitId) {
        this.fromUnitId = fromUnitId;
    }

    public String getFromUnitName() {
        return fromUnitName;
    }

    public void setFromUnitName(String fromUnitName) {
        this.fromUnitName = fromUnitName;
    }

    /**
     * publishTime comes from cell 23 with the pattern yyyy/MM/dd HH:mm:ss, that is year/month/day
     * followed by a 24-hour time with seconds.
     */
    public Date getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(Date publishTime) {
        this.publishTime = publishTime;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it show up in this
     * bean.
     */
    public List<String> getTeacherIdList() {
        return teacherIdList;
    }

    /**
     * Keeps the caller's list reference as given, so later changes to that list are seen here.
     * teacherIdList has no cell and stands beside teacherNames (cell 4, up to 200 characters).
     */
    public void setTeacherIdList(List<String> teacherIdList) {
        this.teacherIdList = teacherIdList;
    }

    public String getTeacherNames() {
        return teacherNames;
    }

    public void setTeacherNames(String teacherNames) {
        this.teacherNames = teacherNames;
    }

    /**
     * examRulePath has no ExcelFieldMeta and no cell; it stays null unless this setter is called.
     */
    public String getExamRulePath() {
        return examRulePath;
    }

    public void setExamRulePath(String examRulePath) {
        this.examRulePath = examRulePath;
    }
}
