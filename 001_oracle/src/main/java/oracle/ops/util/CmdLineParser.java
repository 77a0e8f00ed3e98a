/*
 * Parses a command line of the form "-name value ... -flag ..." against the flag, required and
 * optional names a command declares, then answers getParam and getFlag.
 */
package oracle.ops.util;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Command-line parser for the cluster utilities. */
public class CmdLineParser
{
    private final String m_opt;
    private final Set<String> m_flags;
    private final List<String> m_params;
    private final Set<String> m_optional;
    private final Map<String, String> m_values = new HashMap<>();
    private final Set<String> m_setFlags = new HashSet<>();

    /**
     * @param opt prefix written before each name ("-")
     * @param flags names that take no value
     * @param params names that must be given, with a value
     * @param optional names that may be given
     */
    public CmdLineParser(String opt, String[] flags, String[] params, String[] optional)
    {
        m_opt = opt;
        m_flags = new HashSet<>(Arrays.asList(flags == null ? new String[0] : flags));
        m_params = Arrays.asList(params == null ? new String[0] : params);
        m_optional = new HashSet<>(Arrays.asList(optional == null ? new String[0] : optional));
    }

    /** Reads the arguments; every required name must be present, every value given. */
    public void parse(String[] args)
        throws MissingArgumentException, ParamMissingArgumentException, UnexpectedArgumentException
    {
        for (int i = 0; i < args.length; i++) {
            String a = args[i];
            if (!a.startsWith(m_opt)) {
                throw new UnexpectedArgumentException(a);
            }
            String name = a.substring(m_opt.length());
            if (m_flags.contains(name)) {
                m_setFlags.add(name);
            } else if (m_params.contains(name) || m_optional.contains(name)) {
                if (i + 1 >= args.length || args[i + 1].startsWith(m_opt)) {
                    throw new ParamMissingArgumentException(name);
                }
                m_values.put(name, args[++i]);
            } else {
                throw new UnexpectedArgumentException(a);
            }
        }
        for (String p : m_params) {
            if (!m_values.containsKey(p)) {
                throw new MissingArgumentException(p);
            }
        }
    }

    /** The value given for a name, or null. */
    public String getParam(String name)
    {
        return m_values.get(name);
    }

    /** True when the flag was given. */
    public boolean getFlag(String name)
    {
        return m_setFlags.contains(name);
    }
}
