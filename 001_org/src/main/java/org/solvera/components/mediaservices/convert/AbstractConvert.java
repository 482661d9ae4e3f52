/*
 * Base for IConvert beans: supplies a log4j logger and a default map-based convert that returns
 * null.
 */
package org.solvera.components.mediaservices.convert;

import java.io.File;
import java.util.Map;

import org.apache.log4j.Logger;

public abstract class AbstractConvert implements IConvert{
	protected Logger log = Logger.getLogger(getClass());
	
	@Override
	public File[] convert(File sourceFile, Map<String, String> paramet,String groupId){
		return null;
	}
	
}
