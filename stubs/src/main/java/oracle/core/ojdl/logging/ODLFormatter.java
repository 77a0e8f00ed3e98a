/* Stand-in for the diagnostic logging framework's oracle.core.ojdl.logging.ODLFormatter, written from its
   callers: formats a record as one line of bracketed fields (time, component, level, logger, thread, context
   attributes), then the message and any stack trace. */
package oracle.core.ojdl.logging;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.util.Map;
import java.util.logging.Formatter;
import java.util.logging.LogRecord;

import oracle.dms.instrument.ExecutionContext;

/** Stand-in: log record formatter. */
public class ODLFormatter extends Formatter {
    private String componentId = "";

    /** A formatter. */
    public ODLFormatter() {
    }

    @Override
    public String format(LogRecord r) {
        StringBuilder sb = new StringBuilder();
        sb.append('[').append(OffsetDateTime.ofInstant(r.getInstant(), ZoneId.systemDefault())).append("] ");
        sb.append('[').append(componentId).append("] ");
        sb.append('[').append(r.getLevel()).append("] ");
        sb.append('[').append(r.getLoggerName() == null ? "" : r.getLoggerName()).append("] ");
        sb.append("[tid: ").append(r.getLongThreadID()).append("] ");
        if (r.getSourceClassName() != null) {
            sb.append("[src: ").append(r.getSourceClassName());
            if (r.getSourceMethodName() != null) {
                sb.append('.').append(r.getSourceMethodName());
            }
            sb.append("] ");
        }
        for (Map.Entry<String, String> e : ExecutionContext.get().getAttributeMap().entrySet()) {
            sb.append('[').append(e.getKey()).append(": ").append(e.getValue()).append("] ");
        }
        sb.append(formatMessage(r)).append(System.lineSeparator());
        if (r.getThrown() != null) {
            StringWriter w = new StringWriter();
            r.getThrown().printStackTrace(new PrintWriter(w));
            sb.append(w);
        }
        return sb.toString();
    }
}
