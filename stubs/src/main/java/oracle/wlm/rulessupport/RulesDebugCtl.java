/*
 * Stand-in for the rules debug control (oracle.wlm.rulessupport): the rules settings of an instance,
 * read from its initial configuration; the rules file is named by "oracle.wlm.rulessupport.rules_file"
 * (a file, or a resource on the class path). The first commit holds no rules file; dbruntime.properties
 * names the one 001_oracle ships.
 */
package oracle.wlm.rulessupport;

import java.util.Map;

/** Rules settings of an instance. */
public class RulesDebugCtl
{
    /** The initial-configuration key naming the rules file. */
    public static final String RULES_FILE = "oracle.wlm.rulessupport.rules_file";

    private final String m_rulesFileName;

    public RulesDebugCtl(Map<String, String> initialConfig)
    {
        m_rulesFileName = initialConfig == null ? null : initialConfig.get(RULES_FILE);
    }

    /** @return the rules file, or null when none is configured */
    public String getRulesFileName()
    {
        return m_rulesFileName;
    }
}
