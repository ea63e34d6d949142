/*
 * Serializable data holder of four read-only String fields; equality compares all four.
 */
package com.raldezo.qyxpblocks.model

import java.io.Serializable

data class ExpansionTypeModel(val id: String, val name: String, val name_en: String, val image: String) : Serializable
