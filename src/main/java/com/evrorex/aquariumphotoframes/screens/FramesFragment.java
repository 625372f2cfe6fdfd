/*
 * Entry screen for frames. It records the screen size in static fields when its view is created
 * and opens FramesActivity through OpenFramesListener when the frames block is tapped.
 */
package com.evrorex.aquariumphotoframes.screens;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.evrorex.aquariumphotoframes.R;

public class FramesFragment extends Fragment
{

    public static int screenWidth;
    public static int screenHeight;

    RelativeLayout framesBlock;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_frames, container, false);


    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {

        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int mScreenHeight = metrics.heightPixels;
        int mScreenWidth = metrics.widthPixels;


        screenWidth = mScreenWidth;
        screenHeight = mScreenHeight;



        framesBlock = (RelativeLayout) view.findViewById(R.id.frames_block);
        // The listener keeps this fragment so that it can start the activity from the fragment's
        // host.
        framesBlock.setOnClickListener(new OpenFramesListener(FramesFragment.this));


    }

}
