/*
 * Describes the base data module to the module framework. It counts as installed only when both
 * base data tables exist, always reports a working status, and fills the base data cache right
 * after installation.
 */
package org.solvera.components.basedata;

import org.solvera.components.basedata.service.IBaseDataCacheService;
import org.solvera.core.module.LocalModuleAdapter;
import org.solvera.core.module.infofield.Developer;
import org.solvera.core.module.infofield.Version;
import org.solvera.utils.SpringBeanUtils;

public class ComponentPlugin extends LocalModuleAdapter{

	private static final long serialVersionUID = -6780383954797926185L;

	@Override
	public Developer[] developers() {
		return new Developer[]{
			new Developer("developer","developer@mail.example")
		};
	}



	@Override
	public boolean checkInstall() {
		return super.tableExist(new String[]{"base_basedata", "base_basedata_type"});
	}



	@Override
	public String name() {
		return "pluginName";
	}



	@Override
	public Version version() {
		return new Version(1, 0, 0);
	}



	@Override
	public boolean checkStatus() {
		return true;
	}



	@Override
	public void afterInstall() {
		// The bean name must match the @Service name on the cache service implementation for this
		// lookup to find it.
		IBaseDataCacheService service = (IBaseDataCacheService) SpringBeanUtils.getBean("org.solvera.components.basedata.service.impl.BaseDataCacheServiceImpl");
		service.createBaseDataCache();
	}
}
