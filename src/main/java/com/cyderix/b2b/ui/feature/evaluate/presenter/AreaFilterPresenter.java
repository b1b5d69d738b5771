/*
 * Builds the rows of a three-level car-type picker (brand, then series, then model) from grouped
 * server lists and pushes each list to the AreaCallback view. Each load method flattens a list of
 * CarTypeGroupModel groups into AreaModel rows: one type-6002 row per group carrying the group
 * title, followed by one plain row per entry with its name and id. The series and model loads
 * depend on ids the caller must set first through the setters, and with that id empty they return
 * without a request or a callback. When includeAll is set, every list starts with a type-6002 row
 * named "*" and a no-limit row whose id is empty.
 */
package com.cyderix.b2b.ui.feature.evaluate.presenter;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.cyderix.b2b.listener.RequestCallback;
import com.cyderix.b2b.net.ApiClient2;
import com.cyderix.b2b.net.model.AreaModel;
import com.cyderix.b2b.net.model.BaseModel;
import com.cyderix.b2b.net.model.CarTypeGroupModel;
import com.cyderix.b2b.net.model.CarTypeModel;
import com.cyderix.b2b.ui.feature.evaluate.callback.EvaluateEditCallback;
import com.cyderix.b2b.ui.feature.evaluate.callback2.AreaCallback;

import java.util.ArrayList;
import java.util.List;

public class AreaFilterPresenter implements EvaluateEditCallback {
    private AreaCallback view;
    /**
     * Fixed at construction. When true, every list built below gets the "*" row and an empty-id
     * no-limit row in front of the grouped rows.
     */
    private boolean includeAll;

    /**
     * These hold the current selections. brandId keys loadSeries and modelId keys loadModels,
     * while the other four are only stored and returned by their accessors in this class.
     */
    private String brandId;
    private String seriesId;
    private String modelId;
    private String gradeId;
    private String typeId;
    private String colorId;

    public AreaFilterPresenter(AreaCallback view, boolean includeAll) {
        this.view = view;
        this.includeAll = includeAll;
    }

    /**
     * level is passed through unchanged to showBrands, so the view can tell which list the
     * result belongs to.
     */
    @Override
    public void loadBrands(@NonNull final RequestCallback callback, final int level) {
        ApiClient2.queryCarTypeGroups(new retrofit2.Callback<BaseModel<List<CarTypeGroupModel>>>() {
            @Override
            public void onResponse(retrofit2.Call<BaseModel<List<CarTypeGroupModel>>> apiCall, retrofit2.Response<BaseModel<List<CarTypeGroupModel>>> apiResponse) {
                // onAccept gates the whole build. A rejected body produces no showBrands call, and
                // this method does not call onError for it.
                if (callback.onAccept(apiResponse.body())) {
                    // getData may be null. The list then holds only the includeAll rows, or
                    // nothing at all, and is still sent to the view.
                    final List<CarTypeGroupModel> result = apiResponse.body().getData();
                    final List<AreaModel> areaModels = new ArrayList<AreaModel>();
                    if (includeAll) {
                        AreaModel areaModel = new AreaModel();
                        areaModel.setType(6002);
                        areaModel.setName("*");
                        areaModels.add(areaModel);
                        AreaModel nolimit = new AreaModel();
                        nolimit.setName("不限品牌");
                        // If this empty id is later stored through setBrandId, loadSeries sends no
                        // request, because TextUtils.isEmpty treats "" the same as null.
                        nolimit.setId("");
                        areaModels.add(nolimit);
                    }
                    if (result != null) {
                        // Example: with includeAll false, two groups, the first with entries X and
                        // Y and the second with Z, give five rows: header1, X, Y, header2, Z. With
                        // includeAll true, the "*" row and the no-limit row come first, for seven
                        // rows in all.
                        for (int i = 0; i < result.size(); i++) {
                            final CarTypeGroupModel carTypeGroupModel = result.get(i);
                            AreaModel headerArea = new AreaModel();
                            headerArea.setType(6002);
                            headerArea.setName(carTypeGroupModel.getTitle());
                            areaModels.add(headerArea);
                            // getList is iterated without a null check, so each group must carry a
                            // list, even an empty one, or the loop throws a NullPointerException.
                            List<CarTypeModel> carTypeModels = carTypeGroupModel.getList();
                            for (int j = 0; j < carTypeModels.size(); j++) {
                                AreaModel areaModel = new AreaModel();
                                areaModel.setName(carTypeModels.get(j).getName());
                                areaModel.setId(carTypeModels.get(j).getId());
                                areaModels.add(areaModel);
                            }
                        }
                    }
                    view.showBrands(areaModels, level);
                }
            }

            @Override
            public void onFailure(retrofit2.Call<BaseModel<List<CarTypeGroupModel>>> apiCall, Throwable throwable) {
                // Only transport failures reach onError, and the view gets no list in that case.
                callback.onError(throwable);
            }
        });
    }

    @Override
    public void loadSeries(@NonNull final RequestCallback callback) {
        // A null or empty brandId makes the call a no-op: no request, no view update and no
        // callback.
        if (!TextUtils.isEmpty(brandId)) {
            // The brandId value is passed when the request starts, so a later setBrandId does not
            // change a request already in flight.
            ApiClient2.queryCarTypeGroupsByBrand(brandId, new retrofit2.Callback<BaseModel<List<CarTypeGroupModel>>>() {
                @Override
                public void onResponse(retrofit2.Call<BaseModel<List<CarTypeGroupModel>>> apiCall, retrofit2.Response<BaseModel<List<CarTypeGroupModel>>> apiResponse) {
                    if (callback.onAccept(apiResponse.body())) {
                        final List<CarTypeGroupModel> result = apiResponse.body().getData();
                        final List<AreaModel> areaModels = new ArrayList<AreaModel>();
                        // Same leading rows as loadBrands, with the series no-limit label.
                        if (includeAll) {
                            AreaModel areaModel = new AreaModel();
                            areaModel.setType(6002);
                            areaModel.setName("*");
                            areaModels.add(areaModel);
                            AreaModel nolimit = new AreaModel();
                            nolimit.setName("不限车系");
                            nolimit.setId("");
                            areaModels.add(nolimit);
                        }
                        if (result != null) {
                            // This loop groups rows exactly as loadBrands does: one header row per
                            // group, then one row per entry.
                            for (int i = 0; i < result.size(); i++) {
                                final CarTypeGroupModel carTypeGroupModel = result.get(i);
                                AreaModel headerArea = new AreaModel();
                                headerArea.setType(6002);
                                headerArea.setName(carTypeGroupModel.getTitle());
                                areaModels.add(headerArea);
                                List<CarTypeModel> carTypeModels = carTypeGroupModel.getList();
                                for (int j = 0; j < carTypeModels.size(); j++) {
                                    AreaModel areaModel = new AreaModel();
                                    areaModel.setName(carTypeModels.get(j).getName());
                                    areaModel.setId(carTypeModels.get(j).getId());
                                    areaModels.add(areaModel);
                                }
                            }
                        }
                        // Unlike showBrands, showSeries takes no level argument, so the view
                        // learns the list's meaning from which method is called.
                        view.showSeries(areaModels);
                    }
                }

                @Override
                public void onFailure(retrofit2.Call<BaseModel<List<CarTypeGroupModel>>> apiCall, Throwable throwable) {
                    callback.onError(throwable);
                }
            });
        }
    }

    /**
     * Keyed on modelId and sent to the by-series query. No request is sent while modelId is empty,
     * and the result goes to showModels.
     */
    @Override
    public void loadModels(@NonNull final RequestCallback callback) {
        if (!TextUtils.isEmpty(modelId)) {
            ApiClient2.queryCarTypeGroupsBySeries(modelId, new retrofit2.Callback<BaseModel<List<CarTypeGroupModel>>>() {
                @Override
                public void onResponse(retrofit2.Call<BaseModel<List<CarTypeGroupModel>>> apiCall, retrofit2.Response<BaseModel<List<CarTypeGroupModel>>> apiResponse) {
                    if (callback.onAccept(apiResponse.body())) {
                        final List<CarTypeGroupModel> result = apiResponse.body().getData();
                        final List<AreaModel> areaModels = new ArrayList<AreaModel>();
                        // Same leading rows as loadBrands, with the model no-limit label.
                        if (includeAll) {
                            AreaModel areaModel = new AreaModel();
                            areaModel.setType(6002);
                            areaModel.setName("*");
                            areaModels.add(areaModel);
                            AreaModel nolimit = new AreaModel();
                            nolimit.setName("不限车型");
                            nolimit.setId("");
                            areaModels.add(nolimit);
                        }
                        if (result != null) {
                            for (int i = 0; i < result.size(); i++) {
                                final CarTypeGroupModel carTypeGroupModel = result.get(i);
                                AreaModel headerArea = new AreaModel();
                                headerArea.setType(6002);
                                headerArea.setName(carTypeGroupModel.getTitle());
                                areaModels.add(headerArea);
                                List<CarTypeModel> carTypeModels = carTypeGroupModel.getList();
                                for (int j = 0; j < carTypeModels.size(); j++) {
                                    AreaModel areaModel = new AreaModel();
                                    areaModel.setName(carTypeModels.get(j).getName());
                                    areaModel.setId(carTypeModels.get(j).getId());
                                    areaModels.add(areaModel);
                                }
                            }
                        }
                        // The rows reach the view however many groups came back, including none,
                        // in which case only the includeAll rows are sent.
                        view.showModels(areaModels);
                    }
                }

                @Override
                public void onFailure(retrofit2.Call<BaseModel<List<CarTypeGroupModel>>> apiCall, Throwable throwable) {
                    callback.onError(throwable);
                }
            });
        }
    }

    public String getBrandId() {
        return brandId;
    }

    /**
     * The setters only store the value and trigger no load. The caller must call loadSeries or
     * loadModels after setting the matching id.
     */
    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(String seriesId) {
        this.seriesId = seriesId;
    }

    public String getModelId() {
        return modelId;
    }

    /**
     * modelId is the value loadModels sends to the by-series query, so it has to be set before
     * loadModels is called.
     */
    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public String getGradeId() {
        return gradeId;
    }

    public void setGradeId(String gradeId) {
        this.gradeId = gradeId;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getColorId() {
        return colorId;
    }

    public void setColorId(String colorId) {
        this.colorId = colorId;
    }
}
