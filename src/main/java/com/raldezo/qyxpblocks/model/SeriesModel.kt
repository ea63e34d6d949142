/*
 * Serializable read-only data holder: is_activation and seriesRelease are Int, and the other four
 * fields are Strings.
 */
package com.raldezo.qyxpblocks.model

import java.io.Serializable

data class SeriesModel(
        val addtime: String,
        val is_activation: Int,
        val seriesImage: String,
        val seriesName: String,
        val seriesRelease: Int,
        val sid: String
) : Serializable
