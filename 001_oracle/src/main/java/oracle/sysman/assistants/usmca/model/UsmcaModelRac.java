/* The storage assistant's model on a cluster: disk groups are also handled as cluster resources. */
package oracle.sysman.assistants.usmca.model;

import oracle.sysman.assistants.usmca.backend.USMDiskGroupManager;
import oracle.sysman.assistants.usmca.backend.USMInstance;
import oracle.sysman.assistants.usmca.cli.UsmcaCmdLineParser;

/** The model on a cluster. */
public class UsmcaModelRac extends UsmcaModel {
    /** The model of a home, filled from the command line. */
    public UsmcaModelRac(String oracleHome, UsmcaCmdLineParser parser, boolean isOPS) {
        super(oracleHome, parser, isOPS);
    }

    @Override
    protected USMDiskGroupManager createDiskGroupManager(USMInstance instance) {
        return super.createDiskGroupManager(instance);
    }
}
