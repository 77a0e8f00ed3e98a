/*
 * Stand-in for the maker's embedded store library (com.sleepycat.persist.model.Entity): marks a class stored with a primary key.
 */
package com.sleepycat.persist.model;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** A class whose objects are stored by primary key. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Entity {
}
