/*
 * Home screen with two image buttons: start opens FabEditActivity and mywork opens
 * FabMyVideoActivity. Each click tries to show an interstitial and then finishes this activity.
 * onCreate loads a banner into adView plus an AdMob and a Facebook interstitial, and showAd
 * prefers the AdMob one. The banner is paused, resumed and destroyed together with the activity.
 * The "isFirst" value in the "mypref" preferences is read into isFirstRun before initViews sets it
 * to true.
 */
package fabulous.infotech.photoinmotion.activityFab;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.CacheFlag;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import fabulous.infotech.photoinmotion.R;

import java.util.EnumSet;

public class FabMainActivity extends Activity implements View.OnClickListener, InterstitialAdListener {

    /**
     * Static so the value outlives this activity, which finishes right after setting it: true
     * after start, false after mywork.
     */
    public static boolean openingEditor = false;
    public static ImageView startButton, myWorkButton;
    /**
     * Holds the stored "isFirst" value from before this launch. It is false only when the
     * preference has never been written, because initViews writes true on every create.
     */
    public boolean isFirstRun;
    AdView adView;
    SharedPreferences prefs;
    private com.google.android.gms.ads.InterstitialAd adMobInterstitial;
    private InterstitialAd facebookAd;

    /**
     * Must run after prefs is assigned, because it writes through prefs.edit().
     */
    private void initViews() {
        startButton = findViewById(R.id.start);
        startButton.setOnClickListener(this);
        myWorkButton = findViewById(R.id.mywork);
        myWorkButton.setOnClickListener(this);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("isFirst", true);
        // commit writes synchronously, so the flag is stored before the method returns.
        editor.commit();
    }

    private void loadAds() {
        // adView is looked up in the layout, so this needs setContentView to have run first.
        adView = findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());

        adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
        adMobInterstitial.setAdUnitId(getString(R.string.admob_interstitial_id));
        if (!adMobInterstitial.isLoading() && !adMobInterstitial.isLoaded()) {
            adMobInterstitial.loadAd(new AdRequest.Builder().build());
        }

        if (facebookAd != null) {
            facebookAd.destroy();
            facebookAd = null;
        }

        facebookAd = new InterstitialAd(this, getString(R.string.fb_interstitial_id));
        facebookAd.setAdListener(this);
        facebookAd.loadAd(EnumSet.of(CacheFlag.VIDEO));
    }

    private void showAd() {
        if (adMobInterstitial != null && adMobInterstitial.isLoaded()) {
            adMobInterstitial.show();
        } else if (facebookAd != null && facebookAd.isAdLoaded()) {
            facebookAd.show();
        }
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError error) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        facebookAd.destroy();
        facebookAd = null;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Only the two button ids are handled; clicks from any other view fall through to default
        // and do nothing.
        switch (v.getId()) {
            case R.id.start:
                openingEditor = true;
                // Unlike the mywork branch, no NEW_TASK or CLEAR_TOP flags are added here.
                intent = new Intent(this, FabEditActivity.class);
                startActivity(intent);
                showAd();
                finish();
                return;
            case R.id.mywork:
                openingEditor = false;
                intent = new Intent(this, FabMyVideoActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                showAd();
                finish();
                return;
            default:
                return;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.easy_main);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        loadAds();

        // prefs is assigned after loadAds but before isFirst is read and before initViews, because
        // both of those use it.
        prefs = getSharedPreferences("mypref", MODE_PRIVATE);
        isFirstRun = prefs.getBoolean("isFirst", false);
        initViews();
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        if (facebookAd != null) {
            facebookAd.destroy();
            facebookAd = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The banner is paused before super.onPause, and onResume resumes it only after
        // super.onResume.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }
}
