/*
 * Bundles many small one-argument lambdas into one class: each instance holds two captured values
 * and a kind byte, and invoke casts first, second and the argument to the types that kind expects.
 * The kinds cover Compose state writes, drawing, scrolling, placement, paired add and remove
 * effects, Room and WorkManager database writes, biometric unlock and wiring content into a
 * composition. Kind 6 builds a kind 7 instance and calls it on every draw, so some kinds are steps
 * of others. What invoke returns depends on the kind: Unit for most, an Int for 25, a new Readable
 * for 1, and effect or draw results for the rest.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.os.Looper
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.ProvideAndroidCompositionLocals
import androidx.compose.ui.platform.WrappedComposition
import androidx.lifecycle.Lifecycle
import android.view.View
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.durationScale
import androidx.compose.foundation.gestures.DragEvent
import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.WindowInsetsHolder
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset
import androidx.core.util.Consumer
import androidx.core.util.Supplier
import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection
import androidx.work.Data
import androidx.work.WorkInfo
import androidx.work.impl.model.SystemIdInfo
import androidx.work.impl.model.SystemIdInfoDao
import androidx.work.impl.model.WorkName
import androidx.work.impl.model.WorkNameDao
import androidx.work.impl.model.WorkProgress
import androidx.work.impl.model.WorkProgressDao
import androidx.work.impl.model.WorkTag
import androidx.work.impl.model.WorkTagDao
import androidx.work.impl.model.WorkTypeConverters
import com.valrirel.vault.VaultApp
import com.valrirel.vault.model.MeterReading
import com.valrirel.vault.model.Readable
import javax.crypto.Cipher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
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
     * builds its onDispose callback.
     */
    constructor(state: MutableState<Any?>, target: MutableInteractionSource?) : this(target, state, 9)

    /**
     * A kind given values of other types fails with ClassCastException on its first cast; any byte
     * not matched below falls into the composition branch at the end.
     */
    override fun invoke(o: Any?): Any? {
        return when (kind.toInt()) {
            0 -> {
                val sink = first as Consumer<Any?>
                val fallback = second as MutableState<Any?>
                val code = o as Int
                // Codes 13, 7 and 9 raise the flag; any other code reports no result.
                if (code != 13 && code != 7 && code != 9) {
                    // The two branches never both run: for 13, 7 or 9 the sink is not called at
                    // all, and for a code such as 5 the fallback state is left as it was.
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
                val element = readable.fields[key]
                val readings: List<MeterReading> = if (element != null) {
                    // If the stored element fails to decode, this yields an empty list, so the
                    // result then holds only the new reading.
                    runCatching {
                        appJson.decodeFromJsonElement(ListSerializer(MeterReading.serializer()), element)
                    }.getOrNull() ?: emptyList()
                } else {
                    emptyList()
                }
                // The new reading is appended with no check for duplicates.
                val updated = readings + reading
                // compareBy gives a stable sort, so readings with equal dates keep their order and
                // the new one lands after the old ones that share its date.
                val encoded = appJson.encodeToJsonElement(
                    ListSerializer(MeterReading.serializer()),
                    updated.sortedWith(compareBy { it.date })
                )
                // Returns a new Readable whose map has the key replaced; the readable that was
                // passed in is not changed.
                readable.copy(fields = readable.fields + (key to encoded))
            }
            2 -> {
                val holder = first as MutableState<Any?>
                val source = second
                val result = o
                // Stores the captured source together with the argument as one Pair, so readers
                // see both in a single state write.
                holder.value = Pair(source, result)
                Unit
            }
            3 -> {
                val scrollScope = first as NestedScrollScope
                val scrollingLogic = second as ScrollingLogic
                val event = o as DragEvent.DragDelta
                // The sign comes from passing 1.0 through reverseIfNeeded: it is -1 when the logic
                // reverses direction, otherwise 1.
                val sign = if (with(scrollingLogic) { 1.0f.reverseIfNeeded() } < 0.0f) -1.0f else 1.0f
                val delta = event.delta
                // Example: vertical logic, reversed, delta (3, 10) keeps only y to give (0, 10),
                // then the sign makes (0, -10), which is scrolled as user input.
                scrollScope.scrollBy(
                    source = NestedScrollSource.UserInput,
                    offset = (
                        // The axis is picked first, then the sign applies.
                        if (!scrollingLogic.isVertical()) {
                            delta.copy(y = 0.0f)
                        } else {
                            delta.copy(x = 0.0f)
                        }
                    ) * sign
                )
                Unit
            }
            4 -> {
                val placeable = first as Placeable
                val offset = second as State<IntOffset>
                // The offset state is read inside the placement block, so a change to it reruns
                // placement without a new measure.
                with(o as Placeable.PlacementScope) { placeable.place(offset.value) }
                Unit
            }
            5 -> {
                val store = first as SystemIdInfoDao
                val record = second as SystemIdInfo
                store.insertSystemIdInfo(record)
                Unit
            }
            6 -> {
                val shape = first as Shape
                val fill = second as ColorProducer
                val scope = o as CacheDrawScope
                // The outline is built in the cache block from the current size and layout
                // direction, then reused by every draw until the cache is rebuilt.
                val outline = shape.createOutline(scope.size, scope.layoutDirection, scope)
                val draw = DispatchLambda(outline, fill, 7)
                scope.onDrawBehind { draw(this) }
            }
            7 -> {
                val outline = first as Outline
                // fill is called on each draw, so a colour change shows up without building a new
                // outline.
                val fill = second as ColorProducer
                (o as DrawScope).drawOutline(outline, fill())
                Unit
            }
            8 -> {
                val scaleProvider = first as () -> Any?
                val state = second as MutableState<Any?>
                val size = o as Size
                // The provider must return a Number; the scale is read again on each call.
                val scale = (scaleProvider() as Number).toFloat()
                // Scales the packed width and height, storing the result only when it changed.
                val width = Float.fromBits((size.packedValue shr 32).toInt()) * scale
                val height = Float.fromBits((size.packedValue and 0xffffffffL).toInt()) * scale
                if (Float.fromBits(((state.value as Size).packedValue shr 32).toInt()) != width ||
                    Float.fromBits(((state.value as Size).packedValue and 0xffffffffL).toInt()) != height
                ) {
                    // Packs the scaled pair back the same way, width high and height low.
                    val packed = (width.toRawBits().toLong() shl 32) or
                        (height.toRawBits().toLong() and 0xffffffffL)
                    state.value = Size(packed)
                }
                Unit
            }
            // On dispose, a press still held in the state gets a Cancel sent to the interaction
            // source, if there is one, and the state is cleared; with no held press nothing
            // happens.
            9 -> (o as DisposableEffectScope).onDispose { (second as MutableState<Any?>).value?.let { (first as MutableInteractionSource?)?.tryEmit(PressInteraction.Cancel(it as PressInteraction.Press)); (second as MutableState<Any?>).value = null } }
            10 -> {
                val action = first as () -> Any?
                val flag = second as Supplier<Any?>?
                val handle = o as AutoCloseable
                // The action always runs first; the handle is closed afterwards only when there is
                // no flag supplier or it returns true.
                action()
                if (flag == null || flag.get() as Boolean) {
                    handle.close()
                }
                Unit
            }
            11 -> {
                val scope = first as CoroutineScope
                val transition = second as Transition<Any?>
                // UNDISPATCHED starts the loop at once in the caller's frame. The duration scale
                // is read once at start, and each frame advances the transition unless it is
                // seeking. The loop ends only when the scope is cancelled, because the onDispose
                // below is empty.
                scope.launch(start = CoroutineStart.UNDISPATCHED, block = { val scale = coroutineContext.durationScale; while (isActive) withFrameNanos { if (!transition.isSeeking) transition.onFrame(it, scale) } })
                (o as DisposableEffectScope).onDispose {}
            }
            12 -> {
                val parent = first as Transition<Any?>
                val child = second as Transition<Any?>
                // Each add is paired with an onDispose that holds the same two objects.
                parent.addTransition(child)
                (o as DisposableEffectScope).onDispose { parent.removeTransition(child) }
            }
            // Only removal happens here; the matching add is done elsewhere.
            13 -> (o as DisposableEffectScope).onDispose { (first as Transition<Any?>).removeAnimation(second as Transition<Any?>.DeferredAnimation<*, *>) }
            14 -> {
                val transition = first as Transition<Any?>
                val animation = second as Transition<Any?>.TransitionAnimationState<*, *>
                // Follows the same pairing as kind 12: the animation is added now and removed when
                // the effect leaves.
                transition.addAnimation(animation)
                (o as DisposableEffectScope).onDispose { transition.removeAnimation(animation) }
            }
            15 -> {
                val app = first as VaultApp
                val message = second as MutableState<Any?>
                // A null cipher skips the unlock and goes straight to the message below.
                val cipher = o as Cipher?
                if (cipher != null) {
                    val sessionApp = app.getSession()
                    val wrapped = app.getAccount().getBioKey()
                    if (wrapped != null) {
                        // The stored key is decoded and then decrypted with the cipher; any
                        // exception turns into null and leads to the message.
                        val key = runCatching { cipher.doFinal(CryptoCodec.decode(wrapped)) }.getOrNull()
                        if (key != null) {
                            sessionApp.setKey(key)
                            // The key is zeroed once setKey returns, so the plain key doesn't
                            // stay in this array.
                            key.fill(0)
                            // Returning here skips the message, so the message state is written
                            // only when the unlock fails.
                            return Unit
                        }
                    }
                }
                // Reached when the cipher is null, no key is stored or decryption fails.
                message.value = "Fingerprint worked but the vault didn't open. Use your master password."
                Unit
            }
            16 -> {
                val accumulator = first as Ref.FloatRef
                val scrollableState = second as ScrollableState
                // The amount is taken and zeroed before dispatch, so each accumulated delta is
                // sent once. Example: 12.5 pending sends 12.5 and leaves 0. What dispatchRawDelta
                // consumes is ignored.
                val pending = accumulator.element
                accumulator.element = 0.0f
                scrollableState.dispatchRawDelta(pending)
                Unit
            }
            17 -> {
                // Kinds 17 to 22 write on the connection passed as the argument; 17 and 21 insert,
                // while the others upsert.
                val dao = first as VaultDao
                dao.categoryAdapter.insert(o as SQLiteConnection, second as CategoryEntity)
                Unit
            }
            18 -> {
                val dao = first as VaultDao
                dao.attachmentAdapter.upsert(o as SQLiteConnection, second as AttachmentEntity)
                Unit
            }
            19 -> {
                val dao = first as VaultDao
                dao.changeAdapter.upsert(o as SQLiteConnection, second as ChangeEntity)
                Unit
            }
            20 -> {
                val dao = first as VaultDao
                dao.ackAdapter.upsert(o as SQLiteConnection, second as AckEntity)
                Unit
            }
            21 -> {
                val dao = first as VaultDao
                dao.recordAdapter.insert(o as SQLiteConnection, second as RecordEntity)
                Unit
            }
            22 -> {
                val dao = first as VaultDao
                dao.metaAdapter.upsert(o as SQLiteConnection, second as MetaEntity)
                Unit
            }
            23 -> {
                val insets = first as WindowInsetsHolder
                val view = second as View
                // Each increment for a view is paired with a decrement for the same view when the
                // effect is disposed.
                insets.incrementAccessors(view)
                (o as DisposableEffectScope).onDispose { insets.decrementAccessors(view) }
            }
            24 -> {
                val store = first as WorkNameDao
                store.insert(second as WorkName)
                Unit
            }
            25 -> {
                val state = first as WorkInfo.State
                val id = second as String
                val connection = o as SQLiteConnection
                // The state is stored as its integer form from WorkTypeConverters, bound to the
                // first parameter, with the id bound to the second.
                val statement = connection.prepare("UPDATE workspec SET state=? WHERE id=?")
                val changed: Int
                try {
                    statement.bindLong(1, WorkTypeConverters.stateToInt(state).toLong())
                    statement.bindText(2, id)
                    statement.step()
                    // The count is read on the same connection before the statement closes; it is
                    // 0 when no row has that id, and it is the value this kind returns.
                    changed = getTotalChangedRows(connection)
                } finally {
                    statement.close()
                }
                changed
            }
            26 -> {
                val output = first as Data
                val id = second as String
                val connection = o as SQLiteConnection
                val statement = connection.prepare("UPDATE workspec SET output=? WHERE id=?")
                try {
                    // The output is stored as the serialized bytes of the Data; unlike kind 25, no
                    // row count is returned.
                    statement.bindBlob(1, Data.toByteArrayInternalV1(output))
                    statement.bindText(2, id)
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }
            27 -> {
                val store = first as WorkTagDao
                store.insert(second as WorkTag)
                Unit
            }
            28 -> {
                val store = first as WorkProgressDao
                store.insert(second as WorkProgress)
                Unit
            }
            else -> {
                val composition = first as WrappedComposition
                val content = second as @Composable () -> Unit
                val owners = o as AndroidComposeView.ViewTreeOwners
                // Once the composition is disposed, the call does nothing.
                if (!composition.isDisposed) {
                    val lifecycleOwner = owners.lifecycleOwner
                    val view = composition.owner
                    val lifecycle = lifecycleOwner.lifecycle
                    // The content is recorded on every call, even when it is not applied right
                    // away.
                    composition.pendingContent = content
                    if (composition.observedLifecycle == null) {
                        // The observer has to be added on the view's own thread.
                        if (Looper.myLooper() != view.handler.looper) {
                            // The posted runnable finishes the registration on the view's
                            // thread.
                            view.post { composition.observedLifecycle = lifecycle; lifecycle.addObserver(composition) }
                        } else {
                            composition.observedLifecycle = lifecycle
                            lifecycle.addObserver(composition)
                        }
                    } else if (lifecycle.currentState >= Lifecycle.State.CREATED) {
                        // With the lifecycle already observed and at least CREATED, the content is
                        // set at once, wrapped in the Android composition locals; below CREATED
                        // only pendingContent changes.
                        composition.original.setContent(
                            { ProvideAndroidCompositionLocals(composition.owner, content) }
                        )
                    }
                }
                Unit
            }
        }
    }
}
