/*
 * Builds the editing screen that both editors share, and leaves the frame-specific parts to
 * subclasses: the area size, the two adapters and the back listener. onCreate sizes the area from
 * areaSize(), loads the selected frame, and places the decoded photo as the only entry in
 * PhotoSortrView.layers. It then wires the two horizontal rows and the four buttons. Text arrives
 * through startActivityForResult and the static TextActivity.textBitmap, and becomes a draggable
 * FrameView in frameContainer. save() draws the whole area into a file and passes its path to
 * ShareActivity through AppUtils.selectedPhotoPath.
 */
package com.evrorex.aquariumphotoframes.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.evrorex.aquariumphotoframes.App_Application;
import com.evrorex.aquariumphotoframes.R;
import com.evrorex.aquariumphotoframes.Utility.AppUtils;
import com.evrorex.aquariumphotoframes.Utility.FrameView;
import com.evrorex.aquariumphotoframes.Utility.Layer;
import com.evrorex.aquariumphotoframes.Utility.PhotoSortrView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * What the landscape and portrait editors share: the cropped photo (the "image" extra) under the
 * chosen frame, a background panel, a sticker panel, text from TextActivity, and saving the whole
 * editing area as a JPEG in the album folder.
 */
public abstract class EditorActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Request code that onActivityResult matches, so that results from other screens are ignored.
     */
    static final int TEXT_REQUEST = 7;
    /**
     * Shared by both editors' background rows; the tapped position indexes this array.
     */
    static final int[] BACKGROUNDS = {R.drawable.background1, R.drawable.background2, R.drawable.background3, R.drawable.background4};
    static final int[] STICKERS = {R.drawable.sticker1, R.drawable.sticker2, R.drawable.sticker3, R.drawable.sticker4};

    /**
     * Static so that closePanels() and code outside this class can reach them; each editor's
     * onCreate overwrites them, so they always refer to the most recently created editor.
     */
    public static int screenWidth;
    public static RelativeLayout frameContainer;
    public static View backgroundPanel, stickerPanel;

    ImageView backgroundView;
    boolean isBackgroundPanelOpen, isStickerPanelOpen;
    /**
     * Ids for added text views start at 1 and grow by one per text, so each FrameView in this
     * editor gets a distinct id.
     */
    int nextFrameId = 1;
    RelativeLayout editArea;

    /** The editing area's width and height, in the shape of this editor's frames. */
    abstract int[] areaSize(DisplayMetrics metrics);

    abstract ItemAdapter backgroundAdapter();

    abstract ItemAdapter stickerAdapter();

    abstract View.OnClickListener backListener();

    /**
     * Reads the static panels, so it only works after an editor's onCreate has run; it hides both
     * but leaves isBackgroundPanelOpen and isStickerPanelOpen as they were.
     */
    public static void closePanels() {
        backgroundPanel.setVisibility(View.GONE);
        stickerPanel.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editor);

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        int[] size = areaSize(metrics);
        editArea = (RelativeLayout) findViewById(R.id.edit_area);
        // The params are set before the first layout pass, so no extra requestLayout is needed;
        // for example a 1080 px wide screen in the landscape editor gives 1080 by 720.
        editArea.getLayoutParams().width = size[0];
        editArea.getLayoutParams().height = size[1];

        backgroundView = (ImageView) findViewById(R.id.background_view);
        frameContainer = (RelativeLayout) findViewById(R.id.frame_container);
        backgroundPanel = findViewById(R.id.background_panel);
        stickerPanel = findViewById(R.id.sticker_panel);
        App_Application.imageLoader.displayImage("drawable://" + AppUtils.frameDrawables[AppUtils.selectedFrameIndex],
                (ImageView) findViewById(R.id.frame_view));

        // The photo starts centred, scaled to cover the whole area.
        Bitmap photo = BitmapFactory.decodeFile(getIntent().getStringExtra("image"));
        Layer layer = new Layer(photo);
        // Scale to cover: area 1080×720 and photo 2000×1000 give 0.54 and 0.72, and the larger
        // value wins. The photo is then 1440×720, filling the height, with 180 px cut off on each
        // side because it is centred.
        float cover = Math.max(size[0] / (float) photo.getWidth(), size[1] / (float) photo.getHeight());
        layer.setPosition(size[0] / 2f, size[1] / 2f, cover, 1, 1, 0, 1);
        // layers is static, so it must be cleared, or the previous editor's photo would still be
        // drawn; PhotoSortrView moves only layer 0, so the photo has to be first.
        PhotoSortrView.layers.clear();
        PhotoSortrView.layers.add(layer);

        showRow(R.id.background_list, backgroundAdapter());
        showRow(R.id.sticker_list, stickerAdapter());
        findViewById(R.id.background_back).setOnClickListener(backListener());
        findViewById(R.id.sticker_back).setOnClickListener(backListener());
        for (int id : new int[]{R.id.background_button, R.id.sticker_button, R.id.text_button, R.id.save_button}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    private void showRow(int listId, ItemAdapter adapter) {
        RecyclerView list = (RecyclerView) findViewById(listId);
        list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Opening one panel always closes the other, so exactly one of the two flags is true
        // afterwards.
        if (id == R.id.background_button || id == R.id.sticker_button) {
            closePanels();
            isBackgroundPanelOpen = id == R.id.background_button;
            isStickerPanelOpen = !isBackgroundPanelOpen;
            (isBackgroundPanelOpen ? backgroundPanel : stickerPanel).setVisibility(View.VISIBLE);
        } else if (id == R.id.text_button) {
            startActivityForResult(new Intent(this, TextActivity.class), TEXT_REQUEST);
        } else if (id == R.id.save_button) {
            save();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == TEXT_REQUEST && resultCode == RESULT_OK) {
            Bitmap text = TextActivity.textBitmap;
            // Half the screen wide, like a sticker, keeping the text's proportions.
            FrameView frameView = new FrameView(getApplicationContext(), text, screenWidth / 2,
                    screenWidth / 2 * text.getHeight() / text.getWidth());
            frameContainer.addView(frameView);
            frameView.setId(nextFrameId++);
        }
    }

    /** Draws background, photo, frame and added frames into a JPEG in the album folder, then shares it. */
    private void save() {
        // The bitmap takes the area's laid-out size, so saving only works once the screen has been
        // measured.
        Bitmap bitmap = Bitmap.createBitmap(editArea.getWidth(), editArea.getHeight(), Bitmap.Config.ARGB_8888);
        editArea.draw(new Canvas(bitmap));
        File folder = new File(Environment.getExternalStorageDirectory(), "Aquarium Photo Frames");
        // The result is not checked; when the folder already exists mkdirs simply returns false.
        folder.mkdirs();
        // Files are named by the current time in milliseconds, so saves at different moments never
        // overwrite each other.
        File file = new File(folder, System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (IOException e) {
            // On failure the method returns before the media scan and the share screen, so nothing
            // refers to a half-written file.
            Toast.makeText(this, "Could not save the photo", Toast.LENGTH_SHORT).show();
            return;
        }
        // The scan makes the new JPEG visible to gallery apps, and ShareActivity displays the path
        // set here.
        AppUtils.refreshMediaScan(this, Uri.fromFile(file));
        AppUtils.selectedPhotoPath = file.getAbsolutePath();
        startActivity(new Intent(this, ShareActivity.class));
    }

    /** A row of drawables; each item gets the click listener that the editor gives for its position. */
    abstract static class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final int[] items;

        ItemAdapter(int[] items) {
            this.items = items;
        }

        abstract View.OnClickListener listener(int position);

        @Override
        public int getItemCount() {
            return items.length;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView image = new ImageView(parent.getContext());
            // 64 dp converted to pixels; at a density of 2 this is 128 px. The padding on the next
            // line is in raw pixels.
            int size = (int) (64 * parent.getResources().getDisplayMetrics().density);
            image.setLayoutParams(new RecyclerView.LayoutParams(size, size));
            image.setPadding(8, 8, 8, 8);
            // ViewHolder is abstract, so an empty anonymous subclass is needed just to wrap the
            // image.
            return new RecyclerView.ViewHolder(image) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((ImageView) holder.itemView).setImageResource(items[position]);
            // The listener is set again on every bind because recycled views move between
            // positions.
            holder.itemView.setOnClickListener(listener(position));
        }
    }
}
