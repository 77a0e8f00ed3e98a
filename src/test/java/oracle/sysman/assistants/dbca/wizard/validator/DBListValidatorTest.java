/*
 * The database list check of the database creation wizard's instance operations: on the instance
 * list page a delete of an instance that is not deletable stops the flow; elsewhere an add or
 * delete of an instance of a database the cluster software does not know gives one error.
 */
package oracle.sysman.assistants.dbca.wizard.validator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.flow.State;
import oracle.sysman.assistants.dbca.backend.CommandLineArguments;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.wizard.InteractiveHost;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DBListValidatorTest {
    @TempDir
    Path dir;

    @Test
    void instanceOperationsAreChecked() {
        Host host = InteractiveHost.getInstance(dir.toString(), new CommandLineArguments(new String[0]));
        DBListValidator v = new DBListValidator();
        try {
            FlowContext ctx = new FlowContext();
            ctx.setCurrentState(new State("listInstancePage"));
            host.setModes(2048);
            host.getCommonAttributes().getOPSAttributes().setInstanceNames(new String[] {"sales1"});
            host.getCommonAttributes().getOPSAttributes().setModifiedInstanceName("sales1");
            v.validate(ctx);
            assertTrue(ctx.getFlowControl().isStopped());

            FlowContext other = new FlowContext();
            other.setCurrentState(new State("databaseListPage"));
            host.setModes(4096);
            host.getCommonAttributes().setGDBName("sales.example.com");
            v.validate(other);
            assertEquals(1, v.getValidationStatusMessages().size());
            assertTrue(v.getValidationStatusMessages().get(0).getMessage().contains("sales"));
        } finally {
            host.setModes(0);
            host.getCommonAttributes().getOPSAttributes().setInstanceNames(null);
            host.getCommonAttributes().setGDBName(null);
        }
    }
}
