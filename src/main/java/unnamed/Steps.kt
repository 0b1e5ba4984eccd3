package unnamed

/** What [runSteps] does at one position of its step array. */
enum class Step { SKIP, PRIMARY, SECONDARY }

/** Receives the steps that [runSteps] hands on, each with its position in the array. */
interface Stepper {
    suspend fun applyPrimary(scope: StepCollector, index: Int)

    suspend fun applySecondary(scope: StepCollector, index: Int)
}

/** The scope that [runSteps] passes to each applied step. */
interface StepCollector
