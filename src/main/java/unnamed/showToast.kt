/*
 * Shows text as a short toast in the given context.
 */
@file:JvmName("ToastKt")

package unnamed

import android.content.Context
import android.widget.Toast

fun showToast(context: Context, text: String) {
    Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
}
