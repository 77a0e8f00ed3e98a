/*
 * ConfigFileNotFoundException of package oracle.cluster.wlm.dbwlm: generated-type, members from what the callers use.
 */
package oracle.cluster.wlm.dbwlm;

/** ConfigFileNotFoundException. */
public class ConfigFileNotFoundException extends RuntimeException
{
    public ConfigFileNotFoundException(String msgIdOrText, Object... args)
    {
        super(msgIdOrText == null ? null : (args == null || args.length == 0 ? msgIdOrText : msgIdOrText + " " + java.util.Arrays.toString(args)));
    }
}
