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

/**
 * One class serves many roles: kind records which constructor built the instance, and state holds
 * the object that role's methods cast and use. A method called on an instance of another kind
 * fails with ClassCastException.
 */
public class TaggedHolder implements MenuCallback, BudgetSource, ItemHoverListener, AttachState, ValueObserver, TransformScope {

    public final byte kind;
    public Object state;

    /**
     * Builds the codewords for the segment chain ending at encodeSegment and stores them in state
     * as a byte[].
     */
    public TaggedHolder(EncodeSegment encodeSegment) {
        kind = 28;
        Header header = encodeSegment.input;
        ArrayList<Byte> dataCodewordsList = new ArrayList<>();
        ArrayList<Integer> rsBlockStartPosList = new ArrayList<>();
        ArrayList<Integer> rsBlockCodewordsNumList = new ArrayList<>();
        int codewordCount = 0;
        // When the last segment's mode is 2, 3 or 4 and previousMode() is not 1, a -2 codeword is
        // added first. Because everything later is prepended, it ends up last.
        if (((encodeSegment.mode == 2) || (encodeSegment.mode == 3) || (encodeSegment.mode == 4)) && encodeSegment.previousMode() != 1) {
            codewordCount = prependBytes(new byte[]{(byte) -2}, dataCodewordsList);
        }
        // Segments are walked from last to first, so every codeword is prepended
        EncodeSegment segment = encodeSegment;
        while (segment != null) {
            EncodeSegment previous = segment.previous;
            int mode = segment.mode;
            int length = segment.length;
            int start = segment.start;
            SegmentText segmentText = segment.input;
            int[] codes = segmentText.codes;
            int marker = segmentText.marker;
            int modeOrdinal = HashUtil.ordinal(mode);
            byte[] bytes;
            if (modeOrdinal == 0) {
                if (segmentText.isEci(start)) {
                    // The ECI value is written one higher, after a -15 codeword.
                    bytes = new byte[]{(byte) -15, (byte) (segmentText.eciValue(start) + 1)};
                } else if (NodeUtils.isHighChar(segmentText.charAt(start), marker)) {
                    // The value is written less 127, after a -21 codeword. For example, 200
                    // becomes 73.
                    bytes = new byte[]{(byte) -21, (byte) (segmentText.charAt(start) - 127)};
                } else if (length == 2) {
                    // Two digits share one codeword. For "12", tens is 10, and '2' (50) gives 10 +
                    // 50 + 82 = 142, which is 130 plus the pair's value.
                    int tens = (segmentText.charAt(start) - 48) * 10;
                    bytes = new byte[]{(byte) (segmentText.charAt(start + 1) + tens + 82)};
                } else {
                    // codes[start] is read only after this bounds check. If indexError returns,
                    // throw null still ends the constructor.
                    if (start < 0 || start >= codes.length) {
                        Errors.indexError(String.valueOf(start));
                        throw null;
                    }
                    // A code of 1000 becomes the single -24 codeword. Any other character is
                    // written one higher than its value.
                    bytes = codes[start] == 1000 ? new byte[]{(byte) -24} : new byte[]{(byte) (segmentText.charAt(start) + 1)};
                }
            } else if (modeOrdinal == 1) {
                bytes = segment.encodeTriples(marker, true);
            } else if (modeOrdinal == 2) {
                bytes = segment.encodeTriples(marker, false);
            } else if (modeOrdinal == 3) {
                // Each three characters pack into two bytes. For example, length 7 gives 7 / 3 <<
                // 1 = 4 bytes.
                int byteCount = length / 3 << 1;
                bytes = new byte[byteCount];
                for (int i = 0; i < byteCount; i += 2) {
                    int pos = i / 2 * 3 + start;
                    EncodeSegment.packX12(bytes, i, EncodeSegment.x12Value(segmentText.charAt(pos)),
                            EncodeSegment.x12Value(segmentText.charAt(pos + 1)),
                            EncodeSegment.x12Value(segmentText.charAt(pos + 2)));
                }
            } else if (modeOrdinal == 4) {
                // Each group of four characters becomes three bytes. Length 5 rounds up to 2
                // groups, which is 6 bytes.
                int groupCount = (int) Math.ceil(length / 4.0);
                bytes = new byte[groupCount * 3];
                // The last index read is capped at codes.length - 1.
                int end = Math.min(length + start - 1, codes.length - 1);
                // Four 6-bit values are packed into three bytes
                for (int i = 0; i < bytes.length; i += 3) {
                    int[] values = new int[4];
                    for (int j = 0; j < 4; j++) {
                        if (start <= end) {
                            values[j] = segmentText.charAt(start) & 0x3f;
                            start++;
                        } else {
                            // Once the input runs out, the first empty slot gets 31 and any
                            // further slots get 0.
                            values[j] = start == end + 1 ? 31 : 0;
                        }
                    }
                    // For example, values 1, 2, 3 and 4 pack to 0x420C4, which is written as the
                    // bytes 0x04, 0x20 and 0xC4.
                    int packed = (values[0] << 18) | (values[1] << 12) | (values[2] << 6) | values[3];
                    bytes[i] = (byte) ((packed >> 16) & 255);
                    bytes[i + 1] = (byte) ((packed >> 8) & 255);
                    bytes[i + 2] = (byte) (packed & 255);
                }
            } else if (modeOrdinal == 5) {
                bytes = new byte[]{(byte) segmentText.charAt(start)};
            } else {
                bytes = new byte[0];
            }
            // codewordCount adds up the codewords of a run of same-mode segments. The total is
            // written when the walk reaches the run's first segment.
            codewordCount = prependBytes(bytes, dataCodewordsList) + codewordCount;
            // This is true at the first segment of a run, where the length prefix and the mode
            // switch are written.
            if ((previous == null) || (previous.mode != mode)) {
                if (mode == 6) {
                    // A run of up to 249 codewords takes a one-byte length, and a longer run takes
                    // two. For example, 600 gives 600 / 250 + 249 = 251 first, then 600 % 250 =
                    // 100.
                    if (codewordCount <= 249) {
                        dataCodewordsList.add(0, (byte) codewordCount);
                        codewordCount++;
                    } else {
                        dataCodewordsList.add(0, (byte) (codewordCount % 250));
                        dataCodewordsList.add(0, (byte) ((codewordCount / 250) + 249));
                        codewordCount += 2;
                    }
                    // The block's position is stored as the list size at this point. Later changes
                    // are only prepends until the randomizing loop runs, so final size minus this
                    // value is the block's first index.
                    rsBlockStartPosList.add(dataCodewordsList.size());
                    // This length includes the prefix bytes just added.
                    rsBlockCodewordsNumList.add(codewordCount);
                }
                // The first segment starts from mode 1. Otherwise, the mode in force is
                // previous.previousMode().
                int latchedMode = previous == null ? 1 : previous.previousMode();
                // Latch into this segment's mode from the mode that was active before it
                bytes = new byte[0];
                int latchedOrdinal = HashUtil.ordinal(latchedMode);
                // From ordinal 0 or 5, a single codeword selects the target mode. A target of
                // ordinal 0, or a current ordinal of 4, adds nothing.
                if ((latchedOrdinal == 0) || (latchedOrdinal == 5)) {
                    int targetOrdinal = HashUtil.ordinal(mode);
                    if (targetOrdinal == 1) {
                        bytes = new byte[]{(byte) -26};
                    } else if (targetOrdinal == 2) {
                        bytes = new byte[]{(byte) -17};
                    } else if (targetOrdinal == 3) {
                        bytes = new byte[]{(byte) -18};
                    } else if (targetOrdinal == 4) {
                        bytes = new byte[]{(byte) -16};
                    } else if (targetOrdinal == 5) {
                        bytes = new byte[]{(byte) -25};
                    }
                } else if ((latchedOrdinal == 1) || (latchedOrdinal == 2) || (latchedOrdinal == 3)) {
                    if (mode == (previous == null ? 1 : previous.previousMode())) {
                        bytes = new byte[0];
                    } else {
                        int targetOrdinal = HashUtil.ordinal(mode);
                        if (targetOrdinal == 0) {
                            bytes = new byte[]{(byte) -2};
                        } else if (targetOrdinal == 1) {
                            bytes = new byte[]{(byte) -2, (byte) -26};
                        } else if (targetOrdinal == 2) {
                            bytes = new byte[]{(byte) -2, (byte) -17};
                        } else if (targetOrdinal == 3) {
                            bytes = new byte[]{(byte) -2, (byte) -18};
                        } else if (targetOrdinal == 4) {
                            bytes = new byte[]{(byte) -2, (byte) -16};
                        } else if (targetOrdinal == 5) {
                            bytes = new byte[]{(byte) -2, (byte) -25};
                        }
                    }
                }
                // Switch codewords go in front of the run but are not counted in its length. The
                // count restarts at zero for the next run.
                prependBytes(bytes, dataCodewordsList);
                codewordCount = 0;
            }
            segment = previous;
        }
        // The header codewords are prepended last, so the -24 codeword for markerCount ends up
        // ahead of any macro codeword.
        if (header.macro == 5) {
            prependBytes(new byte[]{(byte) -20}, dataCodewordsList);
        } else if (header.macro == 6) {
            prependBytes(new byte[]{(byte) -19}, dataCodewordsList);
        }
        if (header.markerCount > 0) {
            prependBytes(new byte[]{(byte) -24}, dataCodewordsList);
        }
        // Randomize the codewords of each base 256 block
        for (int i9 = 0; i9 < rsBlockStartPosList.size(); i9++) {
            int blockStart = dataCodewordsList.size() - rsBlockStartPosList.get(i9);
            int blockLength = rsBlockCodewordsNumList.get(i9);
            for (int i6 = 0; i6 < blockLength; i6++) {
                int pos = blockStart + i6;
                // pos is 0-based, so the formula uses pos + 1. The sum wraps into 0..255. For
                // example, at pos 0 with byte 10, the result is 149 + 1 + 10 = 160.
                int byteValue = ((pos + 1) * 149 % 255) + 1 + (dataCodewordsList.get(pos).byteValue() & 255);
                if (byteValue > 255) {
                    byteValue -= 256;
                }
                dataCodewordsList.set(pos, (byte) byteValue);
            }
        }
        // When the data already fills the capacity, nothing is appended.
        int capacity = encodeSegment.capacityFor(dataCodewordsList.size());
        if (dataCodewordsList.size() < capacity) {
            // The first filler is always -127, which is 129 unsigned. Later fillers depend on
            // their position.
            dataCodewordsList.add((byte) -127);
        }
        // Fill the remaining capacity with randomized pad codewords
        while (dataCodewordsList.size() < capacity) {
            // For example, with 5 codewords, (5 + 1) * 149 % 253 = 135. Adding 130 gives 265,
            // which is over 254, so 135 - 124 = 11 is added.
            int size2 = (dataCodewordsList.size() + 1) * 149 % 253;
            int i12 = size2 + 130;
            if (i12 > 254) {
                i12 = size2 - 124;
            }
            dataCodewordsList.add((byte) i12);
        }
        byte[] codewords = new byte[dataCodewordsList.size()];
        for (int i13 = 0; i13 < codewords.length; i13++) {
            codewords[i13] = dataCodewordsList.get(i13);
        }
        this.state = codewords;
    }

    /**
     * Sets big-endian order on the given buffer itself, so the caller's buffer sees the change
     * too.
     */
    public TaggedHolder(ByteBuffer byteBuffer) {
        kind = 27;
        state = byteBuffer;
        ((ByteBuffer) state).order(ByteOrder.BIG_ENDIAN);
    }

    public TaggedHolder(VaultApp vaultApp) {
        kind = 2;
        // Mode 0 opens the "account" preferences privately. The getters below read from it.
        state = vaultApp.getSharedPreferences("account", 0);
    }

    public TaggedHolder(Context context) {
        kind = 4;
        Object systemService = context.getSystemService("accessibility");
        state = (AccessibilityManager) systemService;
    }

    /**
     * Builds one row of CurveSegment for each interval between consecutive times. Each row takes
     * its values two at a time as (x, y) points. values needs one entry per time, and modes needs
     * one entry per interval.
     */
    public TaggedHolder(int[] modes, float[] times, float[][] values) {
        kind = 6;
        // A single time gives zero intervals and an empty array.
        int length = times.length - 1;
        CurveSegment[][] segments = new CurveSegment[length][];
        int lastArc = 1;
        int curveType = 1;
        for (int i = 0; i < length; i++) {
            int mode = modes[i];
            // Mode 0 selects type 3. Modes 4 and 5 change the type without touching lastArc.
            // Unknown modes keep the previous type.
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
            int count = (from.length % 2) + half;
            CurveSegment[] row = new CurveSegment[count];
            for (int j = 0; j < count; j++) {
                int x = j << 1;
                int y = x + 1;
                row[j] = new CurveSegment(curveType, startTime, endTime, from[x], from[y], to[x], to[y]);
            }
            segments[i] = row;
        }
        state = segments;
    }

    /**
     * Builds the state for kind. Kinds without their own case get an AccessProvider bound to this
     * instance.
     */
    public TaggedHolder(byte b) {
        kind = b;
        switch (kind) {
            case 11: {
                state = SettingsIcons.handlerFor(Looper.getMainLooper());
                break;
            }
            case 12: {
                state = new SortedNodeSet(BundleUtils.depthComparator);
                break;
            }
            case 13: {
                state = new ConcurrentHashMap(16);
                break;
            }
            case 17: {
                state = SharedDefault.instance;
                break;
            }
            case 20: {
                state = null;
                break;
            }
            case 25: {
                ManagedValuesStore store = new ManagedValuesStore();
                state = store;
                // A disabled store is never entered. An enabled store that was already entered
                // fails before onEnter runs.
                if (!store.disabled) {
                    if (store.entered) {
                        ComposeChecks.fail("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?");
                    }
                    store.onEnter();
                    store.entered = true;
                    break;
                }
                break;
            }
            default: {
                state = new AccessProvider(this);
                break;
            }
        }
    }

    public TaggedHolder(byte b, boolean bl) {
        kind = b;
    }

    public TaggedHolder(Object state, byte b) {
        kind = b;
        this.state = state;
    }

    /**
     * Returns null when no kdf entry is stored. Otherwise it decodes the stored JSON.
     */
    public final Kdf getKdf() {
        String kdfJson = ((SharedPreferences) state).getString("kdf", null);
        return (kdfJson == null) ? null : (Kdf) Serialization.json.decode(kdfJson, (KSerializer) Kdf.Companion.serializer());
    }

    public final String getServerUrl() {
        String serverUrl = ((SharedPreferences) state).getString("server", null);
        // When no server is stored, a fixed default is returned.
        return (serverUrl == null) ? "https://server.example" : serverUrl;
    }

    /**
     * Both userId and token must be stored.
     */
    public final boolean isLoggedIn() {
        return (((SharedPreferences) state).getString("userId", null) != null) &&
                ((SharedPreferences) state).getString("token", null) != null;
    }

    public final String getBioKey() {
        return ((SharedPreferences) state).getString("bioVk", null);
    }

    /**
     * Prefers displayName, then userName, then the empty string.
     */
    public final String getDisplayName() {
        String displayName = ((SharedPreferences) state).getString("displayName", null);
        if (displayName != null) {
            return displayName;
        }
        String userName = ((SharedPreferences) state).getString("userName", "");
        return userName != null ? userName : "";
    }

    /**
     * Until loading finishes, this returns a state that starts false and registers a callback that
     * runs on the main handler.
     */
    public final StateValue ensureEmojiReady() {
        EmojiLoader loader = EmojiLoader.get();
        if (loader.getLoadState() != 1) {
            ObservableState readyState = PluginExceptions.stateOf(false);
            MultiHolder callback = new MultiHolder(this, loader, readyState, (byte) 4);
            Handler handler = CloseIcons.mainHandler();
            Objects.requireNonNull(handler);
            TaggedExecutor executor = new TaggedExecutor(handler, (byte) 2);
            CallbackEntry entry = new CallbackEntry();
            entry.callback = callback;
            entry.executor = executor;
            ((ReadWriteLock) loader.lock).writeLock().lock();
            try {
                // The load state is checked again under the write lock. A load that finished after
                // the first check notifies at once. A failed load reports the exception instead of
                // waiting.
                if (loader.loadState == 1) {
                    executor.execute(new NotifyTask(entry));
                } else if (loader.loadState == 2) {
                    IllegalStateException error = new IllegalStateException("Initialization failed prior to registering this callback, please add an initialization callback to the EmojiCompat.Config instead to see the cause.");
                    executor.execute(new NotifyTask(entry, error));
                } else {
                    loader.callbacks.add(entry);
                }
            } finally {
                ((ReadWriteLock) loader.lock).writeLock().unlock();
            }
            return readyState;
        }
        // Once loaded, support depends on whether the editor info receives the metadata version
        // key.
        EditorInfo editorInfo = new EditorInfo();
        loader.updateEditorInfo(editorInfo);
        BaseBundle extras = editorInfo.extras;
        return extras != null &&
                extras.containsKey("android.support.text.emoji.emojiCompat_metadataVersion") ?
                new FixedState(true) :
                CloseIcons.UNSUPPORTED;
    }

    @Override
    public final boolean isAttached() {
        return false;
    }

    @Override
    public final String toString() {
        switch (kind) {
            default:
                return super.toString();
            case 12:
                return ((SortedNodeSet) state).toString();
        }
    }

    @Override
    public final void dispatchEvent(MenuModel event, boolean direct) {
        // For a submenu, the whole menu tree is closed before the event goes on.
        if (event instanceof SubMenuModel) {
            ((SubMenuModel) event).parent.getRoot().close(false);
        }
        MenuCallback parent = ((ActionPresenter) state).callback;
        if (parent != null) {
            parent.dispatchEvent(event, direct);
        }
    }

    @Override
    public final boolean handleEvent(MenuModel event) {
        // Events for the holder's own menu are not forwarded.
        if (event != ((ActionPresenter) state).menu) {
            MenuEntry changes = ((SubMenuModel) event).item;
            MenuCallback parent = ((ActionPresenter) state).callback;
            if (parent != null) {
                return parent.handleEvent(event);
            }
        }
        return false;
    }

    @Override
    public final void scheduleNext(MenuModel event, MenuEntry changes) {
        CascadingPopup popup = ((CascadingPopup) state);
        // All pending callbacks are dropped first. The new action is posted 200 ms ahead with
        // event as its token, so cancelPending can remove it.
        popup.handler.removeCallbacksAndMessages(null);
        ArrayList list = popup.menus;
        int size = list.size();
        int index = -1;
        for (int i = 0; i < size; i += 1) {
            if (event == ((MenuInfo) list.get(i)).menu) {
                index = i;
                break;
            }
        }
        // A menu missing from the list posts nothing.
        if (index == -1) {
            return;
        }
        Handler handler = popup.handler;
        handler.postAtTime(
                new HoverAction(
                        this,
                        list.size() > index + 1 ? (MenuInfo) list.get(index + 1) : (MenuInfo) null,
                        changes,
                        event
                ),
                event,
                (SystemClock.uptimeMillis() + (200L))
        );
    }

    @Override
    public final void cancelPending(MenuModel symptom, MenuEntry cause) {
        CascadingPopup popup = ((CascadingPopup) state);
        // Only callbacks posted with symptom as their token are removed.
        popup.handler.removeCallbacksAndMessages(symptom);
    }

    @Override
    public final void checkViewCreated(Object viewCreated) {
        ViewOwner owner = (ViewOwner) viewCreated;
        FragmentBase fragment = (FragmentBase) state;
        if (owner != null && fragment.viewRequested) {
            Errors.illegalState(fragment, " did not return a View from onCreateView() or this was called before onCreateView().", "Fragment ");
        }
    }

    public void onAction(int i, AccessNode node, String string, Bundle bundle) {
    }

    public boolean onCommand(int i, int i1, Bundle bundle) {
        return false;
    }

    public AccessNode getChild(int index) {
        return null;
    }

    public AccessNode getSibling(int index) {
        return null;
    }

    @Override
    public final int computeBudget(LayoutContext layer, int maxChars) {
        StateHolder holder = (StateHolder) state;
        SnapshotHandle snapshot = SnapshotStorageKt.current();
        ReadObserver observer = snapshot != null ? snapshot.readObserver() : null;
        SnapshotHandle previous = SnapshotStorageKt.enter(snapshot);
        int size;
        // The read happens inside the current snapshot. The previous snapshot is restored even if
        // itemSize throws.
        try {
            size = Numbers.toInt(((ScrollState) holder.target).itemSize());
        } finally {
            SnapshotStorageKt.restore(snapshot, previous, observer);
        }
        // Zero stays zero. Otherwise, 10% and half of maxChars are the bounds, so maxChars 200
        // gives 20 and 100.
        return (size == 0) ? 0 : DbUtil.clamp(size, (maxChars * 10 / 100), (maxChars / 2));
    }

    public final void rotateAroundPivot(float radians, long pivot) {
        Transform m = ((MultiHolder) state).transform();
        // pivot holds the float bits of x in the high 32 bits and y in the low 32 bits.
        float f = Float.intBitsToFloat((int) (pivot >> 32));
        float intBitsToFloat2 = Float.intBitsToFloat((int) (pivot & 4294967295L));
        // The steps are translate to the pivot, rotate, then translate back, so the rotation turns
        // about the pivot. Changing the order moves the centre.
        m.translate(f, intBitsToFloat2);
        m.rotate(radians);
        m.translate(-f, -intBitsToFloat2);
    }

    public final void moveAroundPivot(float moveX, float moveY, long focalPoint) {
        Transform m = ((MultiHolder) state).transform();
        float f = Float.intBitsToFloat((int) (focalPoint >> 32));
        float intBitsToFloat2 = Float.intBitsToFloat((int) (focalPoint & 4294967295L));
        // Scales about the focal point, using the same translate-apply-translate-back order.
        m.translate(f, intBitsToFloat2);
        m.scale(moveX, moveY);
        m.translate(-f, -intBitsToFloat2);
    }

    public final void translate(float dx, float dy) {
        Transform m = ((MultiHolder) state).transform();
        m.translate(dx, dy);
    }

    /**
     * Returns NoopHandle when there is no prefetch state or no host. Otherwise, it returns the
     * scheduled task.
     */
    public final PrefetchHandle prefetchItem(int index, PrefetchScope prefetchScope) {
        ScrollState scrollState = (ScrollState) state;
        ObservableState layoutState = scrollState.layoutState;
        SnapshotHandle snapshot = SnapshotStorageKt.current();
        PrefetchHandle handle = null;
        ReadObserver observer = snapshot != null ? snapshot.readObserver() : null;
        SnapshotHandle previous = SnapshotStorageKt.enter(snapshot);
        LayoutSnapshot layout;
        try {
            layout = (LayoutSnapshot) layoutState.getValue();
        } finally {
            SnapshotStorageKt.restore(snapshot, previous, observer);
        }
        SnapshotHandle snapshot2 = SnapshotStorageKt.current();
        ReadObserver observer2 = snapshot2 != null ? snapshot2.readObserver() : null;
        SnapshotHandle previous2 = SnapshotStorageKt.enter(snapshot2);
        PrefetchState prefetchState;
        try {
            prefetchState = ((LayoutSnapshot) layoutState.getValue()).prefetchState;
        } finally {
            SnapshotStorageKt.restore(snapshot2, previous2, observer2);
        }
        if (prefetchState == null) {
            prefetchState = null;
        }
        NoopHandle noop = NoopHandle.INSTANCE;
        if (prefetchState != null) {
            long constraints = layout.constraints;
            boolean urgent = scrollState.urgent;
            PrefetchCompletion completion = new PrefetchCompletion(prefetchScope, index, layout);
            PrefetchHost host = prefetchState.host;
            if (host != null) {
                MultiHolder owner = prefetchState.owner;
                PrefetchExecutor executor = (PrefetchExecutor) host.executor;
                boolean queued = executor instanceof HandlerExecutor;
                PrefetchTask task = new PrefetchTask(host, index, owner, completion);
                task.constraints = new PackedConstraints(constraints);
                // Urgent tasks are queued with priority 1 and others with 0. The executor is
                // posted only while posted is false, which avoids repeat posts.
                if (queued) {
                    if (urgent) {
                        HandlerExecutor handlerExecutor = (HandlerExecutor) executor;
                        handlerExecutor.queue.add(new QueuedTask(1, task));
                        if (!handlerExecutor.posted) {
                            handlerExecutor.posted = true;
                            handlerExecutor.poster.post(handlerExecutor);
                        }
                    } else {
                        HandlerExecutor handlerExecutor = (HandlerExecutor) executor;
                        handlerExecutor.queue.add(new QueuedTask(0, task));
                        if (!handlerExecutor.posted) {
                            handlerExecutor.posted = true;
                            handlerExecutor.poster.post(handlerExecutor);
                        }
                    }
                } else {
                    executor.schedule(task);
                }
                CloseIcons.trace(index, "compose:lazy:schedule_prefetch:index");
                handle = task;
            } else {
                handle = noop;
            }
        }
        if (handle == null) {
            return noop;
        }
        return handle;
    }

    /**
     * Inserts the whole array at the front in its own order and returns its length. Each insert
     * shifts the list, so the cost grows with the list size.
     */
    public static int prependBytes(byte[] prependable, ArrayList<Byte> builder) {
        for (int i = prependable.length - 1; i >= 0; i--) {
            builder.add(0, prependable[i]);
        }
        return prependable.length;
    }

    public final boolean remove2(ComposeNode node) {
        if (!node.isAttached()) {
            Assertions.fail("DepthSortedSet.remove called on an unattached node");
        }
        return ((SortedNodeSet) state).remove(node);
    }

    /**
     * Negative counts throw IOException. A position past the limit makes Buffer.position throw
     * IllegalArgumentException.
     */
    public final void skipBytes(int count) throws IOException {
        if (count < 0) {
            throw new IOException(HashUtil.prefixed(count, "Cannot skip negative amount: "));
        }
        ByteBuffer buffer = (ByteBuffer) state;
        ((Buffer) buffer).position(buffer.position() + count);
    }

    public final void add2(ComposeNode element) {
        if (!element.isAttached()) {
            Assertions.fail("DepthSortedSet.add called on an unattached node");
        }
        ((SortedNodeSet) state).add(element);
    }

    public final void requestLayout() {
        ((LayoutHost) state).node.requestRelayout();
    }

    /**
     * Reduces the size by each offset plus extent, then translates by (x, y). For example, width
     * 100 with x 10 and width 30 leaves 60.
     */
    public final void setBounds(float x, float y, float width, float height) {
        MultiHolder r = ((MultiHolder) state);
        Transform s = r.transform();
        long tla = r.size();
        int bounds = (int) (tla >> 32);
        float f2 = 0.0f;
        // Both remaining dimensions must be zero or more. NaN also fails, because the comparison
        // is negated.
        if (!((Float.intBitsToFloat(bounds) - (width + x)) >= f2) ||
                !((Float.intBitsToFloat((int) (tla & 4294967295L)) - (height + y)) >= f2)) {
            ArgumentChecks.fail("Width and height must be greater than or equal to zero");
        }
        r.setSize((long) Float.floatToRawIntBits(
                Float.intBitsToFloat(bounds) - (width + x)
        ) << 32 | (Float.floatToRawIntBits(
                Float.intBitsToFloat((int) (tla & 4294967295L)) - (height + y)
        ) & 4294967295L));
        s.translate(x, y);
    }
}
