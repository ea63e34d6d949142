package com.raldezo.qyxpblocks.model

/**
 * The user the backend binds to this device's equipment_number.
 */
data class UserModel(
        val eid: String,
        val equipment_number: String
)
