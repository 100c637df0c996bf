// Stand-in name: the decompiler put the permission dialog's confirm listener (kind 1: open the
// app's settings) under this obfuscated name; it is ui.permissions.PermissionRationaleListener.
package com.vungle.ads.internal.presenter

typealias f_2 = ui.permissions.PermissionRationaleListener
