package com.cyderix.b2b.base;

/** A screen that shows and hides its loading dialog while a request runs. */
public interface IBaseView {
    void showLoadingDialog();

    void dismissLoadingDialog();
}
