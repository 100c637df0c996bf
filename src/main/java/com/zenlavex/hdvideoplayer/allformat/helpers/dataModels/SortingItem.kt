/*
 * One sort choice: type, name, image, ascending and descending labels, initially unselected.
 */
package com.zenlavex.hdvideoplayer.allformat.helpers.dataModels

data class SortingItem(
    var sortType: String,
    var itemName: String,
    var itemImage: Int,
    var ascName: String,
    var descName: String,
    var isSelected: Boolean = false
)
