/*
 * Parses the query part of a URL into a map of keys to raw, undecoded values, using
 * TruncateUrlPage to cut the query out first.
 */
package com.ralbenex.accountservices.net.utils

object UrlUtils {
    private fun TruncateUrlPage(strURL: String): String? {
        var strURL = strURL
        var strPage: String? = null
        strURL = strURL.trim { it <= ' ' }
        // Returns the text after the last '?', so a?b?c gives c; no '?' or only trailing '?'
        // characters give null.
        val bufferTokens = strURL.split("[?]".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        if (strURL.length > 1 && bufferTokens.size > 1) {
            for (i in 1 until bufferTokens.size) {
                strPage = bufferTokens[i]
            }
        }
        return strPage
    }

    fun urlSplit(str: String): Map<String, String> {
        val mapRequest: MutableMap<String, String> = HashMap()
        val queue = TruncateUrlPage(str)
        if (queue != null) {
            //按&拆分参数
            val arrSplit = queue.split("[&]".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            //按=拆分每个参数的键和值
            for (arrSplitEqual in arrSplit) {
                // Splits only on the first '=', so k=a=b maps k to a=b, k= maps k to an empty
                // string, and =v maps the empty key to v.
                val arrSplitEqualC = arrSplitEqual.split("[=]".toRegex(), 2).dropLastWhile { it.isEmpty() }.toTypedArray()

                if (arrSplitEqualC.size > 1) {
                    //正确信息
                    mapRequest[arrSplitEqualC[0]] = arrSplitEqualC[1]
                } else {
                    // Empty pieces such as those from && are skipped; a later duplicate key
                    // overwrites an earlier one.
                    if (arrSplitEqualC.isNotEmpty() && arrSplitEqualC[0] != "") {
                        //只是键信息
                        mapRequest[arrSplitEqualC[0]] = ""
                    }
                }
            }
        }
        return mapRequest
    }
}
