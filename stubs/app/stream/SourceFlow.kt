// Stands in for kotlinx.coroutines' Flow under the name app.flow.MappingFlow uses.
package app.stream

typealias SourceFlow = kotlinx.coroutines.flow.Flow<Any?>
