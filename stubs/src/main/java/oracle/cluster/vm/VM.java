/*
 * Stand-in for the cluster software's virtual-machine resource API (oracle.cluster.vm): a cluster
 * resource that keeps a set of virtual machines of the VM manager running on the cluster's nodes.
 * impl.vm.VMImpl implements it.
 */
package oracle.cluster.vm;

import java.util.HashMap;
import java.util.List;

import oracle.cluster.crs.CRSResource;
import oracle.cluster.crs.RelocateException;
import oracle.cluster.server.Node;
import oracle.cluster.server.ServerCategory;
import oracle.cluster.server.ServerPool;
import oracle.cluster.util.AlreadyDisabledException;
import oracle.cluster.util.AlreadyEnabledException;
import oracle.cluster.util.AlreadyNotPresentException;
import oracle.cluster.util.AlreadyPresentException;
import oracle.cluster.util.AlreadyRunningException;
import oracle.cluster.util.AlreadyStoppedException;
import oracle.cluster.util.NotExistsException;
import oracle.cluster.util.NotRunningException;

/** A virtual-machine resource. */
public interface VM
{
    CRSResource crsResource() throws NotExistsException, VMException;
    List<VMWarningException> getWarnings();
    String getName();
    String[] getVM() throws VMException;
    int getStopTimeout() throws VMException;
    int getCheckInterval() throws VMException;
    void setStopTimeout(int stopTimeout) throws VMException;
    void setCheckInterval(int checkInterval) throws VMException;
    void enable() throws VMException, AlreadyEnabledException;
    void disable() throws VMException, AlreadyDisabledException;
    void enable(Node node) throws VMException, AlreadyEnabledException;
    void enable(String vm) throws VMException, AlreadyEnabledException;
    void enable(List<Node> nodes) throws VMException, AlreadyEnabledException;
    void enableVMs(List<String> vmList) throws VMException, AlreadyEnabledException;
    void disable(Node node) throws VMException, AlreadyDisabledException;
    void disable(String vm) throws VMException, AlreadyDisabledException;
    void disable(List<Node> nodes) throws VMException, AlreadyDisabledException;
    void disableVMs(List<String> vmList) throws VMException, AlreadyDisabledException;
    String[] getVMNames() throws VMException;
    String[] getVMIDs() throws VMException;
    String getInstanceID(String vm) throws VMException;
    int getCardinalityID(String vm) throws VMException;
    String getVMID(int cardinalityID) throws VMException;
    String getVM(int cardinalityID) throws VMException;
    String getVMName(int cardinalityID) throws VMException;
    void remove(boolean force) throws VMException, AlreadyRunningException;
    void modify(VMArgs args) throws VMException, VMWarningException, AlreadyPresentException, AlreadyNotPresentException;
    void addVM(List<String> vm) throws VMException, AlreadyPresentException;
    void removeVM(List<String> vm) throws VMException, AlreadyNotPresentException;
    ServerPool getServerPool() throws VMException;
    ServerCategory getServerCategory() throws VMException;
    String[] getNodes() throws VMException;
    boolean isEnabledVM(String vm) throws VMException;
    void setServerPool(ServerPool serverPool) throws VMException;
    void setServerCategory(ServerCategory serverCategory) throws VMException;
    void setServerPool(String serverPool) throws VMException;
    void setServerCategory(String serverCategory) throws VMException;
    void setNodes(List<String> nodes) throws VMException;
    void relocate(String vm, Node dest) throws VMException, RelocateException, NotRunningException;
    void relocate(Node src, Node dest) throws RelocateException, NotRunningException, VMException;
    void relocate(String vm) throws VMException, RelocateException, NotRunningException;
    void relocate(Node src) throws RelocateException, NotRunningException, VMException;
    void start() throws VMException, AlreadyRunningException;
    void stop() throws VMException, AlreadyStoppedException;
    void start(String vm, Node node) throws VMException, AlreadyRunningException;
    void start(String vm) throws VMException, AlreadyRunningException;
    void start(Node node) throws VMException, AlreadyRunningException;
    void stop(String vm) throws VMException, AlreadyStoppedException;
    void stop(Node node) throws VMException, AlreadyStoppedException;
    HashMap<String, String> getStatus() throws VMException;
    String[] getDisabledVMs() throws VMException;
    String[] getInvalidVMs() throws VMException;
}
