package com.evrorex.aquariumphotoframes.screens;

import android.util.Log;
import android.view.View;

import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

/**
 * Volley error callback for the request chain. Any error ends the chain, since no next request is
 * made, and hides the progress bar.
 */
class AppsErrorListener implements Response.ErrorListener
{

    final MoreAppsFragment owner;

    AppsErrorListener(MoreAppsFragment moreAppsFragment)
    {

        this.owner=moreAppsFragment;
    }





    @Override
    public void onErrorResponse(VolleyError error)
    {
        // Only timeouts and missing connections are logged; other errors pass silently.
        if (error instanceof TimeoutError || error instanceof NoConnectionError)
        {
            Log.e("Error", " Volley Paersing Error " + error.getMessage());

        }
        owner.progressBar.setVisibility(View.GONE);

    }
}
