// Stand-in for a media3 internal holder of an object reference (not public API): value is the
// referenced object.
package app.refs

class Ref(@JvmField var value: Any?)
