package unnamed

suspend fun runSteps(steps: Array<Step>, ctx: Stepper, scope: StepCollector) {
  var i = 0
  steps.forEach {
    // The index still counts SKIP steps, so each step receives its position in the array.
    val cnt = i++
    when (it) {
      Step.SKIP -> Unit
      Step.PRIMARY -> ctx.applyPrimary(scope, cnt)
      Step.SECONDARY -> ctx.applySecondary(scope, cnt)
    }
  }
}
