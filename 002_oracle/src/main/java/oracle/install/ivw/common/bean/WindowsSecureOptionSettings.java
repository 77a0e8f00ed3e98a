/* The Windows home user chosen on the secure-option page, or the choice to decline one. */
package oracle.install.ivw.common.bean;

/** Windows home-user settings. */
public class WindowsSecureOptionSettings {
    private boolean declineOption;
    private String userName;

    /** Whether a built-in account is used instead of a named home user. */
    public boolean isDeclineOption() {
        return declineOption;
    }

    /** The named home user. */
    public String getUserName() {
        return userName;
    }

    /** Sets the named home user. */
    public void setUserName(String userName) {
        this.userName = userName;
    }
}
