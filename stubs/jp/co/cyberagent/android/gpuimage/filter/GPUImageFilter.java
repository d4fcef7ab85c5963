// Stand-in for GPUImage's GPUImageFilter: the plain filter, which leaves the image as it is.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageFilter {
}
