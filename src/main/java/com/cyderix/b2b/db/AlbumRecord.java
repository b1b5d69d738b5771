/*
 * Holds one album row in memory; AlbumDao builds it through the constructor, whose argument order
 * matches the ALBUM_RECORD columns. Every field is an object and may be null, matching the table's
 * nullable columns.
 */
package com.cyderix.b2b.db;

/** A local photo album (greenDAO entity, table ALBUM_RECORD). */
public class AlbumRecord {
    /**
     * Null until inserted; AlbumDao then sets it to the new row id, the value a photo's albumId
     * refers to.
     */
    private Long id;
    private String name;
    private String dirName;
    private String path;
    private String onlineId;
    private String createTime;

    public AlbumRecord() {
    }

    public AlbumRecord(Long id, String name, String dirName, String path, String onlineId, String createTime) {
        this.id = id;
        this.name = name;
        this.dirName = dirName;
        this.path = path;
        this.onlineId = onlineId;
        this.createTime = createTime;
    }

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getDirName() { return dirName; }
    public void setDirName(String dirName) { this.dirName = dirName; }
    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    public String getOnlineId() { return onlineId; }
    public void setOnlineId(String onlineId) { this.onlineId = onlineId; }
    public String getCreateTime() { return createTime; }
    public void setCreateTime(String createTime) { this.createTime = createTime; }
}
