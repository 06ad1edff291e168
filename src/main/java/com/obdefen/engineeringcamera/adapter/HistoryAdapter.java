/*
 * Shows a list of history strings in a RecyclerView, each row with its text scrolling as an
 * endless marquee and a delete icon beside it. Deleting a row removes the string from the list,
 * saves the whole remaining list as JSON through HistoryBeanStore and redraws every row. Tapping a
 * row reports its position to an optional listener. The constructor keeps the caller's list
 * reference, so the caller and the adapter share the same list and see the same removals.
 */
package com.obdefen.engineeringcamera.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obdefen.engineeringcamera.R;

import java.util.List;

import com.google.gson.Gson;
import unnamed.HistoryBeanStore;

public class HistoryAdapter extends RecyclerView.Adapter {
    private List<String> list;
    private Context context;

    public HistoryAdapter(Context context,List<String> list){
        this.context=context;
        this.list=list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row layout params from
        // the RecyclerView without adding it to the parent, because the RecyclerView attaches the
        // row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.rec_his_item, parent, false);
        //实例化viewholder
        HistoryViewHolder viewHolder = new HistoryViewHolder(view);
        return viewHolder;
    }

    //用viewHolder里面的控件对数据进行绑定
    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((HistoryViewHolder) holder).hisMsg.setText(list.get(position));
        ((HistoryViewHolder) holder).hisMsg.setSelected(true);
        ((HistoryViewHolder) holder).hisMsg.setSingleLine(true);
        ((HistoryViewHolder) holder).hisMsg.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        ((HistoryViewHolder) holder).hisMsg.setMarqueeRepeatLimit(-1);
        ((HistoryViewHolder) holder).hisDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured when the row was bound picks the entry, and later entries
                // shift down by one; for example, deleting index 1 of [a,b,c] leaves [a,c].
                list.remove(position);
                Gson gson2=new Gson();
                // Gson writes the remaining list as a JSON array string such as ["a","c"], and an
                // empty list becomes [].
                String now =gson2.toJson(list);
                HistoryBeanStore.save(now);//更新存储
                // A full refresh rebinds every row, so each remaining row gets click handlers that
                // carry its new position.
                notifyDataSetChanged();//直接整个更新
            }
        });
        //给RecyclerView的item项设置监听
        if (mOnItemClickLitener!= null) {
            // The row click listener is attached only if one was set before this bind, so setting
            // it later affects only rows bound after that.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickLitener.onItemClick(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {

        // The size is read from the shared list, so a delete shows up at the next refresh.
        return list.size();
    }

    //自定义RecyclerView的item项的点击事件
    public interface OnItemClickLitener {
        void onItemClick( int position);
    }
    //定义监听器实例，并初始化null
    private OnItemClickLitener mOnItemClickLitener ;
    //给自定义事件提供一个set方法
    public void setOnItemClickLitener(OnItemClickLitener itemClickLitener) {
        this.mOnItemClickLitener = itemClickLitener;
    }

    /**
     * Caches the message text view and the delete icon, looked up once for each inflated row.
     */
    public class HistoryViewHolder extends RecyclerView.ViewHolder{
        private TextView hisMsg;//历史记录
        private ImageView hisDel;//删除图标
        public HistoryViewHolder(View itemView) {
            super(itemView);
            hisMsg=itemView.findViewById(R.id.history_msg);
            hisDel=itemView.findViewById(R.id.history_del);
        }
    }
}
