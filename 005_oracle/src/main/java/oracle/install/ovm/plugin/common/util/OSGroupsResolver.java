/*
 * Reads rdbms/lib/config.c under oracleHome and extracts the dba, oper and asm group names from
 * its #define lines. resolve() first validates the file through ResolverHelper, then reads the
 * whole file into one string. It runs match() once per regex and returns an OSGroups in which any
 * group not found is an empty string. A warning is logged only when all three are missing. Read
 * failures become a PluginException, and the reader is closed in every case.
 */
package oracle.install.ovm.plugin.common.util;

import static oracle.install.ovm.plugin.common.util.PluginExceptionUtil.genPluginException;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.as.assemblybuilder.external.common.log.Level;
import oracle.as.assemblybuilder.external.common.log.Logger;

/**
 * Resolve dba, asm and oper groups from config.c in oracle home Location of
 * config.c is oraclehome/rdbms/lib/config.c file
 */
public class OSGroupsResolver {
    /**
     * Matches a line such as #define SS_DBA_GRP "dba" and captures dba. [\s]* allows zero or more
     * spaces, and the lazy group stops at the first closing quote. match() compiles these
     * case-insensitively.
     */
    private static final String DBAREGEXP =
        "#define[\\s]*SS_DBA_GRP[\\s]*\"(.*?)\"";
    private static final String OPERREGEXP =
        "#define[\\s]*SS_OPER_GRP[\\s]*\"(.*?)\"";
    private static final String ASMREGEXP =
        "#define[\\s]*SS_ASM_GRP[\\s]*\"(.*?)\"";
    private Logger logger;
    private String oracleHome;
    private String path;

    public OSGroupsResolver(String oracleHome, Logger logger) {
        this.oracleHome = oracleHome;
        this.logger = logger;
        path = FileUtils.concatPaths(oracleHome, "rdbms", "lib", "config.c");
    }

    /**
     * Resolve the groups from config.c
     * @return POJO class having dba, oper and asm groups
     */
    public OSGroups resolve() throws PluginException {
        OSGroups groups = new OSGroups();
        BufferedReader reader = null;
        try {
            // A validation failure is rethrown under its own message key, with the original
            // exception kept as the cause.
            ResolverHelper.validateFile(oracleHome, path);
        } catch (PluginException e) {
            throw genPluginException("OAB-100113", e);
        }
        try {
            StringBuilder sb = new StringBuilder();
            reader = new BufferedReader(new FileReader(path));
            String line;
            while ((line = reader.readLine()) != null) {
                // Lines are rejoined with newlines so each regex can scan the whole file in one
                // pass.
                sb.append(line + "\n");
            }
            String text = sb.toString();
            groups.setOSDBA(match(DBAREGEXP, text));
            groups.setOSOPER(match(OPERREGEXP, text));
            groups.setOSASM(match(ASMREGEXP, text));
            // match() yields an empty string when a group is not defined
            if (groups.getOSDBA().isEmpty() && groups.getOSOPER().isEmpty() &&
                groups.getOSASM().isEmpty()) {
                logger.log(Level.WARNING, Messages.getMessage("OAB-106003"));
            }
        } catch (IOException e) {
            throw genPluginException("OAB-100114", e);
        } finally {
            try {
                // The reader is still null when opening the file failed, so there is nothing to
                // close.
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e) {
                logger.log(Level.WARNING,
                           Messages.getMessage("OAB-106004", path), e);
            }
        }
        return groups;
    }

    /**
     * Matching the regular expression with text and returning 1st group
     * @return the trimmed first group, or an empty string if nothing matches
     */
    static String match(String regex, String text) {
        // Compiled on every call, and only the first occurrence counts. For example, #define
        // SS_OPER_GRP " oper " yields "oper" after trimming.
        Pattern pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(text);
        if (matcher.find()) {
            String group = matcher.group(1);
            return group.trim();
        } else {
            return "";
        }
    }
}
