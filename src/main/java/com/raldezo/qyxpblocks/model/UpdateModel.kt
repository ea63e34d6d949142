/*
 * Read-only data holder that pairs an Int status with a url String.
 */
package com.raldezo.qyxpblocks.model

data class UpdateModel(
        val status: Int,
        val url: String
)
