/*
 * Combines a list of steps into one step by applying the same fold to all five evaluation entry
 * points. Each entry point forwards its arguments unchanged to every child, in list order. A later
 * step runs only while the earlier ones return non-Terminal results. With an empty list, every
 * entry point returns Neutral.
 */
package unnamed

import android.app.Activity

// Runs every step in order: a terminal result ends the chain at once,
// otherwise the chain is Positive if any step was, else Neutral.
internal class FallbackStep(val steps: List<Step>) : Step {
    override suspend fun invoke(activity: Activity): Result {
        // The result starts at Neutral and can only move to Positive. For example, child results
        // Neutral, Positive, Neutral fold to Positive, because a later Neutral never downgrades
        // it.
        var s = Positive.Neutral
        for (step in steps) {
            when (val r = step.invoke(activity)) {
                is Terminal -> return r
                Positive.Positive -> s = Positive.Positive
                Positive.Neutral -> Unit
            }
        }

        return s
    }

    override suspend fun invokeWith(environment: Environment): Result {
        var s = Positive.Neutral
        for (step in steps) {
            when (val r = step.invokeWith(environment)) {
                is Terminal -> return r
                Positive.Positive -> s = Positive.Positive
                Positive.Neutral -> Unit
            }
        }

        return s
    }

    override fun evaluate(): Result {
        var s = Positive.Neutral
        for (step in steps) {
            when (val r = step.evaluate()) {
                is Terminal -> return r
                Positive.Positive -> s = Positive.Positive
                Positive.Neutral -> Unit
            }
        }

        return s
    }

    override fun evaluateSecondary(): Result {
        var s = Positive.Neutral
        for (step in steps) {
            when (val r = step.evaluateSecondary()) {
                is Terminal -> return r
                Positive.Positive -> s = Positive.Positive
                Positive.Neutral -> Unit
            }
        }

        return s
    }

    override fun evaluateFor(request: Request, body: String): Result {
        var s = Positive.Neutral
        for (step in steps) {
            when (val r = step.evaluateFor(request, body)) {
                is Terminal -> return r
                Positive.Positive -> s = Positive.Positive
                Positive.Neutral -> Unit
            }
        }

        return s
    }

    /**
     * For two steps named A and B this gives "Fallback: A -> B", and for an empty list only the
     * prefix "Fallback: ".
     */
    override val name: String
        get() = steps.joinToString(separator = " -> ", prefix = "Fallback: ") { it.name }
}
