/*
 * Draws one cell of a lazily composed picture list. It takes the Uri at the given index in uris
 * and shows it as a 200-size image with 4 padding, loaded through the image loader for the
 * context. A click on the image calls onItemClick with that Uri through a callback kept in the
 * composer's remembered slot.
 */
package com.obdefen.engineeringcamera.composeui;

import android.content.Context;
import android.net.Uri;

import com.obdefen.engineeringcamera.activity.WaterAddressActivityKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import unnamed.BaseModifier;
import unnamed.BuildVersion;
import unnamed.ComposeFunction4;
import unnamed.ComposeOwner;
import unnamed.Composer;
import unnamed.ComposerCore;
import unnamed.ImageComposables;
import unnamed.ItemScope;
import unnamed.PictureLoader;
import unnamed.SharedValues;
import unnamed.SizeModifiers;
import unnamed.Unit;

public final class PictureItemComposable implements ComposeFunction4 {
    public final List uris;
    public final Context context;
    public final Function1 onItemClick;

    public PictureItemComposable(List uris, Context context, Function1 onItemClick) {
        this.uris = uris;
        this.context = context;
        this.onItemClick = onItemClick;
    }

    @Override
    public final Object invoke(Object scope, Object index, Object composer, Object changed) {
        ItemScope scope2 = (ItemScope) scope;
        int index2 = ((Number) index).intValue();
        Composer c = (Composer) composer;
        int i = ((Number) changed).intValue();
        // Fills in the change bits when the caller left them open: for the scope, 4 means changed
        // and 2 unchanged; for the index, 32 and 16 mean the same one slot higher.
        if ((i & 6) == 0) {
            i |= (((ComposerCore) c).changed(scope2) ? 4 : 2);
        }
        if ((i & 48) == 0) {
            i |= (((ComposerCore) c).changedInt((index2)) ? 32 : 16);
        }
        ComposerCore m = (ComposerCore) c;
        // shouldExecute gets the force bit and whether the masked flags differ from the
        // all-unchanged pattern 146; when it declines, skipToGroupEnd keeps the previous output.
        if (m.shouldExecute(i & 1, (i & 147) != 146)) {
            // index2 must be a valid index into uris, because the list lookup throws otherwise.
            Uri uri = (Uri) uris.get(index2);
            m.startReplaceGroup(-1528583279);
            PictureLoader loader = ImageComposables.imageLoader(context);
            ComposeOwner imageModifier = SizeModifiers.size(BuildVersion.padding(BaseModifier.EMPTY, 4F), 200);

            // Uses | rather than || so both change checks always run; the click wrapper is rebuilt
            // when either the handler or the Uri differs from the last run.
            boolean changed2 = m.changed(onItemClick) |
                    m.changedInstance(uri);
            Object remembered = m.rememberedValue();
            if (changed2 || remembered == SharedValues.EMPTY) {
                remembered = new PictureUIKt$Picture$1$2$1$1$1$1(onItemClick, uri);
                m.updateRememberedValue(remembered);
            }

            ImageComposables.asyncImage(uri, loader, WaterAddressActivityKt.emptyClickable(imageModifier, (Function0) remembered), m, 12582960, 8048);
            m.endGroup(false);
        } else {
            m.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
