/*
 * Plain data holder that pairs an Int cid with a name.
 */
package com.raldezo.qyxpblocks.model

data class CountryModel(val cid: Int, val name: String)
