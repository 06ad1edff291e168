/*
 * Defines a composable lambda that emits nothing when invoked.
 */
package com.ralbenex.accountservices.ui.mem

import androidx.compose.runtime.Composable

internal val emptyOrderContent: @Composable () -> Unit = {}
