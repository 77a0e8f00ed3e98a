/*
 * Part of the cluster software stand-in (no counterpart in it): the cluster resources of this one
 * machine, kept by name with their attributes (TYPE, STATE ONLINE/OFFLINE, NODE, ...) in a properties
 * file (system property "srvm.registry", default srvm-resources.properties in the temporary
 * directory) so that separate runs see the same resources. Resource interfaces of the cluster API
 * are answered by proxies over an entry: start/stop set STATE, remove deletes it, isRunning reads
 * it, getX/setX read and write attribute X, getName/getUserAssignedName give the name (attribute NAME
 * where set), a list attribute holds comma-separated names, an interface's default methods run as
 * written. Every change is counted (changeCount).
 */
package oracle.cluster.impl.crs;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;
import java.util.TreeSet;

/** The resources of the one-machine cluster. */
public final class ResourceRegistry
{
    private ResourceRegistry() {}

    private static File file()
    {
        return new File(System.getProperty("srvm.registry",
                        new File(System.getProperty("java.io.tmpdir"), "srvm-resources.properties").getPath()));
    }

    private static synchronized Properties load()
    {
        Properties p = new Properties();
        File f = file();
        if (f.exists()) {
            try (InputStream in = new FileInputStream(f)) {
                p.load(in);
            } catch (IOException e) {
                throw new IllegalStateException("cannot read " + f + ": " + e.getMessage(), e);
            }
        }
        return p;
    }

    private static synchronized void save(Properties p)
    {
        // every change counts (workload management reads the count as the cluster's sequence number)
        p.setProperty("CHANGES", String.valueOf(Long.parseLong(p.getProperty("CHANGES", "0")) + 1));
        try (OutputStream out = new FileOutputStream(file())) {
            p.store(out, "cluster resources of this machine");
        } catch (IOException e) {
            throw new IllegalStateException("cannot write " + file() + ": " + e.getMessage(), e);
        }
    }

    /** True when the resource exists. */
    public static boolean exists(String name)
    {
        return load().containsKey(name + ".TYPE");
    }

    /** Adds a resource of a type, OFFLINE. */
    public static synchronized void add(String name, String type)
    {
        Properties p = load();
        p.setProperty(name + ".TYPE", type);
        p.setProperty(name + ".STATE", "OFFLINE");
        save(p);
    }

    /** Removes a resource and its attributes. */
    public static synchronized void remove(String name)
    {
        Properties p = load();
        p.keySet().removeIf(k -> ((String) k).startsWith(name + "."));
        save(p);
    }

    /** An attribute of a resource, or null. */
    public static String get(String name, String attr)
    {
        return load().getProperty(name + "." + attr);
    }

    /** Sets an attribute of a resource. */
    public static synchronized void set(String name, String attr, String value)
    {
        Properties p = load();
        if (value == null) p.remove(name + "." + attr); else p.setProperty(name + "." + attr, value);
        save(p);
    }

    /** Names of the resources of a type (all when type is null), sorted. */
    public static List<String> names(String type)
    {
        Properties p = load();
        TreeSet<String> out = new TreeSet<>();
        for (String k : p.stringPropertyNames()) {
            if (k.endsWith(".TYPE") && (type == null || type.equals(p.getProperty(k)))) {
                out.add(k.substring(0, k.length() - ".TYPE".length()));
            }
        }
        return new ArrayList<>(out);
    }

    /** How many changes the registry has seen (grows with every add, set and remove). */
    public static long changeCount()
    {
        return Long.parseLong(load().getProperty("CHANGES", "0"));
    }

    /** A view of a resource through a cluster API interface. */
    @SuppressWarnings("unchecked")
    public static <T> T proxy(Class<T> iface, String name)
    {
        InvocationHandler h = (Object px, Method m, Object[] args) -> {
            String n = m.getName();
            Class<?> rt = m.getReturnType();
            int argc = args == null ? 0 : args.length;
            if (m.isDefault()) {
                // an interface's own default method works over the other members
                return InvocationHandler.invokeDefault(px, m, args);
            }
            if (n.equals("getUserAssignedName") && argc == 0 && get(name, "NAME") != null) {
                // the name the user gave, where the resource name says more (ora.<db>.db)
                return get(name, "NAME");
            }
            switch (n) {
                case "toString": case "getName": case "getUserAssignedName": case "getDisplayName":
                    if (argc == 0) return name;
                    break;
                case "hashCode":
                    return name.hashCode();
                case "equals":
                    return argc == 1 && args[0] != null && Proxy.isProxyClass(args[0].getClass())
                           && name.equals(args[0].toString());
                case "isRunning":
                    return "ONLINE".equals(get(name, "STATE"));
                case "start":
                    set(name, "STATE", "ONLINE");
                    return null;
                case "stop":
                    set(name, "STATE", "OFFLINE");
                    return null;
                case "remove":
                    remove(name);
                    return null;
                default:
                    break;
            }
            if (n.startsWith("set") && argc == 1) {
                set(name, n.substring(3), args[0] == null ? null : String.valueOf(args[0]));
                return null;
            }
            String attr = n.startsWith("get") ? n.substring(3) : n.startsWith("is") ? n.substring(2) : n;
            String v = get(name, attr);
            if (rt == boolean.class) return Boolean.parseBoolean(v);
            if (rt == int.class) return v == null ? 0 : Integer.parseInt(v);
            if (rt == long.class) return v == null ? 0L : Long.parseLong(v);
            if (rt == String.class) return v;
            if (List.class.isAssignableFrom(rt)) {
                // a list attribute holds comma-separated names: resources seen through the list's
                // element interface, else the names themselves
                if (v == null || v.isEmpty()) return Collections.emptyList();
                java.lang.reflect.Type gt = m.getGenericReturnType();
                Class<?> et = gt instanceof java.lang.reflect.ParameterizedType
                    && ((java.lang.reflect.ParameterizedType) gt).getActualTypeArguments()[0] instanceof Class
                    ? (Class<?>) ((java.lang.reflect.ParameterizedType) gt).getActualTypeArguments()[0] : String.class;
                List<Object> out = new ArrayList<>();
                for (String item : v.split(",")) {
                    out.add(et.isInterface() ? proxy(et, item.trim()) : item.trim());
                }
                return out;
            }
            if (rt.isInterface() && v != null) return proxy(rt, v);
            return null;
        };
        return (T) Proxy.newProxyInstance(iface.getClassLoader(), new Class<?>[] {iface}, h);
    }
}
