/*
 * JMX helpers of the WLM container: builds the object names of the factory and instance MBeans,
 * describes a plain Java object as a model MBean (its public methods become operations) and
 * registers or unregisters it in an MBean server (the JDK's platform server in practice).
 */
package oracle.wlm.servercommon.util;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import javax.management.MBeanServer;
import javax.management.ObjectName;
import javax.management.modelmbean.ModelMBeanAttributeInfo;
import javax.management.modelmbean.ModelMBeanConstructorInfo;
import javax.management.modelmbean.ModelMBeanInfo;
import javax.management.modelmbean.ModelMBeanInfoSupport;
import javax.management.modelmbean.ModelMBeanNotificationInfo;
import javax.management.modelmbean.ModelMBeanOperationInfo;
import javax.management.modelmbean.RequiredModelMBean;

import oracle.wlm.servercommon.exceptions.WLMInternalErrorException;

/** Static JMX helpers of the WLM container. */
public class MBeanHelper
{
    private MBeanHelper()
    {
    }

    /**
     * The name of the factory MBean of a version, in the given domain.
     */
    public static ObjectName createWLMFactoryMBeanName(String version, String domain)
        throws WLMInternalErrorException
    {
        try
        {
            return new ObjectName(domain + ":type=WLMFactory,name=WLMFactory,version="
                + ObjectName.quote(version));
        }
        catch (Exception e)
        {
            throw new WLMInternalErrorException(e);
        }
    }

    /**
     * The name of the MBean of the instance of a system, in the given domain.
     */
    public static ObjectName createWLMInstanceMBeanName(String systemID, String version,
        String domain) throws WLMInternalErrorException
    {
        try
        {
            return new ObjectName(domain + ":type=WLMInstance,name=" + ObjectName.quote(systemID)
                + ",version=" + ObjectName.quote(version));
        }
        catch (Exception e)
        {
            throw new WLMInternalErrorException(e);
        }
    }

    /**
     * Describes the public methods declared by the object's class as model MBean operations.
     */
    public static ModelMBeanInfo createModelMBeanInfo(String description, Object managed)
    {
        List<ModelMBeanOperationInfo> ops = new ArrayList<ModelMBeanOperationInfo>();
        for (Method m : managed.getClass().getDeclaredMethods())
        {
            if (Modifier.isPublic(m.getModifiers()) && !Modifier.isStatic(m.getModifiers()))
            {
                ops.add(new ModelMBeanOperationInfo(m.getName(), m));
            }
        }
        return new ModelMBeanInfoSupport(managed.getClass().getName(), description,
            new ModelMBeanAttributeInfo[0], new ModelMBeanConstructorInfo[0],
            ops.toArray(new ModelMBeanOperationInfo[ops.size()]),
            new ModelMBeanNotificationInfo[0]);
    }

    /**
     * Registers the object under the name as a model MBean described by the info.
     */
    public static void createAndRegisterModelMBean(MBeanServer server, ModelMBeanInfo info,
        Object managed, ObjectName name) throws WLMInternalErrorException
    {
        try
        {
            RequiredModelMBean mbean = new RequiredModelMBean(info);
            mbean.setManagedResource(managed, "ObjectReference");
            server.registerMBean(mbean, name);
        }
        catch (Exception e)
        {
            throw new WLMInternalErrorException(e);
        }
    }

    /**
     * Unregisters the MBean of the name.
     */
    public static void unregisterWLMMBean(MBeanServer server, ObjectName name)
        throws WLMInternalErrorException
    {
        try
        {
            server.unregisterMBean(name);
        }
        catch (Exception e)
        {
            throw new WLMInternalErrorException(e);
        }
    }
}
