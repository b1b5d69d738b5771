package com.cyderix.b2b.ui.feature.mine.view

/**
 * Desc 用户修改手机页面接口
 */
interface IModifyUserPhoneView : IVerifyView {
    /**
     * 显示成功页面
     */
    fun showSucceedPage()
}
