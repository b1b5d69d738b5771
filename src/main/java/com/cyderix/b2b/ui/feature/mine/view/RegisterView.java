/*
 * Adds the registration result and its returned model to the shared code view.
 */
package com.cyderix.b2b.ui.feature.mine.view;

import com.cyderix.b2b.net.model.RegisterSimpleModel;

public interface RegisterView extends CommonView {

    void onRegisterResult(boolean success, RegisterSimpleModel data);
}
