/*
 * Holds a WCS 2.0 GetCapabilities request, filled either by JAXB from XML or by the public
 * constructor, and turns its Sections strings into a set of SectionEnum values. The constructor
 * validates at once, so an unknown section makes construction fail. An unmarshalled instance has
 * no set until getSectionSet or validate computes it. Handling goes to
 * GetCapabilitiesProcessorV200.
 */
package oracle.spatial.wcs.beans.getCapabilities;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import oracle.spatial.ows.exception.OWSException;
import oracle.spatial.wcs.ExceptionHandler;
import oracle.spatial.wcs.beans.WCSRequest;
import oracle.spatial.wcs.process.Processor;
import oracle.spatial.wcs.process.getCapabilities.GetCapabilitiesProcessorV200;

@XmlRootElement(name="GetCapabilities",namespace="http://www.opengis.net/wcs/2.0")
@XmlAccessorType(XmlAccessType.FIELD)
public class GetCapabilitiesRequestV200 implements WCSRequest {


	@XmlAttribute
	private String service;
	@XmlAttribute(required = false)
	private String updateSequence;
	@XmlAttribute(required = false)
	private String version;
	
	@XmlElementWrapper(name="AcceptVersions",namespace="http://www.opengis.net/ows/2.0",required = false)
	@XmlElement(name="Version",namespace="http://www.opengis.net/ows/2.0")
	private String[] Version;
	@XmlElementWrapper(name="Sections",namespace="http://www.opengis.net/ows/2.0",required=false)
	@XmlElement(namespace="http://www.opengis.net/ows/2.0")
	private String[] Section;
	@XmlElementWrapper(name="AcceptFormats",namespace="http://www.opengis.net/ows/2.0",required=false)
	@XmlElement(namespace="http://www.opengis.net/ows/2.0")
	private String[] OutputFormat;
	@XmlElementWrapper(name="AcceptLanguages",namespace="http://www.opengis.net/ows/2.0",required=false)
	@XmlElement(namespace="http://www.opengis.net/ows/2.0")
	private String[] Language;
	
	
	/**
	 * Excluded from XML binding; it caches the parsed form of Section and is null after
	 * unmarshalling until first computed.
	 */
	@XmlTransient
	private Set<SectionEnum> sectionsSet;
	
	/**
	 * Constant names must match incoming section strings exactly, because validateSections parses
	 * them with valueOf.
	 */
	public enum SectionEnum{
		ServiceIdentification, // section number 0
		ServiceProvider, // section number 1
		OperationsMetadata, // section number 2
		Contents, // section number 3
		Languages, // section number 4
		ServiceMetadata, // section number 5
		All; // all sections
	}
	
	/**
	 * Computes the set only on first use; later calls return the same set instance until validate
	 * rebuilds it.
	 */
	public Set<SectionEnum> getSectionSet() throws OWSException{
		if(this.sectionsSet ==null)
			this.sectionsSet = this.validateSections(Section);
		return this.sectionsSet;
	}
	
	private GetCapabilitiesRequestV200(){}

	public GetCapabilitiesRequestV200(String[] sections, String[] acceptFormats,
			String updateSequence, String[] languages) throws OWSException {
		super();
		this.Section = sections;
		this.sectionsSet = validateSections(Section);
		this.OutputFormat = acceptFormats;
		validateAcceptFormats(OutputFormat);
		this.updateSequence = updateSequence;
		this.Language = languages;
	}
	
	
	/**
	 * Re-parses Section even when a cached set exists, replacing that set, and throws OWSException
	 * on the first unknown name.
	 */
	public void validate() throws OWSException{
		
		sectionsSet = validateSections(Section);
		validateAcceptFormats(OutputFormat);
		
	}

	@Override
	public Processor getRequestProcessor() {
		return GetCapabilitiesProcessorV200.getInstance();
	}

	private void validateAcceptFormats(String[] formats) {
	}

	/**
	 * Returns a new set on each call, and duplicates collapse: Contents, Contents, Languages
	 * yields a two-element set.
	 */
	private Set<SectionEnum> validateSections(String[] sections) throws OWSException {
		// if sections is not given, return all sections
		if(sections == null || sections.length == 0){
			// A missing or empty list selects every constant, All included.
			return new HashSet<SectionEnum>((Arrays.asList(SectionEnum.values())));
			
		}else{
			Set<SectionEnum> set = new HashSet<SectionEnum>();
			for(int i = 0; i < sections.length;i++)
				try{
					// valueOf is case-sensitive, so contents is rejected; a null entry throws
					// NullPointerException, which the same catch turns into an OWSException
					// reading null is an invalid value.
					set.add(SectionEnum.valueOf(sections[i]));
				}catch(Exception e){
					// The first bad entry aborts the loop and discards the values already added;
					// Sections is the locator, and the code comes from InvalidParameterValue.
					throw new OWSException(sections[i]+" is an invalid value", 
											ExceptionHandler.Exception.InvalidParameterValue.getExceptionCode(), 
											"Sections", String.valueOf(ExceptionHandler.Exception.InvalidParameterValue.getCode()),null);
				}
			
			return set;
		}
	}

	/**
	 * @return the service
	 */
	public String getService() {
		return service;
	}

	/**
	 * @return the sections
	 */
	public String[] getSections() {
		return Section;
	}

	/**
	 * @return the acceptFormats
	 */
	public String[] getAcceptFormats() {
		return OutputFormat;
	}

	/**
	 * @return the updateSequence
	 */
	public String getUpdatedSequence() {
		return updateSequence;
	}

	/**
	 * @return the languages
	 */
	public String[] getAcceptedLanguages() {
		return Language;
	}
	
	/**
	 * Gives an empty request whose getSectionSet yields all sections, since Section is null.
	 */
	public static GetCapabilitiesRequestV200 getInstance(){
		return new GetCapabilitiesRequestV200();
	}
	
	
}
