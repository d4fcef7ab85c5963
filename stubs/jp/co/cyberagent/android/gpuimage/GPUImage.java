// Stand-in for GPUImage's GPUImage: only the scale type that the editor sets.
package jp.co.cyberagent.android.gpuimage;

public class GPUImage {
    public enum ScaleType { CENTER_CROP }
}
