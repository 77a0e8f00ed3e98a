/*
 * The storage and segment attributes of a table, partition, index or LOB segment as the dictionary
 * views report them: extents, free lists, transaction slots, buffer pool, tablespace and logging.
 * Values the dictionary leaves unset stay null.
 */
package oracle.javatools.db.ora;

import oracle.javatools.db.AbstractChildDBObject;
import oracle.javatools.db.DBObjectID;

/**
 * Storage properties of a segment.
 */
public class OracleStorageProperties extends AbstractChildDBObject {
  public static final String TYPE = "ORACLE STORAGE PROPERTIES";

  public OracleStorageProperties() {
  }

  public String getType() {
    return TYPE;
  }

  /** The buffer pools a segment's blocks may be cached in. */
  public enum BufferModes {
    DEFAULT, KEEP, RECYCLE
  }

  /** Size of the first extent. */
  public Integer getInitialExtent() {
    return (Integer) getProperty("initialExtent");
  }

  public void setInitialExtent(Integer initialExtent) {
    setProperty("initialExtent", initialExtent);
  }

  /** Size of the next extent. */
  public Integer getNextExtent() {
    return (Integer) getProperty("nextExtent");
  }

  public void setNextExtent(Integer nextExtent) {
    setProperty("nextExtent", nextExtent);
  }

  /** Minimum number of extents. */
  public Integer getMinExtent() {
    return (Integer) getProperty("minExtent");
  }

  public void setMinExtent(Integer minExtent) {
    setProperty("minExtent", minExtent);
  }

  /** Maximum number of extents. */
  public Integer getMaxExtent() {
    return (Integer) getProperty("maxExtent");
  }

  public void setMaxExtent(Integer maxExtent) {
    setProperty("maxExtent", maxExtent);
  }

  /** Percent each extent grows over the previous one. */
  public Integer getPercentIncrease() {
    return (Integer) getProperty("percentIncrease");
  }

  public void setPercentIncrease(Integer percentIncrease) {
    setProperty("percentIncrease", percentIncrease);
  }

  /** Number of free lists. */
  public Integer getFreelists() {
    return (Integer) getProperty("freelists");
  }

  public void setFreelists(Integer freelists) {
    setProperty("freelists", freelists);
  }

  /** Number of free list groups. */
  public Integer getFreelistGroups() {
    return (Integer) getProperty("freelistGroups");
  }

  public void setFreelistGroups(Integer freelistGroups) {
    setProperty("freelistGroups", freelistGroups);
  }

  /** Buffer pool of the segment. */
  public BufferModes getBufferMode() {
    return (BufferModes) getProperty("bufferMode");
  }

  public void setBufferMode(BufferModes bufferMode) {
    setProperty("bufferMode", bufferMode);
  }

  /** Percent of each block kept free for updates. */
  public Integer getPercentFree() {
    return (Integer) getProperty("percentFree");
  }

  public void setPercentFree(Integer percentFree) {
    setProperty("percentFree", percentFree);
  }

  /** Percent of use below which a block takes inserts again. */
  public Integer getPercentUsed() {
    return (Integer) getProperty("percentUsed");
  }

  public void setPercentUsed(Integer percentUsed) {
    setProperty("percentUsed", percentUsed);
  }

  /** Initial number of transaction entries. */
  public Integer getInitrans() {
    return (Integer) getProperty("initrans");
  }

  public void setInitrans(Integer initrans) {
    setProperty("initrans", initrans);
  }

  /** Maximum number of transaction entries. */
  public Integer getMaxtrans() {
    return (Integer) getProperty("maxtrans");
  }

  public void setMaxtrans(Integer maxtrans) {
    setProperty("maxtrans", maxtrans);
  }

  /** The tablespace the segment lives in. */
  public DBObjectID getTablespaceID() {
    return (DBObjectID) getProperty("tablespaceID");
  }

  public void setTablespaceID(DBObjectID tablespaceID) {
    setProperty("tablespaceID", tablespaceID);
  }

  /** Whether changes are logged (null: the default). */
  public Boolean getLogging() {
    return (Boolean) getProperty("logging");
  }

  public void setLogging(Boolean logging) {
    setProperty("logging", logging);
  }

  /** The name of the tablespace, or null. */
  public String getTablespace() {
    DBObjectID id = getTablespaceID();
    return id instanceof oracle.javatools.db.NameBasedID ? ((oracle.javatools.db.NameBasedID) id).getName() : null;
  }
}
