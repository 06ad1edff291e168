/*
 * Converts dp and sp values to pixels, parses HTML strings into styled text with a handler for the
 * afs tag, and resumes coroutine continuations only while they are still active. getHtmlSpanned
 * prepends a self-closing marker tag so HtmlFontSizeTagHandler can install its content handler
 * before the real text is parsed. If that parse throws, it falls back to plain HTML parsing, and
 * then to unstyled text.
 */
@file:JvmName("ExtKt")

package com.ralbenex.commonbase.utils

import android.content.Context
import android.content.res.Resources
import android.text.Html
import android.text.Spanned
import android.text.SpannedString
import android.util.TypedValue
import android.widget.TextView

import androidx.annotation.StringRes

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.CancellableContinuation

const val ContentHandlerReplacementTag = "ContentHandlerReplacementTag"

fun Float.dp2px(context: Context): Float  {
    // Reads the system display metrics; the context argument is not read.
    val metrics = Resources.getSystem().displayMetrics
    val px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, metrics)
    return px
}

fun Float.sp2px(context: Context): Float  {
    val metrics = Resources.getSystem().displayMetrics
    val px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this, metrics)
    return px
}

fun Int.dp2px(context: Context): Float  {
    val metrics = Resources.getSystem().displayMetrics
    val px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), metrics)
    return px
}

fun Int.sp2px(context: Context): Float  {
    val metrics = Resources.getSystem().displayMetrics
    val px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this.toFloat(), metrics)
    return px
}

/**
 * 对应的是 afs 标签，可以对文字设置颜色和大小
 * <afs color="#00FF00" size="20px">文字</afs>
 */
private val afsTagHandler = HtmlFontSizeTagHandler("afs")

fun String.getHtmlSpanned(): Spanned {
    val span: Spanned = try {
        // The leading marker tag reaches the tag handler before any real content, so every element
        // after it passes through FontSizeContentHandler.
        Html.fromHtml("<$ContentHandlerReplacementTag />$this", Html.FROM_HTML_MODE_LEGACY, null, afsTagHandler)
    } catch (e: Throwable) {
        try {
            Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY, null, null)
        } catch (e: Throwable) {
            SpannedString(this)
        }
    }
    return span
}

fun TextView.setTextFromHtml(@StringRes strRes: Int) {
    val content = context.getString(strRes)
    text = content.getHtmlSpanned()
}

fun <T> CancellableContinuation<T>.safeResume(data: T) {
    // Skips the resume when the continuation is no longer active, such as after cancellation or an
    // earlier resume.
    if (isActive) {
        resume(data)
    }
}

fun <T> CancellableContinuation<T>.safeResumeWithException(exception: Throwable) {
    if (isActive) {
        resumeWithException(exception)
    }
}
