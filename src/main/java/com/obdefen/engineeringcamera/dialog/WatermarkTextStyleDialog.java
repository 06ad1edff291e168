/*
 * Lets the user pick one of four watermark text styles in a bottom sheet. The choice is kept in
 * the static App.selectedTab as 0 default, 1 bold, 2 thin or 3 italic. onCreateView highlights the
 * row that matches the stored value. Each row's click handler redraws the highlight and stores its
 * own index at once, so no separate save step is needed.
 */
package com.obdefen.engineeringcamera.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obdefen.engineeringcamera.App;
import com.obdefen.engineeringcamera.R;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class WatermarkTextStyleDialog extends BottomSheetDialogFragment {
    private View view;
    private Dialog dialog;
    private TextView tv_style_default;
    private TextView tv_style_bold;
    private TextView tv_style_thin;
    private TextView tv_style_italic;
    private ImageView iv_style_default;
    private ImageView iv_style_bold;
    private ImageView iv_style_thin;
    private ImageView iv_style_italic;

    /**
     * All four rows are always rewritten: the chosen label turns #ff5074ff and its check icon
     * shows, while the other three return to #ff222a39 with their icons gone.
     */
    private void onDefaultStyleClick(View view) {
        tv_style_default.setTextColor(Color.parseColor("#ff5074ff"));
        iv_style_default.setVisibility(View.VISIBLE);
        tv_style_bold.setTextColor(Color.parseColor("#ff222a39"));
        iv_style_bold.setVisibility(View.GONE);
        tv_style_thin.setTextColor(Color.parseColor("#ff222a39"));
        iv_style_thin.setVisibility(View.GONE);
        tv_style_italic.setTextColor(Color.parseColor("#ff222a39"));
        iv_style_italic.setVisibility(View.GONE);
        App.selectedTab = 0;
    }

    /**
     * Follows the same pattern as the default handler, highlighting bold and storing index 1.
     */
    private void onBoldStyleClick(View view) {
        tv_style_default.setTextColor(Color.parseColor("#ff222a39"));
        iv_style_default.setVisibility(View.GONE);
        tv_style_bold.setTextColor(Color.parseColor("#ff5074ff"));
        iv_style_bold.setVisibility(View.VISIBLE);
        tv_style_thin.setTextColor(Color.parseColor("#ff222a39"));
        iv_style_thin.setVisibility(View.GONE);
        tv_style_italic.setTextColor(Color.parseColor("#ff222a39"));
        iv_style_italic.setVisibility(View.GONE);
        App.selectedTab = 1;
    }

    /**
     * Follows the same pattern, highlighting thin and storing index 2.
     */
    private void onThinStyleClick(View view) {
        tv_style_default.setTextColor(Color.parseColor("#ff222a39"));
        iv_style_default.setVisibility(View.GONE);
        tv_style_bold.setTextColor(Color.parseColor("#ff222a39"));
        iv_style_bold.setVisibility(View.GONE);
        tv_style_thin.setTextColor(Color.parseColor("#ff5074ff"));
        iv_style_thin.setVisibility(View.VISIBLE);
        tv_style_italic.setTextColor(Color.parseColor("#ff222a39"));
        iv_style_italic.setVisibility(View.GONE);
        App.selectedTab = 2;
    }

    /**
     * Follows the same pattern, highlighting italic and storing index 3.
     */
    private void onItalicStyleClick(View view) {
        tv_style_default.setTextColor(Color.parseColor("#ff222a39"));
        iv_style_default.setVisibility(View.GONE);
        tv_style_bold.setTextColor(Color.parseColor("#ff222a39"));
        iv_style_bold.setVisibility(View.GONE);
        tv_style_thin.setTextColor(Color.parseColor("#ff222a39"));
        iv_style_thin.setVisibility(View.GONE);
        tv_style_italic.setTextColor(Color.parseColor("#ff5074ff"));
        iv_style_italic.setVisibility(View.VISIBLE);
        App.selectedTab = 3;
    }

    /**
     * Closing does not roll back App.selectedTab; the value set by the last row tap stays in
     * place.
     */
    private void onDismissClick(View view) {
        dismiss();
    }

    /**
     * Confirm also only dismisses, because the style was already stored when its row was tapped.
     */
    private void onConfirmClick(View view) {
        dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The layout is inflated with no parent, so layout_ attributes on its root are ignored. The
     * views are then looked up and given their starting state.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //加载Dialog布局
        view = inflater.inflate(R.layout.dialog_textstylesetting, null);
        tv_style_default = view.findViewById(R.id.tv_style_default);
        tv_style_bold = view.findViewById(R.id.tv_style_bold);
        tv_style_thin = view.findViewById(R.id.tv_style_thin);
        tv_style_italic = view.findViewById(R.id.tv_style_italic);
        iv_style_default = view.findViewById(R.id.iv_select_default);
        iv_style_bold = view.findViewById(R.id.iv_select_bold);
        iv_style_thin = view.findViewById(R.id.iv_select_thin);
        iv_style_italic = view.findViewById(R.id.iv_select_italic);

        // All four rows start unselected, and the branch below then highlights exactly one of
        // them.
        tv_style_default.setTextColor(Color.parseColor("#ff222a39"));
        iv_style_default.setVisibility(View.GONE);
        tv_style_bold.setTextColor(Color.parseColor("#ff222a39"));
        iv_style_bold.setVisibility(View.GONE);
        tv_style_thin.setTextColor(Color.parseColor("#ff222a39"));
        iv_style_thin.setVisibility(View.GONE);
        tv_style_italic.setTextColor(Color.parseColor("#ff222a39"));
        iv_style_italic.setVisibility(View.GONE);

        // Any value other than 0, 1 or 2 falls to the last branch. For example, a stored 7 shows
        // italic as selected.
        if (App.selectedTab == 0) {
            tv_style_default.setTextColor(Color.parseColor("#ff5074ff"));
            iv_style_default.setVisibility(View.VISIBLE);
        } else if (App.selectedTab == 1) {
            tv_style_bold.setTextColor(Color.parseColor("#ff5074ff"));
            iv_style_bold.setVisibility(View.VISIBLE);
        } else if (App.selectedTab == 2) {
            tv_style_thin.setTextColor(Color.parseColor("#ff5074ff"));
            iv_style_thin.setVisibility(View.VISIBLE);
        } else {
            tv_style_italic.setTextColor(Color.parseColor("#ff5074ff"));
            iv_style_italic.setVisibility(View.VISIBLE);
        }

        // The handlers use the text and icon fields found above, so this wiring must come after
        // those lookups.
        view.findViewById(R.id.ll_style_default).setOnClickListener(this::onDefaultStyleClick);
        view.findViewById(R.id.ll_style_bold).setOnClickListener(this::onBoldStyleClick);
        view.findViewById(R.id.ll_style_thin).setOnClickListener(this::onThinStyleClick);
        view.findViewById(R.id.ll_style_italic).setOnClickListener(this::onItalicStyleClick);
        view.findViewById(R.id.tv_dismiss).setOnClickListener(this::onDismissClick);
        view.findViewById(R.id.tv_confirm).setOnClickListener(this::onConfirmClick);

        return view;
    }
}
