// Stand-in for GPUImage's GPUImageContrastFilter: keeps its value.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageContrastFilter extends GPUImageFilter {
    float contrast;

    public GPUImageContrastFilter(float contrast) {
        this.contrast = contrast;
    }
}
