/*
 * Builds a java.text timestamp formatter from the Oracle TIMESTAMP format of a connection's NLS
 * provider. creatTimeStampFormat reads the OraTIMESTAMPFormat, lowercases its pattern and rewrites
 * it token by token into a SimpleDateFormat pattern for that format's locale. If any step fails,
 * it falls back to the full date-time instance for that locale, or for the default locale when no
 * Oracle format was obtained.
 */
package oracle.dbtools.raptor.nls;

import java.sql.Connection;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.logging.Level;
import java.util.logging.Logger;

public class JavaFormat
{
  private JavaFormat()
  {
  }

  public static DateFormat creatTimeStampFormat(Connection conn)
  {
    SimpleDateFormat sdf = null;
    OraTIMESTAMPFormat oraFormat = null;
    try {
      // A provider that is not an OracleNLSProvider throws ClassCastException here; it is logged
      // and leaves oraFormat null.
      oraFormat = ((OracleNLSProvider)NLSProvider.getProvider(conn)).getOraTIMESTAMPFormat();
    }
    catch (Exception e) {
      Logger.getLogger(JavaFormat.class.getName()).log(Level.WARNING, e.getStackTrace()[0].toString(), e);
    }
    if (oraFormat != null)
    {
      // Lowercased because every replacement below matches lowercase text only.
      String oraDateNLSPattern = oraFormat.toPattern().toLowerCase();
      String dateNLSFormat = convertToSimplifiedDateFormat(oraDateNLSPattern);
      try {
        // SimpleDateFormat throws IllegalArgumentException for a pattern it cannot read; sdf then
        // stays null and the fallback below is used.
        sdf = new SimpleDateFormat(dateNLSFormat, oraFormat.getLocale());
      }
      catch (Exception e) {
        Logger.getLogger(JavaFormat.class.getName()).log(Level.WARNING, e.getStackTrace()[0].toString(), e);
      }

    }

    if (sdf == null) {
      if (oraFormat != null)
        sdf = (SimpleDateFormat)SimpleDateFormat.getDateTimeInstance(0, 0, oraFormat.getLocale());
      else {
        sdf = (SimpleDateFormat)SimpleDateFormat.getDateTimeInstance(0, 0);
      }
    }
    return sdf;
  }

  private static String convertToSimplifiedDateFormat(String oraPattern)
  {
    // Each replacement works on the previous output, so the order matters: "month" goes before
    // "mon", and "mi" is turned into minutes only after "mm" became months. "dd-mon-rr hh24.mi.ss"
    // becomes "dd-MMM-yy HH.mm.ss".
    String pattern = oraPattern;

    if (pattern.contains("month"))
      pattern = pattern.replace("month", "MMMMM");
    if (pattern.contains("mon"))
      pattern = pattern.replace("mon", "MMM");
    if (pattern.contains("mm"))
      pattern = pattern.replace("mm", "MM");
    if (pattern.contains("dy"))
      pattern = pattern.replace("dy", "EEE");
    if (pattern.contains("day"))
      pattern = pattern.replace("day", "EEE");
    if (pattern.contains("ddd"))
      pattern = pattern.replace("ddd", "D");
    if (pattern.contains("rr"))
      pattern = pattern.replace("rr", 
        "yy");
    if (pattern.contains("syyyy")) {
      pattern = pattern.replace("syyyy", "-yyyy");
    }
    if (pattern.contains("hh12"))
      pattern = pattern.replace("hh12", "hh");
    if (pattern.contains("hh24"))
      pattern = pattern.replace("hh24", "HH");
    if (pattern.contains("mi"))
      pattern = pattern.replace("mi", "mm");
    // Both forms become the marker "a"; the dotted form is chosen when present, so no stray dots
    // stay behind.
    if ((pattern.contains("a.m.")) || (pattern.contains("am"))) {
      if (pattern.contains("a.m."))
        pattern = pattern.replace("a.m.", "a");
      else {
        pattern = pattern.replace("am", "a");
      }
    }
    if ((pattern.contains("p.m.")) || (pattern.contains("pm"))) {
      if (pattern.contains("p.m."))
        pattern = pattern.replace("p.m.", "a");
      else {
        pattern = pattern.replace("pm", "a");
      }
    }
    // Fractional seconds are dropped, not converted: the first ".ffN" found, or a bare ".ff", is
    // removed, so "hh24:mi:ss.ff6" becomes "HH:mm:ss". The radix marker before "ff", an "x" or the
    // comma that OraTIMESTAMPFormat makes of it in comma territories, is read as ".".
    if (pattern.contains("xff") || pattern.contains(",ff"))
      pattern = pattern.replace("xff", ".ff").replace(",ff", ".ff");
    if (pattern.contains(".ff")) {
      if (pattern.contains(".ff1"))
        pattern = pattern.replace(".ff1", "");
      else if (pattern.contains(".ff2"))
        pattern = pattern.replace(".ff2", "");
      else if (pattern.contains(".ff3"))
        pattern = pattern.replace(".ff3", "");
      else if (pattern.contains(".ff4"))
        pattern = pattern.replace(".ff4", "");
      else if (pattern.contains(".ff5"))
        pattern = pattern.replace(".ff5", "");
      else if (pattern.contains(".ff6"))
        pattern = pattern.replace(".ff6", "");
      else if (pattern.contains(".ff7"))
        pattern = pattern.replace(".ff7", "");
      else if (pattern.contains(".ff8"))
        pattern = pattern.replace(".ff8", "");
      else if (pattern.contains(".ff9"))
        pattern = pattern.replace(".ff9", "");
      else {
        pattern = pattern.replace(".ff", "");
      }
    }
    return pattern;
  }
}
