/*
 * Holds one system-statistics sample for a PC within a slice of a server pool. It records the
 * request rate (lambda), the summed request rate of the other PCs, the layer response time, the
 * layer active value, and the time passed up to JtsImpl. toString renders most of these fields,
 * and logFact wraps that text between begin and end tags for logging.
 */
package oracle.wlm.rulefacts;

import oracle.wlm.servercommon.log.LogTags;
import oracle.wlm.servercommon.log.LoggableFact;

public class RawPcSysStats extends JtsImpl implements LoggableFact {

    private String m_pcName;
    private String m_spId;

    private String m_sliceName;

    /**
     * Request rate of this PC, the kind of value ProposedConfig keeps per PC in its lambda maps.
     */
    private double m_lambda;

    /**
     *  request rate for other pcs
     */

    private double m_otherReqRate;

    private double m_layerRt;
    private double m_layerActive;

    /**
     * Defaults to empty strings and zeros, so toString and getSliceId work on an unset instance.
     */
    public RawPcSysStats() {
        super();
        m_pcName = "";
        m_spId = "";
        m_sliceName = "";
        m_lambda = 0.0;
        m_layerRt = 0.0;
        m_layerActive = 0.0;
        m_otherReqRate = 0.0;
    }

    /**
     * The time comes before otherReqRate, which is the last parameter, so callers must keep this
     * order.
     */
    public RawPcSysStats(String pcname,
                         String spid,
                         String sliceName,
                         double lambda,
                         double layerrt,
                         double layeractive,
                         int time,
                         double otherReqRate) {
        // The time goes to the JtsImpl constructor and is read back as m_time in toString.
        super(time);
        m_pcName = pcname;
        m_spId = spid;
        m_sliceName = sliceName;
        m_lambda = lambda;
        m_layerRt = layerrt;
        m_layerActive = layeractive;
        m_otherReqRate = otherReqRate;
    }

    /**
     *
     * @return pcName associated with this sysstat fact
     */

    public String getPcName() {
        return m_pcName;
    }

    /**
     *
     * @param pcName associated with this sysstat fact
     */

    public void setPcName(String pcName) {
        m_pcName = pcName;
    }

    /**
     *
     * @return spId associated with this sysstat fact
     */

    public String getSpId() {
        return m_spId;
    }

    /**
     *
     * @param spid associated with this sysstat fact
     */

    public void setSpId(String spid) {
        m_spId = spid;
    }

    /**
     *
     * @return sliceName associated with this sysstat fact
     */

    public String getSliceName() {
        return m_sliceName;
    }

    /**
     *
     * @param sliceName associated with this sysstat fact
     */

    public void setSliceName(String sliceName) {
        m_sliceName = sliceName;
    }

    /**
     *
     * @return sliceId (composition of spid+sliceName) associated with this sysstat fact
     */

    public String getSliceId() {
        // Same "spId:sliceName" form as RawPcResStats.getSliceId, for example "sp1:s2".
        return m_spId + ":" + m_sliceName;
    }

    /**
     *
     * @return request rate for that pc
     */

    public double getLambda() {
        return m_lambda;
    }

    /**
     *
     * @param lambda for this pc sysstat
     */
    public void setLambda(double lambda) {
        m_lambda = lambda;
    }

    /**
     *
     * @return layer Response Time for that pc
     */

    public double getLayerRt() {
        return m_layerRt;
    }

    /**
     *
     * @param layer Response Time associated with this pc sysstat
     */

    public void setLayerRt(double layer) {
        m_layerRt = layer;
    }

    /**
     *
     * @return active layer for that pc
     */

    public double getLayerActive() {
        return m_layerActive;
    }

    /**
     *
     * @param layeractive active layer for this pc sysstat
     */
    public void setLayerActive(double layeractive) {
        m_layerActive = layeractive;
    }



    /**
     *
     * @return other request rate (global sum of other pcs running in the same SP)
     */

    public double getOtherReqRate() {
        return m_otherReqRate;
    }

    /**
     *
     * @param otherReqRate (global sum of other pcs running in the same SP) for this pc sysstat
     */

    public void setOtherReqRate(double otherReqRate) {
        m_otherReqRate = otherReqRate;
    }


    public String toString() {

        // m_otherReqRate is left out of this text, so logged facts do not show it.
        return "RawPcSysStats(" + "time:" + m_time + ", " + "pcName:\"" + m_pcName + "\", "
                + "spId:\"" + m_spId + "\", " + "sliceName:\"" + m_sliceName + "\", "
                + "lambda:" + m_lambda + ", "
                + "layerRt:" + m_layerRt+ ", "
                + "layerActive: " + m_layerActive  + ")";
    }


    public String logFact() {
        StringBuilder logMsg = new StringBuilder();
        String bf = LogTags.getTag("LogTags.BeginFact");
        String ef = LogTags.getTag("LogTags.EndFact");
        // The trailing newline keeps each logged fact on its own line.
        logMsg.append(bf).append(this.toString()).append(ef).append("\n");
        return logMsg.toString();
    }

}
