/* Stand-in for the XML parser's oracle.xml.parser.v2.XMLError, written from its callers: collects the messages of
   a parse or validation. */
package oracle.xml.parser.v2;

import java.util.ArrayList;
import java.util.List;

/** Stand-in: collected parse/validation messages. */
public class XMLError {
    private final List<String> messages = new ArrayList<>();
    private final List<Boolean> errors = new ArrayList<>();

    /** An empty collection. */
    public XMLError() {
    }

    /** Records a message; {@code error} false for a warning. */
    public void addMessage(String message, boolean error) {
        messages.add(message);
        errors.add(error);
    }

    /** Number of messages recorded. */
    public int getNumMessages() {
        return messages.size();
    }

    /** The message at an index. */
    public String getMessage(int index) {
        return messages.get(index);
    }

    /** Index of the first error (not warning), or -1. */
    public int getFirstError() {
        return errors.indexOf(Boolean.TRUE);
    }

    /** Forgets the messages. */
    public void flushErrors() {
        messages.clear();
        errors.clear();
    }
}
