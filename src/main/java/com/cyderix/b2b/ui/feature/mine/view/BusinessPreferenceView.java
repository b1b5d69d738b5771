/*
 * Callbacks for loading and saving business preferences; each reports success together with the
 * returned entity.
 */
package com.cyderix.b2b.ui.feature.mine.view;

import com.cyderix.b2b.net.model.BusinessPreference;
import com.cyderix.b2b.net.model.SavePreferenceResult;

public interface BusinessPreferenceView {

    void onPreferencesLoaded(boolean success, BusinessPreference entity);

    void onPreferencesSaved(boolean success, SavePreferenceResult entity);
}
