/*
 * Feeds a RecyclerView of watermark template thumbnails, either one template category (type 1 to
 * 8) or the saved history list (type 0), and keeps at most one row selected. A tap goes through
 * ItemClickEvent, which updates currentPosition and isClick and calls notifyDataSetChanged. The
 * rebind of the selected row then shows its edit and delete controls, writes the template's
 * settings into static fields on App, and logs tracking events. The edit control appends the
 * template to the shared TemplatePageAdapter.list0 history, stores that list under the "history"
 * key, repeats the App writes, opens WatermarkSettingDialog and closes the enclosing template
 * dialog. The delete control asks for confirmation in an AlertDialog before removing the entry
 * from list0.
 */
package com.obdefen.engineeringcamera.adapter;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obdefen.engineeringcamera.App;
import com.obdefen.engineeringcamera.R;
import com.obdefen.engineeringcamera.bean.WaterMarkBean;
import com.obdefen.engineeringcamera.bean.WaterMarkBeans;
import com.obdefen.engineeringcamera.dialog.WatermarkSettingDialog;
import com.obdefen.engineeringcamera.dialog.WatermarkTemplateDialog;
import com.tencent.mmkv.MMKV;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.ActionTracker;
import unnamed.CaptureEventLogger;
import unnamed.CaptureTracker;
import unnamed.EventReporter;
import unnamed.EventTracker;
import unnamed.HistoryBeanStore;
import unnamed.KeyValueStore;
import unnamed.ContextFileReader;
import unnamed.StringConcat;
import unnamed.StringParts;
import unnamed.TemplateTracker;
import unnamed.TrackerCompanion;
import kotlin.Unit;

/**
 * Holds one selection at a time: currentPosition names the row and isClick says whether it is
 * active, so a deselected row keeps its index but draws as unselected. The same class serves both
 * the history list and the category lists, and branches on type in binding, editing and deleting.
 */
public class TemplateAdapter extends RecyclerView.Adapter<TemplateAdapter.MyViewHoder> {
    /**
     * Replaced by the constructor argument, so this empty ArrayList exists only until the
     * constructor body runs. getItemCount still treats a null list as empty.
     */
    private List<WaterMarkBean> list = new ArrayList<>();
    /**
     * 0 selects history behaviour, with a delete icon and lookups in list0 by row. 1 to 8 pick the
     * category whose switch tables set the App fields. RecentlyOnClicklistener can also overwrite
     * it from stored data.
     */
    private int type;
    /**
     * Index of the most recently tapped row. It keeps its value after deselection, so it only
     * means "selected" together with isClick.
     */
    private int currentPosition;
    /**
     * True while the row at currentPosition is selected. A second tap on that same row clears it.
     */
    private boolean isClick;
    /**
     * Passed to WatermarkSettingDialog both as a constructor argument and as the manager that
     * shows it.
     */
    private FragmentManager fragmentManager;
    /**
     * Used for Glide, string resources, dialogs, toasts and tracker calls. onBindViewHolder copies
     * it into a local of the same name.
     */
    private Context context;
    /**
     * Closed at the end of both onDeleteClick and onEditClick.
     */
    private WatermarkTemplateDialog watermarkTemplateDialog;
    /**
     * Rewritten from the albumWatermark flag by the bind, delete and edit paths. Because it is
     * shared state, a report method sees whichever path wrote it last.
     */
    private String source;

    /**
     * Keeps the caller's list reference itself, not a copy, so later changes to that list appear
     * after a notifyDataSetChanged. Selection starts as row 0 with isClick false, so no row is
     * highlighted at first.
     */
    public TemplateAdapter(List<WaterMarkBean> mlist, int mtype, FragmentManager mfragmentManager, Context mcontext, WatermarkTemplateDialog mwatermarkTemplateDialog) {
        this.list = mlist;
        this.type = mtype;
        this.fragmentManager = mfragmentManager;
        this.context = mcontext;
        this.watermarkTemplateDialog = mwatermarkTemplateDialog;
    }

    public static String getAssetImage(String folder, String fileName) {
        return StringParts.concat("file:///android_asset/", folder, "/", fileName);
    }

    /**
     * Maps a slot number to a stored (type, position) pair. It reads the saved data through
     * ContextFileReader, turns it into a collection of integers and takes the element at index
     * integer. It then asks pairsForIndex for a map built from that element. As a side effect it
     * assigns the map key to the type field, so the adapter's category can change. Returns the
     * map's value.
     */
    private Integer RecentlyOnClicklistener(Integer integer) {
        ContextFileReader store = new ContextFileReader(context);
        Integer index = 0;
        // A raw collection: each element is cast to Integer while it is copied, so a non-Integer
        // element would throw ClassCastException.
        AbstractCollection collection = ContextFileReader.parseIntSet(store.readData());
        Integer[] integers = new Integer[collection.size()];
        Iterator iterator = collection.iterator();
        // Copies the collection into an array in iteration order so it can be indexed. index
        // advances by one per element, so three elements fill integers[0], [1] and [2].
        while (iterator.hasNext()) {
            Integer nextIndex = index.intValue() + 1;
            integers[index.intValue()] = (Integer) iterator.next();
            index = nextIndex;
        }
        Integer position = null;
        // integer must lie in 0 to size minus 1, or the array access throws
        // ArrayIndexOutOfBoundsException. With several entries, each one overwrites type and
        // position, so the last entry in the map's iteration order wins.
        for (Map.Entry entry : (Set<Map.Entry>) ContextFileReader.pairsForIndex(integers[integer.intValue()]).entrySet()) {
            type = (Integer) entry.getKey();
            position = (Integer) entry.getValue();
        }
        // null when pairsForIndex returned an empty map; in that case type is also left unchanged.
        return position;
    }

    /**
     * Runs for each visible row, and again after every notifyDataSetChanged. Besides drawing, the
     * selected row's branch has side effects: it logs events, sets source, and writes
     * App.channelId and App.configVersion, plus App.debugMode or App.deviceId for some templates.
     * These repeat whenever the selected row is rebound, for example after each tap, since each
     * tap calls notifyDataSetChanged.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MyViewHoder holder, @SuppressLint("RecyclerView") final int position) {
        // Only the history list (type 0) offers a delete icon. The unselected branch below hides
        // it again, so it shows only on the selected history row.
        if (type == 0) {
            holder.hisDel.setVisibility(View.VISIBLE);
        } else {
            holder.hisDel.setVisibility(View.GONE);
        }
        Context context = this.context;
        // Loads whatever getHisImg returns for this entry. Glide replaces any earlier request on
        // this recycled ImageView, so a reused holder does not keep the previous row's picture.
        Glide.with(context).load(list.get(position).getHisImg()).into(holder.imageView);
        //点击 变化
        if (getCurrentPosition() == position && isClick()) {

            // Selected row: show the edit control and mark the container selected. The unselected
            // branch reverses both.
            holder.imageView1.setVisibility(View.VISIBLE);
            holder.constraint1.setSelected(true);
            TrackerCompanion tracker = TemplateTracker.Companion;
            // Logs the generic tap event before the category-specific report below.
            EventTracker.logEvent("单击");
            // The album flag only chooses the source label carried by the reports. It does not
            // change which App values are set.
            if (KeyValueStore.store.decodeBool("albumWatermark", false) == true) {
                source = "相册";
            } else {
                source = "水印";
            }
            // Type 0 (history) matches no case here, so selecting a history row only logs and
            // highlights. Its App values are applied later by onEditClick.
            switch (type) {
                case 1:
                    // Both the non-member and member report callbacks go to ActionTracker.track
                    // together. The lambdas capture position, so the report names the bound row.
                    ActionTracker.track(context, () -> reportSitePhotoClickNonMember(position), () -> reportSitePhotoClickMember(position));
                    // The label joins the category text with the row index; position 3 gives the
                    // category text followed by 3.
                    EventTracker.logTemplateView("现场拍照&模板" + position);
                    // Rows 0 and 1 share configVersion 1 and differ in debugMode. Rows 2 to 6
                    // leave debugMode and deviceId at whatever an earlier selection wrote. Rows
                    // above 6 match no case and leave every App field unchanged.
                    switch (position) {
                        case 0:
                            App.channelId = 101;
                            App.configVersion = 1;
                            App.debugMode = false;
                            break;
                        case 1:
                            App.channelId = 102;
                            App.configVersion = 1;
                            App.debugMode = true;
                            break;
                        case 2:
                            App.channelId = 105;
                            App.configVersion = 2;
                            break;
                        case 3:
                            App.channelId = 1002;
                            App.configVersion = 12;
                            break;
                        case 4:
                            App.channelId = 1001;
                            App.configVersion = 11;
                            break;
                        case 5:
                            App.channelId = 1001;
                            App.configVersion = 13;
                            break;
                        case 6:
                            App.channelId = 1001;
                            App.configVersion = 10;
                            break;
                    }
                    break;
                case 2:
                    // Category 2 reports and logs in the same way as category 1, then sets App
                    // from the table below.
                    ActionTracker.track(context, () -> reportConstructionClickNonMember(position), () -> reportConstructionClickMember(position));
                    EventTracker.logTemplateView("工程建筑&模板" + position);
                    // Rows 0 to 4 each have their own channelId under configVersion 4. Rows 5 to
                    // 11 share channelId 801 and configVersion 8 and differ only in the deviceId
                    // string. Rows 4 and 5 load the same string resource but differ in channelId
                    // and configVersion.
                    switch (position) {
                        case 0:
                            App.channelId = 301;
                            App.configVersion = 4;
                            // deviceId receives a string resource resolved for the current
                            // configuration, so its text follows the device language.
                            App.deviceId = context.getString(R.string.watermark_style1);
                            break;
                        case 1:
                            App.channelId = 303;
                            App.configVersion = 4;
                            App.deviceId = context.getString(R.string.watermark_style2);
                            break;
                        case 2:
                            App.channelId = 305;
                            App.configVersion = 4;
                            App.deviceId = context.getString(R.string.watermark_style3);
                            break;
                        case 3:
                            App.channelId = 304;
                            App.configVersion = 4;
                            App.deviceId = context.getString(R.string.watermark_style4);
                            break;
                        case 4:
                            App.channelId = 308;
                            App.configVersion = 4;
                            App.deviceId = context.getString(R.string.watermark_style5);
                            break;
                        case 5:
                            App.channelId = 801;
                            App.configVersion = 8;
                            App.deviceId = context.getString(R.string.watermark_style5);
                            break;
                        case 6://在建工程
                            App.channelId = 801;
                            App.configVersion = 8;
                            App.deviceId = context.getString(R.string.template_title_under_construction);
                            break;
                        case 7://施工前证实
                            App.channelId = 801;
                            App.configVersion = 8;
                            App.deviceId = context.getString(R.string.template_title_before_construction);
                            break;
                        case 8://工程交付验收
                            App.channelId = 801;
                            App.configVersion = 8;
                            App.deviceId = context.getString(R.string.template_title_project_acceptance);
                            break;
                        case 9://检验批会议纪要
                            App.channelId = 801;
                            App.configVersion = 8;
                            App.deviceId = context.getString(R.string.template_title_meeting_record);
                            break;
                        case 10://建筑安全认证
                            App.channelId = 801;
                            App.configVersion = 8;
                            App.deviceId = context.getString(R.string.template_title_construction_safety);
                            break;
                        case 11://建筑验收认证
                            App.channelId = 801;
                            App.configVersion = 8;
                            App.deviceId = context.getString(R.string.template_title_construction_acceptance);
                            break;
                    }
                    break;
                case 3:
                    // Category 3 reports and logs, then uses the four-row table below.
                    ActionTracker.track(context, () -> reportAttendanceClickNonMember(position), () -> reportAttendanceClickMember(position));
                    EventTracker.logTemplateView("考勤打卡&模板" + position);
                    // Rows 2 and 3 share channelId 901 and the watermark_style6 string, and differ
                    // only in configVersion, 9 versus 91. Row 0 also uses watermark_style6, but
                    // under channelId 401.
                    switch (position) {
                        case 0:
                            App.channelId = 401;
                            App.configVersion = 3;
                            App.deviceId = context.getString(R.string.watermark_style6);
                            break;
                        case 1:
                            App.channelId = 402;
                            App.configVersion = 3;
                            App.deviceId = context.getString(R.string.watermark_style7);
                            break;
                        case 2:
                            App.channelId = 901;
                            App.configVersion = 9;

                            App.deviceId = context.getString(R.string.watermark_style6);
                            break;
                        case 3:
                            App.channelId = 901;
                            App.configVersion = 91;
                            App.deviceId = context.getString(R.string.watermark_style6);
                            break;
                    }
                    break;
                case 4:
                    // Category 4 reports and logs, then uses the five-row table below.
                    ActionTracker.track(context, () -> reportHotelClickNonMember(position), () -> reportHotelClickMember(position));
                    EventTracker.logTemplateView("酒店管理&模板" + position);
                    // Each hotel row uses channelId 701 and configVersion 7, and only deviceId,
                    // taken from the row's title resource, tells them apart. The catering category
                    // below uses the same two values, so channelId and configVersion alone cannot
                    // distinguish the two categories.
                    switch (position) {
                        case 0://店内巡检
                            App.channelId = 701;
                            App.configVersion = 7;
                            App.deviceId = context.getString(R.string.template_title_shop_inspection);
                            break;
                        case 1://消防安全
                            App.channelId = 701;
                            App.configVersion = 7;
                            App.deviceId = context.getString(R.string.template_title_fire_safety);
                            break;
                        case 2://人员登记
                            App.channelId = 701;
                            App.configVersion = 7;
                            App.deviceId = context.getString(R.string.template_title_personnel_registration);
                            break;
                        case 3://一客一换
                            App.channelId = 701;
                            App.configVersion = 7;
                            App.deviceId = context.getString(R.string.template_title_one_guest_one_change);
                            break;
                        case 4://每日消毒
                            App.channelId = 701;
                            App.configVersion = 7;
                            App.deviceId = context.getString(R.string.template_title_daily_disinfection);
                            break;
                    }
                    break;
                case 5:
                    // Category 5 reports and logs, then uses the six-row table below.
                    ActionTracker.track(context, () -> reportCateringClickNonMember(position), () -> reportCateringClickMember(position));
                    EventTracker.logTemplateView("餐饮检查&模板" + position);
                    // Six rows, 0 to 5, again on 701 and 7. An index above 5 leaves the App fields
                    // unchanged.
                    switch (position) {
                        case 0://闭店巡检
                            App.channelId = 701;
                            App.configVersion = 7;
                            App.deviceId = context.getString(R.string.template_title_closing_inspection);
                            break;
                        case 1://采购信息
                            App.channelId = 701;
                            App.configVersion = 7;
                            App.deviceId = context.getString(R.string.template_title_procurement);
                            break;
                        case 2://食材巡检
                            App.channelId = 701;
                            App.configVersion = 7;
                            App.deviceId = context.getString(R.string.template_title_food_inspection);
                            break;
                        case 3://食材盘点
                            App.channelId = 701;
                            App.configVersion = 7;
                            App.deviceId = context.getString(R.string.template_title_inventory);
                            break;
                        case 4://每日清洁
                            App.channelId = 701;
                            App.configVersion = 7;
                            App.deviceId = context.getString(R.string.template_title_daily_cleaning);
                            break;
                        case 5://开店巡检
                            App.channelId = 701;
                            App.configVersion = 7;
                            App.deviceId = context.getString(R.string.template_title_opening_inspection);
                            break;
                    }
                    break;
                case 6:
                    // Category 6 reports and logs, then uses the two-row table below.
                    ActionTracker.track(context, () -> reportPropertyClickNonMember(position), () -> reportPropertyClickMember(position));
                    EventTracker.logTemplateView("物业管理&模板" + position);
                    // Only rows 0 and 1 exist here. Each gets its own channelId and style string
                    // under configVersion 3, which attendance rows 0 and 1 also use.
                    switch (position) {
                        case 0:
                            App.channelId = 501;
                            App.configVersion = 3;
                            App.deviceId = context.getString(R.string.watermark_style8);
                            break;
                        case 1:
                            App.channelId = 502;
                            App.configVersion = 3;
                            App.deviceId = context.getString(R.string.watermark_style9);
                            break;
                    }
                    break;
                case 7:
                    // Category 7 reports and logs, then uses the eleven-row table below.
                    ActionTracker.track(context, () -> reportLogisticsClickNonMember(position), () -> reportLogisticsClickMember(position));
                    EventTracker.logTemplateView("物流运输&模板" + position);
                    // channelId follows the row directly as 606 plus position for rows 0 to 10, so
                    // row 4 gives 610. configVersion is 2 for every row, and deviceId is left as
                    // it was.
                    switch (position) {
                        case 0:
                            App.channelId = 606;
                            App.configVersion = 2;
                            break;
                        case 1:
                            App.channelId = 607;
                            App.configVersion = 2;
                            break;
                        case 2:
                            App.channelId = 608;
                            App.configVersion = 2;
                            break;
                        case 3:
                            App.channelId = 609;
                            App.configVersion = 2;
                            break;
                        case 4:
                            App.channelId = 610;
                            App.configVersion = 2;
                            break;
                        case 5:
                            App.channelId = 611;
                            App.configVersion = 2;
                            break;
                        case 6:
                            App.channelId = 612;
                            App.configVersion = 2;
                            break;
                        case 7:
                            App.channelId = 613;
                            App.configVersion = 2;
                            break;
                        case 8:
                            App.channelId = 614;
                            App.configVersion = 2;
                            break;
                        case 9:
                            App.channelId = 615;
                            App.configVersion = 2;
                            break;
                        case 10:
                            App.channelId = 616;
                            App.configVersion = 2;
                            break;
                    }
                    break;
                case 8:
                    // Category 8 reports and logs, then uses the three-row table below.
                    ActionTracker.track(context, () -> reportEpidemicClickNonMember(position), () -> reportEpidemicClickMember(position));
                    EventTracker.logTemplateView("疫情防控&模板" + position);
                    // The three rows map to 201, 202 and 206 under configVersion 2. This is the
                    // last case, so it ends without a break.
                    switch (position) {
                        case 0:
                            App.channelId = 201;
                            App.configVersion = 2;
                            break;
                        case 1:
                            App.channelId = 202;
                            App.configVersion = 2;
                            break;
                        case 2:
                            App.channelId = 206;
                            App.configVersion = 2;
                            break;
                    }
            }
        } else {
            // Unselected row, or no selection at all: hide the edit control and the delete icon
            // and clear the selected state. This undoes anything a recycled holder carried over
            // from a previously selected row.
            holder.imageView1.setVisibility(View.GONE);
            holder.hisDel.setVisibility(View.GONE);
            holder.constraint1.setSelected(false);
        }
        // Listeners are replaced on every bind, and each lambda captures this bind's position. The
        // two icons are GONE on unselected rows, so these listeners only receive taps on the
        // selected row.
        holder.hisDel.setOnClickListener(view -> onDeleteClick(position, view));

        holder.imageView1.setOnClickListener(view -> onEditClick(position, view));
    }

    /**
     * Inflates item_template without attaching it, because RecyclerView adds the view itself. The
     * row click is wired once per holder rather than once per bind.
     */
    @NonNull
    @Override
    public MyViewHoder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_template, viewGroup, false);
        MyViewHoder holder = new MyViewHoder(view);
        ItemClickEvent(holder);
        return holder;
    }

    /**
     * A row tap toggles the selection. With nothing selected, the tapped row becomes selected.
     * With a selection active, tapping the same row clears isClick and tapping another row moves
     * the selection there. Example: with row 2 selected, tapping row 2 gives (2, false), while
     * tapping row 5 gives (5, true).
     */
    private void ItemClickEvent(MyViewHoder holder) {
        holder.itemView.setOnClickListener(view -> {
            if (!isClick) {
                // getAdapterPosition is read at tap time, so the index follows the holder even
                // after it was recycled for another row. If it returns NO_POSITION (-1), that
                // value matches no row, so nothing is drawn as selected.
                setCurrentPosition(holder.getAdapterPosition(), true);
            } else {
                setCurrentPosition(holder.getAdapterPosition(), getCurrentPosition() != holder.getAdapterPosition());
            }
            // Rebinds every row so the old selection is cleared and the new one drawn. This rebind
            // is also what triggers the selected row's App writes and reports in onBindViewHolder.
            notifyDataSetChanged();
        });
    }


    public int getCurrentPosition() {
        return currentPosition;
    }

    public boolean isClick() {
        return isClick;
    }

    /**
     * Sets both values together without notifying the adapter, so a caller outside this class that
     * preselects a row sees the change only at the next rebind.
     */
    public void setCurrentPosition(int currentPosition, boolean click) {
        this.currentPosition = currentPosition;
        isClick = click;
    }

    /**
     * Caches the four child views of item_template once per holder, so binding does not search the
     * layout again.
     */
    public static class MyViewHoder extends RecyclerView.ViewHolder {
        ImageView imageView, hisDel;
        ImageView imageView1;
        ConstraintLayout constraint1;

        public MyViewHoder(@NonNull View itemView) {
            super(itemView);
            // iv_template receives the thumbnail. tv_goedit leads to onEditClick and his_del to
            // onDeleteClick, and both are shown only on the selected row.
            imageView = itemView.findViewById(R.id.iv_template);
            imageView1 = itemView.findViewById(R.id.tv_goedit);
            constraint1 = itemView.findViewById(R.id.constraint1);
            hisDel = itemView.findViewById(R.id.his_del);

        }


    }

    /**
     * A null list counts as empty, so the adapter shows no rows instead of throwing.
     */
    @Override
    public int getItemCount() {
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    /**
     * 删除
     */
    private void onDeleteClick(int position, View v) {
        // source is refreshed first because the delete report reads it.
        if (KeyValueStore.store.decodeBool("albumWatermark", false) == true) {
            source = "相册";
        } else {
            source = "水印";
        }
        // Reporting happens before the user confirms, so cancelled deletions are reported too.
        ActionTracker.track(context, () -> reportHistoryDeleteNonMember(position), () -> reportHistoryDeleteMember(position));
        TrackerCompanion tracker = TemplateTracker.Companion;
        EventTracker.logEvent("删除");
        // Confirmation dialog for removing the history entry
        AlertDialog dialogHis = new AlertDialog.Builder(context).create();
        // Inflated with a null parent because the dialog hosts the view. The background drawable
        // is set on the view directly.
        View dialogView = LayoutInflater.from(context).inflate(R.layout.history_dialog, null);
        dialogView.setBackgroundResource(R.drawable.his_del_bg);
        dialogHis.setView(dialogView);
        // Wiring the buttons after show still works, because this code and any later tap both run
        // on the main thread, so no tap is handled before the listeners exist.
        dialogHis.show();
        Button sureButton = dialogView.findViewById(R.id.del_sure);
        ((Button) dialogView.findViewById(R.id.del_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel only closes the confirmation, and list0 stays as it was.
                dialogHis.dismiss();
            }
        });
        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removes by object, so the first element of the shared list0 that equals
                // list.get(position) goes away, whatever index it has there. position is the value
                // captured at bind time.
                TemplatePageAdapter.list0.remove(list.get(position));
                Toast.makeText(context, context.getString(R.string.delete_success), Toast.LENGTH_SHORT).show();
                dialogHis.dismiss();
                // Redraws this adapter. The stored "history" copy is written only by onEditClick,
                // so it reflects this removal the next time a category edit runs.
                notifyDataSetChanged();
            }
        });
        // Runs right after the confirmation is shown, not after the choice, so the template dialog
        // closes while the confirmation stays open.
        watermarkTemplateDialog.dismiss();
    }

    /**
     * 编辑
     */
    private void onEditClick(int position, View v) {
        // Uses the same albumWatermark rule as the bind and delete paths.
        MMKV store = KeyValueStore.store;
        if (store.decodeBool("albumWatermark", false) == true) {
            source = "相册";
        } else {
            source = "水印";
        }
        TrackerCompanion tracker = TemplateTracker.Companion;
        EventTracker.logEvent("去编辑");
        // The three flags are read once and captured by both capture callbacks. photoType defaults
        // to false when unset. All three are unboxed inside the report methods, so none of them
        // may be null.
        Boolean isPhoto = store.decodeBool("photoType", false);
        Boolean memberFlag = KeyValueStore.getMemberFlag();
        Boolean albumFlag = KeyValueStore.getAlbumFlag();
        // Whichever callback runs picks a photo or video label, then a custom watermark, album or
        // watermark label, as traced in reportNonMemberCapture.
        ActionTracker.track(context, () -> reportNonMemberCapture(isPhoto, memberFlag, albumFlag), () -> reportMemberCapture(isPhoto, memberFlag, albumFlag));
        // Only the opening of the dialog depends on isIntervalElapsed(500). When that returns
        // false, the history update, the App writes and the dismissal below still run.
        if (App.contextHolder.getContext().isIntervalElapsed(500)) {
            new WatermarkSettingDialog(context, fragmentManager).show(fragmentManager, "WatermarkSettingDialog");
        }
        // Category rows are recorded in the shared history, but history rows themselves are never
        // added to it again.
        if (type != 0) {
            // An empty list0 gets the entry appended directly. Otherwise the loop checks every
            // entry, without stopping early, for one with the same type and a hisPosition equal to
            // this row.
            if (TemplatePageAdapter.list0.size() == 0) {
                TemplatePageAdapter.list0.add(list.get(position));
            } else {
                boolean aBoolean = false;
                for (int i = 0; i < TemplatePageAdapter.list0.size(); i++) {
                    // Example: list0 holds an entry with type 2 and hisPosition 3. Editing row 3
                    // of category 2 finds it and appends nothing, while row 4 finds no match and
                    // appends. The check relies on each bean carrying this adapter's type and row
                    // in getType and getHisPosition.
                    if (TemplatePageAdapter.list0.get(i).getType() == type && TemplatePageAdapter.list0.get(i).getHisPosition() == position) {
                        aBoolean = true;
                    }
                }
                if (!aBoolean) {
                    {
                        TemplatePageAdapter.list0.add(list.get(position));
                    }
                }
            }
            // The whole list0 is wrapped and written under "history" on every category edit, even
            // when nothing was appended.
            WaterMarkBeans bean = new WaterMarkBeans(TemplatePageAdapter.list0);
            HistoryBeanStore.getStore().encode("history", bean);
        }
        // Rows map to App values through the same tables as the selection branch of
        // onBindViewHolder, so a row gets identical settings whether it is tapped or edited. Both
        // copies must be changed together.
        switch (type) {
            case 0: {
                // For history rows, position indexes list0 directly, which assumes this adapter's
                // rows appear in list0's order.
                ActionTracker.track(context, () -> reportHistoryEditNonMember(position), () -> reportHistoryEditMember(position));
                // History entries keep the template type and position they were created from
                int historyType = TemplatePageAdapter.list0.get(position).getType();
                int hisPosition = TemplatePageAdapter.list0.get(position).getHisPosition();
                // Replays the original category table. An entry with type 3 and hisPosition 1 sets
                // channelId 402, configVersion 3 and deviceId from watermark_style7, exactly as
                // tapping row 1 of category 3 would. Types or positions outside the tables leave
                // App untouched.
                switch (historyType) {
                    case 1:
                        switch (hisPosition) {
                            case 0:
                                App.channelId = 101;
                                App.configVersion = 1;
                                App.debugMode = false;
                                break;
                            case 1:
                                App.channelId = 102;
                                App.configVersion = 1;
                                App.debugMode = true;
                                break;
                            case 2:
                                App.channelId = 105;
                                App.configVersion = 2;
                                break;
                            case 3:
                                App.channelId = 1002;
                                App.configVersion = 12;
                                break;
                            case 4:
                                App.channelId = 1001;
                                App.configVersion = 11;
                                break;
                            case 5:
                                App.channelId = 1001;
                                App.configVersion = 13;
                                break;
                            case 6:
                                App.channelId = 1001;
                                App.configVersion = 10;
                                break;
                        }
                        break;
                    case 2:
                        switch (hisPosition) {
                            case 0:
                                App.channelId = 301;
                                App.configVersion = 4;
                                App.deviceId = context.getString(R.string.watermark_style1);
                                break;
                            case 1:
                                App.channelId = 303;
                                App.configVersion = 4;
                                App.deviceId = context.getString(R.string.watermark_style2);
                                break;
                            case 2:
                                App.channelId = 305;
                                App.configVersion = 4;
                                App.deviceId = context.getString(R.string.watermark_style3);
                                break;
                            case 3:
                                App.channelId = 304;
                                App.configVersion = 4;
                                App.deviceId = context.getString(R.string.watermark_style4);
                                break;
                            case 4:
                                App.channelId = 308;
                                App.configVersion = 4;
                                App.deviceId = context.getString(R.string.watermark_style5);
                                break;
                            case 5:
                                App.channelId = 801;
                                App.configVersion = 8;
                                App.deviceId = context.getString(R.string.watermark_style5);
                                break;
                            case 6://在建工程
                                App.channelId = 801;
                                App.configVersion = 8;
                                App.deviceId = context.getString(R.string.template_title_under_construction);
                                break;
                            case 7://施工前证实
                                App.channelId = 801;
                                App.configVersion = 8;
                                App.deviceId = context.getString(R.string.template_title_before_construction);
                                break;
                            case 8://工程交付验收
                                App.channelId = 801;
                                App.configVersion = 8;
                                App.deviceId = context.getString(R.string.template_title_project_acceptance);
                                break;
                            case 9://检验批会议纪要
                                App.channelId = 801;
                                App.configVersion = 8;
                                App.deviceId = context.getString(R.string.template_title_meeting_record);
                                break;
                            case 10://建筑安全认证
                                App.channelId = 801;
                                App.configVersion = 8;
                                App.deviceId = context.getString(R.string.template_title_construction_safety);
                                break;
                            case 11://建筑验收认证
                                App.channelId = 801;
                                App.configVersion = 8;
                                App.deviceId = context.getString(R.string.template_title_construction_acceptance);
                                break;
                        }
                        break;
                    case 3:
                        switch (hisPosition) {
                            case 0:
                                App.channelId = 401;
                                App.configVersion = 3;
                                App.deviceId = context.getString(R.string.watermark_style6);
                                break;
                            case 1:
                                App.channelId = 402;
                                App.configVersion = 3;
                                App.deviceId = context.getString(R.string.watermark_style7);
                                break;
                            case 2:
                                App.channelId = 901;
                                App.configVersion = 9;
                                App.deviceId = context.getString(R.string.watermark_style6);
                                break;
                            case 3:
                                App.channelId = 901;
                                App.configVersion = 91;
                                App.deviceId = context.getString(R.string.watermark_style6);
                                break;
                        }
                        break;
                    case 4:
                        switch (hisPosition) {
                            case 0://店内巡检
                                App.channelId = 701;
                                App.configVersion = 7;
                                App.deviceId = context.getString(R.string.template_title_shop_inspection);
                                break;
                            case 1://消防安全
                                App.channelId = 701;
                                App.configVersion = 7;
                                App.deviceId = context.getString(R.string.template_title_fire_safety);
                                break;
                            case 2://人员登记
                                App.channelId = 701;
                                App.configVersion = 7;
                                App.deviceId = context.getString(R.string.template_title_personnel_registration);
                                break;
                            case 3://一客一换
                                App.channelId = 701;
                                App.configVersion = 7;
                                App.deviceId = context.getString(R.string.template_title_one_guest_one_change);
                                break;
                            case 4://每日消毒
                                App.channelId = 701;
                                App.configVersion = 7;
                                App.deviceId = context.getString(R.string.template_title_daily_disinfection);
                                break;
                        }
                        break;
                    case 5:
                        switch (hisPosition) {
                            case 0://闭店巡检
                                App.channelId = 701;
                                App.configVersion = 7;
                                App.deviceId = context.getString(R.string.template_title_closing_inspection);
                                break;
                            case 1://采购信息
                                App.channelId = 701;
                                App.configVersion = 7;
                                App.deviceId = context.getString(R.string.template_title_procurement);
                                break;
                            case 2://食材巡检
                                App.channelId = 701;
                                App.configVersion = 7;
                                App.deviceId = context.getString(R.string.template_title_food_inspection);
                                break;
                            case 3://食材盘点
                                App.channelId = 701;
                                App.configVersion = 7;
                                App.deviceId = context.getString(R.string.template_title_inventory);
                                break;
                            case 4://每日清洁
                                App.channelId = 701;
                                App.configVersion = 7;
                                App.deviceId = context.getString(R.string.template_title_daily_cleaning);
                                break;
                            case 5://开店巡检
                                App.channelId = 701;
                                App.configVersion = 7;
                                App.deviceId = context.getString(R.string.template_title_opening_inspection);
                                break;
                        }
                        break;
                    case 6:
                        switch (hisPosition) {
                            case 0:
                                App.channelId = 501;
                                App.configVersion = 3;
                                App.deviceId = context.getString(R.string.watermark_style8);
                                break;
                            case 1:
                                App.channelId = 502;
                                App.configVersion = 3;
                                App.deviceId = context.getString(R.string.watermark_style9);
                                break;
                        }
                        break;
                    case 7:
                        switch (hisPosition) {
                            case 0:
                                App.channelId = 606;
                                App.configVersion = 2;
                                break;
                            case 1:
                                App.channelId = 607;
                                App.configVersion = 2;
                                break;
                            case 2:
                                App.channelId = 608;
                                App.configVersion = 2;
                                break;
                            case 3:
                                App.channelId = 609;
                                App.configVersion = 2;
                                break;
                            case 4:
                                App.channelId = 610;
                                App.configVersion = 2;
                                break;
                            case 5:
                                App.channelId = 611;
                                App.configVersion = 2;
                                break;
                            case 6:
                                App.channelId = 612;
                                App.configVersion = 2;
                                break;
                            case 7:
                                App.channelId = 613;
                                App.configVersion = 2;
                                break;
                            case 8:
                                App.channelId = 614;
                                App.configVersion = 2;
                                break;
                            case 9:
                                App.channelId = 615;
                                App.configVersion = 2;
                                break;
                            case 10:
                                App.channelId = 616;
                                App.configVersion = 2;
                                break;
                        }
                        break;
                    case 8:
                        switch (hisPosition) {
                            case 0:
                                App.channelId = 201;
                                App.configVersion = 2;
                                break;
                            case 1:
                                App.channelId = 202;
                                App.configVersion = 2;
                                break;
                            case 2:
                                App.channelId = 206;
                                App.configVersion = 2;
                                break;
                        }
                        break;
                }
                break;
            }
            case 1:
                // Category 1 table: no deviceId is written, and only rows 0 and 1 set debugMode.
                ActionTracker.track(context, () -> reportSitePhotoEditNonMember(position), () -> reportSitePhotoEditMember(position));
                switch (position) {
                    case 0:
                        App.channelId = 101;
                        App.configVersion = 1;
                        App.debugMode = false;
                        break;
                    case 1:
                        App.channelId = 102;
                        App.configVersion = 1;
                        App.debugMode = true;
                        break;
                    case 2:
                        App.channelId = 105;
                        App.configVersion = 2;
                        break;
                    case 3:
                        App.channelId = 1002;
                        App.configVersion = 12;
                        break;
                    case 4:
                        App.channelId = 1001;
                        App.configVersion = 11;
                        break;
                    case 5:
                        App.channelId = 1001;
                        App.configVersion = 13;
                        break;
                    case 6:
                        App.channelId = 1001;
                        App.configVersion = 10;
                        break;
                }
                break;
            case 2:
                // Category 2 table, with the same values as the bind path, including rows 5 to 11
                // on channelId 801.
                ActionTracker.track(context, () -> reportConstructionEditNonMember(position), () -> reportConstructionEditMember(position));
                switch (position) {
                    case 0:
                        App.channelId = 301;
                        App.configVersion = 4;
                        App.deviceId = context.getString(R.string.watermark_style1);
                        break;
                    case 1:
                        App.channelId = 303;
                        App.configVersion = 4;
                        App.deviceId = context.getString(R.string.watermark_style2);
                        break;
                    case 2:
                        App.channelId = 305;
                        App.configVersion = 4;
                        App.deviceId = context.getString(R.string.watermark_style3);
                        break;
                    case 3:
                        App.channelId = 304;
                        App.configVersion = 4;
                        App.deviceId = context.getString(R.string.watermark_style4);
                        break;
                    case 4:
                        App.channelId = 308;
                        App.configVersion = 4;
                        App.deviceId = context.getString(R.string.watermark_style5);
                        break;
                    case 5:
                        App.channelId = 801;
                        App.configVersion = 8;
                        App.deviceId = context.getString(R.string.watermark_style5);
                        break;
                    case 6://在建工程
                        App.channelId = 801;
                        App.configVersion = 8;
                        App.deviceId = context.getString(R.string.template_title_under_construction);
                        break;
                    case 7://施工前证实
                        App.channelId = 801;
                        App.configVersion = 8;
                        App.deviceId = context.getString(R.string.template_title_before_construction);
                        break;
                    case 8://工程交付验收
                        App.channelId = 801;
                        App.configVersion = 8;
                        App.deviceId = context.getString(R.string.template_title_project_acceptance);
                        break;
                    case 9://检验批会议纪要
                        App.channelId = 801;
                        App.configVersion = 8;
                        App.deviceId = context.getString(R.string.template_title_meeting_record);
                        break;
                    case 10://建筑安全认证
                        App.channelId = 801;
                        App.configVersion = 8;
                        App.deviceId = context.getString(R.string.template_title_construction_safety);
                        break;
                    case 11://建筑验收认证
                        App.channelId = 801;
                        App.configVersion = 8;
                        App.deviceId = context.getString(R.string.template_title_construction_acceptance);
                        break;
                }
                break;
            case 3:
                // Category 3 table. Rows 2 and 3 differ only by configVersion, 9 versus 91.
                ActionTracker.track(context, () -> reportAttendanceEditNonMember(position), () -> reportAttendanceEditMember(position));
                switch (position) {
                    case 0:
                        App.channelId = 401;
                        App.configVersion = 3;
                        App.deviceId = context.getString(R.string.watermark_style6);
                        break;
                    case 1:
                        App.channelId = 402;
                        App.configVersion = 3;
                        App.deviceId = context.getString(R.string.watermark_style7);
                        break;
                    case 2:
                        App.channelId = 901;
                        App.configVersion = 9;
                        App.deviceId = context.getString(R.string.watermark_style6);
                        break;
                    case 3:
                        App.channelId = 901;
                        App.configVersion = 91;
                        App.deviceId = context.getString(R.string.watermark_style6);
                        break;
                }
                break;
            case 4:
                // Category 4 table. Every row is on 701 and 7, and deviceId alone tells them
                // apart.
                ActionTracker.track(context, () -> reportHotelEditNonMember(position), () -> reportHotelEditMember(position));
                switch (position) {
                    case 0://店内巡检
                        App.channelId = 701;
                        App.configVersion = 7;
                        App.deviceId = context.getString(R.string.template_title_shop_inspection);
                        break;
                    case 1://消防安全
                        App.channelId = 701;
                        App.configVersion = 7;
                        App.deviceId = context.getString(R.string.template_title_fire_safety);
                        break;
                    case 2://人员登记
                        App.channelId = 701;
                        App.configVersion = 7;
                        App.deviceId = context.getString(R.string.template_title_personnel_registration);
                        break;
                    case 3://一客一换
                        App.channelId = 701;
                        App.configVersion = 7;
                        App.deviceId = context.getString(R.string.template_title_one_guest_one_change);
                        break;
                    case 4://每日消毒
                        App.channelId = 701;
                        App.configVersion = 7;
                        App.deviceId = context.getString(R.string.template_title_daily_disinfection);
                        break;
                }
                break;
            case 5:
                // Category 5 table, sharing 701 and 7 with category 4.
                ActionTracker.track(context, () -> reportCateringEditNonMember(position), () -> reportCateringEditMember(position));
                switch (position) {
                    case 0://闭店巡检
                        App.channelId = 701;
                        App.configVersion = 7;
                        App.deviceId = context.getString(R.string.template_title_closing_inspection);
                        break;
                    case 1://采购信息
                        App.channelId = 701;
                        App.configVersion = 7;
                        App.deviceId = context.getString(R.string.template_title_procurement);
                        break;
                    case 2://食材巡检
                        App.channelId = 701;
                        App.configVersion = 7;
                        App.deviceId = context.getString(R.string.template_title_food_inspection);
                        break;
                    case 3://食材盘点
                        App.channelId = 701;
                        App.configVersion = 7;
                        App.deviceId = context.getString(R.string.template_title_inventory);
                        break;
                    case 4://每日清洁
                        App.channelId = 701;
                        App.configVersion = 7;
                        App.deviceId = context.getString(R.string.template_title_daily_cleaning);
                        break;
                    case 5://开店巡检
                        App.channelId = 701;
                        App.configVersion = 7;
                        App.deviceId = context.getString(R.string.template_title_opening_inspection);
                        break;
                }
                break;
            case 6:
                // Category 6 table, with two rows only.
                ActionTracker.track(context, () -> reportPropertyEditNonMember(position), () -> reportPropertyEditMember(position));
                switch (position) {
                    case 0:
                        App.channelId = 501;
                        App.configVersion = 3;
                        App.deviceId = context.getString(R.string.watermark_style8);
                        break;
                    case 1:
                        App.channelId = 502;
                        App.configVersion = 3;
                        App.deviceId = context.getString(R.string.watermark_style9);
                        break;
                }
                break;
            case 7:
                // Category 7 table. Each channelId equals 606 plus the row index.
                ActionTracker.track(context, () -> reportLogisticsEditNonMember(position), () -> reportLogisticsEditMember(position));
                switch (position) {
                    case 0:
                        App.channelId = 606;
                        App.configVersion = 2;
                        break;
                    case 1:
                        App.channelId = 607;
                        App.configVersion = 2;
                        break;
                    case 2:
                        App.channelId = 608;
                        App.configVersion = 2;
                        break;
                    case 3:
                        App.channelId = 609;
                        App.configVersion = 2;
                        break;
                    case 4:
                        App.channelId = 610;
                        App.configVersion = 2;
                        break;
                    case 5:
                        App.channelId = 611;
                        App.configVersion = 2;
                        break;
                    case 6:
                        App.channelId = 612;
                        App.configVersion = 2;
                        break;
                    case 7:
                        App.channelId = 613;
                        App.configVersion = 2;
                        break;
                    case 8:
                        App.channelId = 614;
                        App.configVersion = 2;
                        break;
                    case 9:
                        App.channelId = 615;
                        App.configVersion = 2;
                        break;
                    case 10:
                        App.channelId = 616;
                        App.configVersion = 2;
                        break;
                }
                break;
            case 8:
                // Category 8 table, mapping rows 0, 1 and 2 to 201, 202 and 206.
                ActionTracker.track(context, () -> reportEpidemicEditNonMember(position), () -> reportEpidemicEditMember(position));
                switch (position) {
                    case 0:
                        App.channelId = 201;
                        App.configVersion = 2;
                        break;
                    case 1:
                        App.channelId = 202;
                        App.configVersion = 2;
                        break;
                    case 2:
                        App.channelId = 206;
                        App.configVersion = 2;
                        break;
                }
                break;
        }
        // Runs last on every edit path, after the App fields are written, including when the
        // settings dialog was skipped by the interval check.
        watermarkTemplateDialog.dismiss();


    }

    /**
     * Chooses one of six labels in two steps. isPhoto picks photo or video. Then memberFlag takes
     * precedence over albumFlag, and with both false the plain watermark label is used. Example:
     * isPhoto true, memberFlag false and albumFlag true give the photo-and-album label.
     */
    private static Unit reportNonMemberCapture(Boolean isPhoto, Boolean memberFlag, Boolean albumFlag) {
        // The Boolean parameters are unboxed here and in the branches below, so a null value would
        // throw NullPointerException.
        if (isPhoto) {
            if (memberFlag) {
                TrackerCompanion tracker = CaptureTracker.Companion;
                CaptureEventLogger.log("非会员&拍照&自定义水印");
            } else if (albumFlag) {
                TrackerCompanion tracker = CaptureTracker.Companion;
                CaptureEventLogger.log("非会员&拍照&相册");
            } else {
                TrackerCompanion tracker = CaptureTracker.Companion;
                CaptureEventLogger.log("非会员&拍照&水印");
            }
        } else if (memberFlag) {
            TrackerCompanion tracker = CaptureTracker.Companion;
            CaptureEventLogger.log("非会员&视频&自定义水印");
        } else if (albumFlag) {
            TrackerCompanion tracker = CaptureTracker.Companion;
            CaptureEventLogger.log("非会员&视频&相册");
        } else {
            TrackerCompanion tracker = CaptureTracker.Companion;
            CaptureEventLogger.log("非会员&视频&水印");
        }
        return null;
    }

    /**
     * Mirrors reportNonMemberCapture with the member prefix. The branch order and precedence are
     * the same, so the two must change together.
     */
    private static Unit reportMemberCapture(Boolean isPhoto, Boolean memberFlag, Boolean albumFlag) {
        if (isPhoto) {
            if (memberFlag) {
                TrackerCompanion tracker = CaptureTracker.Companion;
                CaptureEventLogger.log("会员&拍照&自定义水印");
            } else if (albumFlag) {
                TrackerCompanion tracker = CaptureTracker.Companion;
                CaptureEventLogger.log("会员&拍照&相册");
            } else {
                TrackerCompanion tracker = CaptureTracker.Companion;
                CaptureEventLogger.log("会员&拍照&水印");
            }
        } else if (memberFlag) {
            TrackerCompanion tracker = CaptureTracker.Companion;
            CaptureEventLogger.log("会员&视频&自定义水印");
        } else if (albumFlag) {
            TrackerCompanion tracker = CaptureTracker.Companion;
            CaptureEventLogger.log("会员&视频&相册");
        } else {
            TrackerCompanion tracker = CaptureTracker.Companion;
            CaptureEventLogger.log("会员&视频&水印");
        }
        return null;
    }

    /**
     * The report methods below share one pattern. Each reports the category label plus the row
     * position, then source, then the action and membership suffix. Each always returns null,
     * because the Unit type only lets it serve as a tracker callback. source must be set before the
     * call.
     */
    private Unit reportSitePhotoClickNonMember(int position) {
        // Reached from the category 1 selection in onBindViewHolder. Its member twin below differs
        // only in the final suffix.
        TrackerCompanion tracker = TemplateTracker.Companion;
        EventReporter.report(StringConcat.withNumber(position, "现场拍照&模板", "&"), source, "&单击&非会员");
        return null;
    }

    /**
     * Member counterpart for category 1 taps. ActionTracker.track receives it together with the
     * method above.
     */
    private Unit reportSitePhotoClickMember(int position) {
        TrackerCompanion tracker = TemplateTracker.Companion;
        EventReporter.report(StringConcat.withNumber(position, "现场拍照&模板", "&"), source, "&单击&会员");
        return null;
    }

    /**
     * Reached from the category 2 selection in onBindViewHolder, with the non-member suffix.
     */
    private Unit reportConstructionClickNonMember(int position) {
        TrackerCompanion tracker = TemplateTracker.Companion;
        EventReporter.report(StringConcat.withNumber(position, "工程建筑&模板", "&"), source, "&单击&非会员");
        return null;
    }

    /**
     * Member counterpart for category 2 taps.
     */
    private Unit reportConstructionClickMember(int position) {
        TrackerCompanion tracker = TemplateTracker.Companion;
        EventReporter.report(StringConcat.withNumber(position, "工程建筑&模板", "&"), source, "&单击&会员");
        return null;
    }

    /**
     * Reached from the category 3 selection in onBindViewHolder, with the non-member suffix.
     */
    private Unit reportAttendanceClickNonMember(int position) {
        TrackerCompanion tracker = TemplateTracker.Companion;
        EventReporter.report(StringConcat.withNumber(position, "考勤打卡&模板", "&"), source, "&单击&非会员");
        return null;
    }

    /**
     * Member counterpart for category 3 taps.
     */
    private Unit reportAttendanceClickMember(int position) {
        TrackerCompanion tracker = TemplateTracker.Companion;
        EventReporter.report(StringConcat.withNumber(position, "考勤打卡&模板", "&"), source, "&单击&会员");
        return null;
    }

    /**
     * Reached from the category 4 selection in onBindViewHolder, with the non-member suffix.
     */
    private Unit reportHotelClickNonMember(int position) {
        TrackerCompanion tracker = TemplateTracker.Companion;
        EventReporter.report(StringConcat.withNumber(position, "酒店管理&模板", "&"), source, "&单击&非会员");
        return null;
    }

    /**
     * Member counterpart for category 4 taps.
     */
    private Unit reportHotelClickMember(int position) {
        TrackerCompanion tracker = TemplateTracker.Companion;
        EventReporter.report(StringConcat.withNumber(position, "酒店管理&模板", "&"), source, "&单击&会员");
        return null;
    }

    /**
     * Reached from the category 5 selection in onBindViewHolder, with the non-member suffix.
     */
    private Unit reportCateringClickNonMember(int position) {
        TrackerCompanion tracker = TemplateTracker.Companion;
        EventReporter.report(StringConcat.withNumber(position, "餐饮检查&模板", "&"), source, "&单击&非会员");
        return null;
    }

    /**
     * Member counterpart for category 5 taps.
     */
    private Unit reportCateringClickMember(int position) {
        TrackerCompanion tracker = TemplateTracker.Companion;
        EventReporter.report(StringConcat.withNumber(position, "餐饮检查&模板", "&"), source, "&单击&会员");
        return null;
    }

    /**
     * Reached from the category 6 selection in onBindViewHolder, with the non-member suffix.
     */
    private Unit reportPropertyClickNonMember(int position) {
        TrackerCompanion tracker = TemplateTracker.Companion;
        EventReporter.report(StringConcat.withNumber(position, "物业管理&模板", "&"), source, "&单击&非会员");
        return null;
    }

    /**
     * Member counterpart for category 6 taps.
     */
    private Unit reportPropertyClickMember(int position) {
        TrackerCompanion tracker = TemplateTracker.Companion;
        EventReporter.report(StringConcat.withNumber(position, "物业管理&模板", "&"), source, "&单击&会员");
        return null;
    }

    /**
     * Reached from the category 7 selection in onBindViewHolder, with the non-member suffix.
     */
    private Unit reportLogisticsClickNonMember(int position) {
        TrackerCompanion tracker = TemplateTracker.Companion;
        EventReporter.report(StringConcat.withNumber(position, "物流运输&模板", "&"), source, "&单击&非会员");
        return null;
    }

    /**
     * Member counterpart for category 7 taps.
     */
    private Unit reportLogisticsClickMember(int position) {
        TrackerCompanion tracker = TemplateTracker.Companion;
        EventReporter.report(StringConcat.withNumber(position, "物流运输&模板", "&"), source, "&单击&会员");
        return null;
    }

    /**
     * Reached from the category 8 selection in onBindViewHolder, with the non-member suffix.
     */
    private Unit reportEpidemicClickNonMember(int position) {
        TrackerCompanion tracker = TemplateTracker.Companion;
        EventReporter.report(StringConcat.withNumber(position, "疫情防控&模板", "&"), source, "&单击&非会员");
        return null;
    }

    /**
     * Member counterpart for category 8 taps.
     */
    private Unit reportEpidemicClickMember(int position) {
        TrackerCompanion tracker = TemplateTracker.Companion;
        EventReporter.report(StringConcat.withNumber(position, "疫情防控&模板", "&"), source, "&单击&会员");
        return null;
    }

    /**
     * Reached from onDeleteClick before the confirmation is answered, so position is the history
     * row whose delete icon was tapped.
     */
    private Unit reportHistoryDeleteNonMember(int position) {
        TrackerCompanion tracker = TemplateTracker.Companion;
        EventReporter.report(StringConcat.withNumber(position, "历史水印&模板", "&"), source, "&删除&非会员");
        return null;
    }

    /**
     * Member counterpart of the history delete report, passed to ActionTracker.track together with
     * the one above.
     */
    private Unit reportHistoryDeleteMember(int position) {
        TrackerCompanion tracker = TemplateTracker.Companion;
        EventReporter.report(StringConcat.withNumber(position, "历史水印&模板", "&"), source, "&删除&会员");
        return null;
    }

    /**
     * Reached from the type 0 branch of onEditClick. It is labelled with the history row index,
     * not with the original category or hisPosition.
     */
    private Unit reportHistoryEditNonMember(int position) {
        TrackerCompanion tracker = TemplateTracker.Companion;
        EventReporter.report(StringConcat.withNumber(position, "历史水印&模板", "&"), source, "&去编辑&非会员");
        return null;
    }

    /**
     * Member counterpart of the history edit report.
     */
    private Unit reportHistoryEditMember(int position) {
        TrackerCompanion tracker = TemplateTracker.Companion;
        EventReporter.report(StringConcat.withNumber(position, "历史水印&模板", "&"), source, "&去编辑&会员");
        return null;
    }

    /**
     * Reached from the category 1 branch of onEditClick. It shares its label prefix with the tap
     * report, and only the action word differs.
     */
    private Unit reportSitePhotoEditNonMember(int position) {
        TrackerCompanion tracker = TemplateTracker.Companion;
        EventReporter.report(StringConcat.withNumber(position, "现场拍照&模板", "&"), source, "&去编辑&非会员");
        return null;
    }

    /**
     * Member counterpart for category 1 edits.
     */
    private Unit reportSitePhotoEditMember(int position) {
        TrackerCompanion tracker = TemplateTracker.Companion;
        EventReporter.report(StringConcat.withNumber(position, "现场拍照&模板", "&"), source, "&去编辑&会员");
        return null;
    }

    /**
     * Reached from the category 2 branch of onEditClick, with the non-member suffix.
     */
    private Unit reportConstructionEditNonMember(int position) {
        TrackerCompanion tracker = TemplateTracker.Companion;
        EventReporter.report(StringConcat.withNumber(position, "工程建筑&模板", "&"), source, "&去编辑&非会员");
        return null;
    }

    /**
     * Member counterpart for category 2 edits.
     */
    private Unit reportConstructionEditMember(int position) {
        TrackerCompanion tracker = TemplateTracker.Companion;
        EventReporter.report(StringConcat.withNumber(position, "工程建筑&模板", "&"), source, "&去编辑&会员");
        return null;
    }

    /**
     * Reached from the category 3 branch of onEditClick, with the non-member suffix.
     */
    private Unit reportAttendanceEditNonMember(int position) {
        TrackerCompanion tracker = TemplateTracker.Companion;
        EventReporter.report(StringConcat.withNumber(position, "考勤打卡&模板", "&"), source, "&去编辑&非会员");
        return null;
    }

    /**
     * Member counterpart for category 3 edits.
     */
    private Unit reportAttendanceEditMember(int position) {
        TrackerCompanion tracker = TemplateTracker.Companion;
        EventReporter.report(StringConcat.withNumber(position, "考勤打卡&模板", "&"), source, "&去编辑&会员");
        return null;
    }

    /**
     * Reached from the category 4 branch of onEditClick, with the non-member suffix.
     */
    private Unit reportHotelEditNonMember(int position) {
        TrackerCompanion tracker = TemplateTracker.Companion;
        EventReporter.report(StringConcat.withNumber(position, "酒店管理&模板", "&"), source, "&去编辑&非会员");
        return null;
    }

    /**
     * Member counterpart for category 4 edits.
     */
    private Unit reportHotelEditMember(int position) {
        TrackerCompanion tracker = TemplateTracker.Companion;
        EventReporter.report(StringConcat.withNumber(position, "酒店管理&模板", "&"), source, "&去编辑&会员");
        return null;
    }

    /**
     * Reached from the category 5 branch of onEditClick, with the non-member suffix.
     */
    private Unit reportCateringEditNonMember(int position) {
        TrackerCompanion tracker = TemplateTracker.Companion;
        EventReporter.report(StringConcat.withNumber(position, "餐饮检查&模板", "&"), source, "&去编辑&非会员");
        return null;
    }

    /**
     * Member counterpart for category 5 edits.
     */
    private Unit reportCateringEditMember(int position) {
        TrackerCompanion tracker = TemplateTracker.Companion;
        EventReporter.report(StringConcat.withNumber(position, "餐饮检查&模板", "&"), source, "&去编辑&会员");
        return null;
    }

    /**
     * Reached from the category 6 branch of onEditClick, with the non-member suffix.
     */
    private Unit reportPropertyEditNonMember(int position) {
        TrackerCompanion tracker = TemplateTracker.Companion;
        EventReporter.report(StringConcat.withNumber(position, "物业管理&模板", "&"), source, "&去编辑&非会员");
        return null;
    }

    /**
     * Member counterpart for category 6 edits.
     */
    private Unit reportPropertyEditMember(int position) {
        TrackerCompanion tracker = TemplateTracker.Companion;
        EventReporter.report(StringConcat.withNumber(position, "物业管理&模板", "&"), source, "&去编辑&会员");
        return null;
    }

    /**
     * Reached from the category 7 branch of onEditClick, with the non-member suffix.
     */
    private Unit reportLogisticsEditNonMember(int position) {
        TrackerCompanion tracker = TemplateTracker.Companion;
        EventReporter.report(StringConcat.withNumber(position, "物流运输&模板", "&"), source, "&去编辑&非会员");
        return null;
    }

    /**
     * Member counterpart for category 7 edits.
     */
    private Unit reportLogisticsEditMember(int position) {
        TrackerCompanion tracker = TemplateTracker.Companion;
        EventReporter.report(StringConcat.withNumber(position, "物流运输&模板", "&"), source, "&去编辑&会员");
        return null;
    }

    /**
     * Reached from the category 8 branch of onEditClick, with the non-member suffix.
     */
    private Unit reportEpidemicEditNonMember(int position) {
        TrackerCompanion tracker = TemplateTracker.Companion;
        EventReporter.report(StringConcat.withNumber(position, "疫情防控&模板", "&"), source, "&去编辑&非会员");
        return null;
    }

    /**
     * Member counterpart for category 8 edits, and the last of the paired report methods.
     */
    private Unit reportEpidemicEditMember(int position) {
        TrackerCompanion tracker = TemplateTracker.Companion;
        EventReporter.report(StringConcat.withNumber(position, "疫情防控&模板", "&"), source, "&去编辑&会员");
        return null;
    }

}
