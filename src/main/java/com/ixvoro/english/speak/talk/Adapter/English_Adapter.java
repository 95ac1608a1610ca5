/*
 * Fills a RecyclerView with one english_row view per English_Category in the given list, putting
 * the item's to-text and from-text into the row's two text views. Row views are inflated once in
 * onCreateViewHolder and reused through ViewHolder. Each bind attaches a fresh tap handler that
 * passes that position's item to the listener.
 */
package com.ixvoro.english.speak.talk.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.english.speak.talk.Category.English_Category;
import com.ixvoro.english.speak.talk.R;

import java.util.ArrayList;

/**
 * One row a category from the web service, showing text_to and text_from; a tap calls
 * onEnglishClick with that row's item.
 */
public class English_Adapter extends RecyclerView.Adapter<English_Adapter.ViewHolder> {
    private Context mContext;
    private ArrayList<English_Category> englishModel;
    /**
     * Must be set before any row is tapped, since the tap handler calls it without a null check.
     */
    private OnItemClickListener mListener;

    public English_Adapter(Context context, ArrayList<English_Category> englishModel) {
        this.mContext = context;
        this.englishModel = englishModel;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.english_row, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Final so the tap handler reports the item bound here; rebinding the view to another
        // position replaces the handler.
        final English_Category item = englishModel.get(position);
        holder.txt_TextTo.setText(item.getStr_TextTo());
        holder.txt_TextFrom.setText(item.getStr_TextFrom());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onEnglishClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counted from the list passed to the constructor, which the adapter keeps rather than
        // copies.
        return englishModel.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txt_TextTo, txt_TextFrom;

        ViewHolder(View itemView) {
            super(itemView);
            txt_TextTo = itemView.findViewById(R.id.txt_TextTo);
            txt_TextFrom = itemView.findViewById(R.id.txt_TextFrom);
        }
    }
}
