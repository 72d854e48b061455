/*
 * Gallery of saved videos. onCreate loads ads, configures the shared ImageLoader and calls
 * loadVideos. loadVideos queries MediaStore for videos whose file path contains the images_folder
 * string, newest _id first. Each row whose file still exists on disk becomes a VideoItem in the
 * static videoList, which is shown in the grid through VideoAdapter. confirmDelete and playVideo
 * act on a single item, given its path or URL. The back button and system back both reopen
 * FabMainActivity. Interstitials follow the same AdMob-first, Facebook-fallback pattern as the
 * other screens.
 */
package fabulous.infotech.photoinmotion.activityFab;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.CacheFlag;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import fabulous.infotech.photoinmotion.R;
import fabulous.infotech.photoinmotion.adapter.VideoAdapter;
import fabulous.infotech.photoinmotion.adapter.VideoItem;

import java.io.File;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

public class FabMyVideoActivity extends Activity implements AdListener, InterstitialAdListener {

    /**
     * Static, and replaced with a new ArrayList in onCreate before loadVideos fills it, so it
     * holds only rows from the latest load.
     */
    public static List<VideoItem> videoList;
    AdView adView;
    Cursor cursor;
    GridView gridView;
    VideoAdapter adapter;
    ImageButton backButton;
    ImageLoader imageLoader;

    private com.google.android.gms.ads.InterstitialAd adMobInterstitial;
    private InterstitialAd facebookAd;

    /**
     * Returns the row's _id as a decimal string, for example 42 becomes "42", which is then
     * appended to the content URI.
     */
    private String getVideoId(Cursor cursor) {
        return "" + cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
    }

    /**
     * Configures the process-wide ImageLoader singleton. It uses a weak-reference memory cache and
     * caches both in memory and on disk. Bitmaps are RGB_565, 2 bytes per pixel against 4 for
     * ARGB_8888, and images fade in over 400 ms.
     */
    private void initImageLoader() {
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext()).memoryCache(new WeakMemoryCache()).defaultDisplayImageOptions(new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).displayer(new FadeInBitmapDisplayer(400)).build()).build();
        imageLoader = ImageLoader.getInstance();
        imageLoader.init(config);
    }

    private void loadAds() {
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

    /**
     * Resolves a content URI to a file path by reading the _data column of the first row. The
     * cursor is closed in finally, even when the lookup throws.
     */
    public String getVideoPath(Context context, Uri uri) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{"_data"}, null, null, null);
            cursor.moveToFirst();
            return cursor.getString(cursor.getColumnIndexOrThrow("_data"));
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public void loadVideos() {
        String[] projection = new String[]{"_id", "_data", "_display_name", "_size", "duration", "date_added"};
        // Wrapping the folder name in % makes the LIKE match it anywhere in the path; for example,
        // "Motion" would match "/storage/emulated/0/Motion/v1.mp4". Sorting by _id DESC lists the
        // most recently inserted rows first, and managedQuery ties the cursor to the activity's
        // lifecycle.
        this.cursor = managedQuery(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, "_data like ? ", new String[]{"%" + getResources().getString(R.string.images_folder) + "%"}, "_id DESC");
        this.cursor.moveToFirst();
        // moveToFirst returns false for an empty result; the loop is then skipped and the adapter
        // receives an empty list.
        if (this.cursor.moveToFirst()) {
            do {
                Uri videoUri = Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, getVideoId(this.cursor));
                String filename = this.cursor.getString(this.cursor.getColumnIndexOrThrow("_display_name"));
                // Rows that MediaStore still lists but whose file is gone from disk are left out
                // of the list.
                if (new File(getVideoPath(getApplicationContext(), videoUri)).exists()) {
                    // VideoItem receives the display name, the content URI string and the file
                    // path, in that order.
                    videoList.add(new VideoItem(filename, videoUri.toString(), getVideoPath(getApplicationContext(), videoUri)));
                }
            } while (this.cursor.moveToNext());
        }
        this.adapter = new VideoAdapter(this, videoList);
        this.gridView.setAdapter(this.adapter);
    }

    /**
     * Asks for confirmation before deleting the file at path. On YES, the item at position is
     * removed from the adapter only if the file existed and delete returned true.
     */
    public void confirmDelete(final String path, final int position) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("Confirm !!!");
        dialog.setMessage("Are you sure to delete this video?");
        dialog.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    File file = new File(path);
                    if (file.exists() && file.delete()) {
                        adapter.removeItem(position);
                        adapter.notifyDataSetChanged();
                    }
                    // The rescan and the scanner broadcast run whether or not deletion succeeded,
                    // so the media index can update its entry for this path.
                    MediaScannerConnection.scanFile(getApplicationContext(), new String[]{file.getAbsolutePath()}, null, null);
                    getApplicationContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Unable To delete video", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // NO only cancels the dialog and leaves the file untouched.
        dialog.setNegativeButton("NO", new CancelDialogListener());
        dialog.show();
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    /**
     * Opens FabVideoViewActivity with the "videourl" extra, "fromactivity" set to "other" and
     * "pos" set to the literal string "pos", then tries to show an interstitial and finishes.
     */
    public void playVideo(String videoUrl, int position) {
        Intent intent = new Intent(this, FabVideoViewActivity.class);
        intent.putExtra("videourl", videoUrl);
        intent.putExtra("fromactivity", "other");
        intent.putExtra("pos", "pos");
        startActivity(intent);
        showAd();
        finish();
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
    public void onBackPressed() {
        // Back goes to FabMainActivity instead of the previous screen and finishes this one.
        Intent intent = new Intent(FabMyVideoActivity.this, FabMainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.easy_myvideo);

        loadAds();

        // The list must exist before loadVideos adds rows to it.
        videoList = new ArrayList<>();
        this.gridView = findViewById(R.id.list);
        this.backButton = findViewById(R.id.btnbackpress1);
        // The on-screen back button delegates to onBackPressed, so both back paths behave the
        // same.
        this.backButton.setOnClickListener(new BackButtonListener());
        initImageLoader();
        loadVideos();
    }

    @Override
    public void onDestroy() {
        // Releases the banner and the Facebook interstitial before super.onDestroy.
        Log.e("Banner", "Destroy");
        if (adView != null) {
            adView.destroy();
        }
        if (facebookAd != null) {
            facebookAd.destroy();
            facebookAd = null;
        }
        super.onDestroy();
    }

    class BackButtonListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            FabMyVideoActivity.this.onBackPressed();
        }
    }

    class CancelDialogListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.cancel();
        }
    }
}
