/*
 * Adds the referee list, the application result and field checks to the shared code view. Each
 * check returns whether its field passes, and checkAll covers the whole form.
 */
package com.cyderix.b2b.ui.feature.mine.view;

import com.cyderix.b2b.net.model.BaseModel;
import com.cyderix.b2b.net.model.RefreesData;

import java.util.List;

public interface RefereeView extends CommonView {

    void showRecommendList(List<RefreesData> refereeList);

    void onApplyResult(boolean success, BaseModel entity);

    boolean checkName();

    boolean checkShopName();

    boolean checkBusinessType();

    boolean checkShopArea();

    boolean checkRecommend();

    boolean checkAll();
}
