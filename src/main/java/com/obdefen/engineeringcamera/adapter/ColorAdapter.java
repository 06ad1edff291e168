/*
 * Adapter for a colour palette grid with single, toggleable selection. The static str list holds
 * 99 hex colours in nine groups of eleven, and a row's position is its index into that list. A tap
 * updates currentPosition and isClick, rebinds every row and reports the position to the listener.
 * Binding paints each row with its colour. On the selected row only, it also shows image1 for the
 * first four shades of each group and image2 for the rest.
 */
package com.obdefen.engineeringcamera.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.obdefen.engineeringcamera.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.TextBean;

public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.Texthodler> {
    private List<TextBean> list;
    private Context context;
    /**
     * Static, so one palette is shared by every instance and handed out as the same list by
     * getStr.
     */
    private static List<String> str = new ArrayList<>();
    private OnRecyclerItemClickListener onRecyclerItemClickListener;
    /**
     * Last tapped position; it keeps its value after a deselect, so it means a selection only
     * while isClick is true.
     */
    private int currentPosition;
    /**
     * True while a row is selected; false at start and after the selected row is tapped again.
     */
    private boolean isClick;


    public interface OnRecyclerItemClickListener {
        void onRecyclerItemClick(int position);
    }

    public void setOnRecyclerItemClickLister(OnRecyclerItemClickListener onRecyclerItemClickListener) {

        this.onRecyclerItemClickListener = onRecyclerItemClickListener;
    }

    public boolean isClick() {
        return isClick;
    }

    /**
     * Changes state only; callers must call notifyDataSetChanged themselves for the rows to
     * redraw.
     */
    public void setCurrentPosition(int currentPosition, boolean isClick) {
        this.currentPosition = currentPosition;
        this.isClick = isClick;

    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public ColorAdapter(List<TextBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public Texthodler onCreateViewHolder(ViewGroup parent, int viewType) {
        @SuppressLint("InflateParams") View view = View.inflate(context, R.layout.colorstyles, null);
        Texthodler texthodler = new Texthodler(view);
        // Runs after the holder's constructor set its own click listener; a view keeps one
        // OnClickListener, so this one replaces it and the constructor's never fires.
        ItemClickEvent(texthodler);

        return texthodler;
    }

    private void ItemClickEvent(Texthodler texthodler) {
        // Clicking the selected item again deselects it; any other click selects the item
        texthodler.itemView.setOnClickListener(view -> {
            if (!isClick) {
                setCurrentPosition(texthodler.getAdapterPosition(), true);
            } else {
                // Example: with 5 selected, tapping 5 keeps position 5 and sets isClick false;
                // tapping 7 stores 7 with isClick true.
                setCurrentPosition(texthodler.getAdapterPosition(),
                        getCurrentPosition() != texthodler.getAdapterPosition());
            }
            // A full rebind is needed because both the old and the new selected row must change
            // their marker.
            notifyDataSetChanged();
            if (onRecyclerItemClickListener != null) {
                // After a deselect this still passes the tapped position, so a listener must read
                // isClick() to tell selection from deselection.
                onRecyclerItemClickListener.onRecyclerItemClick(getCurrentPosition());
            }
        });
    }

    @Override
    public void onBindViewHolder(Texthodler holder, int position) {

        // Rows are recycled, so both markers are hidden first and only the selected row gets one
        // turned back on.
        holder.imageView1.setVisibility(View.GONE);
        holder.imageView2.setVisibility(View.GONE);
        // Positions index straight into str, so getItemCount, which follows list, must not exceed
        // str's 99 entries or str.get throws.
        if (getCurrentPosition() == position && isClick()) {
            // These twelve positions, with the two branches below, cover indexes 0 to 3 of each
            // group of eleven, for example 33 to 36 in the fourth group.
            if (position == 0 || position == 1 || position == 2 || position == 3 || position == 11 || position == 12 || position == 13 || position == 14 || position == 22 || position == 23 || position == 24 || position == 25) {
                holder.imageView1.setVisibility(View.VISIBLE);
                holder.textView.setCardBackgroundColor(Color.parseColor(str.get(position)));
            } else if (position == 33 || position == 34 || position == 35 || position == 36 || position == 44 || position == 45 || position == 46 || position == 47 || position == 55 || position == 56 || position == 57 || position == 58) {
                holder.imageView1.setVisibility(View.VISIBLE);
                holder.textView.setCardBackgroundColor(Color.parseColor(str.get(position)));
            } else if (position == 66 || position == 67 || position == 68 || position == 69 || position == 77 || position == 78 || position == 79 || position == 80 || position == 88 || position == 89 || position == 90 || position == 91) {
                holder.imageView1.setVisibility(View.VISIBLE);
                holder.textView.setCardBackgroundColor(Color.parseColor(str.get(position)));
            } else {
                holder.imageView2.setVisibility(View.VISIBLE);
                holder.textView.setCardBackgroundColor(Color.parseColor(str.get(position)));
            }
        } else {
            // An unselected row only gets its colour set here. Both markers were hidden above.
            holder.textView.setCardBackgroundColor(Color.parseColor(str.get(position)));
        }


    }

    public class Texthodler extends RecyclerView.ViewHolder {
        private CardView textView;
        private ImageView imageView1;
        private ImageView imageView2;

        public Texthodler(View itemView) {
            super(itemView);
            textView = (CardView) itemView.findViewById(R.id.text1);
            imageView1 = (ImageView) itemView.findViewById(R.id.image1);
            imageView2 = itemView.findViewById(R.id.image2);



            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (onRecyclerItemClickListener != null) {
                        onRecyclerItemClickListener.onRecyclerItemClick(getAdapterPosition());
                    }
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty; the count follows list even though rows are drawn from
        // str.
        if (list == null) {
            return 0;
        } else {
            return list.size();
        }
    }

    /**
     * Returns the live static list itself, so changes made through it alter the colours every
     * adapter draws.
     */
    public static List<String> getStr(){
        return str;
    }

    static {
        //基色
        str.add("#FFFFFF");
        str.add("#BCBCBC");
        str.add("#A3A3A3");
        str.add("#8A8A8A");
        str.add("#686868");
        str.add("#555555");
        str.add("#404040");
        str.add("#2E2E2E");
        str.add("#212121");
        str.add("#131313");
        str.add("#000000");
        //深红1
        str.add("#FFE9E9");
        str.add("#FFD6D6");
        str.add("#DE9D9D");
        str.add("#CE6F6F");
        str.add("#FF2424");
        str.add("#FF0000");
        str.add("#A54141");
        str.add("#872828");
        str.add("#6F1C1C");
        str.add("#470909");
        str.add("#3A0000");
        //深红2
        str.add("#FFC8E5");
        str.add("#E9A6DC");
        str.add("#DE9DCF");
        str.add("#CE6FAD");
        str.add("#FF24AC");
        str.add("#FF00AD");
        str.add("#A54188");
        str.add("#872879");
        str.add("#6F1C57");
        str.add("#470943");
        str.add("#3A0031");
        //淡紫
        str.add("#F4E9FF");
        str.add("#EDD6FF");
        str.add("#B39DDE");
        str.add("#906FCE");
        str.add("#7324FF");
        str.add("#6000FF");
        str.add("#6341A5");
        str.add("#432887");
        str.add("#371C6F");
        str.add("#220947");
        str.add("#13003A");
        //深蓝
        str.add("#E9EEFF");
        str.add("#D6E9FF");
        str.add("#9DC2DE");
        str.add("#6FA8CE");
        str.add("#24AAFF");
        str.add("#0080FF");
        str.add("#4175A5");
        str.add("#285E87");
        str.add("#1C516F");
        str.add("#092C47");
        str.add("#001F3A");
        //浅蓝
        str.add("#E9FDFF");
        str.add("#D6FDFF");
        str.add("#9DDADE");
        str.add("#6FC7CE");
        str.add("#24DDFF");
        str.add("#00EDFF");
        str.add("#419EA5");
        str.add("#287F87");
        str.add("#1C6B6F");
        str.add("#094247");
        str.add("#00363A");
        // 绿
        str.add("#E9FFEE");
        str.add("#D6FFDB");
        str.add("#9DDEA8");
        str.add("#6FCE7A");
        str.add("#24FF42");
        str.add("#00FF20");
        str.add("#41A54B");
        str.add("#2D8728");
        str.add("#1F6F1C");
        str.add("#094713");
        str.add("#033A00");
        // 黄
        str.add("#FFFCE9");
        str.add("#FFF9D6");
        str.add("#DEDE9D");
        str.add("#CECD6F");
        str.add("#FFF724");
        str.add("#FFFB00");
        str.add("#A5A541");
        str.add("#878328");
        str.add("#6F6B1C");
        str.add("#474709");
        str.add("#383A00");
        // 橙
        str.add("#FFF5E9");
        str.add("#FFE9D6");
        str.add("#DEC19D");
        str.add("#CE9A6F");
        str.add("#FF7C24");
        str.add("#FF6000");
        str.add("#A57541");
        str.add("#875F28");
        str.add("#6F431C");
        str.add("#472A09");
        // Index 98, the last of the 99 entries; bound positions must stay between 0 and 98.
        str.add("#3A1F00");


    }
}
