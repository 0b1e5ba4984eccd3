/*
 * Matches a value against a tree of ChildInfo sources and records matches as ChildResult entries
 * in the backing list. resolveChild walks children depth first, recurses into nested ChildInfo and
 * compares ChildKey entries with equals. Each level on the path to a match adds its own result as
 * the recursion unwinds. Subclasses supply key lookup and lifecycle hooks. addResult casts backing
 * to ArrayList, so results can only be added when the instance was built with a kind other than 1.
 */
package unnamed;

import java.util.ArrayList;

public abstract class ChildSourceResolver {
    public final Object backing;

    /**
     * Kind 1 makes backing a plain Object; any other kind makes it an empty ArrayList.
     */
    public ChildSourceResolver(byte kind) {
        switch (kind) {
            case 1:
                this.backing = new Object();
                return;
            default:
                this.backing = new ArrayList<>();
                return;
        }
    }

    public final void addResult(int index, ChildInfo childInfo, Object child) {
        // Only the index is recorded. childInfo and child are not stored.
        ChildResult childResult = new ChildResult(index, null, null);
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
     * Returns true when value matches childInfo or a nested child. A match adds results from the
     * innermost level outward.
     */
    public final boolean resolveChild(int index, ChildInfo childInfo, Object value) {
        ArrayList children = childInfo.getChildren();
        boolean matched = false;
        if (children == null) {
            // A leaf that is not a range matches any value and records index.
            if (!childInfo.isRange()) {
                addResult(index, childInfo, null);
                return true;
            }
            int start = childInfo.getStart();
            int end = childInfo.getEnd();
            // For a range, a value that is not an Integer never matches.
            if (value instanceof Integer) {
                Number number = (Number) value;
                int intValue = number.intValue();
                // Uses a half-open check, so start 2 and end 5 match 2 to 4. An empty range with
                // start equal to end matches only that one value, so 3..3 matches 3.
                if ((start <= intValue && intValue < end) || (start == end && start == number.intValue())) {
                    matched = true;
                }
                if (matched) {
                    // Records the leaf's own index rather than the index argument.
                    addResult(childInfo.getIndex(), childInfo, null);
                }
                return matched;
            }
        } else {
            int size = children.size();
            // Children are tried in list order, and the first match returns without visiting later
            // children.
            for (int childIndex = 0; childIndex < size; childIndex++) {
                Object child = children.get(childIndex);
                if (child instanceof ChildKey) {
                    if (child.equals(value)) {
                        addResult(childInfo.getIndex(), childInfo, child);
                        return true;
                    }
                } else {
                    // A child that is neither a ChildKey nor a ChildInfo is logged and ends the
                    // scan with false, even if a later child would match.
                    if (!(child instanceof ChildInfo)) {
                        CryptoErrors.log("Unexpected child source info ", child);
                        return false;
                    }
                    // The index argument is passed down unchanged; it is used only when a
                    // non-range leaf matches.
                    if (resolveChild(index, (ChildInfo) child, value)) {
                        addResult(childInfo.getIndex(), childInfo, child);
                        return true;
                    }
                }
            }
        }
        // Reached when the child list is empty, when no child matched, or when a range leaf got a
        // non-Integer value.
        return false;
    }

    public final void matchAndAdd(int index, Object value, ChildInfo childInfo, Object child) {
        // A result is added only when value equals the UNMATCHED marker.
        if (!TextUtil.areEqual(value, ChildMarkers.UNMATCHED)) {
            return;
        }
        addResult(index, childInfo, null);
    }

    /**
     * A key is resolved through the subclass and a ChildInfo passes through unchanged. Anything
     * else is logged and yields null.
     */
    public final ChildInfo toChildSource(Object source) {
        if (source instanceof ChildKey) {
            return resolveSource((ChildKey) source);
        }
        if (source instanceof ChildInfo) {
            return (ChildInfo) source;
        }
        CryptoErrors.log("Unexpected child source info ", source);
        return null;
    }
}
