/*
 * Composes a picture screen laid out with constraint references: a tinted back icon, then either a
 * save action button or a selection panel, chosen by uiState.active. Each run resets the
 * constraint scope's layout entries and reference counter before it creates three references. The
 * back, save, select and done callbacks are wrapped and kept in the composer's remembered slots,
 * and each is rebuilt only when its handler changes. Groups opened with startReplaceGroup are
 * closed by endGroup in matching order.
 */
package com.obdefen.engineeringcamera.composeui;

import android.util.Log;

import com.luck.picture.lib.R;
import com.obdefen.engineeringcamera.activity.WaterAddressActivityKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import unnamed.CallbackAdapter;
import unnamed.CallbackUtils;
import unnamed.ColorPalette;
import unnamed.ComposeFunction2;
import unnamed.Composer;
import unnamed.ComposerCore;
import unnamed.ConstrainedModifier;
import unnamed.ConstraintBlocks;
import unnamed.ConstraintScope;
import unnamed.ImageViews;
import unnamed.Lambda;
import unnamed.LayoutRef;
import unnamed.MutableOffsetState;
import unnamed.ObservableState;
import unnamed.PainterHandle;
import unnamed.PictureControls;
import unnamed.PictureUiState;
import unnamed.RefConstraintBlock;
import unnamed.ResultKt;
import unnamed.SharedValues;
import unnamed.TaggedWrapper;
import unnamed.TintFilter;
import unnamed.Unit;

public final class PictureUIComposable extends Lambda implements ComposeFunction2 {
    public final MutableOffsetState visibleState;
    public final ConstraintScope pictureViewModel;
    public final Function0 onDismiss;
    public final Function0 onBackClick;
    public final PictureUiState uiState;
    public final Function0 onSaveClick;
    public final Function1 onSelect;
    public final Function0 onDone;

    public PictureUIComposable(MutableOffsetState visibleState, ConstraintScope pictureViewModel, Function0 onDismiss, Function0 onBackClick, PictureUiState uiState, Function0 onSaveClick, Function1 onSelect, Function0 onDone) {
        super(2);
        this.visibleState = visibleState;
        this.pictureViewModel = pictureViewModel;
        this.onDismiss = onDismiss;
        this.onBackClick = onBackClick;
        this.uiState = uiState;
        this.onSaveClick = onSaveClick;
        this.onSelect = onSelect;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        // When the low bits equal 2 and the composer is skipping, the previous output is kept and
        // nothing below runs.
        if ((((Number) changed).intValue() & 3) == 2) {
            ComposerCore m = (ComposerCore) c;
            if (m.isSkipping()) {
                m.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        // Writes to visibleState on every run that is not skipped.
        visibleState.setValue(Unit.INSTANCE);

        ConstraintScope vm = this.pictureViewModel;

        // Clearing the entries and setting refIndex back to 0 before the createRef calls means
        // each run starts numbering its references from 0 again.
        vm.layoutState.entries.clear();

        vm.refIndex=0;

        ComposerCore m2 = (ComposerCore) c;
        // Outer group for the whole layout; the final endGroup call closes it.
        m2.startReplaceGroup(317747800);

        TaggedWrapper refsHolder = vm.refsHolder;

        // Created once and cached on the scope, so later runs reuse the same wrapper and its
        // target.
        if (refsHolder == null) {
            refsHolder = new TaggedWrapper(23, vm);
            vm.refsHolder = refsHolder;
        }

        ConstraintScope viewModel = (ConstraintScope) refsHolder.target;
        // state anchors the back icon, state2 the save button and state3 the selection panel.
        LayoutRef state = viewModel.createRef();
        LayoutRef state2 = viewModel.createRef();
        LayoutRef state3 = viewModel.createRef();

        PainterHandle backIcon = ResultKt.loadPainter(R.drawable.ps_ic_back, c, 0);

        ComposerCore m3 = (ComposerCore) c;
        long color1 = ColorPalette.ICON_TINT;

        TintFilter tint = new TintFilter(color1, 5);

        ComposerCore m4 = (ComposerCore) c;

        Object remembered = m4.rememberedValue();

        CallbackUtils empty = SharedValues.EMPTY;

        // No key is checked here, so the back icon's constraint block is stored once and kept
        // while this slot exists.
        if (remembered == empty) {
            remembered = ConstraintBlocks.backIconConstraints;
            m4.updateRememberedValue(remembered);
        }

        ConstrainedModifier qw01 = new ConstrainedModifier(state, (Function1) remembered);

        ComposerCore m5 = (ComposerCore) c;

        Function0 originalOnBackClick = this.onBackClick;
        boolean f = m5.changed(originalOnBackClick);
        Object nextSlot = m5.rememberedValue();
        // Rebuilds the click wrapper only when onBackClick differs from the last run or the slot
        // is new.
        if (f || nextSlot == empty) {
            nextSlot = new PictureUIKt$PictureUI$1$2$1(originalOnBackClick);
            m5.updateRememberedValue(nextSlot);
        }

        ImageViews.image(backIcon, "", WaterAddressActivityKt.emptyClickable(qw01, (Function0) nextSlot), null, null, 0.0F, tint, c, 1572920, 56);

        PictureUiState storeState = this.uiState;

        // Both names read the same uiState.active state, which chooses the branch and is also
        // logged.
        ObservableState backClickState = storeState.active;
        ObservableState lifecycleState = storeState.active;

        if ((Boolean) backClickState.getValue()) {

            m3 = (ComposerCore) c;

            // Each branch opens its own group with a distinct key, so switching branches replaces
            // the other branch's remembered slots instead of reading them in the wrong place.
            m3.startReplaceGroup(318323500);

            Log.e("PictureUI", " " + ((Boolean) lifecycleState.getValue()).booleanValue());
            ComposerCore m6 = (ComposerCore) c;

            remembered = m6.rememberedValue();

            if (remembered == empty) {
                remembered = ConstraintBlocks.actionButtonConstraints;
                m6.updateRememberedValue(remembered);
            }

            qw01 = new ConstrainedModifier(state2, (Function1) remembered);

            m6 = (ComposerCore) c;

            Function0 originalOnSaveClick = this.onSaveClick;
            f = m6.changed(originalOnSaveClick);
            nextSlot = m6.rememberedValue();
            if (f || nextSlot == empty) {
                nextSlot = new PictureUIKt$PictureUI$1$4$1(originalOnSaveClick);
                m6.updateRememberedValue(nextSlot);
            }

            PictureControls.actionButton(qw01, (Function0) nextSlot, c, 0);

            m3.endGroup(false);
        } else {
            ((ComposerCore) c).startReplaceGroup(318827963);
            Log.e("PictureUI", " " + ((Boolean) lifecycleState.getValue()).booleanValue());
            // The panel's constraint block is tied to the back icon reference state, so it is
            // rebuilt when that reference changes; the panel itself is placed with state3.
            f = ((ComposerCore) c).changed(state);
            nextSlot = ((ComposerCore) c).rememberedValue();
            if (f || nextSlot == empty) {
                nextSlot = new RefConstraintBlock(state, 1);
                ((ComposerCore) c).updateRememberedValue(nextSlot);
            }

            qw01 = new ConstrainedModifier(state3, (Function1) nextSlot);

            m2 = (ComposerCore) c;

            Function1 originalOnSelect = this.onSelect;
            boolean changed2 = m2.changed(originalOnSelect);
            Object remembered2 = m2.rememberedValue();
            if (changed2 || remembered2 == empty) {
                // onSelect and onDone are each wrapped and kept until their handler changes, then
                // passed to the panel together with uiState.
                remembered2 = new CallbackAdapter(originalOnSelect, 3);
                m2.updateRememberedValue(remembered2);
            }

            Function1 onSelect = (Function1) remembered2;

            Function0 originalOnDone = this.onDone;
            boolean changed3 = m2.changed(originalOnDone);
            Object remembered3 = m2.rememberedValue();
            if (changed3 || remembered3 == empty) {
                remembered3 = new PictureUIKt$PictureUI$1$7$1(originalOnDone);
                m2.updateRememberedValue(remembered3);
            }

            PictureControls.selectionPanel(this.uiState, qw01, onSelect, (Function0) remembered3, (Composer) c, 8);
            ((ComposerCore) c).endGroup(false);
        }

        // m3 refers to the same composer in both branches, so this closes the outer group opened
        // at the top; each branch has already closed its own group.
        m3.endGroup(false);

        return Unit.INSTANCE;
    }
}
