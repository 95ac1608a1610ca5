/*
 * Fills a RecyclerView with one mc_row view per MainCategory, showing the category's name, and
 * passes the tapped row's item to the listener set through setOnItemClickListener.
 */
package com.ixvoro.english.speak.talk.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.english.speak.talk.Category.MainCategory;
import com.ixvoro.english.speak.talk.R;

import java.util.ArrayList;

/**
 * One row a main category, showing its name; a tap calls onItemClick with that row's item.
 */
public class MC_Adapter extends RecyclerView.Adapter<MC_Adapter.ViewHolder> {
    private Context mContext;
    private ArrayList<MainCategory> mainCategory;
    /**
     * Must be set before a row is tapped, since the handler calls it without a null check.
     */
    private OnItemClickListener mListener;

    public MC_Adapter(Context context, ArrayList<MainCategory> mainCategory) {
        this.mContext = context;
        this.mainCategory = mainCategory;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.mc_row, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Final so the click handler reports this position's item; rebinding the view replaces the
        // handler.
        final MainCategory item = mainCategory.get(position);
        holder.txt_MainCategory.setText(item.getStr_MainCategory());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onItemClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counted from the list passed to the constructor, which the adapter keeps rather than
        // copies.
        return mainCategory.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txt_MainCategory;

        ViewHolder(View itemView) {
            super(itemView);
            // findViewById also matches the view it is called on, so this works even when the
            // TextView is the row's root.
            txt_MainCategory = itemView.findViewById(R.id.txt_MainCategory);
        }
    }
}
