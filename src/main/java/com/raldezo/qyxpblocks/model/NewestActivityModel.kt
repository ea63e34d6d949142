/*
 * Read-only data holder of three Strings: id, image and title.
 */
package com.raldezo.qyxpblocks.model

data class NewestActivityModel(
        val id: String,
        val image: String,
        val title: String
)
