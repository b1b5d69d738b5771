/*
 * Wraps an album picture response. Its Result carries a list of EntityNetPic entries and, unlike
 * RespAlbumList, no paging fields.
 */
package com.cyderix.b2b.entity.resp;

import com.cyderix.b2b.entity.EntityBase;
import com.cyderix.b2b.entity.EntityNetPic;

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
     * Non-static inner class, so each instance needs an enclosing RespAlbumPicList.
     */
    public class AlbumPicResult {
        private List<EntityNetPic> PicList;

        public List<EntityNetPic> getPicList() {
            return PicList;
        }

        public void setPicList(List<EntityNetPic> picList) {
            PicList = picList;
        }
    }
}
