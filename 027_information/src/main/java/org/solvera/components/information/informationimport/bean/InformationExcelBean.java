/*
 * One spreadsheet row for article import, extending ExcelBean with its own type. Fields annotated
 * with ExcelFieldMeta map to cells 1 to 13, some marked nullAble=false and some with a maxLength.
 * classifyId, content and isTop carry no annotation and stay null until set through their setters.
 */
package org.solvera.components.information.informationimport.bean;

import java.util.Date;

import org.solvera.components.utils.excel.ExcelBean;
import org.solvera.components.utils.excel.ExcelFieldMeta;

/**
 * 资讯导入Excel的行数据（列顺序即导入模板的列顺序）
 */
public class InformationExcelBean extends ExcelBean<InformationExcelBean> {

	/**
	 * 标题
	 */
	@ExcelFieldMeta(cell=1,nullAble=false,maxLength=200)
	private String title;

	/**
	 * 资讯分类名称
	 */
	@ExcelFieldMeta(cell=2,nullAble=false,maxLength=100)
	private String classifyName;

	/**
	 * 作者
	 */
	@ExcelFieldMeta(cell=3,maxLength=100)
	private String author;

	/**
	 * 来源
	 */
	@ExcelFieldMeta(cell=4,maxLength=200)
	private String source;

	/**
	 * 关键字
	 */
	@ExcelFieldMeta(cell=5,maxLength=200)
	private String keyWord;

	/**
	 * 资讯概要
	 */
	@ExcelFieldMeta(cell=6,maxLength=1000)
	private String description;

	/**
	 * 资讯内容文件路径（压缩包内的相对路径）
	 */
	@ExcelFieldMeta(cell=7,nullAble=false)
	private String contentPath;

	/**
	 * 封面图片路径（压缩包内的相对路径）
	 */
	@ExcelFieldMeta(cell=8)
	private String picPath;

	/**
	 * 视频路径，多个以逗号分隔
	 */
	@ExcelFieldMeta(cell=9)
	private String videoPaths;

	/**
	 * 附件路径，多个以逗号分隔
	 */
	@ExcelFieldMeta(cell=10)
	private String attPaths;

	/**
	 * 是否置顶（是/否）
	 */
	@ExcelFieldMeta(cell=11,maxLength=2)
	private String isTopStr;

	/**
	 * 发布时间（yyyy/MM/dd）
	 */
	@ExcelFieldMeta(cell=12)
	private Date publishTime;

	/**
	 * 范围编码，不填时使用导入时统一设置的范围
	 */
	@ExcelFieldMeta(cell=13,maxLength=200)
	private String scopeCode;

	/**
	 * 资讯分类id（按分类名称查找）
	 */
	private String classifyId;

	/**
	 * 资讯内容（读取内容文件）
	 */
	private String content;

	/**
	 * 是否置顶 1:是 2:否
	 */
	private Integer isTop;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		// Annotated as cell 1 with nullAble=false and maxLength=200; the setter itself does no
		// trimming or length check.
		this.title = title;
	}

	public String getClassifyName() {
		return classifyName;
	}

	public void setClassifyName(String classifyName) {
		// Holds a name, not an ID; the matching ID belongs in the separate classifyId field, and
		// nothing here derives it from this text.
		this.classifyName = classifyName;
	}

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public String getKeyWord() {
		return keyWord;
	}

	public void setKeyWord(String keyWord) {
		this.keyWord = keyWord;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getContentPath() {
		return contentPath;
	}

	public void setContentPath(String contentPath) {
		// Marked nullAble=false on cell 7, whereas picPath, videoPaths and attPaths on cells 8 to
		// 10 carry no such flag.
		this.contentPath = contentPath;
	}

	public String getPicPath() {
		return picPath;
	}

	public void setPicPath(String picPath) {
		this.picPath = picPath;
	}

	public String getVideoPaths() {
		return videoPaths;
	}

	public void setVideoPaths(String videoPaths) {
		// Held as one undivided string; this class offers no list form, so splitting it into
		// separate paths is left to the caller, and the same holds for attPaths.
		this.videoPaths = videoPaths;
	}

	public String getAttPaths() {
		return attPaths;
	}

	public void setAttPaths(String attPaths) {
		this.attPaths = attPaths;
	}

	public String getIsTopStr() {
		return isTopStr;
	}

	public void setIsTopStr(String isTopStr) {
		// Text form of the top flag, limited by maxLength=2; the Integer isTop is a separate field
		// and is not set from this string here.
		this.isTopStr = isTopStr;
	}

	public Date getPublishTime() {
		return publishTime;
	}

	public void setPublishTime(Date publishTime) {
		this.publishTime = publishTime;
	}

	public String getScopeCode() {
		return scopeCode;
	}

	public void setScopeCode(String scopeCode) {
		// Annotated with maxLength=200 on cell 13; a null or empty value is simply stored, and no
		// fallback is chosen here.
		this.scopeCode = scopeCode;
	}

	public String getClassifyId() {
		return classifyId;
	}

	public void setClassifyId(String classifyId) {
		this.classifyId = classifyId;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public Integer getIsTop() {
		return isTop;
	}

	public void setIsTop(Integer isTop) {
		this.isTop = isTop;
	}
}
