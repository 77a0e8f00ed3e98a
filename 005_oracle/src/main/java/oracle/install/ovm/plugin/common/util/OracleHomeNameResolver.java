/*
 * Builds a home name by placing productName between "Ora" and "_home1". For example, productName
 * 11gR2 gives Ora11gR2_home1.
 */
package oracle.install.ovm.plugin.common.util;

import oracle.as.assemblybuilder.external.common.log.Logger;

/**
 * C:\oracle\Ora11gR2_home1
 */
public class OracleHomeNameResolver {
    private Logger logger;
    private String productName;

    public OracleHomeNameResolver(String productName, Logger logger) {
        this.productName = productName;
        this.logger = logger;
    }

    /**
     * Resolve oracle home name from product name
     * @return directory name where oracle home resides
     */
    public String resolve() {
        return "Ora" + productName + "_home1";
    }
}
