/*
 * Walks the steps in order and passes each step's position to the stepper; SKIP steps still use up
 * an index.
 */
package unnamed

suspend fun runSteps(steps: Array<Step>, stepper: Stepper, scope: StepCollector) {
  var i = 0
  steps.forEach {
    val index = i++
    when (it) {
      Step.SKIP -> Unit
      Step.PRIMARY -> stepper.applyPrimary(scope, index)
      Step.SECONDARY -> stepper.applySecondary(scope, index)
    }
  }
}
