/*
 * Builds the home screen from three independent server calls: a banner carousel, a horizontal list
 * of featured projects and a testimonials strip. onViewCreated binds the views and fires all three
 * requests. Each OkHttp callback parses its JSON on a background thread and posts the view changes
 * through runOnUiThread. Both carousels advance themselves through main-looper Handlers that
 * repost a Runnable every 3000 ms, and onDestroyView removes those posts. The testimonials section
 * starts hidden and is shown only after at least one testimonial has been parsed.
 */
package com.qualafen.realestate;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class HomeFragment extends Fragment {

    private ViewPager2 bannerSlider;
    private TextView txtBannerCount, txtViewAll;
    private RecyclerView recyclerFeaturedProjects, recyclerTestimonials;
    private LinearLayout testimonialsSection;
    private TextView txtTestimonialDots;
    /**
     * Rebuilt on each successful testimonials load because it captures that load's list.
     */
    private Runnable testimonialRunnable;
    private final Handler testimonialHandler = new Handler(Looper.getMainLooper());
    /**
     * Index of the testimonial currently marked in the dots. The scroll listener and the
     * auto-advance runnable both write it, and both run on the main thread.
     */
    private int testimonialPosition = 0;
    /**
     * Filled on an OkHttp thread, then handed to the slider adapter on the main thread.
     */
    private final ArrayList<String> banners=new ArrayList<>();
    private final ArrayList<ProjectModel> projectList=new ArrayList<>();
    private final Handler sliderHandler=new Handler(Looper.getMainLooper());
    /**
     * Moves the banner one page forward and reschedules itself, wrapping at the end: with 4
     * banners, page 3 goes to (3+1)%4 = 0. With no adapter or zero items it returns without
     * reposting, which ends the loop.
     */
    private final Runnable sliderRunnable=new Runnable() {
        @Override
        public void run()
        {
            if(bannerSlider==null ||
               bannerSlider.getAdapter()==null ||
               bannerSlider.getAdapter().getItemCount()==0)
            {
                return;
            }
            int next=(bannerSlider.getCurrentItem()+1)
                    %bannerSlider.getAdapter().getItemCount();

            bannerSlider.setCurrentItem(next,true);

            // Reposting from inside run keeps the cycle alive until onDestroyView removes it.
            sliderHandler.postDelayed(this,3000);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_home,container,false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view,savedInstanceState);
        bannerSlider=view.findViewById(R.id.bannerSlider);
        txtBannerCount=view.findViewById(R.id.txtBannerCount);
        txtViewAll=view.findViewById(R.id.txtViewAll);
        recyclerFeaturedProjects=view.findViewById(R.id.recyclerFeaturedProjects);
        recyclerTestimonials=view.findViewById(R.id.recyclerTestimonials);
        testimonialsSection=view.findViewById(R.id.testimonialsSection);
        txtTestimonialDots=view.findViewById(R.id.txtTestimonialDots);
        // Stays hidden until the testimonials request yields data, so a failed or empty load never
        // shows a blank section.
        testimonialsSection.setVisibility(View.GONE);
        // The testimonials recycler is not set up here; it gets its layout manager only when its
        // data arrives.
        recyclerFeaturedProjects.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.HORIZONTAL,false));
        // Simulates a tap on the bottom-bar Projects tab, so highlighting and the fragment swap go
        // through MainActivity's own listener.
        txtViewAll.setOnClickListener(v->{
            requireActivity().findViewById(R.id.navProjects).performClick();
        });
        // The three requests run in parallel and may finish in any order; each callback touches
        // only its own views.
        LoadBanners();
        LoadProjects();
        LoadTestimonials();
    }

    private void LoadBanners()
    {
        String url=MainActivity.API+"banners.php";
        Request request=new Request.Builder().url(url).build();
        ApiClient.getClient().newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e)
            {
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException
            {
                try {
                    String res=response.body().string();
                    JSONObject obj=new JSONObject(res);
                    // A missing status key or any malformed field throws into the catch, leaving
                    // the slider without an adapter.
                    if(obj.getBoolean("status"))
                    {
                        JSONArray arr=obj.getJSONArray("data");
                        // Clearing before refilling makes a repeated load replace the list rather
                        // than append to it.
                        banners.clear();
                        for(int i=0;i<arr.length();i++)
                        {
                            JSONObject item=arr.getJSONObject(i);
                            banners.add(item.getString("image"));
                        }
                        requireActivity().runOnUiThread(() ->
                        {
                            SliderAdapter adapter=new SliderAdapter(banners);
                            bannerSlider.setAdapter(adapter);
                            // The counter is 1-based while pages are 0-based: with 5 banners it
                            // starts at 1/5, and onPageSelected(2) shows 3/5.
                            txtBannerCount.setText("1/"+banners.size());
                            bannerSlider.registerOnPageChangeCallback
                                    (new ViewPager2.OnPageChangeCallback() {
                                @Override
                                public void onPageSelected(int position)
                                {
                                    super.onPageSelected(position);
                                    txtBannerCount.setText((position + 1) + "/" + banners.size());
                                }
                            });

                            //AUTO SCROLL
                            sliderHandler.postDelayed(sliderRunnable,3000);

                        });
                    }
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                }
            }
        });
    }
    private void LoadProjects()
    {
        String url=MainActivity.API+"projects.php";
        Request request=new Request.Builder().url(url).build();
        ApiClient.getClient().newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e)
            {

            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException
            {
                try
                {
                    String res=response.body().string();
                    JSONObject obj=new JSONObject(res);
                    if(obj.getBoolean("status"))
                    {
                        JSONArray arr=obj.getJSONArray("data");
                        // Cleared before refilling so a reload replaces the featured list instead
                        // of growing it.
                        projectList.clear();
                        for(int i=0;i<arr.length();i++)
                        {
                            JSONObject item=arr.getJSONObject(i);
                            projectList.add(ProjectModel.fromJson(item));
                        }
                        requireActivity().runOnUiThread(() -> {
                            // The row layout is passed to ProjectAdapter rather than fixed inside
                            // it.
                            ProjectAdapter adapter=new ProjectAdapter(projectList, R.layout.item_project);
                            recyclerFeaturedProjects.setAdapter(adapter);
                        });
                    }
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                }
            }
        });
    }
    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Stops the banner loop so it no longer posts against this view hierarchy.
        sliderHandler.removeCallbacks(sliderRunnable);
        // Passing null removes every pending post on this handler, whichever testimonial runnable
        // instance queued it.
        testimonialHandler.removeCallbacksAndMessages(null);
    }
    private void LoadTestimonials()
    {
        String url=MainActivity.API+"testimonials.php";
        Request request=new Request.Builder().url(url).build();
        ApiClient.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e)
            {
                // Failure can be reported after detach, when requireActivity would throw, so it
                // returns first.
                if(!isAdded())
                {
                    return;
                }
                requireActivity().runOnUiThread(() -> testimonialsSection.setVisibility(View.GONE));
            }
            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException
            {
                try
                {
                    if(!response.isSuccessful())
                    {
                        // The body is never read on this path, so the response is closed here
                        // before the section is hidden.
                        response.close();
                        requireActivity().runOnUiThread(() -> testimonialsSection.setVisibility(View.GONE));
                        return;
                    }
                    String res=response.body().string();
                    JSONObject obj=new JSONObject(res);
                    if(!obj.getBoolean("status"))
                    {
                        requireActivity().runOnUiThread(() -> testimonialsSection.setVisibility(View.GONE));
                        return;
                    }
                    JSONArray arr=obj.getJSONArray("data");
                    // An empty array is handled like a failure, so the section stays hidden.
                    if(arr.length()==0)
                    {
                        requireActivity().runOnUiThread(() -> testimonialsSection.setVisibility(View.GONE));
                        return;
                    }
                    ArrayList<TestimonialModel> testimonialList=new ArrayList<>();
                    for(int i=0;i<arr.length();i++)
                    {
                        JSONObject item=arr.getJSONObject(i);
                        // Missing fields default to empty strings and rating to "0", so one sparse
                        // record does not abort the whole list.
                        testimonialList.add(
                                new TestimonialModel(
                                        item.optString("customer_name",""),
                                        item.optString("designation",""),
                                        item.optString("message",""),
                                        item.optString("image",""),
                                        item.optString("rating","0")
                                )
                        );
                    }
                    requireActivity().runOnUiThread(() ->
                    {
                                TestimonialAdapter adapter=new TestimonialAdapter(testimonialList);
                                recyclerTestimonials.setLayoutManager(new LinearLayoutManager( getContext(), RecyclerView.HORIZONTAL, false));
                                recyclerTestimonials.setAdapter(adapter);
                                testimonialPosition=0;
                                updateTestimonialDots(testimonialList.size(), testimonialPosition);
                                // Clearing first stops a reload from stacking a second listener
                                // that would also rewrite the dots.
                                recyclerTestimonials.clearOnScrollListeners();
                                recyclerTestimonials.addOnScrollListener(new RecyclerView.OnScrollListener() {
                                    @Override
                                    public void onScrollStateChanged(@NonNull RecyclerView recyclerView,int newState)
                                    {
                                        super.onScrollStateChanged(recyclerView,newState);
                                        // The dots update only once scrolling settles, not on
                                        // every intermediate frame.
                                        if(newState!=RecyclerView.SCROLL_STATE_IDLE)
                                        {
                                            return;
                                        }
                                        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                                        if(manager==null)
                                        {
                                            return;
                                        }
                                        // Prefers the first fully visible card. When none is fully
                                        // visible, for example between two cards, it falls back to
                                        // the first partly visible one.
                                        int position=manager.findFirstCompletelyVisibleItemPosition();
                                        if(position==RecyclerView.NO_POSITION)
                                        {
                                            position=manager.findFirstVisibleItemPosition();
                                        }
                                        if(position==RecyclerView.NO_POSITION)
                                        {
                                            return;
                                        }
                                        testimonialPosition=position;
                                        updateTestimonialDots( testimonialList.size(), testimonialPosition);
                                    }
                                });
                                // Each tick moves one card forward and wraps around: with 3
                                // testimonials the position runs 0, 1, 2, 0. With a single
                                // testimonial it neither scrolls nor reposts, so the loop ends.
                                testimonialRunnable=new Runnable() {
                                    @Override
                                    public void run()
                                    {
                                        if(testimonialList.size()>1 && recyclerTestimonials.getAdapter() != null)
                                        {
                                            testimonialPosition++;
                                            if(testimonialPosition>=testimonialList.size())
                                            {
                                                testimonialPosition=0;
                                            }
                                            recyclerTestimonials.smoothScrollToPosition(testimonialPosition);
                                            updateTestimonialDots(testimonialList.size(), testimonialPosition);
                                            testimonialHandler.postDelayed(this, 3000);
                                        }
                                    }
                                };
                                // Drops any runnable left from an earlier load, so two advance
                                // loops never run at once.
                                testimonialHandler.removeCallbacksAndMessages(null);
                                testimonialHandler.postDelayed(testimonialRunnable, 3000);
                                // The section is shown only after the adapter, listener and timer
                                // are in place.
                                testimonialsSection.setVisibility(View.VISIBLE);
                    });
                }
                catch(Exception e)
                {
                    // Any exception in the parse or setup hides the section, unless the fragment
                    // has already been detached.
                    if(!isAdded())
                    {
                        return;
                    }
                    requireActivity().runOnUiThread(() -> testimonialsSection.setVisibility(View.GONE));
                }
            }
        });
    }

    /**
     * Draws one symbol per testimonial, filled for the selected index and hollow otherwise,
     * separated by two spaces. A count of 3 with selection 1 gives ○  ●  ○. A selection outside
     * 0..count-1 leaves every symbol hollow.
     */
    private void updateTestimonialDots(int count,int selectedPosition)
    {
        if(count<=0)
        {
            txtTestimonialDots.setText("");
            return;
        }
        StringBuilder dots = new StringBuilder();
        for(int i=0;i<count;i++)
        {
            if(i==selectedPosition)
            {
                dots.append("●");
            }
            else
            {
                dots.append("○");
            }
            if(i<count-1)
            {
                dots.append("  ");
            }
        }
        txtTestimonialDots.setText(dots.toString());
    }
}
