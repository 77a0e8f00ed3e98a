/*
 * Base bundle of the storage assistant's volume messages: the locale bundles beside it (UsmcaVolumeMessageBundle_xx) hold the translated texts.
 * It holds the default-locale texts of the keys the volume managers use; a key only the locale
 * bundles hold is reported missing in other locales.
 */
package oracle.sysman.assistants.usmca.rsc;

import java.util.ListResourceBundle;

/** Base of the UsmcaVolumeMessageBundle locale bundles. */
public class UsmcaVolumeMessageBundle extends ListResourceBundle {
    /** The default-locale texts. */
    protected Object[][] getContents() {
        return new Object[][] {
            {"CREATE_VOLUME_SUCCESS", "Volume {0} created successfully."},
            {"CREATE_VOLUME_FAILURE", "Volume {0} creation failed with the following message:"},
            {"FETCH_VOLUMES_SUCCESS", "Volumes fetched successfully. See {0} for details."},
            {"ACFS_RESOURCE_FOUND_FOR_VOLUMEDEVICE", "The volume device being deleted is registered as a managed"
                + " resource of the cluster software, maybe for an ASM Cluster File System on it. Delete that file"
                + " system first (ASM Cluster File System tab) or stop and remove its resource with srvctl."},
        };
    }
}
