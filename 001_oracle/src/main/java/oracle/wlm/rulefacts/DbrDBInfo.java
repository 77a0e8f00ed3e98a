/*
 * Describes one database as a rule fact: its name, connection pool phase, optional problem and
 * capability, PC-to-CG mapping version, alert flag and the set of its instances.
 * DbRuntimeData.toDSL reads the name, phase, mapping version and instances. The time-taking
 * constructor makes a retimed copy that shares all fields.
 */
package oracle.wlm.rulefacts;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import oracle.wlm.dbwlm.dbruntime.DBCapability;
import oracle.wlm.dbwlm.dbruntime.DBConnectionPool;

public class DbrDBInfo extends JtsImpl {

    private static final long serialVersionUID = 6726560948387384554L;

    private final String                       m_dbName;
    private final DBConnectionPool.DBPoolPhase m_phase;
    private final DbProblem                    m_dbProblem;
    private final int                          m_pcToCgVersion;
    private final DBCapability                 m_dbCap;
    private final Set<DbInstData>              m_dbInstances;
    private final boolean                      m_emAlertOperOK;

    /**
     * Delegates with a null capability and the EM alert flag set to false.
     */
    public DbrDBInfo(String dbName, DBConnectionPool.DBPoolPhase phase, DbProblem dbProblem,
                     int pcVer, Set<DbInstData> dbInstSet)
    {
        // No DBCapability is known here.
        this(dbName, phase, dbProblem, pcVer, null, dbInstSet, false);
    }

    public DbrDBInfo(String dbName, DBConnectionPool.DBPoolPhase phase, DbProblem dbProblem,
                     int pcVer, DBCapability dbCap, Set<DbInstData> dbInstSet,
                     boolean emAlertOperOK)
    {
        // Name, phase and instance set are required; dbProblem and dbCap may be null, and toString
        // then prints them as null.
        if (dbName == null)
            throw new NullPointerException();
        if (phase == null)
            throw new NullPointerException();
        if (dbInstSet == null)
            throw new NullPointerException();
        m_dbName         = dbName;
        m_phase          = phase;
        m_dbProblem      = dbProblem;
        m_pcToCgVersion  = pcVer;
        m_dbCap          = dbCap;
        // The instances are copied into a new set and wrapped read-only. Later changes to the
        // caller's set do not reach this object, and getDbInstances cannot be used to modify it.
        m_dbInstances    = Collections.unmodifiableSet(new HashSet<DbInstData>(dbInstSet));
        m_emAlertOperOK  = emAlertOperOK;
    }

    /**
     * Use for internal shallow copy/expansion.
     * @param time  Time of clone.
     * @param other Copy this.
     */
    public DbrDBInfo(int time, DbrDBInfo other)
    {
        // Shares every field with other, including the already read-only instance set, and only
        // takes the new time.
        super(time);
        if (other == null)
            throw new NullPointerException();
        m_dbName         = other.m_dbName;
        m_phase          = other.m_phase;
        m_dbProblem      = other.m_dbProblem;
        m_pcToCgVersion  = other.m_pcToCgVersion;
        m_dbCap          = other.m_dbCap;
        m_dbInstances    = other.m_dbInstances;
        m_emAlertOperOK  = other.m_emAlertOperOK;
    }


    public String getDbName() {
        return m_dbName;
    }

    public DBConnectionPool.DBPoolPhase getDbPhase() {
        return m_phase;
    }

    public DbProblem getDbProblem() {
        return m_dbProblem;
    }

    public int getPcToCgVersion() {
        return m_pcToCgVersion;
    }

    public DBCapability getDbCap() {
        return m_dbCap;
    }

    public Set<DbInstData> getDbInstances() {
        return m_dbInstances;
    }

    public boolean getEMAlertOperOK() {
        return m_emAlertOperOK;
    }

    @Override
    public String toString()
    {
        StringBuilder str = new StringBuilder();
        // Instances follow this header, each on its own line inside brackets, in the set's
        // iteration order.
        str.append("database " + m_dbName + " Phase= " + m_phase + " DBProblem= " + m_dbProblem +
                   " pcToCgVersion= " + m_pcToCgVersion + " dbCap = " + m_dbCap);

        str.append(" [ ");
        for (DbInstData inst : m_dbInstances) {
            str.append("\n" + inst);
        }
        str.append(" ]");
        
        return str.toString();
    }
}
