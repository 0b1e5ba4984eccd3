package unnamed

import kotlinx.coroutines.withContext

internal suspend fun animateOffsetJob(
  logic: v52,
  result: xx1,
  available: Long,
  scope: s52,
) {
  val step = q52(logic, scope)
  val behavior = logic.c
  val start = result.f
  // Only the component of available along the logic's axis is read.
  val velocity = logic.e(if (logic.d == uk1.Horizontal) fv2.b(available) else fv2.c(available))
  // The result of k40 must be a Number, or the cast throws.
  val remaining = withContext(behavior.b, k40(velocity, behavior, step, null)) as Number
  val consumed = logic.e(remaining.toFloat())
  // Only the component on the logic's axis is replaced.
  result.f = if (logic.d == uk1.Horizontal) fv2.a(start, consumed, 0f, 2) else fv2.a(start, 0f, consumed, 1)
}
