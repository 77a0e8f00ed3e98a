/*
 * Supplies the English texts for the policy-set rule errors through the ListResourceBundle lookup
 * by key. Each value is a pattern with numbered {n} slots and doubled apostrophes, so a
 * MessageFormat-style formatter prints one literal quote around each inserted value; for example
 * ''{0}'' with pool1 becomes 'pool1'. Some patterns reuse one slot in two places or skip a number,
 * so callers must pass enough arguments for the highest slot used.
 */
package oracle.wlm.util.resources;

import java.util.ListResourceBundle;

public class WLMValidatorMsg extends ListResourceBundle {
    
    /**
     * ListResourceBundle calls this to build its key table; the shared static array is returned
     * directly.
     */
    @Override
    public Object[][] getContents() {
        return contents;
    }

    /**
     * Each row is a key followed by its pattern; Missing_SPDOverride refers to {0} through {4}, so
     * its caller needs five arguments, while Missing_Tier and Missing_Cluster both use {0} twice
     * with {1} and {2} naming the two kinds.
     */
    private static final Object[][] contents = { { "Validation_message", "XML parser exception: " +
            "failed to parse the XML document due to the following errors:"},
                                                 { "Min_greater_SPDirective", "{0}''s ''{1}'' and SPDirective''s spRef ''{2}'' " +
            "contains a MinSize ''{3}'' which is greater than MaxSize ''{4}''." },
                                                 { "Min_greater_SPDOverride", "PerfPolicy ''{0}'' and SPD Override''s spRef ''{1}'' " + 
            "contains a MinSize ''{2}'' which is greater than MaxSize ''{3}''." },
                                                 { "Invalid_Operator", "Work Request Class ''{0}'' " + 
            "contains a DB Classifier with Order ''{1}'' that has an invalid Operator ''{2}''." },
                                                 { "Invalid_ParamName", "Work Request Class ''{0}'' " + 
            "contains a DB Classifier with Order ''{1}'' that has an invalid ParamName ''{2}''." },                                                                                                                                
                                                 { "Invalid_ParamValue", "Work Request Class ''{0}'' " + 
            "contains a DB Classifier with Order ''{1}'' that has one or more invalid characters in ParamValue ''{2}''." },                                                                                                 
                                                 { "DBClassifier_too_big", "Work Request Class ''{0}'' " +
           "contains a DB DBClassifer with Order ''{1}'' that is greater than {2} characters." },                                                                                    
                                                 { "Missing_SPDOverride", "PerfPolicy ''{0}'' contains an SPOverride with spRef ''{1}'' and {3} ''{2}'' that " + 
           "does not have a corresponding SPDirective''s spRef ''{1}'' in {4} ''{2}''." },
                                                 { "Missing_Tier", "{2} ''{0}'' does not have a corresponding {1} ''{0}''." },
                                                 { "Missing_Cluster", "{2} ''{0}'' does not have a corresponding {1} ''{0}''." },
                                                 { "Missing_spRef", "SPDirective''s spRef ''{0}'' missing for SrvPool ''{0}''" + 
           " in {2} ''{1}''."},
                                                 { "Missing_SRVPool", "SPDirective''s spRef ''{0}'' does not have a corresponding" +
           " SvrPool ''{0}'' in {2} ''{1}''."}
    };
}
