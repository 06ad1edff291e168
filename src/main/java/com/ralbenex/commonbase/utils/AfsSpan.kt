/*
 * Marker span holding an afs tag's parsed color, size and unit until the tag closes.
 */
package com.ralbenex.commonbase.utils

internal class AfsSpan(
    val color: Int,
    val sizeValue: Float,
    val sizeUnit: String,
)
