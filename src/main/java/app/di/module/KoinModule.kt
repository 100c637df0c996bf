/*
 * Wraps a Koin Module so instance factories can be registered straight into its mappings and eager
 * set; its identity comes from a random id drawn for each instance.
 */
package app.di.module

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.indexKey
import org.koin.core.instance.InstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module

import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.UUID

/**
 * Holds the instance factories of one dependency module, keyed by their index key.
 */
class KoinModule(val createdAtStart: Boolean) {

    val moduleId: String = UUID.randomUUID().toString()

    /** The Koin module these mappings are loaded as. */
    val module = Module(createdAtStart)

    /**
     * Both collections are the Module's own, so anything added here lands directly in the module
     * that gets loaded.
     */
    val mappings: HashMap<String, InstanceFactory<*>> = module.mappings
    val eagerInstances: HashSet<SingleInstanceFactory<*>> = module.eagerInstances

    val scopes = HashSet<Any>()
    val definitions = ArrayList<Any>()


    fun addMapping(instanceFactory: InstanceFactory<*>): Unit {
        val beanDefinition: BeanDefinition<*> = instanceFactory.beanDefinition
        // A second factory with the same primary type, qualifier and scope qualifier replaces the
        // earlier one under this key.
        val key = indexKey(
            beanDefinition.primaryType,
            beanDefinition.qualifier,
            beanDefinition.scopeQualifier
        )
        mappings.put(key, instanceFactory)
    }


    /**
     * Equality rests only on moduleId, and each instance draws a fresh UUID, so separate instances
     * are unequal unless their random ids collide.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || KoinModule::class.java != other.javaClass) return false
        val module = other as KoinModule
        if (moduleId != module.moduleId) return false
        return true
    }

    override fun hashCode(): Int {
        return moduleId.hashCode()
    }
}
