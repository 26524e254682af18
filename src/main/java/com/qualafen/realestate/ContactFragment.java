/*
 * Builds the contact screen, wires three cards to dial, mail and WhatsApp intents, then fetches
 * the details each time the view is created. The request goes through OkHttp's enqueue, so the
 * reply is parsed on a background thread. It is then posted to the UI thread, where the three
 * click-time fields and the five text views are set together. A failed request, a status of false,
 * malformed JSON or a detached fragment all leave the layout's texts and the empty fields in
 * place, with nothing logged.
 */
package com.qualafen.realestate;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Shows the company's contact details from the server. The cards dial the mobile number, write a
 * mail to the address and open a WhatsApp chat with the details of the last successful reply.
 */
public class ContactFragment extends Fragment {

    private TextView txtCompanyName, txtAddress, txtMobile, txtEmail, txtWhatsApp;
    private String mobile="", email="", whatsapp="";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view=inflater.inflate(R.layout.fragment_contact,container,false);

        txtCompanyName=view.findViewById(R.id.txtCompanyName);
        txtAddress=view.findViewById(R.id.txtAddress);
        txtMobile=view.findViewById(R.id.txtMobile);
        txtEmail=view.findViewById(R.id.txtEmail);
        txtWhatsApp=view.findViewById(R.id.txtWhatsApp);

        // The number goes into the URI unchanged, so "+91 98765 43210" gives "tel:+91 98765
        // 43210". ACTION_DIAL only opens the dialer with it filled in.
        view.findViewById(R.id.cardCall).setOnClickListener(v ->
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+mobile))));
        view.findViewById(R.id.cardEmail).setOnClickListener(v ->
                startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"+email))));
        // wa.me takes the number as digits only, without "+", spaces or dashes.
        view.findViewById(R.id.cardWhatsApp).setOnClickListener(v ->
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://wa.me/"+whatsapp.replaceAll("[^0-9]","")))));
        // This runs on every onCreateView, so returning to the tab requests the details again.
        loadContact();
        return view;
    }

    private void loadContact()
    {
        String url=MainActivity.API+"contact_us.php";
        Request request=new Request.Builder().url(url).build();
        ApiClient.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e)
            {
            }
            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response)
                    throws IOException
            {
                try
                {
                    JSONObject obj=new JSONObject(response.body().string());
                    // Checking isAdded before requireActivity avoids the IllegalStateException it
                    // throws when the fragment has left its activity while the request was out.
                    if(!obj.getBoolean("status") || !isAdded())
                    {
                        return;
                    }
                    // A missing or non-object "data" throws and ends in the catch below, while
                    // each single missing key falls back to "".
                    JSONObject data=obj.getJSONObject("data");
                    String companyName=data.optString("company_name","");
                    String address=data.optString("address","");
                    // The click-time fields are assigned here rather than on the network thread,
                    // so they change on the same thread that reads them in the listeners.
                    requireActivity().runOnUiThread(() -> {
                        mobile=data.optString("mobile","");
                        email=data.optString("email","");
                        whatsapp=data.optString("whatsapp","");
                        txtCompanyName.setText(companyName);
                        txtAddress.setText(address);
                        txtMobile.setText(mobile);
                        txtEmail.setText(email);
                        txtWhatsApp.setText(whatsapp);
                    });
                }
                catch(Exception ignored)
                {
                }
            }
        });
    }
}
