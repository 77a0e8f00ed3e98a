/*
 * Returns a newly created BindingsMapBuilderImpl on every call, so each call gets a distinct
 * builder.
 */
package oracle.install.ovm.plugin.common.util;

public class BindingsMapBuilderFactoryImpl implements BindingsMapBuilderFactory
{
        public BindingsMapBuilder createBindingsMapBuilder() {
                return new BindingsMapBuilderImpl();
        }
}
