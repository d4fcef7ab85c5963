// Stand-in for GPUImage's GPUImageHueFilter: keeps its value.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageHueFilter extends GPUImageFilter {
    float hue;

    public GPUImageHueFilter(float hue) {
        this.hue = hue;
    }
}
