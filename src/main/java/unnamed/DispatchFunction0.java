/*
 * Packs many unrelated zero-argument actions into one class: a constructor stores a kind and two
 * captured objects, and invoke casts them to the types that kind expects and runs the matching
 * action. Several kinds just forward to static methods of other classes. The rest work inline:
 * gathering the occupied entries of a grouped slot table, computing where a selection handle sits
 * as a packed offset, testing camera stream use cases, sending a text classification intent,
 * launching a block in a scope, and opening a URL link. Any Throwable from an action is rethrown
 * unchanged through sneakyThrow.
 */
package unnamed;

import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.camera2.CameraCharacteristics;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.textclassifier.TextClassification;

import androidx.activity.ComponentActivity;

import com.ralbenex.accountservices.SdkInitializer;
import com.ralbenex.accountservices.grade.GoodReputationBean;
import com.ralbenex.accountservices.logic.purchase.PurchaseKit;
import com.ralbenex.accountservices.logic.quick.LoginPrivacyDialog;
import com.ralbenex.accountservices.logic.quick.QuickLoginAct;
import com.ralbenex.umeng.analytics.UMAndDouYinADTrackBuriedPoint;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.obdefen.engineeringcamera.activity.PictureEditActivity;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/* Runs one of several captured actions, selected by kind. */
public final class DispatchFunction0 implements Function0 {

    /**
     * Chooses the case in invoke; values outside 0 to 11 run the default case, which passes
     * argument as a string.
     */
    public final int kind;

    /**
     * receiver and argument are stored untyped and cast per kind, so a pair that does not match
     * its kind fails with ClassCastException only when invoked.
     */
    public final Object receiver;

    public final Object argument;

    /**
     * Fixes kind 11, keeping the annotated range as receiver and the link opener as argument; the
     * scope is not stored.
     */
    public DispatchFunction0(LinkScope scope, AnnotatedRange range, LinkOpener opener) {
        this.kind = 11;
        this.receiver = range;
        this.argument = opener;
    }

    public DispatchFunction0(int kind, Object receiver, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        // The catch at the end takes any Throwable from the cases and rethrows it unchanged,
        // including checked ones such as the CanceledException that the plain send in kind 8 can
        // throw.
        try {
            int kind = this.kind;
            UnitValue unit = UnitValue.INSTANCE;
            Object argument = this.argument;
            Object receiver = this.receiver;
            switch (kind) {
                case 0:
                    return PictureEditActivity.onBitmapReady((PictureEditActivity) receiver, (Bitmap) argument);
                case 1:
                    return PurchaseKit.launchPurchase((ComponentActivity) receiver, (PurchaseResultCallback) argument);
                case 2:
                    return QuickLoginAct.handlePrivacyDialog((LoginPrivacyDialog) receiver, (QuickLoginAct) argument);
                case 3: {
                    SlotSet set = (SlotSet) receiver;
                    ElementBuilder builder = (ElementBuilder) argument;
                    Object[] elements = set.elements;
                    long[] metadata = set.metadata;
                    // The loop visits groups 0 to length - 2; with fewer than two metadata words
                    // there is nothing to visit, and unit is returned.
                    int lastGroup = metadata.length - 2;
                    if (lastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long word = metadata[group];
                            // only groups holding at least one full slot are visited
                            if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                // For a group before lastGroup, group - lastGroup is negative, its
                                // complement is non-negative and the shift gives 0, so count is 8.
                                // At lastGroup the difference is 0, its complement is -1 and the
                                // shift gives 1, so count is 7. With lastGroup 2, groups 0 and 1
                                // scan 8 slots and group 2 scans 7.
                                int count = 8 - (~(group - lastGroup) >>> 31);
                                for (int slot = 0; slot < count; slot++) {
                                    // A control byte below 128, with its high bit clear, marks an
                                    // occupied slot whose element sits at index group * 8 + slot.
                                    if ((0xffL & word) < 128L) {
                                        builder.add(elements[(group << 3) + slot]);
                                    }
                                    // Shifts the next slot's control byte into the low 8 bits.
                                    word >>= 8;
                                }
                                // Only the last group has a count other than 8, so this ends the
                                // scan right after it.
                                if (count != 8) {
                                    return unit;
                                }
                            }
                            // Ends the loop when the last group was skipped by the occupancy
                            // check.
                            if (group == lastGroup) {
                                return unit;
                            }
                            group++;
                        }
                    }
                    return unit;
                }
                case 4:
                    return SdkInitializer.handleGoodReputation((SdkInitializer) receiver, (GoodReputationBean) argument);
                case 5: {
                    SelectionState selectionState = (SelectionState) receiver;
                    // The size arrives through a value holder and is used as its packed long.
                    long size = ((PackedSize) ((ValueHolder) argument).getValue()).packedValue;
                    SelectionInfo selection = selectionState.selection();
                    long position;
                    // Without a selection, or with no dragging handle, the position is the
                    // both-NaN offset.
                    if (selection != null) {
                        SelectionHandle handle = selectionState.draggingHandle();
                        int branch;
                        if (handle == null) {
                            branch = -1;
                        } else {
                            // The handle's ordinal is mapped through a table: 1 uses the selection
                            // start, 2 the end, 3 reports that cursors are unsupported, and
                            // anything else is unreachable.
                            branch = d55.$SwitchMap$unnamed$qb2[handle.ordinal()];
                        }
                        if (branch != -1) {
                            if (branch != 1) {
                                if (branch != 2) {
                                    if (branch != 3) {
                                        Failures.unreachable();
                                        return null;
                                    }
                                    Failures.error("SelectionContainer does not support cursor");
                                    return null;
                                }
                                position = SelectionGeometry.handlePosition(selectionState, size, selection.end);
                            } else {
                                position = SelectionGeometry.handlePosition(selectionState, size, selection.start);
                            }
                        } else {
                            // both coordinates NaN
                            position = 9205357640488583168L;
                        }
                    } else {
                        position = 9205357640488583168L;
                    }
                    return new PackedOffset(position);
                }
                case 6: {
                    CameraDescriptor descriptor = (CameraDescriptor) receiver;
                    List combination = (List) argument;
                    ConfigSet defaults = StreamUseCaseDefaults.defaults;
                    CharacteristicsSource characteristics = descriptor.characteristics;
                    boolean supported = false;
                    // The stream use case key is read only from API 33, so older devices always
                    // report false.
                    if (Build.VERSION.SDK_INT >= 33) {
                        CameraCharacteristics.Key key = CameraCharacteristics.SCALER_AVAILABLE_STREAM_USE_CASES;
                        long[] useCases = (long[]) ((CharacteristicsWrapper) characteristics).get(key);
                        // A null or empty list of use cases also leaves the result false.
                        if (useCases != null && useCases.length != 0) {
                            HashSet set = new HashSet<>();
                            for (long useCase : useCases) {
                                set.add(useCase);
                            }
                            Iterator iterator = combination.iterator();
                            // Passes only when every entry's use case id is in the set; the first
                            // missing id ends the loop with false, and an empty combination gives
                            // true.
                            do {
                                if (!iterator.hasNext()) {
                                    supported = true;
                                    break;
                                }
                            } while (set.contains(((StreamSpecEntry) iterator.next()).useCase.id));
                        }
                    }
                    return supported;
                }
                case 7:
                    ((TTNativeExpressAd) receiver).getDislikeDialog((ComponentActivity) argument).showDislikeDialog();
                    return unit;
                case 8: {
                    Context context = (Context) receiver;
                    TextClassification textClassification = (TextClassification) argument;
                    String text = textClassification.getText();
                    // The request code is the hash of the classified text, or 0 when the text is
                    // null.
                    int hashCode = text != null ? text.hashCode() : 0;
                    PendingIntent activity = PendingIntent.getActivity(context, hashCode, textClassification.getIntent(), 201326592);
                    // From API 34 the intent is sent with options prepared from a basic
                    // ActivityOptions, and a cancelled intent is only logged; the older send path
                    // lets CanceledException reach the outer catch.
                    if (Build.VERSION.SDK_INT >= 34) {
                        try {
                            activity.send(PendingIntentOptions.prepare(ActivityOptions.makeBasic()).toBundle());
                        } catch (PendingIntent.CanceledException e) {
                            Log.e("TextClassification", "error sending pendingIntent: " + activity + " error: " + e);
                        }
                    } else {
                        activity.send();
                    }
                    return unit;
                }
                case 9: {
                    TaskScope scope = (TaskScope) receiver;
                    Function1 block = (Function1) argument;
                    // Wraps the block and hands it to launchBlock with no context and the
                    // UNDISPATCHED start mode.
                    ScopedBlock task = new ScopedBlock(block, null, 0);
                    SharedHelpers.launchBlock(scope, null, StartMode.UNDISPATCHED, task, 1);
                    return unit;
                }
                case 10: {
                    FieldSelectionManager manager = (FieldSelectionManager) receiver;
                    long size = ((PackedSize) ((ValueHolder) argument).getValue()).packedValue;
                    PackedOffset dragPosition = manager.dragPosition();
                    long position;
                    found: {
                        // Any missing piece (no drag position, missing or empty visible text, no
                        // handle, no layout, no text) falls through to the both-NaN offset after
                        // this block.
                        if (dragPosition != null) {
                            long dragValue = dragPosition.packedValue;
                            AnnotatedText visibleText = manager.visibleText();
                            if (visibleText != null && visibleText.text.length() != 0) {
                                SelectionHandle handle = (SelectionHandle) manager.handleState.getValue();
                                int branch;
                                if (handle == null) {
                                    branch = -1;
                                } else {
                                    branch = ct5.$SwitchMap$unnamed$qb2[handle.ordinal()];
                                }
                                // Handle values 1 and 2 take the boundary from the high 32 bits of
                                // the packed selection, 3 takes it from the low 32 bits, and other
                                // values are unreachable.
                                if (branch != -1) {
                                    long boundary;
                                    if (branch != 1 && branch != 2) {
                                        if (branch != 3) {
                                            Failures.unreachable();
                                            return null;
                                        }
                                        long selection = manager.fieldValue().selection;
                                        int marker = PackedRange.marker;
                                        boundary = selection & 0xffffffffL;
                                    } else {
                                        long selection = manager.fieldValue().selection;
                                        int marker = PackedRange.marker;
                                        boundary = selection >> 32;
                                    }
                                    int offset = (int) boundary;
                                    TextLayoutHolder textLayoutHolder = manager.layoutHolder;
                                    if (textLayoutHolder != null) {
                                        LayoutResult layout = textLayoutHolder.layoutResult();
                                        if (layout != null) {
                                            TextLayoutHolder currentHolder = manager.layoutHolder;
                                            if (currentHolder != null) {
                                                AnnotatedText text = currentHolder.delegate.text;
                                                if (text != null) {
                                                    // The offset is mapped into the transformed text and
                                                    // clamped to 0 through its length before the line
                                                    // lookup.
                                                    int transformed = MathHelpers.clampInt(manager.offsetMapping.toTransformed(offset), 0, text.text.length());
                                                    // The drag position is converted to layout
                                                    // coordinates, and its x is read as float bits from
                                                    // the high 32 bits.
                                                    float x = Float.intBitsToFloat((int) (layout.toLocal(dragValue) >> 32));
                                                    ParagraphLayout paragraphs = layout.paragraphs;
                                                    LineLayout lines = paragraphs.lines;
                                                    int line = lines.lineForOffset(transformed);
                                                    float left = paragraphs.lineLeft(line);
                                                    float right = paragraphs.lineRight(line);
                                                    // x is clamped between the line's left and right
                                                    // edges, whichever of the two is smaller.
                                                    float clampedX = MathHelpers.clampFloat(x, Math.min(left, right), Math.max(left, right));
                                                    // A drag farther from the line than half the int in
                                                    // size's high 32 bits gives the both-NaN offset
                                                    // instead; with that int at 101 the limit is 50
                                                    // after integer division. A zero size skips this
                                                    // test.
                                                    if (PackedSize.isEqual(size, 0L) || !(Math.abs(x - clampedX) > (int) (size >> 32) / 2)) {
                                                        float top = lines.lineTop(line);
                                                        // y is the vertical middle of the line: with top 10
                                                        // and bottom 30 it is 20.
                                                        float centerY = (lines.lineBottom(line) - top) / 2.0F + top;
                                                        long xBits = Float.floatToRawIntBits(clampedX);
                                                        // Packs clampedX's bits into the high 32 bits and
                                                        // centerY's into the low 32, masked so a sign bit
                                                        // does not spread upward.
                                                        position = Float.floatToRawIntBits(centerY) & 0xffffffffL | xBits << 32;
                                                        break found;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // both coordinates NaN
                        position = 9205357640488583168L;
                    }
                    return new PackedOffset(position);
                }
                case 11: {
                    AnnotatedRange range = (AnnotatedRange) receiver;
                    LinkOpener opener = (LinkOpener) argument;
                    LinkTarget target = (LinkTarget) range.item;
                    // Only URL targets are opened; any other target does nothing.
                    if (target instanceof UrlLinkTarget) {
                        try {
                            String url = ((UrlLinkTarget) target).url;
                            ContextLinkOpener contextOpener = (ContextLinkOpener) opener;
                            try {
                                // Opens the URL with an ACTION_VIEW intent started from the
                                // opener's context.
                                contextOpener.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                            } catch (ActivityNotFoundException e) {
                                // The missing handler is rewrapped with the URL in its message,
                                // which the enclosing catch then discards.
                                throw new IllegalArgumentException(StringHelper.concat('.', "Can't open ", url), e);
                            }
                        } catch (IllegalArgumentException ignored) {
                            // a link that cannot be opened is ignored
                        }
                    }
                    return unit;
                }
                default:
                    // Every kind not handled above passes argument as a string event to the
                    // tracking helper.
                    return UMAndDouYinADTrackBuriedPoint.trackEvent((UMAndDouYinADTrackBuriedPoint) receiver, (String) argument);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * T is inferred as RuntimeException at the call, so a checked Throwable passes through without
     * a throws clause; the method never returns, and its return type only lets the caller write
     * throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
