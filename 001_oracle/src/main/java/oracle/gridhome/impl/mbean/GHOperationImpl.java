/*
 * Adapts GHOperationCommon to the GHOperation interface: each public method passes its string
 * arguments unchanged to the same-named delegate method and returns that method's string result.
 * Every call first runs initOperation, which installs GHOperationCommon's class loader as the
 * thread's context loader and hands back the previous one. A finally block then restores the
 * previous loader, so the swap never outlives the call. A GHException from the delegate is
 * rethrown as a plain Exception that carries only its message. A RuntimeException instead becomes
 * a returned string made from bundle message 1069, a per-method tag and the stack trace. authStart
 * and cancelOperation handle errors differently.
 */
package oracle.gridhome.impl.mbean;

import oracle.cluster.gridhome.client.GridHomeActionResult;
import oracle.cluster.impl.util.Utils;
import oracle.gridhome.container.GHException;
import oracle.gridhome.mbean.GHOperation;
import oracle.gridhome.operation.GHOperationCommon;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;

/**
 * All fields are set in the constructor and only read afterwards; no per-call state is kept on the
 * instance. Concurrent calls therefore share only the delegate and the message bundle, and each
 * call swaps and restores the context class loader of its own thread only.
 */
public class GHOperationImpl
        implements GHOperation {


  /**
   * The object that does all the real work; each operation method calls exactly one of its methods
   * and adds nothing but loader handling and error translation. It is protected, so subclasses see
   * the same instance, and nothing in this class reassigns it after construction.
   */
  protected GHOperationCommon m_GHOperationCommon;

  /**
   * Source of the error text returned when a delegate throws a RuntimeException. Only key 1069 is
   * ever requested, always with one argument: a tag naming the method that failed.
   */
  private MessageBundle m_msgBndl;

  /**
   * Platform line separator used to join a RuntimeException's stack trace lines into one string.
   * That string is both traced and passed to genStackTrace, so the returned error text breaks
   * lines the way the host platform does.
   */
  private static final String LSEP =
    System.getProperty("line.separator");


  /**
   * Stores the delegate as given, without a null check. With null, every wrapped call fails inside
   * its try block with a NullPointerException; the RuntimeException handlers turn this into
   * returned error text, except in authStart, where it propagates to the caller.
   */
  public GHOperationImpl(GHOperationCommon ghService) {
    m_GHOperationCommon = ghService;

    // Get the instance of the MessageBundle and set the package
    m_msgBndl = MessageBundle.getMessageBundle("PrGo");
    // Set once, before any operation can run, so every getMessage call made later by the error
    // handlers uses this package setting; the handlers never set it themselves.
    m_msgBndl.setPackage("oracle.gridhome.resources");
  }

  /**
   * Returns the context class loader the thread had on entry, leaving GHOperationCommon's loader
   * installed in its place. Each caller must call this before its try block and restore the
   * returned value in finally. Otherwise the substituted loader stays on the thread and affects
   * later code run on it.
   */
  private ClassLoader initOperation()
  {
    // Hang on to the initial context class loader so that the caller can
    // set it back to what it was on exit.
    ClassLoader cl = Thread.currentThread().getContextClassLoader();
    // Traced before the swap, so the log records the loader and parent the caller arrived with.
    Trace.out("Context class loader is : " + cl.getClass() +
              "\nParent is : " + cl.getParent());

    // Use the class loader of GHOperationCommon for the operation; this
    // needs to be run on each operation
    Thread.currentThread().setContextClassLoader(GHOperationCommon.class.
            getClassLoader());
    // Reads the loader back from the thread rather than from the class, so the trace confirms what
    // code on this thread will now see.
    Trace.out("Substituted context classloader is : " +
              Thread.currentThread().getContextClassLoader() +
              "\nParent is : " +
              Thread.currentThread().getContextClassLoader().getParent());
    // The original loader is returned, not the substituted one, because that is the value the
    // callers' finally blocks need to undo the swap.
    return cl;
  }

  /**
   * Takes no arguments but follows the same swap, delegate and restore pattern as every other
   * operation. Unlike most of them, it traces both the version string on success and the message
   * of a GHException before rethrowing it.
   */
  @Override
  public String serverVersion() throws Exception {
    
    Trace.out("Start of serverVersion");

    // Called outside the try block, so the finally below only ever restores a loader that
    // initOperation actually returned.
    ClassLoader initialCL = initOperation();

    String ver;

    try {

      ver = this.m_GHOperationCommon.serverVersion();
      
      Trace.out("version = " + ver);

    }
    catch (GHException e) {
      // Only the message text survives: the new Exception is built without a cause, so the caller
      // never sees the GHException's type or stack. A null message yields an Exception whose
      // message is also null.
      String msg = getExceptionMessage(e);
      
      Trace.out("msg = " + msg);
      
      throw new Exception(msg);
    }
    catch (RuntimeException e) {
      Trace.out("RuntimeException encountered");
      // The stack trace arrives as an array of strings, which strArrToString joins with LSEP into
      // one block. That block is used for the trace log and for the returned output.
      String message = Utils.strArrToString(Utils.getStackTrace(e), LSEP);
      Trace.out("Runtime Exception Message : " + message);

      // A RuntimeException is not rethrown. The caller instead receives an ordinary return value:
      // the 1069 text with GHOI_serverVersion-01 as its argument, followed by the genStackTrace
      // block. Callers must inspect the text to tell a failure from a real version string.
      return GridHomeActionResult.genExceptionOutput(new String[] {
              m_msgBndl.getMessage("1069", true,
                                   new Object[] {"GHOI_serverVersion-01"}) }) +
        GridHomeActionResult.genStackTrace(message);
    }
    finally {
      // Runs on every exit path, including the return from the handler above and the rethrown
      // Exception, so the caller's loader is back in place whenever the method leaves.
      Thread.currentThread().setContextClassLoader(initialCL);
    }

    // Reached only on success, because both handlers leave the method before this point.
    return ver;

  }

  /**
   * Passes dgType and dgInfo in the same order to GHOperationCommon.addDiskGroup and returns its
   * output untouched. Every remaining operation repeats the serverVersion pattern and differs only
   * in the delegate method and the tag.
   */
  @Override
  public String addDiskGroup(String dgType, String dgInfo) throws Exception {

    String xmlOut;

    ClassLoader initialCL = initOperation();

    try {

      xmlOut = m_GHOperationCommon.addDiskGroup(dgType, dgInfo);

    }
    catch (GHException e) {
      String msg = getExceptionMessage(e);
      // Checked failures stay exceptions for the caller, while the unchecked ones below become
      // returned text. Whoever calls this method must handle both outcomes.
      throw new Exception(msg);
    }
    catch (RuntimeException e) {
      Trace.out("RuntimeException encountered");
      String message = Utils.strArrToString(Utils.getStackTrace(e), LSEP);
      Trace.out("Runtime Exception Message : " + message);

      // The tag GHOI_addDiskGroup-01 is the only part of the error text that names the failing
      // operation; each method carries its own tag.
      return GridHomeActionResult.genExceptionOutput(new String[] {
              m_msgBndl.getMessage("1069", true,
                                   new Object[] {"GHOI_addDiskGroup-01"}) }) +
        GridHomeActionResult.genStackTrace(message);
    }
    finally {
      // Unlike serverVersion, this method traces before restoring, so the log shows each loader
      // reset.
      Trace.out("Resetting back to initial class loader");
      Thread.currentThread().setContextClassLoader(initialCL);
    }

    return xmlOut;

  }

  /**
   * Same argument order as addDiskGroup. The delegate's result is returned without being examined,
   * whatever it contains.
   */
  @Override
  public String removeDiskGroup(String dgType, String dgInfo) throws
    Exception {

    String xmlOut;

    ClassLoader initialCL = initOperation();

    try {

      xmlOut = m_GHOperationCommon.removeDiskGroup(dgType, dgInfo);

    }
    catch (GHException e) {
      String msg = getExceptionMessage(e);
      throw new Exception(msg);
    }
    catch (RuntimeException e) {
      Trace.out("RuntimeException encountered");
      String message = Utils.strArrToString(Utils.getStackTrace(e), LSEP);
      Trace.out("Runtime Exception Message : " + message);

      // Tagged GHOI_removeDiskGroup-01. If this block is copied for a new operation, the tag must
      // be renamed, or failures will be reported under the wrong method.
      return GridHomeActionResult.genExceptionOutput(new String[] {
              m_msgBndl.getMessage("1069", true,
                                   new Object[] {"GHOI_removeDiskGroup-01"}) }) +
        GridHomeActionResult.genStackTrace(message);
    }
    finally {
      Trace.out("Resetting back to initial class loader");
      Thread.currentThread().setContextClassLoader(initialCL);
    }

    return xmlOut;

  }

  /**
   * Forwards roleName and roleInfo to the delegate's addRole. The role methods that follow all
   * take a role name first and a second string that only the delegate interprets.
   */
  @Override
  public String addRole(String roleName, String roleInfo) throws Exception {

    String xmlOut;

    ClassLoader initialCL = initOperation();

    try {

      xmlOut = m_GHOperationCommon.addRole(roleName, roleInfo);

    }
    catch (GHException e) {
      // The message is read while the delegate's loader is still installed; the caller's loader
      // comes back only when the finally runs after the throw.
      String msg = getExceptionMessage(e);
      throw new Exception(msg);
    }
    catch (RuntimeException e) {
      Trace.out("RuntimeException encountered");
      String message = Utils.strArrToString(Utils.getStackTrace(e), LSEP);
      Trace.out("Runtime Exception Message : " + message);

      return GridHomeActionResult.genExceptionOutput(new String[] {
              m_msgBndl.getMessage("1069", true,
                                   new Object[] {"GHOI_addRole-01"}) }) +
        GridHomeActionResult.genStackTrace(message);
    }
    finally {
      Trace.out("Resetting back to initial class loader");
      Thread.currentThread().setContextClassLoader(initialCL);
    }

    return xmlOut;

  }

  /**
   * Mirrors addRole, with configInfo as the second argument, passed through unmodified to
   * configRole.
   */
  @Override
  public String configRole(String roleName, String configInfo) throws Exception {

    String xmlOut;

    ClassLoader initialCL = initOperation();

    try {

      xmlOut = m_GHOperationCommon.configRole(roleName, configInfo);

    }
    catch (GHException e) {
      String msg = getExceptionMessage(e);
      throw new Exception(msg);
    }
    catch (RuntimeException e) {
      Trace.out("RuntimeException encountered");
      String message = Utils.strArrToString(Utils.getStackTrace(e), LSEP);
      Trace.out("Runtime Exception Message : " + message);

      // Because this output is returned rather than thrown, the caller's invocation completes
      // normally; the failure is visible only in the returned text, tagged GHOI_configRole-01.
      return GridHomeActionResult.genExceptionOutput(new String[] {
              m_msgBndl.getMessage("1069", true,
                                   new Object[] {"GHOI_configRole-01"}) }) +
        GridHomeActionResult.genStackTrace(message);
    }
    finally {
      Trace.out("Resetting back to initial class loader");
      Thread.currentThread().setContextClassLoader(initialCL);
    }

    return xmlOut;

  }

  /**
   * Forwards roleName and deleteInfo. If the delegate throws an Error rather than a
   * RuntimeException, neither handler runs, but the finally still restores the loader before the
   * Error propagates.
   */
  @Override
  public String deleteRole(String roleName, String deleteInfo) throws Exception {

    String xmlOut;

    ClassLoader initialCL = initOperation();

    try {

      xmlOut = m_GHOperationCommon.deleteRole(roleName, deleteInfo);

    }
    catch (GHException e) {
      String msg = getExceptionMessage(e);
      throw new Exception(msg);
    }
    catch (RuntimeException e) {
      Trace.out("RuntimeException encountered");
      String message = Utils.strArrToString(Utils.getStackTrace(e), LSEP);
      Trace.out("Runtime Exception Message : " + message);

      return GridHomeActionResult.genExceptionOutput(new String[] {
              m_msgBndl.getMessage("1069", true,
                                   new Object[] {"GHOI_deleteRole-01"}) }) +
        GridHomeActionResult.genStackTrace(message);
    }

    finally {
      Trace.out("Resetting back to initial class loader");
      Thread.currentThread().setContextClassLoader(initialCL);
    }

    return xmlOut;

  }


  /**
   * Forwards roleName and grantInfo. xmlOut is assigned only on the success path, so both handlers
   * must leave the method by throwing or returning; otherwise the final return would read an
   * unassigned variable and not compile.
   */
  @Override
  public String grantRole(String roleName, String grantInfo) throws Exception {

    String xmlOut;

    ClassLoader initialCL = initOperation();

    try {

      xmlOut = m_GHOperationCommon.grantRole(roleName, grantInfo);

    }
    catch (GHException e) {
      String msg = getExceptionMessage(e);
      throw new Exception(msg);
    }
    catch (RuntimeException e) {
      Trace.out("RuntimeException encountered");
      String message = Utils.strArrToString(Utils.getStackTrace(e), LSEP);
      Trace.out("Runtime Exception Message : " + message);

      return GridHomeActionResult.genExceptionOutput(new String[] {
              m_msgBndl.getMessage("1069", true,
                                   new Object[] {"GHOI_grantRole-01"}) }) +
        GridHomeActionResult.genStackTrace(message);
    }
    finally {
      Trace.out("Resetting back to initial class loader");
      Thread.currentThread().setContextClassLoader(initialCL);
    }

    return xmlOut;

  }


  /**
   * Counterpart call to grantRole, passing revokeInfo as the second argument. Failure handling is
   * identical and is tagged GHOI_revokeRole-01.
   */
  @Override
  public String revokeRole(String roleName, String revokeInfo) throws Exception {

    String xmlOut;

    ClassLoader initialCL = initOperation();

    try {

      xmlOut = m_GHOperationCommon.revokeRole(roleName, revokeInfo);

    }
    catch (GHException e) {
      String msg = getExceptionMessage(e);
      throw new Exception(msg);
    }
    catch (RuntimeException e) {
      Trace.out("RuntimeException encountered");
      String message = Utils.strArrToString(Utils.getStackTrace(e), LSEP);
      Trace.out("Runtime Exception Message : " + message);

      // For example, a NullPointerException raised in the delegate's revokeRole produces the 1069
      // text with GHOI_revokeRole-01 as its only argument, followed by genStackTrace of the joined
      // trace lines.
      return GridHomeActionResult.genExceptionOutput(new String[] {
              m_msgBndl.getMessage("1069", true,
                                   new Object[] {"GHOI_revokeRole-01"}) }) +
        GridHomeActionResult.genStackTrace(message);
    }
    finally {
      Trace.out("Resetting back to initial class loader");
      Thread.currentThread().setContextClassLoader(initialCL);
    }

    return xmlOut;

  }

  /**
   * Forwards imgName and imgInfo to addImage. The image methods below all take the image name
   * first, except modifyImage.
   */
  @Override
  public String addImage(String imgName, String imgInfo) throws Exception {

    String xmlOut;

    ClassLoader initialCL = initOperation();

    try {

      xmlOut = m_GHOperationCommon.addImage(imgName, imgInfo);

    }
    catch (GHException e) {
      String msg = getExceptionMessage(e);
      throw new Exception(msg);
    }
    catch (RuntimeException e) {
      Trace.out("RuntimeException encountered");
      String message = Utils.strArrToString(Utils.getStackTrace(e), LSEP);
      Trace.out("Runtime Exception Message : " + message);

      // The bundle lookup runs inside the handler, so a failure in getMessage itself would escape
      // as a new exception after the finally restores the loader.
      return GridHomeActionResult.genExceptionOutput(new String[] {
              m_msgBndl.getMessage("1069", true,
                                   new Object[] {"GHOI_addImage-01"}) }) +
        GridHomeActionResult.genStackTrace(message);
    }
    finally {
      Trace.out("Resetting back to initial class loader");
      Thread.currentThread().setContextClassLoader(initialCL);
    }

    return xmlOut;


  }

  /**
   * Forwards imgName and imgImportInfo to importIntoImage; neither string is checked or changed at
   * this layer.
   */
  @Override
  public String importIntoImage(String imgName,
                                String imgImportInfo) throws Exception {

    String xmlOut;

    ClassLoader initialCL = initOperation();

    try {

      xmlOut = m_GHOperationCommon.importIntoImage(imgName, imgImportInfo);

    }
    catch (GHException e) {
      String msg = getExceptionMessage(e);
      throw new Exception(msg);
    }
    catch (RuntimeException e) {
      Trace.out("RuntimeException encountered");
      String message = Utils.strArrToString(Utils.getStackTrace(e), LSEP);
      Trace.out("Runtime Exception Message : " + message);

      return GridHomeActionResult.genExceptionOutput(new String[] {
              m_msgBndl.getMessage("1069", true,
                                   new Object[] {"GHOI_importIntoImage-01"}) }) +
        GridHomeActionResult.genStackTrace(message);
    }
    finally {
      Trace.out("Resetting back to initial class loader");
      Thread.currentThread().setContextClassLoader(initialCL);
    }

    return xmlOut;

  }

  /**
   * Forwards imgName and imgDel to deleteImage. This wrapper adds no behaviour beyond loader
   * handling and error translation.
   */
  @Override
  public String deleteImage(String imgName, String imgDel) throws Exception {


    String xmlOut;

    ClassLoader initialCL = initOperation();

    try {

      xmlOut = m_GHOperationCommon.deleteImage(imgName, imgDel);

    }
    catch (GHException e) {
      String msg = getExceptionMessage(e);
      throw new Exception(msg);
    }
    catch (RuntimeException e) {
      Trace.out("RuntimeException encountered");
      String message = Utils.strArrToString(Utils.getStackTrace(e), LSEP);
      Trace.out("Runtime Exception Message : " + message);

      return GridHomeActionResult.genExceptionOutput(new String[] {
              m_msgBndl.getMessage("1069", true,
                                   new Object[] {"GHOI_deleteImage-01"}) }) +
        GridHomeActionResult.genStackTrace(message);
    }
    finally {
      Trace.out("Resetting back to initial class loader");
      Thread.currentThread().setContextClassLoader(initialCL);
    }

    return xmlOut;

  }

  /**
   * Forwards imgName and imgConfig to configImage.
   */
  @Override
  public String configImage(String imgName, String imgConfig) throws Exception {

    String xmlOut;

    ClassLoader initialCL = initOperation();

    try {

      xmlOut = m_GHOperationCommon.configImage(imgName, imgConfig);

    }
    catch (GHException e) {
      // getExceptionMessage is the single place where a GHException becomes text; changing it
      // changes the message on every checked-failure path in this class.
      String msg = getExceptionMessage(e);
      throw new Exception(msg);
    }
    catch (RuntimeException e) {
      Trace.out("RuntimeException encountered");
      String message = Utils.strArrToString(Utils.getStackTrace(e), LSEP);
      Trace.out("Runtime Exception Message : " + message);

      return GridHomeActionResult.genExceptionOutput(new String[] {
              m_msgBndl.getMessage("1069", true,
                                   new Object[] {"GHOI_configImage-01"}) }) +
        GridHomeActionResult.genStackTrace(message);
    }
    finally {
      Trace.out("Resetting back to initial class loader");
      Thread.currentThread().setContextClassLoader(initialCL);
    }

    return xmlOut;

  }

  /**
   * Forwards imgName and exportImage to exportFromImage. Both are plain strings passed on as they
   * arrive.
   */
  @Override
  public String exportFromImage(String imgName,
                                String exportImage) throws Exception {

    String xmlOut;

    ClassLoader initialCL = initOperation();

    try {

      xmlOut = m_GHOperationCommon.exportFromImage(imgName, exportImage);

    }
    catch (GHException e) {
      String msg = getExceptionMessage(e);
      throw new Exception(msg);
    }
    catch (RuntimeException e) {
      Trace.out("RuntimeException encountered");
      String message = Utils.strArrToString(Utils.getStackTrace(e), LSEP);
      Trace.out("Runtime Exception Message : " + message);

      return GridHomeActionResult.genExceptionOutput(new String[] {
              m_msgBndl.getMessage("1069", true,
                                   new Object[] {"GHOI_exportFromImage-01"}) }) +
        GridHomeActionResult.genStackTrace(message);
    }
    finally {
      Trace.out("Resetting back to initial class loader");
      Thread.currentThread().setContextClassLoader(initialCL);
    }

    return xmlOut;

  }

  /**
   * Forwards imgName and imgPromote to promoteImage.
   */
  @Override
  public String promoteImage(String imgName, String imgPromote) throws Exception {

    String xmlOut;

    ClassLoader initialCL = initOperation();

    try {

      xmlOut = m_GHOperationCommon.promoteImage(imgName, imgPromote);

    }
    catch (GHException e) {
      String msg = getExceptionMessage(e);
      throw new Exception(msg);
    }
    catch (RuntimeException e) {
      Trace.out("RuntimeException encountered");
      String message = Utils.strArrToString(Utils.getStackTrace(e), LSEP);
      Trace.out("Runtime Exception Message : " + message);

      return GridHomeActionResult.genExceptionOutput(new String[] {
              m_msgBndl.getMessage("1069", true,
                                   new Object[] {"GHOI_promoteImage-01"}) }) +
        GridHomeActionResult.genStackTrace(message);
    }
    finally {
      Trace.out("Resetting back to initial class loader");
      // Restoring in finally keeps the loader swap scoped to this call, even when the delegate
      // throws.
      Thread.currentThread().setContextClassLoader(initialCL);
    }

    return xmlOut;

  }

  /**
   * Forwards imgName and addVisibility to addImageVisibility; failures are tagged
   * GHOI_addImageVisibility-01.
   */
  @Override
  public String addImageVisibility(String imgName,
                                      String addVisibility) throws Exception {

    String xmlOut;

    ClassLoader initialCL = initOperation();

    try {

      xmlOut = m_GHOperationCommon.addImageVisibility(imgName, addVisibility);

    }
    catch (GHException e) {
      String msg = getExceptionMessage(e);
      throw new Exception(msg);
    }
    catch (RuntimeException e) {
      Trace.out("RuntimeException encountered");
      String message = Utils.strArrToString(Utils.getStackTrace(e), LSEP);
      Trace.out("Runtime Exception Message : " + message);

      return GridHomeActionResult.genExceptionOutput(new String[] {
              m_msgBndl.getMessage("1069", true,
                                   new Object[] {"GHOI_addImageVisibility-01"}) }) +
        GridHomeActionResult.genStackTrace(message);
    }
    finally {
      Trace.out("Resetting back to initial class loader");
      Thread.currentThread().setContextClassLoader(initialCL);
    }

    return xmlOut;

  }


  /**
   * Forwards imgName and delVisibility to delImageVisibility and uses its own tag,
   * GHOI_delImageVisibility-01.
   */
  @Override
  public String delImageVisibility(String imgName,
                                      String delVisibility) throws Exception {

    String xmlOut;

    ClassLoader initialCL = initOperation();

    try {

      xmlOut = m_GHOperationCommon.delImageVisibility(imgName, delVisibility);

    }
    catch (GHException e) {
      String msg = getExceptionMessage(e);
      throw new Exception(msg);
    }
    catch (RuntimeException e) {
      Trace.out("RuntimeException encountered");
      String message = Utils.strArrToString(Utils.getStackTrace(e), LSEP);
      Trace.out("Runtime Exception Message : " + message);

      return GridHomeActionResult.genExceptionOutput(new String[] {
              m_msgBndl.getMessage("1069", true,
                                   new Object[] {"GHOI_delImageVisibility-01"}) }) +
        GridHomeActionResult.genStackTrace(message);
    }
    finally {
      Trace.out("Resetting back to initial class loader");
      Thread.currentThread().setContextClassLoader(initialCL);
    }

    return xmlOut;

  }

  /**
   * Unlike the other image methods, the first parameter is imgModify and the second is imgName.
   * They are handed to the delegate in that same order, so any change to the order must be made on
   * both sides together.
   */
  @Override
  public String modifyImage(String imgModify, String imgName) throws Exception {

    String xmlOut;

    ClassLoader initialCL = initOperation();

    try {

      xmlOut = m_GHOperationCommon.modifyImage(imgModify, imgName);

    }
    catch (GHException e) {
      String msg = getExceptionMessage(e);
      throw new Exception(msg);
    }
    catch (RuntimeException e) {
      Trace.out("RuntimeException encountered");
      String message = Utils.strArrToString(Utils.getStackTrace(e), LSEP);
      Trace.out("Runtime Exception Message : " + message);

      return GridHomeActionResult.genExceptionOutput(new String[] {
              m_msgBndl.getMessage("1069", true,
                                   new Object[] {"GHOI_modifyImage-01"}) }) +
        GridHomeActionResult.genStackTrace(message);
    }
    finally {
      Trace.out("Resetting back to initial class loader");
      Thread.currentThread().setContextClassLoader(initialCL);
    }

    return xmlOut;

  }


  /**
   * Forwards seriesName and addSeries to the delegate's addSeries. The series methods below all
   * take the series name first.
   */
  @Override
  public String addSeries(String seriesName, String addSeries) throws Exception {

    String xmlOut;

    ClassLoader initialCL = initOperation();

    try {

      xmlOut = m_GHOperationCommon.addSeries(seriesName, addSeries);

    }
    catch (GHException e) {
      String msg = getExceptionMessage(e);
      throw new Exception(msg);
    }
    catch (RuntimeException e) {
      Trace.out("RuntimeException encountered");
      String message = Utils.strArrToString(Utils.getStackTrace(e), LSEP);
      Trace.out("Runtime Exception Message : " + message);

      return GridHomeActionResult.genExceptionOutput(new String[] {
              m_msgBndl.getMessage("1069", true,
                                   new Object[] {"GHOI_addSeries-01"}) }) +
        GridHomeActionResult.genStackTrace(message);
    }
    finally {
      Trace.out("Resetting back to initial class loader");
      Thread.currentThread().setContextClassLoader(initialCL);
    }

    return xmlOut;

  }


  /**
   * Forwards seriesName and insertImage to insertImageIntoSeries.
   */
  @Override
  public String insertImageIntoSeries(String seriesName,
                                         String insertImage) throws Exception {

    String xmlOut;

    ClassLoader initialCL = initOperation();

    try {

      xmlOut = m_GHOperationCommon.insertImageIntoSeries(seriesName, insertImage);

    }
    catch (GHException e) {
      String msg = getExceptionMessage(e);
      throw new Exception(msg);
    }
    catch (RuntimeException e) {
      Trace.out("RuntimeException encountered");
      String message = Utils.strArrToString(Utils.getStackTrace(e), LSEP);
      Trace.out("Runtime Exception Message : " + message);

      // The tag here is GHOI_insertImageIntoSeries-01; it is the longest tag in the class but is
      // formatted the same way as the others.
      return GridHomeActionResult.genExceptionOutput(new String[] {
              m_msgBndl.getMessage("1069", true,
                                   new Object[] {"GHOI_insertImageIntoSeries-01"}) }) +
        GridHomeActionResult.genStackTrace(message);
    }
    finally {
      Trace.out("Resetting back to initial class loader");
      Thread.currentThread().setContextClassLoader(initialCL);
    }

    return xmlOut;

  }


  /**
   * Forwards seriesName and deleteSeries to the delegate's deleteSeries.
   */
  @Override
  public String deleteSeries(String seriesName, String deleteSeries) throws Exception {

    String xmlOut;

    ClassLoader initialCL = initOperation();

    try {

      xmlOut = m_GHOperationCommon.deleteSeries(seriesName, deleteSeries);

    }
    catch (GHException e) {
      String msg = getExceptionMessage(e);
      throw new Exception(msg);
    }
    catch (RuntimeException e) {
      Trace.out("RuntimeException encountered");
      String message = Utils.strArrToString(Utils.getStackTrace(e), LSEP);
      Trace.out("Runtime Exception Message : " + message);

      return GridHomeActionResult.genExceptionOutput(new String[] {
              m_msgBndl.getMessage("1069", true,
                                   new Object[] {"GHOI_deleteSeries-01"}) }) +
        GridHomeActionResult.genStackTrace(message);
    }
    finally {
      Trace.out("Resetting back to initial class loader");
      Thread.currentThread().setContextClassLoader(initialCL);
    }

    return xmlOut;

  }


  /**
   * Forwards seriesName and deleteImage to deleteImageFromSeries. Only the delegate decides what
   * either string refers to.
   */
  @Override
  public String deleteImageFromSeries(String seriesName,
                                         String deleteImage) throws Exception {

    String xmlOut;

    ClassLoader initialCL = initOperation();

    try {

      xmlOut = m_GHOperationCommon.deleteImageFromSeries(seriesName, deleteImage);

    }
    catch (GHException e) {
      String msg = getExceptionMessage(e);
      throw new Exception(msg);
    }
    catch (RuntimeException e) {
      Trace.out("RuntimeException encountered");
      String message = Utils.strArrToString(Utils.getStackTrace(e), LSEP);
      Trace.out("Runtime Exception Message : " + message);

      return GridHomeActionResult.genExceptionOutput(new String[] {
              m_msgBndl.getMessage("1069", true,
                                   new Object[] {"GHOI_deleteImageFromSeries-01"}) }) +
        GridHomeActionResult.genStackTrace(message);
    }
    finally {
      Trace.out("Resetting back to initial class loader");
      Thread.currentThread().setContextClassLoader(initialCL);
    }

    return xmlOut;

  }


  /**
   * Forwards seriesName and series to configSeries.
   */
  @Override
  public String configSeries(String seriesName, String series) throws Exception {

    String xmlOut;

    ClassLoader initialCL = initOperation();

    try {

      xmlOut = m_GHOperationCommon.configSeries(seriesName, series);

    }
    catch (GHException e) {
      String msg = getExceptionMessage(e);
      throw new Exception(msg);
    }
    catch (RuntimeException e) {
      Trace.out("RuntimeException encountered");
      String message = Utils.strArrToString(Utils.getStackTrace(e), LSEP);
      Trace.out("Runtime Exception Message : " + message);

      return GridHomeActionResult.genExceptionOutput(new String[] {
              m_msgBndl.getMessage("1069", true,
                                   new Object[] {"GHOI_configSeries-01"}) }) +
        GridHomeActionResult.genStackTrace(message);
    }
    finally {
      Trace.out("Resetting back to initial class loader");
      Thread.currentThread().setContextClassLoader(initialCL);
    }

    return xmlOut;

  }


  /**
   * Forwards seriesName and SubscribeSeries, under the parameter name as it stands, to
   * subscribeSeries.
   */
  @Override
  public String subscribeSeries(String seriesName,
                                String SubscribeSeries) throws Exception {

    String xmlOut;

    ClassLoader initialCL = initOperation();

    try {

      xmlOut = m_GHOperationCommon.subscribeSeries(seriesName, SubscribeSeries);

    }
    catch (GHException e) {
      String msg = getExceptionMessage(e);
      throw new Exception(msg);
    }
    catch (RuntimeException e) {
      Trace.out("RuntimeException encountered");
      String message = Utils.strArrToString(Utils.getStackTrace(e), LSEP);
      Trace.out("Runtime Exception Message : " + message);

      return GridHomeActionResult.genExceptionOutput(new String[] {
              m_msgBndl.getMessage("1069", true,
                                   new Object[] {"GHOI_subscribeSeries-01"}) }) +
        GridHomeActionResult.genStackTrace(message);
    }
    finally {
      Trace.out("Resetting back to initial class loader");
      Thread.currentThread().setContextClassLoader(initialCL);
    }

    return xmlOut;

  }


  /**
   * Forwards seriesName and unsubscribeSeries to the delegate's unsubscribeSeries; failures are
   * tagged GHOI_unsubscribeSeries-01.
   */
  @Override
  public String unsubscribeSeries(String seriesName,
                                String unsubscribeSeries) throws Exception {

    String xmlOut;

    ClassLoader initialCL = initOperation();

    try {

      xmlOut = m_GHOperationCommon.unsubscribeSeries(seriesName, unsubscribeSeries);

    }
    catch (GHException e) {
      String msg = getExceptionMessage(e);
      throw new Exception(msg);
    }
    catch (RuntimeException e) {
      Trace.out("RuntimeException encountered");
      String message = Utils.strArrToString(Utils.getStackTrace(e), LSEP);
      Trace.out("Runtime Exception Message : " + message);

      return GridHomeActionResult.genExceptionOutput(new String[] {
              m_msgBndl.getMessage("1069", true,
                                   new Object[] {"GHOI_unsubscribeSeries-01"}) }) +
        GridHomeActionResult.genStackTrace(message);
    }
    finally {
      Trace.out("Resetting back to initial class loader");
      Thread.currentThread().setContextClassLoader(initialCL);
    }

    return xmlOut;

  }

  /**
   * Forwards addWC and addWCInfo to addWorkingCopy. The working copy methods that follow take an
   * identifying string first and an info string second.
   */
  @Override
  public String addWorkingCopy(String addWC, String addWCInfo) throws Exception {

    String xmlOut;

    ClassLoader initialCL = initOperation();

    try {

      xmlOut = m_GHOperationCommon.addWorkingCopy(addWC, addWCInfo);

    }
    catch (GHException e) {
      String msg = getExceptionMessage(e);
      throw new Exception(msg);
    }
    catch (RuntimeException e) {
      Trace.out("RuntimeException encountered");
      String message = Utils.strArrToString(Utils.getStackTrace(e), LSEP);
      Trace.out("Runtime Exception Message : " + message);

      return GridHomeActionResult.genExceptionOutput(new String[] {
              m_msgBndl.getMessage("1069", true,
                                   new Object[] {"GHOI_addWorkingCopy-01"}) }) +
        GridHomeActionResult.genStackTrace(message);
    }
    finally {
      Trace.out("Resetting back to initial class loader");
      Thread.currentThread().setContextClassLoader(initialCL);
    }

    return xmlOut;
  }


  /**
   * Forwards patchWC and patchWCInfo to patchWorkingCopy.
   */
  @Override
  public String patchWorkingCopy(String patchWC, String patchWCInfo) throws Exception {

    String xmlOut;

    ClassLoader initialCL = initOperation();

    try {

      xmlOut = m_GHOperationCommon.patchWorkingCopy(patchWC, patchWCInfo);

    }
    catch (GHException e) {
      String msg = getExceptionMessage(e);
      throw new Exception(msg);
    }
    catch (RuntimeException e) {
      Trace.out("RuntimeException encountered");
      String message = Utils.strArrToString(Utils.getStackTrace(e), LSEP);
      Trace.out("Runtime Exception Message : " + message);

      return GridHomeActionResult.genExceptionOutput(new String[] {
              m_msgBndl.getMessage("1069", true,
                                   new Object[] {"GHOI_patchWorkingCopy-01"}) }) +
        GridHomeActionResult.genStackTrace(message);
    }
    finally {
      Trace.out("Resetting back to initial class loader");
      Thread.currentThread().setContextClassLoader(initialCL);
    }

    return xmlOut;

  }


  /**
   * Forwards addDatabase and addDatabaseInfo to the delegate's addDatabase; the parameter shares
   * the method's name but is just the first string argument.
   */
  @Override
  public String addDatabase(String addDatabase, String addDatabaseInfo) throws Exception {

    String xmlOut;

    ClassLoader initialCL = initOperation();

    try {

      xmlOut = m_GHOperationCommon.addDatabase(addDatabase, addDatabaseInfo);

    }
    catch (GHException e) {
      String msg = getExceptionMessage(e);
      throw new Exception(msg);
    }
    catch (RuntimeException e) {
      Trace.out("RuntimeException encountered");
      String message = Utils.strArrToString(Utils.getStackTrace(e), LSEP);
      Trace.out("Runtime Exception Message : " + message);

      return GridHomeActionResult.genExceptionOutput(new String[] {
              m_msgBndl.getMessage("1069", true,
                                   new Object[] {"GHOI_addDatabase-01"}) }) +
        GridHomeActionResult.genStackTrace(message);
    }
    finally {
      Trace.out("Resetting back to initial class loader");
      Thread.currentThread().setContextClassLoader(initialCL);
    }

    return xmlOut;

  }


  /**
   * Forwards deleteDB and deleteDBInfo to deleteDatabase.
   */
  @Override
  public String deleteDatabase(String deleteDB, String deleteDBInfo) throws Exception {

    String xmlOut;

    ClassLoader initialCL = initOperation();

    try {

      xmlOut = m_GHOperationCommon.deleteDatabase(deleteDB, deleteDBInfo);

    }
    catch (GHException e) {
      String msg = getExceptionMessage(e);
      throw new Exception(msg);
    }
    catch (RuntimeException e) {
      Trace.out("RuntimeException encountered");
      String message = Utils.strArrToString(Utils.getStackTrace(e), LSEP);
      Trace.out("Runtime Exception Message : " + message);

      return GridHomeActionResult.genExceptionOutput(new String[] {
              m_msgBndl.getMessage("1069", true,
                                   new Object[] {"GHOI_deleteDatabase-01"}) }) +
        GridHomeActionResult.genStackTrace(message);
    }
    finally {
      Trace.out("Resetting back to initial class loader");
      Thread.currentThread().setContextClassLoader(initialCL);
    }

    return xmlOut;

  }


  /**
   * Forwards moveDB and moveDBInfo to moveDatabase.
   */
  @Override
  public String moveDatabase(String moveDB, String moveDBInfo) throws Exception {

    String xmlOut;

    ClassLoader initialCL = initOperation();

    try {

      xmlOut = m_GHOperationCommon.moveDatabase(moveDB, moveDBInfo);

    }
    catch (GHException e) {
      String msg = getExceptionMessage(e);
      throw new Exception(msg);
    }
    catch (RuntimeException e) {
      Trace.out("RuntimeException encountered");
      String message = Utils.strArrToString(Utils.getStackTrace(e), LSEP);
      Trace.out("Runtime Exception Message : " + message);

      return GridHomeActionResult.genExceptionOutput(new String[] {
              m_msgBndl.getMessage("1069", true,
                                   new Object[] {"GHOI_moveDatabase-01"}) }) +
        GridHomeActionResult.genStackTrace(message);
    }
    finally {
      Trace.out("Resetting back to initial class loader");
      Thread.currentThread().setContextClassLoader(initialCL);
    }

    return xmlOut;

  }


  /**
   * Forwards deleteWC and deleteWCInfo to deleteWorkingCopy.
   */
  @Override
  public String deleteWorkingCopy(String deleteWC, String deleteWCInfo) throws Exception {

    String xmlOut;

    ClassLoader initialCL = initOperation();

    try {

      xmlOut = m_GHOperationCommon.deleteWorkingCopy(deleteWC, deleteWCInfo);

    }
    catch (GHException e) {
      String msg = getExceptionMessage(e);
      throw new Exception(msg);
    }
    catch (RuntimeException e) {
      Trace.out("RuntimeException encountered");
      String message = Utils.strArrToString(Utils.getStackTrace(e), LSEP);
      Trace.out("Runtime Exception Message : " + message);

      return GridHomeActionResult.genExceptionOutput(new String[] {
              m_msgBndl.getMessage("1069", true,
                                   new Object[] {"GHOI_deleteWorkingCopy-01"}) }) +
        GridHomeActionResult.genStackTrace(message);
    }
    finally {
      Trace.out("Resetting back to initial class loader");
      Thread.currentThread().setContextClassLoader(initialCL);
    }

    return xmlOut;

  }


  /**
   * Forwards confWC and confWCInfo to configWorkingCopy.
   */
  @Override
  public String configWorkingCopy(String confWC, String confWCInfo) throws Exception {

    String xmlOut;

    ClassLoader initialCL = initOperation();

    try {

      xmlOut = m_GHOperationCommon.configWorkingCopy(confWC, confWCInfo);

    }
    catch (GHException e) {
      String msg = getExceptionMessage(e);
      throw new Exception(msg);
    }
    catch (RuntimeException e) {
      Trace.out("RuntimeException encountered");
      String message = Utils.strArrToString(Utils.getStackTrace(e), LSEP);
      Trace.out("Runtime Exception Message : " + message);

      return GridHomeActionResult.genExceptionOutput(new String[] {
              m_msgBndl.getMessage("1069", true,
                                   new Object[] {"GHOI_configWorkingCopy-01"}) }) +
        GridHomeActionResult.genStackTrace(message);
    }
    finally {
      Trace.out("Resetting back to initial class loader");
      Thread.currentThread().setContextClassLoader(initialCL);
    }

    return xmlOut;

  }


  /**
   * Forwards exportWC and exportWCInfo to exportWorkingCopy.
   */
  @Override
  public String exportWorkingCopy(String exportWC, String exportWCInfo) throws Exception {

    String xmlOut;

    ClassLoader initialCL = initOperation();

    try {

      xmlOut = m_GHOperationCommon.exportWorkingCopy(exportWC, exportWCInfo);

    }
    catch (GHException e) {
      String msg = getExceptionMessage(e);
      throw new Exception(msg);
    }
    catch (RuntimeException e) {
      Trace.out("RuntimeException encountered");
      String message = Utils.strArrToString(Utils.getStackTrace(e), LSEP);
      Trace.out("Runtime Exception Message : " + message);

      return GridHomeActionResult.genExceptionOutput(new String[] {
              m_msgBndl.getMessage("1069", true,
                                   new Object[] {"GHOI_exportWorkingCopy-01"}) }) +
        GridHomeActionResult.genStackTrace(message);
    }
    finally {
      Trace.out("Resetting back to initial class loader");
      Thread.currentThread().setContextClassLoader(initialCL);
    }

    return xmlOut;

  }

  /**
   * Forwards moveWC and moveWCInfo to moveWorkingCopy.
   */
  @Override
  public String moveWorkingCopy(String moveWC, String moveWCInfo) throws Exception {

    String xmlOut;

    ClassLoader initialCL = initOperation();

    try {

      xmlOut = m_GHOperationCommon.moveWorkingCopy(moveWC, moveWCInfo);

    }
    catch (GHException e) {
      String msg = getExceptionMessage(e);
      throw new Exception(msg);
    }
    catch (RuntimeException e) {
      Trace.out("RuntimeException encountered");
      String message = Utils.strArrToString(Utils.getStackTrace(e), LSEP);
      Trace.out("Runtime Exception Message : " + message);

      return GridHomeActionResult.genExceptionOutput(new String[] {
              m_msgBndl.getMessage("1069", true,
                                   new Object[] {"GHOI_moveWorkingCopy-01"}) }) +
        GridHomeActionResult.genStackTrace(message);
    }
    finally {
      Trace.out("Resetting back to initial class loader");
      Thread.currentThread().setContextClassLoader(initialCL);
    }

    return xmlOut;

  }


  /**
   * Forwards promoteWC and promoteWCInfo to promoteWorkingCopy.
   */
  @Override
  public String promoteWorkingCopy(String promoteWC, String promoteWCInfo) throws Exception {

    String xmlOut;

    ClassLoader initialCL = initOperation();

    try {

      xmlOut = m_GHOperationCommon.promoteWorkingCopy(promoteWC, promoteWCInfo);

    }
    catch (GHException e) {
      String msg = getExceptionMessage(e);
      throw new Exception(msg);
    }
    catch (RuntimeException e) {
      Trace.out("RuntimeException encountered");
      String message = Utils.strArrToString(Utils.getStackTrace(e), LSEP);
      Trace.out("Runtime Exception Message : " + message);

      return GridHomeActionResult.genExceptionOutput(new String[] {
              m_msgBndl.getMessage("1069", true,
                                   new Object[] {"GHOI_promoteWorkingCopy-01"}) }) +
        GridHomeActionResult.genStackTrace(message);
    }
    finally {
      Trace.out("Resetting back to initial class loader");
      Thread.currentThread().setContextClassLoader(initialCL);
    }

    return xmlOut;

  }


  /**
   * Forwards configServer and configServerInfo to the delegate's configServer.
   */
  @Override
  public String configServer(String configServer, String configServerInfo) throws Exception {

    String xmlOut;

    ClassLoader initialCL = initOperation();

    try {

      xmlOut = m_GHOperationCommon.configServer(configServer, configServerInfo);

    }
    catch (GHException e) {
      String msg = getExceptionMessage(e);
      throw new Exception(msg);
    }
    catch (RuntimeException e) {
      Trace.out("RuntimeException encountered");
      String message = Utils.strArrToString(Utils.getStackTrace(e), LSEP);
      Trace.out("Runtime Exception Message : " + message);

      return GridHomeActionResult.genExceptionOutput(new String[] {
              m_msgBndl.getMessage("1069", true,
                                   new Object[] {"GHOI_configServer-01"}) }) +
        GridHomeActionResult.genStackTrace(message);
    }
    finally {
      Trace.out("Resetting back to initial class loader");
      Thread.currentThread().setContextClassLoader(initialCL);
    }

    return xmlOut;

  }


  /**
   * Forwards addClient and addClientInfo to the delegate's addClient. The client methods below
   * share this pair shape.
   */
  @Override
  public String addClient(String addClient, String addClientInfo) throws Exception {

    String xmlOut;

    ClassLoader initialCL = initOperation();

    try {

      xmlOut = m_GHOperationCommon.addClient(addClient, addClientInfo);

    }
    catch (GHException e) {
      String msg = getExceptionMessage(e);
      throw new Exception(msg);
    }
    catch (RuntimeException e) {
      Trace.out("RuntimeException encountered");
      String message = Utils.strArrToString(Utils.getStackTrace(e), LSEP);
      Trace.out("Runtime Exception Message : " + message);

      return GridHomeActionResult.genExceptionOutput(new String[] {
              m_msgBndl.getMessage("1069", true,
                                   new Object[] {"GHOI_addClient-01"}) }) +
        GridHomeActionResult.genStackTrace(message);
    }
    finally {
      Trace.out("Resetting back to initial class loader");
      Thread.currentThread().setContextClassLoader(initialCL);
    }

    return xmlOut;

  }


  /**
   * Forwards exportClient and exportClientInfo to exportClient.
   */
  @Override
  public String exportClient(String exportClient, String exportClientInfo) throws Exception {

    String xmlOut;

    ClassLoader initialCL = initOperation();

    try {

      xmlOut = m_GHOperationCommon.exportClient(exportClient, exportClientInfo);

    }
    catch (GHException e) {
      String msg = getExceptionMessage(e);
      throw new Exception(msg);
    }
    catch (RuntimeException e) {
      Trace.out("RuntimeException encountered");
      String message = Utils.strArrToString(Utils.getStackTrace(e), LSEP);
      Trace.out("Runtime Exception Message : " + message);

      return GridHomeActionResult.genExceptionOutput(new String[] {
              m_msgBndl.getMessage("1069", true,
                                   new Object[] {"GHOI_exportClient-01"}) }) +
        GridHomeActionResult.genStackTrace(message);
    }
    finally {
      Trace.out("Resetting back to initial class loader");
      Thread.currentThread().setContextClassLoader(initialCL);
    }

    return xmlOut;

  }


  /**
   * Forwards deleteClient and deleteClientInfo to deleteClient.
   */
  @Override
  public String deleteClient(String deleteClient, String deleteClientInfo) throws Exception {

    String xmlOut;

    ClassLoader initialCL = initOperation();

    try {

      xmlOut = m_GHOperationCommon.deleteClient(deleteClient, deleteClientInfo);

    }
    catch (GHException e) {
      String msg = getExceptionMessage(e);
      throw new Exception(msg);
    }
    catch (RuntimeException e) {
      Trace.out("RuntimeException encountered");
      String message = Utils.strArrToString(Utils.getStackTrace(e), LSEP);
      Trace.out("Runtime Exception Message : " + message);

      return GridHomeActionResult.genExceptionOutput(new String[] {
              m_msgBndl.getMessage("1069", true,
                                   new Object[] {"GHOI_deleteClient-01"}) }) +
        GridHomeActionResult.genStackTrace(message);
    }
    finally {
      Trace.out("Resetting back to initial class loader");
      Thread.currentThread().setContextClassLoader(initialCL);
    }

    return xmlOut;

  }

  
  /**
   * Forwards configClient and configClientInfo. Like serverVersion, it traces a GHException's
   * message before rethrowing it.
   */
  @Override
  public String configClient(String configClient, String configClientInfo) throws Exception {

    String xmlOut;

    ClassLoader initialCL = initOperation();

    try {

      xmlOut = m_GHOperationCommon.configClient(configClient, configClientInfo);

    }
    catch (GHException e) {
      String msg = getExceptionMessage(e);
      
      // This trace records only the message text, which is also all the rethrown Exception keeps.
      Trace.out("msg = " + msg);
      
      throw new Exception(msg);
    }
    catch (RuntimeException e) {
      Trace.out("RuntimeException encountered");
      String message = Utils.strArrToString(Utils.getStackTrace(e), LSEP);
      Trace.out("Runtime Exception Message : " + message);

      return GridHomeActionResult.genExceptionOutput(new String[] {
              m_msgBndl.getMessage("1069", true,
                                   new Object[] {"GHOI_configClient-01"}) }) +
        GridHomeActionResult.genStackTrace(message);
    }
    finally {
      Trace.out("Resetting back to initial class loader");
      Thread.currentThread().setContextClassLoader(initialCL);
    }

    return xmlOut;

  }
  

  /**
   * Forwards modifyClient and modifyClientInfo to the delegate's modifyClient.
   */
  @Override
  public String modifyClient(String modifyClient, String modifyClientInfo) throws Exception {

    String xmlOut;

    ClassLoader initialCL = initOperation();

    try {

      xmlOut = m_GHOperationCommon.modifyClient(modifyClient, modifyClientInfo);

    }
    catch (GHException e) {
      String msg = getExceptionMessage(e);
      throw new Exception(msg);
    }
    catch (RuntimeException e) {
      Trace.out("RuntimeException encountered");
      String message = Utils.strArrToString(Utils.getStackTrace(e), LSEP);
      Trace.out("Runtime Exception Message : " + message);

      return GridHomeActionResult.genExceptionOutput(new String[] {
              m_msgBndl.getMessage("1069", true,
                                   new Object[] {"GHOI_modifyClient-01"}) }) +
        GridHomeActionResult.genStackTrace(message);
    }
    finally {
      Trace.out("Resetting back to initial class loader");
      Thread.currentThread().setContextClassLoader(initialCL);
    }

    return xmlOut;

  }


  /**
   * Forwards configUser and configUserInfo to configUser.
   */
  @Override
  public String configUser(String configUser, String configUserInfo) throws Exception {

    String xmlOut;

    ClassLoader initialCL = initOperation();

    try {

      xmlOut = m_GHOperationCommon.configUser(configUser, configUserInfo);

    }
    catch (GHException e) {
      String msg = getExceptionMessage(e);
      throw new Exception(msg);
    }
    catch (RuntimeException e) {
      Trace.out("RuntimeException encountered");
      String message = Utils.strArrToString(Utils.getStackTrace(e), LSEP);
      Trace.out("Runtime Exception Message : " + message);

      return GridHomeActionResult.genExceptionOutput(new String[] {
              m_msgBndl.getMessage("1069", true,
                                   new Object[] {"GHOI_configUser-01"}) }) +
        GridHomeActionResult.genStackTrace(message);
    }
    finally {
      Trace.out("Resetting back to initial class loader");
      Thread.currentThread().setContextClassLoader(initialCL);
    }

    return xmlOut;
  }


  /**
   * Forwards deleteUser and deleteUserInfo to deleteUser, the last of the two-string operations.
   */
  @Override
  public String deleteUser(String deleteUser, String deleteUserInfo) throws Exception {

    String xmlOut;

    ClassLoader initialCL = initOperation();

    try {

      xmlOut = m_GHOperationCommon.deleteUser(deleteUser, deleteUserInfo);

    }
    catch (GHException e) {
      String msg = getExceptionMessage(e);
      throw new Exception(msg);
    }
    catch (RuntimeException e) {
      Trace.out("RuntimeException encountered");
      String message = Utils.strArrToString(Utils.getStackTrace(e), LSEP);
      Trace.out("Runtime Exception Message : " + message);

      return GridHomeActionResult.genExceptionOutput(new String[] {
              m_msgBndl.getMessage("1069", true,
                                   new Object[] {"GHOI_deleteUser-01"}) }) +
        GridHomeActionResult.genStackTrace(message);
    }
    finally {
      Trace.out("Resetting back to initial class loader");
      Thread.currentThread().setContextClassLoader(initialCL);
    }

    return xmlOut;

  }


  /**
   * Returns only the exception's message, which may be null. The GHException's cause chain and
   * stack are not carried into the rethrown Exception.
   */
  private String  getExceptionMessage(GHException e) {
    return (e.getMessage());
  }

  /**
   * Keeps the loader swap and restore but has no handlers. Since the method declares no checked
   * exceptions, the delegate's authStart can fail only with unchecked exceptions, and those reach
   * the caller as they are rather than as error output. userPw is passed straight through and is
   * not traced by this method.
   */
  @Override
  public String authStart(String userName, String userPw) {

    String result;

    ClassLoader initialCL = initOperation();

    try {
      result = m_GHOperationCommon.authStart(userName, userPw);
    }
    finally {
      Trace.out("Resetting back to initial class loader");
      Thread.currentThread().setContextClassLoader(initialCL);
    }

    return result;

  }

  /**
   * Passes gcid and opid unchanged. There is no GHException handler and no throws clause, so the
   * delegate throws no checked exceptions here. A RuntimeException still becomes the usual 1069
   * output, tagged GHOI_cancelOperation-01.
   */
  @Override
  public String cancelOperation(String gcid, String opid) {

    String retVal;

    ClassLoader initialCL = initOperation();

    try {

      retVal = m_GHOperationCommon.cancelOperation(gcid, opid);

    }
    catch (RuntimeException e) {
      Trace.out("RuntimeException encountered");
      String message = Utils.strArrToString(Utils.getStackTrace(e), LSEP);
      Trace.out("Runtime Exception Message : " + message);

      return GridHomeActionResult.genExceptionOutput(new String[] {
              m_msgBndl.getMessage("1069", true,
                                   new Object[] {"GHOI_cancelOperation-01"}) }) +
        GridHomeActionResult.genStackTrace(message);
    }
    finally {
      Trace.out("Resetting back to initial class loader");
      Thread.currentThread().setContextClassLoader(initialCL);
    }

    // Reached only when the delegate returned normally; the handler above has already returned on
    // failure.
    return retVal;

  }
}
