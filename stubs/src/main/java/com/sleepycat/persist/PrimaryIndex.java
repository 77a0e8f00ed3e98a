/*
 * Stand-in for the maker's embedded store library (com.sleepycat.persist.PrimaryIndex): entities by primary key: put appends the entity's bytes to the store file and remembers where, get reads them back.
 */
package com.sleepycat.persist;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

import com.sleepycat.je.DatabaseException;
import com.sleepycat.persist.model.Persistent;
import com.sleepycat.persist.model.PersistentProxy;
import com.sleepycat.persist.model.PrimaryKey;

/** Entities of one class by primary key. */
public class PrimaryIndex<PK, E> {
    private static final Map<Class<?>, Class<?>> PROXIES = new ConcurrentHashMap<Class<?>, Class<?>>();

    private final EntityStore _store;
    private final Field _key;
    /**
     * The positions live only in memory, so another index got from the same store, or a store file
     * opened again, sees none of the entities put here, unlike Berkeley DB JE, which finds stored
     * entities again.
     */
    private final TreeMap<Object, long[]> _positions = new TreeMap<Object, long[]>();

    PrimaryIndex(EntityStore store, Class<E> entityClass) {
        _store = store;
        Field key = null;
        for (Class<?> c = entityClass; c != null && key == null; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.isAnnotationPresent(PrimaryKey.class)) {
                    key = f;
                }
            }
        }
        if (key == null) {
            throw new IllegalArgumentException(entityClass + " has no @PrimaryKey field");
        }
        key.setAccessible(true);
        _key = key;
    }

    /**
     * Makes the store write objects of proxied through instances of proxyClass, a
     * {@code @Persistent(proxyFor=...)} class.
     */
    public static void registerProxy(Class<? extends PersistentProxy<?>> proxyClass) {
        Persistent p = proxyClass.getAnnotation(Persistent.class);
        if (p == null || p.proxyFor() == void.class) {
            throw new IllegalArgumentException(proxyClass + " is no @Persistent(proxyFor=...) class");
        }
        // The registration is static and holds for every store in the JVM, unlike JE, where
        // proxies are registered with each store's entity model.
        PROXIES.put(p.proxyFor(), proxyClass);
    }

    /** Stores the entity under its key, replacing one with the same key. */
    public synchronized E put(E entity) {
        try {
            Object key = _key.get(entity);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ObjectOutputStream out = new ProxyOutputStream(bytes)) {
                // Entity classes must be Serializable here, apart from proxied objects, unlike JE,
                // which needs no Serializable.
                out.writeObject(entity);
            }
            byte[] b = bytes.toByteArray();
            long pos = _store.data().length();
            _store.data().seek(pos);
            _store.data().write(b);
            _positions.put(key, new long[] { pos, b.length });
            // Gives back the entity passed in, whereas JE's put returns the entity it replaced, or
            // null.
            return entity;
        } catch (IOException | IllegalAccessException e) {
            throw new DatabaseException("Cannot store " + entity, e);
        }
    }

    /** @return the entity stored under key, read back from the store, or null */
    @SuppressWarnings("unchecked")
    public synchronized E get(PK key) {
        long[] at = _positions.get(key);
        if (at == null) {
            return null;
        }
        try {
            byte[] b = new byte[(int) at[1]];
            _store.data().seek(at[0]);
            _store.data().readFully(b);
            try (ObjectInputStream in = new ProxyInputStream(new ByteArrayInputStream(b))) {
                return (E) in.readObject();
            }
        } catch (IOException | ClassNotFoundException e) {
            throw new DatabaseException("Cannot read " + key, e);
        }
    }

    public synchronized long count() {
        return _positions.size();
    }

    /** @return a cursor over all entities in key order */
    public EntityCursor<E> entities() {
        final List<Object> keys;
        synchronized (this) {
            keys = new ArrayList<Object>(_positions.keySet());
        }
        return new EntityCursor<E>() {
            @SuppressWarnings("unchecked")
            public Iterator<E> iterator() {
                final Iterator<Object> it = keys.iterator();
                return new Iterator<E>() {
                    public boolean hasNext() {
                        return it.hasNext();
                    }

                    public E next() {
                        return get((PK) it.next());
                    }
                };
            }

            // Empty, since there is nothing to release, unlike JE, whose cursor holds resources
            // until it is closed.
            public void close() {
            }
        };
    }

    /** Writes objects of proxied classes as their proxies. */
    private static final class ProxyOutputStream extends ObjectOutputStream {
        ProxyOutputStream(ByteArrayOutputStream out) throws IOException {
            super(out);
            enableReplaceObject(true);
        }

        @Override
        @SuppressWarnings({ "unchecked", "rawtypes" })
        protected Object replaceObject(Object obj) throws IOException {
            Class<?> proxyClass = obj == null ? null : PROXIES.get(obj.getClass());
            if (proxyClass == null) {
                return obj;
            }
            try {
                PersistentProxy proxy = (PersistentProxy) proxyClass.getDeclaredConstructor().newInstance();
                proxy.initializeProxy(obj);
                return new Proxied(proxy);
            } catch (ReflectiveOperationException e) {
                throw new IOException(e);
            }
        }
    }

    /** Makes proxied objects again from their proxies. */
    private static final class ProxyInputStream extends ObjectInputStream {
        ProxyInputStream(ByteArrayInputStream in) throws IOException {
            super(in);
            enableResolveObject(true);
        }

        @Override
        protected Object resolveObject(Object obj) {
            return obj instanceof Proxied ? ((Proxied) obj).convert() : obj;
        }

        @Override
        protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
            return Class.forName(desc.getName(), false, Thread.currentThread().getContextClassLoader() != null
                ? Thread.currentThread().getContextClassLoader() : PrimaryIndex.class.getClassLoader());
        }
    }

    /** A proxy's fields, written field by field so the proxy class need not be serializable. */
    private static final class Proxied implements Serializable {
        private final String proxyClass;
        private final Map<String, Object> fields = new TreeMap<String, Object>();

        Proxied(PersistentProxy<?> proxy) throws IOException {
            proxyClass = proxy.getClass().getName();
            try {
                for (Field f : proxy.getClass().getDeclaredFields()) {
                    if (!java.lang.reflect.Modifier.isStatic(f.getModifiers())) {
                        f.setAccessible(true);
                        fields.put(f.getName(), f.get(proxy));
                    }
                }
            } catch (IllegalAccessException e) {
                throw new IOException(e);
            }
        }

        Object convert() {
            try {
                PersistentProxy<?> proxy = (PersistentProxy<?>) Class.forName(proxyClass).getDeclaredConstructor().newInstance();
                for (Map.Entry<String, Object> e : fields.entrySet()) {
                    Field f = proxy.getClass().getDeclaredField(e.getKey());
                    f.setAccessible(true);
                    f.set(proxy, e.getValue());
                }
                return proxy.convertProxy();
            } catch (ReflectiveOperationException e) {
                throw new DatabaseException("Cannot make object from proxy " + proxyClass, e);
            }
        }
    }
}
