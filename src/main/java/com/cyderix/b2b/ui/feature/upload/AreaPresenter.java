/*
 * Loads the area hierarchy (provinces, then cities, then districts) for a picker and passes each
 * level to an ItemListView. Each load picks one of two backends by the useNewApi flag fixed at
 * construction. ApiClient2 lists go to the view as returned. ApiClient lists are reshaped, or get
 * a type 6002 entry put in front whose name comes from the label fields set through the setters.
 * Each response first goes to the caller's RequestCallback, whose onAccept decides whether the
 * view is updated, and each failure goes to its onError.
 */
package com.cyderix.b2b.ui.feature.upload;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.cyderix.b2b.listener.RequestCallback;
import com.cyderix.b2b.net.ApiClient;
import com.cyderix.b2b.net.ApiClient2;
import com.cyderix.b2b.net.model.AreaModel;
import com.cyderix.b2b.net.model.BaseModel;
import com.cyderix.b2b.net.model.ProvModel;
import com.cyderix.b2b.ui.feature.view.AreaView;
import com.cyderix.b2b.ui.feature.view2.ItemListView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class AreaPresenter implements AreaView {
    private ItemListView view;
    /**
     * Set only in the constructor and every load method branches on it, so one instance always
     * gets its lists from the same backend.
     */
    private boolean useNewApi;
    private String provinceId;
    /**
     * Name of the type 6002 entry put at the top of the city list on the ApiClient path; if it was
     * never set, that entry's name is null.
     */
    private String cityLabel;
    private String districtLabel;
    /**
     * Name of the type 6002 entry put at the top of the district list on the ApiClient path.
     */
    private String townLabel;
    private String streetLabel;
    private String communityLabel;

    public AreaPresenter(ItemListView view, boolean useNewApi) {
        this.view = view;
        this.useNewApi = useNewApi;
    }

    /**
     * Does nothing, so responses to requests already sent still reach the view after release.
     */
    @Override
    public void release() {

    }

    /**
     * 查询省份信息
     * @param callback 是否接收数据的回调
     */
    @Override
    public void loadAreas(@NonNull final RequestCallback callback, final int loadType){
        // loadType does not change the request; it is only handed back to showProvinces together
        // with the list.
        if (useNewApi) {
            ApiClient2.queryAreas(new Callback<BaseModel<List<AreaModel>>>() {
                @Override
                public void onResponse(Call<BaseModel<List<AreaModel>>> call, Response<BaseModel<List<AreaModel>>> response) {
                    // Data is shown only after the callback accepts the response. If the data is
                    // null, nothing is shown and onError is not called.
                    if (callback.onAccept(response.body()) && response.body().getData() != null) {
                        view.showProvinces(response.body().getData(), loadType);
                    }
                }

                @Override
                public void onFailure(Call<BaseModel<List<AreaModel>>> call, Throwable t) {
                    callback.onError(t);
                }
            });
        } else {
            // The old endpoint returns groups, each with a spell and its provinces (getPros). They
            // are flattened into one list of AreaModel for the view.
            ApiClient.getProvinces(new Callback<BaseModel<List<ProvModel>>>() {
                @Override
                public void onResponse(Call<BaseModel<List<ProvModel>>> call, Response<BaseModel<List<ProvModel>>> response) {
                    if (callback.onAccept(response.body()) && response.body().getData() != null) {
                        List<ProvModel> list = response.body().getData();
                        List<AreaModel> newList = new ArrayList<>();
                        for (int i = 0; i < list.size(); i++) {
                            ProvModel item = list.get(i);
                            // Each group yields one type 6002 entry named with the group's spell,
                            // followed by a copy of each of its provinces that keeps only name and
                            // id. For example, two groups with 3 and 2 provinces give 2 + 3 + 2 =
                            // 7 entries.
                            AreaModel letterModel = new AreaModel();
                            letterModel.setType(6002);
                            letterModel.setName(item.getSpell());
                            newList.add(letterModel);
                            List<AreaModel> pros = item.getPros();
                            // getPros must not be null here. A group with an empty province list
                            // still adds its type 6002 entry.
                            for (int j = 0; j < pros.size(); j++) {
                                AreaModel newItem = new AreaModel();
                                newItem.setName(pros.get(j).getName());
                                newItem.setId(pros.get(j).getId());
                                newList.add(newItem);
                            }
                        }
                        view.showProvinces(newList, loadType);
                    }
                }

                @Override
                public void onFailure(Call<BaseModel<List<ProvModel>>> call, Throwable t) {
                    callback.onError(t);
                }
            });
        }
    }


    /**
     * 根据省份查询城市
     * @param provinceId   省份Id
     */
    @Override
    public void loadSubAreas(String provinceId, @NonNull final RequestCallback callback) {
        // A null or empty id returns at once: no request is made, and neither onAccept nor onError
        // is called, so a caller waiting on either hears nothing.
        if (TextUtils.isEmpty(provinceId)) {
            return;
        }
        if (useNewApi) {
            ApiClient2.queryAreasByParent(provinceId, new Callback<BaseModel<List<AreaModel>>>() {
                @Override
                public void onResponse(Call<BaseModel<List<AreaModel>>> call, Response<BaseModel<List<AreaModel>>> response) {
                    if (callback.onAccept(response.body()) && response.body().getData() != null) {
                        view.showCities(response.body().getData());
                    }
                }
                @Override
                public void onFailure(Call<BaseModel<List<AreaModel>>> call, Throwable t) {
                    callback.onError(t);
                }
            });
        } else {
            // Only this old path adds a label entry; the new API path above passes the server list
            // unchanged.
            ApiClient.getCitiesByProvince(provinceId, new Callback<BaseModel<List<AreaModel>>>() {
                @Override
                public void onResponse(Call<BaseModel<List<AreaModel>>> call, Response<BaseModel<List<AreaModel>>> response) {
                    if (callback.onAccept(response.body()) && response.body().getData() != null) {
                        List<AreaModel> list = response.body().getData();
                        AreaModel model = new AreaModel();
                        model.setType(6002);
                        model.setName(getCityLabel());
                        // The label entry is inserted at index 0 of the returned list itself. For
                        // example, 10 cities reach showCities as 11 entries, with the label first.
                        list.add(0, model);
                        view.showCities(list);
                    }
                }

                @Override
                public void onFailure(Call<BaseModel<List<AreaModel>>> call, Throwable t) {
                    callback.onError(t);
                }
            });
        }
    }

    /**
     * 根据市区查询区县
     * @param parentId 城市Id
     */
    @Override
    public void loadTowns(String parentId, @NonNull final RequestCallback callback) {
        // Same early return as loadSubAreas: nothing is requested or reported for an empty city
        // id.
        if (TextUtils.isEmpty(parentId)) {
            return;
        }
        if (useNewApi) {
            ApiClient2.queryAreasByCity(parentId, new Callback<BaseModel<List<AreaModel>>>() {
                @Override
                public void onResponse(Call<BaseModel<List<AreaModel>>> call, Response<BaseModel<List<AreaModel>>> response) {
                    if (callback.onAccept(response.body()) && response.body().getData() != null) {
                        view.showDistricts(response.body().getData());
                    }
                }

                @Override
                public void onFailure(Call<BaseModel<List<AreaModel>>> call, Throwable t) {
                    callback.onError(t);
                }
            });
        } else {
            ApiClient.getDistrictsByCity(parentId, new Callback<BaseModel<List<AreaModel>>>() {
                @Override
                public void onResponse(Call<BaseModel<List<AreaModel>>> call, Response<BaseModel<List<AreaModel>>> response) {
                    if (callback.onAccept(response.body()) && response.body().getData() != null) {
                        List<AreaModel> list = response.body().getData();
                        AreaModel itemLabel = new AreaModel();
                        itemLabel.setType(6002);
                        itemLabel.setName(getTownLabel());
                        // As with cities, the townLabel entry goes first, so showDistricts gets
                        // one more entry than the server returned.
                        list.add(0,itemLabel);
                        view.showDistricts(list);
                    }
                }
                @Override
                public void onFailure(Call<BaseModel<List<AreaModel>>> call, Throwable t) {
                    callback.onError(t);
                }
            });
        }
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getCityLabel() {
        return cityLabel;
    }

    public void setCityLabel(String cityLabel) {
        this.cityLabel = cityLabel;
    }

    public String getDistrictLabel() {
        return districtLabel;
    }

    public void setDistrictLabel(String districtLabel) {
        this.districtLabel = districtLabel;
    }

    public String getTownLabel() {
        return townLabel;
    }

    public void setTownLabel(String townLabel) {
        this.townLabel = townLabel;
    }

    public String getStreetLabel() {
        return streetLabel;
    }

    public void setStreetLabel(String streetLabel) {
        this.streetLabel = streetLabel;
    }

    public String getCommunityLabel() {
        return communityLabel;
    }

    public void setCommunityLabel(String communityLabel) {
        this.communityLabel = communityLabel;
    }

}
