/*
 * EntityNotExistsException (oracle.gridhome.repository): an entity not exists failure, with a message id (or text) and its arguments.
 */
package oracle.gridhome.repository;

/** An entity not exists failure. */
public class EntityNotExistsException extends RuntimeException
{
    public EntityNotExistsException(String msgIdOrText, Object... args)
    {
        super(msgIdOrText == null ? null : (args == null || args.length == 0 ? msgIdOrText : msgIdOrText + " " + java.util.Arrays.toString(args)));
    }
}
