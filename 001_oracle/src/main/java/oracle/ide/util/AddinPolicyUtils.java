/*
 * Runs development-time checks that report addin policy violations to standard error as a banner
 * line followed by a captured stack trace. `initializingAddins` switches the image-icon and thread
 * warnings on while addins initialize and off afterwards. The `creating*PolicyCheck` methods are
 * called from the code being watched, and their reports are filtered by the addin class name
 * parsed from the stack trace and by `m_ExceptionList`. JMenuItem leak detection keeps a static
 * map from creation call path to the last item made there. `ensureGarbageCollectable` starts a
 * background thread that polls a weak reference to see whether an object gets collected.
 */
package oracle.ide.util;

import java.io.CharArrayWriter;
import java.io.PrintWriter;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.StringTokenizer;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JMenuItem;

/**
 *
 * This class is used to detect Addin Policy Violations.
 * The following are the policies.
 *
 * 1.  An Addin must not create an image icon in the initialize() method
 * 2.  An Addin must not create a new thread in the initialize() method
 * 3.  An Addin must not access the Workspace in the initialize() method
 * 4.  An Addin must set action to null (by sending method
 *     AbstractButton.setAction(null)) in order to prevent a memory leak from
 *     occurring.
 *
*/

public class AddinPolicyUtils {
  /*
   * Turns the image icon and thread creation warnings on while addins are
   * being initialized and off afterwards.
   */
  public static void initializingAddins(final boolean bInitializingAddins) {
    // When the warnings are being switched off, both flags must still be true; a false flag means
    // some caller disabled a warning during initialization and never put back the old value
    // returned by its setter. The checks have to run before the setters below overwrite the flags.
    if (!bInitializingAddins) {
      Assert.check(m_WarnWhenCreatingImageIcons, "Someone is calling setWarnWhenCreatingImageIcons(false) and not restoring " +
                   "its previous value.");
      Assert.check(m_WarnWhenCreatingThreads, "Someone is calling setWarnWhenCreatingThreads(false) and not restoring " +
                   "its previous value.");
    }
    // Both warnings simply follow the phase flag: true during addin initialization, false
    // afterwards. The JMenuItem leak warning is not touched here.
    setWarnWhenCreatingImageIcons(bInitializingAddins);
    setWarnWhenCreatingThreads(bInitializingAddins);
  }

  /**
   * Reports only when `OVERRIDE_FLAG` is off and icon warnings are on, so icon creation outside
   * addin initialization passes silently.
   */
  public static void creatingImageIconPolicyCheck() {
    if (!OVERRIDE_FLAG && m_WarnWhenCreatingImageIcons) {
      printInitializationViolationMessage("An addin is loading an image at initialize time",
                                          CREATING_IMAGE_ICON_POLICY_CHECK_ID);
    }
  }

  public static void creatingThreadPolicyCheck() {
    if (!OVERRIDE_FLAG && m_WarnWhenCreatingThreads) {
      // The stack is captured as text so that known platform call paths can be recognised by
      // substring search.
      String strStackTrace = getStackTrace(new Exception());
      // Thread creation is ignored when the stack shows it came from event dispatch thread
      // start-up, the AWT auto-shutdown blocker, logging manager static initialization or process
      // spawning. These threads are made by the platform, not by an addin.
      if (strStackTrace.indexOf("java.awt.EventQueue.initDispatchThread") == -1 &&
          strStackTrace.indexOf("sun.awt.AWTAutoShutdown.activateBlockerThread") == -1 &&
          strStackTrace.indexOf("java.util.logging.LogManager.<clinit>") == -1 &&
          strStackTrace.indexOf("java.lang.UNIXProcess.<init>") == -1) {
        printInitializationViolationMessage("An addin is creating a new Thread at initialize time",
                                            CREATING_THREAD_POLICY_CHECK_ID);
      }
    }
  }

  public static void creatingAbstractButtonLeakPolicyCheck(final AbstractButton abstractButton) {
    if (!OVERRIDE_FLAG) {
    }
  }

  public static void creatingLocalActionLeakPolicyCheck(final Action action) {
    if (!OVERRIDE_FLAG) {
    }
  }

  /**
   * Detects a temporary menu item whose action was never cleared. Items are grouped by command ID
   * plus the full creation stack trace. If an earlier item from the same call path is still
   * reachable and still holds an action when a new one is made, the leak is reported once for that
   * path.
   */
  public static void creatingJMenuItemLeakPolicyCheck(final JMenuItem jMenuItem,
                                                      final int commandID) {
    if (!OVERRIDE_FLAG && m_WarnWhenLeakingJMenuItems) {
      // The key's constructor captures the current stack trace, so two calls give equal keys only
      // when the command ID and every frame line match.
      CommandIDNStackTracePair commandIDNStackTracePair =
        new CommandIDNStackTracePair(commandID);

      // A value is either `ERROR_REPORTED` or a `WeakReference` to the last item created at this
      // call path.
      Object oMenuItemRef =
        m_CommandIDNStackTracePairToJMenuItem.get(commandIDNStackTracePair);
      AbstractButton abstractButton;
      if (oMenuItemRef != null) {
        // A call path that was already reported is never reported again.
        if (oMenuItemRef == ERROR_REPORTED) {
          return;
        }

        // A null result here means the earlier item has been collected, which counts as no leak.
        abstractButton = (AbstractButton) ((WeakReference) oMenuItemRef).get();
      } else {
        abstractButton = null;
      }
      // Example: the same code path creates two items for command 42. The first call stores a weak
      // reference. On the second call the first item is still alive with an action set, so the key
      // is marked as reported and the trace is printed.
      if (abstractButton != null && abstractButton.getAction() != null) {
        // the menu item with the same command ID and stack trace is already in the hash map

        // Mark this pair as reported so that the violation is printed only once
        m_CommandIDNStackTracePairToJMenuItem.put(commandIDNStackTracePair,
                                                  ERROR_REPORTED);
        // check to see if the message can be ignored
        String addinClassName =
          getAddInClassName(commandIDNStackTracePair.m_StackTrace);
        // Leaks whose addin class, parsed from the creation trace, is this one hard-coded class
        // are marked as reported but never printed.
        if ("oracle.bm.addinUtil.ModelAddin".equals(addinClassName)) {
          // Ignore the leak
          return;
        }

        // The printed trace is the one captured when the second item was created.
        System.err.println(POLICY_VIOLATION);
        System.err.print(commandIDNStackTracePair.m_StackTrace);
      } else {
        // Otherwise the new item replaces any earlier entry. Only a weak reference is kept, so the
        // map itself does not keep the item alive.
        m_CommandIDNStackTracePairToJMenuItem.put(commandIDNStackTracePair,
                                                  new WeakReference(jMenuItem));
      }
    }
  }
  
  /**
   * Each setter returns the previous value so that a caller can disable a warning temporarily and
   * restore it afterwards. `initializingAddins` relies on that restore happening.
   */
  public static boolean setWarnWhenCreatingThreads(final boolean bWarnWhenCreatingThreads) {
    final boolean bOldWarnWhenCreatingThreads = m_WarnWhenCreatingThreads;
    m_WarnWhenCreatingThreads = bWarnWhenCreatingThreads;
    return bOldWarnWhenCreatingThreads;
  }

  /**
   * Same save and restore contract as the thread setter; `initializingAddins` asserts that the
   * flag is true again when initialization ends.
   */
  public static boolean setWarnWhenCreatingImageIcons(final boolean bWarnWhenCreatingImageIcons) {
    final boolean bOldWarnWhenCreatingImageIcons = m_WarnWhenCreatingImageIcons;
    m_WarnWhenCreatingImageIcons = bWarnWhenCreatingImageIcons;
    return bOldWarnWhenCreatingImageIcons;
  }
  
  /**
   * The JMenuItem leak warning starts on and is controlled only through this setter.
   */
  public static boolean setWarnWhenLeakingJMenuItems(final boolean bWarnWhenLeakingJMenuItems) {
    final boolean bOldWarnWhenLeakingJMenuItems = m_WarnWhenLeakingJMenuItems;
    m_WarnWhenLeakingJMenuItems = bWarnWhenLeakingJMenuItems;
    return bOldWarnWhenLeakingJMenuItems;
  }
  
  /**
   * Runs the runnable synchronously on the calling thread, with no checks around it.
   */
  public static void runRunnable(final Runnable runnable) {
    runnable.run();
  }

  public static void applicationExiting() {

  }

  /*
   * Reports a violation if violationMethod appears anywhere on the current call stack.
   */
  public static void checkCallStackForPolicyViolation(final String violationMethod,
                                                      final String method) {
    // Matching is a plain substring search over the whole rendered trace, so any frame line
    // containing `violationMethod` triggers the report.
    if (!OVERRIDE_FLAG) {
      String strStackTrace = getStackTrace(new Exception());
      if (strStackTrace.indexOf(violationMethod) != -1) {
        System.err.println(POLICY_VIOLATION);
        System.err.println(method + " called directly or indirectly from " + violationMethod);
        System.err.print(strStackTrace);
      }
    }
  }

  /**
   * Uses a 10-second window by default.
   */
  public static void ensureGarbageCollectable(final Object obj) {
    ensureGarbageCollectable(obj, 10);
  }

  /*
   * Starts a daemon thread that reports whether obj is garbage collected
   * within the given number of seconds.
   */
  public static void ensureGarbageCollectable(final Object obj, final int seconds) {
    // The object's `toString()` is called here for the thread name and again in the checker's
    // constructor, both before the thread starts.
    Thread thread = new Thread(new MemoryLeakChecker(seconds, obj), "Leak detector for " + obj);
    // As a daemon the checker never keeps the JVM running.
    thread.setDaemon(true);
    thread.start();
  }

  /**
   * Reports an addin that touches the workspace during initialization. It does not consult
   * `OVERRIDE_FLAG`, and it prints only a one-line message, not the trace.
   */
  public static void printWorkSpaceAccessDuringInitializationWarning() {
    String strStackTrace =
      getStackTrace(new Exception("An addin is accessing the WorkSpace during initialization"));

    // The whole check runs only while `m_ExceptionList` has entries; with an empty list nothing is
    // printed.
    if (m_ExceptionList.length > 0) {
      // The simple class name is tried first because the exception list holds simple names. The
      // fully qualified name from the stricter parser is the fallback.
      String addinClassName = getSimpleAddInClassName(strStackTrace);
      if (addinClassName == null) {
        addinClassName = getAddInClassName(strStackTrace);
      }
      if (addinClassName != null) {
        // The list is read as flat pairs: index `i` holds a class name and `i + 1` holds a check
        // ID.
        for (int i = 0; i < m_ExceptionList.length; i += 2) {
          // The IDs are compared by identity. This matches because the list holds these same
          // constant objects.
          if (addinClassName.equals(m_ExceptionList[i]) &&
              CREATING_WORKSPACE_ACCESS_CHECK_ID == m_ExceptionList[i + 1]) {
            return;
          }
        }
        System.err.println(POLICY_VIOLATION);
        System.err.println("Addin " + addinClassName + " is accessing the Workspace during initialization");
      }
    }
  }

  // --------------------------------- PRIVATE METHODS, MEMBER VARIABLES, AND INNER CLASSES -----------------------------



  private static final String CREATING_IMAGE_ICON_POLICY_CHECK_ID = "CREATING_IMAGE_ICON_POLICY_CHECK";
  private static final String CREATING_THREAD_POLICY_CHECK_ID = "CREATING_THREAD_POLICY_CHECK";
  private static final String CREATING_WORKSPACE_ACCESS_CHECK_ID = "CREATING_WORKSPACE_ACCESS_CHECK";

  /**
   * This banner line precedes every report.
   */
  private static String POLICY_VIOLATION = "Addin Policy Violation!";
  /**
   * `Boolean.getBoolean` is true only when the system property is set to "true", ignoring case. It
   * is read once at class load and then disables every check that consults it.
   */
  private static final boolean OVERRIDE_FLAG =
    Boolean.getBoolean("oracle.ide.util.AddinPolicyUtils.OVERRIDE_FLAG");
  /**
   * Icon and thread warnings start off and are turned on only by `initializingAddins(true)`.
   */
  private static boolean m_WarnWhenCreatingImageIcons = false;
  private static boolean m_WarnWhenCreatingThreads = false;
  private static boolean m_WarnWhenLeakingJMenuItems = true;
  
  /**
   * A sentinel value stored in the leak map in place of a `WeakReference`, marking a call path as
   * already reported.
   */
  private static final Object ERROR_REPORTED = new Object();

  /**
   * Polls a weak reference to an object once a second, requesting a garbage collection each time.
   * It reports through `Assert.println` whether the object went away.
   */
  private static class MemoryLeakChecker implements Runnable {
    private MemoryLeakChecker(final int numSeconds, final Object obj) {
      m_NumSeconds = numSeconds;
      // The string form is captured up front so the checker can name the object without holding a
      // strong reference to it.
      m_ObjToString = obj.toString();
      m_Ref = new WeakReference(obj);
    }

    public void run() {
      // The loop starts at 0, so with the default of 10 it sleeps and checks ten times, then checks
      // once more after the last collection request before reporting.
      for (int i = 0; i < m_NumSeconds; i++) {
        try {
          // An interrupted sleep is ignored and the loop simply continues to the next check.
          Thread.sleep(1000L);
        } catch (InterruptedException ie) {
        }
        Object referent = m_Ref.get();
        if (referent == null) {
          Assert.println("No memory leak: " + m_ObjToString);
          return;
        }
        // Drop the strong reference before asking for a collection
        referent = null;
        // The local strong reference is cleared just before this request so that the checker does
        // not itself keep the object alive.
        System.gc();
      }
      if (m_Ref.get() == null) {
        Assert.println("No memory leak: " + m_ObjToString);
        return;
      }
      // This report and the "No memory leak" message go through `Assert.println`, so they appear
      // only when tracing is enabled.
      Assert.println("\nThe object " + m_ObjToString + " is still in memory after " + m_NumSeconds +
                     " seconds.  This means a memory leak has probably occured.  False positives are possible.\n");
    }

    private final int m_NumSeconds;
    private final WeakReference m_Ref;
    private final String m_ObjToString;
  }

  /**
   * Leak map key pairing a command ID with the creation stack trace. The trace is taken in the
   * constructor, so the key identifies where the item was made.
   */
  private static class CommandIDNStackTracePair {
    public CommandIDNStackTracePair(final int commandID) {
      m_CommandID = commandID;
      m_StackTrace =
        getStackTrace(new Exception("A memory leak is occurring since a temporary " +
                                    "AbstractButton (JMenuItem or JButton usually) " +
                                    "was created and the action was not set to null."));
    }

    /**
     * Equality needs both the same command ID and an identical trace string. This is consistent
     * with `hashCode`, which combines the same two fields.
     */
    public boolean equals(Object anObject) {
      if (anObject instanceof CommandIDNStackTracePair) {
        CommandIDNStackTracePair cmpElem = (CommandIDNStackTracePair) anObject;
        return (m_CommandID == cmpElem.m_CommandID &&
                m_StackTrace.equals(cmpElem.m_StackTrace));
      }
      return false;
    }

    public int hashCode() {
      return m_StackTrace.hashCode() + m_CommandID;
    }

    public final int m_CommandID;
    public final String m_StackTrace;
  }

  /**
   * A raw, unsynchronized map shared by every caller of the JMenuItem leak check.
   */
  private static HashMap m_CommandIDNStackTracePairToJMenuItem =
    new HashMap();

  // To prevent instantiation

  private AddinPolicyUtils() {
  }

  /**
   * Renders the throwable's full `printStackTrace` output, including its message line, into a
   * string. The top frames are the caller's own.
   */
  private static String getStackTrace(final Throwable throwable) {
    final CharArrayWriter charArrayWriter = new CharArrayWriter();
    throwable.printStackTrace(new PrintWriter(charArrayWriter));
    final String strStackTrace = charArrayWriter.toString();
    charArrayWriter.close();
    return strStackTrace;
  }

  /**
   * Returns the fully qualified class whose `initialize` frame was called directly from the addin
   * manager's `initializeAddin`, or null. Only the first line containing ".initialize" is
   * examined.
   */
  private static String getAddInClassName(final String strStackTrace) {
    String addInClassName = null;

    StringTokenizer stringTokenizer = new StringTokenizer(strStackTrace, "\n");
    while (stringTokenizer.hasMoreTokens()) {
      String strToken = stringTokenizer.nextToken();

      // Lines without ".initialize" are skipped; the first line that has it decides the result.
      int indexInitialize = strToken.indexOf(".initialize");
      if (indexInitialize == -1) {
        continue;
      }

      // The initialize() frame only counts if it was called from AddinManager.initializeAddin
      if (stringTokenizer.hasMoreTokens() &&
          stringTokenizer.nextToken().indexOf("oracle.ide.AddinManager.initializeAddin") != -1) {
        // Stack frame lines read "at a.b.FooAddin.initialize(...)". The class name starts three
        // characters after "at " and ends where ".initialize" begins, giving "a.b.FooAddin".
        final int indexAt = strToken.indexOf("at ");
        if (indexAt != -1) {
          addInClassName = strToken.substring(indexAt + 3, indexInitialize);
        }
      }

      // Whether or not the next frame matched, parsing stops at the first initialize frame.
      break;
    }

    return addInClassName;
  }

  /**
   * Returns only the simple class name of the first frame containing ".initialize", with no check
   * of who called it. Returns null when there is none.
   */
  private static String getSimpleAddInClassName(final String strStackTrace) {
    String addInClassName = null;

    StringTokenizer stringTokenizer = new StringTokenizer(strStackTrace, "\n");
    while (stringTokenizer.hasMoreTokens()) {
      String strToken = stringTokenizer.nextToken();

      int indexInitialize = strToken.indexOf(".initialize");
      if (indexInitialize != -1) {
        // Example: for "at a.b.FooAddin.initialize(...)" the cut ends just before the last
        // character of the class name. The last dot found is the one before "FooAddin", and the
        // substring that follows yields "FooAddin".
        String strSubstring = strToken.substring(0, indexInitialize - 1);

        int indexLastDot = strSubstring.lastIndexOf(".");
        addInClassName = strToken.substring(indexLastDot + 1, indexInitialize);
        break;
      }

    }

    return addInClassName;
  }

  /**
   * With a non-empty exception list, a report is printed only when the addin class can be
   * identified and has no exemption for this check ID. With an empty list every violation is
   * printed.
   */
  private static void printInitializationViolationMessage(final String initializationException,
                                                          String POLICY_CHECK_ID) {
    String strStackTrace = getStackTrace(new Exception(initializationException));

    boolean printMessage = true;
    if (m_ExceptionList.length > 0) {
      String addinClassName = getAddInClassName(strStackTrace);
      // An addin whose `initialize` frame was not called from the addin manager cannot be
      // identified, and its violation is silently dropped.
      if (addinClassName == null) {
        return;
      }
      for (int i = 0; i < m_ExceptionList.length; i += 2) {
        // The pair stride and identity comparison of IDs follow the same scheme as in the
        // workspace check.
        if (addinClassName.equals(m_ExceptionList[i]) &&
            POLICY_CHECK_ID == m_ExceptionList[i + 1]) {
          printMessage = false;
          break;
        }
      }
    }
    if (printMessage) {
      System.err.println(POLICY_VIOLATION);
      System.err.print(strStackTrace);
    }
  }

  /**
   * Pairs of simple addin class names and the check ID each addin is exempt from. Every lookup
   * walks the array two entries at a time, so the length must stay even.
   */
  private static Object[] m_ExceptionList =
  {
    "StatusAddin", CREATING_WORKSPACE_ACCESS_CHECK_ID, "AppOverviewAddin",
    CREATING_WORKSPACE_ACCESS_CHECK_ID
  };
}
