/*
 * Supplies a suspend lambda that always returns false without suspending.
 */
package com.ralbenex.permissions

fun RememberPermissionSuspendFalse(): suspend () -> Boolean = { false }
