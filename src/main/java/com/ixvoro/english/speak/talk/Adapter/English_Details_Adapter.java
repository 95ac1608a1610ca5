/*
 * Fills a RecyclerView with one english_details_row view per Eng_Details_GS, showing the phrase's
 * from-text, to-text and phonetic text. A tap on the row passes its item to the listener. A tap on
 * its Play button streams that phrase's audio: each press builds its own MediaPlayer, prepares it
 * asynchronously, starts it once prepared and releases it when playback completes.
 */
package com.ixvoro.english.speak.talk.Adapter;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.english.speak.talk.Category.Eng_Details_GS;
import com.ixvoro.english.speak.talk.Other.URL;
import com.ixvoro.english.speak.talk.R;

import java.io.IOException;
import java.util.ArrayList;

/**
 * One row a phrase, showing lang_text_from, lang_text_to and phonetic_text; a tap calls
 * onEnglishDetailsClick, and the row's Play button plays URL.str_AudioURL + audio_to.
 */
public class English_Details_Adapter extends RecyclerView.Adapter<English_Details_Adapter.ViewHolder> {
    private ArrayList<Eng_Details_GS> eng_Details;
    /**
     * Used as the context for inflating rows.
     */
    private Activity mActivity;
    /**
     * Must be set before a row is tapped; the row handler calls it without a null check.
     */
    private OnItemClickListener mListener;

    public English_Details_Adapter(Context context, ArrayList<Eng_Details_GS> eng_Details, Activity activity) {
        this.eng_Details = eng_Details;
        this.mActivity = activity;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.english_details_row, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Eng_Details_GS item = eng_Details.get(position);
        holder.txt_LangTextFrom.setText(item.getStr_LangTextFrom());
        holder.txt_LangTextTo.setText(item.getStr_LangTextTo());
        holder.txt_PhoneticText.setText(item.getStr_PhoneticText());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onEnglishDetailsClick(item);
            }
        });
        holder.btn_Play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new player per press, so presses never share playback state and two quick
                // presses play two copies at once.
                MediaPlayer mediaPlayer = new MediaPlayer();
                try {
                    // The address is the base audio URL followed by the item's file name, for
                    // example the base plus meeting_2.mp3.
                    mediaPlayer.setDataSource(URL.str_AudioURL + item.getStr_AudioTo());
                    // start waits for onPrepared because prepareAsync returns before the stream is
                    // ready.
                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            mp.start();
                        }
                    });
                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            // Releasing here frees the player once playback ends; nothing else
                            // holds a reference to it.
                            mp.release();
                        }
                    });
                    // Asynchronous preparation keeps network buffering off the main thread that
                    // runs this click.
                    mediaPlayer.prepareAsync();
                } catch (IOException e) {
                    Log.e("log_tag", "Error playing audio " + e.toString());
                    // After a failed setDataSource no callback will run, so the player is released
                    // here instead.
                    mediaPlayer.release();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return eng_Details.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txt_LangTextFrom, txt_LangTextTo, txt_PhoneticText;
        Button btn_Play;

        ViewHolder(View itemView) {
            super(itemView);
            txt_LangTextFrom = itemView.findViewById(R.id.txt_LangTextFrom);
            txt_LangTextTo = itemView.findViewById(R.id.txt_LangTextTo);
            txt_PhoneticText = itemView.findViewById(R.id.txt_PhoneticText);
            btn_Play = itemView.findViewById(R.id.btn_Play);
        }
    }
}
