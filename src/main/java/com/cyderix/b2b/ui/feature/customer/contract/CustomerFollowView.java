/*
 * Contract for a follow-up action: a validity check, filling a ReqFollowModel, submit start and
 * finish callbacks, and a success flag.
 */
package com.cyderix.b2b.ui.feature.customer.contract;

import com.cyderix.b2b.net.model.ReqFollowModel;

public interface CustomerFollowView {

    boolean isFollowValid();

    void showFollowResult(boolean success);

    ReqFollowModel buildFollowRequest(ReqFollowModel model);

    void onFollowStart();

    void onFollowFinish();

}
