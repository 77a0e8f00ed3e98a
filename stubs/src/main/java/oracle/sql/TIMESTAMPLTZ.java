/* Stand-in for the database driver's oracle.sql.TIMESTAMPLTZ, written from its callers: a date-time in the
   session's zone, in the 11-byte TIMESTAMP form. */
package oracle.sql;

import java.sql.Timestamp;
import java.time.LocalDateTime;

/** Stand-in: database TIMESTAMP WITH LOCAL TIME ZONE value. */
public class TIMESTAMPLTZ extends Datum {
    /** The epoch. */
    public TIMESTAMPLTZ() {
        super(TIMESTAMP.toBytes(LocalDateTime.of(1970, 1, 1, 0, 0)));
    }

    /** A value over its bytes. */
    public TIMESTAMPLTZ(byte[] bytes) {
        super(bytes);
    }

    @Override
    public Object toJdbc() {
        return timestampValue();
    }

    @Override
    public Timestamp timestampValue() {
        return TIMESTAMP.toTimestamp(shareBytes());
    }

    @Override
    public String stringValue() {
        return timestampValue().toString();
    }
}
