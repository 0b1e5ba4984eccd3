package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * Static members of the app, merged into one holder.
 */
public final class SharedStatics {
    /** The attach-file icon, built on first use (ActionButtonsLambda). */
    public static ImageVector attachFileIcon;
    /** The search, close, settings, casino and calendar icons, built on first use (ButtonLabelRenderer). */
    public static ImageVector searchIcon;
    public static ImageVector closeIcon;
    public static ImageVector settingsIcon;
    public static ImageVector casinoIcon;
    public static ImageVector calendarIcon;
    /** Empty stack traces for cancellation exceptions that skip capturing one (LightweightCancellationException). */
    public static final StackTraceElement[] EMPTY_STACK = new StackTraceElement[0];
    public static final StackTraceElement[] SKIPPED_STACK = new StackTraceElement[0];
}
