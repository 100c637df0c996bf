// Stand-in names for appcompat's ActionBar members as the decompiled
// app/callbacks/PrivacyPolicyClickListener calls them (obfuscated): m is
// setDisplayHomeAsUpEnabled, q is show.
package app.callbacks

import androidx.appcompat.app.ActionBar

fun ActionBar.m(showHomeAsUp: Boolean) = setDisplayHomeAsUpEnabled(showHomeAsUp)

fun ActionBar.q() = show()
