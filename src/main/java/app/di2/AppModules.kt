/*
 * Builds the app's dependency modules once, when the object is first accessed, and exposes them as
 * an ordered list. Three modules are handed to RemoteConfigInitLambda declarations with codes 1, 2
 * and 3. Four are assembled by hand, each holding one root-scope singleton whose DefinitionFactory
 * index picks what it creates: 6 a ConnectivityChecker, 7 a PreferenceHolder, 2 a
 * RemoteConfigManager and 5 a BillingPurchaseLauncher.
 */
package app.di2

import app.di.module.KoinModule
import app.preferences.PreferenceHolder
import app.purchase.BillingPurchaseLauncher
import app.remoteconfig.RemoteConfigInitLambda
import app.remoteconfig.RemoteConfigManager
import app.util.ConnectivityChecker

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.registry.ScopeRegistryInternals

object AppModules {

    /**
     * With SupervisorJob, one failing child coroutine does not cancel the scope or its other
     * children.
     */
    val appScope = CoroutineScope(SupervisorJob())

    // Modules in the order in which they are loaded
    val modules: List<KoinModule>

    init {
        val initDeclarations = RemoteConfigInitLambda(1)
        val initModule = KoinModule(false)
        // The lambda receives the underlying Module rather than the wrapper, so whatever it
        // declares does not go through addMapping.
        initDeclarations.invoke(initModule.module)

        val connectivityModule = KoinModule(false)
        val connectivityFactory = DefinitionFactory(6)
        val kind = Kind.Singleton
        // With the root scope qualifier, no named qualifier and no secondary types, the key is
        // that of the bare ConnectivityChecker type, which index 6 builds from the system
        // ConnectivityManager.
        val connectivityDefinition = BeanDefinition(
            ScopeRegistryInternals.rootScopeQualifier, ConnectivityChecker::class, null, connectivityFactory, kind, emptyList()
        )
        val connectivityInstance = SingleInstanceFactory(connectivityDefinition)
        connectivityModule.addMapping(connectivityInstance)
        // Every module here is built with createdAtStart false, so this branch is skipped and the
        // singleton is created on first request.
        if (connectivityModule.createdAtStart) {
            connectivityModule.eagerInstances.add(connectivityInstance)
        }

        val preferencesModule = KoinModule(false)
        val preferencesFactory = DefinitionFactory(7)
        val preferencesDefinition = BeanDefinition(
            ScopeRegistryInternals.rootScopeQualifier, PreferenceHolder::class, null, preferencesFactory, kind, emptyList()
        )
        val preferencesInstance = SingleInstanceFactory(preferencesDefinition)
        preferencesModule.addMapping(preferencesInstance)
        if (preferencesModule.createdAtStart) {
            preferencesModule.eagerInstances.add(preferencesInstance)
        }

        val setupDeclarations = RemoteConfigInitLambda(2)
        val setupModule = KoinModule(false)
        setupDeclarations.invoke(setupModule.module)

        val remoteConfigModule = KoinModule(false)
        val remoteConfigFactory = DefinitionFactory(2)
        val remoteConfigDefinition = BeanDefinition(
            ScopeRegistryInternals.rootScopeQualifier, RemoteConfigManager::class, null, remoteConfigFactory, kind, emptyList()
        )
        val remoteConfigInstance = SingleInstanceFactory(remoteConfigDefinition)
        remoteConfigModule.addMapping(remoteConfigInstance)
        if (remoteConfigModule.createdAtStart) {
            remoteConfigModule.eagerInstances.add(remoteConfigInstance)
        }

        val purchaseModule = KoinModule(false)
        val purchaseFactory = DefinitionFactory(5)
        val purchaseDefinition = BeanDefinition(
            ScopeRegistryInternals.rootScopeQualifier, BillingPurchaseLauncher::class, null, purchaseFactory, kind, emptyList()
        )
        val purchaseInstance = SingleInstanceFactory(purchaseDefinition)
        purchaseModule.addMapping(purchaseInstance)
        if (purchaseModule.createdAtStart) {
            purchaseModule.eagerInstances.add(purchaseInstance)
        }

        val finishDeclarations = RemoteConfigInitLambda(3)
        val finishModule = KoinModule(false)
        finishDeclarations.invoke(finishModule.module)

        // Preferences comes before connectivity and the finish module before purchase, so this
        // order differs from the order in which the modules were built.
        modules = listOf(
            initModule,
            preferencesModule,
            connectivityModule,
            setupModule,
            remoteConfigModule,
            finishModule,
            purchaseModule
        )
    }
}
