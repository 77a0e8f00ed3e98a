/*
 * Keeps what the workload-management server must find again after a restart: the managed system
 * (its id, enabled flag, deployment and current policy), the policy set and the passwords of the
 * databases. They are kept in a properties file (the file named by -Doracle.wlm.persistence.file,
 * default dbwlm-persistence.properties in the temporary directory), where the cluster registry
 * keeps them on a cluster.
 *
 * A policy set is read in this plain XML form:
 *   <PolicySet name="ps1">
 *     <PerfClass name="pc1" services="db1:svc1,db1:svc2"/>
 *     <Classifier pc="pc1" value="SERVICE_NAME=svc1"/>
 *     <Policy name="day">
 *       <ServerPool name="sp1" min="1" max="2" importance="5" type="Rac"/>
 *       <PerfObjective pc="pc1" type="ResponseTime" value="0.05" rank="Lowest"/>
 *     </Policy>
 *   </PolicySet>
 * (type MeasureOnly for a measure-only objective; ServerPool type Generic for a generic pool). Pools are
 * known by their ids in the cluster of the managed system (CRSCluster.getSpId of the name).
 */
package oracle.wlm.dbwlm.persistence;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.PosixFilePermission;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeSet;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import oracle.cluster.wlm.container.framework.WLMBaseContext;
import oracle.cluster.wlm.container.framework.WLMServiceCommon;
import oracle.cluster.wlm.container.persistence.PasswdFetcher;
import oracle.cluster.wlm.container.persistence.WLMInstanceStatusInfo;
import oracle.cluster.wlm.container.persistence.WLMPersistenceMgr;
import oracle.wlm.common.log.WLMLogger;
import oracle.wlm.dbwlm.servicemgmt.CRSCluster;
import oracle.wlm.rulefacts.PerfObj;
import oracle.wlm.rulefacts.PoType;
import oracle.wlm.rulefacts.PolicyInfo;
import oracle.wlm.rulefacts.Rank;
import oracle.wlm.rulefacts.ServerPool;
import oracle.wlm.rulefacts.SpType;
import oracle.wlm.schemahelpers.PolicyServerPool;
import oracle.wlm.schemahelpers.PolicySetHelper;
import oracle.wlm.servercommon.exceptions.WLMUncheckedStableStoreException;
import oracle.wlm.util.WLMValidationException;

/** The persistent store of the workload-management server. */
public class DBWLMPersistenceMgr implements WLMPersistenceMgr, PasswdFetcher
{
    private final WLMLogger m_logger;
    private final File m_file;
    /** The system the getters answer for (the one last loaded or stored). */
    private String m_systemID;
    private PolicyInfo m_policyInfo;
    /** The stored policy set and current policy that getPolicyInfo built the policy info of. */
    private String m_policyKey;
    private long m_policyVersion;

    public DBWLMPersistenceMgr(WLMBaseContext ctxt)
    {
        m_logger = ctxt.getLogger();
        m_file = new File(System.getProperty("oracle.wlm.persistence.file",
            new File(System.getProperty("java.io.tmpdir"), "dbwlm-persistence.properties").getPath()));
        m_systemID = load().getProperty("system");
    }

    private synchronized Properties load()
    {
        Properties p = new Properties();
        if (m_file.exists()) {
            try (InputStream in = new FileInputStream(m_file)) {
                p.load(in);
            }
            catch (IOException e) {
                throw new WLMUncheckedStableStoreException("Wlmf-3016", e);
            }
        }
        return p;
    }

    private synchronized void save(Properties p)
    {
        try (OutputStream out = openOwnerOnly()) {
            p.store(out, "workload management persistent state");
        }
        catch (IOException e) {
            throw new WLMUncheckedStableStoreException("Wlmf-3016", e);
        }
    }

    /** Opens the store for writing, readable and writable by the owner only where the file system allows it. */
    private OutputStream openOwnerOnly() throws IOException
    {
        if (FileSystems.getDefault().supportedFileAttributeViews().contains("posix")) {
            Path path = m_file.toPath();
            Set<PosixFilePermission> owner = PosixFilePermissions.fromString("rw-------");
            if (!m_file.exists()) {
                Files.createFile(path, PosixFilePermissions.asFileAttribute(owner));
            } else {
                Files.setPosixFilePermissions(path, owner);
            }
        }
        return new FileOutputStream(m_file);
    }

    private synchronized void put(String key, String value)
    {
        Properties p = load();
        if (value == null) {
            p.remove(key);
        } else {
            p.setProperty(key, value);
        }
        save(p);
    }

    @Override
    public Set<String> getManagedSystems()
    {
        Set<String> systems = new TreeSet<String>();
        String s = load().getProperty("system");
        if (s != null) {
            systems.add(s);
        }
        return systems;
    }

    @Override
    public synchronized void storeManagedSystemInfo(WLMInstanceStatusInfo info)
    {
        Properties p = load();
        String id = info.getSystemID();
        p.setProperty("system", id);
        p.setProperty(id + ".enabled", String.valueOf(info.getEnabled()));
        p.setProperty(id + ".deployment", info.getWLMDeployment().name());
        if (info.getCurrentPolicy() != null) {
            p.setProperty(id + ".policy", info.getCurrentPolicy());
        }
        save(p);
        m_systemID = id;
    }

    /**
     * @param redirSysId the system id, or "" for the system stored (failing when none is)
     */
    @Override
    public synchronized WLMInstanceStatusInfo loadManagedSystemInfo(String redirSysId)
    {
        Properties p = load();
        String id = redirSysId == null || redirSysId.isEmpty() ? p.getProperty("system") : redirSysId;
        if (id == null) {
            throw new WLMUncheckedStableStoreException("Wlmf-3016");
        }
        WLMInstanceStatusInfo info = new WLMInstanceStatusInfo();
        info.setSystemID(id);
        info.setEnabled(Boolean.parseBoolean(p.getProperty(id + ".enabled")));
        info.setWLMDeployment(WLMServiceCommon.WLMDeployment.valueOf(p.getProperty(id + ".deployment", "NONE")));
        info.setCurrentPolicy(p.getProperty(id + ".policy"));
        m_systemID = id;
        return info;
    }

    @Override
    public void loadInstanceInfo(String managedSystem)
    {
        loadManagedSystemInfo(managedSystem);
    }

    @Override
    public synchronized void destroyAllManagedSystemInfo(String system)
    {
        Properties p = load();
        p.keySet().removeIf(k -> ((String) k).startsWith(system + "."));
        if (system.equals(p.getProperty("system"))) {
            p.remove("system");
        }
        save(p);
    }

    @Override
    public WLMServiceCommon.WLMDeployment getWLMDeployment()
    {
        return m_systemID == null ? WLMServiceCommon.WLMDeployment.NONE : loadManagedSystemInfo(m_systemID).getWLMDeployment();
    }

    @Override
    public String getSystemIdentifier()
    {
        return m_systemID;
    }

    @Override
    public boolean getEnabledStatus()
    {
        return m_systemID != null && loadManagedSystemInfo(m_systemID).getEnabled();
    }

    @Override
    public String[] getEnabledPCNames()
    {
        PolicyInfo pi = m_policyInfo;
        return pi == null ? new String[0] : pi.getPCNames().toArray(new String[0]);
    }

    @Override
    public String getCurrentPolicy()
    {
        return m_systemID == null ? null : loadManagedSystemInfo(m_systemID).getCurrentPolicy();
    }

    /** Reads the policy set, failing (unchecked) when it does not parse. */
    @Override
    public void loadAndValidatePolicySet(String flattenedPolicySetContent)
    {
        parse(flattenedPolicySetContent);
    }

    /** Stores the policy set of the system and makes the policy its current one. */
    @Override
    public synchronized void storePolicySetAndPolicy(String systemID, String policySetContent, String policyName)
    {
        parse(policySetContent);
        put("policyset", policySetContent);
        put(systemID + ".policy", policyName);
        m_systemID = systemID;
    }

    /**
     * @return the policy info of the stored policy set and the system's current policy (built again
     *         when either changed), or the one built last when no policy set is stored
     */
    @Override
    public synchronized PolicyInfo getPolicyInfo(String systemID)
    {
        Properties p = load();
        String policy = p.getProperty(systemID + ".policy");
        String key = p.getProperty("policyset") + "\n" + policy;
        if (p.getProperty("policyset") != null && !key.equals(m_policyKey)) {
            try {
                buildPolicyInfo(policy);
            }
            catch (WLMValidationException e) {
                throw new WLMUncheckedStableStoreException("Wlmf-3016", e);
            }
            m_policyKey = key;
        }
        return m_policyInfo;
    }

    /** Builds the policy info of the named policy (or the current one) from the stored policy set. */
    @Override
    public synchronized void buildPolicyInfo(String policyName) throws WLMValidationException
    {
        String content = load().getProperty("policyset");
        if (content == null) {
            throw new WLMValidationException("Wlmv-1000", new Object[] {"no policy set"});
        }
        String name = policyName != null ? policyName : getCurrentPolicy();
        Element ps = parse(content);
        Map<String, Set<String>> services = new HashMap<String, Set<String>>();
        NodeList pcs = ps.getElementsByTagName("PerfClass");
        for (int i = 0; i < pcs.getLength(); i++) {
            Element pc = (Element) pcs.item(i);
            Set<String> s = new LinkedHashSet<String>();
            for (String svc : pc.getAttribute("services").split(",")) {
                if (!svc.trim().isEmpty()) {
                    s.add(svc.trim());
                }
            }
            services.put(pc.getAttribute("name"), s);
        }
        Map<String, Integer> classifiers = new LinkedHashMap<String, Integer>();
        java.util.List<String> pcNames = new java.util.ArrayList<String>(new TreeSet<String>(services.keySet()));
        NodeList cls = ps.getElementsByTagName("Classifier");
        for (int i = 0; i < cls.getLength(); i++) {
            Element c = (Element) cls.item(i);
            classifiers.put(c.getAttribute("value"), pcNames.indexOf(c.getAttribute("pc")) + 1);
        }
        Element policy = findPolicy(ps, name);
        Map<String, PerfObj> objs = new HashMap<String, PerfObj>();
        NodeList pos = policy.getElementsByTagName("PerfObjective");
        for (int i = 0; i < pos.getLength(); i++) {
            Element po = (Element) pos.item(i);
            objs.put(po.getAttribute("pc"), new PerfObj(new PoType("MeasureOnly".equals(po.getAttribute("type"))),
                po.getAttribute("value").isEmpty() ? 0 : Double.parseDouble(po.getAttribute("value")),
                po.getAttribute("rank").isEmpty() ? null : Rank.valueOf(po.getAttribute("rank"))));
        }
        for (String pc : services.keySet()) {
            if (!objs.containsKey(pc)) {
                objs.put(pc, new PerfObj(new PoType(true), 0, null));
            }
        }
        Set<ServerPool> pools = new LinkedHashSet<ServerPool>();
        for (Map.Entry<String, PolicyServerPool> psp : policyPools(policy).entrySet()) {
            pools.add(new ServerPool(psp.getKey(), psp.getValue().getSpType(), psp.getValue().getIcgName()));
        }
        m_policyInfo = new PolicyInfo(++m_policyVersion, objs, services, classifiers, pools);
        m_logger.log(WLMLogger.WLMLogLevel.FINE, "Built the policy info of policy " + name + ": " + m_policyInfo);
    }

    @Override
    public Map<String, Map<String, PolicyServerPool>> getPolicySetServerPools()
    {
        Map<String, Map<String, PolicyServerPool>> all = new LinkedHashMap<String, Map<String, PolicyServerPool>>();
        String content = load().getProperty("policyset");
        if (content == null) {
            return all;
        }
        NodeList policies = parse(content).getElementsByTagName("Policy");
        for (int i = 0; i < policies.getLength(); i++) {
            Element policy = (Element) policies.item(i);
            all.put(policy.getAttribute("name"), policyPools(policy));
        }
        return all;
    }

    @Override
    public PolicySetHelper getCachedPolicySetHelper()
    {
        return new PolicySetHelper();
    }

    /** Nothing in this store depends on whether QoS manages the policy, so the flag is not kept. */
    @Override
    public void setQosManagesPolicy(boolean qosManagesPolicy)
    {
    }

    @Override
    public String getPasswd(String dbId)
    {
        return load().getProperty("passwd." + dbId, "");
    }

    private static Element parse(String content)
    {
        try {
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            Document d = f.newDocumentBuilder().parse(new ByteArrayInputStream(content.getBytes(StandardCharsets.UTF_8)));
            Element root = d.getDocumentElement();
            if (!root.getTagName().equals("PolicySet")) {
                throw new IllegalArgumentException("not a policy set: " + root.getTagName());
            }
            return root;
        }
        catch (Exception e) {
            throw new WLMUncheckedStableStoreException("Wlmf-3016", e);
        }
    }

    private static Element findPolicy(Element ps, String name) throws WLMValidationException
    {
        NodeList policies = ps.getElementsByTagName("Policy");
        for (int i = 0; i < policies.getLength(); i++) {
            Element p = (Element) policies.item(i);
            if (name == null || p.getAttribute("name").equals(name)) {
                return p;
            }
        }
        throw new WLMValidationException("Wlmv-1000", new Object[] {"no policy " + name});
    }

    /** @return pool id (the pool's name in the cluster of the managed system) to the policy's pool */
    private Map<String, PolicyServerPool> policyPools(Element policy)
    {
        CRSCluster cluster = new CRSCluster(m_systemID == null ? "cluster" : m_systemID, "");
        Map<String, PolicyServerPool> pools = new LinkedHashMap<String, PolicyServerPool>();
        NodeList sps = policy.getElementsByTagName("ServerPool");
        for (int i = 0; i < sps.getLength(); i++) {
            Element sp = (Element) sps.item(i);
            String type = sp.getAttribute("type");
            pools.put(cluster.getSpId(sp.getAttribute("name")), new PolicyServerPool(sp.getAttribute("name"),
                Integer.parseInt(sp.getAttribute("min")), Integer.parseInt(sp.getAttribute("max")),
                Integer.parseInt(sp.getAttribute("importance")), sp.getAttribute("icg"),
                type.isEmpty() ? SpType.Rac : SpType.valueOf(type)));
        }
        return pools;
    }
}
