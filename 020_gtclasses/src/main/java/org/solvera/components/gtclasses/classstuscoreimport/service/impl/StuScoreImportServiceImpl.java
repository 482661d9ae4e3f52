/*
 * Checks and applies rows of an uploaded student score spreadsheet for one class. checkData runs
 * dealSingleExcelBean on every row; each problem clears the row's flag and the import's flag and
 * appends an HTML line to the shared message, and the method returns the import's overall flag.
 * modifySingleExcel then copies a row into a ClassStuBean and updates it. That copy depends on
 * classStuId and passState, which only the checking step fills in. findRealExcelBean supplies the
 * row type used for parsing.
 */
package org.solvera.components.gtclasses.classstuscoreimport.service.impl;

import java.util.List;

import org.apache.commons.beanutils.BeanUtils;
import org.solvera.components.gtclasses.base.ClassConstant;
import org.solvera.components.gtclasses.classstu.bean.ClassStuBean;
import org.solvera.components.gtclasses.classstu.service.IClassStuService;
import org.solvera.components.gtclasses.classstuscoreimport.bean.StuScoreImportExcelBean;
import org.solvera.components.securityworkbench.fileimport.bean.FileImportDataBean;
import org.solvera.components.securityworkbench.fileimport.service.DealDataAbstract;
import org.solvera.components.userinfo.baseuser.bean.BaseUserBean;
import org.solvera.components.userinfo.baseuser.service.IBaseUserService;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.components.utils.excel.ExcelBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("stuscoreimport")
public class StuScoreImportServiceImpl extends DealDataAbstract{

	@Autowired
	@Qualifier("org.solvera.components.userinfo.baseuser.service.impl.BaseUserServiceImpl")
	private IBaseUserService baseUserService;
	@Autowired
	@Qualifier("org.solvera.components.gtclasses.classstu.service.impl.ClassStuServiceImpl")
	private IClassStuService classStuService;

	@Override
	public boolean checkData(FileImportDataBean fileImportDataBean) {
		// Unchecked cast: the parsed rows are assumed to be of the type returned by
		// findRealExcelBean.
		List<StuScoreImportExcelBean> excelBeanList = (List<StuScoreImportExcelBean>) fileImportDataBean.getExcelImportResult().getResultList();
		for(StuScoreImportExcelBean stuScoreExcelBean : excelBeanList){
			//校验excel中的数据是否存在
			dealSingleExcelBean(stuScoreExcelBean,fileImportDataBean);
		}
		// No row sets the flag back to true, so a single failing row makes the whole check fail.
		return fileImportDataBean.isExcuteFlag();
	}

	private void dealSingleExcelBean(StuScoreImportExcelBean stuScoreExcelBean, FileImportDataBean fileImportDataBean) {
		String idCardNum = stuScoreExcelBean.getIdCardNum();
		BaseUserBean baseUserBean = baseUserService.findUserByIdCardNum(idCardNum);
		// An unknown ID number rejects the row; messages build up in one builder, so errors from
		// every row are reported together.
		if(!PropertyUtil.objectNotEmpty(baseUserBean)){
			stuScoreExcelBean.setExcuteFlag(false);
			fileImportDataBean.setExcuteFlag(false);
			fileImportDataBean.setExcuteMsg(fileImportDataBean.getExcuteMsg()
					.append("姓名为["+stuScoreExcelBean.getName()+"]证件号为["+stuScoreExcelBean.getIdCardNum()+"]的用户不存在。<br/>"));
			return ;
		}
		// The import's source organisation id is used as the class id.
		String classId = fileImportDataBean.getSrcOrgId();
		ClassStuBean classStuBean = classStuService.findClassStu(classId, baseUserBean.getUserId());
		if(!PropertyUtil.objectNotEmpty(classStuBean)){
			stuScoreExcelBean.setExcuteFlag(false);
			fileImportDataBean.setExcuteFlag(false);
			fileImportDataBean.setExcuteMsg(fileImportDataBean.getExcuteMsg()
					.append("姓名为["+stuScoreExcelBean.getName()+"]证件号为["+stuScoreExcelBean.getIdCardNum()+"]的用户不在当前班级下。<br/>"));
			return ;
		}
		// Records the enrollment id so the later update targets this student in this class.
		stuScoreExcelBean.setClassStuId(classStuBean.getClassStuId());
		// "是" maps to PASS_STATE_YES and "否" to PASS_STATE_NO; any other text rejects the row, and
		// an empty cell defaults to "否" with PASS_STATE_NO.
		if(PropertyUtil.objectNotEmpty(stuScoreExcelBean.getPassStateStr())){
			if("是".equals(stuScoreExcelBean.getPassStateStr())){
				stuScoreExcelBean.setPassState(ClassConstant.PASS_STATE_YES);
			}else if("否".equals(stuScoreExcelBean.getPassStateStr())){
				stuScoreExcelBean.setPassState(ClassConstant.PASS_STATE_NO);
			}else{
				stuScoreExcelBean.setExcuteFlag(false);
				fileImportDataBean.setExcuteFlag(false);
				fileImportDataBean.setExcuteMsg(fileImportDataBean.getExcuteMsg()
						.append("姓名为["+stuScoreExcelBean.getName()+"]"+"证件号为["+stuScoreExcelBean.getIdCardNum()+"]的是否通过字段非法。<br />"));
				return ;
			}
		}else{
			stuScoreExcelBean.setPassStateStr("否");
			stuScoreExcelBean.setPassState(ClassConstant.PASS_STATE_NO);
		}
	}

	@Override
	public ExcelBean<?> findRealExcelBean() {
		return new StuScoreImportExcelBean();
	}

	@Override
	public void modifySingleExcel(FileImportDataBean fileImportDataBean, ExcelBean<?> singleExcelBean) throws Exception {
		StuScoreImportExcelBean stuScoreExcelBean = (StuScoreImportExcelBean) singleExcelBean;
		ClassStuBean classStuBean = new ClassStuBean();
		// Commons BeanUtils takes the destination first and copies same-named properties from the
		// row into the new bean; a failure here is thrown to the caller because it is outside the
		// try.
		BeanUtils.copyProperties(classStuBean,stuScoreExcelBean);
		try{
			classStuService.updateClassStu(classStuBean);
		}catch(Exception e){
			fileImportDataBean.setExcuteFlag(false);
			fileImportDataBean.setExcuteMsg(fileImportDataBean.getExcuteMsg()
					.append("学员成金实体转化失败，在确保导入Excel没问题的情况下，请联系管理员。<br>"));
			e.printStackTrace();
		}
	}
}
