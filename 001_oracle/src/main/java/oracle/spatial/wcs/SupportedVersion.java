/*
 * One WCS version the service speaks, with, for each protocol, the parser class of each
 * operation. Parsers are created anew for each request.
 */
package oracle.spatial.wcs;

import java.util.Map;

import oracle.spatial.ows.exception.OWSException;
import oracle.spatial.wcs.beans.WCSRequest;
import oracle.spatial.wcs.protocol.OperationParser;
import oracle.spatial.wcs.protocol.Protocol;

/**
 * A supported version and its parsers.
 */
public class SupportedVersion
{
  private final Map<Protocol, ProtocolExtension> extensions;

  public SupportedVersion(String version, Map<Protocol, ProtocolExtension> extensions)
  {
    this.extensions = extensions;
  }

  /** The parsers of a protocol, or null when the version has none for it. */
  public ProtocolExtension getProtocolExtension(Protocol protocol) { return extensions.get(protocol); }

  /**
   * The parser classes of the three operations in one protocol.
   */
  public static class ProtocolExtension
  {
    private final Class<? extends OperationParser> getCapabilities, describeCoverage, getCoverage;

    public ProtocolExtension(Protocol protocol, Class<? extends OperationParser> getCapabilities,
                             Class<? extends OperationParser> describeCoverage,
                             Class<? extends OperationParser> getCoverage)
    {
      this.getCapabilities = getCapabilities;
      this.describeCoverage = describeCoverage;
      this.getCoverage = getCoverage;
    }

    /** A new parser for the operation. */
    public OperationParser getRequestParser(WCSRequest.Operation operation) throws OWSException
    {
      Class<? extends OperationParser> c = operation == WCSRequest.Operation.GetCapabilities ? getCapabilities
        : operation == WCSRequest.Operation.DescribeCoverage ? describeCoverage : getCoverage;
      try
      {
        return c.getDeclaredConstructor().newInstance();
      }
      catch (Exception e)
      {
        throw new OWSException(e.toString(), "NoApplicableCode", null, "500", e);
      }
    }
  }
}
