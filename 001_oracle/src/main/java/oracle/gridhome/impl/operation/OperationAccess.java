/*
 * Decides whether a user of a cluster (user@cluster) may run a grid-home operation. The user's
 * roles are those granted to its repository record, with the roles each role holds in turn. The
 * server administrator role GH_SA allows everything; otherwise each kind of operation needs its
 * built-in role (image and series operations GH_IMG_ADMIN, working-copy and database operations
 * GH_WC_ADMIN, client operations GH_CA). On an image or working copy, an access-control entry that
 * names the user, or one of its roles, with WRITE or DELETE privilege also allows the operation.
 */
package oracle.gridhome.impl.operation;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.cluster.resources.PrCcMsgID;
import oracle.cluster.util.EnumConstNotFoundException;
import oracle.gridhome.repository.ACE;
import oracle.gridhome.repository.ACEType;
import oracle.gridhome.repository.BuiltInRoles;
import oracle.gridhome.repository.EntityNotExistsException;
import oracle.gridhome.repository.HolderType;
import oracle.gridhome.repository.OSUser;
import oracle.gridhome.repository.OSUserFactory;
import oracle.gridhome.repository.Privilege;
import oracle.gridhome.repository.Repository;
import oracle.gridhome.repository.Role;
import oracle.ops.mgmt.trace.Trace;

/** Access checks of grid-home operations. */
public class OperationAccess
{
    /** The operations whose access is checked. */
    public enum OperationType
    {
        ADD_WC, ADD_DB, MOVE_DB, MOVE_DB_SRC, MOVE_DB_DEST, DELETE_WC, DELETE_DB, CONFIG_WC,
        ADD_CLIENT, EXPORT_CLIENT, DELETE_CLIENT, MODIFY_CLIENT, CONFIG_CLIENT,
        ADD_ROLE, CONFIG_ROLE, DELETE_ROLE, GRANT_ROLE, REVOKE_ROLE, DELETE_USER,
        ADD_IMAGE, IMPORT_IMAGE, DELETE_IMAGE, CONFIG_IMAGE, PROMOTE_IMAGE, ALLOW_IMAGE, DISALLOW_IMAGE,
        ADD_SERIES, INSERTIMG_SERIES, DELETE_SERIES, DELETEIMG_SERIES, CONFIG_SERIES;

        /** The operation of that name, ignoring case. */
        public static OperationType getEnumMember(String name) throws EnumConstNotFoundException
        {
            for (OperationType t : values())
                if (t.name().equalsIgnoreCase(name))
                    return t;
            throw new EnumConstNotFoundException(PrCcMsgID.INVALID_PARAM_VALUE, new Object[] {name});
        }

        /** The built-in role this kind of operation needs. */
        BuiltInRoles requiredRole()
        {
            switch (this)
            {
                case ADD_WC: case ADD_DB: case MOVE_DB: case MOVE_DB_SRC: case MOVE_DB_DEST:
                case DELETE_WC: case DELETE_DB: case CONFIG_WC:
                    return BuiltInRoles.GH_WC_ADMIN;
                case ADD_CLIENT: case EXPORT_CLIENT: case DELETE_CLIENT: case MODIFY_CLIENT: case CONFIG_CLIENT:
                    return BuiltInRoles.GH_CA;
                case ADD_ROLE: case CONFIG_ROLE: case DELETE_ROLE: case GRANT_ROLE: case REVOKE_ROLE: case DELETE_USER:
                    return BuiltInRoles.GH_SA;
                default:
                    return BuiltInRoles.GH_IMG_ADMIN;
            }
        }
    }

    private final Repository m_repository;

    public OperationAccess(Repository repos)
    {
        m_repository = repos;
    }

    /** Whether user@cluster may run the operation. */
    public boolean allowOperation(OperationType op, String user, String cluster, Map<String, String> args)
    {
        return allowOperation(op, user, cluster, args, null, null);
    }

    /** Whether user@cluster may run the operation on an entity holding the given entries. */
    public boolean allowOperation(OperationType op, String user, String cluster, Map<String, String> args,
                                  HolderType holder, List<ACE> aces)
    {
        String clientID = ServerCommon.getClientID(user, cluster);
        Set<String> roles = rolesOf(clientID);
        Trace.out("roles of " + clientID + ": " + roles);
        if (roles.contains(BuiltInRoles.GH_SA.toString()) || roles.contains(op.requiredRole().toString()))
            return true;
        if (aces != null)
        {
            for (ACE ace : aces)
            {
                boolean names = ace.getACEType() == ACEType.USER ? ace.getName().equals(clientID)
                                                                 : roles.contains(ace.getName());
                if (names && (ace.getPrivileges().contains(Privilege.WRITE) || ace.getPrivileges().contains(Privilege.DELETE)))
                    return true;
            }
        }
        return false;
    }

    /** The names of the roles granted to a user, with the roles they hold. */
    private Set<String> rolesOf(String clientID)
    {
        Set<String> names = new HashSet<>();
        try
        {
            OSUser u = OSUserFactory.getInstance(m_repository).fetchUser(clientID);
            for (Role r : u.getRoles())
                addRole(r, names);
        }
        catch (EntityNotExistsException e)
        {
            Trace.out("no repository record of " + clientID);
        }
        return names;
    }

    private void addRole(Role r, Set<String> names)
    {
        if (names.add(r.getRoleName()))
            for (Role h : r.getRoles())
                addRole(h, names);
    }
}
