/*
 * Response wrapper whose Result holds a picture list: the EntityBase fields plus one
 * AlbumPicResult, which carries only a list of EntityNetPic items.
 */
package com.cyderix.b2b.net.entity.resp;

import com.cyderix.b2b.net.entity.EntityBase;
import com.cyderix.b2b.net.entity.EntityNetPic;

import java.util.List;

public class RespAlbumPicList extends EntityBase {
    private AlbumPicResult Result;

    public AlbumPicResult getResult() {
        return Result;
    }

    public void setResult(AlbumPicResult result) {
        Result = result;
    }

    /**
     * Unlike the album list result, this class extends nothing, so it has no paging data, and as a
     * non-static inner class it needs an enclosing instance.
     */
    public class AlbumPicResult {
        private List<EntityNetPic> PicList;

        public List<EntityNetPic> getPicList() {
            return PicList;
        }

        public void setPicList(List<EntityNetPic> PicList) {
            this.PicList = PicList;
        }
    }
}
