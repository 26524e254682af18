/*
 * Feeds a RecyclerView from a list of ProjectModel, inflating the caller's row layout once per
 * holder. The ViewHolder looks up the image and five text views once, and onBindViewHolder
 * rewrites all of them from the item at that position, so a recycled row never keeps an earlier
 * project's data. The list is kept by reference, so its size is read live, but changes need a
 * notify call or a new adapter.
 */
package com.qualafen.realestate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Binds projects into the row layout its caller names: item_project for the Home cards,
 * item_project_list for the Projects tab. Both layouts hold the same view ids.
 */
public class ProjectAdapter extends RecyclerView.Adapter<ProjectAdapter.ViewHolder> {

    private final ArrayList<ProjectModel> list;
    private final int layout;

    public ProjectAdapter(ArrayList<ProjectModel> list, int layout) {
        this.list = list;
        this.layout = layout;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. Passing the parent
        // still lets the row's layout params apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ProjectModel item = list.get(position);

        // Glide shows ic_projects until the image arrives. A new into() on a recycled ImageView
        // replaces the request it had before.
        Glide.with(holder.itemView.getContext())
                .load(item.getImage())
                .placeholder(R.drawable.ic_projects)
                .into(holder.imgProject);

        holder.txtTitle.setText(item.getTitle());
        holder.txtType.setText(item.getProjectType());
        holder.txtLocation.setText(item.getLocation());
        holder.txtPrice.setText(item.getPrice());
        holder.txtStatus.setText(item.getProjectStatus());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Any layout passed in must hold all six ids. A missing one leaves a null field, and the bind
     * then throws.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView imgProject;
        TextView txtTitle, txtType, txtLocation, txtPrice, txtStatus;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            imgProject = itemView.findViewById(R.id.imgProject);
            txtTitle = itemView.findViewById(R.id.txtTitle);
            txtType = itemView.findViewById(R.id.txtType);
            txtLocation = itemView.findViewById(R.id.txtLocation);
            txtPrice = itemView.findViewById(R.id.txtPrice);
            txtStatus = itemView.findViewById(R.id.txtStatus);
        }
    }
}
