package unnamed

import android.content.Context

/** Checks text against the word list shipped in assets/sensitive_words.txt (one word a line). */
object SensitiveWordChecker {
    private var words: List<String>? = null

    @JvmStatic
    fun containsSensitiveWords(context: Context, text: String): Boolean {
        val list = words ?: context.assets.open("sensitive_words.txt").bufferedReader().useLines { lines ->
            lines.map { it.trim() }.filter { it.isNotEmpty() }.toList()
        }.also { words = it }
        return list.any { text.contains(it, ignoreCase = true) }
    }
}
