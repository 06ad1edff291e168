/*
 * Static one-line wrappers over platform text, text-selection and shortcut calls.
 * readDisabledReason and buildParams drop the value they obtain, so callers get only the call's
 * side effects or exceptions. The platform classes used must exist on the running API level.
 */
package unnamed;

import android.content.pm.ShortcutInfo;
import android.text.PrecomputedText;
import android.text.TextPaint;
import android.view.textclassifier.TextSelection;
import android.widget.TextView;

public abstract class TextCompatHelper {
    public static PrecomputedText.Params.Builder createParamsBuilder(TextPaint textPaint) {
        return new PrecomputedText.Params.Builder(textPaint);
    }

    public static TextSelection.Request.Builder createRequestBuilder(CharSequence sequence, int startIndex, int endIndex) {
        return new TextSelection.Request.Builder(sequence, startIndex, endIndex);
    }

    public static void noop() {
    }

    public static void readDisabledReason(ShortcutInfo shortcutInfo) {
        shortcutInfo.getDisabledReason();
    }

    public static void buildParams(PrecomputedText.Params.Builder builder) {
        builder.build();
    }

    public static void setDefaultLineHeight(TextView textView) {
        // setLineHeight takes pixels, so the line height becomes 10 px.
        textView.setLineHeight(10);
    }
}
