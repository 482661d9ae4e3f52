/*
 * Manages issued student certificates. The create, update, delete and lookup calls pass straight
 * to the DAO. Batch issue and preview load the certificate set up for the organisation source, use
 * only its first entry, and parse its othersParams as a JSON array of placeholders. They then fill
 * the Name, Year and Date entries, plus CertificateNumber when issuing, and the custom-type
 * entries. Issuing saves one record per user who has no certificate for that source yet.
 * Previewing saves nothing and writes the filled array back into the request bean.
 */
package org.solvera.components.certificate.stu.service.impl;

import java.util.Calendar;
import java.util.List;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.solvera.components.certificate.CertificateConstant;
import org.solvera.components.certificate.basicinfo.bean.CertificateInfoBean;
import org.solvera.components.certificate.basicinfo.service.ICertificateInfoService;
import org.solvera.components.certificate.stu.bean.CertificateStuBean;
import org.solvera.components.certificate.stu.bean.CertificateStuIssueBean;
import org.solvera.components.certificate.stu.bean.CertificateStuQuery;
import org.solvera.components.certificate.stu.dao.ICertificateStuDao;
import org.solvera.components.certificate.stu.entity.CertificateStuEntity;
import org.solvera.components.certificate.stu.service.ICertificateStuService;
import org.solvera.components.certificate.temp.service.IManuVarService;
import org.solvera.components.serialnumber.service.ISnSeqService;
import org.solvera.components.userinfo.baseuser.service.IBaseUserService;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.utils.SpringBeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

/**
 * 学员证书Service实现类
 */
@Service("org.solvera.components.certificate.stu.service.impl.CertificateStuServiceImpl")
public class CertificateStuServiceImpl implements ICertificateStuService {

	@Autowired
	@Qualifier("org.solvera.components.certificate.stu.dao.ICertificateStuDao")
	private ICertificateStuDao certificateStuDao;							//颁发证书数据访问接口
	@Autowired
	@Qualifier("org.solvera.components.certificate.basicinfo.service.impl.CertificateInfoServiceImpl")
	private ICertificateInfoService certificateInfoService;					//证书信息管理服务接口
	@Autowired
	@Qualifier("org.solvera.components.userinfo.baseuser.service.impl.BaseUserServiceImpl")
	private IBaseUserService baseUserService;								//用户管理服务接口
	@Autowired
	@Qualifier("org.solvera.components.serialnumber.service.impl.DefaultSnSeqServiceImpl")
	private ISnSeqService defaultSeqService;									//获取流水号服务接口
	
	@Override
	public CertificateStuBean addCertificateStu(CertificateStuBean certificateStu) {
		// The bean's own entity goes to the DAO and is then wrapped again, so the returned bean
		// and the argument share one entity instance.
		CertificateStuEntity certificateStuEntity = certificateStu.toEntity();
		certificateStuDao.addCertificateStu(certificateStuEntity);
		return new CertificateStuBean(certificateStuEntity);
	}

	@Override
	public int updateCertificateStu(CertificateStuBean certificateStu) {
		return certificateStuDao.updateCertificateStu(certificateStu.toEntity());
	}

	@Override
	public int deleteCertificateStu(String[] certificateStuIds){
		return certificateStuDao.deleteCertificateStu(certificateStuIds);
	}

	@Override
	public List<CertificateStuBean> findCertificateStuList(CertificateStuQuery certificateStuQuery) {
		return certificateStuDao.findCertificateStuListByPage(certificateStuQuery);
	}
	
	@Override
	public CertificateStuBean findCertificateStuById(String certificateStuId) { 
		return certificateStuDao.findCertificateStuById(certificateStuId);
	}

	@Override
	public int addIssueStuCertificateInBatch(CertificateStuIssueBean certificateStuIssueBean) throws Exception {		
		/*
		 * manuIssueTime后台获取到的手动选时间 ，颁发时间供复写到数据库或者json串里面去。
		 * 
		 */
		String manuIssueTime = null;
		// Only the first certificate found for the source is used below. An empty result skips all
		// issuing and returns zero.
		List<CertificateInfoBean> certificateInfoList = certificateInfoService.findCertificateInfoBySrcId(certificateStuIssueBean.getOrgSrcId());
		CertificateInfoBean certificateInfoBean = null;
		
		JSONArray currentJsonArray = null;
		// Reads the manually chosen issue date from the request's placeholder array: the non-empty
		// Value of an entry named Date. The loop does not stop at a match, so the last such entry
		// wins.
		if(PropertyUtil.objectNotEmpty(certificateStuIssueBean.getOtherParams())){
			currentJsonArray =  JSONArray.fromObject(certificateStuIssueBean.getOtherParams());
			int j = currentJsonArray.size();
			for(int i=0;i<j;i++){//从前台传入的占位变量中取出手动选择的颁发时间
				JSONObject jsonObj=currentJsonArray.getJSONObject(i);
				if( "Date".equals(jsonObj.get("Name")) && PropertyUtil.objectNotEmpty(jsonObj.get("Value"))  ){
					manuIssueTime = (String)jsonObj.get("Value");
				}
			}
		}
		
		int countNum = 0;
		JSONArray dbJsonArray = null;
		if(PropertyUtil.objectNotEmpty(certificateInfoList)){
			// One Calendar is taken before the loop, so every record in the batch gets the same
			// issue time, year and default date text.
			Calendar calendar = Calendar.getInstance();
			certificateInfoBean = certificateInfoList.get(0);
			if(!PropertyUtil.objectNotEmpty(dbJsonArray)){
				// Parses the template's placeholder string once. This single array is then
				// refilled for every user.
				dbJsonArray = JSONArray.fromObject(certificateInfoBean.getOthersParams());
			}
			
			CertificateStuBean certificateStuBean = null;
			// Falls back to 5 when the certificate has no suffix number, and to an empty prefix
			// when it has none. With no prefix, the certificate number is just the sequence
			// number.
			int codeSuffixNumber = PropertyUtil.objectNotEmpty(certificateInfoBean.getCertificateCodeSuffixNum())?certificateInfoBean.getCertificateCodeSuffixNum().intValue():5;
			String strPrefix = PropertyUtil.objectNotEmpty(certificateInfoBean.getCertificateCodePrefix())?certificateInfoBean.getCertificateCodePrefix():"";
			List<CertificateStuBean> certificateStuList = null;
			for(String userId : certificateStuIssueBean.getUserIds()){
				CertificateStuQuery query = new CertificateStuQuery();
				query.setQueryUserId(userId);
				query.setQuerySrcId(certificateStuIssueBean.getOrgSrcId());
				
				// A user who already has any certificate record for this source is skipped: no
				// sequence number is drawn and the count does not rise.
				certificateStuList = this.findCertificateStuList(query);
				if(!PropertyUtil.objectNotEmpty(certificateStuList)){
					countNum ++;
					String sequenceNumber = defaultSeqService.generateNextSn(certificateStuIssueBean.getOrgSrcId(), codeSuffixNumber);
					String userName = baseUserService.findBaseUserById(userId).getName();
					// The same array object is reused for every user. Each matching entry's Value
					// is overwritten for the current user before the array is turned into that
					// user's record.
					int j = dbJsonArray.size();
					for(int i=0;i<j;i++){//循环替换模板里面对应占位变量的值
						JSONObject jsonObj=dbJsonArray.getJSONObject(i);
						
						if( "Name".equals( jsonObj.get("Name")) ){
							jsonObj.put("Value",userName);
						}
						if ("Year".equals( jsonObj.get("Name")) ){
							jsonObj.put("Value",calendar.get(Calendar.YEAR));
						}
						
						if ("CertificateNumber".equals( jsonObj.get("Name")) ){
							jsonObj.put("Value",strPrefix+sequenceNumber);
						}
						
						if( "Date".equals( jsonObj.get("Name")) ){
							if(  
								//前台传过来手动选的值不为空时，就将手动选的日期复写到替换，否则就是当前日期	
								PropertyUtil.objectNotEmpty(manuIssueTime)
							){
								jsonObj.put("Value",manuIssueTime);
							}else{
								// Calendar months start at 0, so 1 is added. A MONTH value of 1
								// with DATE 5 gives 2月5日 after the year.
								jsonObj.put("Value",calendar.get(Calendar.YEAR)+"年"+(calendar.get(Calendar.MONTH)+1)+"月"+calendar.get(Calendar.DATE)+"日");
							}							
						}
						
						// Checked after the built-in names, so a custom-type entry's value
						// replaces anything set above. The request bean is reused as input,
						// holding this user's id with the photo flag off. The implementation is
						// looked up by the Spring bean name stored in defaultTempVarImp.
						if(
								PropertyUtil.objectNotEmpty( jsonObj.get("Type"))&&
								CertificateConstant.CARITIFICATE_VAR_TYPE_MANU_CUSTOM.equals(jsonObj.get("Type"))
						){//将用户自己增加的项目的数据的值另外处理
							certificateStuIssueBean.setCurrentUserId(userId);
							certificateStuIssueBean.setShowCertificate(false);//不需要显示照片格式
							//按变量中配置的Bean名称获取用户自定义变量取值的实现
							IManuVarService manuVarImp = (IManuVarService)SpringBeanUtils.getBean((String)jsonObj.get("defaultTempVarImp"));
							//用户自定义变量的值的处理
							jsonObj.put("Value",manuVarImp.getRealVarValue(certificateStuIssueBean));
						}						
					}
										
					certificateStuBean = new CertificateStuBean();
					certificateStuBean.setCertificateId(certificateInfoBean.getCertificateId());
					//记录颁发证书的背景图，如果后期修改背景图，还是不影响已经颁发的证书
					certificateStuBean.setBgAttrId(certificateInfoBean.getCertificateTempBean().getBgAttrId());
					// The stored issue time is the batch Calendar's time, not the manual date. The
					// manual date only appears in the Date placeholder text.
					certificateStuBean.setIssueDate(calendar.getTime());
					certificateStuBean.setOthersParams(dbJsonArray.toString());
					certificateStuBean.setStuId(userId);
					this.addCertificateStu(certificateStuBean);
				}
			}
		}
		return countNum;
	}
	
	
	@Override
	public void previewCertificateInfo(CertificateStuIssueBean certificateStuIssueBean) {	
		
		List<CertificateInfoBean> certificateInfoList = certificateInfoService.findCertificateInfoBySrcId(certificateStuIssueBean.getOrgSrcId());
		CertificateInfoBean certificateInfoBean = null;
		
		JSONArray jsonArray = null;
		if(PropertyUtil.objectNotEmpty(certificateStuIssueBean.getOtherParams())){
			//只解析前台传入的占位变量，结果不参与预览
			JSONArray.fromObject(certificateStuIssueBean.getOtherParams());
		}
		
		if(PropertyUtil.objectNotEmpty(certificateInfoList)){
			Calendar calendar = Calendar.getInstance();
			certificateInfoBean = certificateInfoList.get(0);
			// The certificate's background id is copied to the request as bgPicId, or an empty
			// string when there is none.
			String picId = certificateInfoBean.getCertificateTempBean().getBgAttrId();
			certificateStuIssueBean.setBgPicId(PropertyUtil.objectNotEmpty(picId)?picId:"");
			if(!PropertyUtil.objectNotEmpty(jsonArray)){
				jsonArray = JSONArray.fromObject(certificateInfoBean.getOthersParams());
			}
			// Only the first user id is previewed; any further ids are ignored.
			String userId = certificateStuIssueBean.getUserIds()[0].toString();
			String userName = baseUserService.findBaseUserById(userId).getName();
			int j = jsonArray.size();
			for(int i=0;i<j;i++){//循环替换模板里面对应占位变量的值
				JSONObject jsonObj=jsonArray.getJSONObject(i);
				if( "Name".equals( jsonObj.get("Name")) ){
					jsonObj.put("Value",userName);
				}
				if ("Year".equals( jsonObj.get("Name")) ){
					jsonObj.put("Value",calendar.get(Calendar.YEAR));
				}
				// Unlike issuing, preview keeps a Date value already in the template and fills in
				// today's date only when it is empty. The request's manual date is not applied.
				if( "Date".equals( jsonObj.get("Name")) &&  
					!PropertyUtil.objectNotEmpty(jsonObj.get("Value"))
				){
					jsonObj.put("Value",calendar.get(Calendar.YEAR)+"年"+(calendar.get(Calendar.MONTH)+1)+"月"+calendar.get(Calendar.DATE)+"日");
				}
				if(
						PropertyUtil.objectNotEmpty( jsonObj.get("Type"))&&
						CertificateConstant.CARITIFICATE_VAR_TYPE_MANU_CUSTOM.equals(jsonObj.get("Type"))
				){//将用户自己增加的项目的数据的值另外处理
					certificateStuIssueBean.setCurrentUserId(userId);
					certificateStuIssueBean.setShowCertificate(true);
					//按变量中配置的Bean名称获取用户自定义变量取值的实现
					IManuVarService manuVarImp = (IManuVarService)SpringBeanUtils.getBean((String)jsonObj.get("defaultTempVarImp"));
					//用户自定义变量的值的处理
					jsonObj.put("Value",manuVarImp.getRealVarValue(certificateStuIssueBean));
				}						
			}
			// The filled array replaces the request's otherParams, which is how the preview result
			// reaches the caller. If the source has no certificate, the request is left unchanged.
			certificateStuIssueBean.setOtherParams(jsonArray.toString());
		}
	}
	
}
