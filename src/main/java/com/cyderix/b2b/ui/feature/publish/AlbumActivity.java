/*
 * Lets the user pick pictures from the device's images, grouped by folder, and returns the chosen
 * file paths to the caller. A caller starts it through startForResult, which packs the picture
 * count, album name, single-select flag and camera mode into extras. loadData queries MediaStore,
 * builds one album per folder and shows the first. A folder tap swaps the grid through showAlbum.
 * The picture adapter reports each new selection to onSelectionChanged, which can refuse it. The
 * title bar's right button returns the kept selection, while the camera tile hands off to
 * CustomCameraActivity and closes this screen.
 */
package com.cyderix.b2b.ui.feature.publish;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.CustomBaseActivity;
import com.cyderix.b2b.base.adapter.ItemTypeProvider;
import com.cyderix.b2b.engine.util.CommonUtils;
import com.cyderix.b2b.net.entity.EntityDirAlbum;
import com.cyderix.b2b.ui.feature.publish.adapter.AlbumChoiceAdapter;
import com.cyderix.b2b.ui.feature.publish.adapter.TakePhotoAdapter;
import com.cyderix.commonlib.util.toast.ToastUtils;
import com.cyderix.b2b.ui.widget.TitleBarView;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * @Title class AlbumActivity
 * @Description 相册选图: the phone's pictures by folder; the chosen paths go back as "sel_pic_list"
 */
public class AlbumActivity extends CustomBaseActivity implements TakePhotoAdapter.SelectionListener {

    /** 每个相册最多15张图片 */
    private static final int MAX_PIC_COUNT = 15;

    private RecyclerView mRvFolder;
    private GridView mGvPic;

    private AlbumChoiceAdapter folderAdapter;
    private TakePhotoAdapter picAdapter;
    private ArrayList<EntityDirAlbum> albums = new ArrayList<>();
    /** 已有的图片数 */
    private int picCount;
    private boolean singleSelect;
    private List<String> selectedPaths = new ArrayList<>();
    /** the caller's album and camera mode for CustomCameraActivity; without a mode (-1) no camera tile shows */
    private String dirName;
    private int cameraModel;

    /**
     * Passes camera mode -1, so showAlbum adds no camera tile.
     */
    public static void startForResult(Activity activity, int picCount, String dirName, boolean singleSelect, int requestCode) {
        startForResult(activity, picCount, dirName, singleSelect, requestCode, -1);
    }

    /**
     * dirName and cameraModel name the album and camera mode of the caller's own camera (CustomCameraActivity).
     */
    public static void startForResult(Activity activity, int picCount, String dirName, boolean singleSelect, int requestCode,
                                      int cameraModel) {
        Intent intent = new Intent(activity, AlbumActivity.class);
        intent.putExtra("selected_pic_count_key", picCount);
        intent.putExtra("album_pic_dir_name_key", dirName);
        intent.putExtra("single_select_key", singleSelect);
        intent.putExtra("key_camera_model", cameraModel);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are read before super.onCreate, so every field already holds the caller's
        // value when the base class's creation work runs.
        Intent intent = getIntent();
        picCount = intent.getIntExtra("selected_pic_count_key", 0);
        singleSelect = intent.getBooleanExtra("single_select_key", false);
        dirName = intent.getStringExtra("album_pic_dir_name_key");
        // The -1 default matches the overload without a mode. showAlbum only adds the camera tile
        // when the mode is 0 or more.
        cameraModel = intent.getIntExtra("key_camera_model", -1);
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_album);
        setLeftItem(TitleBarView.LEFT_BACK, null, 0);
        setCenterItem(TitleBarView.CENTER_TEXT, "相册", 0);
        setRightItem(TitleBarView.RIGHT_TEXT, "完成", 0);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        mRvFolder = (RecyclerView) view.findViewById(R.id.album_rv_folder);
        mGvPic = (GridView) view.findViewById(R.id.album_gv_pic);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvFolder.setLayoutManager(layoutManager);
        folderAdapter = new AlbumChoiceAdapter(this);
        folderAdapter.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each folder view carries its album index as its tag. That index selects the
                // entry in albums.
                showAlbum((Integer) v.getTag());
            }
        });
        mRvFolder.setAdapter(folderAdapter);

        picAdapter = new TakePhotoAdapter(this, new ArrayList<String>(), new ItemTypeProvider<String>() {
            @Override
            public int getLayoutId(int position, String item) {
                // The TAKE_PHOTO_TAG string marks the camera tile. Any other item is an image path
                // and gets the album cell layout.
                return TakePhotoAdapter.TAKE_PHOTO_TAG.equals(item) ? R.layout.item_gv_take_photo : R.layout.item_gv_album_cus;
            }

            @Override
            public int getViewTypeCount() {
                // Two layouts: the camera tile and the picture cell.
                return 2;
            }

            @Override
            public int getItemViewType(int position, String item) {
                // type 0 is the adapter's loading row
                return TakePhotoAdapter.TAKE_PHOTO_TAG.equals(item) ? TakePhotoAdapter.TYPE_CAMERA : TakePhotoAdapter.TYPE_ALBUM;
            }
        });
        picAdapter.setSelectionListener(this);
        mGvPic.setAdapter(picAdapter);
        // the camera tile: the shot goes to the caller's album (EventRefreshAlbumPicList), so this screen closes
        mGvPic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Only the camera tile is handled in this listener. Picking pictures reaches this
                // screen through onSelectionChanged instead.
                if (TakePhotoAdapter.TAKE_PHOTO_TAG.equals(picAdapter.getItem(position))) {
                    CustomCameraActivity.launchWithAlbum(AlbumActivity.this, picCount, dirName, cameraModel);
                    finish();
                }
            }
        });
    }

    @Override
    public void loadData() {
        // Folders come from the MediaStore query. Each album's child count is then set as text
        // from the size of its path list.
        albums = CommonUtils.buildAlbumList(queryImagesByFolder());
        for (EntityDirAlbum album : albums) {
            album.setChildCount(String.valueOf(album.getChildList().size()));
        }
        folderAdapter.setItems(albums, true);
        // Opens on the first folder. With no images at all, showAlbum leaves the title alone and
        // the grid holds at most the camera tile.
        showAlbum(0);
    }

    /**
     * 手机里的图片, by folder (newest first)
     */
    private LinkedHashMap<String, List<String>> queryImagesByFolder() {
        // A LinkedHashMap keeps insertion order. Because the cursor is sorted newest-modified
        // first, folders appear in the order of their newest picture, and each list is also newest
        // first.
        LinkedHashMap<String, List<String>> folders = new LinkedHashMap<>();
        // Only the file path column is read. The query may return null, in which case the map
        // stays empty.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    String path = cursor.getString(0);
                    // Paths are grouped by the parent directory's name alone. For example,
                    // /a/Camera/x.jpg and /b/Camera/y.jpg land in one "Camera" list; null paths
                    // and paths without a parent are skipped.
                    File parent = path == null ? null : new File(path).getParentFile();
                    if (parent != null) {
                        if (!folders.containsKey(parent.getName())) {
                            folders.put(parent.getName(), new ArrayList<String>());
                        }
                        folders.get(parent.getName()).add(path);
                    }
                }
            } finally {
                // Closed in finally, so the cursor is released even if reading a row throws.
                cursor.close();
            }
        }
        return folders;
    }

    private void showAlbum(int index) {
        List<String> pics = new ArrayList<>();
        // The camera tile goes first, ahead of the folder's pictures.
        if (cameraModel >= 0) {
            pics.add(TakePhotoAdapter.TAKE_PHOTO_TAG);
        }
        // An out-of-range index, such as 0 with no albums, shows no pictures and keeps the current
        // title.
        if (index >= 0 && index < albums.size()) {
            setCenterItem(TitleBarView.CENTER_TEXT, albums.get(index).getDirName(), 0);
            pics.addAll(albums.get(index).getChildList());
        }
        picAdapter.setItems(pics);
    }

    @Override
    public boolean onSelectionChanged(List<String> pathList) {
        // The room left is 15 minus the pictures the caller already has, or 1 in single mode. For
        // example, picCount 12 gives max 3, so a 4th pick shows "最多还能选择3张图片" and returns false. If
        // picCount is 15 or more, max is 0 or negative, and the toast shows 0.
        int max = singleSelect ? 1 : MAX_PIC_COUNT - picCount;
        if (pathList.size() > max) {
            ToastUtils.show(this, singleSelect ? "只能选择1张图片" : "最多还能选择" + Math.max(max, 0) + "张图片");
            return false;
        }
        // Keeps the adapter's list itself, not a copy. onRightClick reads it later.
        selectedPaths = pathList;
        // The button shows the count, e.g. "完成(2)", or plain "完成" once nothing is selected.
        setRightItem(TitleBarView.RIGHT_TEXT, pathList.isEmpty() ? "完成" : "完成(" + pathList.size() + ")", 0);
        return true;
    }

    @Override
    public void onRightClick() {
        // With nothing selected the screen stays open and no result is set.
        if (selectedPaths.isEmpty()) {
            ToastUtils.show(this, "请选择图片");
            return;
        }
        Intent data = new Intent();
        // The paths go back as a String array under "sel_pic_list", in the order the adapter
        // listed them.
        data.putExtra("sel_pic_list", selectedPaths.toArray(new String[selectedPaths.size()]));
        setResult(RESULT_OK, data);
        finish();
    }
}
