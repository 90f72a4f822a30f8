package app.navigation;

/**
 * Tags for screens. They tell which drawer menu item
 * should be checked for the shown screen
 */
public enum ScreenTag {
    /**
     * NONE is the fallback for any screen with no matching tag.
     */
    NONE,
    SIGN_IN,
    OPERATION,
    OPERATIONS,
    TEMPLATE,
    TEMPLATES,
    SETTINGS
}
