/*
 * Dispatches each collected value to one of eight behaviours chosen by caseIndex, with source and
 * sink cast to a different pair of types in every branch. Branches 0 and 1 wrap a predicate or an
 * action around emission. Branches 2 and 4 turn focus and press interactions into a Boolean state
 * or a redraw, and branch 3 moves an Animatable toward each new offset. Branch 5 turns a JSON
 * string into a Release or null and emits it, branch 6 groups folder entities into a list of
 * CategoryNode values and emits it, and any other index hands the value to a function. The
 * suspending branches keep their step and saved values in an EmitFrame, which is reused when the
 * call resumes.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.foundation.interaction.FocusInteraction.Focus as FocusEnter
import androidx.compose.foundation.interaction.FocusInteraction.Unfocus as FocusExit
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction.Cancel as PressCancel
import androidx.compose.foundation.interaction.PressInteraction.Press as PressStart
import androidx.compose.foundation.interaction.PressInteraction.Release as PressRelease
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset as PackedOffset
import androidx.compose.ui.node.invalidateDraw
import com.valrirel.vault.update.Release
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.internal.Ref.IntRef
import kotlin.jvm.internal.Ref.ObjectRef
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * source and sink have no fixed type: a caller must pass the pair that the branch for its
 * caseIndex casts them to.
 */
class ReleaseCheckCollector(
    @JvmField val source: Any?,
    @JvmField val sink: Any?,
    @JvmField val caseIndex: Byte,
) : FrameCollector() {

    override fun emitFrame(continuation: Continuation<*>, value: Any?): Any? {
        // emitted starts as the incoming value and is replaced by the saved value after a resume,
        // so branches 0 and 1 act on what was passed in before suspending.
        var emitted = value
        var pressed = 0
        val suspended = COROUTINE_SUSPENDED
        var release: Release? = null
        // Stays Unit unless branch 1 replaces it with the action's result when the action does not
        // suspend, or branch 3 replaces it with COROUTINE_SUSPENDED when snapping suspends.
        var outcome: Any? = Unit
        when (caseIndex) {
            0.toByte() -> {
                // Reuse the frame when resuming, otherwise start a new one
                val frame: EmitFrame = run {
                    if (continuation is EmitFrame) {
                        val label = continuation.label
                        // A label with the sign bit set marks a resumed frame, the same test used
                        // by the other suspending branches.
                        if ((label and Int.MIN_VALUE) != 0) {
                            continuation.label = label - Int.MIN_VALUE
                            return@run continuation
                        }
                    }
                    EmitFrame(this, continuation)
                }
                var result = frame.result
                val label = frame.label
                // Label 1 means the predicate suspended and has now returned, with the tested
                // value saved in the frame.
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    emitted = frame.savedValue
                    FrameCollector.throwOnFailure(result)
                } else {
                    FrameCollector.throwOnFailure(result)
                    val predicate = source as Function2<Any?, Any?, Any?>
                    frame.savedValue = value
                    frame.label = 1
                    result = predicate.invoke(value, frame)
                    if (result == suspended) {
                        return suspended
                    }
                }
                // The first match is stored in the sink ref, and AbortFlowException is thrown to stop
                // collecting. A false result lets the flow continue.
                if (result as Boolean) {
                    (sink as ObjectRef<Any?>).element = emitted
                    throw FrameCollector.abortFlow(this)
                }
                return outcome
            }
            1.toByte() -> {
                val frame: EmitFrame = run {
                    if (continuation is EmitFrame) {
                        val label = continuation.label
                        if ((label and Int.MIN_VALUE) != 0) {
                            continuation.label = label - Int.MIN_VALUE
                            return@run continuation
                        }
                    }
                    EmitFrame(this, continuation)
                }
                val result = frame.result
                val label = frame.label
                val downstream: FlowCollector<Any?>
                // Label 1 resumes after the action, with the value and collector restored from the
                // frame; label 2 resumes after the emit and just returns.
                if (label != 0) {
                    if (label != 1) {
                        if (label == 2) {
                            FrameCollector.throwOnFailure(result)
                            return outcome
                        }
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    downstream = frame.savedCollector
                    emitted = frame.savedValue
                    FrameCollector.throwOnFailure(result)
                } else {
                    FrameCollector.throwOnFailure(result)
                    downstream = source as FlowCollector<Any?>
                    val action = sink as Function2<Any?, Any?, Any?>
                    // Both the value and the collector are stored before the action runs, since a
                    // suspended action leaves only the frame to carry them.
                    frame.savedValue = value
                    frame.savedCollector = downstream
                    frame.label = 1
                    outcome = action.invoke(value, frame)
                    if (outcome == suspended) {
                        return suspended
                    }
                }
                // The saved references are cleared before emitting, so the frame does not keep
                // them while the downstream call may suspend.
                frame.savedValue = null
                frame.savedCollector = null
                frame.label = 2
                if (FrameCollector.emitTo(frame, downstream, emitted) == suspended) {
                    return suspended
                }
                return outcome
            }
            2.toByte() -> {
                val interaction = value as Interaction?
                val interactions = source as ArrayList<Any?>
                // Only focus events count, and an unfocus removes the focus it ends; a focus
                // followed by its unfocus leaves the list empty and the state false.
                when (interaction) {
                    is FocusEnter -> interactions.add(interaction)
                    is FocusExit -> interactions.remove(interaction.focus)
                    else -> {}
                }
                (sink as MutableState<Boolean>).value = !interactions.isEmpty()
                return outcome
            }
            3.toByte() -> {
                val offset = value as PackedOffset
                // packedValue holds the offset's two floats in one Long, which the check below
                // reads through masks.
                val packed = offset.packedValue
                val animated = source as Animatable<PackedOffset, AnimationVector2D>
                // Animate only when neither value is the unspecified marker and their low 32-bit floats differ
                if (((animated.value as PackedOffset).packedValue and 0x7fffffff7fffffffL) != 9205357640488583168L
                    && (0x7fffffff7fffffffL and packed) != 9205357640488583168L
                    && Float.fromBits(((animated.value as PackedOffset).packedValue and 0xffffffffL).toInt())
                    != Float.fromBits((0xffffffffL and packed).toInt())
                ) {
                    (sink as CoroutineScope).launch(
                        EmptyCoroutineContext,
                        CoroutineStart.DEFAULT,
                        { animated.animateTo(PackedOffset(packed)) }
                    )
                } else {
                    // When the check fails, the offset is applied through FrameCollector.snapTo,
                    // the only step in this branch whose suspension reaches the caller; the
                    // launched animateTo is not awaited.
                    val snapped = FrameCollector.snapTo(continuation, animated, offset)
                    if (snapped == suspended) {
                        outcome = snapped
                    }
                }
                return outcome
            }
            4.toByte() -> {
                val interaction = value as Interaction?
                val pressCount = source as IntRef
                when (interaction) {
                    is PressStart -> pressCount.element++
                    is PressRelease -> pressCount.element--
                    is PressCancel -> pressCount.element--
                }
                // Release and cancel both decrement, so after press, press, release the count is 1
                // and pressed becomes 1; at 0 or below it stays 0.
                if (pressCount.element > 0) {
                    pressed = 1
                }
                val node = sink as PressableNode
                // The node is changed and its draw invalidated only when the pressed flag actually
                // flips.
                if ((if (node.pressed) 1 else 0) != pressed) {
                    node.pressed = pressed != 0
                    node.invalidateDraw()
                }
                return outcome
            }
            5.toByte() -> {
                val frame: EmitFrame = run {
                    if (continuation is EmitFrame) {
                        val label = continuation.label
                        if ((label and Int.MIN_VALUE) != 0) {
                            continuation.label = label - Int.MIN_VALUE
                            return@run continuation
                        }
                    }
                    EmitFrame(this, continuation)
                }
                val result = frame.result
                val label = frame.label
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    FrameCollector.throwOnFailure(result)
                } else {
                    FrameCollector.throwOnFailure(result)
                    val downstream = source as FlowCollector<Any?>
                    // A null, blank or unparsable string, a release at version code 3 or below, or
                    // one whose file does not exist all end with null being emitted.
                    var json = value as String?
                    if (json != null) {
                        if (json.isBlank()) {
                            json = null
                        }
                        if (json != null) {
                            val parsed: Any? = try {
                                appJson.decodeFromString(Release.serializer(), json)
                            } catch (e: Throwable) {
                                e
                            }
                            // Any Throwable from decoding is kept as the value and then mapped to
                            // null rather than thrown.
                            val candidate = (if (parsed is Throwable) null else parsed) as Release?
                            // Only a release above version code 3 whose file is already present is passed on
                            if (candidate != null && candidate.versionCode > 3) {
                                val storage = sink as Updater
                                if (storage.fileFor(candidate).exists()) {
                                    release = candidate
                                }
                            }
                        }
                    }
                    // The emit happens for every incoming value, so downstream sees null whenever
                    // no usable release was found.
                    frame.label = 1
                    if (FrameCollector.emitTo(frame, downstream, release) == suspended) {
                        return suspended
                    }
                }
                return outcome
            }
            6.toByte() -> {
                val frame: EmitFrame = run {
                    if (continuation is EmitFrame) {
                        val label = continuation.label
                        if ((label and Int.MIN_VALUE) != 0) {
                            continuation.label = label - Int.MIN_VALUE
                            return@run continuation
                        }
                    }
                    EmitFrame(this, continuation)
                }
                val result = frame.result
                val label = frame.label
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    FrameCollector.throwOnFailure(result)
                } else {
                    FrameCollector.throwOnFailure(result)
                    val downstream = source as FlowCollector<Any?>
                    val list = value as List<CategoryEntity>
                    val repo = sink as VaultRepository

                    // Group the folders by their parent id, keeping the original order
                    val foldersByParent = LinkedHashMap<Any?, Any?>()
                    for (entry in list) {
                        val parentId = entry.parentId
                        // Entries with parents null, "a" and "a" give two keys: null with one
                        // entry and "a" with two, each list in list order.
                        var siblings = foldersByParent[parentId]
                        if (siblings == null) {
                            siblings = ArrayList<Any?>()
                            foldersByParent[parentId] = siblings
                        }
                        (siblings as MutableList<Any?>).add(entry)
                    }

                    // Ids are taken in list order before being turned into a set.
                    val folderIds = list.map { it.id }

                    // Set of all listed ids, used to find entries whose parent is not in the
                    // list.
                    val listedIds = folderIds.toSet()
                    // The top-level nodes start from the null parent key with an empty name and
                    // level 0.
                    val topLevelNodes = VaultRepository.buildCategoryTree(foldersByParent as LinkedHashMap<String?, List<CategoryEntity>>, repo, null, "", 0)

                    // An entry whose parent id is set but not listed becomes its own node, with
                    // children built at level 1. With paths "a", "a/b" and "x/y" and parents null,
                    // "a" and "x", only "x/y" qualifies.
                    val orphanNodes = list.filter { entry: CategoryEntity ->
                        entry.parentId != null && !listedIds.contains(entry.parentId)
                    }.map {
                        // Each orphan node takes its owners from categoryOwners and its children
                        // from the group keyed by its own id, passing its name and level 1.
                        CategoryNode(
                            it,
                            VaultRepository.categoryOwners(it),
                            VaultRepository.buildCategoryTree(foldersByParent as LinkedHashMap<String?, List<CategoryEntity>>, repo, it.id, it.name, 1),
                            it.name
                        )
                    }

                    // The emitted list holds the top-level nodes first and the orphan nodes after
                    // them.
                    frame.label = 1
                    if (FrameCollector.emitTo(frame, downstream, topLevelNodes + orphanNodes) == suspended) {
                        return suspended
                    }
                }
                return outcome
            }
            else -> {
                // source is called with sink first and the value second; its result is ignored and
                // Unit is returned.
                val item = value
                (source as Function2<Any?, Any?, Any?>).invoke(sink, item)
                return outcome
            }
        }
    }
}
