/*
 * Stand-in example of the validation framework's host part (oracle.sysman.assistants.common.validationfwk):
 * builds a configuration context from the command line, runs the named checks on it and prints
 * each outcome.
 *
 * Usage: ValidationRunner [-sid S] [-user U -password P [-role R]] [-sourceHome H] [-targetHome H]
 *        [-dbType SI|RAC|SIHA] [-param NAME=VALUE]... [-pdbName N -dumpType MDXML|RMAN|TAR -pdbTemplate F] checkClass...
 */
package oracle.sysman.assistants.common.validationfwk;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.assistants.common.cfgdata.ConfigContext;

/** Runs checks. */
public final class ValidationRunner {
    private ValidationRunner() {
    }

    /** Runs the checks named on the command line. */
    public static void main(String[] args) throws Exception {
        ConfigContext ctx = new ConfigContext();
        List<String> checks = new ArrayList<>();
        String user = null;
        String password = "";
        String role = "SYSDBA";
        for (int i = 0; i < args.length; i++) {
            switch (args[i]) {
                case "-sid": ctx.getSourceDbInfo().setDbSid(args[++i]); break;
                case "-user": user = args[++i]; break;
                case "-password": password = args[++i]; break;
                case "-role": role = args[++i]; break;
                case "-sourceHome": ctx.setSourceHome(args[++i]); break;
                case "-targetHome": ctx.setTargetHome(args[++i]); break;
                case "-dbType": ctx.getSourceDbInfo().setDBType(args[++i]); break;
                case "-pdbName": ctx.getPDBInfo().setPDBName(args[++i]); break;
                case "-dumpType": ctx.getDumpType().setDumptype(args[++i]); break;
                case "-pdbTemplate": ctx.getDumpType().setPDBTemplate(args[++i]); break;
                case "-param":
                    String[] kv = args[++i].split("=", 2);
                    ctx.getParameters().put(kv[0], kv.length > 1 ? kv[1] : "");
                    break;
                default: checks.add(args[i]);
            }
        }
        if (user != null) {
            ctx.getSourceDbInfo().addUser(user, password, role);
        }
        for (String c : checks) {
            ValidationTask t = (ValidationTask) Class.forName(c).getDeclaredConstructor().newInstance();
            System.out.println(t.validate(ctx));
        }
    }
}
