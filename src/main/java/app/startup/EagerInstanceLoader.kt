package app.startup

import java.util.HashMap
import org.koin.core.Koin
import org.koin.core.instance.InstanceContext
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.logger.Level
import org.koin.core.registry.InstanceRegistry

/**
 * Responsible for creating eager instances
 */
class EagerInstanceLoader {

    @JvmField
    val hub = Koin()

    @JvmField
    val enabled: Boolean = true

    /**
     * Create eager instances
     */
    fun createEagerInstances() {
        val level = Level.DEBUG
        val logger = hub.logger
        logger.isAt(level)
        val start = System.nanoTime()
        val registry = hub.instanceRegistry
        val eagerInstances = InstanceRegistry::class.java.getDeclaredField("eagerInstances").apply { isAccessible = true }.get(registry) as HashMap<*, *>
        val instances = eagerInstances.values
        if (instances.isNotEmpty()) {
            val owner = registry._koin
            val copyContext = InstanceContext(
                owner.logger,
                owner.scopeRegistry.rootScope,
                null
            )
            for (inst in instances as Collection<SingleInstanceFactory<*>>) {
                inst.get(copyContext)
            }
        }
        eagerInstances.clear()
        val message = "Eager instances created in ${(System.nanoTime() - start) / 1E06} ms"
        // The message is built but not displayed
        logger.isAt(level)
    }
}
