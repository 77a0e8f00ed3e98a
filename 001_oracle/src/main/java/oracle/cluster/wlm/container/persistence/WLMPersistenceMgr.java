/*
 * Declares persistence operations for managed-system status records and for policy sets, keyed by
 * system identifier strings and policy names. Callers store, load and destroy per-system records,
 * and load, validate and store flattened policy-set content. They then query the policy
 * information, server pools and policy-set helper derived from it.
 */
package oracle.cluster.wlm.container.persistence;

import java.util.Map;
import java.util.Set;

import oracle.cluster.wlm.container.framework.WLMServiceCommon;
import oracle.wlm.rulefacts.PolicyInfo;
import oracle.wlm.schemahelpers.PolicyServerPool;
import oracle.wlm.schemahelpers.PolicySetHelper;
import oracle.wlm.util.WLMValidationException;

public interface WLMPersistenceMgr {

    public Set<String> getManagedSystems();

    public void storeManagedSystemInfo(WLMInstanceStatusInfo instanceInfo);

    public WLMInstanceStatusInfo loadManagedSystemInfo(String redirSysId);

    public void loadInstanceInfo(String managedSystem);

    public void destroyAllManagedSystemInfo(String manageSystem);


    public WLMServiceCommon.WLMDeployment getWLMDeployment();

    public String getSystemIdentifier();

    public boolean getEnabledStatus();
    public String[] getEnabledPCNames();

    public String getCurrentPolicy();

    public void loadAndValidatePolicySet(String flattenedPolicySetContent);

    public void storePolicySetAndPolicy(String policysetName, String containingPolicyName, String flattenedPolicySetContent);

    public PolicyInfo getPolicyInfo(String policyName);

    /**
     * Only this method declares the checked WLMValidationException, so callers must catch or
     * rethrow a validation failure here.
     */
    public void buildPolicyInfo(String policyName)
        throws WLMValidationException;

    public Map<String, Map<String,PolicyServerPool>> getPolicySetServerPools();

    public PolicySetHelper getCachedPolicySetHelper();

    public void setQosManagesPolicy(boolean qosManagesPolicy);
}
