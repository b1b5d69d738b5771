package com.cyderix.b2b.ui.feature.mine.view;

/**
 * View of a screen that asks for a verification code by SMS (SmsCodePresenter).
 */
public interface SmsCodeView extends CommonView {
}
