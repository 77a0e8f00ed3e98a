/*
 * Supplies the Traditional Chinese (zh_TW) strings for the wizard's train of pages: two image
 * resource paths and, for each page, a display name and a tag looked up by key. ListResourceBundle
 * reads the key/value table through getContents and resolves lookups by key, so the order of
 * entries carries no meaning.
 */
package oracle.sysman.assistants.dbma.wizard.resource;

import java.util.ListResourceBundle;

/**
 * This Bundle contains strings used by the wizard's Train UI code
 **/

public class WizardTrainResourceBundle_zh_TW extends ListResourceBundle
{
    /**
     * Each inner array is one {key, value} pair, and keys follow the pattern "<page>.name" and
     * "<page>.tag"; within every page here both entries hold the same value, and the RAC and
     * move-database pages use keys of their own even where the value repeats another page's.
     */
    private static final Object[][] contents = {

            // Application constants
            // Splash and logo images being used
            {"application.splash", "/oracle/sysman/assistants/util/wizard/images/splash.png"},
            {"application.logo", "/oracle/sysman/assistants/util/wizard/images/logo.png"},

            // Page names and tag
            {"selectOperationPage.name", "\u9078\u53d6\u4f5c\u696d"},
            {"selectOperationPage.tag", "\u9078\u53d6\u4f5c\u696d"},

            {"selectDatabasePage.name", "\u9078\u53d6\u8cc7\u6599\u5eab"},
            {"selectDatabasePage.tag", "\u9078\u53d6\u8cc7\u6599\u5eab"},

            {"validationPage.name", "\u5148\u6c7a\u689d\u4ef6\u6aa2\u67e5"},
            {"validationPage.tag", "\u5148\u6c7a\u689d\u4ef6\u6aa2\u67e5"},
            
            {"racValidationPage.name", "\u5148\u6c7a\u689d\u4ef6\u6aa2\u67e5"},
            {"racValidationPage.tag", "\u5148\u6c7a\u689d\u4ef6\u6aa2\u67e5"},

            {"upgradeOptionsPage.name", "\u5347\u7d1a\u9078\u9805"},
            {"upgradeOptionsPage.tag", "\u5347\u7d1a\u9078\u9805"},
            
            {"racUpgradeOptionsPage.name", "\u5347\u7d1a\u9078\u9805"},
            {"racUpgradeOptionsPage.tag", "\u5347\u7d1a\u9078\u9805"},

            {"managementOptionPage.tag", "\u7ba1\u7406\u9078\u9805"},
            {"racManagementOptionPage.tag", "\u7ba1\u7406\u9078\u9805"},
            {"racManagementOptionPage.name", "\u7ba1\u7406\u9078\u9805"},
            {"managementOptionPage.name", "\u7ba1\u7406\u9078\u9805"},

            {"moveDataFilesPage.name", "\u79fb\u52d5\u8cc7\u6599\u5eab\u6a94\u6848"},
            {"moveDataFilesPage.tag", "\u79fb\u52d5\u8cc7\u6599\u5eab\u6a94\u6848"},

            {"networkConfigurationPage.name", "\u7db2\u8def\u7d44\u614b"},
            {"networkConfigurationPage.tag", "\u7db2\u8def\u7d44\u614b"},

            {"recoveryOptionsPage.name", "\u5fa9\u539f\u9078\u9805"},
            {"recoveryOptionsPage.tag", "\u5fa9\u539f\u9078\u9805"},

            {"summaryPage.name", "\u6458\u8981"},
            {"summaryPage.tag", "\u6458\u8981"},

            {"progressPage.name", "\u9032\u5ea6"},
            {"progressPage.tag", "\u9032\u5ea6"},

            {"resultPage.name", "\u7d50\u679c"},
            {"resultPage.tag", "\u7d50\u679c"},
            
            //move Database Pages
            
            {"moveSelectDatabasePage.name","\u9078\u53d6\u8cc7\u6599\u5eab"},
            {"moveSelectDatabasePage.tag","\u9078\u53d6\u8cc7\u6599\u5eab"},
            
            {"moveDatabaseOptionsPage.name","\u79fb\u52d5\u8cc7\u6599\u5eab\u9078\u9805"},
            {"moveDatabaseOptionsPage.tag","\u79fb\u52d5\u8cc7\u6599\u5eab\u9078\u9805"},
            
            {"moveDatabaseSummaryPage.name","\u6458\u8981"},
            {"moveDatabaseSummaryPage.tag","\u6458\u8981"},
            
            {"moveDatabaseResultPage.name", "\u7d50\u679c"},
            {"moveDatabaseResultPage.tag", "\u7d50\u679c"}
            
    };

    /**
     * ListResourceBundle calls this to build its lookup table, and it returns the single static
     * array shared by every instance.
     */
    public Object[][] getContents()
    {
        return contents;
    }

}
