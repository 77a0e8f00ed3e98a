/*
 * Answers a WCS 2.0 DescribeCoverage request by fetching every requested coverage through the DAO,
 * turning each into a CoverageDescription that carries its envelope, domain set, range type and
 * service parameters, and writing the assembled response to the servlet output stream. One
 * stateless instance is created when the class loads and getInstance returns it.
 */
package oracle.spatial.wcs.process.describeCoverage;

import java.io.IOException;

import javax.xml.transform.stream.StreamResult;

import oracle.spatial.ows.exception.OWSException;
import oracle.spatial.wcs.ExceptionHandler;
import oracle.spatial.wcs.beans.WCSRequest;
import oracle.spatial.wcs.beans.describeCoverage.DescribeCoverageRequestV200;
import oracle.spatial.wcs.beans.describeCoverage.DescribeCoverageResponseV200;
import oracle.spatial.wcs.dao.Coverage;
import oracle.spatial.wcs.dao.DAOFactory;
import oracle.spatial.wcs.process.Processor;
import oracle.spatial.wcs.servlet.WCSResponseInterface;
import oracle.spatial.wcs.util.Util;

public class DescribeCoverageProcessorV200 implements Processor
{
  private static final DescribeCoverageProcessorV200 instance = generateInstance();
  private static final String COVERAGE_ID = "coverageId";
  
  private DescribeCoverageProcessorV200() {}
  
  private static DescribeCoverageProcessorV200 generateInstance() {
    return new DescribeCoverageProcessorV200();
  }
  
  public static DescribeCoverageProcessorV200 getInstance()
  {
    return instance;
  }
  
  public void process(WCSRequest request, WCSResponseInterface httpServletResponse)
                              throws OWSException
  {
    DescribeCoverageResponseV200 describeCoverageResponse =
                                      new DescribeCoverageResponseV200();
    String[] coverageIds =
      ((DescribeCoverageRequestV200)request).getCoverageIdArray();
    // A null or empty id list fails at once with EmptyCoverageIdList, naming the coverageId
    // parameter, before any DAO access.
    if(coverageIds==null || coverageIds.length==0)
      throw ExceptionHandler.getOWSException(
                             ExceptionHandler.Exception.EmptyCoverageIdList,
                             COVERAGE_ID);
    
    int id=0;
    Coverage[] coverages=null;
    try {
    coverages = DAOFactory.getDAOInstance().getCoverages(coverageIds);
    for(Coverage coverage:coverages) {
        DescribeCoverageResponseV200.CoverageDescription coverageDescription =
          new DescribeCoverageResponseV200.CoverageDescription(coverage.getCoverageId());
        // Ids are numbered from one in the order the DAO returns coverages and padded to four
        // digits, so the first description gets CD0001 and the twelfth gets CD0012.
        coverageDescription.setId(String.format("CD%04d", ++id).toString());
        // The pair carries the envelope first and the domain set second, which is the order the
        // two casts below rely on.
        Util.Pair envelopeAndDomainSet =
                  coverage.getEnvelopeAndDomainSet();
        coverageDescription.setEnvelope((DescribeCoverageResponseV200.Envelope)(envelopeAndDomainSet.getA()));
        coverageDescription.setDomainSet((DescribeCoverageResponseV200.DomainSet)(envelopeAndDomainSet.getB()));
        coverageDescription.setRangeType(coverage.getRangeType());
        coverageDescription.setServiceParameters(coverage.getServiceParameters());
        describeCoverageResponse.addCoverageDescription(coverageDescription);
    }
    }finally {
      // Every fetched coverage is released even when building a description throws; if
      // getCoverages itself throws, coverages is still null and nothing is released.
      if(coverages!=null) {
        for(Coverage coverage:coverages) {
          coverage.release();
        }
      }
    }
    StreamResult streamResult = null;
    try
    {
      streamResult = 
          new StreamResult(httpServletResponse.getOutputStream());
    } catch(IOException ioe) {
      // A failure to get the output stream is turned into an OWS exception through
      // ExceptionHandler instead of escaping as a raw IOException.
      throw ExceptionHandler.generateException(ioe);
    }
    oracle.spatial.wcs.util.Util.writeResponse(describeCoverageResponse, streamResult);
  }
}
