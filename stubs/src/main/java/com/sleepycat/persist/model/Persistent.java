/*
 * Stand-in for the maker's embedded store library (com.sleepycat.persist.model.Persistent): marks a class stored inside entities, or the proxy that stores another class.
 */
package com.sleepycat.persist.model;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** A class stored as part of an entity; with proxyFor, the proxy that stores that class. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Persistent {
    Class<?> proxyFor() default void.class;
}
