package oracle.cluster.mgmtca;

import java.util.Date;
import java.util.Locale;

import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.util.Utils;

public class MgmtcaException extends Exception
{

   protected Object[]     m_Args = null;
   protected String []    m_Msgs = null;
   protected String       m_Key = null;
   protected String       m_ErrorCode = null;
   protected String       m_Facility = null;
   private final Date     m_timestamp;

  protected MgmtcaException()
  {
    m_timestamp = new Date();
  }

  public MgmtcaException(String key)
  {
    super(MessageBundle.getMessageBundle(getFacility(key)).getMessage(key, true));
    m_ErrorCode = getErrorCode(key);
    m_Facility = getFacility(key);
    m_Key = key;
    m_timestamp = new Date();
    System.out.println(getLocalizedMessage(Locale.getDefault()));
  }


  public MgmtcaException(String key, Object[] args)
  {
    super(MessageBundle.getMessageBundle(getFacility(key)).getMessage(key, true, args));
    m_Args = args;
    m_ErrorCode = getErrorCode(key);
    m_Facility = getFacility(key);
    m_Key = key;
    m_timestamp = new Date();
    System.out.println(getLocalizedMessage(Locale.getDefault()));
  }

 public MgmtcaException(String key, Object arg)
  {
    super(MessageBundle.getMessageBundle(getFacility(key)).getMessage(key, true, new Object[]{arg}));
    m_Args = new Object[]{ arg};
    m_ErrorCode = getErrorCode(key);
    m_Facility = getFacility(key);
    m_Key = key;
    m_timestamp = new Date();
    System.out.println(getLocalizedMessage(Locale.getDefault()));
  }

  /**
   * Return a Mgmtca exception with specified message from resource bundle
   *
   * @param key of the message in resource file
   * @param causedBy throwable is encapsulated and represents the cause for
   *        this exception
   */
  public MgmtcaException(String key, Throwable causedBy)
  {
    super(MessageBundle.getMessageBundle(getFacility(key)).getMessage(key, true),
          causedBy);
    m_ErrorCode = getErrorCode(key);
    m_Facility = getFacility(key);
    m_Key = key;
    m_timestamp = new Date();
    String msg = new String(this.getLocalizedMessage(Locale.getDefault()));
    System.out.println(msg);
  }

  /**
   * Constructs an MgmtcaException with the specified exception as root cause.
   *
   * @param causedBy The cause of this exception
   */
  public MgmtcaException(Exception causedBy)
  {
    super(causedBy);
    m_timestamp = new Date();
  }

  public MgmtcaException(String key, Object arg, Exception causedBy)
  {
       super(MessageBundle.getMessageBundle(getFacility(key)).getMessage(key, true, new Object[]{arg}), causedBy);
       m_Args = new Object[]{ arg};
       m_ErrorCode = getErrorCode(key);
       m_Facility = getFacility(key);
       m_Key = key;
       m_timestamp= new Date();
  }
  
  public MgmtcaException(String key, Object[] args, Exception causedBy)
  {
    super(MessageBundle.getMessageBundle(getFacility(key)).getMessage(key, true, args), causedBy);
    m_Args = args;
    m_ErrorCode = getErrorCode(key);
    m_Facility = getFacility(key);
    m_Key = key;
    m_timestamp= new Date();
  }
  /**
   * Return a Mgmtca exception with specified message from resource bundle
   *
   * @param key of the message in resource file
   * @param msgs array of strings representing more details of this exception
   */
  public MgmtcaException(String key, String[] msgs)
  {
    super(MessageBundle.getMessageBundle(getFacility(key)).getMessage(key, true)
        + Utils.getString(msgs, System.getProperty("line.separator")));
    m_Msgs = msgs;
    m_ErrorCode = getErrorCode(key);
    m_Facility = getFacility(key);
    m_Key = key;
    m_timestamp= new Date();
  }

  /**
   * Return a Mgmtca exception with specified message from resource bundle with
   * more details
   *
   * @param key of the message in resource file
   * @param args array of objects for formatting the message
   * @param msgs array of strings representing more details of this exception
   */
  public MgmtcaException(String key, Object[] args, String[] msgs)
  {
    super(MessageBundle.getMessageBundle(getFacility(key)).getMessage(key, true, args)
        + Utils.getString(msgs, System.getProperty("line.separator")));
    m_Args = args;
    m_Msgs = msgs;
    m_ErrorCode = getErrorCode(key);
    m_Facility = getFacility(key);
    m_Key = key;
    m_timestamp= new Date();
  }

  /**
   * Constructs an exception from already prepared message, timestamp, key,
   * args, detail messages and cause.
   */
  MgmtcaException(String message, Date timestamp, String key, Object[] args,
                  String[] msgs,  Throwable cause)
  {
    super(message, cause);
    m_timestamp = timestamp;
    m_ErrorCode = getErrorCode(key);
    m_Facility = getFacility(key);
    m_Key = key;
    m_Args = args;
    m_Msgs = msgs;
  }

  /**
   * Return the message corresponding to the key for the specified locale
   */
  public String getLocalizedMessage(Locale locale)
  {
    MessageBundle msgBundle;
    
    if (m_Key == null)
    {
      return null;
    }
    msgBundle = MessageBundle.getMessageBundle(getFacility(m_Key), locale);
    if (m_Args != null)
    {
      if (m_Msgs != null)
      // we have args and msgs
      {
        return (msgBundle.getMessage(m_Key, true, m_Args) + 
                Utils.getString(m_Msgs, System.getProperty("line.separator")));
      }
      else
      // we have args, but no more detailed msgs
      {
        return msgBundle.getMessage(m_Key, true, m_Args);
      }
    }
    else
    { // no args
      if (m_Msgs != null)
      // we have msgs, but no args
      {
        return (msgBundle.getMessage(m_Key, true) + 
                Utils.getString(m_Msgs, System.getProperty("line.separator")));
      }
      else
      // we have neither args nor msgs
      {
        return (msgBundle.getMessageFields(m_Key, true, 0) + 
                System.getProperty("line.separator") + 
                msgBundle.getMessageFields(m_Key, false, 1) + 
                System.getProperty("line.separator") + 
                msgBundle.getMessageFields(m_Key, false, 2));
      }
    }
  }

  /**
   * Return timestamp for the exception
   */
  public Date getTimestamp()
  {
    return m_timestamp;
  }

  /**
   * Return the facility name
   */
  public static String getFacility(String key)
  {
   return "Mgtca";
  }

  // the error code is the key itself
  static String getErrorCode(String key)
  {
   return key.substring(0);
  }

  public String getMgmtcaErrorCode()
  {
   if (m_Key == null)
    {
      return null;
    }
   return m_Key.substring(0);
  }
}
