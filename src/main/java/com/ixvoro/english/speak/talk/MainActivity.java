/*
 * Shows six fixed word categories in a single-column RecyclerView and opens Category_Data with the
 * chosen category's ID and name, sometimes after an interstitial ad. onCreate builds the
 * MainCategory list from two parallel string lists. It attaches the adapter only when
 * InternetConnection reports a network, and otherwise shows a dialog that finishes the activity.
 * The click handler and the interstitial's onAdClosed share ItemID and ItemName: the handler
 * stores them, then either shows a loaded ad or opens Category_Data directly. A share button, a
 * banner ad and back or up handling that finishes the activity complete the screen.
 */
package com.ixvoro.english.speak.talk;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixvoro.english.speak.talk.Adapter.MC_Adapter;
import com.ixvoro.english.speak.talk.Adapter.OnItemClickListener;
import com.ixvoro.english.speak.talk.Category.Eng_Details_GS;
import com.ixvoro.english.speak.talk.Category.English_Category;
import com.ixvoro.english.speak.talk.Category.MainCategory;
import com.ixvoro.english.speak.talk.CategoryData.Category_Data;
import com.ixvoro.english.speak.talk.Connection.InternetConnection;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {
    private Context mContext;
    private Activity mActivity;
    private CoordinatorLayout mCLayout;
    private Toolbar mToolbar;
    private CollapsingToolbarLayout mCToolbarLayout;
    private FloatingActionButton floatButton;
    private RecyclerView mRecyclerView;
    private RecyclerView.LayoutManager mLayoutManager;
    private MC_Adapter mAdapter;
    private InternetConnection intConnection;

    /**
     * Filled once in onCreate with one MainCategory per entry of arl_ID, then handed to
     * MC_Adapter, which gets all six entries.
     */
    private ArrayList<MainCategory> mainCategory = new ArrayList<>();
    private MainCategory mCategory;
    private ArrayList<String> arl_ID;
    private ArrayList<String> arl_CategoryName;
    /**
     * Hold the last clicked category, because onAdClosed receives no item and must still pass the
     * ID and name on to Category_Data.
     */
    private String ItemID, ItemName;
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        mContext = getApplicationContext();
        mActivity = this;
        intConnection = new InternetConnection();

        mCLayout = findViewById(R.id.coordinate_layout);

        mToolbar = findViewById(R.id.main_toolbar_layout);
        mCToolbarLayout = findViewById(R.id.main_collapsing_layout);
        floatButton = findViewById(R.id.float_btn);

        mRecyclerView = findViewById(R.id.recycler_view);

        // A span count of 1 makes the grid a single column, one category per row.
        mLayoutManager = new GridLayoutManager(mContext,1);
        mRecyclerView.setLayoutManager(mLayoutManager);

        setSupportActionBar(mToolbar);
        mCToolbarLayout.setTitle("Learn English Language");
        mCToolbarLayout.setCollapsedTitleTextColor(Color.WHITE);
        mCToolbarLayout.setExpandedTitleColor(Color.WHITE);

        arl_ID  = new ArrayList<String>();
        arl_CategoryName = new ArrayList<String>();

        // The two lists are parallel, so index i of one pairs with index i of the other; for
        // example, index 4 pairs "5" with "Most Common Word". The loop below runs to
        // arl_ID.size(), so a shorter name list would throw and a longer one would be partly
        // ignored.
        arl_ID.add("1");    arl_CategoryName.add("Work Related Words");
        arl_ID.add("2");     arl_CategoryName.add("Entertainment Words");
        arl_ID.add("3");     arl_CategoryName.add("Corporation Words");
        arl_ID.add("4");      arl_CategoryName.add("Romantic Words");
        arl_ID.add("5");      arl_CategoryName.add("Most Common Word");
        arl_ID.add("6");     arl_CategoryName.add("All Sentences");


        // A new MainCategory is made on each pass, so every list entry is a separate object even
        // though the same field holds it.
        for(int i=0;i<arl_ID.size();i++){
            mCategory = new MainCategory();
            mCategory.setStr_ID(arl_ID.get(i));
            mCategory.setStr_MainCategory(arl_CategoryName.get(i));

            mainCategory.add(mCategory);
        }

        // Without a network, the adapter is never set, so the list stays empty and no item click
        // handler exists.
        if(intConnection.isNetworkAvailable(getApplicationContext())){

            mAdapter = new MC_Adapter(mContext,mainCategory);
            mRecyclerView.setAdapter(mAdapter);

            mAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(MainCategory mCategory) {
                    ItemID = mCategory.getStr_ID();
                    ItemName = mCategory.getStr_MainCategory();

                    // A loaded ad is shown, and navigation waits for onAdClosed. Otherwise
                    // Category_Data opens at once, and this activity stays on the back stack.
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    } else {
                        Intent intent = new Intent(MainActivity.this, Category_Data.class);
                        intent.putExtra("ID", mCategory.getStr_ID());
                        intent.putExtra("CategoryName", mCategory.getStr_MainCategory());
                        startActivity(intent);
                    }
                }

                @Override
                public void onEnglishClick(English_Category engCategory) {

                }

                @Override
                public void onEnglishDetailsClick(Eng_Details_GS engDetails_Data) {

                }
            });
        }else
        {
            // The dialog's only button finishes the activity. onCreate still continues past this
            // point, so the share button and both ads are set up while the dialog shows.
            new AlertDialog.Builder(this)
                    .setTitle(getString(R.string.InConn))
                    .setMessage(getString(R.string.CheckConn))

                    // Specifying a listener allows you to take an action before dismissing the dialog.
                    // The dialog is automatically dismissed when a dialog button is clicked.
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    })
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show();
        }

        floatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.v("log_tag", "Share ICON");

                // The shared text ends with a store listing address built from this app's package
                // name.
                String extraText = "https://play.google.com/store/apps/details?id="+ getApplicationContext().getPackageName();

                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name)+ " (Open it in Google Play Store to Download the Application)");
                intent.putExtra(android.content.Intent.EXTRA_TEXT, getResources().getString(R.string.app_name)+
                        " (Open it in Google Play Store to Download the Application) " + extraText);
                // The chooser lets the user pick which app receives the plain-text share.
                startActivity(Intent.createChooser(intent, "Share via"));
            }
        });
        // One interstitial is requested per onCreate, and the click handler reads this field later
        // when an item is tapped.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.InterstitialAds));
        AdRequest AdReq = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(AdReq);
        mInterstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                // Runs when the user dismisses the ad and uses the ItemID and ItemName stored by
                // the click handler. Unlike the direct path, this path also finishes MainActivity.
                Intent intent = new Intent(MainActivity.this, Category_Data.class);
                intent.putExtra("ID", ItemID);
                intent.putExtra("CategoryName", ItemName);
                startActivity(intent);
                finish();
            }
        });

        // The SDK is initialized with the BannerAds string before the banner in this layout is
        // loaded.
        MobileAds.initialize(getApplicationContext(),getResources().getString(R.string.BannerAds));
        AdView mAdView = findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder()
                .build();

        mAdView.loadAd(adRequest);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's home or up item finishes the activity. Any other item falls through to the
        // default handling.
        if(id == android.R.id.home){
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back finishes the activity without calling super, returning to whichever activity
        // started this one.
        finish();
    }
}
