/*
 * Describes the SMS module to the core module system: plugin code "SMS", name, version 1.0.0 and
 * developer. It counts as installed when the gt_sms_captcha table exists. Its status check always
 * reports true.
 */
package org.solvera.components.sms;

import org.solvera.core.module.LocalModuleAdapter;
import org.solvera.core.module.infofield.Developer;
import org.solvera.core.module.infofield.Version;

public class SolveraSmsComponents extends LocalModuleAdapter
{
	public final static String pluginCode = "SMS";
	public final static String interfaceCacheName = "SMS_CAPTCHANAME";
	private static final long serialVersionUID = 3402323654685815074L;
	
	@Override
	public Developer[] developers()
	{
		return new Developer[] { 
				new Developer("maintainer", "maintainer@sms.example") };
	}
	
	@Override
	public boolean checkInstall()
	{
		return super.tableExist("gt_sms_captcha");
	}

	@Override
	public String name()
	{
		return "短信接口";
	}

	@Override
	public Version version()
	{
		return new Version(1, 0, 0);
	}
	
	@Override
	public boolean checkStatus()
	{
		return true;
	}
}
