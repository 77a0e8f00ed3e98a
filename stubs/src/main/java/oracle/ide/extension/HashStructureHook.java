/*
 * Stand-in for the IDE's oracle.ide.extension.HashStructureHook: a hook whose manifest content is
 * kept as a HashStructure; each element's text is its "#text" value.
 */
package oracle.ide.extension;

import javax.ide.extension.ExtensionHook;

import oracle.javatools.data.HashStructure;

/**
 * Hook holding its manifest content as a HashStructure.
 */
public class HashStructureHook extends ExtensionHook {
    public static final String TEXT = "#text";

    private final HashStructure _hash = HashStructure.newInstance();

    public HashStructure getHashStructure() {
        return _hash;
    }

    /** @return the text of an element read into hs */
    public static String getText(HashStructure hs) {
        return hs.getString(TEXT);
    }

    /** Adds an element with only text, e.g. feature-descriptor, the way the host reads a manifest. */
    public void addTextElement(String name, String text) {
        HashStructure element = HashStructure.newInstance();
        element.putString(TEXT, text);
        _hash.addToList(name, element);
    }
}
