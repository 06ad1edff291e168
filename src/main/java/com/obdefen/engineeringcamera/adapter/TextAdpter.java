/*
 * Shows a list of TextBean labels in a RecyclerView and tracks at most one selected row as the
 * pair (currentPosition, isClick). A click on a row updates that pair, redraws every row with
 * notifyDataSetChanged so only the selected row gets the highlight text color, and then passes a
 * position to the registered OnRecyclerItemClickListener. Callers may preset the selection with
 * setCurrentPosition before attaching the adapter.
 */
package com.obdefen.engineeringcamera.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obdefen.engineeringcamera.R;

import java.util.List;

import unnamed.TextBean;

public class TextAdpter extends RecyclerView.Adapter<TextAdpter.Texthodler> {
    private Context context;


    /**
     * Index of the selected row; it only counts as selected while isClick is true, so an old index
     * with isClick false highlights nothing.
     */
    private int currentPosition;
    private boolean isClick;


    private List<TextBean> list;
    private OnRecyclerItemClickListener onRecyclerItemClickListener;

    public TextAdpter(List<TextBean> list, Context context) {
        this.list = list;
        this.context = context;

    }

    @Override
    public Texthodler onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.textstyles, null);
        Texthodler viewHodler = new Texthodler(view);
        // Runs after the Texthodler constructor, so its click listener replaces the one the
        // constructor set; a View keeps only one click listener.
        ItemClickEvent(viewHodler);
        return viewHodler;
    }

    public class Texthodler extends RecyclerView.ViewHolder {
        private TextView textView;

        public Texthodler(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.text1);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != onRecyclerItemClickListener) {
                        onRecyclerItemClickListener.onRecyclerItemClick(getAdapterPosition());
                    }
                }

            });
        }
    }

    @Override
    public void onBindViewHolder(Texthodler holder, int position) {
        holder.textView.setText(list.get(position).text);
        // Both branches set the same background and size, so only the text color marks the
        // selected row; setting it in the else branch too stops a recycled view from keeping an
        // old highlight.
        if (getCurrentPosition() == position && isClick()) {
            holder.textView.setBackgroundResource(R.color.black5);
            holder.textView.setTextColor(Color.parseColor("#09CCA3"));
            holder.textView.setTextSize(15);
        } else {
            holder.textView.setBackgroundResource(R.color.black5);
            holder.textView.setTextColor(Color.parseColor("#ffffff"));
            holder.textView.setTextSize(15);
        }
    }

    @Override
    public int getItemCount() {
        // A null list is shown as an empty list.
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    public void setCurrentPosition(int currentPosition, boolean isClick) {
        this.currentPosition = currentPosition;
        this.isClick = isClick;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public boolean isClick() {
        return isClick;
    }

    private void ItemClickEvent(Texthodler holder) {
        holder.itemView.setOnClickListener(view -> {
            // With nothing selected, the clicked row becomes selected. Otherwise the clicked row
            // becomes current and stays selected only if it differs from the old one. Example: row
            // 2 selected, click row 5 gives (5, true); click row 5 again gives (5, false).
            if (!isClick) {
                setCurrentPosition(holder.getAdapterPosition(), true);
            } else {
                // Clicking the selected item again clears the selection
                setCurrentPosition(holder.getAdapterPosition(),
                        getCurrentPosition() != holder.getAdapterPosition());
            }
            // Rebinds every row so both the previously highlighted row and the new one repaint.
            notifyDataSetChanged();
            if (onRecyclerItemClickListener != null) {
                // The listener gets the position even when the click cleared the selection, so
                // this value alone does not tell a clear from a select.
                onRecyclerItemClickListener.onRecyclerItemClick(getCurrentPosition());
            }
        });
    }

    public interface OnRecyclerItemClickListener {
        void onRecyclerItemClick(int position);
    }

    public void setOnRecyclerItemClickLister(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        this.onRecyclerItemClickListener = onRecyclerItemClickListener;
    }

}
