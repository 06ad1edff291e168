/*
 * Html tag handler that, on the opening marker tag, replaces the XML reader's content handler with
 * a FontSizeContentHandler wrapping the current one. Later elements named tagName are then styled
 * by that handler, and all other tags are ignored here.
 */
package com.ralbenex.commonbase.utils

import android.text.Editable
import android.text.Html

import java.util.Objects

import org.xml.sax.XMLReader

class HtmlFontSizeTagHandler(private val tagName: String) : Html.TagHandler {
    override fun handleTag(
        opening: Boolean,
        tag: String?,
        output: Editable?,
        xmlReader: XMLReader?
    ) {
        xmlReader?.let { reader ->
            output?.let { editable ->
                if (opening && tag == ContentHandlerReplacementTag) {
                    val handler = FontSizeContentHandler(tagName, Objects.requireNonNull(reader.contentHandler), editable)
                    reader.contentHandler = handler
                }
            }
        }
    }
}
