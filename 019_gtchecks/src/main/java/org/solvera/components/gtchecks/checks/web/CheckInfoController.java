/*
 * Spring MVC controller rooted at /workbench/checkinfo that holds a logger and a check-info
 * service injected by bean name.
 */
package org.solvera.components.gtchecks.checks.web;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.solvera.components.gtchecks.checks.bean.CheckInfoBean;
import org.solvera.components.gtchecks.checks.service.ICheckInfoService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * The bean is registered under this explicit string name rather than a generated one.
 */
@Controller(value = "org.solvera.components.gtchecks.checks.web.CheckInfoController")
@RequestMapping(value = "/workbench/checkinfo")
public class CheckInfoController {

	Log logger = LogFactory.getLog(this.getClass());

	/**
	 * The qualifier picks the service implementation by its bean name, so renaming that bean
	 * breaks injection at startup.
	 */
	@Autowired
	@Qualifier(value = "org.solvera.components.gtchecks.checks.service.impl.CheckInfoServiceImpl")
	private ICheckInfoService checkInfoService;
	
	public CheckInfoBean findSingleCheckInfo(){
	return null;	
	}
	
	
}
