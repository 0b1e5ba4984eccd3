package unnamed

import com.valrirel.vault.update.Release

/**
 * Collector whose emit depends on caseIndex. Case 0 finds the first match. Case 1 runs an action
 * before forwarding. Case 2 tracks focus. Case 3 animates or snaps an offset. Case 4 tracks
 * presses. Case 5 reads a release. Case 6 builds a folder tree. Any other value dispatches.
 */
class ReleaseCheckCollector(
    @JvmField val source: Any?,
    @JvmField val sink: Any?,
    @JvmField val caseIndex: Byte,
) : FlowCollector {

    override fun emit(value: Any?, continuation: Continuation): Any? {
        var emitted = value
        var i = 0
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        var release: Release? = null
        var outcome: Any? = UnitValue.INSTANCE
        when (caseIndex) {
            0.toByte() -> {
                // Reuse the frame when resuming, otherwise start a new one
                val frame: FirstMatchContinuation = run {
                    if (continuation is FirstMatchContinuation) {
                        val label = continuation.label
                        if ((label and Int.MIN_VALUE) != 0) {
                            continuation.label = label - Int.MIN_VALUE
                            return@run continuation
                        }
                    }
                    FirstMatchContinuation(this, continuation)
                }
                var result = frame.result
                val label = frame.label
                if (label != 0) {
                    if (label != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    emitted = frame.savedValue
                    ResultChecks.ensureNotNull(result)
                } else {
                    ResultChecks.ensureNotNull(result)
                    val predicate = source as BinaryFunction
                    frame.savedValue = value
                    frame.label = 1
                    result = predicate.invoke(value, frame)
                    if (result == suspended) {
                        return suspended
                    }
                }
                // The first match is stored in the sink ref, and ExitCollector is thrown to stop
                // collecting. A false result lets the flow continue.
                if (result as Boolean) {
                    (sink as ObjectRef).element = emitted
                    throw ExitCollector(this)
                }
                return outcome
            }
            1.toByte() -> {
                val frame: OnEachContinuation = run {
                    if (continuation is OnEachContinuation) {
                        val label = continuation.label
                        if ((label and Int.MIN_VALUE) != 0) {
                            continuation.label = label - Int.MIN_VALUE
                            return@run continuation
                        }
                    }
                    OnEachContinuation(this, continuation)
                }
                val result = frame.result
                val label = frame.label
                val downstream: FlowCollector
                if (label != 0) {
                    if (label != 1) {
                        if (label == 2) {
                            ResultChecks.ensureNotNull(result)
                            return outcome
                        }
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    downstream = frame.savedCollector
                    emitted = frame.savedValue
                    ResultChecks.ensureNotNull(result)
                } else {
                    ResultChecks.ensureNotNull(result)
                    downstream = source as FlowCollector
                    val action = sink as EachAction
                    frame.savedValue = value
                    frame.savedCollector = downstream
                    frame.label = 1
                    action.perform(value, frame)
                    if (outcome == suspended) {
                        return suspended
                    }
                }
                frame.savedValue = null
                frame.savedCollector = null
                frame.label = 2
                if (downstream.emit(emitted, frame) == suspended) {
                    return suspended
                }
                return outcome
            }
            2.toByte() -> {
                val interaction = value as Interaction?
                val interactions = source as ArrayList<Any?>
                // Only focus events change the list. The state stays true while at least one focus
                // has no matching exit.
                when (interaction) {
                    is FocusEnter -> interactions.add(interaction)
                    is FocusExit -> interactions.remove(interaction.focus)
                    else -> {}
                }
                (sink as BooleanState).setValue(!interactions.isEmpty())
                return outcome
            }
            3.toByte() -> {
                val offset = value as PackedOffset
                val packed = offset.packedValue
                val animated = source as AnimatedOffset
                // Animate only when neither value is the unspecified marker and their low 32-bit floats differ
                if (((animated.currentValue() as PackedOffset).packedValue and 0x7fffffff7fffffffL) != 9205357640488583168L
                    && (0x7fffffff7fffffffL and packed) != 9205357640488583168L
                    && Float.fromBits(((animated.currentValue() as PackedOffset).packedValue and 0xffffffffL).toInt())
                    != Float.fromBits((0xffffffffL and packed).toInt())
                ) {
                    // The animation runs in a separate launch, so emit returns without waiting for
                    // it.
                    Launcher.launch(
                        sink as CoroutineScope,
                        null,
                        null,
                        AnimateLambda(animated, packed, null, 4.toByte()),
                        3
                    )
                } else {
                    // Only a suspending snapTo makes this emit return the suspension marker.
                    val snapped = animated.snapTo(continuation, offset)
                    if (snapped == suspended) {
                        outcome = snapped
                    }
                }
                return outcome
            }
            4.toByte() -> {
                val interaction = value as Interaction?
                val pressCount = source as IntRef
                // Counts presses still held. Release and cancel both end a press.
                when (interaction) {
                    is PressStart -> pressCount.element++
                    is PressRelease -> pressCount.element--
                    is PressCancel -> pressCount.element--
                }
                // Two starts and one release leave the count at 1, so the node stays pressed.
                if (pressCount.element > 0) {
                    i = 1
                }
                val node = sink as PressableNode
                // Draw is invalidated only when the pressed flag actually changes.
                if ((if (node.pressed) 1 else 0) != i) {
                    node.pressed = i != 0
                    ComposeHelpers.invalidateDraw(node)
                }
                return outcome
            }
            5.toByte() -> {
                val frame: ReleaseContinuation = run {
                    if (continuation is ReleaseContinuation) {
                        val label = continuation.label
                        if ((label and Int.MIN_VALUE) != 0) {
                            continuation.label = label - Int.MIN_VALUE
                            return@run continuation
                        }
                    }
                    ReleaseContinuation(this, continuation)
                }
                val result = frame.result
                val label = frame.label
                if (label != 0) {
                    if (label != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.ensureNotNull(result)
                } else {
                    ResultChecks.ensureNotNull(result)
                    val downstream = source as FlowCollector
                    var json = value as String?
                    if (json != null) {
                        // A blank string is treated like null. A null, a blank string, an
                        // unparsable string or a rejected release all emit null.
                        if (StringChecks.isBlank(json)) {
                            json = null
                        }
                        if (json != null) {
                            // A decoding failure is caught and turned into a null candidate
                            // instead of failing the flow.
                            val parsed: Any? = try {
                                Serializers.json.decode(json, Release.serializer()) as Release
                            } catch (e: Throwable) {
                                ResultFailure(e)
                            }
                            val candidate = (if (parsed is ResultFailure) null else parsed) as Release?
                            // Only a release above version code 3 whose file is already present is passed on
                            if (candidate != null && candidate.versionCode > 3) {
                                val storage = sink as ReleaseStorage
                                if (storage.fileFor(candidate).exists()) {
                                    release = candidate
                                }
                            }
                        }
                    }
                    // Exactly one value, possibly null, is emitted downstream per input string.
                    frame.label = 1
                    if (downstream.emit(release, frame) == suspended) {
                        return suspended
                    }
                }
                return outcome
            }
            6.toByte() -> {
                val frame: FolderContinuation = run {
                    if (continuation is FolderContinuation) {
                        val label = continuation.label
                        if ((label and Int.MIN_VALUE) != 0) {
                            continuation.label = label - Int.MIN_VALUE
                            return@run continuation
                        }
                    }
                    FolderContinuation(this, continuation)
                }
                val result = frame.result
                val label = frame.label
                if (label != 0) {
                    if (label != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.ensureNotNull(result)
                } else {
                    ResultChecks.ensureNotNull(result)
                    val downstream = source as FlowCollector
                    val list = value as List<CategoryEntity>
                    val treeBuilder = sink as VaultRepository

                    // Group the folders by their parent path, keeping the original order
                    val foldersByParent = LinkedHashMap<Any?, Any?>()
                    for (entry in list) {
                        val parentPath = entry.parentId
                        var siblings = foldersByParent[parentPath]
                        if (siblings == null) {
                            siblings = ArrayList<Any?>()
                            foldersByParent[parentPath] = siblings
                        }
                        (siblings as MutableList<Any?>).add(entry)
                    }

                    val listOfFolderPaths = list.map { it.id }

                    // Set of all listed paths, used to find entries whose parent is not in the
                    // list.
                    val setFromListOfFolderPaths = CollectionUtils.toSet(listOfFolderPaths)
                    // Top-level content is built from the null parent key at level 0 with an empty
                    // title.
                    val uiFoldersContent = VaultRepository.buildCategoryTree(foldersByParent as LinkedHashMap<String?, List<CategoryEntity>>, treeBuilder, null, "", 0)

                    // An entry whose parent path is set but not listed becomes its own node, with
                    // children built at level 1. With paths "a", "a/b" and "x/y" and parents null,
                    // "a" and "x", only "x/y" qualifies.
                    val subFoldersContent = list.filter { entry: CategoryEntity ->
                        entry.parentId != null && !setFromListOfFolderPaths.contains(entry.parentId)
                    }.map {
                        CategoryNode(
                            it,
                            VaultRepository.categoryFields(it),
                            VaultRepository.buildCategoryTree(foldersByParent as LinkedHashMap<String?, List<CategoryEntity>>, treeBuilder, it.id, it.name, 1),
                            it.name
                        )
                    }

                    frame.label = 1
                    // Top-level nodes come first, followed by the nodes for entries with unlisted
                    // parents.
                    if (downstream.emit(CollectionUtils.plus(uiFoldersContent, subFoldersContent), frame) == suspended) {
                        return suspended
                    }
                }
                return outcome
            }
            else -> {
                val item = value as DispatchItem?
                (source as Dispatcher).dispatch(sink as DispatchTarget?, item)
                return outcome
            }
        }
    }
}
