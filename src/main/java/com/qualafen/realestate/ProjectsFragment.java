/*
 * Shows every project in a vertical list. onCreateView sets a LinearLayoutManager and asks
 * projects.php for rows. The reply is parsed on OkHttp's background thread into projectList, and
 * only then is a new ProjectAdapter with item_project_list attached on the UI thread. Until that
 * happens the RecyclerView has no adapter at all.
 */
package com.qualafen.realestate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Lists every project from the server vertically. The list stays empty when the request fails.
 */
public class ProjectsFragment extends Fragment {

    private RecyclerView recyclerProjects;
    /**
     * Lives as long as the fragment and is handed to each adapter by reference.
     */
    private final ArrayList<ProjectModel> projectList=new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view=inflater.inflate(R.layout.fragment_projects,container,false);
        recyclerProjects=view.findViewById(R.id.recyclerProjects);
        // LinearLayoutManager is vertical by default, which gives the single-column list.
        recyclerProjects.setLayoutManager(new LinearLayoutManager(getContext()));
        LoadProjects();
        return view;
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
                    JSONObject obj=new JSONObject(response.body().string());
                    // Returning here, before the clear, leaves any earlier rows untouched.
                    if(!obj.getBoolean("status") || !isAdded())
                    {
                        return;
                    }
                    JSONArray arr=obj.getJSONArray("data");
                    // Without the clear a second reply would append to the list: three rows twice
                    // would show six.
                    projectList.clear();
                    for(int i=0;i<arr.length();i++)
                    {
                        // A row missing a key throws from fromJson. The rows read so far stay in
                        // the list, but no adapter is set, so nothing shows.
                        projectList.add(ProjectModel.fromJson(arr.getJSONObject(i)));
                    }
                    // A fresh adapter reads the list's size when it is attached, so no notify call
                    // is needed.
                    requireActivity().runOnUiThread(() ->
                            recyclerProjects.setAdapter(new ProjectAdapter(projectList, R.layout.item_project_list)));
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                }
            }
        });
    }
}
