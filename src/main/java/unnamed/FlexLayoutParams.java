/*
 * Extends ActionBar.LayoutParams, which keeps gravity and XML attribute handling, with six public
 * fields: order, alignSelf and four flags. No constructor sets them, so each starts at zero or
 * false.
 */
package unnamed;

import androidx.appcompat.app.ActionBar;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class FlexLayoutParams extends ActionBar.LayoutParams {

    public boolean flexBasisFixed;


    public int order;


    public int alignSelf;


    public boolean maxSizeSet;


    public boolean minSizeSet;


    public boolean wrapBefore;

    public FlexLayoutParams(final Context context, final AttributeSet set) {
        super(context, set);
    }

    public FlexLayoutParams(final int gravity) {
        super(gravity);
    }

    public FlexLayoutParams(final ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
    }
}
