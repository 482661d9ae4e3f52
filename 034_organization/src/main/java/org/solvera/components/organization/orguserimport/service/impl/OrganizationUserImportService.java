/*
 * Validates and then stores the rows of an Excel file that links users to organizations. It does
 * this as a Spring service built on the file-import base class. checkData walks every parsed row
 * once and runs five checks in a fixed order. Each failing row is flagged, the whole file is
 * flagged, and an HTML message is added to the file's shared message buffer. The counting maps
 * exist for a single call, so duplicates are found within one file, and database lookups catch
 * clashes with users already stored. modifySingleExcel then handles one row at a time: it updates
 * the organization link of an existing account or adds a new org user.
 */
package org.solvera.components.organization.orguserimport.service.impl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.BeanUtils;
import org.solvera.components.organization.organization.bean.OrganizationBean;
import org.solvera.components.organization.organization.service.IOrganizationService;
import org.solvera.components.organization.orguser.bean.OrgUserBean;
import org.solvera.components.organization.orguser.dao.IOrgUserDao;
import org.solvera.components.organization.orguser.service.IOrgUserService;
import org.solvera.components.organization.orguserimport.bean.OrganizationUserExcelBean;
import org.solvera.components.securityworkbench.dict.bean.dto.DictDto;
import org.solvera.components.securityworkbench.dict.cache.service.impl.DictHelper;
import org.solvera.components.securityworkbench.fileimport.bean.FileImportDataBean;
import org.solvera.components.securityworkbench.fileimport.service.DealDataAbstract;
import org.solvera.components.userinfo.account.bean.AccountBean;
import org.solvera.components.userinfo.account.dao.IAccountDao;
import org.solvera.components.userinfo.baseuser.bean.BaseUserBean;
import org.solvera.components.userinfo.baseuser.service.IBaseUserService;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.components.utils.excel.ExcelBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("organizationUserInfo")
public class OrganizationUserImportService extends DealDataAbstract {
	@Autowired
	@Qualifier("org.solvera.components.organization.organization.service.impl.OrganizationServiceImpl")
	private IOrganizationService organizationService;
	@Autowired
	@Qualifier("org.solvera.components.organization.orguser.service.impl.OrgUserServiceImpl")
	private IOrgUserService orgUserService;
	@Autowired
	@Qualifier("org.solvera.components.userinfo.baseuser.service.impl.BaseUserServiceImpl")
	private IBaseUserService baseUserService;
	@Autowired
	@Qualifier("org.solvera.components.organization.orguser.dao.IOrgUserDao")
	private IOrgUserDao orgUserDao;
	@Autowired
	@Qualifier("org.solvera.components.userinfo.account.dao.IAccountDao")
	private IAccountDao accountDao;

	@Override
	public boolean checkData(FileImportDataBean fileImportDataBean) {
		// Unchecked cast: the result list must hold OrganizationUserExcelBean rows, which is the
		// type findRealExcelBean returns.
		List<OrganizationUserExcelBean> orgUserExcelList = (List<OrganizationUserExcelBean>) fileImportDataBean
				.getExcelImportResult().getResultList();
		// The dictionary is loaded once per file, not once per row.
		List<DictDto> proLevelList = DictHelper.findListDictByCode("prolevel");
		// Counts per login name, phone and ID card are kept only for this file; orgMap caches
		// organization code to ID so that repeated codes skip the query.
		Map<String, Integer> countLoginName = new HashMap<String, Integer>();
		Map<String, String> orgMap = new HashMap<>();
		int successCount = 0;
		int failCount = 0;
		Map<String, Integer> countPhoneNum = new HashMap<String, Integer>();
		Map<String, Integer> countIdCardNum = new HashMap<String, Integer>();
		for (OrganizationUserExcelBean orgUserExcelBean : orgUserExcelList) {
			String genderStr = orgUserExcelBean.getGenderStr();
			// Any other gender text, blank included, leaves gender unset and does not fail the
			// row.
			if ("男".equals(genderStr)) {
				orgUserExcelBean.setGender(1);
			}
			if ("女".equals(genderStr)) {
				orgUserExcelBean.setGender(2);
			}
			// 1.登录名重复判定
			dealLoginName(fileImportDataBean, countLoginName, orgUserExcelBean);
			// 2.职称的转换
			dealProLevel(fileImportDataBean, proLevelList, orgUserExcelBean);
			// 3.根据编码查找机构，并替换为ID
			dealOrg(fileImportDataBean, orgMap, orgUserExcelBean);
			// 4.判断手机号码有效性
			dealMobilePhone(fileImportDataBean, orgUserExcelBean, countPhoneNum);
			// 5.判断身份证号码
			dealIdCard(fileImportDataBean, orgUserExcelBean, countIdCardNum);
			// The checks never stop early, so one row can collect several messages before being
			// counted once here.
			if (orgUserExcelBean.isExcuteFlag()) {
				successCount++;
			} else {
				failCount++;
			}
		}
		fileImportDataBean.setSuccessCount(successCount);
		fileImportDataBean.setFailCount(failCount);
		// The result is the file flag, which any check in this pass may have cleared.
		return fileImportDataBean.isExcuteFlag();
	}

	/**
	 * @Description:用户信息存在数据库时更新机构用户信息，无机构关系时新增关系
	 * @throws Exception
	 */
	private void updateOrgUserInDB(FileImportDataBean fileImportDataBean, OrganizationUserExcelBean orgUserExcelBean,
			AccountBean accountBean) throws Exception {
		// Resolves the chain account, then base user, then that user's current organization link.
		BaseUserBean baseUser = baseUserService.findBaseUserByAccountId(accountBean.getAccountId());
		OrgUserBean orgUser = orgUserService.findOrgUserByUserId(baseUser.getUserId());
		if (PropertyUtil.objectNotEmpty(orgUser)) {// 已关联存在
			try {
				// Apache BeanUtils takes the destination first, so same-named values from the
				// Excel row overwrite the stored link before it is saved.
				BeanUtils.copyProperties(orgUser, orgUserExcelBean);
				orgUserService.updateOrgUser(orgUser);
			} catch (Exception e) {
				e.printStackTrace();
				orgUserExcelBean.setExcuteFlag(false);
				fileImportDataBean.setExcuteFlag(false);
				fileImportDataBean.setExcuteMsg(fileImportDataBean.getExcuteMsg()
						.append("登录名为[" + orgUserExcelBean.getUserName() + "]的用户实体转换失败<br/>"));
				// Rethrown so that modifySingleExcel also catches it and adds a second, general
				// failure message.
				throw e;
			}
		} else {
			// With no link yet, a new one is built from only the organization ID set by dealOrg
			// and the user ID, and written through the DAO.
			orgUser = new OrgUserBean();
			orgUser.setOrganizationId(orgUserExcelBean.getOrganizationId());
			orgUser.setUserId(baseUser.getUserId());
			orgUserDao.addOrgUser(orgUser.toOrgUserEntity());
		}
	}

	/**
	 * @Description: 将用户信息保存到数据库
	 * @throws Exception
	 */
	private void saveOrgUserToDB(FileImportDataBean fileImportDataBean, OrganizationUserExcelBean orgUserExcelBean)
			throws Exception {
		OrgUserBean orgUser = new OrgUserBean();
		try {
			// The new org user takes every same-named property of the row.
			BeanUtils.copyProperties(orgUser, orgUserExcelBean);
			orgUserService.addOrgUser(orgUser);
		} catch (Exception e) {
			e.printStackTrace();
			orgUserExcelBean.setExcuteFlag(false);
			fileImportDataBean.setExcuteFlag(false);
			fileImportDataBean.setExcuteMsg(fileImportDataBean.getExcuteMsg()
					.append("登录名为[" + orgUserExcelBean.getUserName() + "]的用户实体转换失败<br/>"));
			throw e;
		}
	}

	@Override
	public ExcelBean<?> findRealExcelBean() {
		// This is the row type that checkData and modifySingleExcel cast to.
		return new OrganizationUserExcelBean();
	}

	// 判断身份证号码
	private void dealIdCard(FileImportDataBean fileImportDataBean, OrganizationUserExcelBean orgUserExcelBean,
			Map<String, Integer> countIdCardNum) {
		String idCardNum = orgUserExcelBean.getIdCardNum();
		if (!PropertyUtil.objectNotEmpty(idCardNum)) {
			return;
		}
		// A stored count means the number appeared earlier in this file. The message is written
		// only when the count is 1: the second occurrence sees 1 and reports it, raising the count
		// to 2, and a third sees 2 and stays silent.
		if (PropertyUtil.objectNotEmpty(countIdCardNum.get(idCardNum))) {
			orgUserExcelBean.setExcuteFlag(false);
			fileImportDataBean.setExcuteFlag(false);
			if (1 == countIdCardNum.get(idCardNum)) {
				fileImportDataBean.setExcuteMsg(
						fileImportDataBean.getExcuteMsg().append("身份证号码为[" + idCardNum + "]的用户信息重复<br/>"));
			}
			countIdCardNum.put(idCardNum, countIdCardNum.get(idCardNum) + 1);
		} else {
			countIdCardNum.put(idCardNum, 1);
			if (PropertyUtil.objectNotEmpty(baseUserService.findUserByIdCardNum(idCardNum))) {
				orgUserExcelBean.setExcuteFlag(false);
				fileImportDataBean.setExcuteFlag(false);
				fileImportDataBean.setExcuteMsg(
						fileImportDataBean.getExcuteMsg().append("身份证号码为[" + idCardNum + "]的用户信息在数据库已存在<br/>"));
				// Raising the count to 2 after a database hit means later copies in the file are
				// failed without the repeat message, which requires a count of 1.
				countIdCardNum.put(idCardNum, countIdCardNum.get(idCardNum) + 1);
			}
		}

	}

	// 判断手机号码有效性以及重复性
	private void dealMobilePhone(FileImportDataBean fileImportDataBean, OrganizationUserExcelBean orgUserExcelBean,
			Map<String, Integer> countPhoneNum) {
		String mobileNum = orgUserExcelBean.getMobilePhone();
		if (!PropertyUtil.objectNotEmpty(mobileNum)) {
			return;
		}
		// Same counting scheme as dealIdCard: only the second occurrence writes the repeat
		// message.
		if (PropertyUtil.objectNotEmpty(countPhoneNum.get(mobileNum))) {
			orgUserExcelBean.setExcuteFlag(false);
			fileImportDataBean.setExcuteFlag(false);
			if (1 == countPhoneNum.get(mobileNum)) {
				fileImportDataBean.setExcuteMsg(
						fileImportDataBean.getExcuteMsg().append("手机号码为[" + mobileNum + "]的用户信息重复<br/>"));
			}
			countPhoneNum.put(mobileNum, countPhoneNum.get(mobileNum) + 1);
		} else {
			countPhoneNum.put(mobileNum, 1);
			// The number must be 1, then one of 3/4/5/7/8, then one digit, then 4 to 8 digits, so
			// its total length is 7 to 11; an 11-digit number starting 138 matches.
			String regEx = "^1[34578][0-9]\\d{4,8}$"; // 验证手机号码的正则表达式
			// A format failure leaves the count at 1, so the next copy of the same number still
			// gets the repeat message.
			if (!mobileNum.matches(regEx)) {
				orgUserExcelBean.setExcuteFlag(false);
				fileImportDataBean.setExcuteFlag(false);
				fileImportDataBean.setExcuteMsg(fileImportDataBean.getExcuteMsg()
						.append("登录名为[" + orgUserExcelBean.getUserName() + "]对应的手机号码[" + mobileNum + "]格式有误<br/>"));
			}
			else if (PropertyUtil.objectNotEmpty(baseUserService.findUserByMobilePhone(mobileNum))) {
				orgUserExcelBean.setExcuteFlag(false);
				fileImportDataBean.setExcuteFlag(false);
				fileImportDataBean.setExcuteMsg(
						fileImportDataBean.getExcuteMsg().append("手机号码为[" + mobileNum + "]的用户信息在数据库已存在<br/>"));
				countPhoneNum.put(mobileNum, countPhoneNum.get(mobileNum) + 1);
			}
		}
	}

	// 根据编码查找机构，并替换为ID
	private void dealOrg(FileImportDataBean fileImportDataBean, Map<String, String> orgMap,
			OrganizationUserExcelBean orgUserExcelBean) {
		String orgCode = orgUserExcelBean.getOrganizationCode();
		// Only codes that were found get cached, so every row with an unknown code queries again
		// and adds its own message.
		if (PropertyUtil.objectNotEmpty(orgMap.get(orgCode))) {
			orgUserExcelBean.setOrganizationId(orgMap.get(orgCode));
		} else {
			OrganizationBean orgBean = organizationService.findOrganizationByCode(orgCode);
			if (null == orgBean) {
				orgUserExcelBean.setExcuteFlag(false);
				fileImportDataBean.setExcuteFlag(false);
				fileImportDataBean.setExcuteMsg(
						fileImportDataBean.getExcuteMsg().append("机构名称为[" + orgUserExcelBean.getOrganizationName()
								+ "]编码为[" + orgCode + "]的组织机构不存在<br/>"));
			} else {
				orgMap.put(orgCode, orgBean.getOrganizationId());
				orgUserExcelBean.setOrganizationId(orgBean.getOrganizationId());
			}
		}
	}

	// 将Excel中导入的职称通过字典转换为实际值
	private void dealProLevel(FileImportDataBean fileImportDataBean, List<DictDto> proLevelList,
			OrganizationUserExcelBean orgUserExcelBean) {
		String proLevelStr = orgUserExcelBean.getProfessionalLevel();
		if (PropertyUtil.objectNotEmpty(proLevelStr)) {
			String realProLevel = findRealValueByDict(fileImportDataBean, orgUserExcelBean, proLevelList,
					proLevelStr);
			// When no dictionary value is found, only the row flag is cleared here.
			if (PropertyUtil.objectNotEmpty(realProLevel)) {
				orgUserExcelBean.setProfessionalLevel(realProLevel);
			} else {
				orgUserExcelBean.setExcuteFlag(false);
			}
		}
	}

	// 登录名重复判定
	private void dealLoginName(FileImportDataBean fileImportDataBean, Map<String, Integer> countLoginName,
			OrganizationUserExcelBean orgUserExcelBean) {
		String loginName = orgUserExcelBean.getUserName();
		// The first row with a login name is never failed here; every later row is failed, and the
		// row that brings the count to 2 is reported.
		if (PropertyUtil.objectNotEmpty(countLoginName.get(loginName))) {
			countLoginName.put(loginName, countLoginName.get(loginName) + 1);
			orgUserExcelBean.setExcuteFlag(false);
			fileImportDataBean.setExcuteFlag(false);
			if (countLoginName.get(loginName) == 2) {
				fileImportDataBean
						.setExcuteMsg(fileImportDataBean.getExcuteMsg().append("登录名为[" + loginName + "]的用户重复。<br/>"));
			}
		} else {
			countLoginName.put(loginName, 1);
		}
	}

	// 用户信息无问题，则开始存入数据库
	public void modifySingleExcel(FileImportDataBean fileImportDataBean, ExcelBean<?> singleExcelBean) throws Exception {
		OrganizationUserExcelBean orgUserExcelBean = (OrganizationUserExcelBean) singleExcelBean;
		// The account is matched by login name, and only the first match is used.
		List<AccountBean> accountList = accountDao.findAccountByAccountName(orgUserExcelBean.getUserName());
		try {
			if (PropertyUtil.objectNotEmpty(accountList)) {
				updateOrgUserInDB(fileImportDataBean, orgUserExcelBean, accountList.get(0));
			} else {
				saveOrgUserToDB(fileImportDataBean, orgUserExcelBean);
			}
		} catch (Exception e) {
			// The exception is swallowed here, so the caller sees only the cleared flags and the
			// added message.
			e.printStackTrace();
			orgUserExcelBean.setExcuteFlag(false);
			fileImportDataBean.setExcuteFlag(false);
			fileImportDataBean.setExcuteMsg(fileImportDataBean.getExcuteMsg()
					.append("机构名称为[" + orgUserExcelBean.getOrganizationName() + "]用户名为[" + orgUserExcelBean.getUserName()
							+ "]的用户导入失败，失败原因请联系管理员。<br/>"));
		}

	}
}
