/*
 * Pairs a server pool type with a resource name as an immutable fact that can render itself for
 * logging.
 */
package oracle.wlm.rulefacts;

import oracle.wlm.servercommon.log.LogTags;
import oracle.wlm.servercommon.log.LoggableFact;

/**
 * A named resource of a server pool type.
 */
public class SpResource implements LoggableFact {
    private final SpType m_spType;
    private final String m_resourceName;


    /**
     * Construct and initialize a resource fact.
     */
    public SpResource(final SpType spType, final String resourceName) {
        m_spType = spType;
        m_resourceName = resourceName;
    }


    /**
     * Read property.
     */
    public SpType getSpType() {
        return m_spType;
    }


    /**
     * Read property.
     */
    public String getResourceName() {
        return m_resourceName;
    }


    /**
     * Debugging support...
     */
    @Override
    public String toString() {
        // Shows the type after an SpType. prefix and the resource name in double quotes.
        return new StringBuilder()
            .append("SpResource(")
            .append("SpType.").append(m_spType).append(", ")
            .append("\"").append(m_resourceName).append("\"")
            .append(")")
            .toString();
    }


    @Override
    public String logFact() {
        StringBuilder logMsg = new StringBuilder();
        // logFact wraps toString between the begin and end fact tags fetched from LogTags by key,
        // then ends the line, so each fact takes one log line.
        String bf = LogTags.getTag("LogTags.BeginFact");
        String ef = LogTags.getTag("LogTags.EndFact");
        logMsg.append(bf);
        logMsg.append(this.toString());
        logMsg.append(ef);
        logMsg.append("\n");
        return logMsg.toString();
    }
}
