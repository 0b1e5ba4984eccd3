package unnamed

import android.os.Looper
import android.view.View
import androidx.sqlite.SQLiteConnection
import com.valrirel.vault.VaultApp
import com.valrirel.vault.model.MeterReading
import com.valrirel.vault.model.Readable
import javax.crypto.Cipher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer

/** Several small lambdas in one class; [kind] picks the body that runs. */
@Suppress("UNCHECKED_CAST")
class DispatchLambda(
    val first: Any?,
    val second: Any?,
    val kind: Byte
) : (Any?) -> Any? {

    /**
     * The arguments are stored swapped, with the target first. Kind 9 swaps them back when it
     * builds its DisposeCallback.
     */
    constructor(state: StateHolder<Any?>, target: DisposeTarget) : this(target, state, 9)

    override fun invoke(o: Any?): Any? {
        // Each kind casts first, second and o to its own types. A mismatched pairing throws
        // ClassCastException.
        return when (kind.toInt()) {
            0 -> {
                val sink = first as ResultSink
                val fallback = second as StateHolder<Any?>
                val code = o as Int
                // Codes 13, 7 and 9 raise the flag; any other code reports no result.
                if (code != 13 && code != 7 && code != 9) {
                    sink.accept(null)
                } else {
                    fallback.value = true
                }
                Unit
            }
            1 -> {
                val key = first as String
                val reading = second as MeterReading
                val readable = o as Readable
                // A missing or undecodable field gives an empty list, so the new reading starts a
                // fresh list instead of failing.
                val element = readable.fields[key]
                val readings: List<MeterReading> = if (element != null) {
                    runCatching {
                        AppJson.json.decodeFromJsonElement(ListSerializer(MeterReading.serializer()), element)
                    }.getOrNull() ?: emptyList()
                } else {
                    emptyList()
                }
                // The reading is appended and the list re-sorted. Only this key is replaced in the
                // returned copy.
                val updated = readings + reading
                val encoded = AppJson.json.encodeToJsonElement(
                    ListSerializer(MeterReading.serializer()),
                    updated.sortedWith(SortComparators(11))
                )
                readable.copy(fields = readable.fields + (key to encoded))
            }
            2 -> {
                val holder = first as ResultHolder
                val source = second as ResultSource
                val result = o as ComputedResult
                holder.latest.value = SourcedResult(source, result)
                Unit
            }
            3 -> {
                val dispatcher = first as ScrollDispatcher
                val config = second as ScrollConfig
                val event = o as DragEvent
                // A reversed drag flips the sign of the whole delta.
                val sign = if (event.reversed) -1.0f else 1.0f
                val delta = event.delta
                dispatcher.dispatch(
                    1,
                    OffsetOps.scale(
                        sign,
                        if (config.orientation == ScrollOrientation.Horizontal) {
                            OffsetOps.copy(delta, 0.0f, 1)
                        } else {
                            OffsetOps.copy(delta, 0.0f, 2)
                        }
                    )
                )
                Unit
            }
            4 -> {
                val target = first as PlacementTarget
                val element = second as PlacedElement
                PlacementContext.place(o as PlacementContext, target, element.offset)
                Unit
            }
            5 -> {
                val store = first as RecordStore
                val record = second as StoredRecord
                store.insertAdapter.insert(o as SQLiteConnection, record)
                Unit
            }
            6 -> {
                val shape = first as OutlineShape
                val fill = second as FillSource
                val scope = o as DrawCacheScope
                val outline = shape.createOutline(scope.params.size(), scope.params.layoutDirection, scope)
                // The outline is built once per cache scope and drawn by kind 7 on every draw.
                val draw = DispatchLambda(outline, fill, 7)
                scope.onDraw(LambdaBridge(draw, 10))
            }
            7 -> {
                val outline = first as ShapeOutline
                val fill = second as FillSource
                DrawOps.drawOutline(o as DrawTarget, outline, fill.fill())
                Unit
            }
            8 -> {
                val factor = first as () -> Any?
                val state = second as StateHolder<Any?>
                val size = o as PackedSize
                val scale = (factor() as Number).toFloat()
                // Scales the packed width and height, storing the result only when it changed.
                val width = Float.fromBits((size.packed shr 32).toInt()) * scale
                val height = Float.fromBits((size.packed and 0xffffffffL).toInt()) * scale
                // NaN never equals itself, so a NaN size is written again on every call.
                if (Float.fromBits(((state.value as PackedSize).packed shr 32).toInt()) != width ||
                    Float.fromBits(((state.value as PackedSize).packed and 0xffffffffL).toInt()) != height
                ) {
                    // The mask keeps a negative height's bits from sign-extending over the width.
                    val packed = (width.toRawBits().toLong() shl 32) or
                        (height.toRawBits().toLong() and 0xffffffffL)
                    state.value = PackedSize(packed)
                }
                Unit
            }
            9 -> DisposeCallback(second, first, 3)
            10 -> {
                val action = first as () -> Any?
                val flag = second as FlagSource?
                val handle = o as ClosableHandle
                action()
                // A null flag always closes the handle, and the action runs first either way.
                if (flag == null || flag.get() as Boolean) {
                    handle.close()
                }
                Unit
            }
            11 -> {
                val scope = first as CoroutineScope
                val node = second as TransitionNode
                // UNDISPATCHED runs the task on this thread until its first suspension.
                scope.launch(start = CoroutineStart.UNDISPATCHED, block = TransitionSyncTask(node, null))
                SimpleDisposeCallback(2)
            }
            12 -> {
                val parent = first as TransitionNode
                val child = second as TransitionNode
                // Each add is paired with a DisposeCallback that holds the same two objects.
                parent.children.add(child)
                DisposeCallback(parent, child, 4)
            }
            13 -> DisposeCallback(first, second, 5)
            14 -> {
                val node = first as TransitionNode
                val animation = second as TransitionAnimation
                node.animations.add(animation)
                DisposeCallback(node, animation, 6)
            }
            15 -> {
                val app = first as VaultApp
                val message = second as StateHolder<Any?>
                val cipher = o as Cipher?
                if (cipher != null) {
                    val sessionApp = app.session.app
                    val wrapped = sessionApp.settings.biometricKey
                    if (wrapped != null) {
                        // A decrypt failure yields null and falls through to the message.
                        val key = runCatching { cipher.doFinal(CryptoCodec.decode(wrapped)) }.getOrNull()
                        if (key != null) {
                            sessionApp.vault.unlockWith(key)
                            // The key is zeroed once unlockWith returns, so the plain key doesn't
                            // stay in this array.
                            key.fill(0)
                            // This returns from invoke, which skips the failure message.
                            return Unit
                        }
                    }
                }
                // This message is reached when the cipher is null, no key is stored, or decryption
                // fails.
                message.value = "Fingerprint worked but the vault didn't open. Use your master password."
                Unit
            }
            16 -> {
                val accumulator = first as DeltaAccumulator
                val receiver = second as DeltaReceiver
                val pending = accumulator.pending
                // The total is reset before it is handed over, so the same amount is never
                // delivered twice.
                accumulator.pending = 0.0f
                receiver.receive(pending)
                Unit
            }
            17 -> {
                val dao = first as VaultDao
                dao.groupAdapter.insert(o as SQLiteConnection, second as GroupRow)
                Unit
            }
            18 -> {
                val dao = first as VaultDao
                dao.attachmentAdapter.upsert(o as SQLiteConnection, second as AttachmentRow)
                Unit
            }
            19 -> {
                val dao = first as VaultDao
                dao.historyAdapter.upsert(o as SQLiteConnection, second as HistoryRow)
                Unit
            }
            20 -> {
                val dao = first as VaultDao
                dao.fieldAdapter.upsert(o as SQLiteConnection, second as FieldRow)
                Unit
            }
            21 -> {
                val dao = first as VaultDao
                dao.entryAdapter.insert(o as SQLiteConnection, second as EntryRow)
                Unit
            }
            22 -> {
                val dao = first as VaultDao
                dao.settingAdapter.upsert(o as SQLiteConnection, second as Setting)
                Unit
            }
            23 -> {
                val tracker = first as ViewTracker
                val view = second as View
                tracker.attach(view)
                DisposeCallback(tracker, view, 7)
            }
            24 -> {
                val store = first as WorkNameStore
                store.insertAdapter.insert(o as SQLiteConnection, second as WorkNameEntry)
                Unit
            }
            25 -> {
                val state = first as WorkState
                val id = second as String
                val connection = o as SQLiteConnection
                val statement = connection.prepare("UPDATE workspec SET state=? WHERE id=?")
                val changed: Int
                try {
                    statement.bindLong(1, WorkConverters.stateToInt(state).toLong())
                    statement.bindText(2, id)
                    statement.step()
                    // The count is read before the statement closes. It is 0 when no row has this
                    // id.
                    changed = SqlHelpers.changedRows(connection)
                } finally {
                    // The finally block closes the statement even if binding or stepping throws.
                    statement.close()
                }
                changed
            }
            26 -> {
                val output = first as WorkData
                val id = second as String
                val connection = o as SQLiteConnection
                val statement = connection.prepare("UPDATE workspec SET output=? WHERE id=?")
                try {
                    statement.bindBlob(1, WorkDataCodec.toBytes(output))
                    statement.bindText(2, id)
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }
            27 -> {
                val store = first as WorkTagStore
                store.insertAdapter.insert(o as SQLiteConnection, second as WorkTagEntry)
                Unit
            }
            28 -> {
                val store = first as WorkProgressStore
                store.insertAdapter.insert(o as SQLiteConnection, second as WorkProgressEntry)
                Unit
            }
            else -> {
                val composition = first as HostComposition
                val content = second as ContentLambda
                val owners = o as OwnerBundle
                // A disposed composition ignores new content.
                if (!composition.disposed) {
                    val lifecycleOwner = owners.lifecycleOwner()
                    val view = owners.view
                    val lifecycle = lifecycleOwner.lifecycle()
                    // The content is stored before either path, so the posted runnable and the
                    // lifecycle observer both see it.
                    composition.pendingContent = content
                    if (composition.observedLifecycle == null) {
                        // The observer has to be added on the view's own thread.
                        if (Looper.myLooper() != view.handler.looper) {
                            // Kind 11 of RunnableLambda finishes the registration on the view's
                            // thread.
                            view.post(RunnableLambda(composition, lifecycle, 11))
                        } else {
                            composition.observedLifecycle = lifecycle
                            lifecycle.addObserver(composition)
                        }
                    } else if (lifecycle.state >= LifecycleStage.CREATED) {
                        composition.inner.setContent(
                            ContentLambda(-1723985096, true, ComposableBlock(composition, owners, content, 18))
                        )
                    }
                }
                Unit
            }
        }
    }
}
