/*
 * Reads the fields of the database's internal date bytes: the year from the century and year
 * bytes (each stored plus 100, so 120,126 is 2026 and a century byte below 100 gives a year before
 * Christ), and the nanoseconds from the four bytes after the seconds (big-endian).
 */
package oracle.dbtools.raptor.nls;

/**
 * Conversions of internal date and timestamp bytes.
 */
public final class OraConversions {
    private OraConversions() {
    }

    /** @return the year held by bytes 0 and 1 */
    public static int convertYear(byte[] bytes) {
        return ((bytes[0] & 0xFF) - 100) * 100 + ((bytes[1] & 0xFF) - 100);
    }

    /** @return the nanoseconds held by bytes 7 to 10, or 0 when the value has none */
    public static int convertNanos(byte[] bytes) {
        if (bytes.length < 11) {
            return 0;
        }
        return ((bytes[7] & 0xFF) << 24) | ((bytes[8] & 0xFF) << 16) | ((bytes[9] & 0xFF) << 8) | (bytes[10] & 0xFF);
    }
}
