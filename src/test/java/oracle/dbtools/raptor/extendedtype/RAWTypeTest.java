/*
 * The RAW extended type reads its value back as an ASCII stream.
 */
package oracle.dbtools.raptor.extendedtype;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.charset.StandardCharsets;

import oracle.sql.RAW;

import org.junit.jupiter.api.Test;

class RAWTypeTest {

    @Test
    void charStreamHoldsTheRawBytes() throws Exception {
        RAWType t = new RAWType(new RAW("414243"));
        assertEquals("ABC", new String(t.getCharStream().readAllBytes(), StandardCharsets.US_ASCII));
    }
}
