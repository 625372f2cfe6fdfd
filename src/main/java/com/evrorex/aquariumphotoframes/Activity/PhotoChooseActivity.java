/*
 * Lets the user take or pick a photo for the selected frame, crop it with UCrop, and pass the
 * cropped file to a landscape or portrait editor. onCreate shows the chosen frame, recreates a
 * temp folder and names a timestamped temp file whose URI is the crop destination. The camera
 * button writes to frame.jpg in the external storage root, and the gallery button uses
 * ACTION_PICK; onActivityResult starts a crop from either source into tempUri. UCrop's own result,
 * which arrives under UCrop.REQUEST_CROP, then starts the editor that AppUtils.selectedFrameType
 * selects. cameraUri is kept across recreation through the saved state, while tempFile and tempUri
 * get a new name on each onCreate.
 */
package com.evrorex.aquariumphotoframes.Activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.evrorex.aquariumphotoframes.App_Application;
import com.evrorex.aquariumphotoframes.R;
import com.evrorex.aquariumphotoframes.Utility.AppUtils;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.yalantis.ucrop.UCrop;

import java.io.File;

public class PhotoChooseActivity extends AppCompatActivity implements View.OnClickListener {

    ImageView frameImage;
    int screenWidth, screenHeight;
    private AdView adView;
    RelativeLayout topLayout;
    Uri cameraUri, tempUri;
    /**
     * Static; tempFile is the crop output, and its absolute path is passed to the editor once the
     * crop succeeds.
     */
    public static File cameraFile, tempFile;
    /**
     * The two request codes tell camera results from gallery results and must differ from each
     * other and from UCrop.REQUEST_CROP.
     */
    int cameraRequestCode = 121;
    int galleryRequestCode = 212;
    FloatingActionButton galleryButton, cameraButton;

    public static Activity currentActivity;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera wrote the photo to cameraUri through EXTRA_OUTPUT, so the crop reads that URI
        // and the returned intent is not used.
        if (requestCode == cameraRequestCode) {
            if (resultCode == RESULT_OK) {
                // Sets the crop screen colours: black toolbar, light black status bar and the
                // primary colour for active widgets.
                UCrop.Options options = new UCrop.Options();
                options.setToolbarColor(getResources().getColor(R.color.black));
                options.setStatusBarColor(getResources().getColor(R.color.light_black));
                options.setActiveWidgetColor(getResources().getColor(R.color.colorPrimary));

                UCrop uCrop = UCrop.of(cameraUri, tempUri);
                uCrop.withOptions(options);
                uCrop.start(this);
            }
        } else if (requestCode == galleryRequestCode) {
            if (resultCode == RESULT_OK) {

                // For a gallery pick, the source URI comes from the returned intent.
                final Uri imageUri = data.getData();

                UCrop.Options options = new UCrop.Options();
                options.setToolbarColor(getResources().getColor(R.color.black));
                options.setStatusBarColor(getResources().getColor(R.color.light_black));
                options.setActiveWidgetColor(getResources().getColor(R.color.colorPrimary));

                UCrop uCrop = UCrop.of(imageUri, tempUri);
                uCrop.withOptions(options);
                uCrop.start(this);

            }
        }

        // selectedFrameType picks the editor: 0 opens LandscapeActivity, 1 opens PortraitActivity, and
        // any other value leaves this screen open. The cropped file's path goes in the "image"
        // extra.
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {

            if (tempFile != null) {

                if (AppUtils.selectedFrameType == 0) {

                    Intent intent = new Intent(PhotoChooseActivity.this, LandscapeActivity.class);
                    intent.putExtra("image", tempFile.getAbsolutePath());
                    startActivity(intent);
                    // Finishing here means back from the editor skips this screen.
                    finish();

                } else if (AppUtils.selectedFrameType == 1) {

                    Intent intent = new Intent(PhotoChooseActivity.this, PortraitActivity.class);
                    intent.putExtra("image", tempFile.getAbsolutePath());
                    startActivity(intent);
                    finish();

                }
            }

        } else if (resultCode == UCrop.RESULT_ERROR) {

            Log.e("Image  Error", "****");
            UCrop.getError(data);
        }
    }


    @Override
    public void onClick(View v) {

        // Buttons are matched by identity against the two stored references.
        if (v == cameraButton) {
            Toast.makeText(getApplicationContext(), "camera", Toast.LENGTH_SHORT).show();

            // The fixed name frame.jpg in the external storage root is overwritten by each
            // capture.
            File f = new File(Environment.getExternalStorageDirectory() + File.separator);
            cameraFile = new File(f, "frame.jpg");
            cameraUri = Uri.fromFile(cameraFile);

            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
            } else {
                File newFile = new File(cameraUri.getPath());
                intent.putExtra(MediaStore.EXTRA_OUTPUT,
                        FileProvider.getUriForFile(PhotoChooseActivity.this,
                                getPackageName() + ".provider", newFile));
            }

            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            // start the image capture Intent
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivityForResult(intent, cameraRequestCode);

            }

        }

        if (v == galleryButton) {
            Toast.makeText(getApplicationContext(), "gallery", Toast.LENGTH_SHORT).show();

            startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), galleryRequestCode);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photochooseactivity);

        // The camera app may outlive this screen, e.g. when the device is turned for the shot.
        if (savedInstanceState != null) {
            // Restores the capture URI saved in onSaveInstanceState under the same key, so the
            // camera result can still be cropped after recreation.
            cameraUri = savedInstanceState.getParcelable("cameraUri");
        }

        currentActivity = this;

        // The up arrow is handled in onOptionsItemSelected as a back press.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle("Add Photo");

        getSupportActionBar().setElevation(0.0f);

        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        screenWidth = displaymetrics.widthPixels;
        screenHeight = displaymetrics.heightPixels;

        adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        topLayout = (RelativeLayout) findViewById(R.id.top_lay);
        topLayout.getLayoutParams().width = screenWidth;
        // Full width and half the screen height, for example 1080 x 960 px on a 1080 x 1920
        // screen.
        topLayout.getLayoutParams().height = screenHeight / 2;

        frameImage = (ImageView) findViewById(R.id.frame_image);
        // selectedFrameIndex must be a valid index into AppUtils.frameDrawables, or this throws
        // ArrayIndexOutOfBoundsException.
        App_Application.imageLoader.displayImage("drawable://" + AppUtils.frameDrawables[AppUtils.selectedFrameIndex], frameImage);

        cameraButton = (FloatingActionButton) findViewById(R.id.action_a);
        cameraButton.setOnClickListener(this);

        galleryButton = (FloatingActionButton) findViewById(R.id.action_b);
        galleryButton.setOnClickListener(this);

        // The temp folder path is the external storage root plus the temp_name string; it is
        // deleted and made again on each onCreate.
        File image = new File(Environment.getExternalStorageDirectory() + File.separator + "/" + getString(R.string.temp_name) + File.separator);

        if (!image.exists()) {
            image.mkdirs();
        } else {
            image.delete();
            image.mkdirs();
        }

        // The current time in milliseconds prefixes "temp.jpg", so each onCreate names a new crop
        // destination.
        tempFile = new File(image, String.valueOf(System.currentTimeMillis()) + "temp.jpg");

        tempUri = Uri.fromFile(tempFile);

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the capture URI under the key that onCreate reads.
        outState.putParcelable("cameraUri", cameraUri);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true so the menu can be shown, though no items are inflated; the up arrow does
        // not depend on it.
        super.onCreateOptionsMenu(menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        return super.onPrepareOptionsMenu(menu);
    }

}
