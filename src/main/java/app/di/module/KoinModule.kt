package app.di.module

import Z7.b_2

import org.koin.core.definition.BeanDefinition

import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.UUID

/**
 * Holds the instance factories of one dependency module, keyed by their index key.
 */
class KoinModule(val createdAtStart: Boolean) {

    /**
     * A fresh random id per instance makes equals and hashCode behave like identity, even for
     * modules with the same mappings.
     */
    val moduleId: String = UUID.randomUUID().toString()

    val mappings: HashMap<String, b_2<*>> = HashMap()
    val eagerInstances: HashSet<b_2<*>> = HashSet()

    val scopes = HashSet<Any>()
    val definitions = ArrayList<Any>()


    fun addMapping(instanceFactory: b_2<*>): Unit {
        val beanDefinition: BeanDefinition<*> = instanceFactory.a;
        // The key combines primary type, qualifier and scope qualifier. Definitions differing in
        // any of these get separate entries.
        val key = v4.b_2.W(
            beanDefinition.primaryType,
            beanDefinition.qualifier,
            beanDefinition.scopeQualifier
        );
        // A second factory with the same key replaces the first.
        mappings.put(key, instanceFactory);
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true;
        if (other == null || KoinModule::class.java != other.javaClass) return false;
        val module = other as KoinModule;
        if (moduleId != module.moduleId) return false;
        return true;
    }

    override fun hashCode(): Int {
        val result = moduleId.hashCode();
        return result;
    }
}
