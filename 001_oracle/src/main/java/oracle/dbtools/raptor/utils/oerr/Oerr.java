/*
 * Explains a database error: finds the first code of the form ORA-nnnnn in a message and returns
 * the cause and action texts kept for it in the OerrMessages bundle beside this class (keys
 * NNNNN.cause and NNNNN.action, the number without leading zeros).
 */
package oracle.dbtools.raptor.utils.oerr;

import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Looks up cause and action of error codes.
 */
public class Oerr {
    private static final Pattern CODE = Pattern.compile("ORA-(\\d{1,5})");
    private static final ResourceBundle MESSAGES = ResourceBundle.getBundle("oracle.dbtools.raptor.utils.oerr.OerrMessages");

    /**
     * @return "Cause: ...\nAction: ...\n" for the first error code in message
     * @throws OerrException when the message has no code, or none that is known
     */
    public String oerr(String message) throws OerrException {
        Matcher m = message == null ? null : CODE.matcher(message);
        if (m == null || !m.find()) {
            throw new OerrException("No error code in: " + message);
        }
        String num = Integer.toString(Integer.parseInt(m.group(1)));
        try {
            return "Cause: " + MESSAGES.getString(num + ".cause") + "\nAction: " + MESSAGES.getString(num + ".action") + "\n";
        } catch (MissingResourceException e) {
            throw new OerrException("No explanation for ORA-" + m.group(1));
        }
    }
}
