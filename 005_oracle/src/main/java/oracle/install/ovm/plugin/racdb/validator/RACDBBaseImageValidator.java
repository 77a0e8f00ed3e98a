/*
 * Supplies base image validation for RAC DB templates by reusing the CRS base image checks
 * unchanged, under the creator name "RACDB".
 */
package oracle.install.ovm.plugin.racdb.validator;

import java.util.ArrayList;
import java.util.List;

import oracle.as.assemblybuilder.templatecreator.validation.BaseImageValidationPlugin;
import oracle.as.assemblybuilder.templatecreator.validation.ValidationContext;
import oracle.as.assemblybuilder.templatecreator.validation.Validator;
import oracle.install.ovm.plugin.crs.validator.CRSBaseImageValidator;

public class RACDBBaseImageValidator implements BaseImageValidationPlugin {

    public RACDBBaseImageValidator() {
    }
    
    @Override
    public String getCreator() {
        return "RACDB";
    }
    
    @Override
    public List<Validator> getValidators(ValidationContext validationContext) {
        // A new list is built on every call, so callers can change it without affecting the list
        // the CRS validator returned.
        List<Validator> validators = new ArrayList<Validator>();
        //Delegate to CRS base image validators
        validators.addAll(new CRSBaseImageValidator().getValidators(validationContext));
        return validators;
    }

}
