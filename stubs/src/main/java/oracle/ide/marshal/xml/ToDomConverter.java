/*
 * Stand-in for the IDE's oracle.ide.marshal.xml.ToDomConverter: writes and reads objects of types
 * Object2Dom does not handle itself; each method returns false for a type it does not handle.
 */
package oracle.ide.marshal.xml;

import org.w3c.dom.Element;

/**
 * Converter of one kind of object to and from an element.
 */
public interface ToDomConverter {
    boolean toElement(ObjectWrapper wrapper, Element element, Class type, Object2Dom o2d);

    boolean toObject(ObjectWrapper wrapper, Element element, Class type, Object2Dom o2d);
}
