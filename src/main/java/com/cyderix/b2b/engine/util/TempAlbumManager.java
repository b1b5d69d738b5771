/*
 * Manages locally stored photo albums: a temporary staging folder on disk, album and photo rows in
 * a greenDAO database, and background deletion of album folders. The usual flow is
 * prepareTempAlbumDir to get an empty staging folder, then createAlbum to rename that folder to a
 * permanent one and insert its row, then addPhotos and the update methods. The staging and current
 * folder paths are static, so all callers of the lazily created singleton share them. Several
 * queries judge status and server URL together to decide which photos still count as pending.
 */
package com.cyderix.b2b.engine.util;

import android.text.TextUtils;

import com.cyderix.b2b.CydeRixApplicationLike;
import com.cyderix.b2b.db.AlbumDao;
import com.cyderix.b2b.db.AlbumPhoto;
import com.cyderix.b2b.db.AlbumRecord;
import com.cyderix.b2b.db.PhotoDao;
import com.cyderix.b2b.engine.util.city.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class TempAlbumManager {

    private static TempAlbumManager instance;
    /**
     * Computed once as the tempAlbum subfolder of AppConstants.albumsDirPath; because it is
     * static, the same path serves every caller.
     */
    private static String tempAlbumDir;
    /**
     * Path of the folder most recently produced by createAlbum or passed to setCurrentDir; it
     * stays null until one of them runs.
     */
    private static String currentDir;


    private TempAlbumManager() {
        ensureTempDir();
    }


    /**
     * Creates the shared instance on first use; its constructor fills in tempAlbumDir, so instance
     * methods can rely on that path being set.
     */
    public static TempAlbumManager getInstance() {
        if (instance == null) {
            instance = new TempAlbumManager();
        }
        return instance;
    }

    /**
     * Builds the path only while it is empty, so repeated calls return the same string and never
     * touch the disk.
     */
    private String ensureTempDir() {
        if (TextUtils.isEmpty(tempAlbumDir)) {
            tempAlbumDir = AppConstants.albumsDirPath + File.separator + "tempAlbum";
        }
        return tempAlbumDir;
    }


    public String getCurrentDir() {
        return currentDir;
    }


    /**
     * The field is static, so this change reaches all callers until the next createAlbum
     * overwrites it.
     */
    public void setCurrentDir(String currentDir) {
        this.currentDir = currentDir;
    }


    /**
     * Creates the staging folder if needed and then empties it, so files left from an earlier
     * album are deleted before new ones are written.
     */
    public String prepareTempAlbumDir() {
        ensureTempDir();
        FileUtils.createDirectory(tempAlbumDir);
        FileUtils.clearDirectory(tempAlbumDir);
        return tempAlbumDir;
    }

    public List<String> listTempFiles() {
        return listFiles(tempAlbumDir);
    }


    public List<String> listCurrentFiles() {
        return listFiles(currentDir);
    }

    /**
     * Returns absolute paths of the plain files directly inside path and does not enter
     * subfolders; an empty path or a missing folder gives an empty list.
     */
    private List<String> listFiles(String path) {
        List<String> paths = new ArrayList<String>();
        if (!TextUtils.isEmpty(path)) {
            File dir = new File(path);
            if (dir.exists()) {
                File[] files = dir.listFiles();
                for (File f : files) {
                    if (!f.isDirectory()) {
                        paths.add(f.getAbsolutePath());
                    }
                }
            }
        }

        return paths;
    }


    /**
     * Returns the new row id, or 0 when the name is empty, the rename gives an empty path, or any
     * step throws.
     */
    public long createAlbum(String name) {
        long id = 0L;
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(tempAlbumDir)) {
            return id;
        }

        // Adding the millisecond clock gives a distinct folder name each time, so "Trip" becomes
        // "Trip" followed by that count.
        String dirName = name + System.currentTimeMillis();

        try {
            String path = FileUtils.renameFile(tempAlbumDir, dirName);
            // currentDir is assigned before the empty check, so it also takes an empty rename
            // result.
            currentDir = path;
            if (!TextUtils.isEmpty(path)) {
                AlbumRecord record = new AlbumRecord();
                record.setPath(path);
                record.setName(name);
                record.setDirName(dirName);
                record.setCreateTime("" + System.currentTimeMillis());
                // insert returns the row id greenDAO assigns, and that id becomes the method's
                // result.
                id = CydeRixApplicationLike.getInstance().getDaoSession().getAlbumDao().insert(record);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return id;
    }


    /**
     * Stores newName in the record's online id field; an empty name or a non-positive id is
     * ignored, and exceptions are printed, not thrown.
     */
    public void renameAlbum(long albumId, String newName) {
        try {
            if (!TextUtils.isEmpty(newName) && albumId > 0) {
                AlbumRecord album = loadAlbum(albumId);
                if (album != null) {
                    album.setOnlineId(newName);
                }
                CydeRixApplicationLike.getInstance().getDaoSession().getAlbumDao().update(album);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores path in the record's name field, under the same guards and exception handling as
     * renameAlbum.
     */
    public void updateAlbumPath(long albumId, String path) {
        try {
            if (!TextUtils.isEmpty(path) && albumId > 0) {
                AlbumRecord album = loadAlbum(albumId);
                if (album != null) {
                    album.setName(path);
                }
                CydeRixApplicationLike.getInstance().getDaoSession().getAlbumDao().update(album);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True only when the record exists and holds the server album id.
     */
    public boolean hasAlbumFile(long albumId) {
        AlbumRecord record = loadAlbum(albumId);

        return record != null && !TextUtils.isEmpty(record.getOnlineId());
    }

    /**
     * Removes the photo rows, then the album row, then hands the album folder to the thread pool,
     * so the method returns before the files are gone; a non-positive or unknown id does nothing.
     */
    public void deleteAlbum(long albumId) {
        if (albumId <= 0) {
            return;
        }

        AlbumRecord album = loadAlbum(albumId);
        if (album != null) {
            deletePhotosOfAlbum(albumId);
            deleteAlbumById(albumId);
            deleteFileAsync(album.getPath());
        }

    }


    /**
     * 根据相册ID合并照片信息
     */
    public String buildPhotoSummary(long albumId) {
        // Entries follow listPhotosOfAlbum's ascending sortIndex order, each written as
        // serverId,serverUrl,sortIndex followed by a semicolon.
        StringBuffer buffer = new StringBuffer();
        List<AlbumPhoto> list = listPhotosOfAlbum(albumId);
        if (list != null) {
            for (AlbumPhoto photo : list) {

                buffer.append(photo.getServerId());
                buffer.append(",");
                buffer.append(photo.getServerUrl());
                buffer.append(",");
                buffer.append(photo.getSortIndex() + "");
                buffer.append(";");
            }
        }

        // Drops the trailing semicolon: two photos give a string like "a,u1,1;b,u2,2", and an
        // album with no photos gives an empty string.
        String result = buffer.length() > 0 ? buffer.substring(0, buffer.length() - 1) : "";

        return result;
    }


    /**
     * 异步删除文件
     */
    private void deleteFileAsync(final String path) {
        if (TextUtils.isEmpty(path)) return;

        // Runs on the shared pool so the caller's thread does not wait for the album folder to be
        // deleted recursively.
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {

                File dir = new File(path);
                CacheUtils.deleteDir(dir);
            }
        });
    }

    /**
     * Same background pattern, but it hands the path to FileUtils.deleteFile instead of
     * CacheUtils.deleteDir; empty paths are ignored.
     */
    public void deleteDirAsync(final String path) {
        if (TextUtils.isEmpty(path)) return;

        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                FileUtils.deleteFile(path);
            }
        });
    }


    /**
     * Deletes every album row whose online id equals the given string; folders and photo rows are
     * left in place.
     */
    public void deleteAlbumByPath(String path) {
        if (TextUtils.isEmpty(path)) return;

        List<AlbumRecord> albums = listAlbums();
        if (albums != null) {
            for (AlbumRecord album : albums) {
                if (path.equals(album.getOnlineId())) {
                    CydeRixApplicationLike.getInstance().getDaoSession().getAlbumDao().delete(album);
                }
            }
        }
    }


    /**
     * 根据相册ID删除相册
     */
    public void deleteAlbumById(long albumId) {
        // Deletes only the album row; deleteAlbum removes the photos and the folder around this
        // call.
        CydeRixApplicationLike.getInstance().getDaoSession().getAlbumDao().deleteByKey(Long.valueOf(albumId));
    }


    /**
     * 向相册中添加图片列表
     */
    public long[] addPhotos(long albumId, List<String> paths) {
        // Returns an array parallel to paths that holds each inserted row id; it is null for a
        // non-positive album id or a null list, and a path already in the album leaves 0 in its
        // slot.
        long[] result = null;
        if (albumId <= 0 || paths == null) {
            return result;
        }

        try {
            result = new long[paths.size()];
            // maxIndex is read once before the loop, so new sort indices are offsets from it, not
            // from rows inserted during this call.
            int maxIndex = maxPhotoIndex(albumId);
            for (int i = 0; i < paths.size(); i++) {
                String path = paths.get(i);
                if (findPhoto(albumId, path) != null) {
                    continue;
                }
                AlbumPhoto albumPhoto = new AlbumPhoto();
                albumPhoto.setPath(path);
                albumPhoto.setCreateTime(System.currentTimeMillis() + "");

                albumPhoto.setAlbumId(albumId);
                // New photos get sortIndex maxIndex + i + 1 only when the album already had
                // photos; for example, maxIndex 5 gives 6, 7, 8 for i = 0 to 2, and a skipped
                // duplicate leaves a gap. In an empty album the entity's default index is kept.
                if (maxIndex > 0) {
                    albumPhoto.setSortIndex(maxIndex + i + 1);
                }
                albumPhoto.setStatus(0);
                result[i] = CydeRixApplicationLike.getInstance().getDaoSession().getPhotoDao().insert(albumPhoto);


            }
        } catch (Exception e) {
            // A failure midway returns the array filled up to that point, with the later slots
            // still 0.
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Matches both album id, compared in its string form, and path; returns the first hit or null.
     */
    private AlbumPhoto findPhoto(long albumId, String path) {
        QueryBuilder<AlbumPhoto> query = CydeRixApplicationLike.getInstance().getDaoSession().getPhotoDao().queryBuilder();
        query.where(PhotoDao.Properties.AlbumId.eq((Object) ("" + albumId)), new WhereCondition[]{PhotoDao.Properties.Path.eq((Object) path)});
        if (query.list() != null && query.list().size() > 0) {
            return query.list().get(0);
        }

        return null;
    }


    /**
     * Starts from the photo count and raises it to the highest sortIndex, so the result is the
     * larger of the two; four photos indexed 0 to 2 give 4, while two photos at 3 and 9 give 9.
     * Zero means an empty album or a non-positive id.
     */
    private int maxPhotoIndex(long albumId) {

        int index = 0;

        if (albumId <= 0) {
            return index;
        }

        List<AlbumPhoto> list = listPhotosOfAlbum(albumId);
        if (list != null) {
            index = list.size();
            for (AlbumPhoto photo : list) {
                index = photo.getSortIndex() > index ? photo.getSortIndex() : index;
            }
        }
        return index;
    }


    /**
     * 设置图片标题
     */
    public void setPhotoTitle(long photoId, String title) {

        // Empty titles are ignored, and an unknown id changes nothing.
        if (!TextUtils.isEmpty(title)) {
            AlbumPhoto photo = loadPhoto(photoId);
            if (photo != null) {
                photo.setTitle(title);
                CydeRixApplicationLike.getInstance().getDaoSession().getPhotoDao().update(photo);
            }
        }
    }

    /**
     * 设置图片路径
     */
    public void setPhotoPath(long photoId, String path) {

        if (!TextUtils.isEmpty(path)) {
            AlbumPhoto photo = loadPhoto(photoId);
            if (photo != null) {
                photo.setPath(path);
                CydeRixApplicationLike.getInstance().getDaoSession().getPhotoDao().update(photo);
            }
        }
    }


    /**
     * 删除图片
     */
    public void deletePhoto(long photoId) {

        // The row is deleted first; the file is removed only when its path contains the album
        // folder path, so files outside the album folder stay on disk.
        AlbumPhoto photo = loadPhoto(photoId);
        if (photo != null) {
            CydeRixApplicationLike.getInstance().getDaoSession().getPhotoDao().delete(photo);

            AlbumRecord album = loadAlbum(photo.getAlbumId());
            if (album != null) {
                if (!TextUtils.isEmpty(photo.getPath()) && !TextUtils.isEmpty(album.getPath()) && photo.getPath().contains(album.getPath())) {
                    FileUtils.deleteFile(photo.getPath());
                }
            }
        }
    }

    /**
     * 删除相册中的图片
     */
    public void deletePhotosOfAlbum(long albumId) {

        // Removes only database rows, one delete per photo; the image files stay on disk.
        if (albumId <= 0) {
            return;
        }

        List<AlbumPhoto> list = listPhotosOfAlbum(albumId);
        if (list != null) {
            for (AlbumPhoto photo : list) {
                CydeRixApplicationLike.getInstance().getDaoSession().getPhotoDao().delete(photo);
            }
        }

    }

    public void setPhotoStatus(long photoId, int status) {
        if (photoId <= 0) {
            return;
        }

        // Only statuses 0, 1 and 2 are accepted; other values and non-positive ids are ignored
        // without error.
        if (status < 0 || status > 2) {
            return;
        }

        AlbumPhoto photo = loadPhoto(photoId);
        if (photo != null) {
            photo.setStatus(status);
            CydeRixApplicationLike.getInstance().getDaoSession().getPhotoDao().update(photo);
        }

    }


    /**
     * 更新图片
     */
    public void updatePhoto(long photoId, int status, String title, String serverPath) {
        if (photoId <= 0) return;

        AlbumPhoto photo = loadPhoto(photoId);
        if (photo != null) {
            // A positive status goes into sortIndex, title into the server id and serverPath into
            // the server URL; zero, negative or empty arguments leave the matching field as it
            // was.
            if (status > 0) {
                photo.setSortIndex(status);
            }
            if (!TextUtils.isEmpty(title)) {
                photo.setServerId(title);
            }
            if (!TextUtils.isEmpty(serverPath)) {
                photo.setServerUrl(serverPath);
            }
            CydeRixApplicationLike.getInstance().getDaoSession().getPhotoDao().update(photo);
        }
    }


    /**
     * 获得相册列表
     */
    public List<AlbumRecord> listAlbums() {
        QueryBuilder<AlbumRecord> query = CydeRixApplicationLike.getInstance().getDaoSession().getAlbumDao().queryBuilder();
        // Newest albums come first, ordered by descending id.
        query.orderDesc(new Property[]{AlbumDao.Properties.Id});

        return query.list();
    }


    /**
     * 获得相册中的图片
     */
    public List<AlbumPhoto> listPhotosOfAlbum(long albumId) {
        QueryBuilder<AlbumPhoto> query = CydeRixApplicationLike.getInstance().getDaoSession().getPhotoDao().queryBuilder();
        // Photos are ordered by ascending sortIndex only; equal indices have no set order, unlike
        // in findFirstPhoto.
        query.where(PhotoDao.Properties.AlbumId.eq((Object) ("" + albumId)), new WhereCondition[0])
                .orderAsc(new Property[]{PhotoDao.Properties.SortIndex});

        return query.list();
    }


    /**
     * 获得相册中图片的数量
     */
    public int countPhotos(long albumId) {
        // Loads every photo row only to count them.
        List<AlbumPhoto> list = listPhotosOfAlbum(albumId);

        return list != null ? list.size() : 0;
    }


    /**
     * 获得相册中的第一张图片
     */
    public AlbumPhoto findFirstPhoto(long albumId) {

        QueryBuilder<AlbumPhoto> query = CydeRixApplicationLike.getInstance().getDaoSession().getPhotoDao().queryBuilder();
        // Orders by sortIndex and then by id, so among equal indices the photo with the lowest id
        // is returned.
        query.orderAsc(new Property[]{PhotoDao.Properties.SortIndex}).orderAsc(new Property[]{PhotoDao.Properties.Id})
                .where(PhotoDao.Properties.AlbumId.eq((Object) ("" + albumId)), new WhereCondition[0]);
        if (query.list() != null && query.list().size() > 0) {
            return query.list().get(0);
        }

        return null;
    }


    /**
     * 根据ID获得图片
     */
    public AlbumPhoto loadPhoto(long photoId) {
        return CydeRixApplicationLike.getInstance().getDaoSession().getPhotoDao().load(photoId);
    }

    /**
     * 获得相册
     */
    public AlbumRecord loadAlbum(long albumId) {
        return CydeRixApplicationLike.getInstance().getDaoSession().getAlbumDao().load(albumId);
    }


    /**
     * 相册中是否有状态为2的图片
     */
    public boolean allPhotosUploaded(long albumId) {
        boolean result = false;

        // A non-positive id or an album with no photos returns false; otherwise the loop stops at
        // the first photo with status 2.
        if (albumId <= 0)
            return result;

        List<AlbumPhoto> list = listPhotosOfAlbum(albumId);
        if (list != null) {
            for (AlbumPhoto photo : list) {
                if (photo.getStatus() == 2) {
                    result = true;
                    break;
                }
            }
        }

        return result;
    }

    /**
     * 获得相册中待上传的图片数量
     */
    public int countPendingPhotos(long albumId) {

        int count = 0;

        if (albumId <= 0)
            return count;

        List<AlbumPhoto> list = listPhotosOfAlbum(albumId);
        if (list != null) {
            for (AlbumPhoto photo : list) {
                // A photo is skipped only when its status is neither 0 nor 2 and it has a server
                // URL; status 1 with a URL is not counted, while status 1 without a URL, or any
                // photo with status 0 or 2, is counted.
                if (photo.getStatus() != 0 && photo.getStatus() != 2 && !TextUtils.isEmpty(photo.getServerUrl())) {
                    continue;
                }

                count++;
            }
        }

        return count;
    }


    /**
     * 获得没有待上传图片的的相册
     */
    public List<AlbumRecord> listAlbumsWithoutPending() {
        List<AlbumRecord> result = new ArrayList<AlbumRecord>();
        List<AlbumRecord> albums = listAlbums();
        if (albums != null) {
            for (AlbumRecord album : albums) {
                // Runs one photo query per album, so the cost grows with the number of albums.
                int pendingCount = countPendingPhotos(album.getId());
                if (pendingCount == 0) {
                    result.add(album);
                }
            }
        }
        return result;
    }


    /**
     * Maps each album to the photos countPendingPhotos would count, using the same skip rule; an
     * album whose photos are all skipped maps to an empty list and still appears in the map.
     */
    public Map<AlbumRecord, List<AlbumPhoto>> mapAlbumsToPhotos() {
        Map<AlbumRecord, List<AlbumPhoto>> map = new HashMap<AlbumRecord, List<AlbumPhoto>>();
        List<AlbumRecord> albums = listAlbums();
        if (albums != null) {
            for (AlbumRecord album : albums) {
                List<AlbumPhoto> photos = listPhotosOfAlbum(album.getId());
                if (photos != null) {
                    List<AlbumPhoto> newPhotos = new ArrayList<AlbumPhoto>();
                    for (AlbumPhoto photo : photos) {
                        if (photo.getStatus() != 0 && photo.getStatus() != 2 && !TextUtils.isEmpty(photo.getServerUrl())) {
                            continue;
                        }
                        newPhotos.add(photo);
                    }
                    map.put(album, newPhotos);
                }
            }
        }
        return map;
    }


    /**
     * 移除本地图片可能被删除的图片记录
     */
    public void removeMissingPhotos() {
        // Drops rows whose local file no longer exists, through deletePhoto, which deletes a file
        // only when it sits inside the album folder.
        List<AlbumRecord> albums = listAlbums();
        if (albums != null) {
            for (AlbumRecord album : albums) {

                List<AlbumPhoto> photos = listPhotosOfAlbum(album.getId());
                if (photos != null) {
                    for (AlbumPhoto photo : photos) {
                        File file = new File(photo.getPath());
                        if (!file.exists()) {
                            deletePhoto(photo.getId());
                        }
                    }
                }
            }
        }
    }


    /**
     * 图片是否已经上传到服务器
     */
    public boolean hasPhotoPath(long photoId) {
        // True only when the photo exists and has a non-empty server URL; a non-positive id
        // returns false without a query.
        boolean result = false;

        if (photoId <= 0) {
            return result;
        }

        AlbumPhoto photo = loadPhoto(photoId);
        if (photo != null && !TextUtils.isEmpty(photo.getServerUrl())) {
            result = true;
        }

        return result;
    }


}
