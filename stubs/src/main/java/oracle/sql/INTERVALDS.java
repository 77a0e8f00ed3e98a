/* Stand-in for the database driver's oracle.sql.INTERVALDS, written from its callers: a days-to-seconds interval
   in the 11-byte form (days + 0x80000000, hours, minutes and seconds + 60 each, nanoseconds + 0x80000000). */
package oracle.sql;

/** Stand-in: database INTERVAL DAY TO SECOND value. */
public class INTERVALDS extends Datum {
    /** A zero interval. */
    public INTERVALDS() {
        super(toBytes(0, 0, 0, 0, 0));
    }

    /** A value over its 11 bytes. */
    public INTERVALDS(byte[] bytes) {
        super(bytes);
    }

    private static byte[] parse(String s) {
        s = s.trim();
        int sign = s.startsWith("-") ? -1 : 1;
        s = s.replaceFirst("^[-+]", "");
        String[] dt = s.split("\\s+");
        int d = Integer.parseInt(dt[0]);
        int h = 0, mi = 0, se = 0, n = 0;
        if (dt.length > 1) {
            String[] p = dt[1].split(":");
            h = Integer.parseInt(p[0]);
            mi = p.length > 1 ? Integer.parseInt(p[1]) : 0;
            if (p.length > 2) {
                String[] sf = p[2].split("\\.");
                se = Integer.parseInt(sf[0]);
                if (sf.length > 1) {
                    n = Integer.parseInt((sf[1] + "000000000").substring(0, 9));
                }
            }
        }
        return toBytes(sign * d, sign * h, sign * mi, sign * se, sign * n);
    }

    /** The 11-byte form. */
    public static byte[] toBytes(int days, int hours, int minutes, int seconds, int nanos) {
        byte[] b = new byte[11];
        TIMESTAMP.putInt(b, 0, days + Integer.MIN_VALUE);
        b[4] = (byte) (hours + 60);
        b[5] = (byte) (minutes + 60);
        b[6] = (byte) (seconds + 60);
        TIMESTAMP.putInt(b, 7, nanos + Integer.MIN_VALUE);
        return b;
    }

    @Override
    public Object toJdbc() {
        return stringValue();
    }

    @Override
    public String stringValue() {
        byte[] b = shareBytes();
        int d = TIMESTAMP.getInt(b, 0) - Integer.MIN_VALUE;
        int h = b[4] - 60, m = b[5] - 60, s = b[6] - 60;
        int n = TIMESTAMP.getInt(b, 7) - Integer.MIN_VALUE;
        boolean neg = d < 0 || h < 0 || m < 0 || s < 0 || n < 0;
        StringBuilder sb = new StringBuilder(neg ? "-" : "");
        sb.append(Math.abs(d)).append(' ').append(Math.abs(h)).append(':').append(Math.abs(m)).append(':').append(Math.abs(s));
        sb.append('.').append(String.format("%09d", Math.abs(n)).replaceFirst("0+$", "").replaceFirst("^$", "0"));
        return sb.toString();
    }
}
