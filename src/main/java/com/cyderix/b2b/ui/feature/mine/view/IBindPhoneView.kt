package com.cyderix.b2b.ui.feature.mine.view

import com.cyderix.b2b.base.IBaseView

/**
 * Desc 用户绑定\修改手机页面接口
 */
interface IBindPhoneView : IBaseView, IVerifyView
