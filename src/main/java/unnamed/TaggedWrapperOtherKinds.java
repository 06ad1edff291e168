/*
 * Adapts one wrapped object per role to many callback interfaces: toolbar and submenu dispatch,
 * bottom-sheet and coordinator insets, popup placement, header-offset list updates, cascading
 * submenu hover timing, ContentInfo building and reading, canvas transforms, the settings screen's
 * user card views, a word trie and a list of pending requests. Each constructor sets kind and
 * target together, and kind alone never changes what a method reads, so the caller must pick the
 * constructor that matches the interface it will call. A kind-24 wrapper around a ContentInfo
 * builder yields kind-25 wrappers around the built ContentInfo through build. Several methods pass
 * two values packed in one long, the first in the high 32 bits and the second in the low 32 bits.
 */
package unnamed;

import android.content.ClipData;
import android.media.Image;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.camera.camera2.compat.quirk.CloseCameraDeviceOnCameraGraphCloseQuirk;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.ralbenex.accountservices.logic.viewCtl.usercenter.UserInfoView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.obdefen.engineeringcamera.CameraSettingActivity;
import com.obdefen.engineeringcamera.databinding.ActivityCamerasettingBinding;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.CancellationException;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function0;

/**
 * The roles of the R8-merged TaggedWrapper that no code of the app builds: library callbacks
 * (appcompat menus, Material sheets, CameraX, Compose popups and text, ContentInfoCompat; the real
 * libraries hold them) and app ones whose source now has them inline (the settings screen's user
 * card, the sensitive-word trie). Out of the build (README).
 * One class serves many callback roles: kind records which role an instance plays, and target
 * holds the object that role works on. Each method casts target to its own type, so calling a
 * method meant for another kind throws ClassCastException.
 */
class TaggedWrapperOtherKinds implements MenuPresenterCallback, MenuBuilderCallback, PageScrollCallback, InsetsListener,
        PopupPositioner, UserInfoView, ListUpdateListener, MenuHoverListener, ContentBuilderCompat, ContentCompat,
        DelegateOwner {
    public final int kind;
    public final Object target;

    /**
     * Targets by kind: 11 is an empty request list with room for 16 entries, 18 is the device's
     * CloseCameraDeviceOnCameraGraphCloseQuirk (null when the registry does not hold it), 22 is an
     * expiring cache on the system clock, 28 is a new state store, and 29 is the empty root node
     * of the word trie. Any other kind gets a node provider chosen by API level, with the wrapper
     * itself passed in.
     */
    TaggedWrapperOtherKinds(int kind) {
        this.kind = kind;
        switch (kind) {
            case 11:
                target = new RequestList(new PendingRequest[16]);
                return;
            case 18:
                QuirkSet quirks = DeviceQuirkRegistry.quirks;
                target = (CloseCameraDeviceOnCameraGraphCloseQuirk) DeviceQuirkRegistry.getQuirks().get(CloseCameraDeviceOnCameraGraphCloseQuirk.class);
                return;
            case 22:
                TimeUnit.MINUTES.getClass();
                ClockSource clockSource = ClockSource.SYSTEM;
                clockSource.getClass();
                ExpiringCache expiringCache = new ExpiringCache(clockSource);
                target = expiringCache;
                return;
            case 28:
                target = new StateStore();
                return;
            case 29:
                target = new TrieNode();
                return;
            default:
                // API 26 and above get NodeProviderApi26; older devices get NodeProviderLegacy.
                if (Build.VERSION.SDK_INT >= 26) {
                    target = new NodeProviderApi26(this);
                    return;
                } else {
                    target = new NodeProviderLegacy(this);
                    return;
                }
        }
    }

    @Override
    public boolean onToolbarMenuItemSelected(MenuModel menu, MenuItem menuItem) {
        ActionMenuView actionMenuView = (ActionMenuView) this.target;
        MenuItemClickListener itemMenuListener = actionMenuView.A;
        if (itemMenuListener != null) {
            Toolbar toolbar = ((ToolbarMenuViewListener) itemMenuListener).toolbar;
            boolean handled;
            // If this first check does not take the item, the item is offered to the action bar's
            // window callback as a feature 0 (options panel) selection; with no listener there, it
            // counts as unhandled and false is returned.
            if (toolbar.G.a(menuItem)) {
                handled = true;
            } else {
                ToolbarItemClickListener clickListener = toolbar.I;
                handled = clickListener != null
                        ? ((ToolbarMenuClicker) clickListener).actionBar.windowCallback.onMenuItemSelected(0, menuItem)
                        : false;
            }
            if (handled) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setBuilderFlags(int i) {
        ContentInfoHelper.setFlags((ContentInfo.Builder) this.target, i);
    }

    @Override
    public long computeOverlayOffset(IntBounds anchorBounds, long windowSize, LayoutDir direction, long popupSize) {
        // The target supplies a packed offset. For example, high half 5 and low half 7 with an
        // anchor at left 100 and top 40 give 105 and 47, and each is aligned against the popup and
        // window size on its own axis.
        long offset = ((PackedOffset) ((Function0) this.target).invoke()).packed;
        // Only the horizontal call passes the layout direction; the vertical call always passes
        // true.
        int x = PopupAlign.align(anchorBounds.left + (int) (offset >> 32), (int) (popupSize >> 32), (int) (windowSize >> 32), direction == LayoutDir.Ltr);
        // x goes into the high 32 bits, y into the low 32 bits
        return PopupAlign.align(anchorBounds.top + (int) (offset & 4294967295L), (int) (popupSize & 4294967295L), (int) (windowSize & 4294967295L), true)
                & 4294967295L | (long) x << 32;
    }

    @Override
    public int getFlags2() {
        return ((ContentInfo) this.target).getFlags();
    }

    @Override
    public InsetsWrapper onApplyWindowInsets(View insetView, InsetsWrapper insets) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 10:
                SheetDialog sheetDialog = (SheetDialog) obj;
                // Any earlier edge-to-edge callback is removed from the behaviour before a new one
                // is built from the current insets, so a later insets pass leaves one callback
                // registered rather than one per pass.
                if (sheetDialog.edgeToEdgeCallback != null) {
                    BottomSheetBehavior behavior = sheetDialog.behavior;
                    EdgeToEdgeCallback previousCallback = sheetDialog.edgeToEdgeCallback;
                    behavior.a0.remove(previousCallback);
                }
                sheetDialog.edgeToEdgeCallback = new EdgeToEdgeCallback(sheetDialog.bottomSheet, insets);
                sheetDialog.edgeToEdgeCallback.setWindow(sheetDialog.getWindow());
                BottomSheetBehavior sheetBehavior = sheetDialog.behavior;
                EdgeToEdgeCallback edgeToEdgeCallback = sheetDialog.edgeToEdgeCallback;
                ArrayList callbacks = sheetBehavior.a0;
                // The contains check stops the same callback from being added twice; the insets
                // are returned as they came, with nothing consumed.
                if (!callbacks.contains(edgeToEdgeCallback)) {
                    callbacks.add(edgeToEdgeCallback);
                }
                return insets;
            default:
                InsetsImpl insetsImpl = insets.impl;
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) obj;
                if (!Objects.equals(coordinatorLayout.n, insets)) {
                    coordinatorLayout.n = insets;
                    boolean z = insets.getTopInset() > 0;
                    coordinatorLayout.o = z;
                    // The layout skips drawing only when there is no top inset and no background
                    // to paint.
                    coordinatorLayout.setWillNotDraw(!z && coordinatorLayout.getBackground() == null);
                    if (!insetsImpl.isConsumed()) {
                        int childCount = coordinatorLayout.getChildCount();
                        for (int i2 = 0; i2 < childCount; i2++) {
                            View childAt = coordinatorLayout.getChildAt(i2);
                            WeakHashMap weakHashMap = ViewHelper.viewMap;
                            if (childAt.getFitsSystemWindows() && ((ChildLayoutParams) childAt.getLayoutParams()).behavior != null && insetsImpl.isConsumed()) {
                                break;
                            }
                        }
                    }
                    coordinatorLayout.requestLayout();
                }
                return insets;
        }
    }

    @Override
    public void onPageSelected(int position) {
    }

    public void onCommandReceived(int i, NodeInfo nodeInfo, String str, Bundle bundle) {
    }

    // Inserts the word into the trie, skipping spaces, and marks the last node as a word end
    public void insertWord(String word) {
        // A null word throws NullPointerException here, before the blank check.
        word.getClass();
        // A blank word returns at once and marks no node.
        if (TextUtil.isBlank(word)) {
            return;
        }
        TrieNode node = (TrieNode) this.target;
        for (int i = 0; i < word.length(); i++) {
            char charAt = word.charAt(i);
            // For example, "a b" walks the same path as "ab", so the two match one entry.
            if (charAt != ' ') {
                Map map = node.children;
                node = (TrieNode) map.get(new CharKey(charAt));
                if (node == null) {
                    node = new TrieNode();
                    map.put(new CharKey(charAt), node);
                }
            }
        }
        // Words sharing a prefix share nodes, and each marks only its own last node; "ab" then
        // "abc" leaves both the b and the c node marked.
        node.terminal = true;
    }

    public void cancelRequests(CancellationException cancellationException) {
        RequestContinuation[] continuations;
        RequestList requests = (RequestList) this.target;
        int i = 0;
        int count = requests.size;
        // The continuations are copied out first. The check after the loop expects every cancel to
        // take its request out of the list, and looping over the live list would shift entries
        // while it runs.
        continuations = new RequestContinuation[count];
        for (int i3 = 0; i3 < count; i3++) {
            continuations[i3] = ((PendingRequest) requests.items[i3]).continuation;
        }
        while (i < count) {
            continuations[i].cancel(cancellationException);
            i++;
        }
        // Any request still listed after all cancels counts as a broken rule and goes to
        // Assertions.fail.
        if (requests.size != 0) {
            Assertions.fail("uncancelled requests present");
        }
    }

    public NodeInfo getItemAt(int i) {
        return null;
    }

    public void releaseResources() {
        ((ManagedResource) this.target).getClass();
    }

    public NodeInfo getItemOrNull(int i) {
        return null;
    }

    public ByteBuffer getPlaneBuffer() {
        return ((Image.Plane) this.target).getBuffer();
    }

    public int getPixelStride2() {
        return ((Image.Plane) this.target).getPixelStride();
    }

    public int getRowStride2() {
        return ((Image.Plane) this.target).getRowStride();
    }

    public void setSizeDelta(float horizontal, float vertical, float endMargin, float bottomMargin) {
        MultiTypeHolder multiTypeHolder = (MultiTypeHolder) this.target;
        CanvasTransform savedCallback = multiTypeHolder.getSavedCallback();
        // The packed size holds width bits high and height bits low. A 200 by 100 size with
        // horizontal 10, vertical 5, end margin 10 and bottom margin 5 becomes 180 by 90.
        float width = Float.intBitsToFloat((int) (multiTypeHolder.getSize() >> 32)) - (endMargin + horizontal);
        float height = Float.intBitsToFloat((int) (multiTypeHolder.getSize() & 4294967295L)) - (bottomMargin + vertical);
        long widthBits = Float.floatToRawIntBits(width);
        long size = Float.floatToRawIntBits(height) & 4294967295L | widthBits << 32;
        // The negated form also catches NaN, because a NaN width or height fails the >= 0 test.
        if (!(Float.intBitsToFloat((int) (size >> 32)) >= 0.0f && Float.intBitsToFloat((int) (size & 4294967295L)) >= 0.0f)) {
            RequireUtil.fail("Width and height must be greater than or equal to zero");
        }
        multiTypeHolder.setSize(size);
        // After shrinking, the canvas moves by the leading insets so drawing starts inside them.
        savedCallback.translate(horizontal, vertical);
    }

    public boolean performAction(int i, int i2, Bundle bundle) {
        return false;
    }

    public void resumeAllRequests() {
        RequestList requests = (RequestList) this.target;
        IntSpan span = RangeUtil.until(0, requests.size);
        int i = span.first;
        int i2 = span.last;
        // Resumes every entry from first to last inclusive and skips the loop when the span is
        // empty; unlike cancelRequests, the list is then cleared here rather than by the
        // continuations.
        if (i <= i2) {
            while (true) {
                ((PendingRequest) requests.items[i]).continuation.resumeWith(Unit.INSTANCE);
                if (i == i2) {
                    break;
                } else {
                    i++;
                }
            }
        }
        requests.clear();
    }

    public void applyRotation(long j, float f) {
        CanvasTransform savedCallback = ((MultiTypeHolder) this.target).getSavedCallback();
        // Moving to the pivot, rotating and moving back turns the drawing about pivot j rather
        // than the origin; with pivot (50, 20), that point stays in place.
        savedCallback.translate(Float.intBitsToFloat((int) (j >> 32)), Float.intBitsToFloat((int) (j & 4294967295L)));
        savedCallback.rotate(f);
        savedCallback.translate(-Float.intBitsToFloat((int) (j >> 32)), -Float.intBitsToFloat((int) (j & 4294967295L)));
    }

    public void applyScaleAt(float scaleX, float scaleY, long focus) {
        CanvasTransform savedCallback = ((MultiTypeHolder) this.target).getSavedCallback();
        // The same move, transform, move back pattern scales about the focus point, so a 2x scale
        // at (10, 10) leaves (10, 10) fixed and sends (20, 10) to (30, 10).
        savedCallback.translate(Float.intBitsToFloat((int) (focus >> 32)), Float.intBitsToFloat((int) (focus & 4294967295L)));
        savedCallback.scale(scaleX, scaleY);
        savedCallback.translate(-Float.intBitsToFloat((int) (focus >> 32)), -Float.intBitsToFloat((int) (focus & 4294967295L)));
    }

    public void translate(float x, float y) {
        ((MultiTypeHolder) this.target).getSavedCallback().translate(x, y);
    }

    @Override
    public ContentInfoHolder build() {
        // Builds the ContentInfo from the kind-24 builder and wraps it as kind 25.
        return new ContentInfoHolder(new TaggedWrapperOtherKinds(((ContentInfo.Builder) this.target).build()));
    }

    @Override
    public void onMenuModeChange(MenuModel menu, boolean z) {
        // Closing from a submenu closes its whole root menu (false is passed to close) before the
        // change is passed on to the presenter's callback, if there is one.
        if (menu instanceof SubMenuModel) {
            ((SubMenuModel) menu).parentMenu.getRootMenu().close(false);
        }
        MenuPresenterCallback callback = ((MenuPresenterImpl) this.target).callback;
        if (callback != null) {
            callback.onMenuModeChange(menu, z);
        }
    }

    @Override
    public View getLoginPagerEntrance() {
        // Each user card getter reads one view from the settings screen's binding; getClass throws
        // at once when the binding holds no view.
        ConstraintLayout constraintLayout = ((ActivityCamerasettingBinding) ((CameraSettingActivity) this.target).getBinding()).llUserInfo;
        constraintLayout.getClass();
        return constraintLayout;
    }

    @Override
    public TextView getMemBtnTextView() {
        TextView textView = ((ActivityCamerasettingBinding) ((CameraSettingActivity) this.target).getBinding()).tvOpenVip;
        textView.getClass();
        return textView;
    }

    @Override
    public View getMemPagerEntrance() {
        ConstraintLayout constraintLayout = ((ActivityCamerasettingBinding) ((CameraSettingActivity) this.target).getBinding()).clVip;
        constraintLayout.getClass();
        return constraintLayout;
    }

    @Override
    public TextView getMemberContentView() {
        TextView textView = ((ActivityCamerasettingBinding) ((CameraSettingActivity) this.target).getBinding()).tvExpirationTime;
        textView.getClass();
        return textView;
    }

    @Override
    public TextView getMemberTitleView() {
        AppCompatTextView appCompatTextView = ((ActivityCamerasettingBinding) ((CameraSettingActivity) this.target).getBinding()).vipType;
        appCompatTextView.getClass();
        return appCompatTextView;
    }

    @Override
    public int getSource() {
        return ((ContentInfo) this.target).getSource();
    }

    @Override
    public ImageView getUserAvatarView() {
        AppCompatImageView appCompatImageView = ((ActivityCamerasettingBinding) ((CameraSettingActivity) this.target).getBinding()).ivHead;
        appCompatImageView.getClass();
        return appCompatImageView;
    }

    @Override
    public TextView getUserIDView() {
        AppCompatTextView appCompatTextView = ((ActivityCamerasettingBinding) ((CameraSettingActivity) this.target).getBinding()).uid;
        appCompatTextView.getClass();
        return appCompatTextView;
    }

    @Override
    public TextView getUserNameView() {
        AppCompatTextView appCompatTextView = ((ActivityCamerasettingBinding) ((CameraSettingActivity) this.target).getBinding()).tvName;
        appCompatTextView.getClass();
        return appCompatTextView;
    }

    @Override
    public void cancelMenuItemDelayed(MenuModel menu, MenuItem menuItem) {
        ((CascadingPopup) this.target).hoverHandler.removeCallbacksAndMessages(menu);
    }

    @Override
    public ComponentDelegate getDelegate() {
        return (ComponentDelegate) this.target;
    }

    @Override
    public void setLinkUri(Uri linkUri) {
        ContentInfoHelper.setLinkUri((ContentInfo.Builder) this.target, linkUri);
    }

    @Override
    public void onChanged(int i, int i2, Object obj) {
        // List positions are moved past the adapter's header rows: with one header, an insert at 3
        // is announced at 4. onMoved shifts both ends.
        HeaderAdapter adapter = (HeaderAdapter) this.target;
        adapter.notifyItemRangeChanged(adapter.getHeaderLayoutCount() + i, i2, obj);
    }

    @Override
    public void onInserted(int i, int i2) {
        HeaderAdapter adapter = (HeaderAdapter) this.target;
        adapter.notifyItemRangeInserted(adapter.getHeaderLayoutCount() + i, i2);
    }

    @Override
    public void onMoved(int i, int i2) {
        HeaderAdapter adapter = (HeaderAdapter) this.target;
        adapter.notifyItemMoved(adapter.getHeaderLayoutCount() + i, adapter.getHeaderLayoutCount() + i2);
    }

    @Override
    public void onRemoved(int i, int i2) {
        HeaderAdapter adapter = (HeaderAdapter) this.target;
        adapter.getMLoadMoreModule$com_github_CymChad_brvah();
        adapter.notifyItemRangeRemoved(adapter.getHeaderLayoutCount() + i, i2);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void scheduleSubmenuShow(MenuModel menu, MenuItemModel menuItem) {
        CascadingPopup popup = (CascadingPopup) this.target;
        // All pending hover messages are dropped first, so only the newest hovered item can open a
        // submenu.
        popup.hoverHandler.removeCallbacksAndMessages(null);
        ArrayList arrayList = popup.showingMenus;
        int size = arrayList.size();
        int i = 0;
        while (true) {
            if (i >= size) {
                i = -1;
                break;
            } else if (menu == ((CascadingMenuEntry) arrayList.get(i)).menu) {
                break;
            } else {
                i++;
            }
        }
        // A menu not among those showing gets no delayed action.
        if (i == -1) {
            return;
        }
        int i2 = i + 1;
        // The entry right after the hovered menu, or null when it is the deepest one showing, is
        // handed to the runnable.
        CascadingMenuEntry nextEntry = i2 < arrayList.size() ? (CascadingMenuEntry) arrayList.get(i2) : null;
        // The menu is the message token, which lets cancelMenuItemDelayed remove just this menu's
        // pending show; it runs 200 ms after now on the uptime clock.
        popup.hoverHandler.postAtTime(new HoverShowRunnable(this, nextEntry, menuItem, menu), menu, SystemClock.uptimeMillis() + 200);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset) {
    }

    @Override
    public void setExtras(Bundle bundle) {
        ContentInfoHelper.setExtras((ContentInfo.Builder) this.target, bundle);
    }

    @Override
    public boolean dispatchMenuItem(MenuModel menu) {
        MenuPresenterImpl presenter = (MenuPresenterImpl) this.target;
        // Dispatch of the presenter's own root menu is refused; any other menu is assumed to be a
        // SubMenuModel and is passed to the callback, with false when there is no callback.
        if (menu == presenter.menu) {
            return false;
        }
        ((SubMenuModel) menu).item.getClass();
        MenuPresenterCallback callback = presenter.callback;
        return callback != null && callback.dispatchMenuItem(menu);
    }

    @Override
    public ContentInfo getContentInfo() {
        return (ContentInfo) this.target;
    }

    @Override
    public ClipData getClip2() {
        return ((ContentInfo) this.target).getClip();
    }

    TaggedWrapperOtherKinds(ComponentDelegate delegate) {
        this.kind = 16;
        delegate.getClass();
        this.target = delegate;
    }

    // Builds one arc segment per coordinate pair for every interval between two times
    TaggedWrapperOtherKinds(int[] arcModes, float[] times, float[][] points) {
        this.kind = 9;
        // There is one row of segments per interval, so points needs one entry more than the
        // interval count. Three times give two intervals, built from points 0 to 1 and 1 to 2.
        int count = times.length - 1;
        ArcSegment[][] arcs = new ArcSegment[count][];
        int lastArc = 1;
        int mode = 1;
        for (int i = 0; i < count; i++) {
            // Codes map as 0 to 3, 1 to 1, 2 to 2, 4 to 4 and 5 to 5. An unknown code keeps the
            // previous mode. lastArc starts at 1, so the first code-3 interval gets 2.
            switch (arcModes[i]) {
                case 0:
                    mode = 3;
                    break;
                case 1:
                    lastArc = 1;
                    mode = lastArc;
                    break;
                case 2:
                    lastArc = 2;
                    mode = lastArc;
                    break;
                case 3:
                    // alternates between the two arc directions
                    lastArc = lastArc == 1 ? 2 : 1;
                    mode = lastArc;
                    break;
                case 4:
                    mode = 4;
                    break;
                case 5:
                    mode = 5;
                    break;
                default:
                    break;
            }
            float[] start = points[i];
            float[] end = points[i + 1];
            float startTime = times[i];
            float endTime = times[i + 1];
            // Each segment takes one coordinate pair, so a start array of length 4 gives two
            // segments, built from indexes 0 and 1 and then 2 and 3.
            int segmentCount = (start.length / 2) + (start.length % 2);
            ArcSegment[] row = new ArcSegment[segmentCount];
            for (int j = 0; j < segmentCount; j++) {
                int x = j * 2;
                int y = x + 1;
                row[j] = new ArcSegment(mode, startTime, endTime, start[x], start[y], end[x], end[y]);
            }
            arcs[i] = row;
        }
        this.target = arcs;
    }

    TaggedWrapperOtherKinds(ContentInfo contentInfo) {
        this.kind = 25;
        contentInfo.getClass();
        this.target = (ContentInfo) contentInfo;
    }

    TaggedWrapperOtherKinds(ClipData clip, int source) {
        this.kind = 24;
        // The builder is made from the clip and source; build later turns it into a kind-25
        // wrapper.
        this.target = ContentInfoHelper.createBuilder(clip, source);
    }

    @Override
    public String toString() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 25:
                // Only kind 25 has its own text, which wraps the ContentInfo's string; every other
                // kind uses Object's default.
                return "ContentInfoCompat{" + ((ContentInfo) obj) + "}";
            default:
                return super.toString();
        }
    }

    @Override
    public void onItemChanged(MenuModel menu) {
        // Item changes go to the menu view's builder callback when one is set; otherwise they are
        // dropped.
        MenuBuilderCallback callback = ((ActionMenuView) this.target).v;
        if (callback != null) {
            callback.onItemChanged(menu);
        }
    }
}
