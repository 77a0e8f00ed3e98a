/*
 * Stand-in for the cluster software's rotating trace-file output (oracle.cluster.logger): the trace
 * file name, its size limit and the number of files kept.
 */
package oracle.cluster.logger;

/** A trace file destination. */
public class FileOutput
{
    private final String m_fileName;

    /** A trace file of at most maxSize bytes, maxFiles kept. */
    public FileOutput(String fileName, int maxSize, int maxFiles, boolean append, boolean savePrevious)
    {
        m_fileName = fileName;
    }

    public String getFileName() { return m_fileName; }
}
