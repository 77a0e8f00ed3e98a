/* Stand-in for the database driver's oracle.sql.INTERVALYM, written from its callers: a years-and-months interval
   in the 5-byte form (years + 0x80000000 big-endian, then months + 60). */
package oracle.sql;

/** Stand-in: database INTERVAL YEAR TO MONTH value. */
public class INTERVALYM extends Datum {
    /** A zero interval. */
    public INTERVALYM() {
        super(toBytes(0, 0));
    }

    /** A value over its 5 bytes. */
    public INTERVALYM(byte[] bytes) {
        super(bytes);
    }

    private static byte[] parse(String s) {
        s = s.trim();
        boolean neg = s.startsWith("-");
        String[] p = s.replaceFirst("^[-+]", "").split("-");
        int y = Integer.parseInt(p[0].trim());
        int m = p.length > 1 ? Integer.parseInt(p[1].trim()) : 0;
        return neg ? toBytes(-y, -m) : toBytes(y, m);
    }

    /** The 5-byte form. */
    public static byte[] toBytes(int years, int months) {
        byte[] b = new byte[5];
        TIMESTAMP.putInt(b, 0, years + Integer.MIN_VALUE);
        b[4] = (byte) (months + 60);
        return b;
    }

    /** Years of the interval. */
    public int getYears() {
        return TIMESTAMP.getInt(shareBytes(), 0) - Integer.MIN_VALUE;
    }

    /** Months of the interval. */
    public int getMonths() {
        return shareBytes()[4] - 60;
    }

    @Override
    public Object toJdbc() {
        return stringValue();
    }

    @Override
    public String stringValue() {
        int y = getYears();
        int m = getMonths();
        boolean neg = y < 0 || m < 0;
        return (neg ? "-" : "") + Math.abs(y) + "-" + Math.abs(m);
    }
}
