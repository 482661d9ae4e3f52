package org.solvera.components.organization.orguser.service;

import java.util.List;

import org.solvera.components.organization.orguser.bean.OrgUserQuery;

/**
 * 〈执行组织机构同步〉
 *
 */
public interface IQueryAllOrgUserOutExpandService {

    /**
     * 查询范围内的所有用户ID
     * @param orgUserQuery
     * @return
     */
	List<String> findAllUserIdsInRange(OrgUserQuery orgUserQuery) throws Exception;

	/**
	 * 获取执行过程中的错误信息
	 * @return 错误消息描述
	 */
	String executeAllOrgUserMessage();

}
