/*
 * Wraps a one-argument function so it can be registered as a LiveData Observer. onChanged feeds
 * each new value to the function, and getFunctionDelegate hands the same function to other
 * FunctionAdapter objects when they compare. equals and hashCode are both built on it. Every
 * branch of every when on kind does the same thing, so any Int, including values above 10 that
 * reach else, acts alike.
 */
package observers

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapts a one-argument function to a LiveData Observer. Identity comes from the wrapped function, not from
 * this wrapper or its kind, so a new wrapper around the same function matches one that is already
 * registered.
 */
class LambdaObserver(val kind: Int, function: Function1<*, Unit>) : FunctionAdapter, Observer<Any?> {
    /**
     * The cast is unchecked because function types are erased at run time. A value of a type the
     * function does not take is not caught here; any mismatch shows up only when the function
     * runs.
     */
    @Suppress("UNCHECKED_CAST")
    val function = function as (Any?) -> Unit

    /**
     * Other FunctionAdapter objects read this in their own equals, so two wrappers of one function
     * match from either side.
     */
    override fun getFunctionDelegate(): Function<*> = when (kind) {
            0 -> function
            1 -> function
            2 -> function
            3 -> function
            4 -> function
            5 -> function
            6 -> function
            7 -> function
            8 -> function
            9 -> function
            10 -> function
            else -> function
        }

    /**
     * Passes each value straight to the function, null included.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> function.invoke(value)
            1 -> function.invoke(value)
            2 -> function.invoke(value)
            3 -> function.invoke(value)
            4 -> function.invoke(value)
            5 -> function.invoke(value)
            6 -> function.invoke(value)
            7 -> function.invoke(value)
            8 -> function.invoke(value)
            9 -> function.invoke(value)
            10 -> function.invoke(value)
            else -> function.invoke(value)
        }
    }

    /**
     * Matches any object that is both an Observer and a FunctionAdapter and whose delegate equals
     * this function. A plain Observer never matches, and the other object's kind is not compared.
     */
    override fun equals(other: Any?): Boolean {
        return when (kind) {
            0 -> {
                other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate
            }
            1 -> {
                other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate
            }
            2 -> {
                other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate
            }
            3 -> {
                other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate
            }
            4 -> {
                other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate
            }
            5 -> {
                other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate
            }
            6 -> {
                other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate
            }
            7 -> {
                other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate
            }
            8 -> {
                other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate
            }
            9 -> {
                other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate
            }
            10 -> {
                other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate
            }
            else -> {
                other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate
            }
        }
    }

    /**
     * Hashes only the function, so wrappers that equals treats as equal share a hash code.
     */
    override fun hashCode(): Int {
        return when (kind) {
            0 -> {
                function.hashCode()
            }
            1 -> {
                function.hashCode()
            }
            2 -> {
                function.hashCode()
            }
            3 -> {
                function.hashCode()
            }
            4 -> {
                function.hashCode()
            }
            5 -> {
                function.hashCode()
            }
            6 -> {
                function.hashCode()
            }
            7 -> {
                function.hashCode()
            }
            8 -> {
                function.hashCode()
            }
            9 -> {
                function.hashCode()
            }
            10 -> {
                function.hashCode()
            }
            else -> {
                function.hashCode()
            }
        }
    }

}
