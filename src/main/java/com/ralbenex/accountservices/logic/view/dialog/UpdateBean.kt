/*
 * Immutable data holder for one content string.
 */
package com.ralbenex.accountservices.logic.view.dialog

data class UpdateBean(
    val content: String
)
