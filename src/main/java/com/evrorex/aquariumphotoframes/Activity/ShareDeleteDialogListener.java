/*
 * Handles the choice made in the share screen's delete dialog: item 0 deletes the selected photo
 * and leaves the screen, and item 1 only closes the dialog.
 */
package com.evrorex.aquariumphotoframes.Activity;

import android.content.DialogInterface;
import android.net.Uri;

import com.evrorex.aquariumphotoframes.Utility.AppUtils;

import java.io.File;

class ShareDeleteDialogListener implements DialogInterface.OnClickListener {
    final ShareActivity activity;

    ShareDeleteDialogListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        if (i == 0) {
            File photoFile = new File(AppUtils.selectedPhotoPath);
            // The media scan refresh runs only if delete() returned true, but the dialog closes
            // and the screen is left either way.
            if (photoFile.delete()) {
                AppUtils.refreshMediaScan(activity, Uri.parse("file://" + photoFile.toString()));
            }
            dialogInterface.dismiss();
            activity.onBackPressed();
        } else if (i == 1) {
            dialogInterface.dismiss();
        }
    }
}
