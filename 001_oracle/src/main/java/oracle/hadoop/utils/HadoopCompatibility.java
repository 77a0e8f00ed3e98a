/*
 * Reports which MapReduce API this library targets and builds a task attempt context for that API.
 * The flag is fixed as version 2, so getCompatibility and isCompatible always answer for MapReduce
 * 2.0, and makeTaskAttemptContext uses the version 2 implementation class.
 */
package oracle.hadoop.utils;

import java.io.IOException;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.mapreduce.TaskAttemptContext;
import org.apache.hadoop.mapreduce.TaskAttemptID;
import org.apache.hadoop.mapreduce.task.TaskAttemptContextImpl;

/**
 * <p>Hadoop API compatibility utilities.</p>
 */
public class HadoopCompatibility {
    /** value for API compatibility flag for version 1(non-MapReduce 2.0). */
    public static final int HADOOP_COMPATIBILITY_1 = 1;

    /** value for API compatibility flag for version 2, MapReduce 2.0. */
    public static final int HADOOP_COMPATIBILITY_2 = 2;

    /** Flag recording if we're compiled against v2.0 API */
    public static final int HADOOP_COMPATIBILITY = HADOOP_COMPATIBILITY_2;

    public static TaskAttemptContext makeTaskAttemptContext(
        final Configuration conf, final TaskAttemptID taskId) {
        // TaskAttemptContextImpl is the MapReduce 2 concrete class; the context carries the given
        // configuration and task ID.
        return new TaskAttemptContextImpl(conf, taskId);
    }

    /**
     * Compute the compatibility flag baseed on the API we're compiled against.
     * @return
     *      the API compatibility set when the library was built.
     */
    public static int getCompatibility() {
        return HADOOP_COMPATIBILITY;
    }

    /**
     * Check to see if the specified compatibility flag matches the value
     * that the library was built with.
     *
     * @param compatFlag
     *      compatibility flag to check value.
     * @return
     *      boolean that indicates whether the library matches the specified
     *      <i>compatFlag</i>.
     */
    public static boolean isCompatible(final int compatFlag) {
        // Only HADOOP_COMPATIBILITY_2 returns true; 1 or any other value returns false.
        return getCompatibility() == compatFlag;
    }

    /**
     * Wrapper around an exception raised while a file output committer
     * aborts a task.
     */
    public static class FileOutputCommitterAbortTaskException
            extends IOException {
        /**
         * The cause is kept, and the distinct type lets callers tell an abort failure apart from
         * other IOExceptions.
         */
        public FileOutputCommitterAbortTaskException(Throwable t) {
            super(t);
        }
    }
}
