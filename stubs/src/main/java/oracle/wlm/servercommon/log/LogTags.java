/*
 * The markers that bracket facts and blocks in the rules log (oracle.wlm.servercommon.log): each
 * key "LogTags.<Name>" gives a bracketed marker "[<Name>]"; the delimiter keys give a separator.
 */
package oracle.wlm.servercommon.log;

/** Log markers by key. */
public class LogTags
{
    private LogTags()
    {
    }

    /** The marker of a key such as "LogTags.BeginFact". */
    public static String getTag(String key)
    {
        String name = key.startsWith("LogTags.") ? key.substring("LogTags.".length()) : key;
        if (name.endsWith("Delim"))
            return "|";
        return "[" + name + "]";
    }
}
