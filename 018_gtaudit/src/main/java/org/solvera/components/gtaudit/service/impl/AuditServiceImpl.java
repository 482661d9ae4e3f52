/*
 * Implements the audit service on top of the audit DAO and the attachment service. Saving a cycle
 * first picks a snapshot bean named in configuration for the audit type. It then stores the
 * subject object as a JSON attachment, saves any given attachment group under a new id, inserts
 * the cycle, and finally inserts each opinion under the cycle's id. Reads either join a cycle with
 * its opinions, or page opinions across every cycle of one subject and type by first collecting
 * the cycle ids. initConfig declares the keys and values that getSubjectService reads back.
 */
package org.solvera.components.gtaudit.service.impl;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.solvera.components.gtattachment.bean.AttachmentBean;
import org.solvera.components.gtattachment.service.IAttachmentService;
import org.solvera.components.gtaudit.bean.CycleBean;
import org.solvera.components.gtaudit.bean.OpinionsBean;
import org.solvera.components.gtaudit.bean.OpinionsBeanQuery;
import org.solvera.components.gtaudit.dao.IAuditDao;
import org.solvera.components.gtaudit.service.IAuditService;
import org.solvera.components.gtaudit.service.ISubjectSnapshotable;
import org.solvera.core.module.config.ConfigHolder;
import org.solvera.core.module.config.ConfigItem;
import org.solvera.core.module.config.Configurable;
import org.solvera.utils.SpringBeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service("org.solvera.components.gtaudit.service.impl.AuditServiceImpl")
public class AuditServiceImpl implements IAuditService, Configurable{
	
	@Autowired
	@Qualifier("org.solvera.components.gtaudit.dao.IAuditDao")
	private IAuditDao auditDao;

	@Autowired
	@Qualifier("org.solvera.components.gtattachment.service.impl.DefaultAttachmentServiceImpl")
	private IAttachmentService attachmentService;

	@Override
	public CycleBean findAuditCycle(String auditCycleId) {
		CycleBean cycleBean = null;
		cycleBean = this.auditDao.findAuditCycle(auditCycleId);
		List<OpinionsBean> opinionsBeanList = null;
		opinionsBeanList = this.auditDao.findoOpinionsList(auditCycleId);
		// A cycle with no opinions keeps a null opinionsList rather than an empty list.
		if (opinionsBeanList != null && opinionsBeanList.size() > 0) {
			cycleBean.setOpinionsList(opinionsBeanList);
		}
		return cycleBean;
	}

	/**
	 *添加审核周期
	 */
	@Override
	public String AddAuditCycle(CycleBean cycle,String attachmentgroupid) throws Exception {
		// Stays null when no snapshot bean is configured, so setSnapshot_id then clears any id the
		// caller had put on the cycle.
		String snapshotId = null;
		// The snapshot service is picked by audit type through the config key
		// "audit_subject_snopshot_" + type. The subject object it returns is saved as a JSON
		// attachment, whose id becomes snapshot_id. With no service configured, no snapshot is saved.
		ISubjectSnapshotable subjectService = this.getSubjectService(cycle.getAudit_type());
		if (subjectService != null) {
			Object obj = subjectService.getSubjectBean(cycle.getAudit_subject_id());
			AttachmentBean attachmentBean = new AttachmentBean();
			this.attachmentService.saveAttachmentJson(attachmentBean, obj);
			// The snapshot id is read from the bean that was passed to saveAttachmentJson, after
			// the save.
			snapshotId = attachmentBean.getAttachid();
		}
		cycle.setSnapshot_id(snapshotId);
		String attachGroupId = "";
		// A null or empty group id skips the save, leaves the caller's attach_group_id on the
		// cycle and makes the method return an empty string. Otherwise the new group id replaces
		// it on the cycle and is also returned.
		if (attachmentgroupid != null && !"".equals(attachmentgroupid)){
			attachGroupId = this.attachmentService.saveAttachmentAs(attachmentgroupid);
			cycle.setAttach_group_id(attachGroupId);
		}
		// The cycle must be inserted before its opinions, because each opinion takes
		// getAudit_cycle_id() from this object afterwards.
		this.auditDao.AddAuditCycle(cycle);

		List<OpinionsBean> opinionsList = cycle.getOpinionsList();
		if (opinionsList != null && opinionsList.size() > 0) {
			for (OpinionsBean opinionsBean : opinionsList) {
				opinionsBean.setAudit_cycle_id(cycle.getAudit_cycle_id());
				// Each opinion gets its own current time, so opinions saved in one call can differ
				// by a few milliseconds.
				opinionsBean.setOpinion_time(new Date().getTime());
				this.AddAuditOpinions(opinionsBean);
			}
		}
		return attachGroupId;
	}

	/**
	 *添加审核意见
	 */
	@Override
	public String AddAuditOpinions(OpinionsBean opinions) {
		this.auditDao.AddAuditOpinions(opinions);
		return opinions.getOpinion_id();
	}

	/* (non-Javadoc)
	 * @see org.solvera.core.module.config.Configurable#initConfig()
	 */
	@Override
	public List<ConfigItem> initConfig() {
		// Every key is the prefix "audit_subject_snopshot_" followed by an audit type, and the
		// value is a bean name. For example, auditType "final_draft_audit" reads key
		// audit_subject_snopshot_final_draft_audit.
		List<ConfigItem> configList = new ArrayList<ConfigItem>();
		configList.add(new ConfigItem("审核主体快照配置对象包路径", "audit_subject_snopshot_service_package", "org.solvera.components.gtaudit.SubjectSnapshotableImpl"));
		configList.add(new ConfigItem("需求审核主体快照配置对象包路径", "audit_subject_snopshot_requirement_audit", "com.gcfwpt.module.audit.service.RequireServiceImpl"));
		configList.add(new ConfigItem("初稿审核主体快照配置对象包路径", "audit_subject_snopshot_first_draft_audit_customer_service", "com.gcfwpt.module.audit.service.ManuscriptAuditServiceImpl"));
		configList.add(new ConfigItem("初稿雇主审核主体快照配置对象包路径", "audit_subject_snopshot_first_draft_audit_employer", "com.gcfwpt.module.audit.service.ManuscriptAuditServiceImpl"));
		configList.add(new ConfigItem("源文件审核主体快照配置对象包路径", "audit_subject_snopshot_final_draft_audit", "com.gcfwpt.module.audit.service.ManuscriptAuditServiceImpl"));
		return configList;
	}

	/**
	 * 根据审核主体类型，获得对应的审核主体快照管理类
	 * @param auditType
	 * @return
	 */
	private ISubjectSnapshotable getSubjectService(String auditType) {
		// Keys are read from the "org.solvera.components.gtaudit.service.impl" group. A missing,
		// empty or whitespace-only value means no snapshot is taken.
		String type = ConfigHolder.getConfigValue("org.solvera.components.gtaudit.service.impl", "audit_subject_snopshot_" + auditType);
		if (type == null || "".equals(type.trim())) {
			return null;
		}
		// The value is used as a bean name and cast, so the named bean must implement
		// ISubjectSnapshotable or a ClassCastException is thrown.
		return (ISubjectSnapshotable) SpringBeanUtils.getBean(type);
	}

	/**
	 * 根据审核主体id获得审核周期意见列表
	 */
	@Override
	public OpinionsBeanQuery getListBySubject(String audit_subject_id,String audit_type,OpinionsBeanQuery query ) {
		List<String> list = new ArrayList<String>();
		List<OpinionsBean> opinionsBeanList = new ArrayList<OpinionsBean>();
		// Paging runs over opinions, not cycles: every cycle id for the subject and type is
		// collected first, then passed as one array filter.
		list = this.auditDao.getCycleIdsBySubject(audit_subject_id,audit_type);
		// When the subject has no cycles, the query comes back untouched and its result list keeps
		// whatever it held before.
		if (list != null && list.size() > 0) {
			query.setSearch_audit_cycle_ids(list.toArray(new String[0]));

			opinionsBeanList = this.auditDao.getListByPage(query);

			query.setResultList(opinionsBeanList);
		}
		return query;
	}

	/**
	 *根据审核意见id获取所属周期及该意见
	 */
	@Override
	public CycleBean getCycleOptionByOpinionId(String opinion_id) {
		OpinionsBean opinion = new OpinionsBean();
		List<OpinionsBean> opinionsList = new ArrayList<OpinionsBean>();
		CycleBean cycle = new CycleBean();
		opinion = this.auditDao.findOpinionsBean(opinion_id);
		// The opinion's audit_cycle_id selects its cycle. The cycle returned carries only this one
		// opinion, not every opinion in the cycle.
		cycle = this.auditDao.findAuditCycle(opinion.getAudit_cycle_id());
		opinionsList.add(opinion);
		cycle.setOpinionsList(opinionsList);
		return cycle;
	}

	/* (non-Javadoc)
	 * @see org.solvera.components.gtaudit.service.IAuditService#findOpinionsBean(java.lang.String)
	 */
	@Override
	public OpinionsBean findOpinionsBean(String opinion_id) {
		OpinionsBean opinionsBean = new OpinionsBean();
		opinionsBean = this.auditDao.findOpinionsBean(opinion_id);
		return opinionsBean;
	}
	
}
