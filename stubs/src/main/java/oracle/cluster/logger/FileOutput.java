/*
 * Stand-in for the cluster software's rotating trace-file output (oracle.cluster.logger): it keeps
 * only the trace file name; the size limit and the number of files kept are not applied.
 */
package oracle.cluster.logger;

/** A trace file destination. */
public class FileOutput
{
    private final String m_fileName;

    /** A trace file destination; only fileName is kept, the other arguments are not used. */
    public FileOutput(String fileName, int maxSize, int maxFiles, boolean append, boolean savePrevious)
    {
        m_fileName = fileName;
    }

    public String getFileName() { return m_fileName; }
}
