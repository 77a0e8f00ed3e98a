/*
 * EntityAlreadyExistsException (oracle.gridhome.repository): an entity already exists failure, with a message id (or text) and its arguments.
 */
package oracle.gridhome.repository;

/** An entity already exists failure. */
public class EntityAlreadyExistsException extends RuntimeException
{
    public EntityAlreadyExistsException(String msgIdOrText, Object... args)
    {
        super(msgIdOrText == null ? null : (args == null || args.length == 0 ? msgIdOrText : msgIdOrText + " " + java.util.Arrays.toString(args)));
    }
}
