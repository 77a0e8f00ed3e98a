/*
 * Lets the Berkeley DB Java Edition persistence layer store oracle.sql.NUMBER values by keeping
 * their byte form and building a new NUMBER from those bytes when one is read back.
 */
package oracle.dbtools.raptor.controls.grid;

import com.sleepycat.persist.model.Persistent;
import com.sleepycat.persist.model.PersistentProxy;

import oracle.sql.NUMBER;

/******************************************************
 * Proxy for NUMBER in JE
 *****************************************************/
@Persistent(proxyFor=NUMBER.class)
public class NUMBERProxy implements PersistentProxy<NUMBER>
{
    private byte[] bytes = null;

    public NUMBER convertProxy()
    {
      return new NUMBER(bytes);
    }

    public void initializeProxy(NUMBER num)
    {
        bytes = num.getBytes();
    }
}
