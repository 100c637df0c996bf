// Stand-in for AppBarConfiguration's fallback-on-navigate-up listener as TaggedClickListener kind 1
// names it: holds the owner whose up fallback it is.
package app.ui.listeners

class ControllerHolder(val owner: Any)
