/*
 * Rule fact: the memory risk of one server of a server pool at a time, with the message parts
 * (cause and action) that the status document reports and the free-memory headroom behind it.
 */
package oracle.wlm.rulefacts;

/** The risk of one server in a server pool. */
public class ServerRisk extends JtsImpl
{
    private static final long serialVersionUID = 1L;

    private final String m_serverName;
    private final String m_spId;
    private final Risk m_risk;
    private final MsgPart m_cause;
    private final MsgPart m_action;
    private final double m_headroom;

    /**
     * @param time the fact time
     * @param serverName the server (machine) name
     * @param spId the server pool id
     * @param risk the risk level
     * @param cause the cause message
     * @param action the action message
     * @param headroom the free memory headroom (0 when unknown)
     */
    public ServerRisk(int time, String serverName, String spId, Risk risk, MsgPart cause,
        MsgPart action, double headroom)
    {
        super(time);
        m_serverName = serverName;
        m_spId = spId;
        m_risk = risk;
        m_cause = cause;
        m_action = action;
        m_headroom = headroom;
    }

    public String getServerName() { return m_serverName; }

    public String getSpId() { return m_spId; }

    public Risk getRisk() { return m_risk; }

    public MsgPart getCause() { return m_cause; }

    public MsgPart getAction() { return m_action; }

    public String toString()
    {
        return "ServerRisk(" + m_time + ", " + m_serverName + ", " + m_spId + ", " + m_risk + ", "
            + m_headroom + ")";
    }
}
