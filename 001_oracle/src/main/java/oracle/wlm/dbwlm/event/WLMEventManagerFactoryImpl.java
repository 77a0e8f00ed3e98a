/*
 * Chooses the WLMEventManager implementation from the installed cluster major version: the
 * evmpost-based one for "11" and the clsce-based one for "12". Each getEventManager call builds a
 * new manager with the stored context.
 */
package oracle.wlm.dbwlm.event;

import oracle.cluster.wlm.container.framework.WLMInstanceContext;
import oracle.wlm.dbwlm.servicemgmt.ServiceMgrAssemblyHelper;
import oracle.wlm.dbwlm.servicemgmt.ServiceMgrAssemblyHelperImpl;
import oracle.wlm.servercommon.exceptions.WLMUncheckedInstallProblemException;

public class WLMEventManagerFactoryImpl implements WLMEventManagerFactory {

	final static private String s_11MajorVersion = "11";
	final static private String s_12MajorVersion = "12";

	/**
	 * Used only to read the cluster version; the second constructor lets callers supply their own
	 * helper.
	 */
	private ServiceMgrAssemblyHelper m_srvMgrHlp = null;
	private WLMInstanceContext m_ctx = null;
	
	public WLMEventManagerFactoryImpl(WLMInstanceContext ctx) {
		this.m_ctx = ctx;
		m_srvMgrHlp  = new ServiceMgrAssemblyHelperImpl();
	}

	// Alternate constructor taking a supplied ServiceMgrAssemblyHelper
	public WLMEventManagerFactoryImpl(WLMInstanceContext ctx, ServiceMgrAssemblyHelper srvMgrHlp) {
		this.m_ctx = ctx;
		this.m_srvMgrHlp  = srvMgrHlp;
	}

	public WLMEventManager getEventManager() {
		// Gather the cluster version information and then return the correct implementation of the interface
		m_srvMgrHlp.assertSRVMVersionOK();
		String installedVers = m_srvMgrHlp.getClusterMajorVersionStr();
		if (s_11MajorVersion.equals(installedVers)) {
			return new WLMEventManagerEVMPostImpl(m_ctx);
		}
		else if (s_12MajorVersion.equals(installedVers)) {
			return new WLMEventManagerClsceImpl(m_ctx);
		}
		
		// Any other version string, including null, ends in this unchecked exception rather than a
		// default manager.
		throw new WLMUncheckedInstallProblemException("Wlmd-2014");
	}

}
