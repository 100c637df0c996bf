// Stand-in name for work-runtime's WorkManagerImpl as app/callbacks/ActionRunnable (kind 3) names it.
package workruntime

typealias WorkRuntime = androidx.work.impl.WorkManagerImpl
