/*
 * Holds a read-only snapshot of one server pool: its name, id, sizes, importance, a
 * service-to-enabled map and two knob sensors, plus the physical domain it belongs to. The full
 * constructor checks and copies its inputs and resolves the pool id once through the domain. The
 * second constructor clones another fact under a new time by sharing its references. Only the time
 * can change after construction, through setTime. hasChanged compares two snapshots of the same
 * pool, and getServices(dbID) filters the map down to one database by key prefix.
 */
package oracle.wlm.rulefacts;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import oracle.wlm.servercommon.topology.PhysDomain;

/**
 * This abstract reference implementation of the ServerPoolFound interface is
 * designed to be extended. The state is read-only; the services map is
 * exposed only as an unmodifiable map.
 */
public abstract class ServerPoolFoundImpl implements ServerPoolFound {



    private static final long serialVersionUID = 1L;

    /**
     * This is the one mutable field and the only one not final. The full constructor leaves it at
     * Java's default 0, so callers set it through setTime or use the time-taking constructor.
     */
    protected int m_time;

    private final String m_spName;
    private final int m_maxSize;
    private final int m_minSize;
    private final int m_currSize;
    private final int m_importance;
    // map of service->enabled
    private final Map<String, Boolean> m_services;
    private final NewConnectionsKnobSensor m_newConnSensor;
    private final StopWorkKnobSensor m_stopWorkSensor;

    private final PhysDomain m_physDomain; 
    private final String m_spId;

    /**
     * Store the Jts State. The services map is copied; the server pool id is
     * looked up in the physical domain.
     */
    public ServerPoolFoundImpl(
        final PhysDomain physDomain, final String spName, final int maxSize,
            final int minSize,  final int currSize, final int importance, 
            final Map<String, Boolean> services,
            final NewConnectionsKnobSensor newConnSensor,
            final StopWorkKnobSensor stopWorkSensor) {

        // Every reference argument is checked before any field is set, so a null fails fast with
        // NullPointerException. The int sizes and importance are stored without range checks.
        if (physDomain == null)
            throw new NullPointerException();
        if (spName == null)
            throw new NullPointerException();
        if (services == null)
            throw new NullPointerException();
        if (newConnSensor == null)
            throw new NullPointerException();
        if (stopWorkSensor == null)
            throw new NullPointerException();

        m_spName = spName;
        m_maxSize = maxSize;
        m_minSize = minSize;
        m_currSize = currSize;
        m_importance = importance;
        // copy, wrapped as unmodifiable
        m_services = Collections.<String, Boolean>unmodifiableMap(
            new HashMap<String, Boolean>(services)
        );
        m_physDomain = physDomain;
        // The id is resolved once here and cached, which is why m_physDomain must be assigned
        // first. getId never asks the domain again, while getSpPolicyId asks it on every call.
        m_spId = m_physDomain.getSpId(spName);
        m_newConnSensor = newConnSensor;
        m_stopWorkSensor = stopWorkSensor;
    }


    /**
     * Takes the state of another fact with a new time. The referenced
     * objects are shared with the other fact.
     */
    @SuppressWarnings("hiding")
    public ServerPoolFoundImpl(
        final int time,
        final ServerPoolFound other) {

        m_time = time;

        if (other == null)
            throw new NullPointerException();
        
        m_spName = other.getSpName();
        m_maxSize = other.getMaxSize();
        m_minSize = other.getMinSize();
        m_currSize = other.getCurrSize();
        m_importance = other.getImportance();
        // The map, sensors and domain are taken as other returns them, without copying, so the two
        // facts share them. The id is copied rather than looked up again.
        this.m_services = other.getServices();
        m_newConnSensor = other.getNewConnSensor();
        m_stopWorkSensor = other.getStopWorkSensor();

        m_physDomain = other.getPhysDomain();
        m_spId = other.getId();
    }


    @Override
    public PhysDomain getPhysDomain() {
        return m_physDomain;
    }


    @Override
    public String getSpName() {
        return m_spName;
    }


    @Override
    public String getSpPolicyId() {
        return m_physDomain.getSpPolicyId(this);
    }


    @Override
    public String getId() {
        return m_spId;
    }


    @Override
    public int getMaxSize() {
        return m_maxSize;
    }


    @Override
    public int getMinSize() {
        return m_minSize;
    }


    @Override
    public int getCurrSize() {
        return m_currSize;
    }


    @Override
    public int getImportance() {
        return m_importance;
    }


    @Override
    public Map<String, Boolean> getServices() {
        return m_services;
    }


    @Override
    public Map<String, Boolean> getServices(final String dbID) {
        final HashMap<String, Boolean> dbServices =
            new HashMap<String, Boolean>();
        
        // Builds a fresh map on each call, holding only entries whose key starts with dbID
        // followed by a colon. For dbID db1 and services {db1:svcA=true, db2:svcB=false} the
        // result is {db1:svcA=true}. With no match the result is an empty unmodifiable map.
        for (String service : m_services.keySet()) {
            if (isRunningService(dbID, service)) {
                dbServices.put(service, m_services.get(service));
            }
        }

        return Collections.<String, Boolean> unmodifiableMap(dbServices);
    }


    @Override
    public NewConnectionsKnobSensor getNewConnSensor() {
        return m_newConnSensor;
    }


    @Override
    public StopWorkKnobSensor getStopWorkSensor() {
        return m_stopWorkSensor;
    }


    @Override
    public boolean hasChanged(final ServerPoolFound other) {
        // The same instance is never counted as changed.
        if (this == other)
            return false;

        // Comparing snapshots of two different pools is rejected as a caller error, and a null
        // other throws NullPointerException here.
        if (!m_spId.equals(other.getId()))
            throw new IllegalArgumentException("hasChanged called on " +
                    "different entities");

        // Any difference in sizes, importance, the service map, the new-connections sensor or the
        // concrete class counts as a change, so currSize 3 against 4 returns true. The time is not
        // compared, so equal state at a later time is reported as unchanged.
        if (      (m_currSize == other.getCurrSize()) 
                && (m_minSize  == other.getMinSize())
                && (m_maxSize  == other.getMaxSize())
                && (m_importance  == other.getImportance())
                && (m_services.equals(other.getServices()))
                && (m_newConnSensor.equals(other.getNewConnSensor())) 
                && (getClass().equals(other.getClass()))
            )
        {
            return false;
        }
        else
            return true;
    }


    @Override
    public int getTime() {
        return m_time;
    }


    @Override
    public void setTime(final int time) {
        m_time = time;
    }


    /**
     * This toString does not include the stop work sensor. It gives a quick
     * picture of a fact and is not intended to carry enough info to
     * reconstruct the fact.
     */
    @Override
    public String toString() {

        // not for reconstructing reference, see comment header
        return this.getClass().getSimpleName() + "("
            + "time: " + m_time + ", "
            + "physDomain: " + m_physDomain + ", "
            + "spId: " + m_spId + ", "
            + "spName: " + m_spName + ", "
            + "minSize: " + m_minSize + ", "
            + "maxSize: " + m_maxSize + ", "
            + "currSize: " + m_currSize + ", "
            + "importance: " + m_importance + ", "
            + "serviceNames: " + m_services + ", "
            + "newConnSensor: " + m_newConnSensor
            + ")";
    }


    private boolean isRunningService(final String dbID,
        final String serviceName) {
        // The colon keeps dbID db1 from matching a service of db10, such as db10:svc.
        return serviceName.startsWith(dbID + ":");
    }
}
