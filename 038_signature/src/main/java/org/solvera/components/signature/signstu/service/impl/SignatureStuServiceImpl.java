/*
 * Attendance record service that passes most calls straight to ISignatureStuDao, converting beans
 * to entities on the way in. The two detail reads, findModalSignStuList and findStuSingleDaySign,
 * then fill each record that has an attachment group id with that group's attachments from the
 * attachment service. deleteSignStuByOrgId first deletes related attendance data through
 * IAttendanceStuService and only then deletes the sign-in records. All three collaborators are
 * injected by bean name.
 */
package org.solvera.components.signature.signstu.service.impl;

import java.util.List;

import org.solvera.components.gtattachment.bean.QueryAttachmentBean;
import org.solvera.components.gtattachment.service.IAttachmentService;
import org.solvera.components.signature.attendancestu.service.IAttendanceStuService;
import org.solvera.components.signature.signstu.bean.SignatureStuBean;
import org.solvera.components.signature.signstu.bean.SignatureStuQuery;
import org.solvera.components.signature.signstu.dao.ISignatureStuDao;
import org.solvera.components.signature.signstu.entity.SignatureStuEntity;
import org.solvera.components.signature.signstu.service.ISignatureStuService;
import org.solvera.components.utils.PropertyUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.signature.signstu.service.impl.SignatureStuServiceImpl")
public class SignatureStuServiceImpl implements ISignatureStuService {

	@Autowired
	@Qualifier("org.solvera.components.gtattachment.service.impl.DefaultAttachmentServiceImpl")
	private IAttachmentService attachmentService;

	@Autowired
	@Qualifier("org.solvera.components.signature.signstu.dao.ISignatureStuDao")
	private ISignatureStuDao signatureStuDao;

	@Autowired
	@Qualifier("org.solvera.components.signature.attendancestu.service.impl.AttendanceStuServiceImpl")
	private IAttendanceStuService attendanceStuService;

	@Override
	public SignatureStuBean addSignatureStu(SignatureStuBean signatureStu) {
		// The returned bean wraps this same entity object, so it holds whatever the entity holds
		// after the insert; the caller's signStuName and attrList are not carried over.
		SignatureStuEntity signatureStuEntity= signatureStu.toEntity();
		signatureStuDao.addSignatureStu(signatureStuEntity);
		return new SignatureStuBean(signatureStuEntity);
	}

	@Override
	public int updateSignatureStu(SignatureStuBean signatureStu) {
		// Only the entity's columns are sent, and the DAO's affected-row count is returned
		// unchanged.
		return signatureStuDao.updateSignatureStu( signatureStu.toEntity());
	}

	@Override
	public int deleteSignatureStu(String[] signatureStuIds) {
		return signatureStuDao.deleteSignatureStu( signatureStuIds);
	}

	@Override
	public List<SignatureStuBean> findSignatureStuList(SignatureStuQuery signatureStuQuery) {
		return signatureStuDao.findSignatureStuListByPage(signatureStuQuery);
	}

	@Override
	public SignatureStuBean findSignatureStuById(String signatureStuId) {
		return signatureStuDao.findSignatureStuById(signatureStuId);
	}

	@Override
	public List<SignatureStuBean> findModalSignStuList(SignatureStuQuery signStuQuery) {
		// One attachment lookup is made per record that has a group id, so a page of N such
		// records costs N extra calls.
		List<SignatureStuBean> signStuList = signatureStuDao.findModalSignStuListByPage(signStuQuery);
		for(SignatureStuBean signStuBean: signStuList){
			// Records whose group id is null or empty keep attrList as null rather than an empty
			// list.
			if(PropertyUtil.objectNotEmpty(signStuBean.getSigninAttrGroupId())) {
				QueryAttachmentBean queryAttachment = new QueryAttachmentBean();
				queryAttachment.setSearch_attach_group_id(signStuBean.getSigninAttrGroupId());
				// The call returns a query object, whose result list becomes this record's
				// attachments.
				queryAttachment = attachmentService.getPageListByGroupId(queryAttachment);
				signStuBean.setAttrList(queryAttachment.getResultList());
			}
		}
		return signStuList;
	}

	@Override
	public int deleteSignStuByOrgId(String orgId, String[] stuIds) throws Exception {
		// Attendance data goes first; if this call throws, the sign-in records are left in place,
		// and the returned count covers only the sign-in records.
		attendanceStuService.deleteAttendanceStuByOrgId(orgId,stuIds);
		return signatureStuDao.deleteSignStuByOrgId(orgId,stuIds);
	}

	@Override
	public List<SignatureStuBean> findStuSignMonth(SignatureStuQuery signStuQuery) {
		return signatureStuDao.findStuSignMonthByPage(signStuQuery);
	}

	@Override
	public List<SignatureStuBean> findStuSingleDaySign(SignatureStuQuery signStuQuery) {
		// Same per-record attachment filling as findModalSignStuList, applied to a single day's
		// sign-in and sign-out records.
		List<SignatureStuBean> signStuList = signatureStuDao.findStuSingleDaySign(signStuQuery);
		for(SignatureStuBean signStuBean: signStuList){
			if(PropertyUtil.objectNotEmpty(signStuBean.getSigninAttrGroupId())) {
				QueryAttachmentBean queryAttachment = new QueryAttachmentBean();
				queryAttachment.setSearch_attach_group_id(signStuBean.getSigninAttrGroupId());
				queryAttachment = attachmentService.getPageListByGroupId(queryAttachment);
				signStuBean.setAttrList(queryAttachment.getResultList());
			}
		}
		return signStuList;
	}
}
