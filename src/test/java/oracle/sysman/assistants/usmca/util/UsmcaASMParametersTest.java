/* The storage assistant's ASM instance parameters: read from its two parameter files, named by markers, categorised. */
package oracle.sysman.assistants.usmca.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * Builds one parameter set and runs every check on that same instance. Order matters here, because
 * the later checks see the parameters that addOPSParameters adds, while the earlier checks see
 * only the base set.
 */
class UsmcaASMParametersTest {
    @Test
    void parametersComeFromTheFilesWithMarkersAndCategories() {
        UsmcaASMParameters p = new UsmcaASMParameters();
        assertTrue(p.isBasicParameter("instance_type"));
        assertFalse(p.isBasicParameter("local_listener"));
        assertEquals("{ORACLE_BASE}", p.getDBParameter("diagnostic_dest").getStringValue());
        assertEquals("{SID}", p.getDBParameter("instance_name").getStringValue());
        // The map is taken before addOPSParameters, so it holds only the base parameters. It is a
        // raw Map, so its values are compared as plain objects, here the string "asm".
        Map all = p.getAllParametersMap();
        assertEquals("asm", all.get("instance_type"));
        assertFalse(all.containsKey("asm_diskstring"));
        // Adds the cluster parameters on top of the base set. After this call, cluster_database
        // must read TRUE and carry its category string.
        p.addOPSParameters();
        assertEquals("TRUE", p.getDBParameter("cluster_database").getStringValue());
        assertEquals("4020", p.getDBParameter("cluster_database").getCategory());
    }
}
