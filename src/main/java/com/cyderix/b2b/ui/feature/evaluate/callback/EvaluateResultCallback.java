/*
 * View contract for one inventory item: loading its detail and moving it between states, such as
 * changing state, retiring it, publishing or retracting it on the platform, and removing or
 * restoring it. Each request reports through a non-null RequestCallback passed first.
 */
package com.cyderix.b2b.ui.feature.evaluate.callback;

import android.support.annotation.NonNull;

import com.frame.core.base.BaseView;
import com.cyderix.b2b.listener.RequestCallback;

public interface EvaluateResultCallback extends BaseView {

    /**
     * retireInventory adds reason, reasonCode and type after the callback; changeInventoryState takes only state.
     */
    void loadInventoryDetail(@NonNull RequestCallback callback);

    /**
     * state is passed as a plain string, and the interface places no limit on its values.
     */
    void changeInventoryState(@NonNull RequestCallback callback, String state);

    void retireInventory(@NonNull RequestCallback callback, String reason, String reasonCode, String type);

    /**
     * This and publishToPlatform take only the callback and no item data.
     */
    void retractFromPlatform(@NonNull RequestCallback callback);

    void removeFromInventory(@NonNull RequestCallback callback);

    void restoreToInventory(@NonNull RequestCallback callback);

    void publishToPlatform(@NonNull RequestCallback callback);
}
