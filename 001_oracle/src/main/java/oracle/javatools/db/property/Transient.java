/*
 * Marks a bean accessor of a database object whose property is not part of the object's stored
 * state (such as the parent link), so property iteration leaves it out.
 */
package oracle.javatools.db.property;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A transient property accessor.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Transient {
}
