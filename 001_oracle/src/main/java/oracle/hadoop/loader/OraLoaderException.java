/*
 * Carries a loader failure together with a CODE that classifies it, so callers can react by class
 * of error rather than by message text. The preferred constructors build the message from an
 * OraLoaderMessage.MSG and its arguments; the deprecated ones take a plain string or no message at
 * all.
 */
package oracle.hadoop.loader;

import oracle.hadoop.loader.messages.OraLoaderMessage;

/**
 * Signals exceptional conditions encountered by the loader and it's
 * associated pipeline.  The exceptions should have localized messages.
 */
public final class OraLoaderException extends Exception {

  /**
   * Class of error
   */
  static public enum CODE { 
    OLH_CONFIG, TABLE_CONFIG, HADOOP_CONFIG, IO_ERROR, GENERIC, INTERNAL, 
    PART_KEY_NOT_FOUND, PART_MAX_PARTITION_EXCEEDED,
    PART_TOTAL_SUBPART_EXCEEDS_MAX, PART_ERROR, CONFIG, ILLEGAL_ARGUMENT, 
    ILLEGAL_STATE, OCI_ERROR, JDBC_ERROR, PARSE_ERROR, PARSE_ERROR_CONSTRAINT, 
    PARSE_ERROR_UNSUPPORTED_TYPE, SAMPLER_ERROR, INVALID_PARTITION_FILE
  }

  /**
   * Set once by every constructor and never changed afterwards; OraLoaderMapper maps it to a job
   * counter when it skips a record.
   */
  private final OraLoaderException.CODE code;
  private static OraLoaderMessage s_message;

  public OraLoaderException(CODE code, OraLoaderMessage.MSG msg, 
                            final Object... in_objects)
  {
    // The message text is formatted from msg and in_objects here, once, at construction time.
    super(OraLoaderMessage.getString(msg, in_objects));
    this.code = code;
  }   

  public OraLoaderException(CODE code, Throwable cause, 
                            OraLoaderMessage.MSG msg, 
                            final Object... in_objects)
  {
    super(OraLoaderMessage.getString(msg, in_objects), cause);
    this.code = code;
  }   

  public CODE getCode() {
    return (this.code);
  }

  /**
   * Constructors taking plain, non-localized messages.
   */
  @Deprecated
  public OraLoaderException(CODE code, Throwable cause) { 
    super(cause);
    this.code = code;
  }
  @Deprecated
  public OraLoaderException(CODE code, String message, Throwable cause) { 
    super(message, cause);
    this.code = code;
  }
  @Deprecated
  public OraLoaderException(CODE code, String message) { 
    super(message);
    this.code = code;
  }
  @Deprecated
  public OraLoaderException(CODE code) {
    // Leaves the message null, so getMessage returns null and only the code describes the failure.
    super();
    this.code = code;
  }
}
