/*
 * A bottom-sheet dialog shows three setting pages in a pager, with a clickable title strip above
 * them. The titles come from the type_face, font_size and colour strings. onCreateView builds the
 * pages and titles, records an opening setting event based on two store flags, attaches the
 * adapter, and then binds the strip to the pager. Confirm and cancel each report an analytics
 * event and log button and membership events, and confirm also logs page-specific settings. Both
 * then dismiss.
 */
package com.obdefen.engineeringcamera.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obdefen.engineeringcamera.R;
import com.obdefen.engineeringcamera.adapter.WatermarkStyleSettingAdapter;
import com.obdefen.engineeringcamera.utils.MyViewPager;

import java.util.ArrayList;
import java.util.List;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

import unnamed.ActionTracker;
import unnamed.FeatureEvents;
import unnamed.KeyValueStore;
import unnamed.MemberEvents;
import unnamed.AnalyticsEvent;
import unnamed.TrackerProvider;
import unnamed.WatermarkEvents;

public class WatermarkColorSettingDialog extends BottomSheetDialogFragment {
    private View view;
    private View page1;
    private View page2;
    private View page3;
    private Dialog dialog;
    private Context context;
    /**
     * Pages and titles are appended in onCreateView and never cleared, so the two lists stay the
     * same length, one title per page.
     */
    private List<View> list = new ArrayList<View> ();
    private MagicIndicator magicindicator;
    private MyViewPager viewPager;
    private List<String> mDataList = new ArrayList<>();

    public WatermarkColorSettingDialog(){
    }

    public WatermarkColorSettingDialog(Context context){
        this.context = context;
    }

    /**
     * The context given to the constructor is replaced by the host's context here.
     * initMagicIndicator and onCreateView both use this context.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * 初始化MagicIndicator
     */
    private void initMagicIndicator() {
        magicindicator.setBackgroundColor(Color.parseColor("#181818"));

        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setSkimOver(true);
        int width = context.getResources().getDisplayMetrics().widthPixels;
        // The left padding is one percent of the screen width, found by integer division: a width
        // of 1080 px gives 10 px.
        int leftPadding = width / 100;
        commonNavigator.setLeftPadding(leftPadding);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // The tab count follows the titles list, which onCreateView fills in the same
                // order as the pages.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning no indicator means the strip draws no marker. The current tab is shown
                // only by the clip colour of its title.
                return null;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ClipPagerTitleView simplePagerTitleView = new ClipPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextColor(Color.parseColor("#989AAA"));
                simplePagerTitleView.setClipColor(Color.parseColor("#ffffff"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap moves the pager to that page, and the binding made below moves the
                        // strip to match.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }


        });
        magicindicator.setNavigator(commonNavigator);
        // Keep the indicator in sync with page changes
        ViewPagerHelper.bind(magicindicator, viewPager);
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.dialog_watermarkstylesetting, null);
        page1 = inflater.inflate(R.layout.themecolor_layout, null);
        page2 = inflater.inflate(R.layout.watermarksize_layout, null);
        page3 = inflater.inflate(R.layout.themecolor_layout1, null);
        list.add(page1);
        list.add(page2);
        list.add(page3);
        mDataList.add(context.getString(R.string.type_face));
        mDataList.add(context.getString(R.string.font_size));
        mDataList.add(context.getString(R.string.colour));
        // Both flags are read once here, and the confirm listener captures them, so confirm
        // reports the mode that was in effect when the view was created. Album is checked first:
        // when both flags are true, only the album event is sent.
        boolean IsAlbum = KeyValueStore.isAlbum();
        boolean IsCustomizedWatermark = KeyValueStore.isCustomizedWatermark();
        if (IsAlbum){
            WatermarkEvents.trackSetting("相册&取消&时间&非会员");
        }
        else if (IsCustomizedWatermark){
            WatermarkEvents.trackSetting("自定义&取消&时间&非会员");
        }

        viewPager = (MyViewPager) view.findViewById(R.id.vp_setting);
        viewPager.setNestedpParent((ViewGroup)viewPager.getParent());
        magicindicator = (MagicIndicator) view.findViewById(R.id.magic_indicator);

        // The adapter receives the three inflated pages in order, so pager positions 0, 1 and 2
        // match the three titles.
        WatermarkStyleSettingAdapter adapter = new WatermarkStyleSettingAdapter(list,getParentFragmentManager(),context);

        viewPager.setAdapter(adapter);

        // This must run after viewPager and magicindicator are found and the adapter is set,
        // because it binds the strip to the pager and reads mDataList.
        initMagicIndicator();
        view.findViewById(R.id.tv_confirm).setOnClickListener((v) -> confirmSettings(IsAlbum, IsCustomizedWatermark, v));
        view.findViewById(R.id.tv_cancel).setOnClickListener((v) -> cancelSettings(v));
        return view;
    }

    private void confirmSettings(Boolean IsAlbum, Boolean IsCustomizedWatermark, View v) {
        // The cast requires the tracker value to be an AnalyticsEvent.
        AnalyticsEvent tracker = (AnalyticsEvent) TrackerProvider.tracker.getValue();
        tracker.addParam("Operate","确定");
        tracker.report();
        // The page index is read once before the membership call, so both callbacks use the page
        // that was showing at the time of the tap: 0 font, 1 font size, 2 colour. Any other value
        // records no feature event.
        int Index = viewPager.getCurrentItem();
        WatermarkEvents.trackButton("确定");
        // The first callback records the non-member confirm and a feature event for the page. The
        // second records the member confirm and a setting event for the page, tagged with the
        // album or customised mode.
        ActionTracker.runForMembership(context, () -> {
                MemberEvents.track("非会员&确定");
                switch (Index){
                    case 0:
                        FeatureEvents.track("字体");
                        break;
                    case 1:
                        FeatureEvents.track("字号");
                        break;
                    case 2:
                        FeatureEvents.track("颜色");
                        break;
                    default:
                        break;
                }
                return null;
            }, () -> {
                MemberEvents.track("会员&确定");
                switch (Index){
                    case 0:
                        // When neither flag is set, the member branch sends only the MemberEvents
                        // record for this page.
                        if (IsAlbum) {
                            WatermarkEvents.trackSetting("相册&确定&字体&会员");
                        }
                        else if (IsCustomizedWatermark) {
                            WatermarkEvents.trackSetting("自定义&确定&字体&会员");
                        }
                        return null;
                    case 1:
                        if (IsAlbum) {
                            WatermarkEvents.trackSetting("相册&确定&字号&会员");
                        }
                        else if (IsCustomizedWatermark) {
                            WatermarkEvents.trackSetting("自定义&确定&字号&会员");
                        }
                        return null;
                    case 2:
                        if (IsAlbum) {
                            WatermarkEvents.trackSetting("相册&确定&颜色&会员");
                        }
                        else if (IsCustomizedWatermark) {
                            WatermarkEvents.trackSetting("自定义&确定&颜色&会员");
                        }
                        return null;
                    default:
                        return null;
                }
            }
        );
        // dismiss runs after runForMembership returns, whichever callback the call uses.
        dismiss();
    }

    /**
     * Cancel reports "返回" and the "取消" button event, plus a member or non-member event. It sends
     * no page-specific or mode-specific setting events.
     */
    private void cancelSettings(View v) {
        AnalyticsEvent tracker = (AnalyticsEvent) TrackerProvider.tracker.getValue();
        tracker.addParam("Operate","返回");
        tracker.report();
        int Index = viewPager.getCurrentItem();
        WatermarkEvents.trackButton("取消");
        ActionTracker.runForMembership(context, () -> {
                    MemberEvents.track("非会员&返回");
                    return null;
                }, () -> {
                    MemberEvents.track("会员&返回");
                    return null;
                }
        );
        dismiss();
    }

}
