/*
 * One row of a student score import spreadsheet: annotated fields map to cells 1 to 5 with
 * required, length and date-format rules. classStuId and passState carry no cell mapping; they are
 * filled while rows are checked, from the ID number lookup and from the passStateStr text.
 */
package org.solvera.components.gtclasses.classstuscoreimport.bean;

import java.util.Date;

import org.solvera.components.utils.excel.ExcelBean;
import org.solvera.components.utils.excel.ExcelFieldMeta;

public class StuScoreImportExcelBean extends ExcelBean<StuScoreImportExcelBean> {

	@ExcelFieldMeta(cell=1,nullAble=false,maxLength=40)
	private String idCardNum;
	@ExcelFieldMeta(cell=2,nullAble=false,maxLength=180)
	private String name;
	@ExcelFieldMeta(cell=3,nullAble=false,maxLength=40)
	private Double endScore;
	/**
	 * Set during checking to the enrollment record that the row updates.
	 */
	private String classStuId;
	private Integer passState;
	/**
	 * Holds the raw yes/no text of the row; the checking step turns it into passState.
	 */
	@ExcelFieldMeta(cell=4,nullAble=false)
	private String passStateStr;
	/**
	 * Optional cell parsed with the pattern yyyy/MM/dd HH:mm:ss.
	 */
	@ExcelFieldMeta(cell=5,dateFormat="yyyy/MM/dd HH:mm:ss")
	private Date passTime;

	public String getIdCardNum() {
		return idCardNum;
	}

	public void setIdCardNum(String idCardNum) {
		this.idCardNum = idCardNum;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Double getEndScore() {
		return endScore;
	}

	public void setEndScore(Double endScore) {
		this.endScore = endScore;
	}

	public Integer getPassState() {
		return passState;
	}

	public void setPassState(Integer passState) {
		this.passState = passState;
	}

	public String getPassStateStr() {
		return passStateStr;
	}

	public void setPassStateStr(String passStateStr) {
		this.passStateStr = passStateStr;
	}

	public Date getPassTime() {
		return passTime;
	}

	public void setPassTime(Date passTime) {
		this.passTime = passTime;
	}

	public String getClassStuId() {
		return classStuId;
	}

	public void setClassStuId(String classStuId) {
		this.classStuId = classStuId;
	}
}
