/*
 * Tests of the WLM container: a controller starts its factory, the factory MBean is reached over
 * the JDK's JMX and starts an instance, and shutdown stops the instances and unregisters the MBean;
 * a component's life-cycle step out of order names the component and its states.
 */
package oracle.cluster.wlm.container.framework;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.management.MBeanServer;
import javax.management.MBeanServerFactory;
import javax.management.ObjectName;

import oracle.cluster.wlm.container.persistence.WLMPersistenceMgr;
import oracle.cluster.wlm.dbwlm.DBWLMInstanceContextImpl;
import oracle.cluster.wlm.dbwlm.mbeanimpl.DBWLMFactoryImpl;
import oracle.wlm.common.log.WLMLogger;
import oracle.wlm.util.WLMLoggerImpl;
import oracle.wlm.servercommon.exceptions.WLMClientErrorException;
import oracle.wlm.servercommon.exceptions.WLMException;
import oracle.wlm.servercommon.exceptions.WLMUncheckedInternalErrorException;
import oracle.wlm.servercommon.util.MBeanHelper;
import oracle.wlm.util.SensorValueWriter;
import oracle.wlm.util.TimeSourceImpl;

import org.junit.jupiter.api.Test;

/**
 * JUnit tests of the controller, factory and component life cycle through small subclasses defined
 * here; each test builds a DBWLMInstanceContextImpl directly and uses a dynamic proxy for the
 * WLMMediator.
 */
class WLMControllerTest
{
    /**
     * Shared by every Inst and never cleared, so the exact-list check in the first test holds only
     * while nothing else adds to it; Inst appends "start", "stop" or "destroy" as its service
     * methods run.
     */
    private static final List<String> EVENTS = new ArrayList<String>();

    /** An instance that records its service calls. */
    static class Inst extends WLMCommonInstance
    {
        Inst(WLMMediator m, WLMInstanceContext c) { super(m, c); }
        public void startService() { EVENTS.add("start"); }
        public void stopService(boolean full) { EVENTS.add("stop"); }
        public void destroyService() { EVENTS.add("destroy"); }
        /**
         * Records nothing, so a disable never shows up in EVENTS.
         */
        public void disableService() { }
    }

    /** A factory serving only system "c1". */
    static class Factory extends WLMFactoryCommonImplBase
    {
        Factory(WLMFactoryContext ctx, MBeanServer mbs, WLMController c) { super(ctx, mbs, c); }

        /**
         * Builds the instance context from the factory context's logger, passed for both logger
         * arguments, with a new TimeSourceImpl and an empty sensor-writer set, then pairs it with
         * a proxy mediator.
         */
        public WLMCommonInstance createWLMInstance(String id, Version v, WLMPersistenceMgr p)
        {
            WLMLogger log = m_WLMFactoryContext.getLogger();
            WLMInstanceContext ctx = new DBWLMInstanceContextImpl(id, v, p, log, log, false, false,
                new TimeSourceImpl(), Collections.<SensorValueWriter<?>>emptySet());
            // The handler answers false for methods returning primitive boolean and null for all
            // others; a null answer for any other primitive return type makes the proxy throw
            // NullPointerException, so only boolean- and reference-returning mediator methods can
            // be called here.
            WLMMediator med = (WLMMediator) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{WLMMediator.class}, (o, m, a) -> m.getReturnType() == boolean.class ? false : null);
            return new Inst(med, ctx);
        }

        /**
         * Only the exact, case-sensitive "c1" passes; any other id, such as "c2" in the test,
         * raises WLMClientErrorException with code Wlmf-3008 and the arguments "systemID" and the
         * id, and a null id fails in equals.
         */
        public void validateSystemID(String id) throws WLMClientErrorException
        {
            if (!id.equals("c1"))
                throw new WLMClientErrorException("Wlmf-3008", new Object[]{"systemID", id});
        }
    }

    /** A controller registering the factory MBean as the database controller does. */
    static class Controller extends WLMController
    {
        Controller(WLMFactoryContext ctx, MBeanServer mbs) { super(ctx, mbs); }

        /**
         * Creates the Factory with this controller's context and MBean server, wraps it in
         * DBWLMFactoryImpl and registers that wrapper as a model MBean under
         * getFactoryMBeanName(); the Factory itself, not the wrapper, goes back to the controller.
         */
        protected WLMFactoryCommon createAndRegisterWLMFactoryInstance(WLMController c, Version v)
            throws WLMException
        {
            Factory f = new Factory(m_WLMFactoryContext, m_MBeanServer, c);
            DBWLMFactoryImpl mbean = new DBWLMFactoryImpl(f, m_WLMFactoryContext.getLogger());
            MBeanHelper.createAndRegisterModelMBean(m_MBeanServer,
                MBeanHelper.createModelMBeanInfo("factory", mbean), mbean, getFactoryMBeanName());
            return f;
        }
    }

    @Test
    void factoryOverJmxStartsAndShutdownStopsInstances() throws Exception
    {
        WLMLogger log = new WLMLoggerImpl("wlm.test");
        Version v = new Version();
        // A fresh MBean server, not the platform one, so the registrations checked below belong to
        // this test alone.
        MBeanServer mbs = MBeanServerFactory.newMBeanServer();
        // The context carries the version, no persistence manager and the same logger twice.
        Controller c = new Controller(new WLMFactoryContextImpl(v, null, log, log), mbs);
        c.initialize();
        ObjectName on = c.getFactoryMBeanName();
        assertTrue(mbs.isRegistered(on));

        // A JMX invoke matches the operation by name and the parameter class names in the
        // signature array; the answer is the instance's ObjectName, whose "type" key is
        // "WLMInstance".
        Object inst = mbs.invoke(on, "startWLMInstance", new Object[]{"c1"},
            new String[]{String.class.getName()});
        assertEquals("WLMInstance", ((ObjectName) inst).getKeyProperty("type"));
        assertArrayEquals(new String[]{"c1"}, (String[]) mbs.invoke(on, "fetchWLMManagedSystems",
            new Object[0], new String[0]));
        assertEquals(v.toString(), mbs.invoke(on, "getWLMVersion", new Object[0], new String[0]));
        // an ID the factory does not serve comes back as a client error over JMX
        assertThrows(Exception.class, () -> mbs.invoke(on, "startWLMInstance", new Object[]{"c2"},
            new String[]{String.class.getName()}));

        c.shutdown();
        // Shutdown stopped the one started instance: EVENTS holds exactly "start" then "stop" with
        // no "destroy", and the refused "c2" start added nothing.
        assertEquals(List.of("start", "stop"), EVENTS);
        assertFalse(mbs.isRegistered(on));
    }

    @Test
    void componentStepOutOfOrderNamesComponentAndStates()
    {
        WLMLogger log = new WLMLoggerImpl("wlm.test");
        WLMInstanceContext ctx = new DBWLMInstanceContextImpl("c1", new Version(), null, log, log, false, false,
            new TimeSourceImpl(), Collections.<SensorValueWriter<?>>emptySet());
        WLMMediator med = (WLMMediator) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[]{WLMMediator.class}, (o, m, a) -> false);
        // Every life-cycle hook is empty, so only the base class's state checks act when a step is
        // called.
        WLMComponent comp = new WLMComponent(med, ctx) {
            protected void init() { }
            protected void crossRegister() { }
            protected void activateTasks() { }
            protected void deactivateTasks() { }
            protected void unRegister() { }
            protected void destroy() { }
            public void assertStillOK() { }
        };
        // activating an uninitialized component
        Exception e = assertThrows(WLMUncheckedInternalErrorException.class, comp::activateComponentTasks);
        // The message is the code Wlmf-3012 followed, in brackets, by the component's name and
        // three states, ending with the current state UNINITIALIZED.
        assertEquals("Wlmf-3012 [" + comp.getName() + ", CROSSREGISTERED, ACTIVATED, UNINITIALIZED]", e.getMessage());
    }
}
