/*
 * Writes cached date and time values in the ISO 8601 forms the feature service responses use:
 * date and time (2024-05-01T13:45:00) or the date alone (2024-05-01).
 */
package oracle.spatial.ws.cache;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * ISO 8601 date formatting.
 */
public class DateUtil
{
  /** Date and time, yyyy-MM-dd'T'HH:mm:ss. */
  public static String getIsoDate(Date d)
  {
    return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(d);
  }

  /** The date alone, yyyy-MM-dd. */
  public static String getIsoDateWithoutT(Date d)
  {
    return new SimpleDateFormat("yyyy-MM-dd").format(d);
  }
}
