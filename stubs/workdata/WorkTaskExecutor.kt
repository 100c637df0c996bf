// Stand-in name for work-runtime's TaskExecutor as app/callbacks/ActionRunnable (kind 3) names it.
package workdata

typealias WorkTaskExecutor = androidx.work.impl.utils.taskexecutor.TaskExecutor
