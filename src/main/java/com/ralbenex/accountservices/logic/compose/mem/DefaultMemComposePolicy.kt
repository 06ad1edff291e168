/*
 * Stateless singleton MemComposePolicy that declares no members of its own.
 */
package com.ralbenex.accountservices.logic.compose.mem

object DefaultMemComposePolicy : MemComposePolicy
