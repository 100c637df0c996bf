// Stands in for Guava's Function under the name billing.CallbackDispatcher implements.
package mapping

typealias Mapper = com.google.common.base.Function<Any?, Any?>
