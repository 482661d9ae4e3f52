package org.solvera.components.gtaudit.service;

/**
 * 审核主体快照接口
 *
 */
public interface ISubjectSnapshotable {
	
	/**
	 * 根据审核主体ID获得审核主体数据对象
	 */
    public Object getSubjectBean(String id);
}
