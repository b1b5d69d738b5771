/*
 * The view contract for pages where a phone number and a code are typed: two input checks and a
 * loading indicator.
 */
package com.cyderix.b2b.ui.feature.mine.view

/**
 * Desc 输入手机号和验证码的页面接口（绑定手机、修改手机）
 */
interface IVerifyView {
    /**
     * 手机号是否合格，不合格时页面自己提示
     */
    fun isPhoneValid(): Boolean

    /**
     * 验证码是否已填写，未填写时页面自己提示
     */
    fun isVerifyCodeValid(): Boolean

    fun showLoading()
}
