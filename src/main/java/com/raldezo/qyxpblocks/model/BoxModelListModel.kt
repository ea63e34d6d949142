/*
 * Serializable data holder; equality and hashCode use all five fields.
 */
package com.raldezo.qyxpblocks.model

import java.io.Serializable

/**
 * type is the only var field, so changing it changes hashCode, which breaks lookups in hashed
 * collections.
 */
data class BoxModelListModel(val id: String, val name: String, val name_en: String, val image: String, var type: Int) : Serializable
