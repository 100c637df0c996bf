/*
 * Only runNext sets or clears active, and execute starts a command only while active is null. The
 * queue therefore advances only when runNext is called after each command. Each command is queued
 * wrapped together with this executor.
 */
package app.dispatch

import java.util.ArrayDeque
import java.util.concurrent.Executor

/**
 * Runs submitted commands one at a time, in order, on the given executor.
 */
class OrderedExecutor(private val executor: Executor) : Executor {
    private val tasks = ArrayDeque<Runnable>()
    private val lock = Any()
    private var active: Runnable? = null

    override fun execute(command: Runnable) {
        synchronized(lock) {
            tasks.add(SwitchRunnable(18, command, this))
            if (active == null) {
                runNext()
            }
        }
    }

    /** Starts the next queued command, if any. */
    fun runNext() {
        synchronized(lock) {
            active = tasks.poll()
            active?.let { executor.execute(it) }
        }
    }
}
