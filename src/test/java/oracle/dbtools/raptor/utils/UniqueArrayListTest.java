/*
 * Unique names through UniqueArrayList: duplicates get the delimiter and a counter (the delimiter
 * repeated when that alias is taken), an empty delimiter falls back to "_", and removeDuplicate
 * keeps each element's last occurrence.
 */
package oracle.dbtools.raptor.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

class UniqueArrayListTest {

    @Test
    void aliasesDuplicateNames() {
        ArrayList<AliasedName> names = new ArrayList<AliasedName>();
        for (String s : new String[] { "A", "A", "A", "D" }) {
            names.add(new AliasedName(s));
        }
        UniqueArrayList.aliasWithDelim(names, "_");
        ArrayList<String> aliases = new ArrayList<String>();
        for (AliasedName n : names) {
            aliases.add(n.getAlias());
        }
        assertEquals(Arrays.asList("A", "A_1", "A_2", "D"), aliases);
    }

    @Test
    void aliasRulesForStrings() {
        assertEquals(Arrays.asList("A", "A__1", "A_1"),
                     UniqueArrayList.aliasStringWithDelim(new ArrayList<String>(Arrays.asList("A", "A", "A_1")), "_"));
        assertEquals(Arrays.asList("B", "B_1"),
                     UniqueArrayList.aliasStringWithDelim(new ArrayList<String>(Arrays.asList("B", "B")), ""));
        assertEquals(Arrays.asList("B", "A"),
                     UniqueArrayList.removeDuplicate(new ArrayList<String>(Arrays.asList("A", "B", "A"))));
    }
}
