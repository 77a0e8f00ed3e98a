/*
 * Provides assertion helpers that throw `IllegalStateException` subclasses, diagnostic tracing,
 * elapsed-time printing and per-thread tracker stacks. Assertion checking and tracing are each
 * switched off by a system property read once when the class loads. Tracing goes through a
 * `java.util.logging` logger whose console handler is installed in a static initializer. Timing
 * pairs `startTiming` and `endTiming` calls through a map of start times. Tracking pushes and pops
 * trackers on stacks; both maps are keyed by thread name plus caller key.
 */
package oracle.ide.util;

import java.security.AccessController;
import java.security.PrivilegedAction;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Stack;
import java.util.logging.ConsoleHandler;
import java.util.logging.Formatter;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import javax.swing.SwingUtilities;

/**
 * Assert
 * ---
 * Class for creating assertions.
 *
 *  Uses:
 *   1) To verify preconditions
 *
 */

public final class Assert
{
    /**
     * Holds only static members and is never instantiated.
     */
    private Assert()
    {
    }

    // -----------------------------------------------------------------------
    // ASSERTION METHODS
    // -----------------------------------------------------------------------
    
  /**
   * Verifies that the method calls the method is making are appropriate for
   * the current state of the program.  This check is disabled if the
   * ide.AssertCheckingDisabled system property is set to true.
   *
   *
   * Specifically this should be called at the beginning of methods that make
   * calls which are illegal if an object is not in a certain state.
   *
   * To determine if a precondition assertion that you are writing should throw an
   * unchecked exception or a PreconditionException exception, the following guidelines can be followed:
   *  1) For library classes which will be used and
   * processed by other developers, use a PreconditionException
   *  2) If the assertion is a precondition that is beyond the scope of what is
   * assured via javac, use a PreconditionException
   *  3) If the assertion is for a criterion that does not depend on the client,
   * it should probably throw an unchecked exception
   *
   *
   *
   * @param testCondition the appropriateness of method being on the stack 
   * @param notice String describing the appropriateness of method being on
   * the stack
   */  
  public static void precondition(boolean  testCondition, String notice) throws PreconditionException {
    // When checking is disabled by the system property, a false condition passes silently.
    if (checking == true) {
      if (testCondition == false) {
        // For debugging purposes
        if (notice == null)
            notice = "Precondition failed";
        // The message is printed to standard error before the throw, so it is visible even if a
        // caller swallows the exception.
        System.err.println(notice);

        throw new PreconditionException (notice);
      }
    }
  }

  /**
   * This method will throw a PreconditionException if its argument is false
   * and the ide.AssertCheckingDisabled is not set to true. 
   * Note that the inconvenience of having to process this precondition every time
   * you call it is justification for, in many cases, ensuring that the
   * criterions constituting the precondition are supported by std Java Exception mechanisms.
   *
   * @param testCondition the appropriateness of method being on the stack 
   * @see #precondition(boolean, java.lang.String);
  */
  public static void precondition(boolean  testCondition) throws PreconditionException {
     // A null notice is replaced with "Precondition failed" in the two-argument form.
     precondition(testCondition, null);
  }
  /**
   * If you are not sure if an assertion should throw an exception or a PreconditionException, then
   * consider using a PreconditionException
   *
   * @throw CheckException
   */
  public static void check(boolean  testCondition, String notice) throws CheckException {
    // Unlike `precondition`, a null notice is not replaced and is printed as "null".
    if (checking == true) {
        if (testCondition == false) {
          // For debugging purposes
          System.err.println(notice);

          // No cause is attached because there is no underlying exception here.
          throw new CheckException(notice, null );
        }

    }
  }

  /**
   * If you are not sure if an assertion should throw an exception or a PreconditionException, then
   * consider using a PreconditionException
   *
   * @throw CheckException
   */
  public static void check(boolean  testCondition) throws CheckException {
     // Supplies the default message "Check failed".
     check (testCondition ,  "Check failed");
  }

  /**
   * Throws an exception if the method is not being called on the AWT thread.
   *
   * @throws CheckException
   */
  public static void checkAWTThread() throws CheckException {
    // Throws only while checking is enabled; otherwise an off-thread call passes silently.
    check(SwingUtilities.isEventDispatchThread(),
        "Must be invoked from event thread");
  }

  /**
   * Signals a programming error
   *
   * @throw CheckException
   */  
  public static void fail(String notice) throws CheckException {
      // Always fails, subject to the checking switch, so with checking disabled this returns
      // normally.
      check(false, notice);
  }

  /**
   * Signals a programming error
   *
   * @throw CheckException
   */ 
  public static void fail() throws CheckException {
      check(false );
  }
  
  /**
   * Signals a programming error
   *
   * @throw CheckException
   */  
  public static void fail( Exception  exception) throws CheckException {
    // With checking disabled, the exception is neither printed nor rethrown.
    if (checking == true) {
      printStackTrace(exception);

      // The original exception becomes the cause, so its trace is preserved inside the
      // `CheckException`.
      throw new CheckException("Check failed", exception );      
    } 
  }

   /**
    * Simply delegates to a System.exit call with the supplied exit code.  Only use this as a last resort.
    * @param iExitCode the exit code passed to System.exit
    */
  public static void exit(int iExitCode) {
    // This note goes through tracing, so it is logged only when tracing is enabled.
    Assert.println("Assert.exit:");
    System.exit(iExitCode);
  }


   /*
   ** Debugging type methods **
   */

   /**
    * prints a stack trace to stderr
    */
   public static void printStackTrace() {
       // The stack traces below are printed regardless of the checking and tracing switches.
       printStackTrace(new Exception("Assert Stack Trace"));
   }


  /**
   * prints a stack trace to stderr and prints the supplied String
   */  
  public static void printStackTrace(String s) {
       printStackTrace(new Exception("Assert Stack Trace: " + s));
  }

   /**
    * Prints the stack trace of the given throwable to stderr.
    */

   public static void printStackTrace(Throwable throwable) {

        // Writes directly to standard error, bypassing the logger.
        throwable.printStackTrace(System.err);
   }
   
  /**
   * Prints a stack trace if passed condition is true
   */
   public static void printStackTrace(boolean condition, String msg) {
       if (condition)
           printStackTrace(msg);
   }

  /**
   * prints diagnostic message
   */
   public static void print(String s) {
     // Writes directly to standard error with the prefix "Assert: " and no newline, unlike
     // `println`, which goes through the logger.
     if (tracing == true) {
         System.err.print("Assert: " + s);
     }
   }

  /**
   * prints diagnostic message if conditions is true
   */
   public static void print(boolean condition, String msg) {
         if (condition)
             print(msg);
   }

  /**
   * prints diagnostic message if conditions is true
   */
   public static void print (boolean condition, String trueString, String falseString) {
         if (condition)
             print(trueString);
         else
             print(falseString);
   }

    /**
    * prints diagnostic message
    */
   public static void println(String s) {
       if (tracing == true) {
           // Logged at FINE through the logger. The installed handler prints it as "Trace: " plus
           // the message, unless the standard formatter property is set.
           LOGGER.fine(s);
       }
   }

    /**
     * prints diagnostic message if condition is true
     */
     public static void println (boolean condition, String msg) {
         if (condition)
             println(msg);
     }

    /**
     * prints diagnostic message if condition is true
     */
   public static void println (boolean condition, String trueString, String falseString) {
         if (condition)
             println(trueString);
         else
             println(falseString);
   }
   
   /**
    * prints a diagnostic message with a variable number of parameters, formatted 
    * using MessageFormat
    */
   public static void println (String pattern, Object param) {
       // The convenience overloads wrap their arguments into an array for the `MessageFormat`
       // form.
       println (pattern, new Object[] { param });
   }
   
   public static void println (String pattern, Object param1, Object param2) {
       println (pattern, new Object[] { param1, param2 });
   }
   
   public static void println (String pattern, Object param1, Object param2, Object param3) {
       println (pattern, new Object[] { param1, param2, param3 });
   }
   
   public static void println (String pattern, Object[] params) {
       // The message is formatted even when tracing is disabled. For example, `"{0} of {1}"` with
       // 3 and 7 gives "3 of 7".
       println (MessageFormat.format(pattern, params));
   }
   
   /**
    * Used for making exceptions, etc, easily excluded in releases.  For examlpe:
    * 
    * <code>
    * Assert.execute(new Runnable() { public void run { throw new Error("blah"); } });
    * </code>
    * 
    */
   public static void execute( Runnable runnable ) {
       // Runs the runnable synchronously on the calling thread.
       runnable.run();
   }

  /**
   * Thrown when a precondition fails.
   */
	static class PreconditionException extends IllegalStateException {
		/**
		 * Package-private, so callers outside this package can catch it only as
		 * `IllegalStateException`.
		 */
		PreconditionException(String message) {
			super(message);
		}
	}

  /**
   * Thrown when a check fails.
   */
  static class CheckException extends IllegalStateException {
		/**
		 * The cause is non-null only when raised through `fail(Exception)`.
		 */
		CheckException(String message, Throwable cause) {
			super(message, cause);
		}
	}
   
    /*****************************************************************************************************************
    *                                           PRIVATE MEMBERS & METHODS (AND INNER CLASSES)
     *****************************************************************************************************************/
    private static final String CHECKING_PROPERTY = "ide.AssertCheckingDisabled";
    /**
     * `checking` is true unless the property is set to "true", ignoring case.
     */
    private static final boolean checking = false == Boolean.getBoolean(CHECKING_PROPERTY);
    private static final String TRACING_PROPERTY = "ide.AssertTracingDisabled";
    /**
     * Tracing uses the same rule with its own property.
     */
    private static final boolean tracing = false == Boolean.getBoolean(TRACING_PROPERTY);
    private static final Logger LOGGER = Logger.getLogger(Assert.class.getName());

  /**
   * Installs the handler used for tracing.
   */
  static {
    // The handler is installed once, when the class loads.
    PrivilegedAction<Void> addHandlerAction = new PrivilegedAction<Void>() {
      @Override
      public Void run() {
        // Turning off parent handlers stops each trace record from also being printed by the root
        // logger's handlers.
        LOGGER.setUseParentHandlers(false);
        LOGGER.addHandler(new AssertHandler());
        return null;
      }
    };
    // With a security manager present, the logger changes run inside `doPrivileged` so that they
    // succeed regardless of the calling code's permissions.
    if (System.getSecurityManager() != null) {
      AccessController.doPrivileged(addHandlerAction);
    } else {
      addHandlerAction.run();
    }
  }

  /**
   * `ConsoleHandler` writes to standard error.
   */
  private static class AssertHandler extends ConsoleHandler {
    AssertHandler() {
      super();
      // FINE is the level `println` logs at, so the handler must accept it for trace messages to
      // appear.
      this.setLevel(Level.FINE);
      /*
     * Unless a system property is set, use the Formatter to
     * format the message. This is useful in order to prepend
     * the message with the string "Trace: " (see AssertFormatter).
     */
      boolean standardFormatter =
        Boolean.getBoolean("ide.assert.standardFormatter");
      if (!standardFormatter)
        this.setFormatter(new AssertFormatter());
    }
  }

  private static class AssertFormatter extends Formatter
  {
    public AssertFormatter()
    {
      super();
    }

    /**
     * Uses only the raw message and ignores any record parameters, level and time. For example,
     * "x" becomes "Trace: x" followed by a newline.
     */
    public String format(LogRecord record)
    {
      StringBuilder b = new StringBuilder();
      b.append("Trace: ");
      b.append(record.getMessage());
      b.append("\n");
      return b.toString();
         }
       }

    /*****************************************************************************************************************
     *                                           PUBLIC TIMING
     ****************************************************************************************************************/

   private static HashMap<String, Long> _timingMap = new HashMap<String, Long>();
   /**
    * Holds a stack of trackers per thread-qualified key, so nested tracking on the same key ends
    * the innermost tracker first.
    */
   private static HashMap<String, Stack<HogTracker>> _trackerMap = new HashMap<String, Stack<HogTracker>>();
   /**
    * The value -2 means the threshold property has not been read yet; `printTimingThreshold`
    * replaces it on first use.
    */
   private static int timingThreshold = -2; // init before use

   /**
   * Start a timer with the given key.
   * Only starts if quietStart is false; endTiming must also be passed the same quietStart value.
   */
   public static void startTiming(String key, String printHeader, boolean quietStart) {
       // Keys are qualified by thread name by default.
       startTiming(key, printHeader, quietStart, true);
   }
   
  /**
   * The `quietStart` value must match the one passed to `endTiming`, since both return immediately
   * when it is true.
   */
  public static synchronized void startTiming(String key, String printHeader, boolean quietStart, boolean useThreadNameInKey) {
    // Nothing is timed when quietStart is set
    if (quietStart)
        return;

    // Print a header in case endTiming is never called due to an exception in between
    Assert.printHeader(printHeader);
    // The thread-name prefix keeps threads timing the same key apart. `endTiming` must be given
    // the same `useThreadNameInKey` to find the entry.
    String storeKey = useThreadNameInKey ? getTimingKey(key) : key;
    // Starting a key that is already running overwrites its start time.
    _timingMap.put(storeKey, System.nanoTime());
  }

  /**
   * End a timing started with Assert.startTiming
   * Only ends if quietStart is false
   * <p/>
   * So for example:
   * <pre>
   * Assert.startTiming("key", msg, quiet);
   * timed code...
   * Assert.endTiming("key", null, null, quiet);
   *
   * Or
   *
   * Assert.startTiming("key", msg, quiet);
   * timed code...
   * Assert.endTiming("key", msg, indent, quiet);
   * </pre>
   *
   * If endMsg is not null, the elapsed time and message are printed when the
   * time exceeds the printing threshold.
   */
   public static void endTiming(String key, String endMsg, String indent,
                 boolean quietStart) {
       endTiming(key, endMsg, indent, quietStart, true, 0);
   }
   public static void endTiming(String key, String endMsg, String indent,
                 boolean quietStart, long minimumPrintTime) {
       endTiming(key, endMsg, indent, quietStart, true, minimumPrintTime);
   }

   /**
   * End a timing started with Assert.startTiming
   * Only ends if quietStart is false
   * <p/>
   * So for example:
   * <pre>
   * Assert.startTiming("key", msg, quiet);
   * timed code...
   * Assert.endTiming("key", null, null, quiet);
   *
   * Or
   *
   * Assert.startTiming("key", msg, quiet);
   * timed code...
   * Assert.endTiming("key", msg, indent, quiet);
   * </pre>
   *
   * If endMsg is not null, the elapsed time and message are printed when the
   * time exceeds the printing threshold.
   */
  public static synchronized void endTiming(String key, String endMsg, String indent,
                  boolean quietStart, boolean useThreadNameInKey) {
      endTiming(key, endMsg, indent, quietStart, useThreadNameInKey, 0);
  }
  public static synchronized void endTiming(String key, String endMsg, String indent,
                  boolean quietStart, boolean useThreadNameInKey, long minimumPrintTime) {
    if (quietStart)
        return;
    // The end time is taken before any map lookups so that they are not counted in the elapsed
    // time.
    long endTime = System.nanoTime();

    String storeKey = useThreadNameInKey ? getTimingKey(key) : key;
    // With a null end message, the entry is removed without any lookup or printing.
    if ( endMsg!=null ) {
        if (!_timingMap.containsKey(storeKey)) {
          Assert.println("Assert.endTiming could not find key: " + storeKey);
          return;
        }

        // Example: a start at 1,000,000 ns and an end at 3,500,000 ns gives 2,500,000 ns. Integer
        // division then yields 2 ms.
        long startTime = _timingMap.get(storeKey);
        long msElapsed = (endTime - startTime) / (1000 * 1000);
        Assert.printTiming(msElapsed, endMsg, indent, minimumPrintTime);
    }
    // The entry is removed in every case that gets this far, so each start pairs with exactly one
    // end.
    _timingMap.remove(storeKey);
  }

    /**
     * Print the time and msg if time is greater than the threshold returned by
     * Assert.printTimingThreshold().
     */
  public static void printTiming(long time, String msg, String indent) {
      printTiming(time, msg, indent, 0);
  }

  /**
   * Print the time and msg if time is at least minimumPrintTime and greater than the threshold returned by
   * Assert.printTimingThreshold().
   */
  public static void printTiming(long time, String msg, String indent, long minimumPrintTime) {
      // With the default threshold of 50, a time of 50 ms is suppressed and 51 ms is printed. A
      // threshold of -1 lets every non-negative time through.
      if (time < minimumPrintTime || time <= Assert.printTimingThreshold()) {
        return;
      }

      StringBuffer sb = new StringBuffer(10 + msg.length());
      sb.append("[").append(time).append("ms] ");

      // Right justifies the time value
      while (sb.length() < 11) {
          // Left-pads the time tag to 11 characters. "[7ms] " is 6 characters and gets 5 spaces,
          // while "[12345ms] " gets one. This keeps messages aligned with `printHeader`'s
          // 11-character prefix.
          sb.insert(0, " ");
      }

      // The indent goes between the time tag and the message, so nested timings can be shown as
      // nested.
      if (indent != null && indent.length() != 0) {
          sb.append(indent).append(msg);
      } else {
          sb.append(msg);
      }

      Assert.println(sb.toString());
  }

    /**
     * Print a msg with just spaces (" ") as the time header.
     */
  public static void printHeader(String msg) {
      // The "[--]" prefix is padded to the same 11-character width as printed time tags.
      if (msg != null)
          Assert.println("      [--] " + msg + "...");
  }

  /**
   * Returns the PrintTimingThreshold system property (default 50), or -1 if it is negative or invalid.
   */
  public static int printTimingThreshold() {
    // The property is read only once; later changes to it are ignored.
    if (timingThreshold == -2) { // init before use
      try {
        // An unset property defaults to 50 ms.
        timingThreshold = Integer.valueOf(System.getProperty("PrintTimingThreshold", "50"));
        if (timingThreshold < 0) {
          timingThreshold = -1;
        }
      } catch (Exception ex) {
        // A non-numeric value, like a negative one, becomes -1.
        timingThreshold = -1;
      }
    }
    return timingThreshold;
  }

  /*****************************************************************************************************************
   * Hog tracking stuff
   *
   * Trackers are kept per thread and key in LIFO stacks.
   *
   * **************************************************************************************************************/

    /**
     * Start a tracker with the token 'key'.  Tracker objects are put in a hash with the thread name
     * prepended.
     * @param key
     */
  public static synchronized void startTracking(String key) {

        // Tracking keys are always qualified by thread name, so a tracker is found only from the
        // thread that started it.
        String storeKey = getTimingKey(key);

        Stack stack = _trackerMap.get(storeKey);
        if (stack == null) {
          // A stack is created the first time a key is used, then reused for nested starts.
          stack = new Stack();
          _trackerMap.put(storeKey, stack);
        }

        // Each start pushes a tracker that only the matching `endTracking` call pops.
        stack.push(new HogTracker());
  }

    /**
     * Adds a marker to the currently active HogTracker for this thread and key.
     * @param key
     */
  public static void markTracking(String key) {

      // Peeks without popping, so the tracker remains active.
      HogTracker tracker = getTracker(key, false);
      if (tracker != null)
          tracker.mark();
  }

  /**
   * Passes the object to the currently active HogTracker for this thread and key.
   * @param key The token used to look up the related tracker
   * @param obj The object being checked
   */
  public static void checkTracking(String key, Object obj) {
      HogTracker tracker = getTracker(key, false);
      if (tracker != null)
          tracker.check(obj);
  }


    /**
     * Ends the current tracker for this key and prints its report, without a total.
     * @param key The token used to look up the related tracker
     */  
  public static void endTracking(String key) {
      endTracking(key, null);
  }

  public static void endTracking(String key, String endPrintMsg) {

      // Popping ends the innermost tracker for this key; an outer tracker, if any, becomes active
      // again.
      HogTracker tracker = getTracker(key, true);
      if (tracker != null) {
          tracker.report();
          if (endPrintMsg != null && endPrintMsg.length() > 0)
              tracker.reportTotal(endPrintMsg);
      }
  }

  /**
   * Returns null and traces a message when no tracker exists for this thread and key.
   */
  private static synchronized HogTracker getTracker(String key, boolean pop) {

        String storeKey = getTimingKey(key);

        if (!_trackerMap.containsKey(storeKey)) {
          Assert.println("Assert.getTracker could not find key: " + storeKey);
          return null;
        }

        Stack<HogTracker> stack = _trackerMap.get(storeKey);
        if (pop) {
            HogTracker tracker = stack.pop();
            // Removing the emptied stack lets `containsKey` above report an unknown key once every
            // tracker has ended.
            if (stack.size() == 0)
              _trackerMap.remove(storeKey);
            return tracker;
        }
        else
            return stack.peek();
  }

    private static String getTimingKey(String key) {
        // Prefixes the key with the current thread's name, for example "main:key".
        return new StringBuffer(Thread.currentThread().getName()).append(":").append(key).toString();
    }
}
