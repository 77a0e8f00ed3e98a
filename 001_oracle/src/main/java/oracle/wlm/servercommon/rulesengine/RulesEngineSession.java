/*
 * Wraps one rules-engine RuleSession for a WLM instance. The constructor creates the session and
 * takes the logger and test-hook dispatcher from the instance context; loadRules feeds a rules
 * file into the session, and the package-private reset, assertFact and executeRuleset drive it.
 * Every engine call follows one error policy: an RLException becomes an unchecked internal error
 * tagged Wlmf-3016, and a JavaException has its cause, not the wrapper, passed to
 * ExceptionHelper.launderThrowable. The two log methods dump the facts the session currently
 * holds, one in full and one filtered by time step.
 */
package oracle.wlm.servercommon.rulesengine;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Iterator;
import java.util.TimeZone;

import oracle.cluster.wlm.container.framework.WLMInstanceContext;
import oracle.rules.rl.RuleSession;
import oracle.rules.rl.exceptions.JavaException;
import oracle.rules.rl.exceptions.RLException;
import oracle.wlm.common.log.WLMLogger;
import oracle.wlm.rulefacts.Jts;
import oracle.wlm.rulessupport.RulesLoader;
import oracle.wlm.servercommon.exceptions.WLMUncheckedInstallProblemException;
import oracle.wlm.servercommon.exceptions.WLMUncheckedInternalErrorException;
import oracle.wlm.servercommon.log.LogTags;
import oracle.wlm.servercommon.log.LoggableFact;
import oracle.wlm.servercommon.util.ExceptionHelper;
import oracle.wlm.servercommon.util.TestHookDispatcher;
import oracle.wlm.servercommon.util.TestHookLocation;

public final class RulesEngineSession
{
    /**
     * Assigned once in the constructor; every other method reaches the engine through this one
     * session.
     */
    private RuleSession m_RuleSession;

    private WLMLogger m_WLMLogger;

    private final TestHookDispatcher m_testHookDispatcher;

    public RulesEngineSession(WLMInstanceContext ctxt)
    {
        try
        {
            // A failure here escapes as an unchecked error, so no instance exists without a
            // session.
            m_RuleSession = new RuleSession();
        }
        catch (RLException re)
        {
            throw new WLMUncheckedInternalErrorException("Wlmf-3016", re);
        }
        m_WLMLogger = ctxt.getLogger();
        m_testHookDispatcher = ctxt.getTestHookDispatcher();
    }

    public void loadRules(String fileName)
    {
        try
        {
            // A fresh RulesLoader is made per call, but it loads into the shared m_RuleSession, so
            // what it loads is seen by later function and ruleset calls.
            RulesLoader ldr = new RulesLoader(m_RuleSession);
            ldr.load(fileName);
        }
        catch (JavaException je)
        {
            // Only the wrapped cause is passed on; the JavaException wrapper itself is dropped.
            ExceptionHelper.launderThrowable(je.getCause());
        }
        catch (RLException re)
        {
            throw new WLMUncheckedInternalErrorException("Wlmf-3016", re);
        }
        // Reached only when loading did not throw, or when launderThrowable returned normally.
        m_WLMLogger.log(WLMLogger.WLMLogLevel.FINEST,
                "Loaded rules sets for file " + fileName
                        + " in the RulesEngineSession constructor.");

    }

    /**
     * The function name is logged at FINEST before the call, so a trace shows which engine
     * function was running if it throws.
     */
    void callFunctionWrapper(String funcName)
    {
        try
        {
            m_WLMLogger.log(WLMLogger.WLMLogLevel.FINEST,
                    "Rules engine session calling function " + funcName);
            m_RuleSession.callFunction(funcName);
        }
        catch (JavaException je)
        {
            ExceptionHelper.launderThrowable(je.getCause());
        }
        catch (RLException re)
        {
            throw new WLMUncheckedInternalErrorException("Wlmf-3016", re);
        }
    }

    public void logAllFacts()
    {
        // The hook fires before any output is built, so it can act on the session before the dump
        // is taken.
        m_testHookDispatcher.invoke(TestHookLocation.RulesEngineSession_1, this);

        // Both the entry line and the dump go out at SEVERE, so they appear even when finer levels
        // are off.
        m_WLMLogger.log(WLMLogger.WLMLogLevel.SEVERE, "Entering logAllFacts()");
        String bf, ef;
        Object fact;
        StringBuilder logMsg = new StringBuilder(LogTags.getTag("LogTags.BeginFactDump"));
        logMsg.append("\n");

        bf = LogTags.getTag("LogTags.BeginFact");
        ef = LogTags.getTag("LogTags.EndFact");
        Iterator<?> iter = this.getFactObjects();

        // Each fact is written as begin tag, toString and end tag, followed by its logFact text
        // when it is a LoggableFact. An empty session yields only the BeginFactDump and
        // EndFactDump tags.
        while (iter.hasNext())
        {
            fact = iter.next();
            logMsg.append(bf).append(fact.toString()).append(ef);
            if (fact instanceof LoggableFact)
            {
                logMsg.append(((LoggableFact) fact).logFact());
            }
        }
        logMsg.append(LogTags.getTag("LogTags.EndFactDump"));
        m_WLMLogger.log(WLMLogger.WLMLogLevel.SEVERE, logMsg.toString());
    }

    public void logInputFacts(int currTimeStep, Calendar ts)
    {

        // log all the facts unless if its a Jts fact and the current time step
        // is not the same as the fact's
        if (m_WLMLogger.isLoggable(WLMLogger.WLMLogLevel.FINE))
        {
            // The whole dump is skipped unless FINE is loggable, so the formatter and the fact
            // walk cost nothing otherwise. Any exception inside is rethrown as an unchecked
            // install problem tagged Wlmf-3005.
            try
            {
                Object fact;
                // 'Z' is a literal suffix, which is correct only because the zone is set to UTC
                // next. SSS prints milliseconds with three digits, so 7 ms shows as 007 and
                // 123 ms as 123.
                SimpleDateFormat sdf = new SimpleDateFormat(
                        "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                StringBuilder logMsg = new StringBuilder("Logged for timestamp : "
                        + sdf.format(ts.getTime()));
                logMsg.append(LogTags.getTag("LogTags.BeginFactBlock")).append("\n");
                Iterator<?> iter = m_RuleSession.getFactObjects();
                while (iter.hasNext())
                {
                    fact = iter.next();
                    // A Jts fact is logged only for the current step: with currTimeStep 5, a fact
                    // stamped 4 is dropped and one stamped 5 is kept. Non-Jts facts are logged
                    // whenever they are LoggableFact. Facts of neither kind add nothing, and
                    // unlike logAllFacts no toString text is added.
                    if (fact instanceof Jts)
                    {
                        if (((Jts) fact).getTime() == currTimeStep)
                        {
                            if (fact instanceof LoggableFact)
                                logMsg.append(((LoggableFact) fact).logFact());
                        }
                    }
                    else if (fact instanceof LoggableFact)
                    {

                        logMsg.append(((LoggableFact) fact).logFact());
                    }
                }
                logMsg.append(LogTags.getTag("LogTags.EndFactBlock"));
                m_WLMLogger.log(WLMLogger.WLMLogLevel.FINE, logMsg.toString());
            }
            catch (Exception e)
            {
                throw new WLMUncheckedInstallProblemException("Wlmf-3005", e);
            }
        }

    }

    /**
     * Uses the same logging and error policy as callFunctionWrapper, but passes one argument to
     * the engine function; assertFact goes through here.
     */
    private void callFunctionWrapperWithArgument(String funcName, Object arg)
    {
        try
        {
            m_WLMLogger.log(WLMLogger.WLMLogLevel.FINEST,
                    "Rules engine session calling function  with argument "
                            + funcName);
            m_RuleSession.callFunctionWithArgument(funcName, arg);
        }
        catch (JavaException je)
        {
            ExceptionHelper.launderThrowable(je.getCause());
        }
        catch (RLException re)
        {
            throw new WLMUncheckedInternalErrorException("Wlmf-3016", re);
        }
    }

    void reset()
    {
        // Calls the engine function named reset through the shared logging and exception
        // translation.
        callFunctionWrapper("reset");
    }

    Iterator<Object> getFactObjects()
    {
        // Returns the engine's own iterator; both log methods walk it.
        return m_RuleSession.getFactObjects();
    }

    void assertFact(Object fact)
    {
        // Hands the fact to the engine function named assert, so it gets the same logging and
        // exception translation as other calls.
        callFunctionWrapperWithArgument("assert", fact);
    }

    void executeRuleset(String ruleset)
    {
        try
        {
            // Unlike the function wrappers, this call is not logged first.
            m_RuleSession.executeRuleset(ruleset);
        }
        catch (JavaException je)
        {
            ExceptionHelper.launderThrowable(je.getCause());
        }
        catch (RLException re)
        {
            throw new WLMUncheckedInternalErrorException("Wlmf-3016", re);
        }
    }
}
