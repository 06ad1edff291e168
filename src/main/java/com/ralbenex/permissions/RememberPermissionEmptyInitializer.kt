/*
 * Supplies a no-op lambda for places that require an initializer callback.
 */
package com.ralbenex.permissions

fun RememberPermissionEmptyInitializer(): () -> Unit = {}
