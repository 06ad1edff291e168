/*
 * Sits in front of the SAX content handler used by Html.fromHtml, so elements with the configured
 * tag name are handled here and every other event is passed to the wrapped handler. On an opening
 * tag, its color and size attributes are parsed and a zero-width AfsSpan marker is placed at the
 * current end of the output. A stack keeps one entry per open tag. On the closing tag the top
 * entry is popped, and if it holds a marker, the text written since then gets color and size
 * spans. Start and end calls must pair in document order for the stack to match the right tag.
 */
package com.ralbenex.commonbase.utils

import android.content.res.Resources
import android.graphics.Color
import android.text.Editable
import android.text.Spannable
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan

import kotlin.math.roundToInt

import org.xml.sax.Attributes
import org.xml.sax.ContentHandler

/**
 * Delegation forwards every callback not overridden here, such as characters, to the wrapped
 * handler, so text keeps being appended to output.
 */
internal class FontSizeContentHandler(
    private val tagName: String,
    private val contentHandler: ContentHandler,
    private val output: Editable
) : ContentHandler by contentHandler {

    // One entry per open tag, null when that tag placed no marker.
    private val pendingMarkers = ArrayDeque<AfsSpan?>()

    override fun startElement(
        uri: String?, localName: String?, qName: String?, atts: Attributes?
    ) {
        if (localName == tagName) {
            // Null attributes still push a null entry, so the matching end tag pops its own slot
            // rather than an enclosing tag's marker.
            atts?.let {
                handleAfStart(it)
            } ?: pendingMarkers.addLast(null)
        } else {
            contentHandler.startElement(uri, localName, qName, atts)
        }
    }

    override fun endElement(uri: String?, localName: String?, qName: String?) {
        if (localName == tagName) {
            handleAfEnd()
        } else {
            contentHandler.endElement(uri, localName, qName)
        }
    }

    private fun handleAfStart(atts: Attributes) {
        // Color 0 means no color and size -1 means no size; sp is the unit used when the size has
        // no suffix.
        var color = 0
        var size = -1f
        var unit = "sp"
        for (i in 0 until atts.length) {
            val attrName = atts.getLocalName(i)
            if (attrName == "color") {
                val colorStr = atts.getValue(i)
                if (colorStr.isNotEmpty()) {
                    try {
                        // An unparsable color leaves color at 0, so only the size can apply.
                        color = Color.parseColor(colorStr)
                    } catch (ignore: Throwable) {

                    }
                }
            } else if (attrName == "size") {
                val sizeStr = atts.getValue(i)
                if (sizeStr.isNotEmpty()) {
                    var value = 0.0f
                    var valueUnit = "sp"
                    // Suffix matching ignores case and drops two characters, so "20PX" gives 20
                    // px, while "abc" or "-3sp" leave the size unset.
                    if (sizeStr.endsWith(suffix = "sp", ignoreCase = true)) {
                        value = sizeStr.substring(0, sizeStr.length - 2).toFloatOrNull() ?: 0.0f
                        valueUnit = "sp"
                    } else if (sizeStr.endsWith(suffix="px", ignoreCase = true)) {
                        value = sizeStr.substring(0, sizeStr.length - 2).toFloatOrNull() ?: 0.0f
                        valueUnit = "px"
                    } else if (sizeStr.endsWith(suffix="em", ignoreCase = true)) {
                        value = sizeStr.substring(0, sizeStr.length - 2).toFloatOrNull() ?: 0.0f
                        valueUnit = "em"
                    } else if (sizeStr.endsWith(suffix="dp", ignoreCase = true)) {
                        value = sizeStr.substring(0, sizeStr.length - 2).toFloatOrNull() ?: 0.0f
                        valueUnit = "dp"
                    } else {
                        // A bare number such as "14" is read as sp.
                        value = sizeStr.toFloatOrNull() ?: 0.0f
                        valueUnit = "sp"
                    }
                    // Only a positive value is kept; zero or unparsable input leaves size at -1.
                    if (value > 0.0f) {
                        size = value
                        unit = valueUnit
                    }
                }
            }
        }
        // A fully transparent "#00000000" parses to 0 and counts as no color, while opaque black
        // is nonzero and applies.
        if (color != 0 || size > 0.0f) {
            val end = output.length
            // SPAN_MARK_MARK keeps this zero-width marker in place as text is appended after it,
            // so its start still points at where the tag's text begins.
            val marker = AfsSpan(color, size, unit)
            // 记录前景色与大小（延迟到标签结束时回填）
            output.setSpan(
                marker,
                end,
                end,
                Spannable.SPAN_MARK_MARK
            )
            // Pushed in the same order as the opening tags, so the closing tag pops its own
            // marker.
            pendingMarkers.addLast(marker)
        } else {
            pendingMarkers.addLast(null)
        }
    }

    private fun handleAfEnd() {
        // 取出刚才记录的 AfsSpan 并回填具体样式
        val spans = output.getSpans(0, output.length, AfsSpan::class.java)
        // Only the marker of the tag being closed is taken here; markers of enclosing afs tags
        // stay pending. It is styled from its own start to the current end and then removed.
        val marker = pendingMarkers.removeLastOrNull()
        // An identity match picks the popped marker out of all AfsSpan objects; when the popped
        // entry is null, nothing matches and no style is applied.
        val candidates = spans.filter { it === marker && output.getSpanFlags(it) == Spannable.SPAN_MARK_MARK }
            .map {it}
        for (record in candidates) {
            val start = output.getSpanStart(record)
            // The end is the current length because the closing tag arrives right after its inner
            // text has been appended.
            val end = output.length

            output.removeSpan(record) // 从 Spanned 中移除占位
            // 标签内没有文字时不设置样式
            if (start == end) {
                continue
            }
            // 1) 前景色
            if (record.color != 0) {
                val colorSpan = ForegroundColorSpan(record.color)
                // EXCLUSIVE_EXCLUSIVE stops text appended later from taking on the color.
                output.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            // 2) 大小
            val sizeValue = record.sizeValue
            val sizeUnit = record.sizeUnit
            if (sizeValue > 0f) {
                when (sizeUnit) {
                    "dp" -> {
                        // dp values are rounded, so 12.6 becomes 13, and AbsoluteSizeSpan applies
                        // the density scaling itself.
                        val dp = sizeValue.roundToInt()
                        output.setSpan(AbsoluteSizeSpan(dp, true), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    "px" -> {
                        // px values are truncated, so 12.6 becomes 12.
                        val px = sizeValue.toInt()
                        output.setSpan(AbsoluteSizeSpan(px, false), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    "em" -> {
                        // em scales the surrounding size, so 1.5 makes the text half again as
                        // large.
                        output.setSpan(RelativeSizeSpan(sizeValue), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    "sp" -> {
                        // Converts sp to pixels here with rounding: with a scaledDensity of 2.0,
                        // 14sp gives 28.5, which truncates to 28.
                        val sp = (sizeValue * Resources.getSystem().displayMetrics.scaledDensity + 0.5f).toInt()
                        output.setSpan(AbsoluteSizeSpan(sp, false), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
            }
        }
    }

}
