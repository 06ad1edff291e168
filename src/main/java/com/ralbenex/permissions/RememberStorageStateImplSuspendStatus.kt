/*
 * Supplies a suspend lambda that always returns the fixed status 3 immediately.
 */
package com.ralbenex.permissions

fun RememberStorageStateImplSuspendStatus(): suspend () -> Int = {
    3
}
