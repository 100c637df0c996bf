// Stand-in for a library-internal parameter reporter (not public API): reports a map of
// parameters.
package app.reporting

abstract class ParamReporter {
    abstract fun report(params: Map<String, String>)

    companion object {
        @JvmStatic
        fun apply(reporter: ParamReporter, params: HashMap<String, String>) = reporter.report(params)
    }
}
