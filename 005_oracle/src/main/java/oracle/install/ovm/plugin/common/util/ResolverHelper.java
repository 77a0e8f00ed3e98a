/*
 * Checks filesystem paths before they are used, throwing a PluginException built by
 * PluginExceptionUtil at the first failed check. Each method tests in a fixed order: existence,
 * then kind (regular file or not), then permission. The message code and argument arrays depend on
 * which check failed.
 */
package oracle.install.ovm.plugin.common.util;

import java.io.File;

/**
 * Class with static utility methods to validate resolver inputs.
 * 
 */
public class ResolverHelper {

  /**
   * Accepts only an existing regular file that can be read. oracleHome and path go into separate
   * argument arrays for the missing and not-a-file cases, but the unreadable case passes only
   * path.
   */
  public static void validateFile(String oracleHome, String path) 
    throws PluginException {
    File file = new File(path);
    if (!file.exists())
      throw PluginExceptionUtil.genPluginException("OAB-100115",
                               new Object[] { oracleHome }, new Object[] { path },
                               PluginExceptionUtil.emptyArgs, null);
    if (!file.isFile())
      throw PluginExceptionUtil.genPluginException("OAB-100116",
                               new Object[] { oracleHome }, new Object[] { path },
                               PluginExceptionUtil.emptyArgs, null);
    // Reached only for an existing regular file, so the read check applies to file contents rather
    // than a directory listing.
    if (!file.canRead()) 
      throw PluginExceptionUtil.genPluginException("OAB-100117",
                               new Object[] { path }, PluginExceptionUtil.emptyArgs,
                               PluginExceptionUtil.emptyArgs, null);
  }

  /**
   * Same order as validateFile, except that the last check is the execute permission; a file that
   * can be read but not executed fails with OAB-100118.
   */
  public static void validateCommand(String oracleHome, String path) 
    throws PluginException {
    File file = new File(path);
    if (!file.exists())
      throw PluginExceptionUtil.genPluginException("OAB-100115", new Object[] { oracleHome }, new Object[] { path }, PluginExceptionUtil.emptyArgs, null);
    if (!file.isFile())
      throw PluginExceptionUtil.genPluginException("OAB-100116",  new Object[] { oracleHome }, new Object[] { path }, PluginExceptionUtil.emptyArgs, null);
    // canExecute reflects the permission this JVM process has, so the result can differ between
    // users for the same path.
    if (!file.canExecute())
      throw PluginExceptionUtil.genPluginException("OAB-100118", new Object[] { path }, PluginExceptionUtil.emptyArgs, PluginExceptionUtil.emptyArgs, null);
  }

  /**
   * Accepts an existing, readable path that is not a regular file.
   */
  public static void validateDir(String oracleHome, String path)
    throws PluginException {
    File file = new File(path);
    if (!file.exists())
      throw PluginExceptionUtil.genPluginException("OAB-100115", 
                               new Object[] { oracleHome }, new Object[] { path }, PluginExceptionUtil.emptyArgs, null);
    // This rejects only regular files, not everything that is not a directory, so any other kind
    // of existing entry that can be read passes.
    if (file.isFile())
      throw PluginExceptionUtil.genPluginException("OAB-100122", 
                               new Object[] { oracleHome }, new Object[] { path }, PluginExceptionUtil.emptyArgs, null);
    if (!file.canRead())
      throw PluginExceptionUtil.genPluginException("OAB-100117", new Object[] { path }, PluginExceptionUtil.emptyArgs, PluginExceptionUtil.emptyArgs, null);
  }
  
  /**
   * Same checks as validateDir, but the existence and kind failures use their own codes and carry
   * dirName in the third argument array as well as the first.
   */
  public static void validateDir2(String dirName, String path)
    throws PluginException {
    File file = new File(path);
    if (!file.exists())
      throw PluginExceptionUtil.genPluginException("OAB-100126", 
                               new Object[] { dirName }, new Object[] { path }, new Object[] { dirName }, null);
    if (file.isFile())
      throw PluginExceptionUtil.genPluginException("OAB-100127", 
                               new Object[] { dirName }, new Object[] { path }, new Object[] { dirName }, null);
    if (!file.canRead())
      throw PluginExceptionUtil.genPluginException("OAB-100117", new Object[] { path }, PluginExceptionUtil.emptyArgs, PluginExceptionUtil.emptyArgs, null);
  }

  /**
   * Takes only the path, so the path fills both of the first two argument arrays, and all three
   * failures have codes of their own.
   */
  public static void validateDir3(String path)
    throws PluginException {
    File file = new File(path);
    if (!file.exists())
      throw PluginExceptionUtil.genPluginException("OAB-100128", new Object[] { path }, new Object[] { path }, PluginExceptionUtil.emptyArgs, null);
    if (file.isFile())
      throw PluginExceptionUtil.genPluginException("OAB-100129", new Object[] { path }, new Object[] { path }, PluginExceptionUtil.emptyArgs, null);
    if (!file.canRead())
      throw PluginExceptionUtil.genPluginException("OAB-100130", new Object[] { path }, PluginExceptionUtil.emptyArgs, PluginExceptionUtil.emptyArgs, null);
  }

  
}
