/*
 * Declares the per-instance settings a workload management component reads, adding to the factory
 * context a system identifier, two boolean feature switches and a shared time source.
 */
package oracle.cluster.wlm.container.framework;

import oracle.wlm.util.TimeSource;

public interface WLMInstanceContext extends WLMFactoryContext {

    /**
     * @return An identifier for the domain instance that this service corresponds to.
     */
    public String getSystemID();

    /**
     * @return true if single stepping should be enabled.
     */
    boolean singleStepEnabled();

    /**
     * @return true if testMBean should be enabled.
     */
    boolean testMBeanEnabled();

    /**
     * This function simply returns this object's TimeSource instance.
     * @return This object's TimeSource instance.
     */
    public TimeSource getTimeSource();

    /**
     * @return the writer of sensor values of the class (a writer that drops them when none is set).
     */
    <T> oracle.wlm.util.SensorValueWriter<T> getSensorValueWriter(Class<T> cls);

    /**
     * Makes a dynamic property reachable by its name.
     */
    void registerDynamicProperty(oracle.wlm.servercommon.util.DynamicProperty prop);

    /**
     * @return the dynamic property registered under the name.
     */
    oracle.wlm.servercommon.util.DynamicProperty getDynamicProperty(String propName)
        throws oracle.wlm.servercommon.exceptions.WLMClientErrorException;

}
