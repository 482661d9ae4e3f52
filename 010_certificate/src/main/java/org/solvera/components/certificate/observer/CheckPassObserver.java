/*
 * Observer registered with the user-pass-check subject. When notified, it reads a user id and a
 * check id from the map it receives and looks up certificates whose source is that check. If the
 * first certificate uses the automatic publish rule, it issues that certificate to the user with a
 * one-user batch call. Issuing failures are logged and not rethrown, and the method returns true
 * in every case that does not throw.
 */
package org.solvera.components.certificate.observer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.solvera.components.certificate.CertificateConstant;
import org.solvera.components.certificate.basicinfo.bean.CertificateInfoBean;
import org.solvera.components.certificate.basicinfo.service.ICertificateInfoService;
import org.solvera.components.certificate.stu.bean.CertificateStuIssueBean;
import org.solvera.components.certificate.stu.service.ICertificateStuService;
import org.solvera.components.utils.PropertyUtil;
import org.solvera.core.service.observer.Observer;
import org.solvera.core.service.observer.SubjectDesc;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Component;

@SubjectDesc(beanid = "org.solvera.components.gtchecks.subject.UserPassCheckSubject")
@Component("org.solvera.components.certificate.observer.CheckPassObserver")
public class CheckPassObserver implements Observer {

	Log logger = LogFactory.getLog(this.getClass());
	
	@Autowired
	@Qualifier("org.solvera.components.certificate.basicinfo.service.impl.CertificateInfoServiceImpl")
	private ICertificateInfoService certificateInfoService;
	
	@Autowired
	@Qualifier("org.solvera.components.certificate.stu.service.impl.CertificateStuServiceImpl")
	private ICertificateStuService certificateStuService;
	
	@Override
	public boolean update(Object obj) {
		// The argument must be a non-null HashMap with the keys user_id and check_id; another type
		// fails the cast, and null fails on the first get.
		Map<String,String> userCheckPassMap = (HashMap<String,String>)obj;
		logger.debug(userCheckPassMap);
		//学员id
		String userId = userCheckPassMap.get("user_id");
		//考核id
		String checkId = userCheckPassMap.get("check_id");
		
		// A check id with no linked certificate ends here without issuing anything.
		List<CertificateInfoBean> certificateList = certificateInfoService.findCertificateInfoBySrcId(checkId);
		if(PropertyUtil.objectNotEmpty(certificateList)){
			CertificateInfoBean certificateInfo = certificateList.get(0);
			//如果当前证书是自动发布的证书
			if(CertificateConstant.CARITIFICATE_PUBLISH_AUTO == certificateInfo.getCertificateRule()){
				// The batch issue method takes an id array, so the single user is wrapped in a
				// one-element array.
				String[] userIdArr = new String[1];
				userIdArr[0] = userId;
				CertificateStuIssueBean certificateStuIssue = new CertificateStuIssueBean();
				// The source code and the check id together record this check as the origin of the
				// issued certificate.
				certificateStuIssue.setOrgSrcCode("certificate_check");
				certificateStuIssue.setOrgSrcId(checkId);
				certificateStuIssue.setUserIds(userIdArr);
				// The exception is caught so an issuing failure does not propagate back to the
				// subject; the log line names the affected user id.
				try {
					certificateStuService.addIssueStuCertificateInBatch(certificateStuIssue);
				} catch (Exception e) {
					logger.error("学员ID为"+userId+"的学员，证书自动发布失败");
					e.printStackTrace();
				}
			}
		}
		
		// Returns true whether or not a certificate was issued or issuing failed.
		return true;
	}

}
