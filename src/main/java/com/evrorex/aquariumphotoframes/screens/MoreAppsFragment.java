/*
 * Shows a grid of other apps loaded from three XML feeds, fetched one after another. onViewCreated
 * shows a progress bar and, only when online, calls loadUrl for appsUrl. Each response goes to
 * AppsResponseListener, which uses loadStage to pick the target list in AppUtils and calls loadUrl
 * for the next feed; AppsErrorListener ends the chain on failure. The last stage builds
 * MoreAppsAdapter over AppUtils.secondBatch, and tapping a cell opens that entry's link.
 */
package com.evrorex.aquariumphotoframes.screens;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.evrorex.aquariumphotoframes.R;
import com.evrorex.aquariumphotoframes.Utility.AppUtils;
import com.evrorex.aquariumphotoframes.model.AppEntry;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

public class MoreAppsFragment extends Fragment
{

    ProgressBar progressBar;
    RecyclerView recyclerView;
    StaggeredGridLayoutManager layoutManager;
    public static int screenWidth;
    public static int screenHeight;

    /**
     * Starts at 0 with the fragment. AppsResponseListener reads it to choose its case and sets it
     * to 1 and then to 2.
     */
    int loadStage;

    /** Made on the first request and stopped when the fragment is destroyed. */
    RequestQueue requestQueue;

    /**
     * Used in this order: appsUrl first, then moreAppsUrl, then updateUrl. Each is fetched only
     * after the previous response has been handled.
     */
    static String appsUrl = "https://apps.example/pf2.xml";
    static String updateUrl = "https://apps.example/update2.xml";
    static String moreAppsUrl = "https://apps.example/moreapps2.xml";



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_moreapps, container, false);


    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int mScreenHeight = metrics.heightPixels;
        int mScreenWidth = metrics.widthPixels;


        // Static, and read by AppsResponseListener when it builds the adapter.
        screenWidth = mScreenWidth;
        screenHeight = mScreenHeight;

        progressBar = (ProgressBar) view.findViewById(R.id.progress_loading);
        progressBar.setVisibility(View.VISIBLE);


        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);


        if (AppUtils.isOnline(getActivity()))
		{
            loadUrl(appsUrl);

		}
        else
        {
            // When offline, no request is made, the lists in AppUtils keep their contents and the
            // grid stays empty.
            progressBar.setVisibility(View.GONE);

        }


    }

    /**
     * All calls share this fragment's request queue. Both listeners hold this fragment to continue
     * the chain.
     */
    public void loadUrl(String url)
    {



        // A GET whose body reaches the response listener as a string. Both listeners get this
        // fragment so that they can reach progressBar, recyclerView and loadStage.
        StringRequest stringRequest = new StringRequest(Request.Method.GET,
                url,
                new AppsResponseListener(this), new AppsErrorListener(this)
        );


        if (requestQueue == null)
        {
            // Created lazily from the host activity, so loadUrl must run while the fragment is
            // attached.
            requestQueue = Volley.newRequestQueue(getActivity());
        }
        requestQueue.add(stringRequest);

    }

    @Override
    public void onDestroy()
    {
        if (requestQueue != null)
        {
            // After the stop, requests still queued from the chain are no longer dispatched once
            // the fragment is gone.
            requestQueue.stop();
        }
        super.onDestroy();
    }



    /**
     * Returns the text of the first child of the first element named attr inside element. For a
     * missing tag, item(0) is null and a NullPointerException follows.
     */
    static String getXmlText(String attr, Element element)
    {
        return element.getElementsByTagName(attr)
                .item(0).getChildNodes().item(0).getNodeValue();
    }



    // drops entries whose package (after "=" in the url) is listed in AppUtils.installedPackages
    public static ArrayList<AppEntry> filterNewApps(ArrayList<AppEntry> newApps)
    {


        // Builds a new list, so the input list is left unchanged; an empty input returns an empty
        // list.
        ArrayList<AppEntry> finalApps = new ArrayList<AppEntry>();

        if (newApps.size() > 0)
        {
            for (int i = 0; i < newApps.size(); i++)
            {
                // Takes the text between the first and second "=". A link without "=" throws
                // ArrayIndexOutOfBoundsException, which the catch in AppsResponseListener handles.
                String pck = newApps.get(i).getLink().split("=")[1];
                Log.e("info ", "URl==>" + pck);


                // AppUtils.installedPackages starts null and must be assigned before this runs.
                if (!AppUtils.installedPackages.contains(pck))
                {
                    finalApps.add(newApps.get(i));
                }
            }
        }


        return finalApps;
    }




    public class MoreAppsAdapter extends RecyclerView.Adapter<MoreAppsAdapter.MoreAppsViewHolder>
    {
        private Context context;
        private List<AppEntry> apps;
        private int columnWidth;
        private int itemHeight;

        public MoreAppsAdapter(Context context, List<AppEntry> moreApps, int columnWidth, int itemHeight)
        {

            this.apps = moreApps;
            this.context = context;
            this.columnWidth = columnWidth;
            this.itemHeight = itemHeight;
        }

        @Override
        public int getItemCount()
        {
            return apps.size();
        }

        @Override
        public void onBindViewHolder(MoreAppsViewHolder holder, int position)
        {

            holder.labelView.setText(apps.get(position).getAppName());


            // The name comes from apps and the icon URL from AppUtils.secondBatch at the same
            // position. The adapter built in AppsResponseListener is over secondBatch, so both
            // read the same entry there. The launcher icon shows while the image loads and on
            // error.
            DrawableTypeRequest<String> thumbnail = Glide.with(context).load(AppUtils.secondBatch.get(position).getIconUrl());
            thumbnail.placeholder(R.mipmap.ic_launcher);
            thumbnail.error(R.mipmap.ic_launcher);
            thumbnail.into(holder.imageView);

        }

        @Override
        public MoreAppsViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fragment2item_view, null);

            return new MoreAppsViewHolder(view);
        }

        public class MoreAppsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
        {

            public ImageView imageView;
            public TextView labelView;


            public RelativeLayout mainLayout;
            public RelativeLayout imageLayout;
            public RelativeLayout titleLayout;
            CardView card;


            public MoreAppsViewHolder(View itemView)
            {
                super(itemView);
                itemView.setOnClickListener(this);


                mainLayout = (RelativeLayout) itemView.findViewById(R.id.main_lay);
                // Each cell is a square of half the screen width. For example, 1080 px gives 540,
                // and the image area is 540 minus 216 = 324 px.
                mainLayout.getLayoutParams().width = columnWidth / 2;
                mainLayout.getLayoutParams().height = columnWidth / 2;

                card = (CardView) itemView.findViewById(R.id.content_card);
                card.getLayoutParams().width = columnWidth / 2;
                card.getLayoutParams().height = columnWidth / 2;


                imageLayout = (RelativeLayout) itemView.findViewById(R.id.image_lay);
                imageLayout.getLayoutParams().width = columnWidth / 2 - columnWidth / 5;
                imageLayout.getLayoutParams().height = columnWidth / 2 - columnWidth / 5;


                titleLayout = (RelativeLayout) itemView.findViewById(R.id.title_lay);


                labelView = (TextView) itemView.findViewById(R.id.label);
                imageView = (ImageView) itemView.findViewById(R.id.image);


            }

            @Override
            public void onClick(View v)
            {
                // The tapped entry's link is opened with ACTION_VIEW, so whichever app handles
                // that URL opens it.
                String url = apps.get(getPosition()).getLink();
                Log.e("url", url + "");
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }


        }

    }

}
