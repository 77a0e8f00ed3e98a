/*
 * Answers WCS 2.0 GetCapabilities requests from metadata built once per class load: service
 * provider and identification parsed from a configuration file, a fixed list of supported formats,
 * and operation metadata describing the HTTP endpoints. The single instance's constructor runs
 * loadConfig on the first getInstance call, filling the shared static fields that every later
 * process call reads. process adds only the sections the request asks for. Contents is the only
 * part rebuilt per request, by listing all coverages through the DAO, and the finished response is
 * serialized to the servlet output stream.
 */
package oracle.spatial.wcs.process.getCapabilities;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;
import javax.xml.transform.sax.SAXSource;
import javax.xml.transform.stream.StreamResult;

import oracle.spatial.ows.exception.OWSException;
import oracle.spatial.util.Logger;
import oracle.spatial.wcs.ExceptionHandler;
import oracle.spatial.wcs.beans.WCSRequest;
import oracle.spatial.wcs.beans.getCapabilities.GetCapabilitiesRequestV200;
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
import oracle.spatial.wcs.beans.getCapabilities.GetCapabilitiesResponseV200.ServiceProvider.OnlineResourceType;
import oracle.spatial.wcs.beans.getCapabilities.GetCapabilitiesResponseV200.ServiceProvider.ResponsiblePartySubsetType;
import oracle.spatial.wcs.beans.getCapabilities.NamespaceFilter;
import oracle.spatial.wcs.dao.Coverage;
import oracle.spatial.wcs.dao.DAOFactory;
import oracle.spatial.wcs.process.Processor;
import oracle.spatial.wcs.servlet.WCSResponseInterface;
import oracle.spatial.wcs.util.Util;
import oracle.spatial.ws.WSProperties;

import org.xml.sax.InputSource;
import org.xml.sax.helpers.XMLReaderFactory;

public class GetCapabilitiesProcessorV200 implements Processor
{
  private static Logger logger = 
    Logger.getLogger(GetCapabilitiesProcessorV200.class.getName());

  private static final String FORMAT_GML_XML="application/gml+xml";

  /**
   * Created on the first call to getInstance, after the class and all its static fields are
   * initialized, so loadConfig reads any path given to setConfigPath beforehand.
   */
  private static GetCapabilitiesProcessorV200 instance;
  
  private static ServiceProvider serviceProvider;
  private static ServiceIdentification serviceIdentification;
  /**
   * The operation list is built once from a fixed base address and shared by every response.
   */
  private static OperationsMetadata operationsMetadata = 
                  new OperationsMetadata(getOperation("http://wcs-host.example:7101/SpatialWS-SpatialWS-context-root/"));
  private static ServiceMetadata serviceMetadata;

  private static String configPath;
  public static void setConfigPath(String inConfigPath)
  {
    configPath = inConfigPath;
  }
  
  /**
   * When no path has been set, the configuration path comes from WSProperties.getPath.
   */
  public static String getConfigPath()
  {
    if(configPath==null) {
      return WSProperties.getPath();
    }
    return configPath;
  }

  private GetCapabilitiesProcessorV200() {
    loadConfig();
  }

  private static GetCapabilitiesProcessorV200 generateInstance() {
    return new GetCapabilitiesProcessorV200();
  }
  
  public static synchronized GetCapabilitiesProcessorV200 getInstance()
  {
    if(instance==null) {
      instance = generateInstance();
    }
    return instance;
  }

  private void loadConfig()
  {
    // Service metadata is rebuilt first and does not depend on the file, so it is set even when
    // reading the configuration fails.
    serviceMetadata = new ServiceMetadata();
    serviceMetadata.addFormatSupported(FORMAT_GML_XML);

    boolean processIdentification = false;
    boolean processProvider = false;
    boolean identificationDone = false;
    boolean providerDone = false;
    StringBuffer provider = new StringBuffer();
    StringBuffer identification = new StringBuffer();
    BufferedReader bufferedReader = null;
    try
    {
      String thisLine;
      bufferedReader = new BufferedReader(new FileReader(getConfigPath()));
      // The file is scanned line by line rather than parsed whole: each block starts at the first
      // line containing its opening tag and ends at the first line, that one included, containing
      // its closing tag, and both boundary lines are kept whole. Lines are joined with no
      // separator, because readLine drops line ends.
      while (((thisLine = bufferedReader.readLine()) != null) )
      {
        // Provider and identification are tracked by separate flags, so the two blocks may appear
        // in either order in the file.
        if(!processProvider) {
          if((thisLine.contains("<ServiceProvider>"))) {
            processProvider = !thisLine.contains("</ServiceProvider>");
            providerDone = !processProvider;
            provider.append(thisLine);
          }
        }
        else{
          provider.append(thisLine);
          if((thisLine.contains("</ServiceProvider>"))) {
            processProvider=false;  
            providerDone = true;
            }
          }
        if(!processIdentification) {
          if((thisLine.contains("<ServiceIdentification>"))) {
            processIdentification = !thisLine.contains("</ServiceIdentification>");
            identificationDone = !processIdentification;
            identification.append(thisLine);
          }
        }
        else {
          identification.append(thisLine);
          if((thisLine.contains("</ServiceIdentification>"))) {
            processIdentification = false;  
            identificationDone = true;
            }
          }
        // Reading stops once both blocks are complete; the reader is closed here and again in the
        // finally block, where a second close of a BufferedReader has no effect.
        if(providerDone && identificationDone) {
          bufferedReader.close();
          break;
        }
      }
      // The collected text is unmarshalled through a SAX filter built with the OWS 2.0 namespace,
      // placed between the XML reader and JAXB, and each block uses a context made for its own
      // class.
      NamespaceFilter filter = new NamespaceFilter("http://www.opengis.net/ows/2.0",true);
      filter.setParent(XMLReaderFactory.createXMLReader());
      Unmarshaller unmarshaller =
      JAXBContext.newInstance(ServiceProvider.class).createUnmarshaller();
      serviceProvider=(ServiceProvider)(unmarshaller.unmarshal( new SAXSource(filter,new InputSource(
                                      new StringReader(provider.toString())))));
      unmarshaller =
      JAXBContext.newInstance(ServiceIdentification.class).createUnmarshaller();
      serviceIdentification=(ServiceIdentification)(unmarshaller.unmarshal( new SAXSource(filter,new InputSource(
                                      new StringReader(identification.toString())))));
      // Title, abstract and profile list are overwritten with fixed values after parsing, so those
      // parts of the configured identification never reach the response.
      fillServiceIdentification(serviceIdentification);
    } catch(Exception e) {
      logger.error(e);
      // Any failure lands here, such as a missing file, unparsable XML or an absent block. Only
      // the beans still null get built-in defaults, so a provider that parsed before the
      // identification failed is kept.
      if(serviceProvider==null){
      serviceProvider=new ServiceProvider();
        serviceProvider.setProviderName("Oracle Spatial");
        serviceProvider.setProviderSite(new OnlineResourceType("http://www.vendor.example/"));
        serviceProvider.setServiceContact(new ResponsiblePartySubsetType("Alex Sample", "Director Software Developer"));
      }
      if(serviceIdentification==null) {
        // The default identification names the service type and version 2.0.0, then receives the
        // same fixed title, abstract and profiles as the parsed path.
        serviceIdentification = 
          new ServiceIdentification(new CodeType("OGC WCS"),new String[]{"2.0.0"});
        fillServiceIdentification(serviceIdentification);
      }
    } finally {
      if(bufferedReader!=null) {
        try {
          bufferedReader.close();
        } catch (IOException ioe) {
          logger.error(ioe);
        }
      }
    }
  }
  
  private void fillServiceIdentification(ServiceIdentification 
                                               serviceIdentification)
  {
    serviceIdentification
        .setTitle(new LanguageStringType("Oracle Web Coverage Service"));
    serviceIdentification.setAbstract(new LanguageStringType[]
         {new LanguageStringType("Web Coverage Service maintained by Oracle")});

    // The three profiles advertise the KVP GET, XML POST and SOAP protocol bindings, matching the
    // endpoints built by getOperation.
    serviceIdentification.setProfile(new String[]
                    {"http://www.opengis.net/spec/WCS_protocol-binding_get-kvp/1.0/conf/get-kvp",
                     "http://www.opengis.net/spec/WCS_protocol-binding_post-xml/1.0",
                     "http://www.opengis.net/spec/WCS_protocol-binding_soap/1.0" 
                    });
  }

  public void process(WCSRequest request, WCSResponseInterface httpServletResponse)
                      throws OWSException
  {
    GetCapabilitiesResponseV200 getCapabilitiesResponse =
                                  new GetCapabilitiesResponseV200("2.0.0");
    
    Set<oracle.spatial.wcs.beans.getCapabilities.GetCapabilitiesRequestV200.SectionEnum> 
      sectionSet=((GetCapabilitiesRequestV200)request).getSectionSet();
    // All is expanded by adding every enum value to the set returned by getSectionSet, so the
    // checks below need no special case for it.
    if(sectionSet.contains(oracle.spatial.wcs.beans.getCapabilities.GetCapabilitiesRequestV200.SectionEnum.All)) {
      sectionSet.addAll(Arrays.asList(oracle.spatial.wcs.beans.getCapabilities.GetCapabilitiesRequestV200.SectionEnum.values()));
    }
    //get sections based on sectionSet
    if(sectionSet.contains(oracle.spatial.wcs.beans.getCapabilities.GetCapabilitiesRequestV200.SectionEnum.ServiceIdentification)) {
      // The same static beans built at class load are passed to every response; nothing here makes
      // per-request copies.
      getCapabilitiesResponse.setServiceIdentification(serviceIdentification);
    }
    if(sectionSet.contains(oracle.spatial.wcs.beans.getCapabilities.GetCapabilitiesRequestV200.SectionEnum.ServiceProvider)) {
      getCapabilitiesResponse.setServiceProvider(serviceProvider);
    }
    if(sectionSet.contains(oracle.spatial.wcs.beans.getCapabilities.GetCapabilitiesRequestV200.SectionEnum.OperationsMetadata)) {
      getCapabilitiesResponse.setOperationsMetadata(operationsMetadata);
    }
    if(sectionSet.contains(oracle.spatial.wcs.beans.getCapabilities.GetCapabilitiesRequestV200.SectionEnum.ServiceMetadata)) {
      getCapabilitiesResponse.setServiceMetadata(serviceMetadata);
    }
    if(sectionSet.contains(oracle.spatial.wcs.beans.getCapabilities.GetCapabilitiesRequestV200.SectionEnum.Contents)) {
      // Contents is the only section that queries coverage data, and it does so on every request
      // that asks for it.
      getCapabilitiesResponse.setContents(getContents());
    }
    StreamResult streamResult = null;
    try {
      streamResult = 
          new StreamResult(httpServletResponse.getOutputStream());
    } catch(IOException ioe) {
      throw ExceptionHandler.generateException(ioe);
    }
    Util.writeResponse(getCapabilitiesResponse, streamResult);
  }
  /**
   * Coverage discovery errors are logged and an empty summary list is returned, so the rest of the
   * capabilities document is still written. Each summary carries only the coverage id and subtype.
   * All fetched coverages are released in the finally block, and nothing is released when
   * getAllCoverages itself throws.
   */
  private static Contents getContents() {
    List<CoverageSummary> coverageSummaries = 
      new ArrayList<CoverageSummary>();
    //read all the coverages
    Coverage[] coverages=null;
    try
    {
      coverages = DAOFactory.getDAOInstance().getAllCoverages();
      for(Coverage coverage:coverages) {
        coverageSummaries.add(new CoverageSummary(coverage.getCoverageId(), coverage.getCoverageSubtype()));
      }
    } catch(OWSException oe) {
      logger.error("Error discovering coverages "+oe.getMessage());
    } finally {
      if(coverages!=null) {
          for(Coverage coverage:coverages) {
            coverage.release();
          }
      }
    }
    return new Contents(coverageSummaries.toArray(new CoverageSummary[coverageSummaries.size()]));
  }
  /**
   * Builds three operations against the given base address: GetCapabilities accepts GET with
   * form-encoded input as well as POST, while DescribeCoverage and GetCoverage accept POST only.
   * Every POST list offers XML at the base plus wcs and SOAP at the base plus WCSWS.
   */
  private static Operation[] getOperation(String WSURL)
  {
    DCP getDCP = new DCP();
    DomainType[] types = new DomainType[]{
      new DomainType("InputFormat",
                    new AdditionalParameter[]{
                    new AdditionalParameter("InputFormat",
                                                    "application/x-www-form-urlencoded")})};
    getDCP.HTTP.setGet(new RequestMethodType[]{new RequestMethodType(WSURL+"wcs",
                       types )});
    // types1 and types2 describe the XML and SOAP post encodings, and the same two arrays are
    // passed to the POST entries of all three operations.
    DomainType[] types1 = new DomainType[]{
      new DomainType("PostEncoding",new String[]{"XML"}),
      new DomainType("InputFormat",
                     new AdditionalParameter[]{
                     new AdditionalParameter("InputFormat",
                                                     "text/xml")})};
    DomainType[] types2 = new DomainType[]{
      new DomainType("PostEncoding",new String[]{"SOAP"}),
      new DomainType("InputFormat",
                     new AdditionalParameter[]{
                     new AdditionalParameter("InputFormat",
                                                     "application/soap+xml")})};
    // Names are appended with no separator, so a base ending in a slash yields endpoints ending in
    // /wcs and /WCSWS.
    getDCP.HTTP.setPost(new RequestMethodType[]{new RequestMethodType(WSURL+"wcs",
                       types1 ),new RequestMethodType(WSURL+"WCSWS",
                                types2 )});

    DCP describeCoverageDCP = new DCP();
    describeCoverageDCP.HTTP.setPost(new RequestMethodType[]{new RequestMethodType(WSURL+"wcs",
                                                                          types1),new RequestMethodType(WSURL+"WCSWS",
                                                                                                   types2 )});
    DCP getCoverageDCP = new DCP();

    getCoverageDCP.HTTP.setPost(new RequestMethodType[]{new RequestMethodType(WSURL+"wcs",
                                                                          types1 ),
                                                        new RequestMethodType(WSURL+"WCSWS",
                                                                        types2 )
                                                     });
    return new Operation[]{new Operation("GetCapabilities",new DCP[]{getDCP}),
                            new Operation("DescribeCoverage",new DCP[]{describeCoverageDCP}),
                            new Operation("GetCoverage",new DCP[]{getCoverageDCP})};
  }
}
