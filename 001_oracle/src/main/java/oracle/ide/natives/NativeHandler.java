/*
 * Loads the idenative helper library when the IDE calls initialize(), then routes timing,
 * registry, document-opening and directory-watching requests to its native methods or to Java
 * fallbacks. The static isLoaded flag is set only after System.load succeeds, and every public
 * entry point checks it first. When it is false, the tick and frequency methods fall back to
 * milliseconds, while the registry and document calls throw. initialize() also installs a
 * FileNativeHelper that forwards directory listings to ls. startWatcherThread registers a single
 * WatchListener and runs enterWatcherThread on a low-priority thread, and notifyWatchEvent and
 * notifyWatchEnded pass events on to that listener.
 */
package oracle.ide.natives;

import java.io.File;

import oracle.ide.Addin;
import oracle.ide.Ide;
import oracle.ide.natives.registry.Registry;
import oracle.ide.natives.registry.RegistryNotAvailableException;
import oracle.ide.net.FileNativeHelper;
import oracle.ide.net.URLFileSystem;
import oracle.ide.util.AddinPolicyUtils;
import oracle.ide.util.Assert;

/**
 * Provides an interface for accessing the native-code 'helper' library, idenative.
 */
public class NativeHandler implements Addin {
    /** The idenative library name. Select the 64-bit version on amd64. */
    private static final String LIBNAME = 
        "amd64".equals(System.getProperty("os.arch")) ? "idenative64" : "idenative";

    /**
    * Indicates whether the lib has been successfully loaded.
    */
    private static boolean isLoaded = false;

    /**
    * Cached resolution of the hi-perf counter.  Zero when not known, in which
    * case the native library is asked for it.
    */
    private static long hiPerfFreq = 0;

    /**
    * Lists the contents of the given directory using the native library.
    */
    public static native URLFileSystem.FileInfo[] ls(File file);
    
    private static native long GetHiPerfTick();
    private static native long GetHiPerfFreq();
    
    private native void installHandler();
    private native void uninstallHandler();
    
    public static native boolean runAsAdmin(String sProgram, String sParams);

    private static native void openDocumentImpl(String fileName);
    public static native boolean makeFileWriteable(String fileName);

    /**
     * Returns the result of the GetHiPerfTick() function that provides a
     * time-stamp for performance checking.
     *
     * @visibility public
     * @return the hi-perf time-stamp.
     */
    public static long getHiPerfTick() {
        // Without the library the tick is wall-clock milliseconds, which matches the 1000 ticks
        // per second that getHiPerfFreq returns in the same case, so a tick difference divided by
        // the frequency gives seconds either way.
        return
            isLoaded
            ? GetHiPerfTick()
            : System.currentTimeMillis();
    }
    
    /**
     * Answers the frequency of the hi-perf timer (GetHiPerfTick()).  The
     * value is in ticks per second.
     *
     * @visibility public
     * @return the timer frequency.
     */
    public static long getHiPerfFreq() {
        // The default of 1000 pairs with the millisecond fallback in getHiPerfTick.
        long result = 1000;
        if (isLoaded) {
            // A cached positive value wins; otherwise the native frequency is fetched on every
            // call.
            result = hiPerfFreq > 0 ? hiPerfFreq : GetHiPerfFreq();
        }
        return result;
    }
   
    /**
     * Answers whether or not the native library has been loaded.
     *
     * @visibility public
     * @return true if the lib is loaded.  False otherwise.
     */
    public static boolean isLoaded() {
        return isLoaded;
    }

    /**
     * Answers the Registry to be used for access to the windows registry.
     *
     * @visibility public
     */
    public static Registry getRegistry()
        throws RegistryNotAvailableException {
        if (!isLoaded) {
            // Callers must be ready for this checked exception whenever the library did not load.
            throw new RegistryNotAvailableException();
        }
        return new Registry();
    }

    /**
     * Open a document. The preferred application, as defined by the system, will be used to open this Document.
     * @throws UnsupportedOperationException if the native library is not loaded
     */
    public static void openDocument(String sDocName) throws OpenDocumentException {
        // This is unchecked, unlike the declared OpenDocumentException, so callers that only catch
        // the declared type will not see it.
        if (!isLoaded) {
            throw new UnsupportedOperationException();
        }
        openDocumentImpl(sDocName);
    }


    static void setLibDirectory(String libDir) {
        Assert.println("Warning: NativesHandler.setLibDirectory() called");
        Assert.println("         This method should only be used from");
        Assert.println("         a JUnit test for testing purposes.");
        
        // This affects only a later initialize() call, which reads the value once to build the
        // library path.
        _libDirectory = libDir;
    }
    
    private static String _libDirectory = null;
    
    /**
     * Loads the native library, if present.
     */
    @Override
    public void initialize() {
        String sPath;
        // The directory is concatenated directly with the library name, so it must end in a
        // separator; on Windows, for example, "C:\\oh/ide/lib/" plus "idenative" maps to
        // "C:\\oh/ide/lib/idenative.dll".
        String ideLibDir = Ide.getOracleHomeDirectory() + "/ide/lib/";
        
        String libDir = _libDirectory != null 
            ? _libDirectory : ideLibDir;
        
        sPath = System.mapLibraryName( libDir + LIBNAME );
        try {
            File f = new File(sPath);
            // A missing library file is a silent no-op: isLoaded stays false and every caller
            // takes its fallback path.
            if (f.exists() == false) {
                return;
            }
            System.load(sPath);

            // This is reached only when System.load returned; an UnsatisfiedLinkError skips both
            // the flag and the helper registration.
            isLoaded = true;

            // The file system helper asks back through NativeHandler, so its isLoaded answer
            // follows the static flag.
            FileNativeHelper.setFileNativeHelper(new FileNativeHelper() {
                @Override
                public boolean isLoaded() {
                    return NativeHandler.isLoaded();
                }

                @Override
                public URLFileSystem.FileInfo[] ls(File file) {
                    return NativeHandler.ls(file);
                }
            });
        } catch (UnsatisfiedLinkError ex) {
            Assert.println("Failed to load " + sPath);
        }
    }
    
    static native void enterWatcherThread();
    
    static synchronized void startWatcherThread(WatchListener listener) {
        // Only one listener is allowed; a second registration throws rather than replacing the
        // first.
        if (_watchListener != null) {
            throw new IllegalStateException("watch listener already set");
        }
        
        _watchListener = listener;
        
        Runnable watcherRunnable = new Runnable() {
            public void run() {
                enterWatcherThread();
            }
        };
        // Thread-creation warnings are switched off only around the constructor, and the previous
        // setting is restored before the thread starts.
        boolean oldwarn = AddinPolicyUtils.setWarnWhenCreatingThreads(false);
        Thread t = new Thread( watcherRunnable, "Native Directory Watcher");
        AddinPolicyUtils.setWarnWhenCreatingThreads(oldwarn);
        t.setPriority(Thread.MIN_PRIORITY);
        t.start();
    }
    
    static native void stopWatcherThread();
    static native boolean isWatcherThreadRunning();
    /**
     * @param path absolute path to directory
     * @param tree whether listen for changes in subtree
     * @return watch id
     */
    static native int startDirectoryWatch(String path, boolean tree);
    /**
     * @param path absolute path to directory
     * @param watchId id obtained during watch initiation
     */
    static native void stopDirectoryWatch(String path, int watchId);
    
    /**
     * Listener notified of change events.
     */
    private static WatchListener _watchListener = null;
    
    /**
     * Events arriving while no listener is registered are dropped.
     */
    static void notifyWatchEvent(int watchId, int changeType, String relativePath) {
        if (_watchListener != null) {
            _watchListener.notifyWatchEvent(watchId, changeType, relativePath);
        }
    }
    
    static void notifyWatchEnded(int watchId) {
        if (_watchListener != null) {
            _watchListener.notifyWatchEnded(watchId);
        }
    }
    
    /**
     * These are the changeType values handed to WatchListener.notifyWatchEvent.
     */
    static final int FILE_ADDED = 1;
    static final int FILE_REMOVED = 2;
    static final int FILE_MODIFIED = 3;
    static final int FILE_RENAMED_OLD = 4;
    static final int FILE_RENAMED_NEW = 5;
    
    interface WatchListener {
        void notifyWatchEvent(int watchId, int changeType, String relativePath);
        void notifyWatchEnded(int watchId);
    }
}
