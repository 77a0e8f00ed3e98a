/*
 * Stand-in for the cluster software's ActionMessage (oracle.cluster.crs): a message a node sends back
 * while a resource action runs, with its kind (error, warning, information).
 */
package oracle.cluster.crs;

/** A message of a resource action. */
public interface ActionMessage
{
    /** The kind of a message: error and warning messages end an action, information messages do not. */
    enum Type
    {
        ACTION_MESSAGE_ERROR,
        ACTION_MESSAGE_WARNING,
        ACTION_MESSAGE_INFO
    }

    /** The message's kind. */
    Type getType();

    /** The message's text. */
    String getMessage();
}
