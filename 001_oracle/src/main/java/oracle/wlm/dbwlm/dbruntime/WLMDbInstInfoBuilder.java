/*
 * Gathers one instance's collected data, metrics, capability, status flags and any failure through
 * chained setters, and emit turns them into a WLMDbInstInfo. Each object setter accepts one
 * non-null value once. Because emit clears m_valid first, every call after emit throws
 * IllegalStateException. emit sorts the recorded exception into a problem or an open or not-open
 * state. If instance data or metrics are absent or fail isValidMetrics, emit replaces both with
 * generated placeholders whose PCs are marked zero-arrival or missing.
 */
package oracle.wlm.dbwlm.dbruntime;

import java.util.Formatter;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import oracle.wlm.common.log.WLMLogger;
import oracle.wlm.dbwlm.servicemgmt.DbInstConf;
import oracle.wlm.rulefacts.DbInstData;
import oracle.wlm.rulefacts.DbProblem;
import oracle.wlm.servercommon.exceptions.WLMUncheckedInternalErrorException;
import oracle.wlm.servercommon.log.LogHelper;

public class WLMDbInstInfoBuilder 
{
  private final DbInstConf m_instConf;
  private final Set<String>  m_runningServs;
  /**
   * Maps each PC name to its service names; its keys are the PCs that get placeholder entries in
   * emit, and it goes with m_runningServs to DbInstConf.getZeroARPcs.
   */
  private final Map<String, Set<String>>  m_PcServsMap;


  private final WLMLogger m_WLMLogger;
  private DbInstData m_instData;
  private WLMPartialMetrics m_wlmMetrics;
  private DBCapability m_dbCap;
  private Exception m_WLMexcep;
  private boolean m_pushPcPolicyInfo;
  private boolean m_EMAlertOperOK;
  private boolean m_classifiersLoaded;
  /**
   * Defaults to true, so resource manager operation is reported OK unless rmOper says otherwise.
   */
  private boolean m_rmOperOK = true;

  /**
   * Cleared by emit and checked by every setter and by emit, which makes the builder single-use.
   */
  boolean m_valid = true;

  /**
   * All four arguments are required; any null throws IllegalArgumentException before a field is
   * set.
   */
  public WLMDbInstInfoBuilder(DbInstConf instConf,
                               Set<String> runningServs,
                               Map<String, Set<String>> m_PcServsMap,
                               final WLMLogger logger)
  {
    if (instConf == null ||
        runningServs == null ||
        m_PcServsMap == null ||
        logger == null)
    {
      throw new IllegalArgumentException();
    }

    m_instConf = instConf;
    m_runningServs = runningServs;
    this.m_PcServsMap = m_PcServsMap;
    m_WLMLogger = logger;
  }

  /**
   * Accepts the data only once, and only if it describes the configured instance. Instance name,
   * database name against slice name, server name against machine id, and pool id must all equal
   * m_instConf's values, or IllegalArgumentException is thrown.
   */
  WLMDbInstInfoBuilder instData(DbInstData instData)
  {
    if(!m_valid)
    {
      throw new IllegalStateException();
    }

    if(m_instData != null)
    {
      throw new IllegalStateException();
    }

    if(instData == null)
    {
      throw new IllegalArgumentException();
    }

    if (!instData.getInstName().equals(m_instConf.getName()) ||
        !instData.getDbName().equals(m_instConf.getSliceName()) ||
        !instData.getServerName().equals(m_instConf.getMachineId()) ||    // Machine Id
        !instData.getSpId().equals(m_instConf.getSpId()))
    {
      // internal error (domain mismatch)
      throw new IllegalArgumentException();
    }

    m_instData = instData;

    return this;
  }

  WLMDbInstInfoBuilder instMetrics(WLMPartialMetrics metrics)
  {
    if(!m_valid)
    {
      throw new IllegalStateException();
    }

    if(m_wlmMetrics != null)
    {
      throw new IllegalStateException();
    }

    if(metrics == null)
    {
      throw new IllegalArgumentException();
    }

    m_wlmMetrics = metrics;

    return this;
  }

  /**
   * The boolean setters treat false as unset: a repeat call throws only once the flag is already
   * true, so false then true is accepted, but a call after true is not.
   */
  WLMDbInstInfoBuilder pushPcPolicyInfo(boolean pushPcPolicyInfo)
  {
    if(!m_valid)
    {
      throw new IllegalStateException();
    }

    if(m_pushPcPolicyInfo != false)
    {
      throw new IllegalStateException();
    }

    m_pushPcPolicyInfo = pushPcPolicyInfo;

    return this;
  }

  WLMDbInstInfoBuilder dbCapability(DBCapability dbCap)
  {
    if(!m_valid)
    {
      throw new IllegalStateException();
    }

    if(m_dbCap != null)
    {
      throw new IllegalStateException();
    }

    if(dbCap == null)
    {
      throw new IllegalArgumentException();
    }

    m_dbCap = dbCap;

    return this;
  }

  /**
   * Same once-true rule as pushPcPolicyInfo.
   */
  WLMDbInstInfoBuilder emAlertOper(boolean emAlertOperOK)
  {
    if(!m_valid)
    {
      throw new IllegalStateException();
    }

    if(m_EMAlertOperOK != false)
    {
      throw new IllegalStateException();
    }

    m_EMAlertOperOK = emAlertOperOK;

    return this;
  }

  /**
   * Same once-true rule as pushPcPolicyInfo.
   */
  WLMDbInstInfoBuilder classifiersLoad(boolean classifiersLoaded)
  {
    if(!m_valid)
    {
      throw new IllegalStateException();
    }

    if(m_classifiersLoaded != false)
    {
      throw new IllegalStateException();
    }

    m_classifiersLoaded = classifiersLoaded;

    return this;
  }

  /**
   * No repeat check, unlike the other setters, so the last value wins.
   */
  WLMDbInstInfoBuilder rmOper(boolean rmOperOK)
  {
    if(!m_valid)
    {
      throw new IllegalStateException();
    }

    m_rmOperOK = rmOperOK;

    return this;
  } 

  /**
   * Records the failure seen while collecting; emit decides from its type how to report it.
   */
  WLMDbInstInfoBuilder dbExcep(Exception excep)
  {
    if(!m_valid)
    {
      throw new IllegalStateException();
    }

    if(m_WLMexcep != null)
    {
      throw new IllegalStateException();
    }

    if(excep == null)
    {
      throw new IllegalArgumentException();
    }

    m_WLMexcep = excep;

    return this;
  }

  WLMDbInstInfo emit()
      throws WLMUncheckedInternalErrorException
  {
    if(!m_valid)
    {
      throw new IllegalStateException();
    }

    // Cleared before any check that can throw, so a builder whose emit failed still cannot be
    // reused.
    m_valid = false;

    DbProblem dbProblem = null;
    // Cleared only for DatabaseException or InstanceException; with no exception recorded it stays
    // true, so any generated placeholder marks every PC zero-arrival.
    boolean dbNotOpen = true;

    // find out what is wrong
    if(m_WLMexcep != null)
    {
      if(m_WLMexcep instanceof DatabaseException)
      {
        dbProblem = ((DatabaseException)m_WLMexcep).getDbProblem();
        dbNotOpen = false;
      }
      else if(m_WLMexcep instanceof InstanceException)
      {
        dbNotOpen = false;
      }
      else if(m_WLMexcep instanceof NotOpenException)
      {
        // database stays marked as not open
      }
      else
      {
        // Unhandled exception
        throw new WLMUncheckedInternalErrorException("Wlmf-3016");
      }
    }

    // generate missing metrics if needed
    if(m_instData == null || m_wlmMetrics == null || !isValidMetrics())
    {
      // Reached when data or metrics are absent or rejected. The short-circuit test runs
      // isValidMetrics only when both are set, because it reads both. Any supplied instance data
      // is dropped for one built from the configured instance name and m_instConf.
      m_instData = new DbInstData(new DbInstData(m_instConf.getName(), false, 0, 0), m_instConf);

      Set<String> zeroARpcs = m_instConf.getZeroARPcs(m_runningServs, m_PcServsMap);
      m_wlmMetrics = WLMPartialMetrics.genMissingMetrics(m_instConf.getSpId(),
              m_instConf.getSliceName(),
              getPcZeroARmap(dbNotOpen, zeroARpcs,m_PcServsMap.keySet()));

      m_WLMLogger.log(WLMLogger.WLMLogLevel.FINE, this.getClass().getName() + " Generated the metrics data for server pool = "+
              m_instConf.getSpId() +" slice = "+ m_instConf.getSliceName() + " instance = "+ m_instConf.getName()+"\n"+
                      LogHelper.logObj(m_wlmMetrics));
    }

    //Wlm instance Info
    return new WLMDbInstInfo(m_instData, m_wlmMetrics, dbProblem, m_dbCap, m_EMAlertOperOK, m_pushPcPolicyInfo, m_classifiersLoaded, m_rmOperOK);
  }

  /**
   * Gives every PC in pcs an entry: true when the database is not open or the PC is in zeroARpcs,
   * otherwise false. For example, pcs {A, B}, zeroARpcs {B} and notOpen false give {A=false,
   * B=true}; with notOpen true both are true. Empty pcs give an empty map.
   */
  private Map<String, Boolean> getPcZeroARmap(boolean notOpen, Set<String> zeroARpcs, Set<String> pcs)
  {
    Map<String, Boolean> pcZeroARmap = new HashMap<String, Boolean>();

    for(String pc : pcs)
    {
      if(notOpen || zeroARpcs.contains(pc))
      {
        pcZeroARmap.put(pc, true);
      }
      else
      {
        pcZeroARmap.put(pc, false);
      }
    }

    return pcZeroARmap;
  }

  /**
   * Walks every PC's slice. Structural errors throw WLMUncheckedInternalErrorException: a PC with
   * more than one slice, slices with differing ids, a slice without exactly the cpu, io and gc
   * entries, or an unknown resource name. Bad values log a warning and return false. An empty PC
   * list returns true.
   */
  private boolean isValidMetrics()
  {
    // Sanity check on the collected data. abandon data if it is not OK
    String sliceId = null;
    double physCPUs = m_instData.getPhysCpus();
    // These sums run across all PCs and are checked only after the loop, so the limit of 1.0
    // applies to the instance total.
    Double cpuUtil = 0.0d;
    Double gcUtil = 0.0d;
    for (PCMetrics pcMetrics:m_wlmMetrics.getPCMetrics()) 
    {
      if(pcMetrics.getSPSlices().size() > 1)
      {
        throw new WLMUncheckedInternalErrorException("Wlmf-3016");
      }

      String pcName = pcMetrics.getPCName();
      // validate each slice
      for(final SPSliceMetrics sliceMetrics : pcMetrics.getSPSlices())
      {
        if(sliceId == null)
          sliceId = sliceMetrics.getSliceId();
        else if(!sliceId.equals(sliceMetrics.getSliceId()))
          throw new WLMUncheckedInternalErrorException("Wlmf-3016");

        double reqsPersec = sliceMetrics.getReqRateSuccess();
        double errreqsPersec = sliceMetrics.getReqRateOther();
        double responsetimePerreq = sliceMetrics.getRespTime(); 
        if(sliceMetrics.getRsrcMetrics().size() != 3)
          throw new WLMUncheckedInternalErrorException("Wlmf-3016");

        boolean cpuKnown = false;
        double cpuPerreq = 0;
        double cpuwaitPerreq = 0;
        boolean ioKnown = false;
        double ioPerreq = 0;
        double iowaitPerreq = 0;
        boolean gcKnown = false;
        double gcPerreq = 0;
        double gcwaitPerreq = 0;
        for(RsrcMetrics rsrcMetrics : sliceMetrics.getRsrcMetrics())
        {
          if(rsrcMetrics.getRsrcName().equals("cpu"))
          {
            cpuKnown = true;
            cpuPerreq = rsrcMetrics.getUsage();
            cpuwaitPerreq = rsrcMetrics.getWait();
            if(!Double.isNaN(cpuPerreq))
            {
              // The conversion to seconds treats usage as microseconds: 2000 per request at 100
              // requests per second on 4 CPUs adds 2000*100/(4*1000000) = 0.05. NaN usage adds
              // nothing.
              cpuUtil += cpuPerreq * reqsPersec / (physCPUs * 1000000); // convert to sec and estimate utilization by dividing by num cpus
            }
          }
          else if(rsrcMetrics.getRsrcName().equals("io"))
          {
            ioKnown = true;
            ioPerreq = rsrcMetrics.getUsage();
            iowaitPerreq = rsrcMetrics.getWait();
          }
          else if(rsrcMetrics.getRsrcName().equals("gc"))
          {
            gcKnown = true;
            gcPerreq = rsrcMetrics.getUsage();
            gcwaitPerreq = rsrcMetrics.getWait();
            if(!Double.isNaN(gcPerreq))
            {
              // Not divided by the CPU count: 2000 per request at 100 requests per second adds
              // 0.2.
              gcUtil += gcPerreq * reqsPersec / 1000000; // convert to sec
            }
          }
          else
          {
            m_WLMLogger.log(WLMLogger.WLMLogLevel.WARNING, sliceId+" collected invalid pcName", pcName);
            throw new WLMUncheckedInternalErrorException("Wlmf-3016");
          }
        }
        // Duplicate names could fill the three slots without covering every resource, so each must
        // have been seen.
        if(!cpuKnown || !gcKnown || !ioKnown)
          throw new WLMUncheckedInternalErrorException("Wlmf-3016");

        // Only the two rates are tested for NaN. NaN response time or resource values pass, since
        // comparisons with NaN are false below and the slack sum counts them as 0.
        if(Double.isNaN(reqsPersec) ||
            Double.isNaN(errreqsPersec))
        {
          m_WLMLogger.log(WLMLogger.WLMLogLevel.WARNING,
                  formatMetrics(sliceId+" collected invalid data", pcName, reqsPersec, errreqsPersec, responsetimePerreq,
                          cpuPerreq, cpuwaitPerreq, ioPerreq, iowaitPerreq, gcPerreq, gcwaitPerreq)
                          .toString());
          return false;
        }
        if (reqsPersec < 0 || errreqsPersec < 0 || responsetimePerreq < 0 ||
            cpuPerreq < 0 || cpuwaitPerreq < 0 || ioPerreq < 0  || iowaitPerreq < 0 ||
            gcPerreq < 0 || gcwaitPerreq < 0)
        {
          m_WLMLogger.log(WLMLogger.WLMLogLevel.WARNING,
                  formatMetrics(sliceId+" collected negative metrics", pcName, reqsPersec, errreqsPersec, responsetimePerreq,
                          cpuPerreq, cpuwaitPerreq, ioPerreq, iowaitPerreq, gcPerreq, gcwaitPerreq)
                          .toString());
          return false;
        }
        // Response time must cover all usage and wait times: 10 against 3+1+2+1+1+1 = 9 gives
        // slack 1 and passes, while 8 gives -1 and fails. A NaN response time makes slack NaN,
        // which passes.
        double slack = responsetimePerreq -
                ((Double.isNaN(cpuPerreq) ? 0 : cpuPerreq) +
                (Double.isNaN(cpuwaitPerreq) ? 0 : cpuwaitPerreq) +
                (Double.isNaN(ioPerreq) ? 0 : ioPerreq) +
                (Double.isNaN(iowaitPerreq) ? 0 : iowaitPerreq) +
                (Double.isNaN(gcPerreq) ? 0 : gcPerreq) +
                (Double.isNaN(gcwaitPerreq) ? 0 : gcwaitPerreq));
        if(slack < 0)
        {
          Formatter f = formatMetrics(sliceId+" layer active time is less than the resource usage times", pcName, reqsPersec, errreqsPersec, responsetimePerreq,
                  cpuPerreq, cpuwaitPerreq, ioPerreq, iowaitPerreq, gcPerreq, gcwaitPerreq);
          f.format("\nlayer active time minus resource usage times=%.20e", slack);
          m_WLMLogger.log(WLMLogger.WLMLogLevel.WARNING, f.toString());
          return false;
        }
      }
    }
    // gc is tested before cpu, so when both exceed 1.0 only the gc overload is logged.
    if(gcUtil.doubleValue() > 1.0d)
    {
      m_WLMLogger.log(WLMLogger.WLMLogLevel.WARNING, sliceId+" Resource global cache is overloaded with total reported utilization of "+gcUtil);
      return false;
    }
    else if(cpuUtil.doubleValue() > 1.0d)
    {
      m_WLMLogger.log(WLMLogger.WLMLogLevel.WARNING, sliceId+" Resource cpu is overloaded with total reported utilization of "+cpuUtil);
      return false;
    }
    return true;
  }

  /**
   * Returns the Formatter rather than a string so a caller can append more, as the slack check
   * does; %.20e prints each value in scientific form with 20 fractional digits.
   */
  private Formatter formatMetrics(String prefix, String pcName, double reqsPersec, double errreqsPersec, double responsetimePerreq,
                                  double cpuPerreq, double cpuwaitPerreq, double ioPerreq, double iowaitPerreq, double gcPerreq, double gcwaitPerreq)
  {
    Formatter f = new Formatter();
    f.format("%s for pcName=%s", prefix, pcName);
    f.format("\nreqsPersec=%.20e", reqsPersec);
    f.format("\terrreqsPersec=%.20e", errreqsPersec);
    f.format("\tresponsetimePerreq=%.20e", responsetimePerreq);
    f.format("\tcpuPerreq=%.20e", cpuPerreq);
    f.format("\tcpuwaitPerreq=%.20e", cpuwaitPerreq);
    f.format("\tioPerreq=%.20e", ioPerreq);
    f.format("\tiowaitPerreq=%.20e", iowaitPerreq);
    f.format("\tgcPerreq=%.20e", gcPerreq);
    f.format("\tgcwaitPerreq=%.20e", gcwaitPerreq);
    return f;
  }
}
