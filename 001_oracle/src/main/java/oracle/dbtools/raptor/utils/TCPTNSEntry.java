/*
 * One net service name read from a tnsnames file or a directory server: the alias and its connect
 * descriptor text, e.g. ORCL and (DESCRIPTION=(ADDRESS=(PROTOCOL=TCP)(HOST=h)(PORT=1521))...).
 */
package oracle.dbtools.raptor.utils;

/**
 * A net service name and its connect descriptor.
 */
public class TCPTNSEntry {
    private final String _name;
    private final String _descriptor;

    public TCPTNSEntry(String name, String descriptor) {
        _name = name;
        _descriptor = descriptor;
    }

    public String getName() {
        return _name;
    }

    public String getDescriptor() {
        return _descriptor;
    }

    /** @return the service name, which lists show and sort by */
    @Override
    public String toString() {
        return _name;
    }
}
