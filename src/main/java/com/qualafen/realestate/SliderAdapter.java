/*
 * Adapter for the banner ViewPager2. Each page is an item_slider view whose ImageView Glide loads
 * from the URL at that position, showing ic_projects until the image arrives. The URL list is held
 * by reference, so the page count is always its current size.
 */
package com.qualafen.realestate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * One ViewPager2 page per banner image URL.
 */
public class SliderAdapter extends RecyclerView.Adapter<SliderAdapter.ViewHolder> {

    private final ArrayList<String> images;

    public SliderAdapter(ArrayList<String> images) {
        this.images = images;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // ViewPager2 needs pages that fill it, so item_slider is match_parent both ways.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_slider, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // into() on a recycled page's ImageView replaces that view's earlier request, so an old
        // banner does not land on a new page.
        Glide.with(holder.itemView.getContext())
                .load(images.get(position))
                .placeholder(R.drawable.ic_projects)
                .into(holder.sliderImage);
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView sliderImage;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            sliderImage = itemView.findViewById(R.id.sliderImage);
        }
    }
}
