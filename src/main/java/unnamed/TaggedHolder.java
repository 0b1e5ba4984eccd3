/*
 * Wraps one untyped state object whose meaning depends on a kind byte fixed at construction, and
 * offers unrelated operations that each cast that state to the type they need. The account getters
 * read SharedPreferences, the pivot and inset methods transform a DrawContext's canvas, skipBytes
 * moves a ByteBuffer, and add, remove and the kind 12 toString use a layout-node SortedSet. Other
 * methods drive a menu presenter, a dialog fragment or a measure delegate, and one constructor
 * builds a table of spline arcs. Calling a method on a holder whose state has another type fails
 * with ClassCastException, so the constructor used decides which methods work.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.accessibility.AccessibilityManager;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.view.menu.BaseMenuPresenter;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.view.menu.SubMenuBuilder;
import androidx.compose.animation.core.ArcSpline;
import androidx.compose.ui.graphics.Canvas;
import androidx.compose.ui.graphics.drawscope.DrawContext;
import androidx.compose.ui.internal.InlineClassHelperKt;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.node.MeasurePassDelegate;
import androidx.compose.ui.node.SortedSet;
import androidx.core.os.HandlerCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityNodeProviderCompat;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.valrirel.vault.VaultApp;
import com.valrirel.vault.crypto.Kdf;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReadWriteLock;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.Json;

public class TaggedHolder implements Observer {

    /**
     * Set once by each constructor. Only toString branches on it, and only on value 12.
     */
    public final byte kind;
    /**
     * Public and mutable; every method casts it without checking, so it must match the kind the
     * holder was built for.
     */
    public Object state;

    public TaggedHolder(ByteBuffer byteBuffer) {
        kind = 27;
        // order() changes the buffer itself, so every other reference to this buffer also reads
        // big-endian from now on.
        state = byteBuffer;
        ((ByteBuffer) state).order(ByteOrder.BIG_ENDIAN);
    }

    public TaggedHolder(VaultApp vaultApp) {
        kind = 2;
        // Opens the "account" preferences privately. The getters below read from it.
        state = vaultApp.getSharedPreferences("account", Context.MODE_PRIVATE);
    }

    public TaggedHolder(Context context) {
        kind = 4;
        // getSystemService can return null, in which case state is null and later accessibility
        // calls would fail.
        Object systemService = context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        state = (AccessibilityManager) systemService;
    }

    /**
     * Builds one row of arcs per time interval: times holds n+1 boundaries for n segments, modes
     * holds one entry per segment, and values[i] holds interleaved x,y coordinates at boundary i.
     */
    public TaggedHolder(int[] modes, float[] times, float[][] values) {
        kind = 6;
        // A times array of length 1 gives zero segments; an empty one gives -1 and the array
        // allocation throws.
        int length = times.length - 1;
        ArcSpline.Arc[][] segments = new ArcSpline.Arc[length][];
        // Both values carry over between iterations, so unknown modes keep the previous curve type
        // and mode 3 flips the last direction chosen.
        int lastArc = 1;
        int curveType = 1;
        for (int i = 0; i < length; i++) {
            int mode = modes[i];
            // Mode 0 gives type 3. For example, modes {2, 3, 3} produce types 2, 1, 2, and modes
            // {1, 4, 3} produce 1, 4, 2.
            if (mode != 0) {
                if (mode == 1) {
                    lastArc = 1;
                    curveType = 1;
                } else if (mode == 2) {
                    lastArc = 2;
                    curveType = 2;
                } else if (mode == 3) {
                    // Alternates the arc direction of the previous arc
                    lastArc = lastArc != 1 ? 1 : 2;
                    curveType = lastArc;
                } else if (mode == 4) {
                    // Modes 4 and 5 leave lastArc unchanged, so a later mode 3 still flips the
                    // last mode-1 or mode-2 direction.
                    curveType = 4;
                } else if (mode == 5) {
                    curveType = 5;
                }
            } else {
                curveType = 3;
            }
            float[] from = values[i];
            float[] to = values[i + 1];
            float startTime = times[i];
            float endTime = times[i + 1];
            int half = from.length / 2;
            // Number of coordinate pairs, rounded up: six values give three arcs.
            int count = (from.length % 2) + half;
            ArcSpline.Arc[] row = new ArcSpline.Arc[count];
            for (int j = 0; j < count; j++) {
                // Pair j reads indices 2j and 2j+1, so pair 1 uses values 2 and 3.
                int x = j << 1;
                int y = x + 1;
                // Every arc in a row spans the same interval from times[i] to times[i+1], moving
                // one x,y pair from values[i] to values[i+1].
                row[j] = new ArcSpline.Arc(curveType, startTime, endTime, from[x], from[y], to[x], to[y]);
            }
            segments[i] = row;
        }
        state = segments;
    }

    /**
     * Builds the state for kind. Kinds without their own case get the platform provider of a plain
     * AccessibilityNodeProviderCompat.
     */
    public TaggedHolder(byte kind) {
        this.kind = kind;
        switch (kind) {
            case 11: {
                // An async handler's messages are not held back by synchronization barriers on the
                // main looper.
                state = HandlerCompat.createAsync(Looper.getMainLooper());
                break;
            }
            case 13: {
                state = new ConcurrentHashMap(16);
                break;
            }
            case 20: {
                // Nothing can be called on kind 20 until the public state field is assigned.
                state = null;
                break;
            }
            default: {
                state = new AccessibilityNodeProviderCompat().getProvider();
                break;
            }
        }
    }

    /**
     * The boolean only selects this signature; state stays null.
     */
    public TaggedHolder(byte kind, boolean unused) {
        this.kind = kind;
    }

    /**
     * Stores state as given with no check against kind.
     */
    public TaggedHolder(Object state, byte kind) {
        this.kind = kind;
        this.state = state;
    }

    public final Kdf getKdf() {
        String kdfJson = ((SharedPreferences) state).getString("kdf", null);
        // The Kdf is stored as a JSON string; a missing key yields null, and malformed JSON makes
        // the decoder throw.
        return (kdfJson == null) ? null : (Kdf) Json.Default.decodeFromString((KSerializer) Kdf.Companion.serializer(), kdfJson);
    }

    public final String getServerUrl() {
        String serverUrl = ((SharedPreferences) state).getString("server", null);
        // Falls back to a fixed default address when no server has been saved.
        return (serverUrl == null) ? "https://server.example" : serverUrl;
    }

    public final boolean isLoggedIn() {
        // Both userId and token must be present; either one missing means logged out.
        return (((SharedPreferences) state).getString("userId", null) != null) &&
                ((SharedPreferences) state).getString("token", null) != null;
    }

    /**
     * Null when no value is stored.
     */
    public final String getBioKey() {
        return ((SharedPreferences) state).getString("bioVk", null);
    }

    public final String getDisplayName() {
        // Prefers displayName, then userName, then an empty string.
        String displayName = ((SharedPreferences) state).getString("displayName", null);
        if (displayName != null) {
            return displayName;
        }
        String userName = ((SharedPreferences) state).getString("userName", "");
        return userName != null ? userName : "";
    }

    public final boolean isAttached() {
        // Returns false regardless of state.
        return false;
    }

    @Override
    public final String toString() {
        // Only kind 12 delegates to the SortedSet; every other kind prints Object's default form.
        switch (kind) {
            default:
                return super.toString();
            case 12:
                return ((SortedSet) state).toString();
        }
    }

    public final void dispatchEvent(MenuBuilder event, boolean direct) {
        // For a submenu, the root menu is closed first, with false passed to close, before the
        // callback sees the original menu.
        if (event instanceof SubMenuBuilder) {
            ((SubMenuBuilder) event).getRootMenu().close(false);
        }
        // With no callback set, closing is not reported.
        MenuPresenter.Callback parent = ((BaseMenuPresenter) state).getCallback();
        if (parent != null) {
            parent.onCloseMenu(event, direct);
        }
    }

    @Override
    public final void onChanged(Object value) {
        LifecycleOwner owner = (LifecycleOwner) value;
        DialogFragment fragment = (DialogFragment) state;
        // Reports an illegal state only when a non-null owner arrives while the fragment is shown
        // as a dialog.
        if (owner != null && fragment.getShowsDialog()) {
            Errors.illegalState(fragment, " did not return a View from onCreateView() or this was called before onCreateView().", "Fragment ");
        }
    }

    public void onAction(int i, AccessibilityNodeInfoCompat node, String string, Bundle bundle) {
    }

    public boolean onCommand(int i, int i1, Bundle bundle) {
        return false;
    }

    public AccessibilityNodeInfoCompat getChild(int index) {
        return null;
    }

    public AccessibilityNodeInfoCompat getSibling(int index) {
        return null;
    }

    public final void rotateAroundPivot(float degrees, long pivot) {
        Canvas canvas = ((DrawContext) state).getCanvas();
        // The pivot packs two floats, x in the high 32 bits and y in the low 32 bits.
        float pivotX = Float.intBitsToFloat((int) (pivot >> 32));
        float pivotY = Float.intBitsToFloat((int) (pivot & 4294967295L));
        // Moving to the pivot, rotating, then moving back keeps the pivot point fixed, so rotation
        // is about the pivot rather than the origin.
        canvas.translate(pivotX, pivotY);
        canvas.rotate(degrees);
        canvas.translate(-pivotX, -pivotY);
    }

    public final void scaleAroundPivot(float scaleX, float scaleY, long pivot) {
        Canvas canvas = ((DrawContext) state).getCanvas();
        float pivotX = Float.intBitsToFloat((int) (pivot >> 32));
        float pivotY = Float.intBitsToFloat((int) (pivot & 4294967295L));
        // Scales about the pivot, using the same translate-apply-translate-back order.
        canvas.translate(pivotX, pivotY);
        canvas.scale(scaleX, scaleY);
        canvas.translate(-pivotX, -pivotY);
    }

    public final void translate(float dx, float dy) {
        Canvas canvas = ((DrawContext) state).getCanvas();
        // Moves only the canvas origin; the draw size is unchanged.
        canvas.translate(dx, dy);
    }

    public static int prependBytes(byte[] prependable, ArrayList<Byte> builder) {
        // Walking backwards while inserting at index 0 keeps the original order: {1, 2} onto [9]
        // gives [1, 2, 9]. Each insert shifts the whole list.
        for (int i = prependable.length - 1; i >= 0; i--) {
            builder.add(0, prependable[i]);
        }
        return prependable.length;
    }

    public final boolean remove(LayoutNode node) {
        // Unattached nodes are rejected before the set is touched, and add does the same.
        if (!node.isAttached()) {
            InlineClassHelperKt.throwIllegalStateException("DepthSortedSet.remove called on an unattached node");
        }
        return ((SortedSet) state).remove(node);
    }

    public final void skipBytes(int count) throws IOException {
        // Negative counts are rejected. A position past the limit, or an int sum that overflows to
        // a negative value, makes Buffer.position throw IllegalArgumentException.
        if (count < 0) {
            throw new IOException(Messages.prefixed(count, "Cannot skip negative amount: "));
        }
        ByteBuffer buffer = (ByteBuffer) state;
        ((Buffer) buffer).position(buffer.position() + count);
    }

    public final void add(LayoutNode element) {
        if (!element.isAttached()) {
            InlineClassHelperKt.throwIllegalStateException("DepthSortedSet.add called on an unattached node");
        }
        ((SortedSet) state).add(element);
    }

    /**
     * Asks the owning layout node to lay out again, passing false.
     */
    public final void requestLayout() {
        ((MeasurePassDelegate) state).getLayoutNode().requestRelayout$ui_release(false);
    }

    /**
     * Reduces the size by the insets on both sides, then translates by (left, top). For example,
     * width 100 with left 10 and right 30 leaves 60.
     */
    public final void inset(float left, float top, float right, float bottom) {
        DrawContext drawContext = ((DrawContext) state);
        Canvas canvas = drawContext.getCanvas();
        // Width is packed in the high 32 bits and height in the low 32 bits, as float bits.
        long size = DrawContextSize.size(drawContext);
        int widthBits = (int) (size >> 32);
        float zero = 0.0f;
        // The negated form also rejects NaN. For example, height 50 with top 20 and bottom 40
        // leaves -10 and fails.
        if (!((Float.intBitsToFloat(widthBits) - (right + left)) >= zero) ||
                !((Float.intBitsToFloat((int) (size & 4294967295L)) - (bottom + top)) >= zero)) {
            InlineClassHelperKt.throwIllegalArgumentException("Width and height must be greater than or equal to zero");
        }
        // The height bits are masked so that sign extension cannot overwrite the width half of the
        // packed value.
        DrawContextSize.setSize(drawContext, (long) Float.floatToRawIntBits(
                Float.intBitsToFloat(widthBits) - (right + left)
        ) << 32 | (Float.floatToRawIntBits(
                Float.intBitsToFloat((int) (size & 4294967295L)) - (bottom + top)
        ) & 4294967295L));
        // The translate comes after the resize, so drawing starts at the inset corner within the
        // reduced area.
        canvas.translate(left, top);
    }
}
