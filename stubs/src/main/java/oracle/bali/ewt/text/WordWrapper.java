/*
 * Stand-in for the maker's UI toolkit class oracle.bali.ewt.text.WordWrapper: breaks text into
 * lines no wider than a given pixel width, breaking between words.
 */
package oracle.bali.ewt.text;

import java.awt.FontMetrics;
import java.util.ArrayList;
import java.util.List;

/**
 * Wraps text at word boundaries.
 */
public class WordWrapper {
    private static final WordWrapper INSTANCE = new WordWrapper();

    public static WordWrapper getTextWrapper() {
        return INSTANCE;
    }

    /** @return the lines of text that fit width pixels in metrics; existing line breaks are kept */
    public List<String> wrap(String text, FontMetrics metrics, int width) {
        List<String> lines = new ArrayList<String>();
        if (text == null) {
            return lines;
        }
        for (String para : text.split("\n", -1)) {
            StringBuilder line = new StringBuilder();
            for (String word : para.split(" ")) {
                String candidate = line.length() == 0 ? word : line + " " + word;
                if (line.length() > 0 && metrics.stringWidth(candidate) > width) {
                    lines.add(line.toString());
                    line = new StringBuilder(word);
                } else {
                    line = new StringBuilder(candidate);
                }
            }
            lines.add(line.toString());
        }
        return lines;
    }
}
