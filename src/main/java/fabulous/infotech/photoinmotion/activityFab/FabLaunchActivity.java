/*
 * Full-screen splash screen that starts loading an AdMob and a Facebook interstitial, then
 * forwards to FabMainActivity once read and write storage permissions are held. If both are
 * already granted, a MainLaunchTask posted with a 3000 ms delay opens the main screen. Otherwise
 * the system permission dialog is shown, and onRequestPermissionsResult does the same forwarding
 * once both are approved. Both paths call startActivity, then showAd, then finish. The facebookAd
 * field is destroyed and cleared on dismissal and in onDestroy.
 */
package fabulous.infotech.photoinmotion.activityFab;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.CacheFlag;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;

import fabulous.infotech.photoinmotion.R;

import java.util.EnumSet;

public class FabLaunchActivity extends Activity implements InterstitialAdListener {

    private com.google.android.gms.ads.InterstitialAd adMobInterstitial;
    private InterstitialAd facebookAd;

    /**
     * Creates a new AdMob interstitial on each call and requests it only when it is neither
     * loading nor loaded. Any earlier Facebook interstitial is destroyed before a new one is made,
     * so only one is held at a time; CacheFlag.VIDEO asks the Facebook SDK to cache video assets
     * as well.
     */
    private void loadAds() {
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

    /**
     * AdMob takes priority: the Facebook ad is shown only when the AdMob one is not loaded. If
     * neither is ready nothing is shown, and the caller carries on with navigation anyway.
     */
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
    public void onError(Ad ad, AdError adError) {
    }

    /**
     * True only when both READ and WRITE external storage are granted; if either is missing,
     * onCreate requests both again.
     */
    public boolean hasStoragePermissions() {
        return ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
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
        // Releases the Facebook interstitial once the user closes it and leaves the field null, so
        // onDestroy skips it.
        facebookAd.destroy();
        facebookAd = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, so this order
        // cannot be swapped.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.easy_launch);

        // Ads start loading before the permission check, giving them the 3000 ms delay, or the
        // time spent in the permission dialog, to become ready.
        loadAds();

        if (hasStoragePermissions()) {
            // A Handler created here on the main thread runs MainLaunchTask on that same thread
            // after 3000 ms.
            new Handler().postDelayed(new MainLaunchTask(), 3000);
        } else {
            requestStoragePermission();
        }
    }

    @Override
    public void onDestroy() {
        if (facebookAd != null) {
            facebookAd.destroy();
            facebookAd = null;
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        // Request code 1 matches the one passed in requestStoragePermission; results for any other
        // code are ignored.
        switch (requestCode) {
            case 1: {
                if (grantResults.length > 0) {
                    // Result indices follow the order of the requested array: index 0 is READ and
                    // index 1 is WRITE.
                    boolean readGranted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    boolean writeGranted = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                    if (readGranted && writeGranted) {
                        Intent i = new Intent(this, FabMainActivity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);
                        showAd();
                        finish();
                    } else {
                        // On denial the activity stays on the splash screen, and nothing here asks
                        // for the permissions again.
                        Toast.makeText(this, "Permission Required to save Motion Videos.", Toast.LENGTH_LONG).show();
                    }
                }
                return;
            }
        }
    }

    private void requestStoragePermission() {
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
    }

    /**
     * Runs the path taken when permissions were already granted. It opens FabMainActivity with
     * NEW_TASK and CLEAR_TOP, offers an interstitial, then finishes so that back does not return
     * to the splash screen.
     */
    class MainLaunchTask implements Runnable {
        @Override
        public void run() {
            Intent mainIntent = new Intent(FabLaunchActivity.this, FabMainActivity.class);
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            FabLaunchActivity.this.startActivity(mainIntent);
            showAd();
            FabLaunchActivity.this.finish();
        }
    }
}
