/*
 * Immutable fact pairing a machine id with the id of its server pool, plus the time inherited from
 * Jts. The public constructor leaves the time to the Jts default. getTimeStampedCopy yields a copy
 * with the given time and both ids unchanged.
 */
package oracle.wlm.rulefacts;

public class Machine extends JtsImpl {
  // Immutable members
  private final String   m_Id;
  private final String   m_spId;

  static final long      serialVersionUID = 0;

  // ----------------------------------------------------
  // Constructor.
  public Machine (String id, String spId)
  {
    // Both ids must be non-null and non-empty; hasChanged calls equals on them with no null check.
    if (      id == null || id.length() == 0
           || spId == null || spId.length() == 0) {
      throw new IllegalArgumentException();
    }
    m_Id = id;
    m_spId = spId;
  }

  // ----------------------------------------------------
  // Copy constructor with a new timestamp.
  private Machine (int time, Machine src) {
    super (time);
    m_Id = src.m_Id;
    m_spId = src.m_spId;
  }

  // ----------------------------------------------------
  // Accessors
  public String getId () {
    return m_Id;
  }
  public String getSpId () {
    return m_spId;
  }

  // ----------------------------------------------------
  // Compare the non-volatile (immutable) content of this Machine with another.
  public boolean hasChanged (Machine other) {
    // Comparing two different machines is a caller error; for the same machine, only a changed
    // pool counts as a change.
    if (!getId ().equals (other.getId ())) {
      throw new IllegalArgumentException();
    }
    return !getSpId ().equals (other.getSpId ());
  }

  // ----------------------------------------------------
  // Return a copy of this Machine stamped with the given time.
  public Machine getTimeStampedCopy (int time) {
    return new Machine (time, this);
  }

  // ----------------------------------------------------
  // return a printable version of the Machine.
  @Override
  public String toString () {
    return    "Machine [time = " + m_time
           + ", Id = " + m_Id
           + ", ServerPoolId = " + m_spId
           + "]";
  }
}
