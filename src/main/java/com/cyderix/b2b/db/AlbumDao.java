/*
 * Maps AlbumRecord objects to rows of ALBUM_RECORD for greenDAO's generic insert, update, load and
 * query code. Properties, createTable, both bindValues methods and both readEntity methods all use
 * one column order: _id, NAME, DIR_NAME, PATH, ONLINE_ID, CREATE_TIME. Writing binds by 1-based
 * parameter index and reading uses 0-based cursor offsets, so that order must change in every
 * place at once. After an insert, updateKeyAfterInsert writes the new row id back into the entity.
 */
package com.cyderix.b2b.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "ALBUM_RECORD" (as greenDAO generates it). */
public class AlbumDao extends AbstractDao<AlbumRecord, Long> {

    public static final String TABLENAME = "ALBUM_RECORD";

    /**
     * Ordinals match the cursor offsets read below, and Id is the only primary key property,
     * mapped to the _id column.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property DirName = new Property(2, String.class, "dirName", false, "DIR_NAME");
        public final static Property Path = new Property(3, String.class, "path", false, "PATH");
        public final static Property OnlineId = new Property(4, String.class, "onlineId", false, "ONLINE_ID");
        public final static Property CreateTime = new Property(5, String.class, "createTime", false, "CREATE_TIME");
    }

    public AlbumDao(DaoConfig config) {
        super(config);
    }

    public AlbumDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * With ifNotExists false the statement fails when the table already exists. Only _id is
     * declared, as an auto-incremented primary key; all other columns are nullable TEXT.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"ALBUM_RECORD\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"NAME\" TEXT," +
                "\"DIR_NAME\" TEXT," +
                "\"PATH\" TEXT," +
                "\"ONLINE_ID\" TEXT," +
                "\"CREATE_TIME\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ALBUM_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AlbumRecord entity) {
        // Statements are reused, so clearing comes first: a parameter left unbound for a null
        // field must read as NULL, not as the previous entity's value.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id stays unbound, so SQLite assigns the next AUTOINCREMENT id on insert.
        if (id != null) stmt.bindLong(1, id);
        bindString(stmt, 2, entity.getName());
        bindString(stmt, 3, entity.getDirName());
        bindString(stmt, 4, entity.getPath());
        bindString(stmt, 5, entity.getOnlineId());
        bindString(stmt, 6, entity.getCreateTime());
    }

    /**
     * Skipping a null value leaves that parameter NULL after clearBindings.
     */
    private static void bindString(DatabaseStatement stmt, int index, String value) {
        if (value != null) stmt.bindString(index, value);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AlbumRecord entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) stmt.bindLong(1, id);
        // Array order gives the parameter index: values[i] binds to i + 2, so name goes to 2 and
        // createTime (i = 4) to 6.
        String[] values = {entity.getName(), entity.getDirName(), entity.getPath(), entity.getOnlineId(),
                entity.getCreateTime()};
        for (int i = 0; i < values.length; i++) {
            if (values[i] != null) stmt.bindString(i + 2, values[i]);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the row, so joined queries can read
        // it from the middle of a wider row.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public AlbumRecord readEntity(Cursor cursor, int offset) {
        return new AlbumRecord(
                cursor.isNull(offset) ? null : cursor.getLong(offset),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    }

    /**
     * Overwrites every field of an existing entity, nulls included, so a refresh leaves no stale
     * values.
     */
    @Override
    public void readEntity(Cursor cursor, AlbumRecord entity, int offset) {
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDirName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPath(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setOnlineId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCreateTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(AlbumRecord entity, long rowId) {
        // Stores the row id SQLite assigned, so the caller's object carries its id after the
        // insert.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AlbumRecord entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(AlbumRecord entity) {
        // Unlike getKey, this expects a non-null entity; an album that was never inserted has a
        // null id and returns false.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
