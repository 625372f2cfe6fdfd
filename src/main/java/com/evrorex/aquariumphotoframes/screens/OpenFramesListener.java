/*
 * Click handler that starts FramesActivity from the host activity of the owning FramesFragment.
 */
package com.evrorex.aquariumphotoframes.screens;

import android.content.Intent;
import android.view.View;

import com.evrorex.aquariumphotoframes.Activity.FramesActivity;

class OpenFramesListener implements View.OnClickListener
{

    final FramesFragment owner;


    OpenFramesListener(FramesFragment framesFragment)
    {
        this.owner = framesFragment;

    }


    @Override
    public void onClick(View v)
    {
        Intent intent = new Intent(owner.getActivity(), FramesActivity.class);
        owner.startActivity(intent);
    }
}
