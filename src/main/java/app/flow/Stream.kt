package app.flow

/**
 * kotlinx.coroutines' Flow and FlowCollector, under the names the flows here use.
 */
typealias Stream = kotlinx.coroutines.flow.Flow<Any?>

typealias StreamCollector = kotlinx.coroutines.flow.FlowCollector<Any?>
