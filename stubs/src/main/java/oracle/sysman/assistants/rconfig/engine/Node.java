/* Stand-in for the configuration engine's cluster node (oracle.sysman.assistants.rconfig.engine): a node name. */
package oracle.sysman.assistants.rconfig.engine;

/** A cluster node. */
public class Node {
    private final String name;

    /** A node of the given (possibly qualified) name. */
    public Node(String name) {
        this.name = name;
    }

    /** The name. */
    public String getName() {
        return name;
    }

    /** The name up to its first dot. */
    public String getNonQualifiedName() {
        int dot = name.indexOf('.');
        return dot < 0 ? name : name.substring(0, dot);
    }
}
