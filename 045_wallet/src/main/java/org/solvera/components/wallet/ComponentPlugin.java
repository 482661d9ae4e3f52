/*
 * Describes the wallet module to the host module system: one developer entry, a fixed name,
 * version 1.0.0, and an install check based on database tables. Its status check always returns
 * true.
 */
package org.solvera.components.wallet;

import org.solvera.core.module.LocalModuleAdapter;
import org.solvera.core.module.infofield.Developer;
import org.solvera.core.module.infofield.Version;

public class ComponentPlugin extends LocalModuleAdapter{

	private static final long serialVersionUID = -516408023742633051L;

	@Override
	public Developer[] developers() {
		return new Developer[]{new Developer("wallet-dev","wallet-dev@mail.example")};
	}

	@Override
	public boolean checkInstall() {
		// The module counts as installed only when both the user-account table and the
		// balance-payment ledger table exist.
		return super.tableExist(new String[]{"GT_USER_ACCOUNT","GT_BALANCE_PAYMENT"});
	}

	@Override
	public String name() {
		return "pluginName";
	}

	@Override
	public Version version() {
		return new Version(1,0,0);
	}

	@Override
	public boolean checkStatus() {
		return true;
	}
}
