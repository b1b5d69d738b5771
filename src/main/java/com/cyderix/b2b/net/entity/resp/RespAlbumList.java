/*
 * Response wrapper for a paged album list: the EntityBase fields plus Result, an AlbumResult that
 * adds a UCarList of EntityAlbumList entries to the paging data it inherits from EntityPage.
 */
package com.cyderix.b2b.net.entity.resp;

import com.cyderix.b2b.net.entity.EntityAlbumList;
import com.cyderix.b2b.net.entity.EntityBase;
import com.cyderix.b2b.net.entity.EntityPage;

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
     * Non-static inner class, so building one by hand needs an enclosing RespAlbumList instance.
     */
    public class AlbumResult extends EntityPage {
        private List<EntityAlbumList> UCarList;

        public List<EntityAlbumList> getUCarList() {
            return UCarList;
        }

        public void setUCarList(List<EntityAlbumList> UCarList) {
            this.UCarList = UCarList;
        }
    }

}
