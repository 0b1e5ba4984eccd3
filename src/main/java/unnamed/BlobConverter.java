package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * Static members of the app, merged into one holder.
 */
public final class BlobConverter {
    /** The attach-file icon, built on first use (ActionButtonsLambda). */
    public static ImageVector attachFileIcon;
}
