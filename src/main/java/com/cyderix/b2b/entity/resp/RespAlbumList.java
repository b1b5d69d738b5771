/*
 * Wraps an album list response. Result holds an AlbumResult, which adds a list of EntityAlbumList
 * entries to the paging data it inherits from EntityPage.
 */
package com.cyderix.b2b.entity.resp;

import com.cyderix.b2b.entity.EntityAlbumList;
import com.cyderix.b2b.entity.EntityBase;
import com.cyderix.b2b.entity.EntityPage;

import java.util.List;

public class RespAlbumList extends EntityBase {

    private AlbumResult Result;


    public AlbumResult getResult() {
        return Result;
    }


    public void setResult(AlbumResult result) {
        Result = result;
    }


    /**
     * Non-static inner class, so every instance is tied to an enclosing RespAlbumList and cannot
     * be created without one.
     */
    public class AlbumResult extends EntityPage {
        private List<EntityAlbumList>UCarList;

        public List<EntityAlbumList> getUCarList() {
            return UCarList;
        }

        public void setUCarList(List<EntityAlbumList> UCarList) {
            this.UCarList = UCarList;
        }
    }
}
