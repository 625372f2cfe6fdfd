/*
 * Builds an ACTION_SEND intent that shares the selected photo along with a fixed promotional text,
 * aimed at the app at the tapped position in the adapter's targets list.
 */
package com.evrorex.aquariumphotoframes.Activity;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.text.Html;
import android.view.View;

import com.evrorex.aquariumphotoframes.Utility.AppUtils;

import java.io.File;

class ShareItemClickListener implements View.OnClickListener {
    final ShareActivity.ShareTargetAdapter adapter;
    final int position;

    ShareItemClickListener(ShareActivity.ShareTargetAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent shareIntent;
        // The last position in targets is treated as the open choice: its intent has no package
        // set, so the chooser offers any app that accepts the intent.
        if (position == this.adapter.targets.size() - 1) {
            shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("image/*");
            // FileProvider builds a content URI under the authority made of the package name plus
            // ".provider", which must match a provider declared for this app; the file must also
            // lie within that provider's configured paths, or getUriForFile throws
            // IllegalArgumentException.
            Uri imageUri = FileProvider.getUriForFile(this.adapter.activity, this.adapter.activity.getPackageName() + ".provider", new File(AppUtils.selectedPhotoPath));
            shareIntent.putExtra(Intent.EXTRA_TEXT, "Lets try : Aquarium Photo Frames \n" + Html.fromHtml("https://play.google.com/store/apps/details?id=com.evrorex.aquariumphotoframes"));
            shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
            this.adapter.activity.startActivity(Intent.createChooser(shareIntent, "share image using " + this.adapter.targets.get(this.position).getName()));
        } else {
            shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("image/*");
            Uri imageUri = FileProvider.getUriForFile(this.adapter.activity, this.adapter.activity.getPackageName() + ".provider", new File(AppUtils.selectedPhotoPath));
            shareIntent.putExtra(Intent.EXTRA_TEXT, "Lets try : Aquarium Photo Frames \n" + Html.fromHtml("https://play.google.com/store/apps/details?id=com.evrorex.aquariumphotoframes"));
            shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
            // Setting the package limits the intent to the target's own app, and the target's name
            // also fills the chooser title.
            shareIntent.setPackage(this.adapter.targets.get(this.position).getPackageName());
            this.adapter.activity.startActivity(Intent.createChooser(shareIntent, "share image using " + this.adapter.targets.get(this.position).getName()));
        }
    }
}
