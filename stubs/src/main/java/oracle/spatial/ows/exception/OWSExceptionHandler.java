/*
 * Stand-in for the web services' OGC exception handler interface (package
 * oracle.spatial.ows.exception): a service's way of wrapping an OWSException in the exception
 * report document it answers with.
 */
package oracle.spatial.ows.exception;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

/**
 * Builds a service's exception reports.
 */
public interface OWSExceptionHandler
{
  /** The report, root of a new document. */
  XMLElement createExceptionReport(OWSException exc);

  /** The report, appended to doc as its root. */
  XMLElement createExceptionReport(OWSException exc, XMLDocument doc);
}
