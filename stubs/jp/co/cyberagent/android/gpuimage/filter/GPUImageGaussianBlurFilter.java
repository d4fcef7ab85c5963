// Stand-in for GPUImage's GPUImageGaussianBlurFilter: keeps its value.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageGaussianBlurFilter extends GPUImageFilter {
    float blurSize;

    public GPUImageGaussianBlurFilter(float blurSize) {
        this.blurSize = blurSize;
    }
}
