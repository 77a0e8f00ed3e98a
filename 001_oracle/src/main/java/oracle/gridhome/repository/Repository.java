/*
 * The grid-home server's repository: the images, working copies, sites, roles, users and series
 * the server knows, kept by kind and name. With a file (the persistence property "file") the
 * contents are written there after each change and read back when the repository opens.
 */
package oracle.gridhome.repository;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.ops.mgmt.trace.Trace;

/** The repository's objects by kind and name. */
public class Repository
{
    private final File m_file;
    private HashMap<String, LinkedHashMap<String, Object>> m_entities = new HashMap<>();

    Repository(File file) throws RepositoryException
    {
        m_file = file;
        if (file != null && file.isFile())
        {
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file)))
            {
                @SuppressWarnings("unchecked")
                HashMap<String, LinkedHashMap<String, Object>> m = (HashMap<String, LinkedHashMap<String, Object>>) in.readObject();
                m_entities = m;
            }
            catch (Exception e)
            {
                throw new RepositoryException(e);
            }
        }
    }

    /**
     * Creates, the first time the repository opens, the built-in roles, the server's own site
     * (this cluster, enabled) and its administrator: the cluster software's user on this cluster,
     * granted GH_SA.
     */
    public synchronized void initRepos() throws RepositoryException
    {
        String cluster;
        String admin;
        try
        {
            cluster = new oracle.ops.mgmt.has.ClusterUtil().getClusterName();
            admin = new oracle.ops.mgmt.has.Util().getCRSUser() + "@" + cluster;
        }
        catch (Exception e)
        {
            throw new RepositoryException(e);
        }
        for (BuiltInRoles r : BuiltInRoles.values())
        {
            if (r != BuiltInRoles.OTHER && get("Role", r.toString()) == null)
            {
                Role role = new Role(r.toString());
                role.setCreator("built-in");
                put("Role", r.toString(), role);
            }
        }
        if (get("Site", cluster) == null)
        {
            Site site = new Site(cluster);
            site.setSiteType(SiteType.GHS);
            site.setEnabled(true);
            put("Site", cluster, site);
        }
        if (get("OSUser", admin) == null)
        {
            OSUser u = new OSUser(admin);
            u.setBuiltIn(true);
            u.setCreator("built-in");
            u.setRoles(java.util.Collections.singletonList((Role) get("Role", BuiltInRoles.GH_SA.toString())));
            put("OSUser", admin, u);
        }
        Trace.out("repository holds " + m_entities.keySet());
    }

    synchronized Object get(String kind, String name)
    {
        Map<String, Object> m = m_entities.get(kind);
        return m == null ? null : m.get(name);
    }

    synchronized List<Object> all(String kind)
    {
        Map<String, Object> m = m_entities.get(kind);
        return m == null ? new ArrayList<Object>() : new ArrayList<Object>(m.values());
    }

    synchronized void put(String kind, String name, Object e)
    {
        m_entities.computeIfAbsent(kind, k -> new LinkedHashMap<>()).put(name, e);
        save();
    }

    synchronized void remove(String kind, String name)
    {
        Map<String, Object> m = m_entities.get(kind);
        if (m != null)
            m.remove(name);
        save();
    }

    private void save()
    {
        if (m_file == null)
            return;
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(m_file)))
        {
            out.writeObject(m_entities);
        }
        catch (Exception e)
        {
            throw new PersistenceException(e);
        }
    }
}
