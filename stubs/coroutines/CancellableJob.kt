// Stand-in name for kotlinx.coroutines' Job as app/callbacks/ActionRunnable (kind 4) names it.
package coroutines

typealias CancellableJob = kotlinx.coroutines.Job
