/*
 * Helpers for staging files for a MapReduce job: creating uniquely named files and subdirectories,
 * uploading local jars and libraries into the DistributedCache, reading cached files back, and
 * deleting staged paths. A name chosen at setup time is recorded in the job Configuration under a
 * property the caller picks. Later calls (readFromCache, deletePathFromPreCache, a repeated
 * getPreCacheSubdir) look that property up, so each step must use the same one. Uploads must
 * happen before the job starts, which ensureJobNotStarted checks. SQLNameConf indexes
 * configuration keys by normalized SQL name so equivalent spellings count as one key.
 */
package oracle.hadoop.utils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.text.ParseException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.filecache.DistributedCache;
import org.apache.hadoop.fs.FSDataOutputStream;
import org.apache.hadoop.fs.FileStatus;
import org.apache.hadoop.fs.FileSystem;
import org.apache.hadoop.fs.Path;
import org.apache.hadoop.mapreduce.Job;

/**
 * A collection of helpful Hadoop utility methods.
 */
public final class HadoopUtils {
    /**
     * Shared by the static helpers and SQLNameConf for debug, warning and error output.
     */
    static Log LOG = LogFactory.getLog(HadoopUtils.class.getName());

    /**
     * Open the file stored in the DistributedCache for reading.
     * @param conf Configuration
     * @param nameProperty contains the name of the property
     *        that the config has the file name.
     * @param basePath is the original full path to file.
     * @param fromLocalFS when tests are run using LocalJobRunner, set this
     * flag to extract contents from local file system
     * @return InputStream for reading the file
     * @throws IOException
     */
    public static InputStream readFromCache(Configuration conf,
        String nameProperty, Path basePath, boolean fromLocalFS)
        throws IOException {
        // The property holds only the file name, as getOutputStreamToCache records it, not a full
        // path.
        String name = conf.get(nameProperty);
        if (null == name)
            throw new IllegalArgumentException(
                "No file name exists under property " + nameProperty);

        // With fromLocalFS, the name is first tried as a path relative to the current working
        // directory, where a cache symlink would appear; a missing file falls through to the
        // original location.
        if (fromLocalFS) {
            File f = new File(name);
            if (f.exists())
                return new FileInputStream(f);
        }

        // Reaching this point with fromLocalFS means the local copy was absent.
        if (fromLocalFS && LOG.isDebugEnabled()) {
            LOG.debug("File " + name + "(" + nameProperty + ") not found; "
                + "maybe because the DistributedCache does not work in "
                + "standalone mode.");
            LOG.debug("Attempting to read the original file (the one "
                + "added to the DistributedCache): " + basePath);
        }

        // The name is resolved under basePath on that path's own file system, which reaches the
        // file written at setup time.
        Path reqdPath = new Path(basePath, name);
        return reqdPath.getFileSystem(conf).open(reqdPath);
    }

    /**
     * Create a file under the passed directory with a unique name having
     * "baseName" as prefix and .suffix as a suffix if any and opens it for
     * writing. The returned OutputStream is left open. The DistributedCache
     * is created on this file. The name of this file is put in the passed
     * JobConf against the passed propertyName.
     * @param conf A Configuration
     * @param propertyName Name of the property
     * @param baseDir  The directory under which the file needs to be created
     * @param baseName Base name of the file
     * @param suffix Suffix for the file if any. Can be null
     * @return An open OutputStream
     * @throws IOException in case of error
     */
    public static OutputStream getOutputStreamToCache(Configuration conf,
        String propertyName, Path baseDir, String baseName, String suffix)
        throws IOException {

        // Check validity
        checkName(baseName);
        // Both name pieces are checked because they become part of a path and of a URI whose
        // fragment follows a '#'.
        if (suffix != null)
            checkName(suffix);

        // An existing value is only logged; the property is overwritten below with the new name.
        String name = conf.get(propertyName);
        if (name != null)
            if (LOG.isDebugEnabled())
                LOG.debug("Overwriting value " + name + " for internal " + 
                    "property " + propertyName);

        FileSystem fs = baseDir.getFileSystem(conf);

        while (true) {
            // The suffix is appended as given, so it must carry its own dot: tbl and .dat give
            // tbl-<random UUID>.dat.
            name = baseName + '-' + UUID.randomUUID().toString();
            if (suffix != null)
                name += suffix;

            // The existence check is advisory, because another process may still create the same
            // name before the create below.
            Path filepath = new Path(baseDir, name);
            // There could be collisions but still possible
            if (fs.exists(filepath))
                continue;

            FSDataOutputStream fdos;
            try {
                // create with overwrite false refuses an existing file, so a file won by another
                // task is never clobbered.
                fdos = fs.create(filepath, false);
            } catch (IOException e) {  // in case different task on same node
                // A failure with the file now present means another task created it first, so a
                // fresh name is tried; any other failure is rethrown.
                if (fs.exists(filepath)) // won ahead of this
                    continue;

                throw e;
            }
            OutputStream os = new BufferedOutputStream(fdos);
            boolean done = false;
            try {
                Path qualifiedPath = filepath.makeQualified(fs);
                // The '#'+name fragment names the link in each task's working directory, and
                // createSymlink turns those links on, so tasks open the file by its bare name.
                DistributedCache.addCacheFile(URI.create(qualifiedPath.toUri()
                    .toString() + '#' + name), conf);
                DistributedCache.createSymlink(conf);

                // Recording the name lets readFromCache and deletePathFromPreCache find the file
                // later.
                conf.set(propertyName, name);

                // After creating a file on the FS, we need to set replication
                // and increase it if feasible
                fs.setReplication(filepath, getDistributedCacheReplication(conf));

                done = true;
                // The buffered stream stays open; the caller writes the content and must close it.
                return os;
            } finally {
                if (!done) {
                    try {
                        os.close();
                        fs.delete(filepath, false);
                    } catch (IOException ignored) {
                        // The original failure is the one passed on.
                    }
                }
            }
        }
    }

    /**
     * A utility function that given a Configuration creates a subdirectory
     * by a unique name under the specified path and returns that path
     * @param conf A Configuration
     * @param propertyName the attributed for the JobConf to recognize the
     *        newly created path .
     * @param commonDir The directory in which this unique sub dir will be
     * created
     * @param baseName Prefix of the name for the subdir
     * @return Path  The newly created path.
     * @throws IOException in case of error
     */
    public static Path getPreCacheSubdir(Configuration conf,
        String propertyName, Path commonDir, String baseName)
        throws IOException {
        // The file system that commonDir belongs to.
        FileSystem commonFS = commonDir.getFileSystem(conf);

        // Check if a value is already available
        String name = conf.get(propertyName);
        // A recorded name makes repeat calls return the same subdirectory: it is checked and
        // returned, and nothing new is created.
        if (name != null) {
            // Check to make sure that the subdir is available now.
            Path absoluteSubdir = new Path(commonDir, name);
            if (!commonFS.exists(absoluteSubdir))
                throw new FileNotFoundException(absoluteSubdir.toString());
            // The recorded entry must still exist and be a directory; otherwise
            // FileNotFoundException or IOException is thrown.
            if (!commonFS.isDirectory(absoluteSubdir))
                throw new IOException(absoluteSubdir + " is not a directory");

            return absoluteSubdir;
        }

        // Check for validity
        checkName(baseName);

        Path absoluteSubdir;
        while (true) {
            // Create a random name for this sub dir
            name = baseName + '-' + UUID.randomUUID().toString();

            // Check if this sub dir already exists -if yes try another
            absoluteSubdir = new Path(commonDir, name);
            // Retry with a new UUID until the name is unused; the check and the mkdirs below are
            // separate steps.
            if (!commonFS.exists(absoluteSubdir)) {
                break;
            }
        }

        // mkdirs also creates any missing parents of the subdirectory.
        if (!commonFS.mkdirs(absoluteSubdir))
            throw new IOException("Failed to create directory "
                + absoluteSubdir);

        // Only the bare subdirectory name is stored, so callers rebuild the path from the same
        // commonDir.
        conf.set(propertyName, name);
        return absoluteSubdir;
    }

    /**
     * A utility function that given a Job deletes from the FileSystem the path
     * pointed by the propertyName under commonParent.
     * @param job A Job
     * @param propertyName Name to find the unique subdir created or file copied
     * @param commonParent The directory where the entry has been put
     * @return whether the delete was successful.
     * @throws IOException in case of IO errors
     */
    public static boolean deletePathFromPreCache(Job job, String propertyName,
        Path commonParent) throws IOException {

        Configuration conf = job.getConfiguration();
        String name = conf.get(propertyName);
        if (null == name)
            throw new IllegalArgumentException(
                "No file/dir name exists under property " + propertyName);

        Path path = new Path(commonParent, name);
        FileSystem fs = path.getFileSystem(conf);
        // Deletion is recursive, so a subdirectory from getPreCacheSubdir goes with its contents;
        // the result is whatever the file system reports.
        return fs.delete(path, true);
    }

    /**
     * Upload jars from the local filesystem to HDFS and adds to the classpath of the job
     * @param job
     * @param stagingDir
     * @param localJars
     * @throws IOException
     */
    public static void uploadLocalJarsToCache(Job job, Path stagingDir,
        Collection<String> localJars) throws IOException {
        // Null or empty input returns before the job-state check, so it is accepted even after the
        // job has started.
        if (localJars == null || localJars.isEmpty())
            return;

        HadoopUtils.ensureJobNotStarted(job);

        // Upload the Jars if we have any local Jars to add for this job
        final Configuration conf = job.getConfiguration();
        final FileSystem dstFs = stagingDir.getFileSystem(conf);
        // Only the path part of the qualified staging directory is kept; scheme and authority come
        // from dstFs when the jar is added to the class path below.
        final Path dstDir = new Path(stagingDir.makeQualified(dstFs).toUri()
            .getPath());

        final short cacheRepl = HadoopUtils.getDistributedCacheReplication(conf);
        for (String jar : localJars) {
            final Path srcPath = new Path(jar);
            // Destinations use only the file name, so two jars with the same name from different
            // directories map to the same staged path.
            final String fname = srcPath.getName();
            final Path dstPath = new Path(dstDir, fname);
            dstFs.copyFromLocalFile(srcPath, dstPath);

            // After creating a file on the FS, we need to set replication
            // and increase it if feasible
            dstFs.setReplication(dstPath, cacheRepl);

            // Puts the staged jar on the task class path; dstFs is passed so the unqualified path
            // resolves on that file system.
            DistributedCache.addFileToClassPath(dstPath, conf, dstFs);
        }
    }

    /**
     * Upload libs from the local filesystem to HDFS and adds them to the
     * distributed cache of the job.
     *
     * @param job
     * @param stagingDir
     * @param localLibs
     * @throws IOException
     */
    public static void uploadLocalLibsToCache(Job job, Path stagingDir,
        Collection<String> localLibs) throws IOException {
        if (localLibs == null || localLibs.isEmpty())
            return;

        HadoopUtils.ensureJobNotStarted(job);

        // Upload the libs if we have any local libs to add for this job
        final Configuration conf = job.getConfiguration();
        final FileSystem dstFs = stagingDir.getFileSystem(conf);
        // Here the fully qualified path is kept, because the cache URI built below must name the
        // file system.
        final Path dstDir = stagingDir.makeQualified(dstFs);

        final short cacheRepl = HadoopUtils.getDistributedCacheReplication(conf);
        // Symlinks are turned on once for all libraries, so each appears in the task working
        // directory under its file name.
        DistributedCache.createSymlink(conf);
        for (String lib : localLibs) {
            final Path srcPath = new Path(lib);
            final String fname = srcPath.getName();
            final Path dstPath = new Path(dstDir, fname);
            dstFs.copyFromLocalFile(srcPath, dstPath);

            // After creating a file on the FS, we need to set replication
            // and increase it if feasible
            dstFs.setReplication(dstPath, cacheRepl);

            // The '#'+fname fragment sets the link name, for example
            // .../staging/libfoo.so#libfoo.so.
            final URI uri = URI.create(dstPath.toUri().toString()
                + '#' + fname);
            DistributedCache.addCacheFile(uri, conf);
        }
    }

    /**
     * Given the Hadoop Configuration, identify the appropriate replication 
     * factor for the files uploaded to the DistributedCache
     * @param conf Configuration
     * @return the replication factor
     */
    static short getDistributedCacheReplication(Configuration conf) {
        // mapred.submit.replication defaults to 10 when unset.
        final int ret = conf.getInt("mapred.submit.replication", 10);
        // Narrowed to short because setReplication takes a short.
        return (short) ret;
    }

    /**
     * Setting the job name to its current value changes nothing, but it makes Job check its state.
     * Once the job has left its define state, Job throws IllegalStateException, which is rewrapped
     * here with a clearer message.
     */
    public static void ensureJobNotStarted(Job job) {
        try {
            job.setJobName(job.getJobName());
        } catch (IllegalStateException e) {
            throw new IllegalStateException("Cannot add files to the DistributedCache "
                + "after the job has started", e);
        }
    }

    /**
     * Throw an exception if the job is incomplete.
     * @param job
     *          a Hadoop job.
     * @throws IllegalStateException if job is incomplete.
     */
    public static void ensureJobComplete(Job job) throws IOException {
        // isComplete can throw IOException, which is passed on to the caller.
        if (!job.isComplete())
            throw new IllegalStateException("Internal Error: Job not yet over");
    }

    /**
     * Rejects '/', '\\' and '#', each of which would change the path or split the cache URI at its
     * fragment marker; all three give the same message.
     */
    private static void checkName(String baseName) {
        int idx = baseName.indexOf('/');
        if (idx != -1)
            throw new IllegalArgumentException(
                "No #, \\ or / allowed in the names");

        idx = baseName.indexOf('\\');
        if (idx != -1)
            throw new IllegalArgumentException(
                "No #, \\ or / allowed in the names");

        idx = baseName.indexOf('#');
        if (idx != -1)
            throw new IllegalArgumentException(
                "No #, \\ or / allowed in the names");
    }

    /**
     * Extract the names from an array of filestatus.
     *
     * @param stats
     *          an array of file status objects.
     * @return
     *          the names associated with the status objects.
     */
    public static CharSequence[] extractNames(FileStatus[] stats) {
        // Each entry becomes the last component of its path; an empty array gives an empty result.
        final int len = stats.length;
        final CharSequence[] names = new CharSequence[stats.length];
        for (int i = 0; i < len; ++i) 
            names[i] = stats[i].getPath().getName();

        return names;
    }

    /**
    * Exposes helper methods for extracting configuration values.
    */
    public static class SQLNameConf  {
        /** configuration instance. */
        final Configuration conf;

        /** 
         * Contains normalized names -> configuration property name.
         */
        final Map<String, String> propertyCache;

        /**
         * Scans every configuration entry once and indexes those under the prefix by a normalized
         * key. The part after the prefix is parsed as dotted SQL identifiers; only the first is
         * normalized and the rest is kept verbatim. Example with prefix p: p.ename.type and
         * p."ENAME".type both map to ENAME.type. Keys that collide are accepted with a warning if
         * their values match, and rejected with ConfPropertyException naming both if they differ.
         * Any key under the prefix that does not parse makes the constructor fail.
         */
        public SQLNameConf(final Configuration conf, final String propPrefix)
            throws ConfPropertyException {

            this.conf = conf;
            propertyCache = new HashMap<String, String>();

            String prefix = propPrefix;
            // A missing trailing dot is added, so p and p. behave alike and p does not match keys
            // such as pq.x.
            if (!prefix.endsWith("."))
                prefix += '.';

            int prefixLen = prefix.length();

            for (Iterator<Map.Entry<String, String>> itr = conf.iterator();
                itr.hasNext();) {
                final Map.Entry<String, String> entry = itr.next();
                String key = entry.getKey();

                if (!key.startsWith(prefix))
                    continue;

                String partial = key.substring(prefixLen);
                List<String> names = null;
                try {
                    names = DBUtils.parseSQLIdentifiers(partial, '.');
                } catch(ParseException e) {
                    // The parse error is wrapped together with the offending key so callers can
                    // report it.
                    throw new ConfPropertyException(e, key);
                }

                // A key equal to the prefix leaves an empty remainder, which parses to null and is
                // skipped.
                if (names == null || names.size() == 0)
                    continue;

                String tuple = names.get(0);
                // The raw first identifier, quotes included, is what gets measured below to cut
                // off the suffix, so its length matches the text in partial.
                String normalizedTuple = DBUtils.normalizeSQLName(tuple);

                // It is a complex name if it has trailing tuples
                String suffix = tuple.length() == partial.length() ? ""
                    : partial.substring(tuple.length(), partial.length());

                // fully qualified tuple.
                String fq = normalizedTuple + suffix;

                // propertyCache maps each normalized key to the first raw configuration key seen
                // with it.
                String duplicate = propertyCache.get(fq);

                // if we have a duplicate, we check for conflicts.
                if (duplicate != null) {
                    String v1 = conf.get(duplicate);
                    String v2 = conf.get(key);

                    // Equal values are only warned about; the first key seen stays in the cache.
                    if (v2.equals(v1)) {
                        if (LOG.isWarnEnabled())
                            LOG.warn("Configuration properties " +
                                duplicate + " and " + key + " are " +
                                "considered equivalent.");
                    } else {
                        final String msg = "Configuration properties " +
                            duplicate + " and " + key + " are " +
                            "considered equivalent, yet they have " +
                            "different values";

                        if (LOG.isErrorEnabled())
                            LOG.error(msg);

                        // Both conflicting keys travel with the exception in culpritProperties.
                        throw new ConfPropertyException(msg, duplicate, key);
                    }
                } else {
                    propertyCache.put(fq, key);
                }
            }
        }

        /**
         * Looks up by normalized key. tuple must already be normalized and tuplePart must carry
         * its leading dot, so get("ENAME", ".type", null) finds p.ename.type. A null or empty
         * tuplePart looks up the bare name. Unknown keys return defaultValue without reading the
         * configuration.
         */
        public String get(String tuple, String tuplePart, String defaultValue) {
            String key = tuple;

            if (tuplePart != null && tuplePart.length() > 0)
                key += tuplePart;

            String confName = propertyCache.get(key);

            if (confName == null)
                return defaultValue;

            // The value is read fresh by the original configuration key, falling back to
            // defaultValue if that key is no longer set.
            return conf.get(confName, defaultValue);
        }
    }

    public static class ConfPropertyException extends Exception {
        /**
         * The configuration keys involved: one for a parse error, two for a value conflict.
         */
        public final String culpritProperties[];

        public ConfPropertyException(final Exception e, 
            final String ... culprits) {

            super(e);

            this.culpritProperties = culprits;
        }

        public ConfPropertyException(final String msg, final String ... culprits) {
            super(msg);

            this.culpritProperties = culprits;
        }
    }
}
