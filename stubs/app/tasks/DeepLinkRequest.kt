// Stand-in name for navigation's NavDeepLinkRequest, as TaggedClickListener kind 1 names it.
package app.tasks

typealias DeepLinkRequest = androidx.navigation.NavDeepLinkRequest
