/*
 * Shows the photos saved in the "Aquarium Photo Frames" folder at the external storage root as a
 * two-column staggered grid, newest first. onViewCreated records the screen size in static fields,
 * loads the file list once per fragment instance, and passes the list and the screen size to
 * AlbumAdapter, whose holders size each cell from those numbers. Tapping a cell stores that
 * photo's path in AppUtils.selectedPhotoPath and opens ShareActivity.
 */
package com.evrorex.aquariumphotoframes.screens;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.evrorex.aquariumphotoframes.Activity.ShareActivity;
import com.evrorex.aquariumphotoframes.App_Application;
import com.evrorex.aquariumphotoframes.R;
import com.evrorex.aquariumphotoframes.Utility.AppUtils;
import com.evrorex.aquariumphotoframes.model.PhotoFile;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AlbumFragment extends Fragment {
    public static int screenWidth;
    public static int screenHeight;

    List<PhotoFile> photoFiles;

    private StaggeredGridLayoutManager layoutManager;


    /**
     * Creates the folder on first use. When the folder is empty or cannot be listed, it shows a
     * toast and returns an empty list.
     */
    private List<PhotoFile> loadPhotoFiles() {

        String root = Environment.getExternalStorageDirectory().getAbsolutePath();
        File f1 = new File(root);
        File file = new File(f1, "Aquarium Photo Frames");
        if (!file.exists()) {
            file.mkdirs();
        }

        List<PhotoFile> fileList = new ArrayList<PhotoFile>();


        if (file.exists()) {
            String[] flst = file.list();
            if (flst == null || flst.length == 0) {
                Toast.makeText(getActivity(), "No Saved Album", Toast.LENGTH_SHORT).show();
            } else {
                // Names are the save time in milliseconds, so sorted and read backwards the newest
                // come first.
                Arrays.sort(flst);
                // Strings compare character by character, so the time order holds only while names
                // have the same number of digits. With names 100 and 99, 99 sorts after 100 and is
                // shown first.
                for (int i = flst.length - 1; i >= 0; i--) {

                    // Each entry is the folder's absolute path, a separator and the name, so a
                    // PhotoFile always holds an absolute path.
                    PhotoFile photoFile = new PhotoFile(file.getAbsolutePath() + File.separator + flst[i]);
                    fileList.add(photoFile);
                }
            }
        } else {
            // Reached only when mkdirs above did not create the folder; this tries once more with
            // mkdir.
            file.mkdir();
        }

        return fileList;
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_album, container, false);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int mScreenHeight = metrics.heightPixels;
        int mScreenWidth = metrics.widthPixels;


        // These are static, so every instance and other classes see the last screen size measured
        // here.
        screenWidth = mScreenWidth;
        screenHeight = mScreenHeight;

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        // Uses two vertical columns, and AlbumViewHolder sets each cell to half the screen width
        // to match.
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // Files are loaded once per fragment instance. After that photoFiles stays non-null and
        // each new view gets an adapter over the same list.
        if (photoFiles == null) {

            photoFiles = loadPhotoFiles();
        }

        AlbumAdapter adapter = new AlbumAdapter(getActivity(), photoFiles, mScreenWidth, mScreenHeight);
        recyclerView.setAdapter(adapter);

    }



    public class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.AlbumViewHolder> {
        private Context context;

        private List<PhotoFile> photos;


        private int columnWidth;
        private int itemHeight;


        /**
         * widthSub and heightSub receive the full screen width and height, not a column size.
         */
        public AlbumAdapter(Context context, List<PhotoFile> photoFiles, int widthSub, int heightSub) {

            this.photos = photoFiles;
            this.context = context;
            this.columnWidth = widthSub;
            this.itemHeight = heightSub;
        }

        @Override
        public int getItemCount() {
            return photos.size();
        }

        @Override
        public void onBindViewHolder(AlbumViewHolder holder, int position) {

            // The path is absolute, so adding the file scheme gives a URI from which the shared
            // image loader reads the file on disk.
            App_Application.imageLoader.displayImage("file:///" + photos.get(position).getPath(), holder.photoView);


        }

        @Override
        public AlbumViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fragment1item_view, null);

            return new AlbumViewHolder(view);
        }

        public class AlbumViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            public ImageView photoView;
            public RelativeLayout innerLayout;


            public AlbumViewHolder(View itemView) {
                super(itemView);
                itemView.setOnClickListener(this);


                innerLayout = (RelativeLayout) itemView.findViewById(R.id.inner_lay);
                // Each cell is half the screen width, for the two columns. Its height is a third
                // plus an eighth of the screen; for example, 1920 px gives 640 + 240 = 880.
                innerLayout.getLayoutParams().width = columnWidth / 2;
                innerLayout.getLayoutParams().height = itemHeight/3 + itemHeight/8;

                photoView = (ImageView) itemView.findViewById(R.id.country_photo);

            }

            @Override
            public void onClick(View view)
            {

                // getPosition gives the holder's place in the adapter, which picks the tapped
                // file.
                AppUtils.selectedPhotoPath = photos.get(getPosition()).getPath();

                Intent intent = new Intent(getActivity(), ShareActivity.class);
                startActivity(intent);
            }


        }



    }

    }
