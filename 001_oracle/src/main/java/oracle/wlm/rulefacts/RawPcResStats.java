/*
 * Holds one resource sample for a PC within a slice of a server pool: the resource name, a wait
 * value, a usage value, and the time passed up to JtsImpl. toString gives every field in a fixed
 * text form. logFact wraps that text between begin and end tags for logging.
 */
package oracle.wlm.rulefacts;

import oracle.wlm.servercommon.log.LogTags;
import oracle.wlm.servercommon.log.LoggableFact;

public class RawPcResStats extends JtsImpl implements LoggableFact {

    private String m_pcName;
    private String m_spId;

    private String m_sliceName;
    private String m_resourceName;

    /**
     *  wait value for this resource statistics
     */

    private double m_waitValue;

    /**
     *  usage value for this resource statistics
     */

    private double m_usageValue;

    /**
     * Fills every field with an empty string or zero, so toString and getSliceId never meet a null
     * on an unset instance.
     */
    public RawPcResStats() {
        super();
        m_pcName = "";
        m_spId = "";
        m_sliceName = "";
        m_resourceName = "";
        m_waitValue = 0.0;
        m_usageValue = 0.0;
    }

    public RawPcResStats(String pcName,
                         String spId,
                         String sliceName,
                         String resourceName,
                         double waitValue,
                         double usageValue,
                         int time) {
        // The time goes to the JtsImpl constructor; toString later reads it back as m_time.
        super(time);
        m_pcName = pcName;
        m_spId = spId;
        m_sliceName = sliceName;
        m_resourceName = resourceName;
        m_waitValue = waitValue;
        m_usageValue = usageValue;
    }

    /**
     *
     * @return pcName associated with this resource statistics
     */

    public String getPcName() {
        return m_pcName;
    }

    /**
     *
     * @param pcName associated with this resource statistics
     */

    public void setPcName(String pcName) {
        m_pcName = pcName;
    }

    /**
     *
     * @return spId associated with this resource statistics
     */

    public String getSpId() {
        return m_spId;
    }

    /**
     *
     * @param spId associated with this resource statistics
     */

    public void setSpId(String spId) {
        m_spId = spId;
    }

    /**
     *
     * @return sliceName associated with this resource statistics
     */

    public String getSliceName() {
        return m_sliceName;
    }

    /**
     *
     * @param sliceName associated with this resource statistics
     */

    public void setSliceName(String sliceName) {
        m_sliceName = sliceName;
    }

    /**
     *
     * @return sliceId (composition of spid+sliceName) associated with this resource
     *         statistics
     *
     */

    public String getSliceId() {
        // Joins the pool id and slice name with a colon, for example "sp1" and "s2" give "sp1:s2".
        // This matches the slice ids ProposedConfig compares.
        return m_spId + ":" + m_sliceName;
    }

    public String getResourceName() {
        return m_resourceName;
    }

    /**
     *
     * @param resourceName associated with this resource statistics
     */

    public void setResourceName(String resourceName) {
        m_resourceName = resourceName;
    }

    /**
     *
     * @return wait value for the global resource statistics of this Pc
     */

    public double getWaitValue() {
        return m_waitValue;
    }

    /**
     *
     * @param waitValue associated with this resource statistics
     */
    public void setWaitValue(double waitValue) {
        m_waitValue = waitValue;
    }


    /**
     *
     * @return usage value for the global resource statistics of this Pc
     */

    public double getUsageValue() {
        return m_usageValue;
    }

    /**
     *
     * @param usageValue associated with this resource statistics
     */

    public void setUsageValue(double usageValue) {
        m_usageValue = usageValue;
    }


    public String toString() {

        // String fields are quoted and numeric fields are not, with time first.
        return "RawPcResStats(" + "time:" + m_time + ", " + "pcName:\"" + m_pcName + "\", "
                + "spId:\"" + m_spId + "\", " + "sliceName:\"" + m_sliceName + "\", "
                + "resourceName:\"" + m_resourceName + "\", "
                + "waitValue:" + m_waitValue+ ", "
                + "usageValue: " + m_usageValue + ")";
    }


    public String logFact() {
        StringBuilder logMsg = new StringBuilder();
        // Both tags are looked up on every call rather than cached.
        String bf = LogTags.getTag("LogTags.BeginFact");
        String ef = LogTags.getTag("LogTags.EndFact");
        // The trailing newline keeps each logged fact on its own line.
        logMsg.append(bf).append(this.toString()).append(ef).append("\n");
        return logMsg.toString();
    }

}
