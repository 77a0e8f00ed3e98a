/*
 * Locates SQL Developer resource files and loads XML from them. On class load it sets up the IDE
 * user directory, copies missing .xml files over from the older ~/.sqldeveloper directory and
 * creates a tmp subdirectory. Lookups go first to a developer directory named by the raptor.devdir
 * system property or environment variable, then fall back to the class path. The DEV_MODE and
 * devDir statics are shared by getResource, getPath and getResourceAsStream, and whichever of them
 * first sees the setting fills them in.
 */
package oracle.dbtools.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import oracle.classloader.CodeSourceVisitor;
import oracle.classloader.PolicyClassLoader;
import oracle.classloader.SharedCodeSource;
import oracle.dbtools.raptor.utils.ExceptionHandler;
import oracle.ide.Ide;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLPath;
import oracle.xml.parser.v2.DOMParser;

import org.w3c.dom.Document;
import org.xml.sax.SAXException;

public class Resource {

    /**
     * Shared with PackageUrlVisitor, which logs failures through it.
     */
    private static java.util.logging.Logger logger = java.util.logging.Logger.getLogger(Resource.class.getName());
  public static boolean DEV_MODE = false;
  /**
   * Once set, devDir always ends with a separator and is never reset, so later changes to
   * raptor.devdir are ignored.
   */
  public static String devDir = null;
  public static String home;
  public static File raptorDir;
  public static File raptorUser;
  public static File raptorUserTmp;
  static {
      // HOMEPATH is the Windows fallback; if both are unset, home is null and the path built below
      // becomes "null/.sqldeveloper", which normally does not exist.
      home = System.getenv("HOME");
      if (home == null) {
          home = System.getenv("HOMEPATH");
      }
      File ideUserDir = new File(Ide.getUserSettingsDirectory());
      File oldRaptorDir = new File(home + File.separator + ".sqldeveloper");
      if (oldRaptorDir.exists()) {
          File newF = null;
          for (String oldF : oldRaptorDir.list()) {
              newF = new File(ideUserDir.getAbsoluteFile() + File.separator + oldF);
              // Only .xml files are copied, and only when the new directory lacks them, so
              // existing user settings are never overwritten.
              if (oldF.endsWith(".xml") && !newF.exists()) {
                  FileReader fr = null;
                  FileWriter fw = null;
                  try {
                      fr = new FileReader(oldRaptorDir.getAbsoluteFile() + File.separator + oldF);
                      fw = new FileWriter(ideUserDir.getAbsoluteFile() + File.separator + oldF);
                      char[] cbuf = new char[8192];
                      int read = -1;
                      // The file is copied in 8192-character chunks, and read returns -1 at end of
                      // file.
                      while ((read = fr.read(cbuf)) != -1) {
                          fw.write(cbuf, 0, read);
                      }
                      fw.close();
                      fr.close();
                   } catch (IOException e) {
                      // A failed copy is logged and the loop moves on to the next file.
                      logger.log(Level.WARNING, e.getStackTrace()[0].toString(), e);
                   } finally {
                      try {
                          if (fw != null) fw.close();
                      } catch (IOException ignored) {
                      }
                      try {
                          if (fr != null) fr.close();
                      } catch (IOException ignored) {
                      }
                   }
                  
              }
              
          }
      }
      raptorUser = ideUserDir;
      // The directory is only created if missing, and the mkdir result is not checked.
      raptorUserTmp = new File(ideUserDir+File.separator+"tmp");
      if(!raptorUserTmp.exists()) {
          raptorUserTmp.mkdir();
      }
  }

    public static boolean saveUserDocument(String fileName, OutputStream in) {
        return false;
    }

  /**
   * Parses a file under raptorDir with whitespace-only text dropped, passes parse and I/O errors
   * to ExceptionHandler, and still returns parser.getDocument().
   */
  public static Document getUserDoucment(String file) {
     DOMParser parser = new DOMParser();
             parser.setPreserveWhitespace(false);
             InputStream in = null;

             try {
                     String fullPath = raptorDir.getAbsolutePath() + File.separator+file;
                     try {
                         File f = new File(fullPath);
                         if (f.exists()) {
                             in = new FileInputStream(f);
                         }
                     }catch(IOException ioe) {
                         System.err.println("Could not load requested file:" + file);
                     }
                     parser.parse(in);
             } catch (SAXException e) {
                     ExceptionHandler.handleException(e);
             } catch (IOException e) {
                     ExceptionHandler.handleException(e);
             }finally {
                     // Errors from closing the stream are ignored so they cannot hide the parse
                     // result.
                     if (in != null) {
                             try {
                                     in.close();
                             } catch (Exception e) {
                             }
                     }
             }

             return parser.getDocument();
  }
 
    /**
     * Because the stream comes from getResourceAsStream, a copy in the developer directory wins
     * over the class-path copy.
     */
    public static Document getDoucment(Class className, String file) {
            DOMParser parser = new DOMParser();
            parser.setPreserveWhitespace(false);
            InputStream in = null;

            try {
                    in = getResourceAsStream(className, file);
                    parser.parse(in);
            } catch (SAXException e) {
                    ExceptionHandler.handleException(e);
            } catch (IOException e) {
                    ExceptionHandler.handleException(e);
            } finally {
                    if (in != null) {
                            try {
                                    in.close();
                            } catch (IOException e) {
                            }
                    }
            }

            return parser.getDocument();
    }

//For getting file instead of inputstream
  public static synchronized File getResource(Class className, String name)
  {
    File ret = null;
    String s = System.getProperty("raptor.devdir");
    // The system property takes precedence, and the environment variable is consulted only when
    // the property is absent.
    if (s == null)
      s = System.getenv("raptor.devdir");
    if ((devDir == null) && (s != null))
    {
      DEV_MODE = true;

      devDir = s + File.separator;
    }

    if (DEV_MODE)
    {
      // For example, raptor.devdir=/src and name "x.xml" give /src/x.xml.
      ret = new File(devDir + name);

    }
    if ((ret == null) || (!ret.exists())) {
      URL url = className.getResource(name);
      if (url != null)
        ret = new File(url.getFile());
    }

    return ret;
  }

    /**
     * Returns URLs for the given package path. When devDir is still unset and raptor.devdir is
     * present, this call switches on dev mode and returns that directory as the only URL.
     * Otherwise the URLs come from the system class loader.
     */
    public static synchronized URL[] getPath(String path) {
        URL[] ret = new URL[0];
        String s = System.getProperty("raptor.devdir");
        if (s == null)
          s = System.getenv("raptor.devdir");
        if ((devDir == null) && (s != null))
        {
          DEV_MODE = true;

          devDir = s + File.separator;
          ret = new URL[] {URLFactory.newFileURL(s)};
        }  else {
            ClassLoader cl = ClassLoader.getSystemClassLoader();
            if( cl instanceof PolicyClassLoader ) {
                // The visitor walks every code source of the policy loader and gathers those that
                // list this package.
                PackageUrlVisitor visitor = new PackageUrlVisitor( path );
                ((PolicyClassLoader)cl).visitCodeSources( visitor, false );
                ret = visitor.getURLs();
            } else if( cl instanceof URLClassLoader ) {
                URLPath urlPath = new URLPath();
                for( URL url : ((URLClassLoader)cl).getURLs() ) {
                    if( URLFileSystem.isDirectoryPath(url) ) {
                        urlPath.add( url );
                    } else {
                        urlPath.add( URLFactory.newJarURL( url, null ) );
                    }
                }
                ret = urlPath.asList().toArray(new URL[0]);
            } else {
                // ClassLoader.getResource returns null when nothing matches, so the array then
                // holds one null element.
                ret = new URL[] {cl.getResource(path)};
            }
        }
        return ret;
    }

    /**
     * Collects a directory URL for the requested package from each visited code source that
     * contains it.
     */
    private static class PackageUrlVisitor implements CodeSourceVisitor {
        private PackageUrlVisitor( String pkg ) {
            m_pkg = pkg;
        }

        public boolean visit( SharedCodeSource src, PolicyClassLoader pcl ) {
          try {
            for(String pkg:src.listPackagePaths()) {
                // Package paths must match exactly; a partial prefix does not count.
                if( m_pkg.equals( pkg ) ) {
                    File f = src.getFile();
                    if( f != null ) {
                        URL url = URLFactory.newFileURL(f);
                        if( !f.isDirectory() ) {
                            // A non-directory source such as a jar is wrapped as a jar URL, so the
                            // directory URL below points inside the archive.
                            url = URLFactory.newJarURL( url, null );
                        }
                        m_urls.add( URLFactory.newDirURL( url, pkg ) );
                    }
                }
            }
          } catch (IOException e) {
              // An I/O error is logged, and the URLs already collected for earlier sources are
              // kept.
              logger.severe(e.getLocalizedMessage());
          }
          return true;
        }
        
        public URL[] getURLs() {
            return m_urls.toArray( new URL[]{} );
        }
       
        private String m_pkg;       
        /**
         * This list grows across all visited sources, and getURLs copies it into an array.
         */
        private List<URL> m_urls = new ArrayList<URL>();
    }
  
  //For getting inputstream
  public static synchronized InputStream getResourceAsStream(Class className, String name)
  {
    String s = System.getProperty("raptor.devdir");
    if (s == null)
      s = System.getenv("raptor.devdir");
    if ((devDir == null) && (s != null))
    {
      DEV_MODE = true;

      devDir = s + File.separator;
    }

    if (DEV_MODE) {
        logger.info("Reading  XML:" + devDir + File.separator + name + "\n");
    }
    InputStream in = null;
    try{
        // If the resolved file is missing or unreadable, for example when the resource URL points
        // into a jar, the stream comes from the class loader instead.
        File f = getResource(className, name);
        if ((f == null) || (! f.exists()) || (! f.canRead())) {
            in = className.getResourceAsStream(name);
        } else {
            in = new FileInputStream(f);
        }
    }catch(IOException ioe) {
        // On failure the method logs the error and returns null, so callers must handle a null
        // stream.
        System.err.println("Could not load requested file:" + name);
        logger.log(Level.WARNING, ioe.getStackTrace()[0].toString(), ioe);
    }
    return in;
  }
}
