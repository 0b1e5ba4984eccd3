/*
 * Makes two private fields of Compose's WrappedComposition readable and writable as extension
 * properties through reflection.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE")

package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.WrappedComposition
import androidx.lifecycle.Lifecycle

// WrappedComposition's private lastContent and addedToLifecycle, which DispatchLambda's copy of its
// content callback sets under these names.
private fun field(name: String) = WrappedComposition::class.java.getDeclaredField(name).apply { isAccessible = true }

/**
 * Each get or set looks the field up again through field(); the cast is unchecked.
 */
@Suppress("UNCHECKED_CAST")
internal var WrappedComposition.pendingContent: @Composable () -> Unit
    get() = field("lastContent").get(this) as @Composable () -> Unit
    set(value) = field("lastContent").set(this, value)

/**
 * Null while no lifecycle is stored.
 */
internal var WrappedComposition.observedLifecycle: Lifecycle?
    get() = field("addedToLifecycle").get(this) as Lifecycle?
    set(value) = field("addedToLifecycle").set(this, value)
