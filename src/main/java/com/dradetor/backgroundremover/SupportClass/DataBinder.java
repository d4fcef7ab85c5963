/*
 * Supplies the preset row. fetchFilters gives each preset's name and thumbnail, and applyFilter
 * maps a preset's list position to a new GPUImage filter. The two are tied only by order, so index
 * i in the list must match case i in the switch.
 */
package com.dradetor.backgroundremover.SupportClass;

import android.app.Activity;

import com.dradetor.backgroundremover.R;

import java.util.ArrayList;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGaussianBlurFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;

public class DataBinder {

    // The presets, in the same order in both methods.
    public static ArrayList<Filter> fetchFilters() {
        ArrayList<Filter> filters = new ArrayList<>();
        filters.add(new Filter("Original", R.drawable.preset_original));
        filters.add(new Filter("Bright", R.drawable.preset_bright));
        filters.add(new Filter("Contrast", R.drawable.preset_contrast));
        filters.add(new Filter("Vivid", R.drawable.preset_vivid));
        filters.add(new Filter("Soft", R.drawable.preset_soft));
        return filters;
    }

    /**
     * Example: tapping "Vivid" reports position 3, which gives a saturation filter of 1.6. Each
     * call builds a new filter object.
     */
    public static GPUImageFilter applyFilter(int position, Activity activity) {
        switch (position) {
            case 1:
                return new GPUImageBrightnessFilter(0.2f);
            case 2:
                return new GPUImageContrastFilter(1.5f);
            case 3:
                return new GPUImageSaturationFilter(1.6f);
            case 4:
                return new GPUImageGaussianBlurFilter(0.5f);
            // Position 0 ("Original") and any position outside 1 to 4 land here and get the plain
            // filter, which leaves the image unchanged.
            default:
                return new GPUImageFilter();
        }
    }
}
