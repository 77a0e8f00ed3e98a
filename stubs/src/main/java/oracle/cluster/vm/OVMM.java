/*
 * Stand-in for the cluster software's VM-manager registration (oracle.cluster.vm): the manager the
 * cluster's virtual-machine resources use, with its user and address. impl.vm.OVMMImpl implements it.
 */
package oracle.cluster.vm;

import oracle.cluster.util.NotExistsException;

/** The VM manager known to the cluster. */
public interface OVMM
{
    void modify(OVMMArgs ovmmArgs) throws NotExistsException, OVMMException;

    void remove() throws NotExistsException, OVMMException;

    String getUsername() throws NotExistsException, OVMMException;

    String getOVMMHost() throws NotExistsException, OVMMException;

    String getOVMMPort() throws NotExistsException, OVMMException;

    String getOVMMREST() throws NotExistsException, OVMMException;
}
