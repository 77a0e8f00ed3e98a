/*
 * Describes, for JAXB, the XML tree of a WCS 2.0 Capabilities response: a root with a version
 * attribute, the service identification, provider and operations metadata sections, a
 * ServiceMetadata block (supported formats), and a Contents block of coverage summaries. Callers build it top-down: they construct
 * the response with its version, attach a ServiceMetadata whose setters fill each section, and add
 * Contents built from a CoverageSummary array. Shared pieces such as DescriptionType, CodeType,
 * LanguageStringType and DomainType recur across sections. A field left null is omitted on
 * marshalling, so a section that is never set produces no element. The private no-argument
 * constructors serve JAXB while steering callers to the constructors that take values.
 */
package oracle.spatial.wcs.beans.getCapabilities;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

import oracle.spatial.wcs.beans.WCSResponse;

@XmlRootElement(name="Capabilities",namespace="http://www.opengis.net/wcs/2.0")
@XmlAccessorType(XmlAccessType.FIELD)
public class GetCapabilitiesResponseV200 implements WCSResponse{

    	/**
    	 * Set only through the public constructor; there is no setter.
    	 */
    	@XmlAttribute
	private String version;
    	
	@XmlElement(namespace="http://www.opengis.net/ows/2.0",required=false)
	private ServiceIdentification ServiceIdentification;
	@XmlElement(namespace="http://www.opengis.net/ows/2.0",required=false)
	private ServiceProvider ServiceProvider;
	@XmlElement(namespace="http://www.opengis.net/ows/2.0",required=false)
	private OperationsMetadata OperationsMetadata;
	private ServiceMetadata ServiceMetadata; //can accomodate the service identification, provider and operation metadata
	private Contents Contents;
	
	public void setServiceIdentification(ServiceIdentification serviceIdentification){
		this.ServiceIdentification = serviceIdentification;
	}
	public void setServiceProvider(ServiceProvider serviceProvider){
		this.ServiceProvider = serviceProvider;
	}
	public void setOperationsMetadata(OperationsMetadata operationsMetadata){
		this.OperationsMetadata = operationsMetadata;
	}
	public void setServiceMetadata(ServiceMetadata serviceMetadata){
		this.ServiceMetadata = serviceMetadata;
	}
	/**
	 * Returns the held object, not a copy, so setters called on it change this response.
	 */
	public ServiceMetadata getServiceMetadata(){
		return this.ServiceMetadata;
	}
	public void setContents(Contents contents){
		this.Contents = contents;
	}

	/**
	 * JAXB needs a no-argument constructor; keeping it private makes other code supply a version.
	 */
	private GetCapabilitiesResponseV200() {}
	
	public GetCapabilitiesResponseV200(String version){
		this.version = version;
	}
	
	/**
	 * Its own version attribute is independent of the root's, so both must be passed for both to
	 * appear.
	 */
	@XmlRootElement(namespace="http://www.opengis.net/wcs/2.0")
	public static class ServiceMetadata{
		
		@XmlElement(namespace="http://www.opengis.net/ows/2.0",required=false)
		private GetCapabilitiesResponseV200.ServiceIdentification ServiceIdentification;

		@XmlAttribute
		private String version;
		@XmlElement(namespace="http://www.opengis.net/ows/2.0",required=false)
		private GetCapabilitiesResponseV200.ServiceProvider ServiceProvider;
		@XmlElement(namespace="http://www.opengis.net/ows/2.0",required=false)
		private GetCapabilitiesResponseV200.OperationsMetadata OperationsMetadata;
		@XmlElement(namespace="http://www.opengis.net/wcs/2.0",required=false)
		private List<String> formatSupported;
		
		public void addFormatSupported(String format){
			if (formatSupported == null)
				formatSupported = new java.util.ArrayList<String>();
			formatSupported.add(format);
		}
		
		public void setServiceProvider(ServiceProvider serviceProvider){
			this.ServiceProvider  = serviceProvider;
		}
		public void setOperationsMetadata(OperationsMetadata opMetadata){
			this.OperationsMetadata = opMetadata;
		}
		public void setServiceIdentification(ServiceIdentification serviceIdentification){
			this.ServiceIdentification = serviceIdentification;
		}
		
		/**
		 * A service metadata block without a version attribute.
		 */
		public ServiceMetadata(){
			
		}
		public ServiceMetadata(String version){
			this.version = version;
		}
	}
	
	
	@XmlRootElement(namespace="http://www.opengis.net/wcs/2.0")
	public static class Contents{
		
		/**
		 * No setter fills this list, so the constructor that takes values yields only
		 * CoverageSummary children.
		 */
		@XmlElement(required=false)
		private List<DatasetDescriptionSummary> DatasetDescriptionSummary;
		@XmlElement(required=false)
		private CoverageSummary[] CoverageSummary;
		
		/**
		 * Leaves both members null, giving an empty Contents element.
		 */
		public Contents(){}
		
		public Contents(CoverageSummary[] coverageSummary){
			this.CoverageSummary =coverageSummary;
		}
			
	}
	
	@XmlRootElement(name="ServiceIdentification",namespace="http://www.opengis.net/ows/2.0")
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(namespace="http://www.opengis.net/ows/2.0")
	public static class ServiceIdentification extends DescriptionType{
		
		private CodeType ServiceType;
		private String[] ServiceTypeVersion; //the supported version numbers
		@XmlElement(required=false)
		private String[] Profile;
		@XmlElement(required=false)
		private String fees;
		@XmlElement(required=false)
		private String AccessConstraints;
		
		private ServiceIdentification(){}
		
		/**
		 * Requires the service type and the version list; Profile comes from setProfile, while
		 * fees and AccessConstraints have no setter and stay absent.
		 */
		public ServiceIdentification(CodeType serviceType ,String[] serviceTypeVersions ){
			this.ServiceType =serviceType;
			this.ServiceTypeVersion = serviceTypeVersions;
		}
		
		public void setProfile(String[] profile){
			this.Profile  = profile;
		}
		
	}
	@XmlRootElement(name="ServiceProvider",namespace="http://www.opengis.net/ows/2.0")
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(namespace="http://www.opengis.net/ows/2.0")
	public static class ServiceProvider{
		
		private String ProviderName;
		@XmlElement(required=false)
		private OnlineResourceType ProviderSite;
		private ResponsiblePartySubsetType ServiceContact;
		
		public void setProviderName(String providerName){
			this.ProviderName = providerName;
		}
		/**
		 * Replaces the site; its href is written as an xlink attribute of the ProviderSite
		 * element.
		 */
		public void setProviderSite(OnlineResourceType onlineResourceType){
			this.ProviderSite = onlineResourceType;
		}
		public void setServiceContact(ResponsiblePartySubsetType serviceContact){
			this.ServiceContact = serviceContact;
		}
		
		
		@XmlAccessorType(XmlAccessType.FIELD)
		@XmlType(namespace="http://www.opengis.net/ows/2.0")
		public static class OnlineResourceType{
			@XmlAttribute(name ="href",namespace="http://www.w3.org/1999/xlink")
			private String href;
			
			private OnlineResourceType(){
				
			}
			public OnlineResourceType(String href){
				this.href = href;
			}
		
		}
		
		@XmlAccessorType(XmlAccessType.FIELD)
		@XmlType(namespace="http://www.opengis.net/ows/2.0")
		public static class ResponsiblePartySubsetType{
			@XmlElement (required = false)
			private String IndividualName;
			@XmlElement(required = false)
			private String PositionName;
			@XmlElement(required = false)
			private ContactType ContactInfo;
			@XmlElement(required = false)
			private CodeType Role;
			
			private ResponsiblePartySubsetType(){}
			
			/**
			 * Only the name and position are filled; ContactInfo and Role have no setter, so they
			 * stay null and are omitted.
			 */
			public ResponsiblePartySubsetType(String individualName, 
					String positionName){
				this.IndividualName = individualName;
				this.PositionName = positionName;
			}
			
			@XmlAccessorType(XmlAccessType.FIELD)
			@XmlType(namespace="http://www.opengis.net/ows/2.0")
			static class ContactType{
				
				@XmlElement(required = false)
				private TelephoneType Phone;
				@XmlElement(required = false)
				private AddressType Address;
				@XmlElement(required = false)
				private OnlineResourceType OnlineResource;
				@XmlElement(required = false)
				private String HoursOfService;
				@XmlElement(required = false)
				private String ContactInstructions;
				
				@XmlAccessorType(XmlAccessType.FIELD)
				@XmlType(namespace="http://www.opengis.net/ows/2.0")
				static class TelephoneType{
					/**
					 * Lists let several Voice or Facsimile numbers repeat as sibling elements.
					 */
					@XmlElement(required = false)
					private List<String> Voice;
					@XmlElement(required = false)
					private List<String> Facsimile;
				}
				@XmlAccessorType(XmlAccessType.FIELD)
				@XmlType(namespace="http://www.opengis.net/ows/2.0")
				static class AddressType{
					@XmlElement(required = false)
					private List<String> DeliveryPoint;	
					@XmlElement(required = false)
					private String City;
					@XmlElement(required = false)
					private String AdministrativeArea;
					@XmlElement(required = false)
					private String PostalCode;
					@XmlElement(required = false)
					private String Country;
					@XmlElement(required = false)
					private List<String> ElectronicMailAddress;
				}
				
			}
	
		}
	}

	
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(namespace="http://www.opengis.net/ows/2.0")
	public static class OperationsMetadata{
		
		/**
		 * Each array entry becomes one Operation element; Parameter, Constraint and
		 * ExtendedCapabilities have no setter here.
		 */
		private Operation[] Operation;
		@XmlElement(required=false)
		private List<DomainType> Parameter;
		@XmlElement(required=false)
		private List<DomainType> Constraint;
		@XmlElement(required=false)
		private String ExtendedCapabilities;
		
		/**
		 * Leaves Operation null, so the element is written with no Operation children.
		 */
		public OperationsMetadata(){}
		
		public OperationsMetadata(Operation[] operation){
			this.Operation = operation;
		}
	}
	
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(namespace="http://www.opengis.net/ows/2.0")
	public static class Operation{
		@XmlAttribute
		private String name;
		private DCP[] DCP;
		@XmlElement(required=false)
		private List<DomainType> Parameter;
		@XmlElement(required=false)
		private List<DomainType> Constraint;
		@XmlElement(required=false)
		private Metadata Metadata;
		
		private Operation(){}
		
		/**
		 * The name becomes the Operation's name attribute, and each DCP becomes a DCP child, in
		 * array order.
		 */
		public Operation(String name, DCP[] dcps){
			this.name = name;
			this.DCP = dcps;
		}
		
		@XmlAccessorType(XmlAccessType.FIELD)
		@XmlType(namespace="http://www.opengis.net/ows/2.0")
		public static class DCP{
			
			/**
			 * Final and created by the instance initializer, so every DCP starts with its own
			 * empty HTTP; it cannot be reassigned, so callers fill it through setGet and setPost.
			 */
			public final HTTP HTTP;
		
			{
				HTTP = new HTTP();
			}
			
			@XmlAccessorType(XmlAccessType.FIELD)
			@XmlType(namespace="http://www.opengis.net/ows/2.0")
			public static class HTTP{
				/**
				 * Each array entry yields one Get or Post element; a null array drops that method
				 * entirely.
				 */
				@XmlElement(required=false)
				RequestMethodType[] Get;
				@XmlElement(required=false)
				RequestMethodType[] Post;
				
				public void setGet(RequestMethodType[] get){
					this.Get = get;
				}
				public void setPost(RequestMethodType[] post){
					this.Post = post;
				}
				
			}
			
			
		}
		
	}
	
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(namespace="http://www.opengis.net/ows/2.0")
	public static class RequestMethodType{
		
		@XmlAttribute(namespace="http://www.w3.org/1999/xlink")
		String href;
		@XmlElement(required=false)
		DomainType[] Constraint;
		public RequestMethodType(){}
		/**
		 * The href is written as an xlink attribute, and each constraint becomes a Constraint
		 * child built from DomainType.
		 */
		public RequestMethodType(String href, DomainType[] constraint){
		this.href = href;
		this.Constraint = constraint;
	}
		}
	
	@XmlAccessorType(XmlAccessType.FIELD)
	public static class CoverageSummary extends DescriptionType{
		private String CoverageId;
		private String CoverageSubtype;
		@XmlElement(namespace="http://www.opengis.net/ows/2.0",required=false)
		private List<WGS84BoundingBox> WGS84BoundingBox;
		@XmlElement(namespace="http://www.opengis.net/ows/2.0",required=false)
		private List<BoundingBox> BoundingBox;// contains several of these for different CRS
		@XmlElement(namespace="http://www.opengis.net/ows/2.0",required=false)
		private List<Metadata> Metadata;
		
		private CoverageSummary(){
			
		}
		/**
		 * Sets the identifier and subtype; bounding boxes and Metadata have no setter, while
		 * DescriptionType setters supply Title, Abstract and Keywords.
		 */
		public CoverageSummary(String coverageID, String coverageSubType){
			this.CoverageId = coverageID;
			this.CoverageSubtype = coverageSubType;
		}

		
	}
	
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(namespace="http://www.opengis.net/ows/2.0")
	public static class LanguageStringType{
		
		/**
		 * Optional language attribute; no constructor or setter sets it, so only the text value is
		 * written.
		 */
		@XmlAttribute(required=false,namespace="http://www.w3.org/2001/xml.xsd")
		private String lang;
		/**
		 * The string becomes the element's text content rather than a child element.
		 */
		@XmlValue
		private String value;
		
		private LanguageStringType(){
			
		}
		public LanguageStringType(String value){
			this.value = value;
		}
	}
	
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(namespace="http://www.opengis.net/ows/2.0")
	static class KeywordsType{
		/**
		 * Each LanguageStringType becomes one Keyword element; the class has no constructor that
		 * takes values.
		 */
		private List<GetCapabilitiesResponseV200.LanguageStringType> Keyword;
		@XmlElement(required = false)
		private GetCapabilitiesResponseV200.CodeType Type;
	}
	
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(namespace="http://www.opengis.net/ows/2.0")
	public static class CodeType{
		@XmlAttribute(required = false)
		private String codeSpec;
		/**
		 * Written as text content; codeSpec is an optional attribute that the value constructor
		 * leaves null, so it is omitted.
		 */
		@XmlValue
		private String value;
		
		private CodeType(){
			
		}
		public CodeType(String value){
			this.value = value;
		}
	}
	
	
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(namespace="http://www.opengis.net/ows/2.0")
	public static class DomainType{
		
		@XmlAttribute
		private String name;
		/**
		 * The strings sit inside one AllowedValues wrapper, one Value element each; for example,
		 * new DomainType(n, new String[]{a, b}) gives two Value children and, with
		 * AdditionalParameter null, no AdditionalParameters wrapper.
		 */
		@XmlElementWrapper(name="AllowedValues",namespace="http://www.opengis.net/ows/2.0")
		private String[] Value;
		@XmlElement(required=false)
		private String DefaultValue;
		@XmlElement(required=false)
		private DomainMetadataType Meaning;
		@XmlElement(required=false)
		private DomainMetadataType DataType;
		@XmlElementWrapper(name="AdditionalParameters")
		private AdditionalParameter[] AdditionalParameter;
		
		public DomainType(){}
		
		/**
		 * Fills the additional parameters and leaves Value null, so no AllowedValues wrapper is
		 * written.
		 */
		public DomainType(String name, AdditionalParameter[] additionalParameter){
			this.name = name;
			this.AdditionalParameter = additionalParameter;
		}
		
		public DomainType(String name, String[] value){
			this.name=name;
			this.Value=value;
		}
		
	   	
		@XmlAccessorType(XmlAccessType.FIELD)
		@XmlType(namespace="http://www.opengis.net/ows/2.0")
		static class DomainMetadataType{
			@XmlAttribute(required=false)
			private String reference;
			/**
			 * Text content of a Meaning or DataType element, optionally qualified by the reference
			 * attribute.
			 */
			@XmlValue
			private String value;
		}
	}
	
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(namespace="http://www.opengis.net/ows/2.0")
	public static class AdditionalParameter{
		/**
		 * Name and Value become child elements of one AdditionalParameter entry inside the
		 * AdditionalParameters wrapper.
		 */
		private String Name;
		private String Value;
		
		private AdditionalParameter(){}
		public AdditionalParameter(String Name, String Value){
			this.Name = Name;
			this.Value=Value;
		}
		
		
	}
	
	/**
	 * Base for ServiceIdentification, CoverageSummary and DatasetDescriptionSummary; its protected
	 * fields are bound as elements of each subclass, ahead of the subclass's own elements.
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(namespace="http://www.opengis.net/ows/2.0")
	static class DescriptionType{

		@XmlElement(required = false)
		protected GetCapabilitiesResponseV200.LanguageStringType Title;
		@XmlElement(required = false)
		protected GetCapabilitiesResponseV200.LanguageStringType[] Abstract;
		@XmlElement(required = false)
		protected GetCapabilitiesResponseV200.KeywordsType[] Keywords;
		
		public void setTitle(LanguageStringType title){
			this.Title = title;
		}
		
		
		/**
		 * Each array entry becomes a separate Abstract element; a null array writes none.
		 */
		public void setAbstract(LanguageStringType[] abs){
			this.Abstract = abs;
		}
		
		public void setKeywords(GetCapabilitiesResponseV200.KeywordsType[] keywords){
			this.Keywords = keywords; 
		}
	
	
	}
	
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(namespace="http://www.opengis.net/ows/2.0")
	static class BoundingBox{
		/**
		 * Corners are plain strings, so coordinates are passed already formatted; the class has no
		 * constructor or setter that takes them.
		 */
		private String LowerCorner;
		private String UpperCorner;
		@XmlAttribute
		private String crs;
		@XmlAttribute
		private String dimensions;
	}
	
	/**
	 * Adds nothing to BoundingBox; the element name comes from the field, so a list of these in a
	 * WGS84BoundingBox field is written under that name.
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(namespace="http://www.opengis.net/ows/2.0")
	static class WGS84BoundingBox extends BoundingBox{
	
	}
	
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(namespace="http://www.opengis.net/ows/2.0")
	static class Metadata{
		@XmlAttribute(required = false)
		private String about;
		/**
		 * about is an optional attribute, and AbstractMetaData is a plain string child.
		 */
		private String AbstractMetaData;
	}
	
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(namespace="http://www.opengis.net/ows/2.0")
	static class DatasetDescriptionSummary extends DescriptionType{
		@XmlElement(required = false)
		private List<WGS84BoundingBox> WGS84BoundingBox;
		@XmlElement(required = false)
		private List<BoundingBox> BoundingBox;
		private CodeType Identifier;
		@XmlElement(required = false)
		private List<Metadata> Metadata;
		/**
		 * A summary may contain nested summaries of the same type, forming a tree of any depth.
		 */
		@XmlElement(required = false)
		private List<DatasetDescriptionSummary> DatasetDescriptionSummary;
		
		
	}

	
	
	
}
