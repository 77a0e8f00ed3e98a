/* Stand-in for the database driver's oracle.sql.NUMBER, written from its callers: a decimal number in the
   database's byte form (an exponent byte, then up to 20 base-100 digits), converted to and from Java numbers. */
package oracle.sql;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.MathContext;
import java.math.RoundingMode;
import java.sql.SQLException;

/** Stand-in: database NUMBER value. */
public class NUMBER extends Datum {
    private static final byte[] ZERO = {(byte) 0x80};
    private static final byte[] POS_INF = {(byte) 0xFF, 0x65};
    private static final byte[] NEG_INF = {0x00};
    private static final int MAX_DIGITS = 20;

    /** Zero. */
    public NUMBER() {
        super(ZERO.clone());
    }

    /** A number over its byte form. */
    public NUMBER(byte[] bytes) {
        super(bytes);
    }

    /** From an int. */
    public NUMBER(int v) {
        super(toBytes((long) v));
    }

    /** From a long. */
    public NUMBER(long v) {
        super(toBytes(v));
    }

    /** From a double. */
    public NUMBER(double v) throws SQLException {
        super(toBytes(v));
    }

    /** From a float. */
    public NUMBER(float v) throws SQLException {
        super(toBytes(v));
    }

    /** From a BigDecimal. */
    public NUMBER(BigDecimal v) {
        super(bytesOf(v));
    }

    /** From a Number, a Boolean or the text of a number. */
    public NUMBER(Object v) throws SQLException {
        super(fromObject(v));
    }

    private static byte[] fromObject(Object v) throws SQLException {
        if (v instanceof BigDecimal) {
            return toBytes((BigDecimal) v);
        }
        if (v instanceof BigInteger) {
            return toBytes(new BigDecimal((BigInteger) v));
        }
        if (v instanceof Double || v instanceof Float) {
            return toBytes(((Number) v).doubleValue());
        }
        if (v instanceof Number) {
            return toBytes(((Number) v).longValue());
        }
        if (v instanceof Boolean) {
            return toBytes(((Boolean) v).booleanValue());
        }
        if (v instanceof String) {
            try {
                return toBytes(new BigDecimal(((String) v).trim()));
            } catch (NumberFormatException e) {
                throw new SQLException("Invalid number: " + v, e);
            }
        }
        if (v instanceof NUMBER) {
            return ((NUMBER) v).getBytes();
        }
        throw new SQLException("Cannot convert " + (v == null ? "null" : v.getClass().getName()) + " to NUMBER");
    }

    /** The number zero. */
    public static NUMBER zero() {
        return new NUMBER();
    }

    /** Byte form of a long. */
    public static byte[] toBytes(long v) {
        return bytesOf(BigDecimal.valueOf(v));
    }

    /** Byte form of a boolean: 1 or 0. */
    public static byte[] toBytes(boolean v) {
        return bytesOf(v ? BigDecimal.ONE : BigDecimal.ZERO);
    }

    /** Byte form of a double; infinities give the infinity forms, NaN is refused. */
    public static byte[] toBytes(double v) throws SQLException {
        if (Double.isNaN(v)) {
            throw new SQLException("Invalid number: NaN");
        }
        if (Double.isInfinite(v)) {
            return v > 0 ? POS_INF.clone() : NEG_INF.clone();
        }
        return toBytes(new BigDecimal(Double.toString(v)));
    }

    /** Byte form of a float; infinities give the infinity forms, NaN is refused. */
    public static byte[] toBytes(float v) throws SQLException {
        if (Float.isNaN(v)) {
            throw new SQLException("Invalid number: NaN");
        }
        if (Float.isInfinite(v)) {
            return v > 0 ? POS_INF.clone() : NEG_INF.clone();
        }
        return toBytes(new BigDecimal(Float.toString(v)));
    }

    /**
     * Byte form of a BigDecimal; a non-zero value too small for the type is refused with the core
     * library's underflow message (oracle.core.lmx.CoreException code 2), which callers turn into zero.
     */
    public static byte[] toBytes(BigDecimal v) throws SQLException {
        byte[] b = bytesOf(v);
        if (v.signum() != 0 && b.length == ZERO.length && b[0] == ZERO[0]) {
            throw new SQLException(oracle.core.lmx.CoreException.getMessage((byte) 2));
        }
        return b;
    }

    /** Byte form of a BigDecimal, rounded to 20 base-100 digits; past the range, the infinity or zero form. */
    private static byte[] bytesOf(BigDecimal v) {
        if (v.signum() == 0) {
            return ZERO.clone();
        }
        boolean neg = v.signum() < 0;
        BigDecimal a = v.abs().stripTrailingZeros();
        int[] digits = base100(a);
        if (digits.length - 1 > MAX_DIGITS) {
            // round to 20 base-100 digits: the first digit holds 1 or 2 decimal digits
            int firstLen = digits[1] >= 10 ? 2 : 1;
            a = a.round(new MathContext(firstLen + 2 * (MAX_DIGITS - 1), RoundingMode.HALF_UP)).stripTrailingZeros();
            digits = base100(a);
        }
        int exp = digits[0];
        int n = digits.length - 1;
        if (exp > 62) {
            return neg ? NEG_INF.clone() : POS_INF.clone();
        }
        if (exp < -65) {
            return ZERO.clone();
        }
        byte[] out = new byte[1 + n + (neg && n < MAX_DIGITS ? 1 : 0)];
        if (neg) {
            out[0] = (byte) (0x3E - exp);
            for (int i = 0; i < n; i++) {
                out[i + 1] = (byte) (101 - digits[i + 1]);
            }
            if (n < MAX_DIGITS) {
                out[n + 1] = 102;
            }
        } else {
            out[0] = (byte) (0xC1 + exp);
            for (int i = 0; i < n; i++) {
                out[i + 1] = (byte) (digits[i + 1] + 1);
            }
        }
        return out;
    }

    /** [exponent, d1, d2, ...] of a positive value: value = sum d_i * 100^(exponent - i + 1), no trailing zero digit. */
    private static int[] base100(BigDecimal a) {
        BigInteger u = a.unscaledValue();
        int scale = a.scale();
        if ((scale & 1) != 0) {
            u = u.multiply(BigInteger.TEN);
            scale++;
        }
        String s = u.toString();
        if ((s.length() & 1) != 0) {
            s = "0" + s;
        }
        int n = s.length() / 2;
        int end = n;
        while (end > 1 && s.charAt(2 * end - 2) == '0' && s.charAt(2 * end - 1) == '0') {
            end--;
        }
        int[] r = new int[end + 1];
        r[0] = n - 1 - scale / 2;
        for (int i = 0; i < end; i++) {
            r[i + 1] = Integer.parseInt(s.substring(2 * i, 2 * i + 2));
        }
        return r;
    }

    /** The value of a byte form. */
    public static BigDecimal toBigDecimal(byte[] b) {
        if (b == null || b.length == 0) {
            return null;
        }
        int b0 = b[0] & 0xFF;
        if (b.length == 1 && b0 == 0x80) {
            return BigDecimal.ZERO;
        }
        if (isInfBytes(b)) {
            throw new ArithmeticException("NUMBER is infinite");
        }
        boolean pos = (b0 & 0x80) != 0;
        int exp = pos ? b0 - 0xC1 : 0x3E - b0;
        StringBuilder sb = new StringBuilder();
        int n = 0;
        for (int i = 1; i < b.length; i++) {
            int d = b[i] & 0xFF;
            if (!pos && d == 102) {
                break;
            }
            d = pos ? d - 1 : 101 - d;
            if (d < 10) {
                sb.append('0');
            }
            sb.append(d);
            n++;
        }
        if (n == 0) {
            return BigDecimal.ZERO;
        }
        BigDecimal r = new BigDecimal(new BigInteger(sb.toString()), 2 * (n - 1 - exp));
        return pos ? r : r.negate();
    }

    private static boolean isInfBytes(byte[] b) {
        return (b.length == 1 && b[0] == 0) || (b.length == 2 && (b[0] & 0xFF) == 0xFF && b[1] == 0x65);
    }

    /** Whether the bytes are a well-formed NUMBER. */
    public static boolean isValid(byte[] b) {
        if (b == null || b.length == 0 || b.length > 22) {
            return false;
        }
        if (b.length == 1) {
            return (b[0] & 0xFF) == 0x80 || b[0] == 0;
        }
        if (isInfBytes(b)) {
            return true;
        }
        boolean pos = (b[0] & 0x80) != 0;
        int n = b.length - 1;
        if (!pos && (b[n] & 0xFF) == 102) {
            n--;
        }
        if (n < 1 || n > MAX_DIGITS) {
            return false;
        }
        for (int i = 1; i <= n; i++) {
            int d = b[i] & 0xFF;
            if (pos ? (d < 1 || d > 100) : (d < 2 || d > 101)) {
                return false;
            }
        }
        int last = b[n] & 0xFF;
        int first = b[1] & 0xFF;
        return pos ? (last != 1 && first != 1) : (last != 101 && first != 101);
    }

    /** Whether the value is positive or negative infinity. */
    public boolean isInf() {
        byte[] b = shareBytes();
        return b != null && isInfBytes(b);
    }

    /** Whether the value is zero. */
    public boolean isZero() {
        byte[] b = shareBytes();
        return b != null && b.length == 1 && (b[0] & 0xFF) == 0x80;
    }

    /** Parses the text of a number; a precision (significant digits) and a scale (decimal places) round it when set. */
    public static NUMBER textToPrecisionNumber(String text, boolean usePrecision, int precision, boolean useScale,
                                               int scale, String language) throws SQLException {
        BigDecimal v;
        try {
            v = new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            throw new SQLException("Invalid number: " + text, e);
        }
        if (usePrecision && precision > 0) {
            v = v.round(new MathContext(precision, RoundingMode.HALF_UP));
        }
        if (useScale) {
            v = v.setScale(scale, RoundingMode.HALF_UP);
        }
        return new NUMBER(v);
    }

    /** The value rounded to the given number of significant decimal digits. */
    public NUMBER floatingPointRound(int precision) throws SQLException {
        if (isInf() || isZero()) {
            return this;
        }
        return new NUMBER(value().round(new MathContext(precision, RoundingMode.HALF_UP)));
    }

    /** The value rounded to {@code right} decimal places; sets big[0] when it then has more than {@code left}
     *  digits before the decimal point. */
    public NUMBER scale(int left, int right, boolean[] big) throws SQLException {
        if (isInf()) {
            big[0] = true;
            return this;
        }
        BigDecimal v = value().setScale(right, RoundingMode.HALF_UP);
        big[0] = v.abs().compareTo(BigDecimal.TEN.pow(Math.max(left, 0))) >= 0;
        return new NUMBER(v);
    }

    /** Compares the values. */
    public int compareTo(NUMBER other) {
        return value().compareTo(other.value());
    }

    @Override
    public Object toJdbc() {
        return value();
    }

    /** The value; like the driver's, it declares SQLException. */
    @Override
    public BigDecimal bigDecimalValue() throws SQLException {
        return value();
    }

    private BigDecimal value() {
        if (isInf()) {
            throw new ArithmeticException("NUMBER is infinite");
        }
        return toBigDecimal(shareBytes());
    }

    @Override
    public double doubleValue() {
        if (isInf()) {
            return shareBytes().length == 1 ? Double.NEGATIVE_INFINITY : Double.POSITIVE_INFINITY;
        }
        return value().doubleValue();
    }

    @Override
    public float floatValue() {
        return (float) doubleValue();
    }

    @Override
    public long longValue() {
        return value().longValue();
    }

    @Override
    public int intValue() {
        return value().intValue();
    }

    @Override
    public String stringValue() {
        if (isInf()) {
            return shareBytes().length == 1 ? "-~" : "~";
        }
        BigDecimal v = value();
        return v.signum() == 0 ? "0" : v.stripTrailingZeros().toPlainString();
    }
}
