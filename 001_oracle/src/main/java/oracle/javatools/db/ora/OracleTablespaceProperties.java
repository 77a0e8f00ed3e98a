/*
 * The settings of a tablespace: block size, extent management (local with automatic or uniform
 * extents, or in the dictionary), segment space management, default table compression, logging,
 * online status, undo retention and temporary tablespace group.
 */
package oracle.javatools.db.ora;

import oracle.javatools.db.AbstractChildDBObject;

/**
 * Tablespace settings.
 */
public class OracleTablespaceProperties extends AbstractChildDBObject {
  public static final String TYPE = "TABLESPACE PROPERTIES";

  public OracleTablespaceProperties() {
  }

  public String getType() {
    return TYPE;
  }

  /** Default compression of tables made in the tablespace. */
  public enum DefaultTableCompression {
    NOCOMPRESS, COMPRESS, COMPRESS_FOR_DIRECT_LOAD_OPERATIONS, COMPRESS_FOR_ALL_OPERATIONS, COMPRESS_FOR_OLTP,
    COMPRESS_FOR_QUERY_LOW, COMPRESS_FOR_QUERY_HIGH, COMPRESS_FOR_ARCHIVE_LOW, COMPRESS_FOR_ARCHIVE_HIGH
  }

  /** How free space in segments is managed. */
  public enum SegmentManagement {
    AUTO, MANUAL
  }

  /** Default logging of the tablespace's objects. */
  public enum LoggingType {
    LOGGING, NOLOGGING
  }

  /** Whether the tablespace is open. */
  public enum OnlineStatus {
    ONLINE, OFFLINE
  }

  /** Whether unexpired undo is kept. */
  public enum RetentionType {
    GUARANTEE, NOGUARANTEE
  }

  /** Where extents are recorded. */
  public enum ExtentManagementType {
    LOCAL, DICTIONARY
  }

  /** Block size in bytes. */
  public Integer getBlockSize() {
    return (Integer) getProperty("blockSize");
  }

  public void setBlockSize(Integer blockSize) {
    setProperty("blockSize", blockSize);
  }

  /** Minimum extent size. */
  public Integer getMinExtent() {
    return (Integer) getProperty("minExtent");
  }

  public void setMinExtent(Integer minExtent) {
    setProperty("minExtent", minExtent);
  }

  public void setDefaultTableCompression(DefaultTableCompression defaultTableCompression) {
    setProperty("defaultTableCompression", defaultTableCompression);
  }

  public void setSegmentManagement(SegmentManagement segmentManagement) {
    setProperty("segmentManagement", segmentManagement);
  }

  /** Default logging. */
  public LoggingType getLogging() {
    return (LoggingType) getProperty("logging");
  }

  public void setLogging(LoggingType logging) {
    setProperty("logging", logging);
  }

  public void setForceLogging(boolean forceLogging) {
    setProperty("forceLogging", forceLogging ? Boolean.TRUE : null);
  }

  public void setOnlineStatus(OnlineStatus onlineStatus) {
    setProperty("onlineStatus", onlineStatus);
  }

  /** Undo retention. */
  public RetentionType getRetention() {
    return (RetentionType) getProperty("retention");
  }

  public void setRetention(RetentionType retention) {
    setProperty("retention", retention);
  }

  public void setTablespaceGroup(String tablespaceGroup) {
    setProperty("tablespaceGroup", tablespaceGroup);
  }

  /** Extent management. */
  public ExtentManagementType getExtentManagementType() {
    return (ExtentManagementType) getProperty("extentManagementType");
  }

  public void setExtentManagementType(ExtentManagementType extentManagementType) {
    setProperty("extentManagementType", extentManagementType);
  }

  /** Whether extent sizes are chosen automatically. */
  public boolean isAutoAllocate() {
    return Boolean.TRUE.equals(getProperty("autoAllocate"));
  }

  public void setAutoAllocate(boolean autoAllocate) {
    setProperty("autoAllocate", autoAllocate ? Boolean.TRUE : null);
  }

  public void setUniformSize(Integer uniformSize) {
    setProperty("uniformSize", uniformSize);
  }
}
