/*
 * Serves /workbench/userlearninfo/listUserLearnInfoByPage: Spring binds request parameters onto a
 * LearninfoUserQuery, the learn-info service looks up the matching user learning records, and the
 * list is attached to that same query object.
 */
package org.solvera.components.courseinfo.learninfo.web;

import java.util.List;

import org.solvera.components.courseinfo.learninfo.bean.LearninfoUserBean;
import org.solvera.components.courseinfo.learninfo.bean.LearninfoUserQuery;
import org.solvera.components.courseinfo.learninfo.service.ILearnInfoService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;

@Controller("org.solvera.components.courseinfo.learninfo.web.UserLearnInfoController")
@RequestMapping("/workbench/userlearninfo")
public class UserLearnInfoController {

	/**
	 * Injected by bean name, so a bean registered under exactly this qualifier string must exist
	 * or the application context fails to start.
	 */
	@Autowired
	@Qualifier("org.solvera.components.courseinfo.learninfo.service.impl.LearnInfoServiceImpl")
	private ILearnInfoService learnInfoService;

	@RequestMapping(value = "/listUserLearnInfoByPage")
	public String listUserLearnInfoByPage(Model model, LearninfoUserQuery learnInfoQuery)
			throws Exception {
		List<LearninfoUserBean> resultList = learnInfoService.findModelUserLearnInfoList(learnInfoQuery);
		// The results travel on the query object itself, not as a separate model attribute.
		learnInfoQuery.setResultList(resultList);
		return "";
	}
}
