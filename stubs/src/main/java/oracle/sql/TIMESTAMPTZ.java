/* Stand-in for the database driver's oracle.sql.TIMESTAMPTZ, written from its callers: a date-time with its zone
   in the 13-byte form (UTC date-time in 11 TIMESTAMP bytes, then the offset hour+20 and minute+60, or a region
   ID from ZONEIDMAP with the high bit of byte 11 set). */
package oracle.sql;

import java.sql.Timestamp;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;

/** Stand-in: database TIMESTAMP WITH TIME ZONE value. */
public class TIMESTAMPTZ extends Datum {
    /** The epoch in UTC. */
    public TIMESTAMPTZ() {
        super(toBytes(ZonedDateTime.of(1970, 1, 1, 0, 0, 0, 0, ZoneOffset.UTC)));
    }

    /** A value over its 13 bytes. */
    public TIMESTAMPTZ(byte[] bytes) {
        super(bytes);
    }

    /** From a zoned date-time. */
    public TIMESTAMPTZ(ZonedDateTime t) {
        super(toBytes(t));
    }

    /** The 13-byte form of a zoned date-time. */
    public static byte[] toBytes(ZonedDateTime t) {
        LocalDateTime utc = t.withZoneSameInstant(ZoneOffset.UTC).toLocalDateTime();
        byte[] b = java.util.Arrays.copyOf(TIMESTAMP.toBytes(utc), 13);
        int id = t.getZone() instanceof ZoneOffset ? -1 : ZONEIDMAP.getID(t.getZone().getId());
        if (ZONEIDMAP.isValidID(id)) {
            b[11] = (byte) (0x80 | ((id >> 6) & 0x7F));
            b[12] = (byte) ((id & 0x3F) << 2);
        } else {
            int secs = t.getOffset().getTotalSeconds();
            b[11] = (byte) (secs / 3600 + 20);
            b[12] = (byte) ((secs % 3600) / 60 + 60);
        }
        return b;
    }

    /** The zoned date-time of a 13-byte form. */
    public static ZonedDateTime toZonedDateTime(byte[] b) {
        LocalDateTime utc = TIMESTAMP.toLocalDateTime(b);
        ZoneId zone;
        if ((b[11] & 0x80) != 0) {
            int id = ((b[11] & 0x7F) << 6) | ((b[12] & 0xFF) >> 2);
            String region = ZONEIDMAP.getRegion(id);
            zone = region != null ? ZoneId.of(region) : ZoneOffset.UTC;
        } else {
            zone = ZoneOffset.ofHoursMinutes(b[11] - 20, b[12] - 60);
        }
        return utc.atZone(ZoneOffset.UTC).withZoneSameInstant(zone);
    }

    /** The value as a zoned date-time. */
    public ZonedDateTime zonedDateTimeValue() {
        return toZonedDateTime(shareBytes());
    }

    /** The value as an offset date-time. */
    public OffsetDateTime offsetDateTimeValue() {
        return zonedDateTimeValue().toOffsetDateTime();
    }

    @Override
    public Object toJdbc() {
        return timestampValue();
    }

    @Override
    public Timestamp timestampValue() {
        return Timestamp.from(zonedDateTimeValue().toInstant());
    }

    @Override
    public String stringValue() {
        ZonedDateTime z = zonedDateTimeValue();
        return Timestamp.valueOf(z.toLocalDateTime()) + " " + z.getZone().getId();
    }
}
