/*
 * A checked exception that passes a message, a cause text and an action text to
 * AbCheckedException, optionally with an underlying Throwable. It is normally built through
 * PluginExceptionUtil.
 */
package oracle.install.ovm.plugin.common.util;

import oracle.as.assemblybuilder.external.common.exception.AbCheckedException;

/**
 * Custom exception type. One can use this class to throw any exceptions which happen inside plugins.
 */
public class PluginException extends AbCheckedException {
	private static final long serialVersionUID = -720310604434961882L;

	public PluginException(String msg, String cause, String action, Throwable t) {
		super(msg, cause, action, t);
	}

	public PluginException(String msg, String cause, String action) {
		super(msg, cause, action);
	}
}
