package com.zenlavex.hdvideoplayer.allformat.databinding

/** The binding of layout item_select_video_view_list, under its generated name. */
typealias ItemSelectVideoViewListBinding = app.ui.binding.VideoCheckItemBinding
