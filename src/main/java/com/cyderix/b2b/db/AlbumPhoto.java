/*
 * Holds one photo row in memory; PhotoDao copies its fields to and from the ALBUM_PHOTO columns in
 * declaration order, and the full constructor takes them in that same order. The primitive fields
 * default to 0 in a new object, so a fresh photo starts with status 0 and sortIndex 0 until they
 * are set.
 */
package com.cyderix.b2b.db;

/**
 * A photo of a local album (greenDAO entity, table ALBUM_PHOTO). status: 0 new, 1 uploading or
 * failed, 2 uploaded; serverId and serverUrl are its id
 * and address on the server.
 */
public class AlbumPhoto {
    /**
     * Null until the photo is inserted; PhotoDao then writes the assigned row id here.
     */
    private Long id;
    /**
     * Holds the id of the AlbumRecord this photo belongs to; it is a primitive, so it is never
     * null.
     */
    private long albumId;
    private String path;
    private String title;
    private String serverId;
    private String serverUrl;
    /**
     * Orders photos within an album; nothing here keeps the value unique.
     */
    private int sortIndex;
    private int status;
    private String createTime;

    public AlbumPhoto() {
    }

    public AlbumPhoto(Long id, long albumId, String path, String title, String serverId, String serverUrl, int sortIndex,
                      int status, String createTime) {
        this.id = id;
        this.albumId = albumId;
        this.path = path;
        this.title = title;
        this.serverId = serverId;
        this.serverUrl = serverUrl;
        this.sortIndex = sortIndex;
        this.status = status;
        this.createTime = createTime;
    }

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public long getAlbumId() { return albumId; }
    public void setAlbumId(long albumId) { this.albumId = albumId; }
    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getServerId() { return serverId; }
    public void setServerId(String serverId) { this.serverId = serverId; }
    public String getServerUrl() { return serverUrl; }
    public void setServerUrl(String serverUrl) { this.serverUrl = serverUrl; }
    public int getSortIndex() { return sortIndex; }
    public void setSortIndex(int sortIndex) { this.sortIndex = sortIndex; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public String getCreateTime() { return createTime; }
    public void setCreateTime(String createTime) { this.createTime = createTime; }
}
