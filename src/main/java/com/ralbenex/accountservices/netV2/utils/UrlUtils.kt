/*
 * Parses the query part of a URL into a map. Values are kept as raw, undecoded strings, except
 * that a value which URL-decodes to a JSON array is replaced by a Gson JsonArray of its elements'
 * string forms. A key without '=' maps to an empty string. A URL without '?' yields an empty map.
 */
package com.ralbenex.accountservices.netV2.utils

import com.google.gson.JsonArray
import java.net.URLDecoder
import org.json.JSONArray
import org.json.JSONException

object UrlUtils {

    /**
     * 去掉 url 的路径部分，返回最后一个 ? 之后的内容
     */
    private fun TruncateUrlPage(strURL: String): String? {
        var strAllParam: String? = null

        val url = strURL.trim { it <= ' ' }
        // The loop below keeps the last piece, so the text after the final '?' wins: "a?x=1?y=2"
        // yields "y=2".
        val arrSplit = url.split("[?]".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        if (url.length > 1 && arrSplit.size > 1) {
            for (i in 1 until arrSplit.size) {
                strAllParam = arrSplit[i]
            }
        }
        return strAllParam
    }

    /**
     * 解析出url参数中的键值对
     * 如 "index.jsp?Action=del&id=123"，解析出Action:del,id:123存入map中
     * @param URL  url地址
     * @return  url请求参数的键值对
     */
    fun urlSplit(URL: String): Map<String, Any> {
        val mapRequest: MutableMap<String, Any> = HashMap()
        val strUrlParam: String? = TruncateUrlPage(URL)
        if (strUrlParam == null) {
            return mapRequest
        }
        //每个键值为一组
        val arrSplit = strUrlParam.split("[&]".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        // A repeated key keeps the value from its last occurrence.
        for (strSplit in arrSplit) {
            // A limit of 2 keeps any later '=' inside the value, so "t=a=b" maps t to "a=b". "k="
            // drops its empty tail and falls through to the empty-value branch.
            val arrSplitEqual = strSplit.split("[=]".toRegex(), 2).dropLastWhile { it.isEmpty() }.toTypedArray()
            //解析出键值
            if (arrSplitEqual.size > 1) {
                //正确解析
                mapRequest[arrSplitEqual[0]] = arrSplitEqual[1]
                // A malformed percent escape falls back to the raw value rather than failing the
                // whole parse.
                val v2 = try { URLDecoder.decode(arrSplitEqual[1], "UTF-8") } catch (e: IllegalArgumentException) { arrSplitEqual[1] }
                if (v2.startsWith("[") && v2.endsWith("]")){
                    // Text that looks like an array but is not valid JSON keeps the raw string
                    // already stored.
                    val objects = try { JSONArray(v2) } catch (e: JSONException) { continue }
                    val objs = JsonArray()
                    for (j in 0 until objects.length()) {
                        val obj=objects.get(j)
                        // Every element is stored as a string, so "%5B1%2C%22a%22%5D" becomes the
                        // JsonArray ["1","a"], and a JSON null becomes "null".
                        val isNull=obj.toString()
                        objs.add(isNull)
                    }
                   mapRequest[arrSplitEqual[0]] =objs
                }

            } else {
                // Empty pieces, such as the one between "&&", split into an empty array and are
                // skipped.
                if (arrSplitEqual.isNotEmpty() && arrSplitEqual[0] != "") {
                    //只有参数没有值时，值记为空字符串
                    mapRequest[arrSplitEqual[0]] = ""
                }
            }
        }
        return mapRequest
    }

}
