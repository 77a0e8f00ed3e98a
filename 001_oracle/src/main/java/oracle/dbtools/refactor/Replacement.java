/*
 * Collects substitutions over character spans of one input string and renders them. toString
 * copies the text between spans and, for each span, prints the original slice and its replacement
 * between marker lines.
 */
package oracle.dbtools.refactor;

import java.util.TreeMap;

import oracle.dbtools.util.Service;

public class Replacement {

    private String input;

    public Replacement(String input) {
        this.input = input;
    }

    /**
     * Each key packs begin and end into one long via Service.lPair; spans are rendered in key
     * order, and putting the same span twice keeps the last text.
     */
    private TreeMap<Long, String> substitutions = new TreeMap<Long, String>();

    public void put(int X, int Y, String s) {
        substitutions.put(Service.lPair(X, Y), s);
    }

    @Override
    public String toString() {
        StringBuilder ret = new StringBuilder();
        int lastPos = 0;
        for (long key : substitutions.keySet()) {
            int begin = Service.lX(key);
            int end = Service.lY(key);
            ret.append(input.substring(lastPos, begin));
            ret.append("\n---\n");
            ret.append(input.substring(begin, end));
            ret.append("\n--->>>\n");
            ret.append(substitutions.get(key));
            ret.append("\n---\n");
            lastPos = end;
        }
        ret.append(input.substring(lastPos));
        return ret.toString();
    }

    /**
     * Smoke test: spans [1,2) and [11,12) over a 16-character string, each labelled with its own
     * range.
     */
    public static void main(String[] args) {
        Replacement repl = new Replacement("0123456789012345");
        repl.put(1, 2, "[1,2)");
        repl.put(11, 12, "[11,12)");
        System.out.println(repl.toString());
    }

}
