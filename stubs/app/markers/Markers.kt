// Stand-in for kotlinx.coroutines' internal NULL marker symbol (not public API), used by
// app.flow.MappingFlow: marks that no value has been seen yet.
package app.markers

@JvmField
val EMPTY: Any = Any()
