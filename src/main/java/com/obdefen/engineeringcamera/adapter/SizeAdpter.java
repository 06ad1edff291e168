/*
 * Lists text options in a RecyclerView in which at most one row is highlighted. Tapping a row
 * updates the current position and the click flag and redraws all rows, so that onBindViewHolder
 * applies either the highlight style or the default style. It then passes the current position to
 * an optional listener. Tapping the highlighted row again clears the highlight. A static helper
 * scrolls a list backed by a LinearLayoutManager until a given position is visible.
 */
package com.obdefen.engineeringcamera.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obdefen.engineeringcamera.R;

import java.util.List;

import unnamed.TextBean;

public class SizeAdpter extends RecyclerView.Adapter<SizeAdpter.Texthodler> {

    private List<TextBean> list;
    private int currentPosition;
    private SizeAdpter.OnRecyclerItemClickListener onRecyclerItemClickListener;
    private Context context;
    
    private boolean isClick;//是否是点击状态 默认为false,不是点击状态

    public SizeAdpter(List<TextBean> list,Context context){
        this.list = list;
        this.context=context;
    }
    
    @Override
    public SizeAdpter.Texthodler onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the layout attributes on the root of sizestyles are
        // not resolved against the RecyclerView.
        View view = View.inflate(context, R.layout.sizestyles, null);
        Texthodler texthodler = new Texthodler(view);
        // This runs after the holder's constructor, so its click handler replaces the empty one
        // the holder set.
        ItemClickEvent(texthodler);
        return texthodler;
    }

    @Override
    public void onBindViewHolder(Texthodler holder, int position) {

        holder.textView.setText(list.get(position).text);

        // Both checks are needed, because after a deselect currentPosition still holds the old
        // index and only isClick shows that nothing is highlighted.
        if (getCurrentPosition() == position && isClick()) {//当前位置是选中项时高亮显示
            holder.textView.setBackgroundColor(Color.parseColor("#212121"));
            holder.textView.setTextColor(Color.parseColor("#09CCA3"));
            holder.textView.setTextSize(15);
        }else{//否则恢复默认样式
            holder.textView.setBackgroundResource(R.color.black4);
            holder.textView.setTextColor(Color.parseColor("#ffffff"));
            holder.textView.setTextSize(15);
        }


    }

    @Override
    public int getItemCount() {
        //获取recyclerView的长度
        return list == null ? 0 : list.size();
    }



    public class Texthodler extends RecyclerView.ViewHolder {

        private TextView textView;

        public Texthodler(View itemView) {
            super(itemView);

            textView = itemView.findViewById(R.id.text1);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
        }
    }

    /**
     * 设置RecyclerView当前点中项
     */
    public void setCurrentPosition(int position, boolean isClick) {
        currentPosition = position;
        this.isClick = isClick;
    }

    /**
     * 获取RecyclerView当前点中项
     */
    public int getCurrentPosition() {
        return currentPosition;
    }

    /**
     * 返回是否是点击状态
     *
     * @return true 是点击状态,其他的返回false
     */
    public boolean isClick() {
        return isClick;
    }

    /**
     * 实现RecyclerView子项的点击事件
     */
    private void ItemClickEvent(final Texthodler viewHolder) {
        // Toggle rule, traced: with nothing selected, tapping row 2 selects it; tapping row 2
        // again keeps position 2 but sets isClick to false; tapping row 4 while 2 is selected
        // moves the highlight to 4.
        viewHolder.itemView.setOnClickListener(view -> {
            // 再次点击当前选中项时取消选中
            if (!isClick){
                setCurrentPosition(viewHolder.getAdapterPosition(),!isClick);
            }
            else
                setCurrentPosition(viewHolder.getAdapterPosition(),getCurrentPosition() == viewHolder.getAdapterPosition() ? false : true);
            // A full refresh is used because both the old highlighted row and the new one must be
            // rebound.
            notifyDataSetChanged();
            // The listener gets the current position even after a deselect, so it has to check
            // isClick() to tell selection apart from deselection.
            if (onRecyclerItemClickListener != null)
                onRecyclerItemClickListener.onRecyclerItemClick(getCurrentPosition());


        });

    }

    /**
     * item选中监听
     */
    public interface OnRecyclerItemClickListener {
        void onRecyclerItemClick(int position);
    }

    public void setOnRecyclerItemClickLister(OnRecyclerItemClickListener onRecyclerItemClickLister) {
        this.onRecyclerItemClickListener = onRecyclerItemClickLister;
    }



    /**
     * Makes item n visible. If n is inside the visible range, the list scrolls until that item
     * sits at the top edge; otherwise scrollToPosition is used. Example: with items 3 to 8 visible
     * and n = 5, the child at index 2 is measured and the list scrolls by its top offset.
     */
    public static void MoveToPosition(LinearLayoutManager manager, RecyclerView mRecyclerView, int n) {
        int firstItem = manager.findFirstVisibleItemPosition();
        int lastItem = manager.findLastVisibleItemPosition();
        if (n <= firstItem) {
            mRecyclerView.scrollToPosition(n);
        } else if (n <= lastItem) {
            // getChildAt counts from the first visible child, so n - firstItem turns an adapter
            // position into a child index.
            int top = mRecyclerView.getChildAt(n - firstItem).getTop();
            mRecyclerView.scrollBy(0, top);
        } else {
            mRecyclerView.scrollToPosition(n);
        }
    }


}
