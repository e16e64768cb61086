/*
 * onCreate reads the count, builds the list with an empty-state text and, for a count above 1, a
 * done button, then loads the folder's sorted files into mPhotos. mPhotos and the adapter's names
 * share positions, so a row's position indexes its file. In multi-choice mode, a tick that takes
 * the ticked rows past the count is undone at once with a message. returnPhotos sets the result
 * and finishes, whether it is called from a single tap or from the button.
 */
package me.iwf.photopicker;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for PhotoPicker's picker screen (the device's gallery): lists the image files (.jpg,
 * .jpeg, .png) of one folder, newest first: the folder named by the system property
 * "stub.photopicker.dir", else the device's Pictures folder. With a count of 1 a tap returns that
 * photo at once; otherwise taps tick up to the count and "完成" returns them. The paths go back
 * with RESULT_OK under KEY_SELECTED_PHOTOS; back returns RESULT_CANCELED. There is no camera entry
 * (EXTRA_SHOW_CAMERA is accepted and ignored).
 */
public class PhotoPickerActivity extends ListActivity {

    public static final String PROP_DIR = "stub.photopicker.dir";
    public static final String EXTRA_MAX_COUNT = "MAX_COUNT";
    public static final String EXTRA_SHOW_CAMERA = "SHOW_CAMERA";
    public static final String KEY_SELECTED_PHOTOS = "SELECTED_PHOTOS";
    private static final int DEFAULT_MAX_COUNT = 9;

    private final List<File> mPhotos = new ArrayList<File>();
    private int mMaxCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMaxCount = getIntent().getIntExtra(EXTRA_MAX_COUNT, DEFAULT_MAX_COUNT);
        setTitle("选择图片");

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        ListView list = new ListView(this);
        list.setId(android.R.id.list);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        TextView empty = new TextView(this);
        empty.setId(android.R.id.empty);
        empty.setText("没有图片");
        empty.setPadding(32, 32, 32, 32);
        root.addView(empty, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (mMaxCount > 1) {
            Button done = new Button(this);
            done.setText("完成");
            done.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    returnPhotos(checkedPaths());
                }
            });
            root.addView(done, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        setContentView(root);

        mPhotos.addAll(listPhotos(photoDir()));
        List<String> names = new ArrayList<String>();
        for (File photo : mPhotos) {
            names.add(photo.getName());
        }
        if (mMaxCount > 1) {
            getListView().setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
            setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_multiple_choice, names));
        } else {
            setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
        }
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        if (mMaxCount <= 1) {
            ArrayList<String> one = new ArrayList<String>();
            one.add(mPhotos.get(position).getAbsolutePath());
            returnPhotos(one);
            return;
        }
        if (l.isItemChecked(position) && checkedPaths().size() > mMaxCount) {
            l.setItemChecked(position, false);
            Toast.makeText(this, "最多只能选择" + mMaxCount + "张图片", Toast.LENGTH_SHORT).show();
        }
    }

    private ArrayList<String> checkedPaths() {
        ArrayList<String> paths = new ArrayList<String>();
        SparseBooleanArray checked = getListView().getCheckedItemPositions();
        for (int i = 0; i < mPhotos.size(); i++) {
            if (checked != null && checked.get(i)) {
                paths.add(mPhotos.get(i).getAbsolutePath());
            }
        }
        return paths;
    }

    private void returnPhotos(ArrayList<String> paths) {
        Intent data = new Intent();
        data.putStringArrayListExtra(KEY_SELECTED_PHOTOS, paths);
        setResult(RESULT_OK, data);
        finish();
    }

    private static File photoDir() {
        String dir = System.getProperty(PROP_DIR);
        if (dir != null && dir.trim().length() > 0) {
            return new File(dir.trim());
        }
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
    }

    private static List<File> listPhotos(File dir) {
        List<File> photos = new ArrayList<File>();
        File[] files = dir.listFiles();
        if (files == null) {
            return photos;
        }
        for (File file : files) {
            String name = file.getName().toLowerCase();
            if (file.isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png"))) {
                photos.add(file);
            }
        }
        File[] sorted = photos.toArray(new File[photos.size()]);
        Arrays.sort(sorted, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                int byTime = Long.compare(b.lastModified(), a.lastModified());
                return byTime != 0 ? byTime : a.getName().compareTo(b.getName());
            }
        });
        return Arrays.asList(sorted);
    }
}
