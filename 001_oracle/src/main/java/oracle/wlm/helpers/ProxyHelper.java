/*
 * Makes a partial implementation stand as a whole interface: a proxy of the interface whose calls go
 * to the partial object's public method of the same name that takes the proxy first and then the
 * call's arguments (or, failing that, the call's arguments alone). A method the partial object does
 * not have is refused with UnsupportedOperationException.
 */
package oracle.wlm.helpers;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/** Proxies over partial implementations. */
public class ProxyHelper
{
    /**
     * @param partial the partial implementation
     * @param iface   the interface the proxy stands as
     * @param extra   further interfaces of the proxy
     * @return the proxy
     */
    public static Object createPartialProxy(final Object partial, Class<?> iface, Class<?>[] extra)
    {
        Class<?>[] ifaces = new Class<?>[extra.length + 1];
        ifaces[0] = iface;
        System.arraycopy(extra, 0, ifaces, 1, extra.length);
        return Proxy.newProxyInstance(iface.getClassLoader(), ifaces, (proxy, m, args) -> {
            Object[] a = args == null ? new Object[0] : args;
            if (m.getDeclaringClass() == Object.class) {
                return m.getName().equals("equals") ? Boolean.valueOf(proxy == a[0])
                    : m.getName().equals("hashCode") ? Integer.valueOf(System.identityHashCode(proxy)) : partial.toString();
            }
            Class<?>[] withProxy = new Class<?>[a.length + 1];
            withProxy[0] = iface;
            System.arraycopy(m.getParameterTypes(), 0, withProxy, 1, a.length);
            Object[] argsWithProxy = new Object[a.length + 1];
            argsWithProxy[0] = proxy;
            System.arraycopy(a, 0, argsWithProxy, 1, a.length);
            try {
                Method target;
                try {
                    target = partial.getClass().getMethod(m.getName(), withProxy);
                    return target.invoke(partial, argsWithProxy);
                }
                catch (NoSuchMethodException nsme) {
                    try {
                        target = partial.getClass().getMethod(m.getName(), m.getParameterTypes());
                    }
                    catch (NoSuchMethodException nsme2) {
                        throw new UnsupportedOperationException(m.getName() + " is not supported by " + partial.getClass().getName());
                    }
                    return target.invoke(partial, a);
                }
            }
            catch (InvocationTargetException ite) {
                throw ite.getCause();
            }
        });
    }
}
