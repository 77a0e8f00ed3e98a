/*
 * Drives a rules engine session on its own scheduler. Each recommendation cycle runs every 60
 * seconds, or once per single-step command. A cycle asserts dynamic facts from the fact sources,
 * adds fresh Analysis and ServerPoolStatus facts and calls "runRecommend". Complete results are
 * published through atomic references and an ACTION event. What-if and status queries go to the
 * same scheduler as callables, and the caller blocks for the result. The lifecycle order is: init
 * builds the session, crossRegister seeds a placeholder analysis, activateTasks creates the
 * scheduler and resets, and deactivateTasks shuts it down.
 */
package oracle.wlm.servercommon.rulesengine;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import oracle.cluster.wlm.container.framework.WLMComponent;
import oracle.cluster.wlm.container.framework.WLMInstanceContext;
import oracle.cluster.wlm.container.framework.WLMMediator;
import oracle.cluster.wlm.container.framework.WLMSingleStep;
import oracle.cluster.wlm.dbwlm.DBWLMMediator;
import oracle.wlm.common.log.WLMLogger;
import oracle.wlm.common.log.WLMLogger.WLMLogLevel;
import oracle.wlm.dbwlm.dbruntime.DBRuntimeProperties;
import oracle.wlm.event.WLMEventPublisher;
import oracle.wlm.event.WLMEventRegistrator;
import oracle.wlm.rulefacts.Analysis;
import oracle.wlm.rulefacts.Jts;
import oracle.wlm.rulefacts.Msg;
import oracle.wlm.rulefacts.PerfInfo;
import oracle.wlm.rulefacts.PolicyInfo;
import oracle.wlm.rulefacts.ServerPoolStatus;
import oracle.wlm.rulefacts.SpType;
import oracle.wlm.rulefacts.Targets;
import oracle.wlm.rulefacts.WhatIfObj;
import oracle.wlm.rulefacts.WhatIfOutAnalysis;
import oracle.wlm.rulessupport.RulesDebugCtl;
import oracle.wlm.rulessupport.RulesMailBox;
import oracle.wlm.schemas.whatifinput.WhatIfInput;
import oracle.wlm.servercommon.exceptions.WLMUncheckedIncorrectStateException;
import oracle.wlm.servercommon.exceptions.WLMUncheckedInternalErrorException;
import oracle.wlm.servercommon.topology.PhysDomain;
import oracle.wlm.servercommon.util.ExceptionHelper;
import oracle.wlm.servercommon.util.TestHookDispatcher;
import oracle.wlm.servercommon.util.TestHookLocation;
import oracle.wlm.servercommon.util.WLMMixedThreadPoolExecutor;

public class DBWLMRulesEngine
  extends WLMComponent
  implements WLMSingleStep
{
  /**
   * Created in init; every method that touches the session assumes init has already run.
   */
  private RulesEngineSession m_RulesEngineSession = null;

  /**
   * Latest complete analysis, written by the cycle and read by callers. crossRegister seeds it
   * with a placeholder and destroy drops the field.
   */
  private AtomicReference<Analysis> m_currAnalysis;

  /**
   * Latest complete status. It is null until the first successful cycle and again after
   * unRegister; while null, getServerPoolStatus computes one on demand.
   */
  private AtomicReference<ServerPoolStatus> m_currSPStatus;

  private WLMLogger m_WLMLogger;

  /**
   * Facts are asserted in list order, and getMetricsTimestamp takes the first MetricsFacts found
   * here.
   */
  private final List<WLMFacts> m_WLMFacts;

  /**
   * Incremented at the start of each cycle, so the first cycle after a reset runs at step 1.
   */
  private int m_timeStep;

  /**
   * Seconds between the end of one cycle and the start of the next, since the task uses a fixed
   * delay.
   */
  private final long REC_GENERATOR_INTERVAL = 60L;

  private final long REC_GENERATOR_DELAY_START = 0L;

  /**
   * 310 seconds, scaled by the runtime multiplier in deactivateTasks.
   */
  private final int RulesEngine_DEACTIVATE_TIMEOUT = 620 / 2; // Specified in seconds.

  /**
   * Future of the recurring cycle. It stays null in single-step mode until setFreeRunning, and
   * assertStillOK inspects it.
   */
  private ScheduledFuture<?> m_RulesEngineTaskResult;

  private WLMMixedThreadPoolExecutor m_RulesEngineTaskScheduler;
  
  /**
   * Once set, activateTasks and assertStillOK treat the component as free-running even when
   * single-step is enabled.
   */
  private boolean m_setFreeRunningCalled = false;

  /**
   * Defines the maximum number of rule evaluation requests that can be cached
   */
  private static final int VALID_ACTIONS_SIZE = 20;

  /**
   * A synchronized LinkedHashMap which holds at most 20 entries. The keys are the time stamps
   * which the user had used in the past for asking rule engine to evaluate the
   * database farm actions, the values the matching recommendation indexes.
   */

  private Map<Long, Integer> m_whatifIndex = null;

  private final TestHookDispatcher m_testHookDispatcher;

  private final WLMInstanceContext m_ctxt;

  private Runnable m_recGenerator = null;

  /**
   * Fires after every cycle that completes both analysis and status; listeners register through
   * getAutoActionEventRegistrator.
   */
  private final WLMEventPublisher<AutoActionEvent> m_ActionEventPub;
  
  private final RulesDebugCtl m_rulesDebugCtl;
  
  private final PhysDomain m_physDomain;

  /**
   * Appends the four default fact sources after delegation, so MiscellaneousFacts facts are
   * asserted first and the MetricsFacts instance supplies the cycle timestamp.
   */
  public DBWLMRulesEngine(WLMMediator mediator, WLMInstanceContext ctxt,
                          PhysDomain pd)
  {
    this(mediator, ctxt, new ArrayList<WLMFacts>(), pd);

    m_WLMFacts.add(new MiscellaneousFacts((DBWLMMediator)m_WLMMediator, m_WLMInstanceContext, pd));
    m_WLMFacts.add(new MetricsFacts((DBWLMMediator)m_WLMMediator, m_WLMInstanceContext));
    m_WLMFacts.add(new PolicyConfigFacts((DBWLMMediator)m_WLMMediator, m_WLMInstanceContext));
    m_WLMFacts.add(new ManagerFactoryFacts((DBWLMMediator)m_WLMMediator, m_WLMInstanceContext));
  }

  public DBWLMRulesEngine(WLMMediator mediator, WLMInstanceContext ctxt,
                          List<WLMFacts> factSources, PhysDomain pd)
  {
    super(mediator, ctxt);
    this.m_currAnalysis = new AtomicReference<Analysis>();
    this.m_currSPStatus = new AtomicReference<ServerPoolStatus>();

    m_WLMFacts = factSources;
    m_timeStep = 0;
    m_physDomain = pd;

    // Each put calls removeEldestEntry, which drops the oldest inserted key once size exceeds 20.
    // For example, caching a 21st distinct timestamp evicts the first one. Re-putting an existing
    // key keeps its original insertion position.
    m_whatifIndex = Collections.synchronizedMap(
        new LinkedHashMap<Long, Integer>()
        {
          @Override
          protected boolean removeEldestEntry(Map.Entry<Long, Integer> eldest)
          {
            return size() > VALID_ACTIONS_SIZE;
          }
        });

    this.m_WLMLogger = ctxt.getLogger();
    this.m_testHookDispatcher = ctxt.getTestHookDispatcher();
    this.m_ctxt = ctxt;
    this.m_ActionEventPub = new WLMEventPublisher<AutoActionEvent>(m_WLMLogger);
    m_rulesDebugCtl = new RulesDebugCtl(ctxt.getInitialConfig());

    // The order matters: dynamic facts for the new step go in first, then the Analysis and
    // ServerPoolStatus facts the rules fill, then "runRecommend". An incomplete result logs all
    // facts and throws, and that exception surfaces through the future checked by assertStillOK or
    // the caller of runTask.
    this.m_recGenerator = new Runnable()
    {
      @Override
      public void run()
      {
        m_WLMLogger.log(WLMLogLevel.FINER, "recommendation cycle starting");
        m_timeStep++;
        assertDynamicFacts(m_timeStep);

        Calendar time = getMetricsTimestamp();

        Analysis currAnalysis =
            new Analysis(m_timeStep, time, m_WLMLogger,
                m_WLMMediator.getPolicyInfo(), m_physDomain);
        m_RulesEngineSession.assertFact(currAnalysis);

        ServerPoolStatus currSPS = new ServerPoolStatus(m_timeStep);
        m_RulesEngineSession.assertFact(currSPS);

        m_RulesEngineSession.logInputFacts(m_timeStep, time);

        m_RulesEngineSession.callFunctionWrapper("runRecommend");

        // The analysis is published before the status is checked, so an incomplete status still
        // leaves the new analysis visible before the exception.
        if (currAnalysis.getComplete())
        {
          m_currAnalysis.set(currAnalysis);
          m_WLMLogger.log(WLMLogLevel.FINEST, "New recommendations at Time <" +
                          m_timeStep + "> have been generated.");

          if (currSPS.getComplete())
          {
            m_currSPStatus.set(currSPS);
            m_WLMLogger.log(WLMLogLevel.FINEST, "New status at Time <" +
                            m_timeStep + "> has been generated.");

            try
            {
              m_ActionEventPub.publish(new AutoActionEvent(
                                         AutoActionEvent.EventType.ACTION));
              m_WLMLogger.log(WLMLogLevel.FINEST,
                  "Sent an ACTION event from RulesEngine component");
            }
            catch (InterruptedException ie)
            {
              throw new WLMUncheckedInternalErrorException("Wlmf-3016");
            }
          }
          else
          {
            m_RulesEngineSession.logAllFacts();
            throw new WLMUncheckedInternalErrorException("Wlmf-3016");
          }

          // Runs only after both results were published and the event was sent.
          m_testHookDispatcher.invoke(TestHookLocation.DBWLMRulesEngineRecTask_1,
                                      this);
        }
        else
        { // analysis not complete
          m_RulesEngineSession.logAllFacts();
          throw new WLMUncheckedInternalErrorException("Wlmf-3016");
        }

        m_WLMLogger.log(WLMLogLevel.FINER, "recommendation cycle finished");
      }
    };

  }

  /**
   * Defaults to the current UTC time when no MetricsFacts source exists. Milliseconds are zeroed,
   * so 12:00:05.734 becomes 12:00:05.000. The following get forces Calendar to recompute its
   * fields after the set.
   */
  private Calendar getMetricsTimestamp()
  {
    Calendar time = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
    for (WLMFacts wlmf : m_WLMFacts)
    {
      if (wlmf instanceof MetricsFacts)
      {
        time =
            ((MetricsFacts)wlmf).getMetricsTimestamp();
        break;
      }
    }

    // The test hook receives the calendar before truncation and may alter it.
    m_testHookDispatcher.invoke(TestHookLocation.DBWLMRulesEngineRecTask_2,
                                this, time);
    time.set(Calendar.MILLISECOND, 0);
    time.get(Calendar.DAY_OF_WEEK);
    return time;
  }
  
  public RulesDebugCtl getRulesDebugCtl()
  {
    return m_rulesDebugCtl;
  }
  
  /**
   * Checks only when activated and free-running. A finished recurring future means the cycle threw
   * or was cancelled, so get rethrows the cycle's cause through launderThrowable. Any other
   * exception, such as a cancellation, is wrapped as Wlmf-3016.
   */
  @Override
  public void assertStillOK()
  {
    m_WLMLogger.log(WLMLogLevel.FINEST, "entering assertStillOK");

    if (m_Status == ComponentStatus.ACTIVATED &&
        (!m_WLMInstanceContext.singleStepEnabled() || m_setFreeRunningCalled))
    {
      // Free-running and activated but never scheduled.
      if (m_RulesEngineTaskResult == null)
      {
        throw new WLMUncheckedInternalErrorException("Wlmf-3016");
      }

      if(m_RulesEngineTaskResult.isDone())
      {
        try
        {
          m_RulesEngineTaskResult.get();
        }
        catch (ExecutionException ee)
        {
          m_RulesEngineSession.logAllFacts();
          ExceptionHelper.launderThrowable(ee.getCause());
        }
        catch (Exception e)
        {
          m_RulesEngineSession.logAllFacts();
          throw new WLMUncheckedInternalErrorException("Wlmf-3016", e);
        }
      }
    }
    m_WLMLogger.log(WLMLogLevel.FINEST, "exiting assertStillOK");
  }

  /**
   * Resets the RulesEngine session and the whatIfIndex map and
   * re-asserts policy set related facts.
   */
  private void submitResetTask()
  {
    try
    {
      // Blocks until the reset finishes on the scheduler, so any cycle scheduled afterwards starts
      // from the reset session. On interrupt it restores the flag and returns without waiting.
      m_RulesEngineTaskScheduler.submit(new ResetAtStartOrConfigChange()).get();
    }
    catch (InterruptedException ie)
    {
      Thread.currentThread().interrupt();
    }
    catch (ExecutionException ee)
    {
      m_RulesEngineSession.logAllFacts();
      ExceptionHelper.launderThrowable(ee.getCause());
    }
  }

  /**
   * Retrieves the rule base time from the whatIfIndex map cache.
   *
   * @param   timeStampInMillis  the time in milliseconds
   *                             that the client had used in the past for asking rule engine to evaluate the database farm actions.
   *
   * @return  The recommendation surface time associated with the argument time.
   *
   * @throws  WLMUncheckedIncorrectStateException if the time stamp is invalid or expired.
   */
  protected Integer getRulesTime(Long timeStampInMillis)
  {
    // Lookup needs an exact millisecond match with a key stored by getAnalysisAndCacheTime.
    Integer rulesBaseTime = m_whatifIndex.get(timeStampInMillis);
    m_WLMLogger.log(WLMLogLevel.FINEST,
      "WLMService performing whatIf request for the time = " + timeStampInMillis +
      " the recommendation index = " + rulesBaseTime);
    if (rulesBaseTime == null)
    {
      m_WLMLogger.log(WLMLogLevel.INFO,
        "WLMService unable to perform whatIf request because its timestamp is invalid or expired.");
      throw new WLMUncheckedIncorrectStateException("Wlmf-3014");
    }
    return rulesBaseTime;
  }
  
  /**
   * Generates and returns the 'What-If' object by running the GenWhatIfTask
   * in the rules engine thread.
   *
   * @param whatifInputObj The incoming user specified virtual modifications.
   *
   * @return The 'What-If' object processed by the rules engine.
   */
  private WhatIfObj getWhatIfObj(WhatIfInput whatifInputObj)
  {
    Long baseMillisTime = whatifInputObj.getTimeStamp().getTimeInMillis();
    WhatIfObj whatIfObj = null;

    try
    {
      // getRulesTime runs on the caller thread while the task is being built. An unknown timestamp
      // therefore throws before submission, and the Throwable branch below catches it, logs it as
      // SEVERE and passes it to launderThrowable.
      whatIfObj = m_RulesEngineTaskScheduler.submit(
        new GenWhatIfTask(m_WLMLogger, m_RulesEngineSession,
                          whatifInputObj, m_WLMMediator.getPolicyInfo(),
                          getRulesTime(baseMillisTime), m_physDomain)).get();
    }
    catch (InterruptedException ie)
    {
      Thread.currentThread().interrupt();
      throw new WLMUncheckedInternalErrorException("Wlmf-3016", ie);
    }
    catch (ExecutionException ee)
    {
      m_RulesEngineSession.logAllFacts();
      ExceptionHelper.launderThrowable(ee.getCause());
    }
    catch (Throwable t)
    {
      m_WLMLogger.log(WLMLogLevel.SEVERE, "Unexpected Throwable from Future.get()", t);

      m_testHookDispatcher.invoke(TestHookLocation.DBWLMRulesEngineException_1,
                                  this);

      m_RulesEngineSession.logAllFacts();
      ExceptionHelper.launderThrowable(t);
    }

    return whatIfObj;
  }

  /**
   * Extracts and returns the 'What-If' output
   * from the 'What-If' object that is returned by the rules engine
   * for the incoming user specified virtual modifications.
   *
   * @param whatifInputObj  the incoming user specified virtual modifications.
   *
   * @return  the 'What-If' output
   */
  public WhatIfOutAnalysis getWhatIfAnalysis(WhatIfInput whatifInputObj)
  {
    WhatIfObj whatIfObj = getWhatIfObj(whatifInputObj);
    m_WLMLogger.log(WLMLogLevel.FINE,
      "The whatIf request obj " + whatIfObj.getModWhatIf()
      + " was processed and the whatIf output obj is " + whatIfObj.getOutWhatIf());

    WhatIfOutAnalysis outWhatIf = whatIfObj.getOutWhatIf();

    // An incomplete what-if output logs all facts and becomes an internal error, not a partial
    // answer.
    if (outWhatIf.getComplete())
    {
      m_WLMLogger.log(WLMLogLevel.FINEST, "whatIfOutAnalysis is complete");
    }
    else
    {
      m_RulesEngineSession.logAllFacts();
      throw new WLMUncheckedInternalErrorException("Wlmf-3016");
    }
    return outWhatIf;
  }

  public ServerPoolStatus getServerPoolStatus()
  {
    ServerPoolStatus sps = m_currSPStatus.get();

    // Only a complete cycle stores a status, so this fast path never returns a status built by the
    // on-demand task below.
    if (sps != null)
    {
      return sps;
    }

    // no status generated yet, so run the status task in the rules engine thread
    try
    {
      // Uses step 0, and the result is not cached, so every call submits a new task until the
      // first cycle publishes a status.
      sps = m_RulesEngineTaskScheduler.submit(new GenStatusTask(
        m_RulesEngineSession, 0)).get();
    }
    catch (InterruptedException ie)
    {
      Thread.currentThread().interrupt();
    }
    catch (ExecutionException ee)
    {
      m_RulesEngineSession.logAllFacts();
      ExceptionHelper.launderThrowable(ee.getCause());
    }
    catch (Throwable t)
    {
      m_WLMLogger.log(WLMLogLevel.SEVERE, "Unexpected Throwable from Future.get()", t);

      m_testHookDispatcher.invoke(TestHookLocation.DBWLMRulesEngineException_2,
                                  this);

      m_RulesEngineSession.logAllFacts();
      ExceptionHelper.launderThrowable(t);
    }

    return sps;
  }

  /**
   * Retrieves and returns the analysis object from the m_currAnalysis
   * atomic reference instance. Also stores the recommendation surface time,
   * i.e (time index, timestamp) pair, in the m_whatifIndex cache.
   *
   * @return  The Analysis object.
   */
  public Analysis getAnalysisAndCacheTime()
  {
    // Records which step produced the returned analysis so a later what-if can name it by
    // timestamp. For example, if step 5 has timestamp T, then T maps to 5 and a what-if with T
    // resolves to step 5. After 20 newer distinct timestamps are cached, T is evicted and the
    // request fails with Wlmf-3014.
    Analysis currAnalysis = m_currAnalysis.get();
    long baseMillisTime = currAnalysis.getTimeStamp().getTimeInMillis();
    Integer baseTime = currAnalysis.getTime();
    m_whatifIndex.put(baseMillisTime, baseTime);
    m_WLMLogger.log(WLMLogLevel.FINER,
      "WLMService caching whatIf index for the time = " + baseMillisTime +
      " the recommendation index = " + baseTime);
    return currAnalysis;
  }

  public Analysis getAnalysis()
  {
    return m_currAnalysis.get();
  }

  public void updatePolicySetOrPolicy()
  {
    m_WLMLogger.log(WLMLogLevel.INFO,
      "PolicySet or Policy change is seen by the RulesEngine");
    // Null before activateTasks and after unRegister, when there is no session thread to reset on.
    if (m_RulesEngineTaskScheduler != null)
    {
      submitResetTask();
    }
  }

  /**
   * Reads the static facts from the fact source objects
   * and asserts them to the rules engine session.
   * It is invoked during reset.
   */
  private void assertStaticFacts()
  {
    // Called only from the reset task, right after the session reset, so static facts are asserted
    // once per reset.
    for (WLMFacts factSource : m_WLMFacts)
    {
      for (Object fact : factSource.getStaticFacts())
      {
        m_RulesEngineSession.assertFact(fact);
      }
    }
  }

  /**
   * Reads the dynamic facts from the fact source objects
   * and asserts them to the rules engine session.
   *
   * @param time  the index of the recommendation run.
   */
  private void assertDynamicFacts(int time)
  {
    // Called at the start of every cycle with the step that cycle is about to analyze.
    for (WLMFacts factSource : m_WLMFacts)
    {
      for (Jts fact : factSource.getDynamicFacts(time))
      {
        m_RulesEngineSession.assertFact(fact);
      }
    }

    m_WLMLogger.log(WLMLogLevel.FINEST, "Exiting assertDynamicFacts()");
  }

  /**
   * Create and return an Analysis Object at startup
   * to avoid waiting for the first recommendation.
   *
   * @param   policyInfo reference to the PolicyInfo object
   * @return  Analysis object
   */
  private Analysis buildStartUpAnalysis(PolicyInfo policyInfo)
  {
    // A step-0 placeholder timed with the default-zone current time. Every policy class gets NaN
    // in the performance map, and the analysis is marked complete with a "CollectingData" message,
    // so readers get a usable analysis before any cycle has run.
    Analysis startupAnalysis =
        new Analysis(0, Calendar.getInstance(), m_WLMLogger, policyInfo, m_physDomain);

    Map<String, Double> poSMMap = new HashMap<String, Double>();
    for (String pc : policyInfo.getPCNames())
    {
      poSMMap.put(pc, Double.NaN);
    }

    PerfInfo pi = new PerfInfo();
    pi.setPoSMMap(poSMMap);
    pi.setRankMap(policyInfo.getPcRankMap());

    startupAnalysis.setPi(pi);
    startupAnalysis.setTgt(new Targets());
    Msg msg = new Msg();
    msg.addMsgPart("CollectingData");
    startupAnalysis.setSystemMsg(msg);
    startupAnalysis.setSysMsgDone(true);
    startupAnalysis.setComplete(true);
    return startupAnalysis;
  }

  public void init()
  {

    // Saved so the caller's class loader can be put back after the session is built.
    ClassLoader cl = null;
    cl = Thread.currentThread().getContextClassLoader();
    if (cl != null)
    {
      m_WLMLogger.log(WLMLogLevel.FINEST,
                      "Context classloader is : " + cl.getClass() +
                      "\nParent is : " + cl.getParent());
    }

    // Substitute the context classloader with the one of the rule fact classes
    // while the rules engine session is built
    Thread.currentThread().setContextClassLoader(SpType.class.getClassLoader());
    m_WLMLogger.log(WLMLogLevel.FINEST,
      "Substituted context classloader is : " +
      Thread.currentThread().getContextClassLoader() + "\nParent is : " +
      Thread.currentThread().getContextClassLoader().getParent());

    // The debug control is placed in the mailbox only while the rules are loading, then emptied.
    RulesMailBox.set(m_rulesDebugCtl);

    // Instantiate a new RulesEngineSession object under the
    // substituted context classloader and load the rules into it.
    m_RulesEngineSession = new RulesEngineSession(m_WLMInstanceContext);
    m_RulesEngineSession.loadRules(m_rulesDebugCtl.getRulesFileName());
    RulesMailBox.empty();
    m_WLMLogger.log(WLMLogLevel.FINEST,
      "Constructed new rules engine session in the DBWLM RulesEngine initialization.");

    // Put back the context classloader same as ours when we entered this method
    Thread.currentThread().setContextClassLoader(cl);
    m_WLMLogger.log(WLMLogLevel.FINEST,
      "Successfully initialized the DBWLM RulesEngine.");
  }

  public void crossRegister()
  {
    // Must run before getAnalysisAndCacheTime, which dereferences the stored analysis without a
    // null check.
    m_currAnalysis.set(buildStartUpAnalysis(m_WLMMediator.getPolicyInfo()));
  }

  @Override
  public void activateTasks()
  {
    // The factory sets the rule-fact class loader on the thread creating the worker. A new Thread
    // inherits the context class loader of its creator, so every worker runs with that loader.
    m_RulesEngineTaskScheduler =
        new WLMMixedThreadPoolExecutor(new ThreadFactory()
        {
          @Override
          public Thread newThread(Runnable r)
          {
            // Substitute the context classloader with the one of the rule
            // fact classes so that the new thread inherits it
            Thread.currentThread().setContextClassLoader(SpType.class.
              getClassLoader());

            // The millisecond suffix distinguishes workers created at different times.
            return new Thread(r, "Rules Engine Task Thread" +
                              new Date().getTime());
          }
        }, m_ctxt);

    // Schedule a task for resetting the rules engine session.
    // If the RulesEngine is in single-step mode we will first reset
    // but then we will wait for a single-step command to start recommendations
    submitResetTask();

    // In single-step mode no recurring task exists; cycles run only through runTask until
    // setFreeRunning.
    if(m_WLMInstanceContext.singleStepEnabled() && !m_setFreeRunningCalled)
    {
      m_WLMLogger.log(WLMLogLevel.FINEST,
        "Rules Engine in single-step mode");
    }
    else
    {
      m_RulesEngineTaskResult =
          m_RulesEngineTaskScheduler.scheduleWithFixedDelay(
            m_recGenerator, REC_GENERATOR_DELAY_START,
            REC_GENERATOR_INTERVAL, TimeUnit.SECONDS);
    }
    m_WLMLogger.log(WLMLogLevel.FINEST,
      "Rules Engine  exiting activateTasks()");

  }

  @Override
  public void deactivateTasks()
  {
    // Rejects new tasks and then waits. For example, a multiplier of 2 gives 310 × 2 = 620
    // seconds.
    m_RulesEngineTaskScheduler.shutdown();

    try
    {
      int waitTime = RulesEngine_DEACTIVATE_TIMEOUT * 
                      DBRuntimeProperties.getWlmMultiplier();
      m_WLMLogger.log(WLMLogLevel.CONFIG,
        "Using deactivation timeout of " + waitTime +
        " s for RulesEngine Task.");
      // Exceeding the wait is reported as Wlmd-2018 naming the scheduler.
      if (!m_RulesEngineTaskScheduler.awaitTermination(waitTime, TimeUnit.SECONDS))
      {
        throw new WLMUncheckedInternalErrorException("Wlmd-2018",
          "Rules Engine Task Scheduler", null);
      }
    }
    catch (InterruptedException ie)
    {
      Thread.currentThread().interrupt();
      m_WLMLogger.log(WLMLogLevel.WARNING,
        "Caught InterruptedException while waiting for the rules engine thread to die",
        ie);
    }

  }

  public WLMEventRegistrator<AutoActionEvent> getAutoActionEventRegistrator()
  {
    return m_ActionEventPub;
  }

  /**
   * With the scheduler gone, updatePolicySetOrPolicy and setFreeRunning skip scheduling.
   */
  public void unRegister()
  {
    m_RulesEngineTaskScheduler = null;
    m_currSPStatus.set(null);
  }

  public void destroy()
  {
    m_currAnalysis = null;
    m_whatifIndex = null;
    m_RulesEngineSession = null;
    m_WLMLogger.log(WLMLogLevel.FINEST,
                    "The DBWLM RulesEngine has been destroyed.");
  }

  /**
   * Runs one cycle on the scheduler and waits for it, so a failing cycle's cause reaches this
   * caller through launderThrowable.
   */
  @Override
  public void runTask()
  {
    if (!m_WLMInstanceContext.singleStepEnabled()) {
      throw new WLMUncheckedInternalErrorException("Wlmf-3016");
    }
    m_WLMLogger.log(WLMLogLevel.FINEST, "Running task");
    try
    {
      m_RulesEngineTaskScheduler.submit(m_recGenerator).get();
    }
    catch (InterruptedException ie)
    {
      Thread.currentThread().interrupt();
    }
    catch (ExecutionException ee)
    {
      m_RulesEngineSession.logAllFacts();
      ExceptionHelper.launderThrowable(ee.getCause());
    }
  }

  /**
   * Resets first, so free-running cycles restart at step 1 with fresh static facts. If the
   * scheduler does not exist yet, only the flag is set, and activateTasks later schedules the
   * cycles itself.
   */
  @Override
  public void setFreeRunning()
  {
    if (!m_WLMInstanceContext.singleStepEnabled()) {
      throw new WLMUncheckedInternalErrorException("Wlmf-3016");
    }
    
    if (m_RulesEngineTaskScheduler != null)
    {
      submitResetTask();

      m_RulesEngineTaskResult =
          m_RulesEngineTaskScheduler.scheduleWithFixedDelay(
            m_recGenerator, REC_GENERATOR_DELAY_START,
            REC_GENERATOR_INTERVAL, TimeUnit.SECONDS);
    }
    
    m_setFreeRunningCalled = true;
    
    m_WLMLogger.log(WLMLogLevel.FINEST, "Switched to free-running mode - RE task scheduled.");
  }
  
  /**
   * Runs on the scheduler. Clearing the what-if index means no timestamp cached before the reset
   * can resolve to a step from the discarded session. Zeroing the step makes the next cycle run at
   * 1.
   */
  class ResetAtStartOrConfigChange
    implements Callable<Object>
  {
    public Object call()
    {
      RulesMailBox.set(m_rulesDebugCtl);
      m_RulesEngineSession.reset();
      m_whatifIndex.clear();
      assertStaticFacts();
      m_timeStep = 0;
      m_WLMLogger.log(WLMLogLevel.FINEST, "Reset the timestamp to  <" +
                      m_timeStep + "> after policy set or policy change");
      return null;
    }
  }
}
