package app.flow

/**
 * kotlinx.coroutines' FlowCollector, under the name the collectors here implement.
 */
typealias ValueCollector = kotlinx.coroutines.flow.FlowCollector<Any?>
