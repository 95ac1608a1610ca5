/*
 * Shows a one-column list of categories that it fetches for the ID passed in the launching intent.
 * onCreate reads the extras, sets up the toolbar and a progress dialog, and, when a network is
 * available, starts a background thread. That thread downloads a JSON array, fills EnglishModel
 * and posts message 0 or 1 to a main-thread handler, which either binds the adapter or shows an
 * error dialog before dismissing the progress dialog. A tap saves the item's ID and title, then
 * opens Cate_Details either directly or after a loaded interstitial closes. Back and home both
 * start MainActivity and finish this screen.
 */
package com.ixvoro.english.speak.talk.CategoryData;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.ixvoro.english.speak.talk.Adapter.English_Adapter;
import com.ixvoro.english.speak.talk.Adapter.OnItemClickListener;
import com.ixvoro.english.speak.talk.Category.Eng_Details_GS;
import com.ixvoro.english.speak.talk.Category.English_Category;
import com.ixvoro.english.speak.talk.Category.MainCategory;
import com.ixvoro.english.speak.talk.CategoryDetails.Cate_Details;
import com.ixvoro.english.speak.talk.Connection.InternetConnection;
import com.ixvoro.english.speak.talk.Json.AllWebservice;
import com.ixvoro.english.speak.talk.MainActivity;
import com.ixvoro.english.speak.talk.Other.URL;
import com.ixvoro.english.speak.talk.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Category_Data extends AppCompatActivity{

    private RecyclerView mRecyclerView;
    private English_Adapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    private Context mContext;
    private Activity mActivity;
    private String str_ID, str_CategoryName;
    /**
     * The loader thread fills this list, and the handler reads it on the main thread only after a
     * message arrives.
     */
    ArrayList<English_Category> EnglishModel = null;
    ProgressDialog dialogs;
    private InternetConnection intConnection;
    /**
     * After parsing, this is false only when the array is empty or an element is not a JSON
     * object.
     */
    boolean valid_json = true;
    private Toolbar mToolbar;
    InterstitialAd mInterstitialAd;
    /**
     * Written by the item click callback and read later by the interstitial close listener, so the
     * ad path opens the item tapped last.
     */
    private String ItemID,ItemTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.category_data);
        Bundle extras = getIntent().getExtras();
        // Both values stay null when the intent has no extras.
        if (extras != null) {
            str_ID = extras.getString("ID");
            str_CategoryName = extras.getString("CategoryName");
        }
        Log.v("log_tag", "ID " + str_ID);
        mContext = getApplicationContext();
        mActivity = this;
        intConnection = new InternetConnection();
        mRecyclerView = findViewById(R.id.my_recycler_view);
        mToolbar = findViewById(R.id.technique_five_toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle(str_CategoryName);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.ToolBarBG)));
        setSupportActionBar(mToolbar);
        // A span count of 1 makes the grid behave as a single-column list.
        mLayoutManager = new GridLayoutManager(mContext, 1);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // This must exist before the thread starts, because the thread adds to it.
        EnglishModel = new ArrayList<>();
        dialogs = ProgressDialog.show(Category_Data.this, "", "Please Wait......", true);
        // When offline, no thread runs, the progress dialog is dismissed at once, and the alert's
        // OK closes the screen.
        if (intConnection.isNetworkAvailable(getApplicationContext())) {
            new English_Model_Data().start();
        } else {
            Alert_dialog();
            dialogs.dismiss();
        }
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.InterstitialAds));
        AdRequest adRequests = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequests);
        // The click callback does not start the details screen when it shows the ad, so this
        // listener does it once the ad closes, using the saved ItemID and ItemTitle.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                Intent intent = new Intent(Category_Data.this, Cate_Details.class);
                intent.putExtra("ID",ItemID);
                intent.putExtra("Title", ItemTitle);
                startActivity(intent);
            }
        });
        MobileAds.initialize(getApplicationContext(), getResources().getString(R.string.BannerAds));
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }
    @Override
    public void onResume() {
        super.onResume();
    }
    private void Alert_dialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(Category_Data.this);
        builder.setTitle("Connection Error");
        builder.setMessage("Please Check your internet connection");
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                finish();
            }
        });
        builder.show();
    }
    /**
     * Used after a failed or invalid load. OK only closes the dialog and leaves the screen with no
     * list and no retry, while Cancel finishes the activity.
     */
    private void Alert_Dialog_Connection() {
        AlertDialog.Builder builder = new AlertDialog.Builder(Category_Data.this);
        builder.setTitle("Connection Error");
        builder.setMessage("Some Problem on Internet Connections");
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                finish();
            }
        });
        builder.show();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Home opens a new MainActivity and finishes this screen, the same as back.
            case android.R.id.home:
                startActivity(new Intent(Category_Data.this, MainActivity.class));
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(Category_Data.this, MainActivity.class));
        finish();
    }

    /**
     * Runs the network request off the main thread and reports back only through handler messages:
     * 0 for success and 1 for failure.
     */
    class English_Model_Data extends Thread {
        @Override
        public void run() {
            try {
                /*************** Get JSON data from API ***************/
                JSONArray jsonFromURL = null;
                // ID "6" uses the all-categories URL. Any other ID is appended to str_URL, so ID
                // "3" requests str_URL + "pre_id=3".
                if (str_ID.equals("6")) {
                    jsonFromURL = AllWebservice.getJSONfromURL(URL.str_AllCategoryURL);
                } else {
                    jsonFromURL = AllWebservice.getJSONfromURL(URL.str_URL + "pre_id=" + str_ID);
                }
                if (jsonFromURL != null) {
                    /*************** Check Valid JSON ***************/
                    JSONObject jsonDatamanual = jsonFromURL.optJSONObject(0);
                    if (jsonDatamanual != null) {
                        valid_json = true;
                    } else {
                        valid_json = false;
                    }
                    // The first element that is not an object stops the loop with the flag false,
                    // but rows added before it stay in EnglishModel and are not shown. For
                    // example, [obj, obj, 5] adds two rows and then sends message 1.
                    for (int i = 0; i < jsonFromURL.length(); i++) {
                        JSONObject jsonData = jsonFromURL.optJSONObject(i);
                        if (jsonData == null) {
                            valid_json = false;
                            break;
                        }
                        English_Category englishCategoryModel = new English_Category();
                        // getString throws JSONException when a key is missing, which the catch
                        // below turns into message 1. Numeric values come back as text.
                        englishCategoryModel.setStr_ID(jsonData.getString("id"));
                        englishCategoryModel.setStr_TextFrom(jsonData.getString("text_from"));
                        englishCategoryModel.setStr_TextTo(jsonData.getString("text_to"));
                        englishCategoryModel.setStr_Image(jsonData.getString("image"));
                        englishCategoryModel.setStr_Type(jsonData.getString("type"));
                        englishCategoryModel.setStr_TotalContent(jsonData.getString("total_contents"));
                        englishCategoryModel.setStr_PreID(jsonData.getString("pre_id"));
                        EnglishModel.add(englishCategoryModel);
                        // Each good row resets the flag, so it ends true only if no element fails.
                        valid_json = true;
                    }
                    if (valid_json) {
                        handler.sendEmptyMessage(0);
                    } else {
                        handler.sendEmptyMessage(1);
                    }
                } else {
                    handler.sendEmptyMessage(1);
                }
            } catch (JSONException e) {
                Log.e("log_tag", "Error parsing data " + e.toString());
                handler.sendEmptyMessage(1);
            }
        }
    }

    /**
     * Created as a field while the activity is built on the main thread, so handleMessage runs on
     * that thread and can touch views.
     */
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A screen destroyed while loading (closed or rotated) has no window for the dialogs.
            if (isDestroyed()) return;
            if (msg.what == 0) {
                // EnglishModel is complete by now because the thread sends its message only after
                // the loop ends.
                mAdapter = new English_Adapter(mContext, EnglishModel);
                mRecyclerView.setAdapter(mAdapter);
                mAdapter.setOnItemClickListener(new OnItemClickListener() {
                    // Only onEnglishClick acts here; the other two callbacks do nothing.
                    @Override
                    public void onEnglishDetailsClick(Eng_Details_GS eng_details) {
                    }
                    @Override
                    public void onItemClick(MainCategory maincategory) {
                    }
                    @Override
                    public void onEnglishClick(English_Category english) {
                        // Saved before the ad is shown because the ad's close listener reads these
                        // later.
                        ItemID = english.getStr_ID();
                        ItemTitle = english.getStr_TextTo();
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        } else {
                            // Without a loaded ad, the details screen opens at once with the same
                            // "ID" and "Title" extras as the ad path.
                            Intent intent = new Intent(Category_Data.this, Cate_Details.class);
                            intent.putExtra("ID", english.getStr_ID());
                            intent.putExtra("Title", english.getStr_TextTo());
                            startActivity(intent);
                        }
                    }
                });
            } else if (msg.what == 1) {
                Alert_Dialog_Connection();
            }
            // Reached after either message, so the progress dialog closes on success and on
            // failure alike.
            dialogs.dismiss();
        }
    };

}
