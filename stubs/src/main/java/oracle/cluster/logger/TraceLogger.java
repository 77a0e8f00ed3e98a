/*
 * Stand-in for the cluster software's trace logger (oracle.cluster.logger): sets the trace facility
 * (oracle.ops.mgmt.trace.Trace) on or off, its level and its file.
 */
package oracle.cluster.logger;

import oracle.ops.mgmt.trace.Trace;

/** Trace settings of a program. */
public class TraceLogger
{
    /** The trace level number of a level. */
    public int convertToTraceLevel(SRVLevel level) { return level.intValue(); }

    /** Turns tracing on or off. */
    public void traceEnabled(boolean on) { Trace.traceEnabled(on); }

    /** Sets the trace level. */
    public void setLevel(int level) { Trace.setTraceLevel(level); }

    /** Sends the trace to a file. */
    public void addOutput(FileOutput out) { Trace.enableLogging(out.getFileName()); }

    /** Ends tracing to the file outputs. */
    public void close() { Trace.disableLogging(); }
}
