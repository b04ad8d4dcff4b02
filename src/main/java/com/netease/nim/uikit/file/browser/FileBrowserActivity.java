/*
 * Lists one folder at a time in a plain ListView. files and the adapter's labels are filled in
 * step by show, so a row position maps to the same index in both; a null entry in files stands for
 * the up row. Choosing a file ends the screen with its path in the result intent.
 */
package com.netease.nim.uikit.file.browser;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 文件浏览：从外部存储根目录开始逐级进入文件夹，点击文件后以 EXTRA_DATA_PATH 返回其路径。
 * "../" goes up one folder; back at the root the screen closes without a result.
 */
public class FileBrowserActivity extends FragmentActivity {

    public static final String EXTRA_DATA_PATH = "EXTRA_DATA_PATH";
    private static final String UP = "../";

    /**
     * Parallel to the adapter's rows: index i here is the File behind label i, or null for the up
     * row.
     */
    private final List<File> files = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private File root;
    private File current;

    public static void startActivityForResult(Activity activity, int reqCode) {
        activity.startActivityForResult(new Intent(activity, FileBrowserActivity.class), reqCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView listView = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // A null entry is the "../" row, which show adds only below the root, and since
            // browsing starts at the root, current then has a parent.
            File file = files.get(position);
            if (file == null) {
                show(current.getParentFile());
            } else if (file.isDirectory()) {
                show(file);
            } else {
                setResult(RESULT_OK, new Intent().putExtra(EXTRA_DATA_PATH, file.getPath()));
                finish();
            }
        });
        setContentView(listView);
        // Falls back to the app's private files folder when external storage is absent or not a
        // folder.
        root = Environment.getExternalStorageDirectory();
        if (root == null || !root.isDirectory()) {
            root = getFilesDir();
        }
        show(root);
    }

    private void show(File dir) {
        current = dir;
        files.clear();
        adapter.clear();
        // File.equals compares paths; the up row is withheld at the root so the user cannot climb
        // above it.
        if (!dir.equals(root)) {
            files.add(null);
            adapter.add(UP);
        }
        // listFiles returns null for an unreadable folder; the list then shows just the up row, or
        // nothing at the root.
        File[] children = dir.listFiles();
        if (children != null) {
            // Folders sort before files, then by name ignoring case, for example Docs/, music/,
            // a.txt, B.png.
            Arrays.sort(children, (a, b) -> a.isDirectory() != b.isDirectory() ? (a.isDirectory() ? -1 : 1)
                    : a.getName().compareToIgnoreCase(b.getName()));
            for (File f : children) {
                if (!f.isHidden()) {
                    files.add(f);
                    adapter.add(f.isDirectory() ? f.getName() + "/" : f.getName());
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back climbs one folder like the up row; only at the root does it close the screen, with
        // no result set.
        if (current != null && !current.equals(root)) {
            show(current.getParentFile());
        } else {
            super.onBackPressed();
        }
    }
}
