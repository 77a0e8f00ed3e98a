/*
 * Builds the display text for a WLM exception: a bracketed timestamp, then for infrastructure
 * problems the message of the cause's cause, then the exception's own message in the requested
 * locale.
 */
package oracle.cluster.wlm.dbwlm.mbeanimpl;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import oracle.wlm.servercommon.exceptions.WLMException;
import oracle.wlm.servercommon.exceptions.WLMInfrastructureProblemException;

/**
 * This class is intended to hold the logic for properly localizing any
 * exception in the per service framework.
 *
 */
public class DBWLMExceptionMsgLocalization 
{
    private DBWLMExceptionMsgLocalization() {}
    
    /***
     * This method returns the localized version of a DBWLM exception for the 
     * specified locale.
     * 
     * @param wlmex - The DBWLM exception to localize.
     * @param locale - The locale to use when translating this.
     * @return - A localized version of <code>wlmex</code>
     */
    public static String getLocalizedExceptionMessage(WLMException wlmex,
                                                                                              Locale locale ) {
        StringBuffer messageBuffer = new StringBuffer();
        
        // Prefix the message with a timestamp
        SimpleDateFormat tsf = new SimpleDateFormat( "EEE MMM dd HH:mm:ss.SSS z yyyy" );
        // The pattern is formatted with the default locale and time zone, not the locale argument,
        // so day and month names follow the server's settings.
        messageBuffer.append( "[ " + tsf.format( new Date() ) + " ] " );
        
        // Set the cause
        if (wlmex instanceof WLMInfrastructureProblemException)
        {
            // Only a second-level cause is shown; with a single-level cause or none, nothing is
            // prepended, and the newline separates the two messages.
            if( wlmex.getCause() != null && 
                 wlmex.getCause().getCause() != null ) {
                messageBuffer.append( 
                    wlmex.getCause().getCause().getLocalizedMessage() );
                messageBuffer.append( "\n" );
            }
        }
       
        messageBuffer.append( wlmex.getLocalizedMessage(locale));
        
        return messageBuffer.toString();
    }
}
