/*
 * Fetches the about-us record from the server and shows its title, short description, full
 * description and image. onCreateView binds the four views and then calls loadAbout. The OkHttp
 * callback runs off the main thread and parses the JSON there. It then hands the extracted strings
 * to a runOnUiThread block, which fills the text views and loads the image with Glide. The view
 * fields are assigned before the request starts, so the callback can rely on them being set.
 */
package com.qualafen.realestate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class AboutFragment extends Fragment {

    private ImageView imgAbout;
    private TextView txtAboutTitle, txtAboutShort, txtAboutFull;
    /**
     * Both arguments are ignored: the fragment reads no arguments and builds its content only from
     * the network reply.
     */
    public static AboutFragment newInstance(String param1, String param2) {
        return new AboutFragment();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_about, container, false);

        imgAbout = view.findViewById(R.id.imgAbout);
        txtAboutTitle = view.findViewById(R.id.txtAboutTitle);
        txtAboutShort = view.findViewById(R.id.txtAboutShort);
        txtAboutFull = view.findViewById(R.id.txtAboutFull);
        // Forces the full description visible whatever visibility the layout gives it.
        txtAboutFull.setVisibility(View.VISIBLE);
        loadAbout();
        return view;
    }
    private void loadAbout()
    {
        String url=MainActivity.API+"about_us.php";
        Request request=new Request.Builder().url(url).build();
        OkHttpClient client=ApiClient.getClient();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e)
            {
            }
            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response)
                    throws IOException
            {
                // Non-success replies are closed here because their body is never read on this
                // path. On success the body's string() call reads it, which closes it.
                if(!response.isSuccessful())
                {
                    response.close();
                    return;
                }
                try
                {
                    JSONObject obj = new JSONObject(response.body().string());

                    // A false status ends the callback and leaves the views as inflated. A missing
                    // status key makes getBoolean throw, and the catch below swallows that.
                    if(!obj.getBoolean("status"))
                    {
                        return;
                    }
                    JSONObject data=obj.getJSONObject("data");

                    // optString with an empty default turns a missing key into blank text instead
                    // of an exception.
                    String title=data.optString("title","");
                    String shortDesc=data.optString("short_description","");
                    String fullDesc=data.optString("full_description","");
                    String image=data.optString("image","");

                    // The reply can arrive after the fragment is detached, when requireActivity
                    // would throw, so the update is dropped.
                    if(!isAdded())
                    {

                        return;
                    }

                    requireActivity().runOnUiThread(() -> {

                        txtAboutTitle.setText(title);

                        txtAboutShort.setText(shortDesc);

                        txtAboutFull.setText(fullDesc);
                        // Glide runs only for a non-empty URL; otherwise imgAbout keeps whatever
                        // the layout gave it.
                        if(!image.isEmpty())
                        {
                            Glide.with(requireContext())
                                    .load(image)
                                    .placeholder(R.drawable.ic_projects)
                                    .into(imgAbout);
                        }
                    });

                }
                catch(Exception ignored)
                {
                }
            }
        });
    }
}
