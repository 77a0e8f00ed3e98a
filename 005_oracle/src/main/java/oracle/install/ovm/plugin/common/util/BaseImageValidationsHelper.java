/*
 * Turns an OS validations XML document into kernel parameter and package validators for one OEL
 * release. getValidators walks each OPERATING_SYSTEM element whose RELEASE matches. It reads the
 * PROPERTY entries under KERNEL and the PACKAGE entries under PACKAGES, including those inside
 * CONDITION blocks whose variable is true in the conditions map. For each entry it asks the
 * ValidatorFactory for one validator, and getResultType maps the entry's SEVERITY to an error or a
 * warning result. Parse and read failures are printed, not thrown, so the caller always gets a
 * list, possibly an empty one.
 */
package oracle.install.ovm.plugin.common.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import oracle.as.assemblybuilder.external.common.log.Level;
import oracle.as.assemblybuilder.external.common.log.Logger;
import oracle.as.assemblybuilder.external.common.log.LoggerFactory;
import oracle.as.assemblybuilder.templatecreator.validation.ValidationResult;
import oracle.as.assemblybuilder.templatecreator.validation.Validator;
import oracle.as.assemblybuilder.templatecreator.validation.ValidatorFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class BaseImageValidationsHelper {
	/**
	 * Parse the OS validations xml and create kernel parameter and package validators
	 * for the given OEL release
	 * @param inStream the validations xml
	 * @param validatorFactory 
	 * @param conditions values of the CONDITION variables
	 * @param relNumber OEL release number
	 * @return List<Validator>
	 */
    
	public static List<Validator> getValidators(InputStream inStream,ValidatorFactory validatorFactory, HashMap conditions,
                                                String relNumber) {
		
		List<Validator> validators = new ArrayList<Validator>();
        Logger logger = LoggerFactory.getLogger();
        
		try {
			/**
			 * Step 1. Read the xml file 
			 * Step 2. Parse all the kernel properties and Package names and add validators
			 */

			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			// These three settings stop the parser from resolving external general or parameter
			// entities and from loading an external DTD, so parsing reads only the given stream.
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			DocumentBuilder db = dbf.newDocumentBuilder();
			Document doc = db.parse(inStream);
							    
		    // Finds OPERATING_SYSTEM elements at any depth; below them only direct children are
		    // examined, and CONDITION is the only nesting followed.
		    NodeList nodes = doc.getElementsByTagName("OPERATING_SYSTEM");
		    for (int i = 0; i < nodes.getLength(); i++) {
		    	Node osnodes = nodes.item(i);
		    	// Every OPERATING_SYSTEM element must carry RELEASE. A match needs the exact text
		    	// OEL followed by relNumber, so relNumber 5 matches RELEASE OEL5 only.
		    	if (osnodes.getAttributes().getNamedItem("RELEASE").getNodeValue().equals("OEL"+relNumber)) { // Outer if where Release is OEL version
		    		NodeList oschilds = osnodes.getChildNodes();
				        for (int j = 0; j < oschilds.getLength(); j++) {
				          // Child lists include text and comment nodes, so every child is filtered
				          // by name. KERNEL and PACKAGES match in any case, while PROPERTY,
				          // PACKAGE and CONDITION must match exactly.
				          if(oschilds.item(j).getNodeName().equalsIgnoreCase("KERNEL")){
				        	  Node kernelNode = oschilds.item(j);
				        	  NodeList propertyNodes = kernelNode.getChildNodes();  
				        	  // Lets add validators here in this step 
				        	  for( int k = 0; k < propertyNodes.getLength(); k++ ) {
				        		  if(propertyNodes.item(k).getNodeName().equals("PROPERTY")) {
				        			  NamedNodeMap propertyAttributes = propertyNodes.item(k).getAttributes();
				        			  String name = propertyAttributes.getNamedItem("NAME").getNodeValue(); 
				        			  String value="";
				        			  // The expected value is VALUE when it is present. Otherwise
				        			  // ATLEAST and ATMOST are joined by a space, so 100 and 200
				        			  // give 100 200; if either is missing, the value stays empty.
				        			  if(propertyAttributes.getNamedItem("VALUE")==null){
				        				  if (propertyAttributes.getNamedItem("ATLEAST")!=null && propertyAttributes.getNamedItem("ATMOST")!=null){ 
				        					  value = propertyAttributes.getNamedItem("ATLEAST").getNodeValue()+ " "
								        			  +propertyAttributes.getNamedItem("ATMOST").getNodeValue();
				        				  }
				        			  }else {			      
				        				  value = propertyAttributes.getNamedItem("VALUE").getNodeValue();
				        			  }
				        			  // NAME and SEVERITY are read without a null check, so each
				        			  // PROPERTY must carry both attributes.
				        			  String severity = propertyAttributes.getNamedItem("SEVERITY").getNodeValue();
				        			  String messageOnFailure = Messages.getMessage("OAB-109006", name, value);
				        			 
                                      validators.add(validatorFactory.createKernelParameterValidator(name, value, getResultType(severity), messageOnFailure));
				        			  logger.log(Level.FINE,"Added validator for KERNEL parameter : "+name);
				        		  }
				        	  }
				          }
				          if(oschilds.item(j).getNodeName().equalsIgnoreCase("PACKAGES")){
				        	  Node kernelNode = oschilds.item(j); //Infact your <PACKAGES> node
				        	  // Here you must iterate through you childnodes and create
				        	  //validator
				        	  NodeList propertyNodes = kernelNode.getChildNodes();
				        	  for( int k = 0; k < propertyNodes.getLength(); k++ ){
				        		  if(propertyNodes.item(k).getNodeName().equals("PACKAGE")){
				        			  NamedNodeMap propertyAttributes = propertyNodes.item(k).getAttributes();
				        			  String name = propertyAttributes.getNamedItem("NAME").getNodeValue();
				        			  // A PACKAGE without VALUE gets an empty value; NAME and
				        			  // SEVERITY must be present.
				        			  String value =  propertyAttributes.getNamedItem("VALUE")==null?"":propertyAttributes.getNamedItem("VALUE").getNodeValue();
				        			  String severity =  propertyAttributes.getNamedItem("SEVERITY").getNodeValue()==null?"":propertyAttributes.getNamedItem("SEVERITY").getNodeValue();
				        			  //Now we have the name of the package.
                                      String messageOnFailure = Messages.getMessage("OAB-109007", name, value);

                                      validators.add(validatorFactory.createPackageInstalledValidator(name, value, getResultType(severity), messageOnFailure));
				        			  logger.log(Level.FINE,"Added validator for PACKAGE : "+name);
				        		  }
				        		  if(propertyNodes.item(k).getNodeName().equals("CONDITION")){
				        			  String type = propertyNodes.item(k).getAttributes().getNamedItem("VAR").getNodeValue();
				        			  // If condition is true then lets create Validarors for all the RPM mentioned. If false then skp the 
				        			  // rpms
				        			  if((Boolean)conditions.get(type)){
				        				  NodeList innerpropertyNodes = propertyNodes.item(k).getChildNodes();
				        				  for( int l = 0; l < innerpropertyNodes.getLength(); l++ ){
				        					  if(innerpropertyNodes.item(l).getNodeName().equals("PACKAGE")){
				        						  NamedNodeMap propertyAttributes = innerpropertyNodes.item(l).getAttributes();
				        						  String name = propertyAttributes.getNamedItem("NAME").getNodeValue();
				        						  String value =  propertyAttributes.getNamedItem("VALUE")==null?"":propertyAttributes.getNamedItem("VALUE").getNodeValue();
					        					  String severity =  propertyAttributes.getNamedItem("SEVERITY").getNodeValue()==null?"":propertyAttributes.getNamedItem("SEVERITY").getNodeValue();
					        					  //Now we have the name of the package.
                                                  String messageOnFailure = Messages.getMessage("OAB-109007", name, value);
					        					
  				        						  validators.add(validatorFactory.createPackageInstalledValidator(name, value, 
  				        								  											getResultType(severity), messageOnFailure));
				        						  logger.log(Level.FINE,"Added validator for PACKAGE : "+name);
					        				  }
				        				  }
				        			  }
				        		  }				        		  
				        	  }
				          }			          
				        }			
		    	} // End of OEL Version if statement
		    }
	
		} catch (ParserConfigurationException e1) {
			// All three exceptions can only come from setting up the parser or from parsing,
			// before any validator is added, so the method then returns an empty list.
			e1.printStackTrace();
		} catch (SAXException e1) {
			e1.printStackTrace();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
        return validators;
    }


    private static ValidationResult.ResultType getResultType(String severity) {
        // Only CRITICAL, in any case, gives ERROR; every other severity, including an empty one,
        // gives WARNING.
        if (severity.equalsIgnoreCase("CRITICAL"))
            return ValidationResult.ResultType.ERROR;
        else
            return ValidationResult.ResultType.WARNING;
    }
}
