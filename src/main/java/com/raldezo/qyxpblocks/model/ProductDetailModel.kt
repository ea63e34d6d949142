/*
 * Data holder of two String lists; equality compares the lists element by element.
 */
package com.raldezo.qyxpblocks.model

data class ProductDetailModel(
        val detailsList: List<String>,
        val programImages: List<String>
)
