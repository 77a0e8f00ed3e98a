/*
 * Builds a map of named values from a RehydrateContext and reports failure through
 * IntrospectorException.
 */
package oracle.install.ovm.plugin.common.util;

import java.util.Map;

import oracle.as.assemblybuilder.introspector.plugin.rehydrate.RehydrateContext;
import oracle.as.assemblybuilder.introspector.plugin.util.IntrospectorException;

public interface BindingsMapBuilder {
	public abstract Map<String, Object> build(RehydrateContext context ) throws IntrospectorException;
}
