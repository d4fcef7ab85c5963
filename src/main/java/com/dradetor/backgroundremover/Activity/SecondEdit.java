/*
 * Lets the user adjust the bitmap held in AddBg.edit_bitmap with GPU filters, then save it and
 * move on to ActivityShare. onCreate binds the views and seekbars, loads the bitmap into a
 * GPUImageView and fills a horizontal filter list from DataBinder, while the toolbar buttons
 * switch which of six control panels is visible. Picking a list entry or moving a seekbar each
 * installs one new filter on the view. The done menu item saves the view's output under the public
 * Pictures folder, and once the save callback fires an interstitial ad chain (Facebook first,
 * AdMob as fallback) opens ActivityShare with extra "key" set to 1.
 */
package com.dradetor.backgroundremover.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dradetor.backgroundremover.BannerAdsOptimization;
import com.dradetor.backgroundremover.Custom;
import com.dradetor.backgroundremover.R;
import com.dradetor.backgroundremover.SupportClass.CompressImage;
import com.dradetor.backgroundremover.SupportClass.Constants;
import com.dradetor.backgroundremover.SupportClass.DataBinder;
import com.dradetor.backgroundremover.SupportClass.Filter;
import com.dradetor.backgroundremover.SupportClass.FilterAdapter;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageView;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGaussianBlurFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;

/**
 * Acts as its own filter-list callback, seekbar listener and save listener, so all of these events
 * are handled by the methods below.
 */
public class SecondEdit extends AppCompatActivity implements FilterAdapter.FilterCallback, SeekBar.OnSeekBarChangeListener, GPUImageView.OnPictureSavedListener{

    /**
     * Kept so the anonymous ad listeners and the adapter can reach this activity without an
     * explicit outer reference.
     */
    Activity activity = SecondEdit.this ;
    /**
     * Filled with the app name in save() and used as the subfolder under the public Pictures
     * directory.
     */
    String Str_folder = "";
    private com.facebook.ads.InterstitialAd interstitialAd;
    private InterstitialAd interstitial;


    /**
     * Public and static, so the last saved file path outlives this instance; the constructor
     * resets it to an empty string whenever a new SecondEdit is created.
     */
    public static String Str_finalPath;

    /**
     * Scratch values shared by every seekbar case in onProgressChanged: start and end bound the
     * filter range, and value is the mapped result.
     */
    float value;
    float start;
    float end;
    ArrayList<Filter> filterArraylist;
    FilterAdapter filterAdapter;
    RecyclerView recyclerViewFilter;
    LinearLayoutManager linearLayoutManager;
    GPUImageView gpuImageView;



    ImageView ivFilter, ivBrightness, ivContrast, ivBlur, ivSaturation, ivHue;
    SeekBar seekbar_brightness, contrast_Seekbar, blur_seekBar, seekBarSaturation, hue_seekBar;
    TextView tv_brightness, tv_Contrast, tv_blur, tv_saturation, tv_hue;
    LinearLayout filterll, ll_brightness, llcontrast, ll_blurLayout, ll_saturation, ll_hue;
    private int id;

    /**
     * Starts with an empty filter list and blank path and file name until onCreate and save() fill
     * them.
     */
    public SecondEdit(){
        filterArraylist = new ArrayList<>();
        Str_finalPath = "";
        strfilename ="";
    }


    /**
     * Views must be bound before SetGPUImage runs, because it ends by calling visibilityChange,
     * which touches all six panel layouts.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addbackground);

        BannerAdsOptimization.BannerAdd(getApplicationContext(),findViewById(R.id.native_banner_ad_container));

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        TextView toolbarTv = toolbar.findViewById(R.id.tvtoolbar);
        toolbarTv.setText(getResources().getString(R.string.editImage));



        recyclerViewFilter = findViewById(R.id.FilterView);
        // Horizontal and not reversed, so the filter thumbnails scroll sideways in list order.
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerViewFilter.setLayoutManager(linearLayoutManager);

        gpuImageView = findViewById(R.id.GPUImageView);
        gpuImageView.setScaleType(GPUImage.ScaleType.CENTER_CROP);

        ivFilter = findViewById(R.id.filteriv);
        ivBrightness = findViewById(R.id.brightnessiv);
        ivContrast = findViewById(R.id.contrastiv);
        ivBlur = findViewById(R.id.bluriv);
        ivSaturation = findViewById(R.id.saturationiv);
        ivHue = findViewById(R.id.sharpiv);
        filterll = findViewById(R.id.filterLayout);
        ll_brightness = findViewById(R.id.brightness);
        llcontrast = findViewById(R.id.contrastlayout);
        ll_blurLayout = findViewById(R.id.blurly);
        ll_saturation = findViewById(R.id.saturation_layout);
        ll_hue = findViewById(R.id.ll_hue);

        tv_brightness = findViewById(R.id.txt_Brightness);
        tv_Contrast = findViewById(R.id.txtcontrast);
        tv_blur = findViewById(R.id.txtblur);
        tv_saturation = findViewById(R.id.txt_saturation);
        tv_hue = findViewById(R.id.tv_hue);

        seekbar_brightness = findViewById(R.id.brightnessseek);
        contrast_Seekbar = findViewById(R.id.contrast);
        blur_seekBar = findViewById(R.id.blurSeekbar);
        seekBarSaturation = findViewById(R.id.saturation);
        hue_seekBar = findViewById(R.id.hueSeekbar);


        //Listeners Seekbars
        seekbar_brightness.setOnSeekBarChangeListener(this);
        contrast_Seekbar.setOnSeekBarChangeListener(this);
        blur_seekBar.setOnSeekBarChangeListener(this);
        seekBarSaturation.setOnSeekBarChangeListener(this);
        hue_seekBar.setOnSeekBarChangeListener(this);


        SetGPUImage();
        filterArraylist.clear();
        // The list fetched from DataBinder replaces the one built in the constructor, and the
        // adapter is given this activity so selections can come back through FilterMethod.
        filterArraylist = DataBinder.fetchFilters();
        filterAdapter = new FilterAdapter(activity, filterArraylist);
        recyclerViewFilter.setAdapter(filterAdapter);

    }


    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void SetGPUImage() {
        // Shows the bitmap left in AddBg.edit_bitmap after passing it through
        // CompressImage.originalBitmap.
        gpuImageView.setImage(CompressImage.originalBitmap(AddBg.edit_bitmap));

        BitmapFactory.Options bitmap_size = new BitmapFactory.Options();
        // With inJustDecodeBounds set, BitmapFactory only fills outWidth and outHeight and returns
        // no pixel data.
        bitmap_size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(Constants.editedImagePath, bitmap_size);

        int currentHeight = bitmap_size.outHeight;
        int currentWidth = bitmap_size.outWidth;

        int newWidth, newHeight;

        if (currentHeight > 1000 && currentWidth > 1000 && currentHeight < 2000 && currentWidth < 2000) {
            newHeight = currentHeight / 2;
            newWidth = currentWidth / 2;
        }
        else if (currentHeight > 2000 || currentWidth > 2000) {
            if (currentHeight < 3000 || currentWidth < 3000) {
                newHeight = currentHeight / 3;
                newWidth = currentWidth / 3;
            } else if (currentHeight > 3000 || currentWidth > 3000) {
                if (currentHeight < 4000 || currentWidth < 4000) {
                    newHeight = currentHeight / 4;
                    newWidth = currentWidth / 4;
                } else if (currentHeight > 4000 || currentWidth > 4000) {
                    newHeight = currentHeight / 5;
                    newWidth = currentWidth / 5;
                }
            }
        }

        // The screen opens with the filter list panel shown and the five adjustment panels hidden.
        visibilityChange(Constants.visibleLayout, Constants.goneLayout, Constants.goneLayout, Constants.goneLayout, Constants.goneLayout, Constants.goneLayout);
    }

    /**
     * Toolbar click handlers: each one passes visibleLayout in a single slot of visibilityChange,
     * so exactly one panel shows at a time.
     */
    public void btnFilter(View view) {


        visibilityChange(Constants.visibleLayout, Constants.goneLayout, Constants.goneLayout, Constants.goneLayout, Constants.goneLayout, Constants.goneLayout);

    }

    public void btnBrightness(View view) {
        visibilityChange(Constants.goneLayout, Constants.visibleLayout, Constants.goneLayout, Constants.goneLayout, Constants.goneLayout, Constants.goneLayout);
    }

    public void btnContrast(View view) {
        visibilityChange(Constants.goneLayout, Constants.goneLayout, Constants.visibleLayout, Constants.goneLayout, Constants.goneLayout, Constants.goneLayout);
    }

    /**
     * Despite its name, this handler reveals the fourth slot, the blur panel.
     */
    public void btnVignette(View view) {
        visibilityChange(Constants.goneLayout, Constants.goneLayout, Constants.goneLayout, Constants.visibleLayout, Constants.goneLayout, Constants.goneLayout);
    }

    public void btnSaturation(View view) {
        visibilityChange(Constants.goneLayout, Constants.goneLayout, Constants.goneLayout, Constants.goneLayout, Constants.visibleLayout, Constants.goneLayout);
    }

    /**
     * Despite its name, this handler reveals the sixth slot, the hue panel.
     */
    public void btnSharp(View view) {
        visibilityChange(Constants.goneLayout, Constants.goneLayout, Constants.goneLayout, Constants.goneLayout, Constants.goneLayout, Constants.visibleLayout);
    }

    /**
     * The arguments follow the panel order filter, brightness, contrast, blur, saturation, hue.
     * Each button passes visibleLayout in exactly one slot.
     */
    public void visibilityChange(int filter, int brightness, int contrast, int blur, int saturation, int hue) {
        filterll.setVisibility(filter);
        ll_brightness.setVisibility(brightness);
        llcontrast.setVisibility(contrast);
        ll_blurLayout.setVisibility(blur);
        ll_saturation.setVisibility(saturation);
        ll_hue.setVisibility(hue);
    }


    /**
     * Called with the tapped list position; DataBinder.applyFilter turns it into a filter, which
     * replaces whatever filter the view had.
     */
    @Override
    public void FilterMethod(int position) {
        gpuImageView.setFilter(DataBinder.applyFilter(position, activity));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Every case maps progress linearly as start + (end - start) * progress / 100, then
        // installs a fresh single filter, so the latest control moved replaces any earlier list
        // filter or seekbar effect. The label shows the raw progress, not the mapped value.
        switch (seekBar.getId()) {
            case R.id.brightnessseek:
                 start = -0.5f;
                 end = 0.5f;
                // Brightness runs from -0.5 to 0.5; progress 50 gives -0.5 + 1.0 * 50 / 100 = 0.
                value = start + (end - start) * progress / 100f;
                gpuImageView.setFilter(new GPUImageBrightnessFilter(value));
                tv_brightness.setText(String.valueOf(progress));
                break;

            case R.id.contrast:
                 start = 0.4f;
                 end = 2.0f;
                // Contrast runs from 0.4 to 2.0; progress 50 gives 0.4 + 1.6 * 0.5 = 1.2.
                value = start + (end - start) * progress / 100f;

                gpuImageView.setFilter(new GPUImageContrastFilter(value));
                tv_Contrast.setText(String.valueOf(progress));
                break;

            case R.id.blurSeekbar:
                start = 0.0f;
                end = 1.0f;
                // The blur value runs from 0 to 1; progress 30 gives 0.3.
                value = start + (end - start) * progress / 100f;
                gpuImageView.setFilter(new GPUImageGaussianBlurFilter(value));
                tv_blur.setText(String.valueOf(progress));
                break;

            case R.id.saturation:
                start = 0.0f;
                end = 2.0f;
                // Saturation runs from 0 to 2; progress 50 gives 1.0.
                value = start + (end - start) * progress / 100f;
                gpuImageView.setFilter(new GPUImageSaturationFilter(value));
                tv_saturation.setText(String.valueOf(progress));
                break;

            case R.id.hueSeekbar:

                 start = 0.0f;
                 end = 360.0f;
                // Hue runs from 0 to 360 degrees; progress 25 gives 360 * 25 / 100 = 90.
                value = start + (end - start) * progress / 100f;
                gpuImageView.setFilter(new GPUImageHueFilter(value));
                tv_hue.setText(String.valueOf(progress));
                break;
        }


    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }


    // Menu Item

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts like the back key, done starts the save, and false leaves
        // any other item unconsumed.
        switch (item.getItemId()) {
            case android.R.id.home:
                id = android.R.id.home;
                onBackPressed();
                return true;

            case R.id.menu_done:
                save();
                return true;

            default:
                return false;

        }

    }

    @Override
    public void onBackPressed() {
         finish();

        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Releases the Facebook interstitial if one was created.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * Runs after GPUImageView finishes writing the file; only then does the ad chain start, so the
     * share screen is reached after the image exists.
     */
    @Override
    public void onPictureSaved(Uri uri) {
        id = 100;


       loadFBInterstitialAd();

    }


    String strfilename = "";

    /**
     * Builds Pictures/<app name>/<timestamp>.jpg, where the timestamp is year, month and day, an
     * underscore, then hours, minutes and seconds. Str_finalPath is computed from the same folder
     * and name handed to saveToPictures, so it matches the written file.
     */
    public void save() {
        File outdir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES);
        Str_folder = this.getString(R.string.app_name);
        @SuppressLint("SimpleDateFormat") SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd_HHmmss");
        strfilename = formatter.format(new Date()) + ".jpg";
        File file = new File(outdir, Str_folder + "/" + strfilename);
        Str_finalPath = String.valueOf(file);
        gpuImageView.saveToPictures(Str_folder, strfilename, this);
        // Set right after saveToPictures returns rather than in onPictureSaved.
        Constants.editedImagePath = Str_finalPath;

    }


    /**
     * Any previous Facebook interstitial is destroyed before a new one is created, so repeated
     * saves do not pile up ad objects.
     */
    public void loadFBInterstitialAd(){
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        interstitialAd = new com.facebook.ads.InterstitialAd(getApplicationContext(), Custom.facebook_Interstitial);

        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

                    // Closing the Facebook ad opens the share screen with key 1 and finishes this
                    // activity.
                    Intent i = new Intent(SecondEdit.this, ActivityShare.class);
                    i.putExtra("key", 1);
                    startActivity(i);
                    finish();


            }

            @Override
            public void onError(Ad ad, AdError adError) {

                // On a Facebook load error the AdMob interstitial is tried instead.
                Log.e("FB", "Add Error");
                displayAdMobInAd();
            }

            @Override
            public void onAdLoaded(Ad ad) {

                // The ad is shown as soon as it loads; navigation waits for its dismissal.
                interstitialAd.show();
                Log.e("FB", "Add Loaded");
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        interstitialAd.loadAd();

    }


    /**
     * AdMob fallback: a shown ad leads to the share screen once closed, and a failed load goes
     * there directly, so the user still moves on.
     */
    public void displayAdMobInAd() {
        try {
            interstitial = new InterstitialAd(getApplicationContext());
            interstitial.setAdUnitId(Custom.google_Interstitial);
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            interstitial.loadAd(new AdRequest.Builder().build());
            interstitial.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();

                    // Same hand-off as the Facebook dismissal: share screen with key 1, then this
                    // activity finishes.
                    Intent i = new Intent(SecondEdit.this, ActivityShare.class);
                    i.putExtra("key", 1);
                    startActivity(i);
                    finish();

                }

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);

                    Intent ip = new Intent(SecondEdit.this, ActivityShare.class);
                    ip.putExtra("key", 1);
                    startActivity(ip);
                    finish();

                    Log.e("AM", "Add Error");
                }

                @Override
                public void onAdLeftApplication() {
                    super.onAdLeftApplication();
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    Log.e("AM", "Add Loaded");

                    // Shows the AdMob ad the moment it has loaded.
                    interstitial.show();
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                }
            });

        } catch (Exception e) {

        }


    }


}
