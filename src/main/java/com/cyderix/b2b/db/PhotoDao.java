/*
 * Maps AlbumPhoto objects to rows of ALBUM_PHOTO, as AlbumDao does for albums. Properties,
 * createTable, the binders and the readers share one column order: _id, ALBUM_ID, PATH, TITLE,
 * SERVER_ID, SERVER_URL, SORT_INDEX, STATUS, CREATE_TIME. Three fields are primitives (albumId,
 * sortIndex, status); their columns are NOT NULL, so they are always bound and read without a null
 * check, while the object fields may be NULL. ALBUM_ID holds an album's id, but the schema
 * declares no foreign key, so the table itself keeps no link to ALBUM_RECORD.
 */
package com.cyderix.b2b.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "ALBUM_PHOTO" (as greenDAO generates it). */
public class PhotoDao extends AbstractDao<AlbumPhoto, Long> {

    public static final String TABLENAME = "ALBUM_PHOTO";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * long.class rather than Long.class marks a primitive field, matching the NOT NULL column.
         */
        public final static Property AlbumId = new Property(1, long.class, "albumId", false, "ALBUM_ID");
        public final static Property Path = new Property(2, String.class, "path", false, "PATH");
        public final static Property Title = new Property(3, String.class, "title", false, "TITLE");
        public final static Property ServerId = new Property(4, String.class, "serverId", false, "SERVER_ID");
        public final static Property ServerUrl = new Property(5, String.class, "serverUrl", false, "SERVER_URL");
        public final static Property SortIndex = new Property(6, int.class, "sortIndex", false, "SORT_INDEX");
        public final static Property Status = new Property(7, int.class, "status", false, "STATUS");
        public final static Property CreateTime = new Property(8, String.class, "createTime", false, "CREATE_TIME");
    }

    public PhotoDao(DaoConfig config) {
        super(config);
    }

    public PhotoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order here fixes the parameter numbers and cursor offsets used below, so adding a
        // column means changing all of them together.
        db.execSQL("CREATE TABLE " + constraint + "\"ALBUM_PHOTO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"ALBUM_ID\" INTEGER NOT NULL ," +
                "\"PATH\" TEXT," +
                "\"TITLE\" TEXT," +
                "\"SERVER_ID\" TEXT," +
                "\"SERVER_URL\" TEXT," +
                "\"SORT_INDEX\" INTEGER NOT NULL ," +
                "\"STATUS\" INTEGER NOT NULL ," +
                "\"CREATE_TIME\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ALBUM_PHOTO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AlbumPhoto entity) {
        // Reset so that a null String field binds as NULL and not as a value left from the last
        // entity this reused statement held.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) stmt.bindLong(1, id);
        // Primitive fields are always bound; the int fields go through bindLong as well, since
        // SQLite stores them as INTEGER.
        stmt.bindLong(2, entity.getAlbumId());
        if (entity.getPath() != null) stmt.bindString(3, entity.getPath());
        if (entity.getTitle() != null) stmt.bindString(4, entity.getTitle());
        if (entity.getServerId() != null) stmt.bindString(5, entity.getServerId());
        if (entity.getServerUrl() != null) stmt.bindString(6, entity.getServerUrl());
        stmt.bindLong(7, entity.getSortIndex());
        stmt.bindLong(8, entity.getStatus());
        if (entity.getCreateTime() != null) stmt.bindString(9, entity.getCreateTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AlbumPhoto entity) {
        // Same bindings as the DatabaseStatement version, kept line for line so both paths write
        // identical rows.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) stmt.bindLong(1, id);
        stmt.bindLong(2, entity.getAlbumId());
        if (entity.getPath() != null) stmt.bindString(3, entity.getPath());
        if (entity.getTitle() != null) stmt.bindString(4, entity.getTitle());
        if (entity.getServerId() != null) stmt.bindString(5, entity.getServerId());
        if (entity.getServerUrl() != null) stmt.bindString(6, entity.getServerUrl());
        stmt.bindLong(7, entity.getSortIndex());
        stmt.bindLong(8, entity.getStatus());
        if (entity.getCreateTime() != null) stmt.bindString(9, entity.getCreateTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The entity's first column holds _id, and a NULL there yields a null key.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public AlbumPhoto readEntity(Cursor cursor, int offset) {
        // Offsets are relative to offset: albumId at +1, sortIndex at +6 and status at +7, read
        // with no null check because their columns are NOT NULL.
        return new AlbumPhoto(
                cursor.isNull(offset) ? null : cursor.getLong(offset),
                cursor.getLong(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
                cursor.getInt(offset + 6),
                cursor.getInt(offset + 7),
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
    }

    @Override
    public void readEntity(Cursor cursor, AlbumPhoto entity, int offset) {
        // Fills an existing entity from the row, replacing every field, so a cached instance can
        // be refreshed in place.
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setAlbumId(cursor.getLong(offset + 1));
        entity.setPath(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setServerId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setServerUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSortIndex(cursor.getInt(offset + 6));
        entity.setStatus(cursor.getInt(offset + 7));
        entity.setCreateTime(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
    }

    @Override
    protected final Long updateKeyAfterInsert(AlbumPhoto entity, long rowId) {
        // Stores the row id SQLite assigned, so the caller's object has its id after the insert.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AlbumPhoto entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(AlbumPhoto entity) {
        // Expects a non-null entity; a photo that was never inserted has a null id and returns
        // false.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
