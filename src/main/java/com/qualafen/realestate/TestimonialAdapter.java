/*
 * Turns a list of testimonial records into recycled rows: each row is inflated from the
 * testimonial layout, its views are found once by the holder, and binding fills in the message,
 * name and designation, a customer photo loaded with Glide, and a row of star characters built
 * from the rating. The adapter keeps the list it was given and reads it at bind time.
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

public class TestimonialAdapter extends RecyclerView.Adapter<TestimonialAdapter.ViewHolder> {

    private final ArrayList<TestimonialModel> list;

    /**
     * The list reference is stored as is, so later changes to that list are what the adapter
     * counts and binds.
     */
    public TestimonialAdapter(ArrayList<TestimonialModel> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_testimonial, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        TestimonialModel item = list.get(position);

        // Image: fall back to the default avatar when the URL is blank or has no file name
        String imageUrl = item.getImage();

        if (imageUrl != null &&
                !imageUrl.trim().isEmpty() &&
                !imageUrl.endsWith("/testimonial/")) {

            holder.imgCustomer.setVisibility(View.VISIBLE);

            // The default avatar shows while the photo loads and again if the load fails, so the
            // image slot is never left blank.
            Glide.with(holder.itemView.getContext())
                    .load(imageUrl)
                    .placeholder(R.drawable.ic_default_customer)
                    .error(R.drawable.ic_default_customer)
                    .into(holder.imgCustomer);

        } else {
            // Visibility and image are set in both branches, and a pending load is cleared, because
            // rows are recycled and may still show or be loading a previous customer's photo.
            holder.imgCustomer.setVisibility(View.VISIBLE);
            Glide.with(holder.itemView.getContext()).clear(holder.imgCustomer);
            holder.imgCustomer.setImageResource(R.drawable.ic_default_customer);
        }

        // Text
        holder.txtMessage.setText(item.getMessage());
        holder.txtCustomerName.setText(item.getCustomerName());
        holder.txtDesignation.setText(item.getDesignation());

        // Rating: clamped to 0..5 stars, unparsable values count as 0
        int rating = 0;
        try {
            // Any parse failure leaves the rating at 0, including a null or a decimal like "4.5";
            // after clamping, "7" becomes 5 stars, "-2" becomes none, and "3" gives "★★★".
            rating = Integer.parseInt(item.getRating());
        } catch (Exception ignored) {}

        if (rating < 0) rating = 0;
        if (rating > 5) rating = 5;

        StringBuilder stars = new StringBuilder();
        for (int i = 0; i < rating; i++) {
            stars.append("★");
        }

        holder.txtRating.setText(stars.toString());
    }

    @Override
    public int getItemCount() {
        // Counted live from the shared list on each call.
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView imgCustomer;
        TextView txtRating, txtMessage, txtCustomerName, txtDesignation;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            // Views are looked up once here and reused on every later bind of this holder.
            imgCustomer = itemView.findViewById(R.id.imgCustomer);
            txtRating = itemView.findViewById(R.id.txtRating);
            txtMessage = itemView.findViewById(R.id.txtMessage);
            txtCustomerName = itemView.findViewById(R.id.txtCustomerName);
            txtDesignation = itemView.findViewById(R.id.txtDesignation);
        }
    }
}
