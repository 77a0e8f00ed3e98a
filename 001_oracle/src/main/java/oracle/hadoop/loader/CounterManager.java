/*
 * Names the loader's input-error Hadoop counters and increments only those the job configuration
 * selects. Group and counter display names come from a resource bundle loaded when the class
 * initializes, or from the enum names if the bundle is missing. ConfiguredCounter reads the
 * configured list once into static maps. After that, every lookup checks those maps and returns
 * either a live Hadoop counter or null, so increments of counters that were not selected do
 * nothing. main prints every group and counter with its display name.
 */
package oracle.hadoop.loader;

import java.util.HashMap;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.hadoop.mapreduce.Counter;
import org.apache.hadoop.mapreduce.TaskInputOutputContext;

public class CounterManager
{
  private static final Log LOG = LogFactory.getLog(CounterManager.class);
  /**
   * Configuration property listing the groups/counters defined in enums that
   * are made visible.
   */
  // This is a comma separated list of groups and counters.
  public static final String CONF_COUNTERS
          = "oracle.hadoop.loader.configuredCounters";

  @Deprecated
  public static final String CONF_COUNTER_SWITCH_MAPPER = "MAPPER";
  @Deprecated
  public static final String CONF_COUNTER_SWITCH_OUTPUT = "OUTPUT";
  @Deprecated
  public static final String CONF_COUNTER_SWITCH_REDUCER = "REDUCER";

  /**
   * Resource name for externalizable strings.
   */
  public static final String ORALOADER_RESOURCE =
          "oracle.hadoop.loader.OraLoaderResource";

  /**
   * Internationalization resource bundle.
   */
  static ResourceBundle i18nResourceBundle = null;

  /**
   * The bundle is loaded when CounterManager initializes, before the nested enums read it in their
   * constructors. If the bundle is missing, the error is only logged and the field stays null.
   */
  static
  {
    try
    {
      i18nResourceBundle =
        ResourceBundle.getBundle(ORALOADER_RESOURCE);
    }
    catch (MissingResourceException e)
    {
      if (LOG.isInfoEnabled())
      {
        LOG.info(e.getMessage(), e);
      }
    }
  }

  public static enum GROUP
  {
    INPUT_ERROR;
    private String displayName;
    GROUP()
    {
      if (i18nResourceBundle != null)
      {
        // The key is the bare group name, for example INPUT_ERROR.
        this.displayName = i18nResourceBundle.getString(toString());
      }
      else
      {
        this.displayName = toString();
      }
    }
    public String getDisplayName()
    {
      return displayName;
    }
  }

  public static enum COUNTER
  {
    PARSE_ERROR(GROUP.INPUT_ERROR),
    PART_KEY_NOT_FOUND(GROUP.INPUT_ERROR),
    PART_MAX_PARTITION_EXCEEDED(GROUP.INPUT_ERROR),
    PART_ERROR(GROUP.INPUT_ERROR),
    SKIPPED_RECORDS(GROUP.INPUT_ERROR);

    private String displayName;
    private final GROUP parent;

    COUNTER(GROUP parent)
    {
      this.parent = parent;

      if (i18nResourceBundle != null)
      {
        // The key is the group name, a dot and the counter name, for example
        // INPUT_ERROR.PARSE_ERROR.
        this.displayName =
                i18nResourceBundle.getString(parent.toString() +
                '.' + toString());
      }
      else
      {
        this.displayName = toString();
      }
    }

    public String getDisplayName()
    {
      return displayName;
    }
    public String getGroupDisplayName()
    {
      return parent.getDisplayName();
    }

    /**
     * Get COUNTER value for a given OraLoaderException Code
     *
     * @param code Code of the Exception
     * @return COUNTER value for the given input CODE, or null if none.
     */
    public static COUNTER getCOUNTER(OraLoaderException.CODE code)
    {
      // SKIPPED_RECORDS has no matching exception code, and any code not listed here yields null.
      switch (code)
      {
        case PARSE_ERROR:
          return PARSE_ERROR;
        case PART_KEY_NOT_FOUND:
          return PART_KEY_NOT_FOUND;
        case PART_MAX_PARTITION_EXCEEDED:
          return PART_MAX_PARTITION_EXCEEDED;
        case PART_ERROR:
          return PART_ERROR;
      }

      return null;
    }
  }

  /**
   * Configured Hadoop counter.
   *
   * If counters are not configured the increment methods are no-op.
   */
  public static class ConfiguredCounter
  {
    /**
     * Null when the counter is not configured, which makes increment on this instance a no-op.
     */
    private final Counter hadoopCtr;

    /**
     * These static caches are shared by all instances and built once by initCounterCache. A map
     * that is present but empty still counts as built.
     */
    private static Map<COUNTER, Boolean> configuredCounters = null;
    private static Map<GROUP, Boolean> configuredGroups = null;

    private ConfiguredCounter(Counter hadoopCtr)
    {
      this.hadoopCtr = hadoopCtr;
    }

    public void increment(long incr)
    {
      // The guard is what turns increments of counters that were not configured into no-ops.
      if (hadoopCtr != null)
      {
        hadoopCtr.increment(incr);
      }
    }

    public static ConfiguredCounter getConfiguredCounter(
            TaskInputOutputContext ctx, COUNTER oracleCtr)
    {
      return getConfiguredCounter(ctx, oracleCtr, null, null);
    }

    public static ConfiguredCounter getConfiguredCounter(
            TaskInputOutputContext ctx, COUNTER oracleCtr, String groupSuffix)
    {
      Counter ctr = fetchConfiguredHadoopCounter(ctx, oracleCtr,
                                                 groupSuffix, null);

      return new ConfiguredCounter(ctr);
    }

    public static ConfiguredCounter getConfiguredCounter(
            TaskInputOutputContext ctx, COUNTER oracleCtr, String groupSuffix,
            String counterSuffix)
    {
      Counter ctr = fetchConfiguredHadoopCounter(ctx, oracleCtr,
                                                 groupSuffix, counterSuffix);

      return new ConfiguredCounter(ctr);
    }

    public static void increment(TaskInputOutputContext ctx, COUNTER oracleCtr,
                                 long incr)
    {
      increment(ctx, oracleCtr, null, null, incr);
    }

    public static void increment(
            TaskInputOutputContext ctx, COUNTER oracleCtr, String groupSuffix,
            String counterSuffix, long incr)
    {
      Counter ctr = fetchConfiguredHadoopCounter(ctx, oracleCtr,
              groupSuffix, counterSuffix);

      if (ctr != null)
      {
        ctr.increment(incr);
      }
    }

    public static void increment(
            TaskInputOutputContext ctx, COUNTER oracleCtr, String groupSuffix,
            long incr)
    {
      Counter ctr =
              fetchConfiguredHadoopCounter(ctx, oracleCtr, groupSuffix, null);

      if (ctr != null)
      {
        ctr.increment(incr);
      }
    }

    // Returns null if the counter is not configured.
    private static Counter fetchConfiguredHadoopCounter(
            TaskInputOutputContext ctx, COUNTER oracleCtr, String groupSuffix,
            String counterSuffix)
    {

      // initCounterCache must run first, because both maps are null until it does.
      initCounterCache(ctx);

      // Is counter or its group configured?
      if (configuredGroups.get(oracleCtr.parent) == null &&
          configuredCounters.get(oracleCtr) == null)
      {
        // A counter is visible if either its own name or its group's name was listed. For example,
        // listing INPUT_ERROR makes all five counters live.
        return null;
      }

      String grpName = oracleCtr.getGroupDisplayName();

      if (groupSuffix != null)
      {
        // Suffixes are appended to the display names, so group INPUT_ERROR with suffix _p1 becomes
        // the Hadoop group INPUT_ERROR_p1.
        grpName += groupSuffix;
      }

      String ctrName = oracleCtr.getDisplayName();

      if (counterSuffix != null)
      {
        ctrName += counterSuffix;
      }

      return ctx.getCounter(grpName, ctrName);
    }

    // Configured counter or groups
    private static void initCounterCache(TaskInputOutputContext ctx)
    {
      // Only the first context's configuration is ever read. Later calls, even with a different
      // configuration, reuse the cached maps.
      if (configuredCounters != null || configuredGroups != null)
      {
        return;
      }

      // Check customizable counter values.
      Map<String, GROUP> gr = new HashMap<String, GROUP>();

      for (GROUP grp : GROUP.values())
      {
        gr.put(grp.name(), grp);
      }

      Map<String, COUNTER> ctr = new HashMap<String, COUNTER>();

      for (COUNTER c : COUNTER.values())
      {
        ctr.put(c.name(), c);
      }

      configuredCounters = new HashMap<COUNTER, Boolean>();
      configuredGroups = new HashMap<GROUP, Boolean>();

      // Hadoop's getStringCollection splits the property on commas. Each token is trimmed and
      // matched against counter names first, then group names. For example, " PARSE_ERROR,
      // INPUT_ERROR, FOO" enables PARSE_ERROR, enables the INPUT_ERROR group, and ignores FOO. An
      // unset property leaves both maps empty, so no counter is ever fetched.
      for (String val : ctx.getConfiguration().
              getStringCollection(CONF_COUNTERS))
      {
        String trimmedVal = val.trim();

        COUNTER ctrVal = ctr.get(trimmedVal);

        if (ctrVal != null)
        {
          configuredCounters.put(ctrVal, true);
        }
        else
        {
          GROUP grpVal = gr.get(trimmedVal);

          if (grpVal != null)
          {
            configuredGroups.put(grpVal, true);
          }
        }
      }
    }
  }

  /**
   * Lists each group as name = display name, then each counter as group.counter = display name,
   * which shows the bundle keys used and what they resolve to.
   */
  public static void main(String args[])
  {
    for (CounterManager.GROUP g : CounterManager.GROUP.values())
    {
      String gName = g.toString();
      String gDisplayName = g.getDisplayName();

      System.out.println(gName + " = " + gDisplayName);
    }

    for (CounterManager.COUNTER c : CounterManager.COUNTER.values())
    {
      String cStr = c.toString();
      String pStr = c.parent.toString();
      String cDisplayName = c.getDisplayName();

      System.out.println(pStr + "." + cStr + " = " + cDisplayName);
    }
  }
}
