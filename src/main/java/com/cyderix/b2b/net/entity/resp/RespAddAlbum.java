/*
 * Holds the answer to adding an album: the fields it inherits from EntityBase plus a nested
 * Result, whose albumid is the only value read from it.
 */
package com.cyderix.b2b.net.entity.resp;

import com.cyderix.b2b.net.entity.EntityBase;

/**
 * A new album (Result.albumid).
 */
public class RespAddAlbum extends EntityBase {
    private AlbumResult Result;

    public AlbumResult getResult() {
        return Result;
    }

    public void setResult(AlbumResult result) {
        Result = result;
    }

    /**
     * albumid is a String, so the id is passed on exactly as received and is never parsed as a
     * number.
     */
    public static class AlbumResult {
        private String albumid;

        public String getAlbumid() {
            return albumid;
        }

        public void setAlbumid(String albumid) {
            this.albumid = albumid;
        }
    }
}
