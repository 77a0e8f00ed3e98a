/*
 * Answers GetCapabilities requests by building a response from three sources: provider and
 * identification sections read from an XML configuration file, a fixed operations list built once
 * at class load, and coverage names queried from the database on each call. Constructing an
 * instance runs loadConfig, which writes the static serviceProvider and serviceIdentification
 * fields shared by every instance. To read a different file, call setConfigPath before
 * construction. process then copies only the sections named in the request into the response, and
 * All expands to every section.
 */
package oracle.spatial.wcs.process.getCapabilities;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.StringReader;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import javax.xml.bind.JAXBContext;
import javax.xml.transform.sax.SAXSource;

import oracle.spatial.ows.exception.OWSException;
import oracle.spatial.util.Logger;
import oracle.spatial.wcs.beans.WCSRequest;
import oracle.spatial.wcs.beans.WCSResponse;
import oracle.spatial.wcs.beans.getCapabilities.GetCapabilitiesRequestV200;
import oracle.spatial.wcs.beans.getCapabilities.GetCapabilitiesRequestV200.SectionEnum;
import oracle.spatial.wcs.beans.getCapabilities.GetCapabilitiesResponseV200;
import oracle.spatial.wcs.beans.getCapabilities.GetCapabilitiesResponseV200.AdditionalParameter;
import oracle.spatial.wcs.beans.getCapabilities.GetCapabilitiesResponseV200.CodeType;
import oracle.spatial.wcs.beans.getCapabilities.GetCapabilitiesResponseV200.Contents;
import oracle.spatial.wcs.beans.getCapabilities.GetCapabilitiesResponseV200.CoverageSummary;
import oracle.spatial.wcs.beans.getCapabilities.GetCapabilitiesResponseV200.DomainType;
import oracle.spatial.wcs.beans.getCapabilities.GetCapabilitiesResponseV200.LanguageStringType;
import oracle.spatial.wcs.beans.getCapabilities.GetCapabilitiesResponseV200.Operation;
import oracle.spatial.wcs.beans.getCapabilities.GetCapabilitiesResponseV200.Operation.DCP;
import oracle.spatial.wcs.beans.getCapabilities.GetCapabilitiesResponseV200.OperationsMetadata;
import oracle.spatial.wcs.beans.getCapabilities.GetCapabilitiesResponseV200.RequestMethodType;
import oracle.spatial.wcs.beans.getCapabilities.GetCapabilitiesResponseV200.ServiceIdentification;
import oracle.spatial.wcs.beans.getCapabilities.GetCapabilitiesResponseV200.ServiceMetadata;
import oracle.spatial.wcs.beans.getCapabilities.GetCapabilitiesResponseV200.ServiceProvider;
import oracle.spatial.wcs.beans.getCapabilities.NamespaceFilter;
import oracle.spatial.wcs.process.Processor;
import oracle.spatial.wcs.util.DBUtil;
import oracle.spatial.ws.WSProperties;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.XMLReaderFactory;

public class GetCapabilitiesProcessorV200 implements Processor {
  private static Logger logger = Logger
    .getLogger(GetCapabilitiesProcessorV200.class.getName());
 
  /**
   * Both sections are static, written by every construction and read by process. After a failed
   * load each keeps its earlier value, because defaults are applied only when the field is still
   * null.
   */
  private static ServiceProvider serviceProvider;
  private static ServiceIdentification serviceIdentification;

  /**
   * An optional override; while it is null, WSProperties.getPath() supplies the file location.
   */
  private static String configPath;

  /**
   * Built once during class initialization from a fixed base address, so the advertised endpoints
   * do not follow the server actually handling a request. Every response shares this one instance.
   */
  private static OperationsMetadata operationsMetadata = new OperationsMetadata(
                                                                                getOperation("http://wcs-host.example:7101/SpatialWS-SpatialWS-context-root/"));

  /**
   * Takes effect only for instances constructed afterwards, because the file is read in the
   * constructor.
   */
  public static void setConfigPath(String configPath) {
    GetCapabilitiesProcessorV200.configPath = configPath;
  }

  public static String getConfigPath() {
    return configPath == null ? WSProperties.getPath() : configPath;
  }

  /**
   * Every new instance rereads the file and overwrites the static sections that all existing
   * instances also see.
   */
  public GetCapabilitiesProcessorV200() {
    loadConfig();
  }

  /**
   * Reads the ServiceProvider and ServiceIdentification sections from the
   * configuration file, falling back to built-in defaults on any error.
   */
  private void loadConfig() {
    BufferedReader reader = null;
    try {
      reader = new BufferedReader(new FileReader(getConfigPath()));
      // The two sections are tracked independently, so they may appear in either order or overlap.
      // Each done flag turns true only after its closing tag is seen.
      boolean processingParty = false, processingIdent = false, partyDone = false, identDone = false;
      String line = null;
      StringBuffer sbServiceProvider = new StringBuffer();
      StringBuffer sbServiceIdentification = new StringBuffer();
      // A section starts only on a line containing the exact opening tag, with no attributes or
      // prefix. From that line on, whole lines are appended without separators until a line holds
      // the closing tag.
      while ((line = reader.readLine()) != null) {
        if (!processingParty)
          if (line.contains("<ServiceProvider>")) {
            processingParty = !line.contains("</ServiceProvider>");
            partyDone = !processingParty;
            sbServiceProvider.append(line);
          } else {
          }
        else {
          sbServiceProvider.append(line);
          if (line.contains("</ServiceProvider>")) {
            processingParty = false;
            partyDone = true;
          }
        }
        if (!processingIdent)
          if (line.contains("<ServiceIdentification>")) {
            processingIdent = !line.contains("</ServiceIdentification>");
            identDone = !processingIdent;
            sbServiceIdentification.append(line);
          } else {
          }
        else {
          sbServiceIdentification.append(line);
          if (line.contains("</ServiceIdentification>")) {
            processingIdent = false;
            identDone = true;
          }
        }
        // Reading stops once both closing tags have been seen; the rest of the file is never
        // scanned.
        if (partyDone && identDone) {
          reader.close();
          break;
        }
      }
      // If a section never appeared, its buffer is empty and unmarshalling it throws, which sends
      // control to the catch block where defaults are used.
      NamespaceFilter filter = new NamespaceFilter(
                                                   "http://www.opengis.net/ows/2.0", true);
      // The SAX reader is told not to resolve external general or parameter entities in the
      // configuration fragments.
      XMLReader xmlReader = XMLReaderFactory.createXMLReader();
      xmlReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
      xmlReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      // Parse events flow from the SAX reader through the namespace filter into the JAXB
      // unmarshaller. The same filter is reused for both fragments.
      filter.setParent(xmlReader);
      serviceProvider = (ServiceProvider) JAXBContext
        .newInstance(ServiceProvider.class)
        .createUnmarshaller()
        .unmarshal(new SAXSource(filter, new InputSource(new StringReader(
                                                                          sbServiceProvider.toString()))));
      serviceIdentification = (ServiceIdentification) JAXBContext
        .newInstance(
                     ServiceIdentification.class)
        .createUnmarshaller()
        .unmarshal(
                   new SAXSource(filter, new InputSource(new StringReader(
                                                                          sbServiceIdentification.toString()))));
      // The title, abstract and profiles are replaced with fixed values, whatever the file said.
      fillServiceIdentification(serviceIdentification);
    } catch (Exception e) {
      // Any failure ends up here: a missing file, an I/O error or a parse error. Each section gets
      // built-in defaults only if it is still null, so a provider parsed before a later
      // identification failure is kept.
      if (serviceProvider == null) {
        serviceProvider = new ServiceProvider();
        serviceProvider.setProviderName("Oracle Spatial");
        serviceProvider
          .setProviderSite(new ServiceProvider.OnlineResourceType(
                                                                  "http://www.vendor.example/"));
        serviceProvider
          .setServiceContact(new ServiceProvider.ResponsiblePartySubsetType(
                                                                            "Jane Doe",
                                                                            "Director Software Developer"));
      }
      if (serviceIdentification == null) {
        // The default identification declares the service type and the single version "2.0.0",
        // then gets the same fixed title, abstract and profiles.
        serviceIdentification = new ServiceIdentification(
                                                          new CodeType("OGC WCS"),
                                                          new String[] { "2.0.0" });
        fillServiceIdentification(serviceIdentification);
      }
    } finally {
      // The reader may already have been closed by the early exit. Closing a BufferedReader a
      // second time has no effect.
      if (reader != null)
        try {
          reader.close();
        } catch (IOException e1) {
          logger.error(e1);
        }
    }
  }

  /**
   * Sets constant values. The two profiles name the POST XML and SOAP bindings, which match the
   * POST encodings advertised by getOperation.
   */
  private void fillServiceIdentification(ServiceIdentification serviceIdentification) {
    serviceIdentification
      .setTitle(new LanguageStringType("Oracle Web Coverage Service"));
    serviceIdentification
      .setAbstract(new LanguageStringType[] { new LanguageStringType(
                                                                     "Web Coverage Service maintained by Oracle") });
    serviceIdentification
      .setProfile(new String[] {
                                "http://www.opengis.net/spec/WCS_protocol-binding_post-xml/1.0",
                                "http://www.opengis.net/spec/WCS_protocol-binding_soap/1.0" });
  }

  @Override
  public WCSResponse process(WCSRequest request) throws OWSException {
    // The response reports version 2.0.0 and carries service metadata labelled 1.0.0.
    GetCapabilitiesResponseV200 response = new GetCapabilitiesResponseV200(
                                                                           "2.0.0");
    response.setServiceMetadata(new ServiceMetadata("1.0.0"));
    // Any request that is not a GetCapabilitiesRequestV200 causes a ClassCastException here.
    Set<SectionEnum> sectionSet = ((GetCapabilitiesRequestV200) request)
      .getSectionSet();
    // All expands to every SectionEnum value, which is added to the set obtained from the request.
    // For example, {All} becomes the full set, so every check below passes. An empty set yields
    // only the version and an empty ServiceMetadata.
    if (sectionSet.contains(SectionEnum.All))
      sectionSet.addAll(Arrays.asList(SectionEnum.values()));
    if (sectionSet.contains(SectionEnum.ServiceIdentification))
      response.getServiceMetadata()
        .setServiceIdentification(serviceIdentification);
    if (sectionSet.contains(SectionEnum.ServiceProvider))
      response.getServiceMetadata().setServiceProvider(serviceProvider);
    if (sectionSet.contains(SectionEnum.OperationsMetadata))
      response.getServiceMetadata().setOperationsMetadata(operationsMetadata);
    // Contents is the only section that touches the database, so requests without it never run the
    // query.
    if (sectionSet.contains(SectionEnum.Contents))
      response.setContents(getContents());
    return response;
  }

  /**
   * Produces one CoverageSummary per row of the coverage table, using the first column as the
   * identifier and typing every entry GridCoverage. Errors are logged, not thrown, and rows read
   * before a failure are kept. If the connection cannot be obtained, the response carries an empty
   * Contents.
   */
  private Contents getContents() {
    List<CoverageSummary> coverages = new ArrayList<CoverageSummary>();

    Connection conn = null;
    try {
      conn = DBUtil.getInstance().getAdminConnection();
      ResultSet rset = conn.createStatement().executeQuery("select * from mdsys.wcs_coverage$");
      while (rset.next()) {
        coverages
          .add(new CoverageSummary(rset.getString(1), "GridCoverage"));
      }
    } catch (OWSException e) {
      logger.error("Error discovering coverages " + e.getMessage());
    } catch (SQLException e) {
      logger.error("Error discovering coverages " + e.getMessage());
    } finally {
      // The connection is closed on every path, including after a failed query.
      DBUtil.close(conn);
    }
    return new Contents(
                        coverages.toArray(new CoverageSummary[coverages.size()]));
  }

  /**
   * Builds the three advertised operations, with endpoints formed by appending "wcs" or "WCSWS" to
   * url, so url must end with a slash. GetCapabilities offers GET with form encoding as well as
   * POST. DescribeCoverage and GetCoverage offer POST only.
   */
  private static Operation[] getOperation(String url) {
    DCP getCapabilitiesDCP = new DCP();
    DomainType[] dt1 = new DomainType[] { new DomainType("InputFormat",
                                                         new AdditionalParameter[] { new AdditionalParameter(
                                                                                                             "InputFormat",
                                                                                                             "application/x-www-form-urlencoded") }) };
    getCapabilitiesDCP.HTTP.setGet(new RequestMethodType[] { new RequestMethodType(
                                                                                   url
                                                                                     + "wcs",
                                                                                   dt1) });
    // dt1 is reassigned only after the GET method has been registered. GET therefore keeps the
    // form-urlencoded constraint, while every POST entry on "wcs" gets the XML constraints. Moving
    // this assignment earlier would make GET advertise XML.
    dt1 = new DomainType[] {
                            new DomainType("PostEncoding", new String[] { "XML" }),
                            new DomainType("InputFormat",
                                           new AdditionalParameter[] { new AdditionalParameter(
                                                                                               "InputFormat",
                                                                                               "text/xml") }) };
    // These constraints describe the SOAP endpoint reached at "WCSWS", with the SOAP XML media
    // type as input.
    DomainType[] dt2 = new DomainType[] {
                                         new DomainType("PostEncoding",
                                                        new String[] { "SOAP" }),
                                         new DomainType("InputFormat",
                                                        new AdditionalParameter[] { new AdditionalParameter(
                                                                                                            "InputFormat",
                                                                                                            "application/soap+xml") }) };
    getCapabilitiesDCP.HTTP.setPost(new RequestMethodType[] {
                                                             new RequestMethodType(
                                                                                   url
                                                                                     + "wcs",
                                                                                   dt1),
                                                             new RequestMethodType(
                                                                                   url
                                                                                     + "WCSWS",
                                                                                   dt2) });

    // DescribeCoverage and GetCoverage reuse the same dt1 and dt2 arrays. Those DomainType objects
    // are therefore shared by all three operations, and changing one changes all of them.
    DCP describeCoverageDCP = new DCP();
    describeCoverageDCP.HTTP.setPost(new RequestMethodType[] {
                                                              new RequestMethodType(
                                                                                    url
                                                                                      + "wcs",
                                                                                    dt1),
                                                              new RequestMethodType(
                                                                                    url
                                                                                      + "WCSWS",
                                                                                    dt2) });

    DCP getCoverageDCP = new DCP();
    getCoverageDCP.HTTP.setPost(new RequestMethodType[] {
                                                         new RequestMethodType(
                                                                               url
                                                                                 + "wcs",
                                                                               dt1),
                                                         new RequestMethodType(
                                                                               url
                                                                                 + "WCSWS",
                                                                               dt2) });
    // The operations are listed in the order GetCapabilities, DescribeCoverage, GetCoverage, and
    // each has exactly one DCP.
    return new Operation[] {
                            new Operation("GetCapabilities",
                                          new Operation.DCP[] { getCapabilitiesDCP }),
                            new Operation("DescribeCoverage",
                                          new Operation.DCP[] { describeCoverageDCP }),
                            new Operation("GetCoverage",
                                          new Operation.DCP[] { getCoverageDCP }) };
  }

}
