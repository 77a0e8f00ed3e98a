/*
 * Common definitions of the workload-management services: how a workload-management instance is
 * deployed (not at all, or on this cluster).
 */
package oracle.cluster.wlm.container.framework;

/** Service definitions. */
public interface WLMServiceCommon
{
    /** Deployment of an instance. */
    enum WLMDeployment
    {
        NONE("none"), LOCAL("local");

        private final String m_deploy;

        WLMDeployment(String deploy) { m_deploy = deploy; }

        /** The deployment's text. */
        public String deploy() { return m_deploy; }
    }
}
