package unnamed;

import java.util.ArrayList;

/**
 * Byte 1 gives a plain Object backing and any other byte gives an ArrayList. addResult casts the
 * backing to ArrayList, so it needs an instance built with a byte other than 1.
 */
public abstract class ChildSourceResolver {
    public final Object backing;

    public ChildSourceResolver(byte b) {
        switch (b) {
            case 1:
                this.backing = new Object();
                return;
            default:
                this.backing = new ArrayList<>();
                return;
        }
    }

    public final void addResult(int i, ChildInfo childInfo, Object obj) {
        // Only the index is recorded. childInfo and obj are not stored.
        ChildResult childResult = new ChildResult(i, null, null);
        ((ArrayList) this.backing).add(childResult);
    }

    public abstract void onBind(ResolveState state);

    public abstract void onReset();

    public abstract void onDetach();

    public abstract int indexOf(ChildKey key);

    public abstract ActionCallback createState(ResolveState state);

    public abstract void onUnbind(ResolveState state);

    public abstract ChildInfo resolveSource(ChildKey key);

    /**
     * Returns true when obj matches childInfo or a nested child. A match adds results from the
     * innermost level outward.
     */
    public final boolean resolveChild(int i, ChildInfo childInfo, Object obj) {
        ArrayList children = childInfo.getChildren();
        boolean matched = false;
        if (children == null) {
            // A leaf that is not a range matches any obj and records i.
            if (!childInfo.isRange()) {
                addResult(i, childInfo, null);
                return true;
            }
            int start = childInfo.getStart();
            int end = childInfo.getEnd();
            // For a range, an obj that is not an Integer never matches.
            if (obj instanceof Integer) {
                Number number = (Number) obj;
                int intValue = number.intValue();
                // Half-open range, start <= v < end. When start equals end, only that one value
                // matches, so 4..4 matches 4.
                if ((start <= intValue && intValue < end) || (start == end && start == number.intValue())) {
                    matched = true;
                }
                if (matched) {
                    addResult(childInfo.getIndex(), childInfo, null);
                }
                return matched;
            }
        } else {
            int size = children.size();
            for (int i2 = 0; i2 < size; i2++) {
                Object child = children.get(i2);
                // ChildKey entries are compared with equals, and the first match wins.
                if (child instanceof ChildKey) {
                    if (child.equals(obj)) {
                        addResult(childInfo.getIndex(), childInfo, child);
                        return true;
                    }
                } else {
                    // An entry of unknown type logs and ends the whole search with false, skipping
                    // any later siblings.
                    if (!(child instanceof ChildInfo)) {
                        CryptoErrors.log("Unexpected child source info ", child);
                        return false;
                    }
                    if (resolveChild(i, (ChildInfo) child, obj)) {
                        addResult(childInfo.getIndex(), childInfo, child);
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public final void matchAndAdd(int i, Object obj, ChildInfo childInfo, Object obj2) {
        // A result is added only when obj equals the UNMATCHED marker.
        if (!TextUtil.areEqual(obj, ChildMarkers.UNMATCHED)) {
            return;
        }
        addResult(i, childInfo, null);
    }

    /**
     * Returns null, after logging, for anything that is neither a ChildKey nor a ChildInfo.
     */
    public final ChildInfo toChildSource(Object obj) {
        if (obj instanceof ChildKey) {
            return resolveSource((ChildKey) obj);
        }
        if (obj instanceof ChildInfo) {
            return (ChildInfo) obj;
        }
        CryptoErrors.log("Unexpected child source info ", obj);
        return null;
    }
}
