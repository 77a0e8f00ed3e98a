/*
 * Static helpers that make list entries unique in place. Two of them rename duplicates by
 * appending a delimiter and a counter, and one drops extra occurrences. Each returns the same list
 * it was given.
 */
package oracle.dbtools.raptor.utils;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Class for utility operation on ArrayList
 */
public class UniqueArrayList {

    /**
     * Walks from the end of the list. Each element with n equal copies, compared with equals, has
     * its last n-1 occurrences replaced by clones whose alias is the original name plus the
     * delimiter and a counter, with the later copy getting the higher number. If cloning fails,
     * that element is left as it was.
     */
    public static ArrayList aliasWithDelim(ArrayList p_list, String p_delim) {
        //default to _ if empty
        if (p_delim == null || p_delim.equals("")) {
            p_delim = "_";
        }
        //now count duplicate alias, adjust backwards 
        for (int k = (p_list.size() - 1); k >= 0; k--) {
            AliasedName s = (AliasedName)p_list.get(k);
            int i = Collections.frequency(p_list, s);
            for (int j = i - 1; j >= 1; j--) {
                int idx = p_list.lastIndexOf(s);
                String alias = ((AliasedName)p_list.get(idx)).getOriginal() +
                                                             p_delim + j;
                String newDelim = p_delim;
                boolean has = true;
                while (has) {
                    if (p_list.contains(alias)) {
                        newDelim += p_delim;
                        alias = p_list.get(idx) + newDelim + j;
                    } else {
                        has = false;
                    }
                }
                try {
                    AliasedName newOne = s.clone();
                    newOne.setAlias(alias);
                    p_list.set(idx, newOne);
                } catch (CloneNotSupportedException e) {
                    // Cannot clone the object
                }

            }
        }
        return p_list;
    }

    //it's a copy of the code above... need to clean up and generalize.
    public static ArrayList<String> aliasStringWithDelim(ArrayList<String> p_set, String p_delim) {
        //default to _ if empty
        if (p_delim == null || p_delim.equals("")) {
            p_delim = "_";
        }
        //now count duplicate alias, adjust backwards 
        for (int k = (p_set.size() - 1); k >= 0; k--) {
            String s = p_set.get(k);
            int i = Collections.frequency(p_set, s);
            for (int j = i - 1; j >= 1; j--) {
                int idx = p_set.lastIndexOf(s);
                // Example with delimiter _: [A, A, A, D] becomes [A, A_1, A_2, D], and the first
                // occurrence keeps its name. If the alias already exists, the delimiter is
                // repeated until the alias is free, so [A, A, A_1] becomes [A, A__1, A_1].
                String alias = p_set.get(idx) + p_delim + j;
                if (p_set.contains(alias)) {
                    String newDelim = p_delim;
                    boolean has = true;
                    while (has) {
                        if (p_set.contains(alias)) {
                            newDelim += p_delim;
                            alias = p_set.get(idx) + newDelim + j;
                        } else {
                            has = false;
                        }
                    }

                }
                p_set.set(idx, alias);
            }
        }
        return p_set;
    }


    /**
     * Removes the earliest copies of each repeated element and keeps its last occurrence, so [A,
     * B, A] becomes [B, A].
     */
    public static ArrayList<?> removeDuplicate(ArrayList<?> p_list) {
        //remove the extra occurrences of each element
        for (int k = 0; k < p_list.size(); k++) {
            Object s = p_list.get(k);
            int i = Collections.frequency(p_list, s);
            for (int j = 1; j < i; j++) {
                p_list.remove(s);
            }

        }
        return p_list;
    }

    /**
     * Demo that prints four A names and one D, then prints the list again after aliasing.
     */
    public static void main(String[] args) {
        ArrayList<AliasedName> al = new ArrayList<AliasedName>();
        al.add(new AliasedName("A"));
        al.add(new AliasedName("A"));
        al.add(new AliasedName("A"));
        al.add(new AliasedName("A"));
        al.add(new AliasedName("D"));
        ArrayList<String> strings = new ArrayList<String>();
        for (AliasedName an : al) {
            strings.add(an.getOriginal());
        }
        System.out.println("Before declaring unique:" + strings);
        ArrayList aliased = UniqueArrayList.aliasWithDelim(al, "_");
        System.out.println("after aliasWithDelim: " + aliased);
    }
}
