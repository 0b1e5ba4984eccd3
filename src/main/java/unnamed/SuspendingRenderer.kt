package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * The imageLoader acts as the context q20 runs under.
 */
internal suspend fun CoroutineScope.renderSuspending(
  imageLoader: a10,
  request: h12,
  animated: Boolean,
  startAnimation: Boolean,
  callback: rm0,
): Any? = withContext(imageLoader, q20(request, animated, startAnimation, callback, null))
