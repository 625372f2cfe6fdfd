/*
 * Gives FramesActivity's grid its FrameAdapter, built from the activity's frames and screen size.
 */
package com.evrorex.aquariumphotoframes.Activity;

/**
 * Attaches the frame list to the grid; FramesActivity posts it 1000 ms after onCreate when online.
 */
class ShowFramesRunnable implements Runnable {
    final FramesActivity activity;

    ShowFramesRunnable(FramesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // FrameAdapter is an inner class of FramesActivity, so it needs the activity instance as
        // its outer object.
        activity.recyclerView.setAdapter(activity.new FrameAdapter(activity, activity.frames,
                activity.screenWidth, activity.screenHeight));
    }
}
