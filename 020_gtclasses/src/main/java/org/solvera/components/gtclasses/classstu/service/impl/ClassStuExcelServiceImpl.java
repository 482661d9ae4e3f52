/*
 * Imports students into a class from an Excel upload. saveExcelClassStuList parses the stream into
 * ClassStuImportExcelBean rows and passes them to analysisDataList for checking and conversion.
 * Only if every row passes does it call saveOrgUserList, which creates or updates each user and
 * enrols them in the class through saveStudent. The checks look for duplicates inside the file and
 * against users already in the database, so nothing is written when any row fails them. After each
 * row is saved, the event bean named by the import_stuclass_aftermsg_serviceclass setting,
 * registered in initConfig, is notified.
 */
package org.solvera.components.gtclasses.classstu.service.impl;

import java.io.InputStream;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.BeanUtils;
import org.solvera.components.gtclasses.base.ClassConstant;
import org.solvera.components.gtclasses.classbasic.bean.ClassBasicInfoBean;
import org.solvera.components.gtclasses.classbasic.service.IClassBasicInfoService;
import org.solvera.components.gtclasses.classstu.bean.ClassStuBean;
import org.solvera.components.gtclasses.classstu.bean.ClassStuImportExcelBean;
import org.solvera.components.gtclasses.classstu.bean.ClassStuQuery;
import org.solvera.components.gtclasses.classstu.service.IClassStuExcelService;
import org.solvera.components.gtclasses.classstu.service.IClassStuImportMsgService;
import org.solvera.components.gtclasses.classstu.service.IClassStuService;
import org.solvera.components.organization.organization.bean.OrganizationBean;
import org.solvera.components.organization.organization.bean.OrganizationQuery;
import org.solvera.components.organization.organization.service.IOrganizationService;
import org.solvera.components.organization.orguser.bean.OrgUserBean;
import org.solvera.components.organization.orguser.dao.IOrgUserDao;
import org.solvera.components.organization.orguser.service.IOrgUserService;
import org.solvera.components.securityworkbench.dict.bean.dto.DictDto;
import org.solvera.components.securityworkbench.dict.cache.service.impl.DictHelper;
import org.solvera.components.userinfo.account.bean.AccountBean;
import org.solvera.components.userinfo.account.service.IAccountService;
import org.solvera.components.userinfo.baseuser.bean.BaseUserBean;
import org.solvera.components.userinfo.baseuser.service.IBaseUserService;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.components.utils.excel.ExcelImportResult;
import org.solvera.components.utils.excel.ExcelUtil;
import org.solvera.core.module.config.ConfigHolder;
import org.solvera.core.module.config.ConfigItem;
import org.solvera.core.module.config.Configurable;
import org.solvera.utils.SpringBeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.gtclasses.classstu.service.impl.ClassStuExcelServiceImpl")
public class ClassStuExcelServiceImpl implements IClassStuExcelService, Configurable {

	@Autowired
	@Qualifier("org.solvera.components.organization.organization.service.impl.OrganizationServiceImpl")
	private IOrganizationService organizationService;
	@Autowired
	@Qualifier("org.solvera.components.organization.orguser.service.impl.OrgUserServiceImpl")
	private IOrgUserService orgUserService;
	@Autowired
	@Qualifier("org.solvera.components.userinfo.account.service.impl.AccountServiceImpl")
	private IAccountService accountService;
	@Autowired
	@Qualifier("org.solvera.components.userinfo.baseuser.service.impl.BaseUserServiceImpl")
	private IBaseUserService userService;
	@Autowired
	@Qualifier("org.solvera.components.gtclasses.classstu.service.impl.ClassStuServiceImpl")
	private IClassStuService classStuService;
	@Autowired
	@Qualifier("org.solvera.components.gtclasses.classbasic.service.impl.ClassBasicInfoServiceImpl")
	private IClassBasicInfoService classBasicInfoService;
	/**
	 * The DAO is used directly only to insert an org-user row for an existing user who has none
	 * yet.
	 */
	@Autowired
	@Qualifier("org.solvera.components.organization.orguser.dao.IOrgUserDao")
	private IOrgUserDao orgUserDao;

	@Override
	public ClassStuImportExcelBean.ImportResult saveExcelClassStuList(InputStream is, String classId) throws Exception{
		// The result starts as failed and is set to true only after saving, so every early exit
		// reports failure with a message.
		ClassStuImportExcelBean.ImportResult result = new ClassStuImportExcelBean().instanceImportResult();
		result.setResult(false);
		ExcelImportResult importResult = ExcelUtil.excelParsing(is, 3, ClassStuImportExcelBean.class);
		if(importResult.isResultSign()){
			List<ClassStuImportExcelBean> resultList = (List<ClassStuImportExcelBean>)importResult.getResultList();
			// analysisResult[0] is a Boolean pass flag; [1] is the List of OrgUserBean on success
			// or an error String on failure.
			Object[] analysisResult = analysisDataList(resultList);
			if((Boolean)analysisResult[0]){
				int operateRow = this.saveOrgUserList((List<OrgUserBean>)analysisResult[1],classId);
				result.setResult(true);
				// operateRow counts only newly created users, so the rest are reported as
				// repeated: 10 rows with 7 new users reads as 10 imported, 7 created, 3 repeated.
				result.setMessage(MessageFormat.format("本次共导入用户{0}个，其中创建成功{1}个用户，{2}个重复用户。",resultList.size(),operateRow,resultList.size()-operateRow));
			}else{
				result.setMessage((String)analysisResult[1]);
			}
		}else{
			//无法解析时，直接返回解析结果中的错误信息
			result.setMessage(importResult.getErrorMessage().toString());
		}
		return result;
	}

	private int saveOrgUserList(List<OrgUserBean> orgUserList, String classId) throws Exception {
		int operateRow = 0;
		for(OrgUserBean orgUser : orgUserList){
			String userName = orgUser.getUserName();

			// The login name decides whether the row creates a user or updates the one already
			// holding that account.
			String existingUserId = isUserExisted(userName);
			if (!PropertyUtil.objectNotEmpty(existingUserId)) {
				// With a resolved organization id the user is created through the org-user
				// service; without one, only a base user is created.
				if(PropertyUtil.objectNotEmpty(orgUser.getOrganizationId())){
					orgUserService.addOrgUser(orgUser);
				}else{
					orgUser.setUserExtList(orgUser.getUserExtList());
					orgUser.setUserName(orgUser.getUserName());
					orgUser.setUserIdCode(orgUser.getUserIdCode());
					// A password given in the sheet is copied onto the account bean before the
					// user is created.
					if(PropertyUtil.objectNotEmpty(orgUser.getPassword())){
						AccountBean accountBean = orgUser.getUserAccount();
						String cc = orgUser.getUserName();
						accountBean.setPassword(orgUser.getPassword());
						orgUser.setUserAccount(accountBean);
					}
					//默认设置手机已绑定
					orgUser.setPhoneIsBind(2);
					BaseUserBean baseUser = new BaseUserBean();
					baseUser=userService.addBaseUser(orgUser);
				}
				// Each new user is enrolled directly, with no membership check, since they cannot
				// be in the class yet.
				saveStudent(orgUser,classId);
				operateRow++;
				//导入学员后调用配置的事件类（如发送短信）
				String servicename = ConfigHolder.getConfigValue("org.solvera.components.gtclasses.classstu.service.impl","import_stuclass_aftermsg_serviceclass");
				if(PropertyUtil.objectNotEmpty(servicename))
				{
					IClassStuImportMsgService service = (IClassStuImportMsgService)SpringBeanUtils.getBean(servicename);
					service.afterImportStu(true,orgUser.getUserId(), ConfigHolder.getConfigValue("org.solvera.components.userinfo.account.service.impl", "pulgin_defaultPassword"),classId);
				}
			}else{
				// Reusing the existing orgUserId makes the later update target the current
				// org-user record rather than a new one.
				OrgUserBean beforeorgUser = orgUserService.findOrgUserByUserId(existingUserId);
				if(PropertyUtil.objectNotEmpty(beforeorgUser)){
					orgUser.setOrgUserId(beforeorgUser.getOrgUserId());
				}
				orgUser.setUserId(existingUserId);
				if(PropertyUtil.objectNotEmpty(orgUser.getOrganizationId())){
					// An existing user with no org-user row gets one inserted first, so that
					// updateOrgUser has a record to change.
					if(!PropertyUtil.objectNotEmpty(beforeorgUser)){
						orgUserDao.addOrgUser(orgUser.toOrgUserEntity());
					}
					orgUserService.updateOrgUser(orgUser);
				}else{
					orgUser.setUserName(orgUser.getUserName());
					orgUser.setUserId(orgUser.getUserId());
					orgUser.setUserExtList(orgUser.getUserExtList());
					if(PropertyUtil.objectNotEmpty(orgUser.getPassword())){
						AccountBean accountBean = orgUser.getUserAccount();
						accountBean.setPassword(orgUser.getPassword());
						orgUser.setUserAccount(accountBean);
					}
					userService.updateBaseUser(orgUser);
				}
				//判断学员与班级表中是否存在如果不存在，则插入学员班级表
				ClassStuQuery classStuQuery = new ClassStuQuery();
				classStuQuery.setQueryUserId(existingUserId);
				classStuQuery.setQueryClassId(classId);
				// Enrolment happens only if no class-student record exists for this user and
				// class, so re-importing the same sheet does not enrol a student twice.
				List<ClassStuBean> stuList = classStuService.findClassStuList(classStuQuery);
				if(!PropertyUtil.objectNotEmpty(stuList)){
					saveStudent(orgUser,classId);
				}
			}
			//导入学员后调用配置的事件类（如发送短信）
			String servicename = ConfigHolder.getConfigValue("org.solvera.components.gtclasses.classstu.service.impl","import_stuclass_aftermsg_serviceclass");
			// This call runs with isadd false only for rows whose user already existed, since
			// users just created already got the isadd true call above.
			if(PropertyUtil.objectNotEmpty(servicename) && PropertyUtil.objectNotEmpty(existingUserId))
			{
				IClassStuImportMsgService service = (IClassStuImportMsgService)SpringBeanUtils.getBean(servicename);
				service.afterImportStu(false,orgUser.getUserId(), ConfigHolder.getConfigValue("org.solvera.components.userinfo.account.service.impl", "pulgin_defaultPassword"),classId);
			}
		}
		return operateRow;
	}


	/**
	 * 功能描述：根据登录名判断用户是否已经存在，若用户存在返回用户id，否则返回空字符串
	 * @param userName
	 * @return
	 */
	private String isUserExisted(String userName){
		// Only the first account found for the login name is used to locate the base user; the
		// method returns the empty string both when no account exists and when the account has no
		// user.
		List<AccountBean> list = new ArrayList<AccountBean>();
		list = accountService.findAccountListByName(userName);
		if(PropertyUtil.objectNotEmpty(list)){
			BaseUserBean baseUser = userService.findBaseUserByAccountId(list.get(0).getAccountId());
			if(PropertyUtil.objectNotEmpty(baseUser) && PropertyUtil.objectNotEmpty(baseUser.getUserId())){
				return baseUser.getUserId();
			}
		}
		return "";
	}


	/**
	 * 功能描述：解析dataList中的数据，
	 * 返回0:是否通过判断
	 * 		1:通过校验时为设置好组织的OrgUserBean列表
	 *注意，返回的可能为正确的OrgUserBean对象或者校验的错误信息字符串
	 * @param dataList
	 * @return
	 * @throws Exception
	 */
	private Object[] analysisDataList(List<ClassStuImportExcelBean> dataList) throws Exception{
		// The checks work in two passes: the first loop gathers every error across all rows, and
		// only an error-free file reaches the conversion loop.
		boolean resultFlag = true;
		String orgErrorMsg = "";
		String proLevelMsg = "";
		String idCardErrors="";
		String phoneErrors="";
		List<OrgUserBean> resultOrgUserList = new ArrayList<OrgUserBean>();
		Map<String, List<OrgUserBean>> orgUserMap = new LinkedHashMap<String, List<OrgUserBean>>();
		// The map is keyed by the dictionary display value, so a level typed as shown in the sheet
		// can be swapped for its stored key later.
		List<DictDto> proLevelList = DictHelper.findListDictByCode("prolevel");
		Map<String, DictDto> proLevelMap = new HashMap<String, DictDto>();
		for(DictDto dict:proLevelList) {
			proLevelMap.put(dict.getDictValue(), dict);
		}
		StringBuffer errmsg = new StringBuffer();
		Map<String, Integer> countPhoneNum = new HashMap<String, Integer>();
		Map<String, Integer> countIdCardNum = new HashMap<String, Integer>();
		for(ClassStuImportExcelBean bean : dataList){
			// The duplicate counters are shared across rows, so each helper sees how often a value
			// has appeared earlier in the file.
			idCardErrors+=dealIdCard(bean,countIdCardNum);
			phoneErrors+=dealMobilePhone(bean,countPhoneNum);
			String userName = bean.getUserName();
			String existingUserId = isUserExisted(userName);
			// For a new login name, any stored user with the same id card or phone is a conflict.
			if(!PropertyUtil.objectNotEmpty(existingUserId)) {
				if(PropertyUtil.objectNotEmpty(bean.getIdCardNum()))
				{
					if(PropertyUtil.objectNotEmpty(userService.findUserByIdCardNum(bean.getIdCardNum())))
					{
						errmsg.append("身份证号为["+bean.getIdCardNum()+"]的用户信息在数据库已存在\r\n");
						// After an id-card conflict the row's phone is not checked, so each row
						// adds at most that one database message.
						continue;

					}
				}
				if(PropertyUtil.objectNotEmpty(bean.getMobilePhone()))
				{
					if(PropertyUtil.objectNotEmpty(userService.findUserByMobilePhone(bean.getMobilePhone())))
					{
						errmsg.append("手机号码为["+bean.getMobilePhone()+"]的用户信息在数据库已存在\r\n");

					}
				}
			}
			else
			{
				// For an existing login name, a matching id card or phone counts as a conflict
				// only when it belongs to a different user.
				BaseUserBean olduser = userService.findBaseUserById(existingUserId);
				if(PropertyUtil.objectNotEmpty(bean.getIdCardNum()))
				{
					BaseUserBean user=userService.findUserByIdCardNum(bean.getIdCardNum());

					if(PropertyUtil.objectNotEmpty(user))
					{
						if(!olduser.getUserId().equals(user.getUserId()))
						{
							errmsg.append("身份证号为["+bean.getIdCardNum()+"]的用户信息在数据库已存在\r\n");
							continue;
						}
					}
				}
				if(PropertyUtil.objectNotEmpty(bean.getMobilePhone()))
				{
					BaseUserBean user=userService.findUserByMobilePhone(bean.getMobilePhone());

					if(PropertyUtil.objectNotEmpty(user))
					{
						if(!olduser.getUserId().equals(user.getUserId()))
						{
							errmsg.append("手机号码为["+bean.getMobilePhone()+"]的用户信息在数据库已存在\r\n");

						}
					}
				}
			}
		}
		//服务端验证
		if(!PropertyUtil.objectNotEmpty(idCardErrors) && !PropertyUtil.objectNotEmpty(phoneErrors) && !PropertyUtil.objectNotEmpty(errmsg.toString())){
			for(ClassStuImportExcelBean bean : dataList){
				// Rows are grouped by organization code in a LinkedHashMap, so the output follows
				// first appearance of each code: rows coded A, B, A come out as A, A, B.
				String key = bean.getOrganizationCode();
				List<OrgUserBean> orgUserList = orgUserMap.get(key);
				if(orgUserList == null){
					orgUserList = new ArrayList<OrgUserBean>();
				}
				OrgUserBean orgUser = new OrgUserBean();
				String genderStr = bean.getGenderStr();
				// Gender text other than the two accepted values leaves gender unchanged.
				if("男".equals(genderStr)){
					bean.setGender(1);
				}
				if("女".equals(genderStr)){
					bean.setGender(2);
				}
				String professionalLevel = bean.getProfessionalLevel();
				DictDto dictDto = proLevelMap.get(professionalLevel);
				// A level not found in the dictionary is kept as typed.
				if(dictDto != null){
					bean.setProfessionalLevel(dictDto.getDictKey());
				}
				// BeanUtils copies matching properties from the sheet row into the new OrgUserBean
				// after gender and level have been converted.
				BeanUtils.copyProperties(orgUser,bean);
				orgUserList.add(orgUser);
				orgUserMap.put(key,orgUserList);
			}
			OrganizationQuery query = new OrganizationQuery();
			// All codes are resolved with a single query instead of one lookup per group.
			query.setQueryOrganizationCodes(orgUserMap.keySet().toArray(new String[]{}));
			query.setPageSize(-1);
			List<OrganizationBean> orgList = organizationService.findOrganizationList(query);
			Iterator<String> ite = orgUserMap.keySet().iterator();
			while(ite.hasNext()){
				String orgCode = ite.next();
				List<OrgUserBean> orgUserList = orgUserMap.get(orgCode);
				String orgId = "";
				// An empty code, or one that matches no organization, leaves organizationId unset,
				// which sends that user down the base-user path in saveOrgUserList.
				if(PropertyUtil.objectNotEmpty(orgCode)){
					for(OrganizationBean org : orgList){
						if(orgCode.equals(org.getOrganizationCode())){
							orgId = org.getOrganizationId();
							break;
						}
					}
				}
				for(OrgUserBean userBean : orgUserList){
					if(PropertyUtil.objectNotEmpty(orgId)){
						userBean.setOrganizationId(orgId);
					}
					resultOrgUserList.add(userBean);
				}
			}
			if(resultFlag){
				return new Object[]{resultFlag,resultOrgUserList};
			}
			if(PropertyUtil.objectNotEmpty(proLevelMsg)){
				proLevelMsg = MessageFormat.format("不存在的职级：{0}。",proLevelMsg.substring(1));
			}
			return new Object[]{resultFlag,orgErrorMsg + proLevelMsg};
		}
		// The failure message lists in-file id-card duplicates first, then phone problems, then
		// database conflicts.
		return new Object[]{false,idCardErrors+phoneErrors+errmsg.toString()};
	}

	/**
	 * 添加学员到学员班级表中的方法
	 * @param user
	 */
	private void saveStudent(BaseUserBean user,String classId) throws Exception{
		ClassStuBean classStu = new ClassStuBean();
		// The class settings decide the verify state; pass state always starts as not passed.
		ClassBasicInfoBean classBasic = classBasicInfoService.findClassBasicInfoById(classId);
		String[] stuIds = new String[1];
		stuIds[0] = user.getUserId();
		classStu.setClassId(classId);
		classStu.setUserId(user.getUserId());
		classStu.setStuIds(stuIds);
		//入班方式为2、入班审核为2或未设置入班审核时，审核状态设为1，否则设为2
		if((PropertyUtil.objectNotEmpty(classBasic.getEntryMode())  && 2 ==classBasic.getEntryMode()) || (PropertyUtil.objectNotEmpty(classBasic.getEntryReview()) && 2 == classBasic.getEntryReview()) ||
				!PropertyUtil.objectNotEmpty(classBasic.getEntryReview())){
			classStu.setVerifyState(ClassConstant.VERIFY_STATE_YES);
		}else{
			classStu.setVerifyState(ClassConstant.VERIFY_STATE_NO);
		}
		classStu.setEntryTime(new Date());
		classStu.setPassState(ClassConstant.PASS_STATE_NO);
		classStuService.addClassStu(classStu);
	}


	/**
	 * 功能说明:配置信息
	 */
	@Override
	public List<ConfigItem> initConfig() {
		List<ConfigItem> configList = new ArrayList<ConfigItem>();
		// The default value is the bean name of ClassStuImportMsgServiceImpl, which
		// saveOrgUserList looks up with SpringBeanUtils.getBean.
		configList.add(new ConfigItem("导入学员后抛出事件类","import_stuclass_aftermsg_serviceclass","org.solvera.components.gtclasses.classstu.service.impl.ClassStuImportMsgServiceImpl"));
		return configList;
	}
	/**
	 * Title:dealmobilePhone
	 * Description:验证电话号码
	 * @param orgUserExcelBean
	 */
	private String dealMobilePhone(ClassStuImportExcelBean orgUserExcelBean,Map<String, Integer> countPhoneNum) {
		StringBuffer result=new StringBuffer();
		String mobileNum = orgUserExcelBean.getMobilePhone();
		if(!PropertyUtil.objectNotEmpty(mobileNum))
		{
			return "";
		}
		//手机号码在导入数据中重复的情况
		if(PropertyUtil.objectNotEmpty( countPhoneNum.get(mobileNum) )){
			// Only the repeated rows are flagged with excute false; the first occurrence keeps its
			// flag.
			orgUserExcelBean.setExcuteFlag(false);
			if(1==countPhoneNum.get(mobileNum)){
				result.append("手机号码为["+mobileNum+"]的用户信息重复\r\n");
			}

			countPhoneNum.put(mobileNum, countPhoneNum.get(mobileNum)+1);

		}else{
			countPhoneNum.put(mobileNum, 1);
			//验证手机号码格式
			String mobilePattern= "^1[3|4|5|7|8][0-9]\\d{4,8}$";
			if(!mobileNum.matches(mobilePattern)){
				result.append("登录名为["+orgUserExcelBean.getUserName()+"]对应的手机号码["+mobileNum+"]格式有误\r\n");
			}
		}

		return result.toString();
	}
	/**
	 * Title:dealIdCard
	 * Description:验证身份证号码
	 * @param orgUserExcelBean
	 */
	private String dealIdCard(ClassStuImportExcelBean orgUserExcelBean,Map<String, Integer> countIdCardNum) {
		StringBuffer result=new StringBuffer();
		String idCardNum= orgUserExcelBean.getIdCardNum();
		if(!PropertyUtil.objectNotEmpty(idCardNum))
		{
			return "";
		}
		// Id-card duplicates are counted the same way as phones, with a single message per
		// repeated number, but no format check and no excute flag.
		if(PropertyUtil.objectNotEmpty( countIdCardNum.get(idCardNum) )){
			if(1==countIdCardNum.get(idCardNum)){
				result.append("身份证号码为["+idCardNum+"]的用户信息重复\r\n");
			}
			countIdCardNum.put(idCardNum, countIdCardNum.get(idCardNum)+1);
		}else{
			countIdCardNum.put(idCardNum, 1);
		}
		return result.toString();
	}




}
