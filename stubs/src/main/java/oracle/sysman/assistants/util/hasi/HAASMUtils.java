/*
 * Stand-in for the assistants' cluster helpers (oracle.sysman.assistants.util.hasi): the ASM
 * resource of a home. Without cluster software no remote (flex) ASM is configured.
 */
package oracle.sysman.assistants.util.hasi;

import oracle.cluster.asm.ASMException;
import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.util.NotExistsException;

/** ASM resource helper. */
public class HAASMUtils {
    private final String oracleHome;

    /** The helper of a home. */
    public HAASMUtils(String oracleHome) throws SoftwareModuleException {
        this.oracleHome = oracleHome;
    }

    /** Whether remote ASM is configured. */
    public boolean isRemoteASMEnabled() throws NotExistsException, ASMException {
        return false;
    }
}
