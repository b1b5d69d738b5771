/*
 * Wraps two ReqManager requests, one for filter options and one for a paged query, turning each
 * HTTP callback into a RequestCallback decision plus a caller-supplied lambda. On success the
 * response goes to the handler's onAccept first, and the lambda runs only when that returns true;
 * on failure it goes to onReject. The presenter holds no state, so the two calls can be made in
 * any order.
 */
package com.cyderix.b2b.ui.feature.mine.presenter

import com.cyderix.b2b.listener.RequestCallback
import com.cyderix.b2b.net.entity.EntityBizFilterItem
import com.cyderix.b2b.net.entity.resp.ReqManager
import com.cyderix.b2b.net.entity.resp.RespGetSJOptions
import com.cyderix.b2b.net.entity.resp.RespGetSJQuery
import com.cyderix.commonlib.net.HttpCallbacks

class BusinessPresenter{
    fun reqSJOptions(type:Int,handle:RequestCallback,notifyFilter:(List<EntityBizFilterItem>)->Unit){
        ReqManager.getInstance().reqSJOptions(type,object: HttpCallbacks.ResponseCallback<RespGetSJOptions>{
            override fun onSuccess(resp: RespGetSJOptions) {
                if (handle.onAccept(resp)){
                    notifyFilter(resp.result)
                }
            }
            override fun onFailure(resp: RespGetSJOptions) {
                handle.onReject(resp)
            }
        })
    }

    fun reqSJQuery(type:Int,selVal: Map<String, String>?, businessSource:Int,tel400Count:String?,
                          leadsId:String?,brandid:String,serialid:String,carid:String,curPageIndex:Int,
                          handler:RequestCallback,dealBusinessData: (RespGetSJQuery.Result) -> Unit){
        ReqManager.getInstance().reqSJQuery(type,selVal,businessSource,tel400Count,leadsId,brandid,serialid,carid,curPageIndex,
                object: HttpCallbacks.ResponseCallback<RespGetSJQuery>{
            override fun onSuccess(resp: RespGetSJQuery) {
                // Unlike reqSJOptions, a null result is also dropped here, so dealBusinessData
                // never receives null; an accepted response without a result produces no callback
                // at all.
                if (handler.onAccept(resp) && resp.result != null){
                    dealBusinessData(resp.result)
                }
            }

            override fun onFailure(resp: RespGetSJQuery) {
                handler.onReject(resp)
            }

        })
    }
}
