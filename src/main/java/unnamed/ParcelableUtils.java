package unnamed;

import android.os.Binder;
import android.os.Parcelable;
import android.util.Size;
import android.util.SizeF;
import android.util.SparseArray;
import android.view.View;

import java.io.Serializable;
import java.util.WeakHashMap;

public abstract class ParcelableUtils {
    // Tells whether a value can be put into a saved-state bundle.
    public static final boolean isSerializableValue(Object value) {
        // A state holder is accepted only for the three listed policy types. Its current value
        // must then be null or itself storable, which is checked recursively.
        if (value instanceof ec2 state) {
            gc2 type = state.d();
            if (type == z4.e0 || type == rr1.t || type == rr1.h) {
                Object converted = state.getValue();
                return converted == null || isSerializableValue(converted);
            }
            return false;
        }
        // Objects of type dn0 are rejected even when Serializable. This test must stay ahead of
        // the Serializable check.
        if (value instanceof dn0 && (value instanceof Serializable)) {
            return false;
        }
        if (value instanceof Parcelable) {
            return true;
        }
        if (!(value instanceof Serializable)) {
            // A null value fails every instanceof test and ends up returning false.
            if (!(value instanceof Binder) && !(value instanceof Size) && !(value instanceof SizeF)) {
                return value instanceof SparseArray;
            }
            return true;
        }
        return true;
    }

    public static iz2 rememberCalendarState(nn0 comp) {
        View view = (View) comp.j(z6.f);
        iz2 state = getOrCreate(view);
        // The cached callback is rebuilt whenever the state or the view differs from the last
        // pass.
        boolean invalidInputs = comp.h(state) | comp.h(view);
        Object cachedValue = comp.L();
        if (invalidInputs || cachedValue == mx.EMPTY) {
            cachedValue = new ix1(state, view, (byte) 23);
            comp.f0(cachedValue);
        }
        NodeUtils.g(state, (ActionCallback) cachedValue, comp);
        return state;
    }

    /**
     * Returns one instance per view. The lock keeps concurrent callers from creating two, and weak
     * keys let entries go once the view is collected.
     */
    public static iz2 getOrCreate(View view) {
        WeakHashMap weakHashMap = iz2.v;
        synchronized (weakHashMap) {
            Object getResult = weakHashMap.get(view);
            if (getResult == null) {
                getResult = new iz2(view);
                weakHashMap.put(view, getResult);
            }
            return (iz2) getResult;
        }
    }

    public static us2 createFontSpec(int fontWeight, String fontFamily) {
        lu0 style = new lu0(0, 0, 0, 0);
        return new us2(style, fontFamily);
    }
}
