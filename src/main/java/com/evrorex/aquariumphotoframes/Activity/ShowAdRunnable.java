package com.evrorex.aquariumphotoframes.Activity;

/**
 * Attaches the frame list to the grid; FramesActivity posts it 1000 ms after onCreate when online.
 */
class ShowAdRunnable implements Runnable {
    final FramesActivity activity;

    ShowAdRunnable(FramesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.recyclerView.setAdapter(activity.new FrameAdapter(activity, activity.frames,
                activity.screenWidth, activity.screenHeight));
    }
}
