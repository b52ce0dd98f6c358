/*
 * A step that yields a Result from each of its five entry points. A Terminal result ends a chain of
 * steps; Positive and Neutral let it go on.
 */
package unnamed

import android.app.Activity

interface Step {
    suspend fun invoke(activity: Activity): Result

    suspend fun invokeWith(environment: Environment): Result

    fun evaluate(): Result

    fun evaluateSecondary(): Result

    fun evaluateFor(request: Request, body: String): Result

    val name: String
}

sealed interface Result

class Terminal : Result

enum class Positive : Result { Positive, Neutral }

class Environment

class Request
