package com.cyderix.b2b.base

/**
 * 功能：Presenter基类
 *
 */
open class BasePresenter<T : IBaseView> (protected val mView: T) {
}
