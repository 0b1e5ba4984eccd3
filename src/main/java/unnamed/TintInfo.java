package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

/**
 * Holds a tint list and mode plus flags, initially false, marking which is set.
 */
public final class TintInfo {
    public ColorStateList tintList;
    public PorterDuff.Mode tintMode;
    public boolean hasTintList = false;
    public boolean hasTintMode = false;
}
