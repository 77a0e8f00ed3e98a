/*
 * Supplies BindingsMapBuilder instances without fixing which class is used.
 */
package oracle.install.ovm.plugin.common.util;

public interface BindingsMapBuilderFactory {
	public BindingsMapBuilder createBindingsMapBuilder();
}
