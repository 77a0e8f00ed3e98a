/* Stand-in for the database driver's oracle.sql.DATE, written from its callers: a date and time to the second in
   the 7-byte form (century+100, year+100, month, day, hour+1, minute+1, second+1). */
package oracle.sql;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.time.LocalDateTime;

/** Stand-in: database DATE value. */
public class DATE extends Datum {
    /** 1 January 4712 BC would be the database's first day; here the empty value is the epoch. */
    public DATE() {
        super(toBytes(LocalDateTime.of(1970, 1, 1, 0, 0)));
    }

    /** A date over its 7 bytes. */
    public DATE(byte[] bytes) {
        super(bytes);
    }

    /** From a SQL date. */
    public DATE(java.sql.Date d) {
        super(toBytes(d.toLocalDate().atStartOfDay()));
    }

    /** From a timestamp (fraction dropped). */
    public DATE(Timestamp t) {
        super(toBytes(t.toLocalDateTime()));
    }

    /** From a date, timestamp, time, java.util.Date, local date-time or date text. */
    public DATE(Object o) throws SQLException {
        super(fromObject(o));
    }

    private static LocalDateTime parse(String s) {
        s = s.trim();
        return s.length() <= 10 ? java.time.LocalDate.parse(s).atStartOfDay() : Timestamp.valueOf(s).toLocalDateTime();
    }

    private static byte[] fromObject(Object o) throws SQLException {
        if (o instanceof Timestamp) {
            return toBytes(((Timestamp) o).toLocalDateTime());
        }
        if (o instanceof java.sql.Date) {
            return toBytes(((java.sql.Date) o).toLocalDate().atStartOfDay());
        }
        if (o instanceof java.sql.Time) {
            return toBytes(((java.sql.Time) o).toLocalTime().atDate(java.time.LocalDate.of(1970, 1, 1)));
        }
        if (o instanceof java.util.Date) {
            return toBytes(new Timestamp(((java.util.Date) o).getTime()).toLocalDateTime());
        }
        if (o instanceof LocalDateTime) {
            return toBytes((LocalDateTime) o);
        }
        if (o instanceof java.time.LocalDate) {
            return toBytes(((java.time.LocalDate) o).atStartOfDay());
        }
        if (o instanceof String) {
            return toBytes(parse((String) o));
        }
        if (o instanceof DATE) {
            return ((DATE) o).getBytes();
        }
        throw new SQLException("Cannot convert " + (o == null ? "null" : o.getClass().getName()) + " to DATE");
    }

    /** The 7-byte form of a date-time. */
    public static byte[] toBytes(LocalDateTime t) {
        int y = t.getYear();
        return new byte[] {(byte) (y / 100 + 100), (byte) (y % 100 + 100), (byte) t.getMonthValue(),
                (byte) t.getDayOfMonth(), (byte) (t.getHour() + 1), (byte) (t.getMinute() + 1), (byte) (t.getSecond() + 1)};
    }

    /** The date-time of a 7-byte form. */
    public static LocalDateTime toLocalDateTime(byte[] b) {
        int y = ((b[0] & 0xFF) - 100) * 100 + ((b[1] & 0xFF) - 100);
        return LocalDateTime.of(y, b[2], b[3], (b[4] & 0xFF) - 1, (b[5] & 0xFF) - 1, (b[6] & 0xFF) - 1);
    }

    /** The timestamp of a 7-byte form. */
    public static Timestamp toTimestamp(byte[] b) {
        return Timestamp.valueOf(toLocalDateTime(b));
    }

    @Override
    public Object toJdbc() {
        return timestampValue();
    }

    @Override
    public Timestamp timestampValue() {
        return toTimestamp(shareBytes());
    }

    @Override
    public String stringValue() {
        return timestampValue().toString();
    }
}
