/*
 * Adds one dictionary code key and its label to the map passed in through the DictCode base class.
 */
package org.solvera.components.certificate.config;

import java.util.Map;

import org.solvera.components.securityworkbench.dict.cache.service.DictCode;
import org.springframework.stereotype.Component;

@Component("org.solvera.components.certificate.config.CertificateDictCode")
public class CertificateDictCode extends DictCode {

	@Override
	public void addDict(Map<String, String> mapCode) {
		mapCode.put("caritificate_sys_var", "证书系统变量");
	}

}
