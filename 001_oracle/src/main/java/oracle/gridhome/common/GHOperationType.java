/*
 * Groups four enums that give each operation or step constant a fixed display string through
 * toString. METHOD names top-level operations, WC_ADD and IMG_CREATE list working-copy and image
 * steps, and DATABASE_MOVE holds a single database-move constant. Because toString is overridden,
 * name() and valueOf still use the Java identifiers, while string conversion yields the stored
 * text.
 */
package oracle.gridhome.common;

public class GHOperationType
{
    public enum METHOD
    {
        /**
         * Here each stored string equals the constant's identifier, so toString and name() return
         * the same text, unlike in the enums below.
         */
        ADD_DATABASE ("ADD_DATABASE"),
        ADD_WORKINGCOPY ("ADD_WORKINGCOPY"),
        DELETE_WORKINGCOPY ("DELETE_WORKINGCOPY"),
        MOVE_DATABASE ("MOVE_DATABASE");

        /**
         * The private constructor assigns this field once and the code never changes it
         * afterwards; it is the value toString returns.
         */
        private String m_value;
        private METHOD(String value)
        {
            m_value = value;
        }

        public String toString()
        {
            return this.m_value;
        }
    }

    public enum WC_ADD
    {
        /**
         * Identifier and string differ here: GH_WC_CRSNAP.toString() gives
         * "WORKINGCOPY_CREATE_SNAP", while WC_ADD.valueOf needs "GH_WC_CRSNAP". Turning the
         * display text back into a constant therefore needs a search over values().
         */
        GH_WC_ADD            ("WORKINGCOPY_ADD"),
        GH_WC_CRSNAP         ("WORKINGCOPY_CREATE_SNAP"),
        GH_WC_ADDEXP         ("WORKINGCOPY_ADD_EXPORTFS"),
        GH_WC_STREXP         ("WORKINGCOPY_START_EXPORTFS"),
        GH_WC_MNT            ("WORKINGCOPY_MNT_FS"),
        GH_WC_LOCAL_CRVOL    ("WORKINGCOPY_LOCAL_CREATE_VOL"),
        GH_WC_LOCAL_CRFS     ("WORKINGCOPY_LOCAL_CREATE_ACFS"),
        GH_WC_LOCAL_STFS     ("WORKINGCOPY_LOCAL_START_ACFS"),
        GH_WC_LOCAL_COPY     ("WORKINGCOPY_LOCAL_COPY"),
        GH_WC_LOCAL_CRSNAP   ("WORKINGCOPY_LOCAL_CREATE_SNAP"),
        GH_WC_LOCAL_REMCOPY  ("WORKINGCOPY_LOCAL_REMOTE_COPY"),
        GH_WC_CHOWN          ("WORKINGCOPY_CHANGE_OWNER"),
        GH_WC_CHGRP          ("WORKINGCOPY_CHANGE_GROUP"),
        GH_WC_CHOWNGRP       ("WORKINGCOPY_CHANGE_OWNERGROUP"),
        GH_WC_CLONE          ("WORKINGCOPY_CLONE_ACTION"),
        GH_WC_ROOTSCRIPT     ("WORKINGCOPY_EXECUTE_ROOTSCRIPT"),
        GH_WC_DETACHHOME     ("WORKINGCOPY_DETACH_HOME"),
        GH_WC_ATTACHHOME     ("WORKINGCOPY_ATTACH_HOME"),
        GH_WC_CRDB           ("WORKINGCOPY_CREATE_DATABASE"); 

        private String m_value;
        private WC_ADD(String value)
        {
            m_value = value;
        }

        public String toString()
        {
            return this.m_value;
        }
    }

    public enum IMG_CREATE
    {
        /**
         * values() returns these constants in declaration order and ordinal() follows the same
         * order, so inserting a constant shifts the ordinal of every constant after it.
         */
        GH_IMG_CREATE        ("IMAGE_CREATE"),
        GH_IMG_CRVOL         ("IMAGE_CREATE_VOL"),
        GH_IMG_CRFS          ("IMAGE_CREATE_ACFS"),
        GH_IMG_STFS          ("IMAGE_START_ACFS"),
        GH_IMG_ADDEXP        ("IMAGE_ADD_EXPORTFS"),
        GH_IMG_STREXP        ("IMAGE_START_EXPORTFS"),
        GH_IMG_MNT           ("IMAGE_MNT_FS"),
        GH_IMG_CHOWN         ("IMAGE_CHANGE_OWNER"),
        GH_IMG_COPY          ("IMAGE_COPY_HOME"),
        GH_IMG_CRSNAP        ("IMAGE_CREATE_SNAP");

        private String m_value;
        private IMG_CREATE(String value)
        {
            m_value = value;
        }

        public String toString()
        {
            return this.m_value;
        }
    }

    public enum DATABASE_MOVE
    {
        /**
         * This is the only constant. Its string, DATABASE_MOVE, differs from METHOD.MOVE_DATABASE,
         * so the two are not interchangeable as text.
         */
        GH_DB_MOVE        ("DATABASE_MOVE");

        private String m_value;
        private DATABASE_MOVE(String value)
        {
            m_value = value;
        }

        public String toString()
        {
            return this.m_value;
        }
    }
}
