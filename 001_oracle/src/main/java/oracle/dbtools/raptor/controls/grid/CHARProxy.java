/*
 * Stores an Oracle CHAR as its raw bytes plus its Oracle character set id, and rebuilds it from
 * those with CharacterSet.make, without needing a connection.
 */
package oracle.dbtools.raptor.controls.grid;

import com.sleepycat.persist.model.Persistent;
import com.sleepycat.persist.model.PersistentProxy;

import oracle.sql.CHAR;
import oracle.sql.CharacterSet;

@Persistent(proxyFor=CHAR.class)
public class CHARProxy implements PersistentProxy<CHAR> {
    private byte[] bytes = null;
    private int charSet = 0;

    public CHARProxy() {
    }

    public CHAR convertProxy() {
        return new CHAR(this.bytes, CharacterSet.make(this.charSet));
    }

    public void initializeProxy(CHAR charValue) {
        this.bytes = charValue.getBytes();
        // Saving the id lets the bytes be decoded with the same character set when the value is
        // restored.
        this.charSet = charValue.getCharacterSet().getOracleId();
    }   
}
