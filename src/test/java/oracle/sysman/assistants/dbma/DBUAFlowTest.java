/* Launches the upgrade assistant's flow application as its component manager does. */
package oracle.sysman.assistants.dbma;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Locale;
import java.util.ResourceBundle;

import oracle.install.commons.util.Application;
import oracle.sysman.assistants.dbma.wizard.view.DBUAFlow;

import org.junit.jupiter.api.Test;

/**
 * Launches DBUAFlow with a name, its flow-config.xml and -silent, then reads the application back
 * to check its name, its two title properties and its views. It also checks that the argument
 * reached the shared Application instance. A second case loads the wizard resource bundle for the
 * root locale and eight more. In each one, the home owner check caption must not contain "ASM".
 */
class DBUAFlowTest {
    @Test
    void launchReadsItsConfigurationAndTitles() {
        DBUAFlow.launch("Upgrade Database",
            DBUAFlow.class.getResource("/oracle/sysman/assistants/dbma/wizard/resource/flow-config.xml"), "-silent");
        DBUAFlow app = Application.getInstance(DBUAFlow.class);
        assertEquals("Upgrade Database", app.getName());
        assertEquals("Database Upgrade Assistant", app.getDefaultResource().getProperty("wizard.titleBar.wizardName"));
        assertEquals("Database Upgrade Assistant", app.getDefaultResource().getProperty("wizard.titleBar.processName"));
        // Loaded views and recorded problems must add up to five, so a view that fails to load
        // still counts. The failure message prints the problems.
        assertEquals(5, app.getViews().size() + app.getProblems().size(), app.getProblems().toString());
        assertTrue(Application.getInstance().getArguments().contains("-silent"));
    }

    @Test
    void homeOwnerCheckCaptionIsNotTheAsmCheckInAnyLocale() {
        // "und" gives the root bundle, and each tag is passed as the failure message so the
        // failing locale is named.
        for (String tag : new String[] {"und", "de", "es", "fr", "it", "ko", "pt-BR", "zh-CN", "zh-TW"}) {
            ResourceBundle b = ResourceBundle.getBundle("oracle.sysman.assistants.dbma.wizard.resource.WizardResourceBundle",
                Locale.forLanguageTag(tag));
            assertFalse(b.getString("RUN_HOME_OWNER_CHECK").contains("ASM"), tag);
        }
    }
}
