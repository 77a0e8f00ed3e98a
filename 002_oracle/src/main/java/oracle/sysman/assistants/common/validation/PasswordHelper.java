/*
 * Password rules of the assistants' checks: a password is complex when it has at least eight
 * characters with an upper-case letter, a lower-case letter and a digit.
 */
package oracle.sysman.assistants.common.validation;

/** Password rules. */
public final class PasswordHelper {
    private PasswordHelper() {
    }

    /** Whether the password is complex enough. */
    public static boolean checkPasswordComplexity(String password) {
        return password != null && password.length() >= 8 && password.chars().anyMatch(Character::isUpperCase)
            && password.chars().anyMatch(Character::isLowerCase) && password.chars().anyMatch(Character::isDigit);
    }
}
