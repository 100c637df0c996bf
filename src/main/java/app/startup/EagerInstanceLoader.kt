package app.startup

import androidx.work.q_2
import di.InjectionHub
import java.util.HashMap
import logging.LevelLogger
import org.koin.core.logger.Level
import scopes.ScopeTable

/**
 * Responsible for creating eager instances
 */
class EagerInstanceLoader {

    @JvmField
    val hub = InjectionHub(25)

    @JvmField
    val enabled: Boolean = true

    /**
     * Create eager instances
     */
    fun createEagerInstances() {
        val level = Level.DEBUG
        val logger = hub.logger as LevelLogger
        logger.isAt(level)
        val start = System.nanoTime()
        val registry = hub.instanceRegistry as q_2
        val eagerInstances = registry.c as HashMap<*, *>
        val instances = eagerInstances.values
        if (instances.isNotEmpty()) {
            val owner = registry.a as InjectionHub
            val copyContext = InjectionHub(
                owner.logger as LevelLogger,
                (owner.scopeRegistry as ScopeTable).rootScope,
                null
            )
            for (inst in instances as Collection<org.koin.core.instance.a_2>) {
                inst.b(copyContext)
            }
        }
        eagerInstances.clear()
        val message = "Eager instances created in ${(System.nanoTime() - start) / 1E06} ms"
        // The message is built but not displayed
        logger.isAt(level)
    }
}
