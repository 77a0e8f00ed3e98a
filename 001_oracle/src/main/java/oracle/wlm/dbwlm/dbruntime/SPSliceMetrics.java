/*
 * Holds one server-pool slice's metrics: success and other request rates, response and active
 * times, observer and missing counts, and a list of cpu, io and gc resource entries. Instances
 * come from raw per-instance readings, from explicit resource entries, as deep copies, or as
 * placeholder records whose unknown values are NaN. getSliceId joins pool id and slice name into
 * the key that WLMDbInstInfoBuilder.isValidMetrics compares across PCs. Setters let callers fill
 * in fields after construction, and no method here synchronizes access.
 */
package oracle.wlm.dbwlm.dbruntime;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SPSliceMetrics implements Serializable
{
    /**
     * Fixed, so the serialized form is identified by this value rather than by one computed from
     * the class shape.
     */
    private static final long serialVersionUID = 1L;
    // private members and constructors
    private final String m_SPSliceName;
    private final String m_SPId;
    // number of PCs the slice is observed for these metrics
    private int m_NumPCObservers = 0;
    /**
     * genMissingMetrics sets this to 1 only when the arrival rate is unknown, and to 0 when the
     * rate is known to be zero.
     */
    private int m_NumMissing = 0;
    private double m_ReqRateSuccess;
    private double m_ReqRateOther;
    private double m_RespTime;
    private double m_ActiveTime;
    /**
     * Every constructor fills this with cpu, io and gc entries in that order; the builder's
     * validation looks them up by name and requires exactly three.
     */
    private List<RsrcMetrics> m_RsrcMetrics;
    
    /**
     * Three resource entries built from their names alone, with whatever values RsrcMetrics gives
     * them, and all rates and times zero.
     */
    SPSliceMetrics(String spId, String spSliceName)
    {
        this(
                spId, spSliceName,
                new RsrcMetrics("cpu"),
                new RsrcMetrics("io"),
                new RsrcMetrics("gc")
                );
    }
    
    /**
     * Arrays.asList wraps the varargs array, so this list is fixed-size: set works, but add or
     * remove throws UnsupportedOperationException.
     */
    public SPSliceMetrics(String spId, String spSliceName, RsrcMetrics... rsrcs)
    {
        m_SPId = spId;
        m_SPSliceName = spSliceName;
        m_ReqRateSuccess = 0;
        m_ReqRateOther = 0;
        m_RespTime = 0;
        m_ActiveTime = 0;
        m_RsrcMetrics = Arrays.asList(rsrcs);
    }
    
    /**
     * Maps one instance's raw readings onto the slice: request and error rates, response time,
     * latency time as active time, and usage and wait for cpu, io and gc. It counts as one
     * observing PC with nothing missing.
     */
    public SPSliceMetrics(String spId, String sliceName, RawDBInstMetrics metrics) 
    {
        m_NumPCObservers = 1;
        m_SPId = spId;
        m_SPSliceName = sliceName;
        m_ReqRateSuccess = metrics.getReqPerSec();
        m_ReqRateOther = metrics.getErrorsPerSec();
        m_RespTime = metrics.getRespTime();
        m_ActiveTime = metrics.getLatTime();
        m_RsrcMetrics = new ArrayList<RsrcMetrics>();
        m_RsrcMetrics.add(new RsrcMetrics("cpu", metrics.getCpuUse(), metrics.getCpuWait()));
        m_RsrcMetrics.add(new RsrcMetrics("io", metrics.getIoUse(), metrics.getIoWait()));
        m_RsrcMetrics.add(new RsrcMetrics("gc", metrics.getGcUse(), metrics.getGcWait()));
    }

    /**
     * Scalars are copied and each resource entry is rebuilt through RsrcMetrics' copy constructor
     * into a fresh ArrayList, so changing the copy's list leaves the source's list alone.
     */
    SPSliceMetrics(SPSliceMetrics other) 
    {
        m_NumPCObservers = other.m_NumPCObservers;
        m_NumMissing = other.m_NumMissing;
        m_SPId = other.m_SPId;
        m_SPSliceName = other.m_SPSliceName;
        m_ReqRateSuccess = other.m_ReqRateSuccess;
        m_ReqRateOther = other.m_ReqRateOther;
        m_RespTime = other.m_RespTime;
        m_ActiveTime = other.m_ActiveTime;
        m_RsrcMetrics = new ArrayList<RsrcMetrics>();
        for(RsrcMetrics rsrc : other.m_RsrcMetrics)
        {
            m_RsrcMetrics.add(new RsrcMetrics(rsrc));
        }
    }

    
    public void setNumPCObservers(int spSize) {
        m_NumPCObservers = spSize;
    }
    
    public void setNumMissing(int numMissing) {
        m_NumMissing = numMissing;
    }

    public void setReqRateSuccess(double count) {
        m_ReqRateSuccess = count;
    }
    
    public void setReqRateOther(double count) {
        m_ReqRateOther = count;
    }

    public void setRespTime(double time) {
        m_RespTime = time;
    }
    
    public void setActiveTime(double time) {
        m_ActiveTime = time;
    }

    public String getSPId() {
        return m_SPId;
    }
    
    public String getSPSliceName()
    {
        return m_SPSliceName;
    }
    
    /**
     * Pool id and slice name joined by a colon, e.g. pool "A" and slice "B" give "A:B"; the
     * builder rejects a PC set whose slices give different keys.
     */
    public String getSliceId() 
    {
        return m_SPId + ":" + m_SPSliceName;
    }

    public int getNumPCObservers() {
        return m_NumPCObservers;
    }

    public int getNumMissing() {
        return m_NumMissing;
    }

    public double getReqRateSuccess() {
        return m_ReqRateSuccess;
    }
    
    public double getReqRateOther() {
        return m_ReqRateOther;
    }

    public double getRespTime() {
        return m_RespTime;
    }
    
    public double getActiveTime() {
        return m_ActiveTime;
    }
    
    /**
     * Returns the live list, not a copy, so a caller's changes show in this object; for objects
     * from the varargs constructor the list is fixed-size.
     */
    public List<RsrcMetrics> getRsrcMetrics() 
    {
        return m_RsrcMetrics;
    }
    
    /**
     * One summary line, followed by each resource entry on its own line.
     */
    @Override
    public String toString()
    {
        StringBuilder metricsStr = new StringBuilder();
        metricsStr.append("SPSliceMetrics name: ");
        metricsStr.append(m_SPSliceName);
        metricsStr.append(", SvrPoolId: ");
        metricsStr.append(m_SPId);
        metricsStr.append(", NumPCObservers: ");
        metricsStr.append(m_NumPCObservers);
        metricsStr.append(", numMissing: ");
        metricsStr.append(m_NumMissing);
        metricsStr.append(", ReqRateSucc: ");
        metricsStr.append(m_ReqRateSuccess);
        metricsStr.append(", ReqRateOther: ");
        metricsStr.append(m_ReqRateOther);
        metricsStr.append(", RespTime: ");
        metricsStr.append(m_RespTime);
        metricsStr.append(", ActiveTime: ");
        metricsStr.append(m_ActiveTime);
        for(RsrcMetrics metrics : m_RsrcMetrics)
        {
            metricsStr.append("\n" + metrics);
        }

        return metricsStr.toString();

    }
    
    /**
     * Placeholder for a slice with no data, counted as one observer, with every resource value
     * NaN. With zeroArrivalRate true the rates are a known 0 and nothing counts as missing;
     * otherwise the rates are NaN and NumMissing is 1. Response and active time are NaN either
     * way.
     */
    public static SPSliceMetrics genMissingMetrics(String spId, String spSliceName, boolean zeroArrivalRate)
    {
        SPSliceMetrics spMetrics =  new SPSliceMetrics(
                spId, spSliceName,
                new RsrcMetrics("cpu", Double.NaN, Double.NaN),
                new RsrcMetrics("io", Double.NaN, Double.NaN),
                new RsrcMetrics("gc", Double.NaN, Double.NaN)
                );

        spMetrics.setNumPCObservers(1);
        if (zeroArrivalRate)
        {
            spMetrics.setReqRateSuccess(0);
            spMetrics.setReqRateOther(0);
            // just set other fields as invalid
            spMetrics.setRespTime(Double.NaN);
            spMetrics.setActiveTime(Double.NaN);
            spMetrics.setNumMissing(0);
        }
        else
        {
            spMetrics.setReqRateSuccess(Double.NaN);
            spMetrics.setReqRateOther(Double.NaN);
            // just set other fields as invalid
            spMetrics.setRespTime(Double.NaN);
            spMetrics.setActiveTime(Double.NaN);
            spMetrics.setNumMissing(1);
        }
        
        return spMetrics;
    }
    
    /**
     * Matches the zero-arrival branch of genMissingMetrics, but keeps this object's ids, observer
     * count and missing count instead of fixing them at 1 and 0.
     */
    SPSliceMetrics copyZeroArrivals()
    {
        SPSliceMetrics spMetrics =  new SPSliceMetrics(
                m_SPId, m_SPSliceName,
                new RsrcMetrics("cpu", Double.NaN, Double.NaN),
                new RsrcMetrics("io", Double.NaN, Double.NaN),
                new RsrcMetrics("gc", Double.NaN, Double.NaN)
                );

        spMetrics.setNumPCObservers(m_NumPCObservers);     // same as this SPSlice
        spMetrics.setNumMissing(m_NumMissing);
        spMetrics.setReqRateSuccess(0);
        spMetrics.setReqRateOther(0);
        // just set other fields as invalid
        spMetrics.setRespTime(Double.NaN);
        spMetrics.setActiveTime(Double.NaN);

        return spMetrics;        
    }
}
