/*
 * RecyclerView adapter for the preset row. It inflates filter_item rows and fills each with a
 * Filter's thumbnail and name. On a tap it reports the row's position to the hosting activity
 * through FilterCallback. The activity passed in must implement FilterCallback, or a click throws
 * ClassCastException.
 */
package com.dradetor.backgroundremover.SupportClass;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradetor.backgroundremover.R;

import java.util.ArrayList;

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.ViewHolder> {

    public interface FilterCallback {
        void FilterMethod(int position);
    }

    Activity activity;
    ArrayList<Filter> filters;

    public FilterAdapter(Activity activity, ArrayList<Filter> filters) {
        this.activity = activity;
        this.filters = filters;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(activity.getLayoutInflater().inflate(R.layout.filter_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.image.setImageResource(filters.get(position).image);
        holder.name.setText(filters.get(position).name);
        // The position is read from the holder at click time rather than captured from the bind,
        // so it stays right after rows move. It is NO_POSITION (-1) while a layout is pending.
        holder.itemView.setOnClickListener(v -> ((FilterCallback) activity).FilterMethod(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return filters.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView name;

        ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.filterImage);
            name = view.findViewById(R.id.filterName);
        }
    }
}
