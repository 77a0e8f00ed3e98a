/*
 * Static path and file helpers: joining path pieces, testing directory ancestry by walking parent
 * links, trimming a root off a path, copying one stream into another, and searching a tree for
 * entries whose names contain some text. getRelativePath builds on isAncestorDir; the other
 * helpers stand alone.
 */
package oracle.install.ovm.plugin.common.util;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class FileUtils
{
  /**
   * Build a file path from a list of pach components.
   * 
   * Example concatPaths("/a", "b/c", "d", "/e");
   * will return /a/b/c/d/e
   * 
   * @param parent - first component of the path
   * @param children - path components following the first part of the path
   * @return merged paths
   */
  public static String concatPaths(String parent, String... children)
                                  throws IllegalArgumentException
  {
    if (parent == null)
    {
      // The generated plugin exception travels as the cause of the IllegalArgumentException.
      throw new IllegalArgumentException(PluginExceptionUtil.genPluginException("OAB-100155"));
    }
    if (parent.isEmpty())
    {
      throw new IllegalArgumentException(PluginExceptionUtil.genPluginException("OAB-100156"));
    }
    // The parent is kept exactly as given, so a trailing separator on it stays: "/a/" plus "b"
    // gives "/a//b".
    StringBuilder stringBuilder = new StringBuilder(parent);

    for (String child : children)
    {
      if (child == null)
      {
        throw new IllegalArgumentException(PluginExceptionUtil.genPluginException("OAB-100157"));
      }
      if (child.isEmpty())
      {
        throw new IllegalArgumentException(PluginExceptionUtil.genPluginException("OAB-100158"));
      }

      // Strip trailing separator char from the current child
      if (child.endsWith(File.separator))
      {
        // Only one separator is removed at each end, so "b/c/" becomes "b/c" and "//d" becomes
        // "/d".
        child = child.substring(0, child.length() - 1);
      }

      // Strip leading separator char from the current child
      if (child.startsWith(File.separator))
      {
        child = child.substring(1);
      }
      // Exactly one separator goes between parts, e.g. "/a", "b/c/", "/d" gives "/a/b/c/d"; with
      // no children the parent comes back unchanged.
      stringBuilder.append(File.separatorChar);
      stringBuilder.append(child);
    }
    return stringBuilder.toString();

  }

  /**
   * Checks whether ancestorDir is dir or one of its ancestors.
   * 
   * @param ancestorDir - possible ancestor directory
   * @param dir - directory to check
   * @return true if ancestorDir equals dir or one of its parents
   */
  public static boolean isAncestorDir(File ancestorDir, File dir)
  {
    if(ancestorDir == null || dir == null)
      return false;
    if(ancestorDir.equals(dir))
      return true;
    
    // Climbs one parent per call until a match, or until getParentFile returns null at the top;
    // File.equals compares path text without resolving it, so "/a" never matches a relative "a".
    return isAncestorDir(ancestorDir, dir.getParentFile());
  }
  
  public static String getRelativePath(String fullpath, String root)
  {
    File rootdir = new File(root);
    File f = new File(fullpath);
    if(isAncestorDir(rootdir, f))
    {
      // The root is quoted so that characters such as '.' or '$' in it match literally; root
      // "/opt/x" and "/opt/x/lib/a.jar" give "lib/a.jar".
      String relativePath = fullpath.replaceFirst(Pattern.quote(root), "");
      while(relativePath.startsWith(File.separator))
      {
        relativePath = relativePath.substring(1);
      }
      return relativePath;
    }

    // A path outside the root comes back unchanged.
    return fullpath;
  }
  
  public static void copyStreams(InputStream in, OutputStream out) throws Exception
  {
    byte[] buf = new byte[1024];
    int len;
    try
    {
      while((len = in.read(buf)) > 0)
      {
        out.write(buf, 0, len);
      }
    }
    finally
    {
      // Both streams are closed when copying ends, even on failure, so callers must not use them
      // afterwards.
      try
      {
        in.close();
      }
      finally
      {
        out.close();
      }
    }
  }
  
  /**
   * Navigates within 'dir' directory to find files or sub-dirs specified by 'regexp' and returns their canonical file paths
   * @param dir - directory to nevigate within
   * @param regexp - string to check for the sub-dirs or files names
   * @return list of canonical paths for all sub-dirs and files found
   */
  public static List<String> findDirsFiles(String dir, final String regexp) {
    final String REGEXP = regexp;
    List<String> list = new ArrayList<String> ();
    // A null dir, a non-directory or an empty directory yields an empty list.
    if(dir != null && new File(dir).isDirectory() && new File(dir).listFiles() != null && new File(dir).listFiles().length > 0) {
		  // check all sub-dirs first
	      for(File file : new File(dir).listFiles()) {
		    // A subdirectory is searched only when its own name does not contain regexp; a
		    // directory whose name does match is listed by the second loop instead.
		    if(file.isDirectory() && !file.getName().contains(regexp)) {
		      try {
			    list.addAll(findDirsFiles(file.getCanonicalPath(), regexp));
		      } catch (IOException e) {
				    // A path that cannot be made canonical is printed to stderr and skipped rather
				    // than thrown.
				    e.printStackTrace();
		      }
		    }
	      }
	      // add files to the list then
	      for(File file : new File(dir).listFiles(new FilenameFilter() {
	  	    // The match is a plain String.contains test, not a regular expression, and it applies
	  	    // to files and directories alike.
	  	    @Override
	  	    public boolean accept(File dir, String filename) { return filename.contains(REGEXP); }
	      })) {
    	    try {
		      list.add(file.getCanonicalPath());
		    } catch (IOException e) {
		      e.printStackTrace();
		    }
	      }
	      // Matches from deeper levels come before this directory's own matches in the list.
	      return list;
	    } else {
	      return list;
        }
      }

}
