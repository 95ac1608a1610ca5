/*
 * Shows the phrase entries of one subcategory, whose ID and title arrive as intent extras.
 * onCreate sets up the toolbar and a one-column list, then shows a progress dialog. If the network
 * is up, it starts a worker thread; otherwise it shows an alert that closes the screen. The worker
 * downloads a JSON array, fills the shared Eng_Details list and posts message 0 on success or 1 on
 * failure to a main-thread handler. The handler either attaches the adapter or shows a connection
 * alert, then dismisses the progress dialog. A banner ad is loaded on its own, regardless of the
 * data outcome.
 */
package com.ixvoro.english.speak.talk.CategoryDetails;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.ixvoro.english.speak.talk.Adapter.English_Details_Adapter;
import com.ixvoro.english.speak.talk.Adapter.OnItemClickListener;
import com.ixvoro.english.speak.talk.Category.Eng_Details_GS;
import com.ixvoro.english.speak.talk.Category.English_Category;
import com.ixvoro.english.speak.talk.Category.MainCategory;
import com.ixvoro.english.speak.talk.Connection.InternetConnection;
import com.ixvoro.english.speak.talk.Json.AllWebservice;
import com.ixvoro.english.speak.talk.Other.URL;
import com.ixvoro.english.speak.talk.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Cate_Details extends AppCompatActivity {

    // Creating Toolbar
    private Toolbar mToolbar;
    // Adapter Data Model
    private English_Details_Adapter mAdapter;
    // Internet Connection
    private InternetConnection intConnection;

    private RecyclerView mRecyclerView;
    private RecyclerView.LayoutManager mLayoutManager;

    private Activity mActivity;
    private Context mContext;
    ProgressDialog dialogs;

    /**
     * str_ID becomes the subcategory query parameter and str_Title the toolbar title; both stay
     * null when the intent carries no extras.
     */
    private String str_ID,str_Title;
    /**
     * Written only by the worker thread and handed to the adapter only after message 0 arrives, so
     * the adapter gets the list once parsing has finished.
     */
    ArrayList<Eng_Details_GS> Eng_Details = null;
    /**
     * Set by the worker to choose between message 0 and message 1 once the loop ends.
     */
    boolean valid_json = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cate_details);

        Bundle b = getIntent().getExtras();
        if (b != null) {
            str_ID = b.getString("ID");
            str_Title = b.getString("Title");
        }

        mContext=getApplicationContext();
        mActivity=Cate_Details.this;
        intConnection=new InternetConnection();

        mRecyclerView = findViewById(R.id.my_recycler_view);
        mToolbar = findViewById(R.id.technique_five_toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle(str_Title);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.ToolBarBG))); // Tool bar color code
        setSupportActionBar(mToolbar);

        // A span count of 1 makes the grid a single vertical column.
        mLayoutManager = new GridLayoutManager(mContext, 1);
        mRecyclerView.setLayoutManager(mLayoutManager);

        // List backing the adapter
        Eng_Details = new ArrayList<Eng_Details_GS>();


        // Progress dialog shown while the details are loading
        dialogs = ProgressDialog.show(Cate_Details.this, "",	"Please Wait......", true);

        // The network check happens before any thread starts, so without a connection no request
        // is made and Alert_dialog offers only a way out.
        if (intConnection.isNetworkAvailable(getApplicationContext())) {
            new Category_Details().start();
        } else {
            Alert_dialog();
            dialogs.dismiss();
        }


        MobileAds.initialize(getApplicationContext(), getResources().getString(R.string.BannerAds));

        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        // Load the banner ad.
        adView.loadAd(adRequest);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    // Handler Setup..........
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A screen destroyed while loading (closed or rotated) has no window for the dialogs.
            if (isDestroyed()) return;
            if (msg.what == 0) {
                mAdapter = new English_Details_Adapter(mContext, Eng_Details, Cate_Details.this);
                mRecyclerView.setAdapter(mAdapter);
                // All three callbacks are empty, so tapping an entry triggers nothing from this
                // screen.
                mAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(MainCategory item) {
                    }

                    @Override
                    public void onEnglishClick(English_Category item) {
                    }

                    @Override
                    public void onEnglishDetailsClick(Eng_Details_GS item) {

                    }
                });
            } else if (msg.what == 1) {
                Alert_Dialog_Connection();
            }

            // Runs after both branches, so the spinner closes whether the list or the error alert
            // is shown.
            dialogs.dismiss();
        }
    };

    /**
     * Used only when no network was found before loading; OK finishes the activity, since there is
     * nothing to show.
     */
    private void Alert_dialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(Cate_Details.this);
        builder.setTitle("Connection Error");
        builder.setMessage("Please Check your internet connection");

        builder.setPositiveButton("OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
        builder.show();
    }

    /**
     * Used for download or parse failures; OK just closes the alert and leaves the empty list in
     * place, while Cancel finishes the activity.
     */
    private void Alert_Dialog_Connection(){
        AlertDialog.Builder builder = new AlertDialog.Builder(Cate_Details.this);
        builder.setTitle("Connection Error");
        builder.setMessage("Some Problem on Internet Connections");

        builder.setPositiveButton("OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
        builder.setNegativeButton("Cancel",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
        builder.show();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()){
            // The toolbar's up arrow closes this screen the same way the back key does.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onBackPressed() {
        // Closes the screen directly instead of deferring to the superclass.
        finish();
    }

    // Class for Webservice Setup......
    class Category_Details extends Thread {
        @Override
        public void run() {
            try {
                // The base address ends in "?", so an ID of 5 gives a request ending in
                // "?subcategory=5"; a null ID is appended as the text "null".
                JSONArray jArray = AllWebservice.getJSONfromURL(URL.str_CategoryDetails+"subcategory="+str_ID);
                if (jArray != null) {
                    // An empty array has no element 0, so optJSONObject(0) returns null and an
                    // empty result is reported as failure (message 1).
                    if (jArray.optJSONObject(0) != null) {
                        valid_json = true;
                        for (int i = 0; i < jArray.length(); i++) {
                            JSONObject json = jArray.optJSONObject(i);
                            // A non-object element stops the loop; entries added before it stay in
                            // the list, but message 1 is sent, so they are never shown.
                            if (json == null) {
                                valid_json = false;
                                break;
                            } else {
                                Eng_Details_GS mEng_details=new Eng_Details_GS();
                                // getString throws JSONException when a key is missing, which
                                // aborts the loop and reaches the catch below, sending message 1.
                                mEng_details.setStr_ID(json.getString("id"));
                                mEng_details.setStr_LangTextFrom(json.getString("lang_text_from"));
                                mEng_details.setStr_LangTextTo(json.getString("lang_text_to"));
                                mEng_details.setStr_PhoneticText(json.getString("phonetic_text"));
                                mEng_details.setStr_AudioFrom(json.getString("audio_from"));
                                mEng_details.setStr_AudioTo(json.getString("audio_to"));
                                mEng_details.setStr_Type(json.getString("type"));
                                mEng_details.setStr_Level(json.getString("level"));
                                mEng_details.setStr_Tag(json.getString("tag"));
                                mEng_details.setStr_Category(json.getString("category"));
                                mEng_details.setStr_SubCategory(json.getString("subcategory"));
                                Eng_Details.add(mEng_details);

                                valid_json = true;
                            }
                        }
                    } else {
                        valid_json = false;
                    }
                    if (valid_json) {
                        handler.sendEmptyMessage(0);
                    } else {
                        handler.sendEmptyMessage(1);
                    }

                } else {
                    // A null array means the fetch, read or parse inside AllWebservice failed, and
                    // it is treated the same as bad JSON.
                    handler.sendEmptyMessage(1);
                }
            } catch (JSONException e) {
                Log.e("log_tag", "Error parsing data " + e.toString());
                handler.sendEmptyMessage(1);
            }
        }
    }

}
