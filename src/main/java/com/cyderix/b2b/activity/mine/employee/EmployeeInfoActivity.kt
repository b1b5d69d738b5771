/*
 * Shows one employee record in one of three modes: add (0), edit (1) or view (2). An intent extra
 * picks the mode. initData creates or receives the StaffInfoVOModel, then setTitleBarView and
 * bindStaffData render it, and each cell switches between an editable input and read-only text by
 * mode. Saving copies the typed name and phone into the shared model and passes it to the add/edit
 * presenter. Its addResult/editResult callbacks post an EventBus event and switch the screen to
 * view mode. Avatar uploads and duty choices, which arrive as sticky events, write into the same
 * model.
 */
package com.cyderix.b2b.activity.mine.employee

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.View
import com.frame.core.util.DensityUtil
import com.frame.core.util.TipHelper
import com.cyderix.b2b.R
import com.cyderix.b2b.CydeRixApplicationLike
import com.cyderix.b2b.base.BaseActivity
import com.cyderix.b2b.base.CustomBaseActivity
import com.cyderix.b2b.presenter.impl.EditEmployeePresenterImpl
import com.cyderix.b2b.presenter.impl.PermissionPresenterImpl
import com.cyderix.b2b.presenter.impl.SelectPicturePresenterImpl
import com.cyderix.b2b.presenter.impl.UploadPicPresenterImpl
import com.cyderix.b2b.view.IEditEmployeeView
import com.cyderix.b2b.view.IPaiPermissionView
import com.cyderix.b2b.view.ISelectPictureView
import com.cyderix.b2b.view.IUploadPicCallback
import com.cyderix.b2b.model.EventModel
import com.cyderix.b2b.model.KeyValueModel
import com.cyderix.b2b.model.PicModel
import com.cyderix.b2b.model.StaffInfoVOModel
import com.cyderix.b2b.util.ClipboardUtils
import com.cyderix.b2b.util.StatisticsUtil
import com.cyderix.b2b.widget.CusCellViewEnhance
import de.greenrobot.event.EventBus
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode
import java.io.Serializable

/**
 * 名称：添加|编辑|查看员工
 */

class EmployeeInfoActivity : CustomBaseActivity(), IPaiPermissionView, ISelectPictureView, IEditEmployeeView {

    private lateinit var selectPicturePresenter: SelectPicturePresenterImpl
    private lateinit var editEmployeePresenter: EditEmployeePresenterImpl
    private lateinit var uploadPicPresenter: UploadPicPresenterImpl
    /**
     * The single record shared by binding, saving, the upload callback and the duty subscriber.
     * initData assigns it before any bind reads it, and addResult may replace it with the record
     * returned after adding.
     */
    private lateinit var staffInfoModel: StaffInfoVOModel
    private lateinit var permissionPresenter: PermissionPresenterImpl

    //员工编辑在列表中的位置
    private var position: Int = 0
    //0:添加  1:编辑  2:查看员工详情
    private var type:Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(R.layout.activity_add_employee)
    }


    override fun initView(view: View) {
        super.initView(view)
        setLeftView(1012, null, 0)

        findViewById<CusCellViewEnhance>(R.id.cellEmployeeMobile).etDesc.inputType = InputType.TYPE_CLASS_PHONE
        findViewById<CusCellViewEnhance>(R.id.cellEmployeeMobile).setMaxLength(11)  //最多输入11个字符
        findViewById<CusCellViewEnhance>(R.id.cellEmployeeMobile).setDigits(2, R.string.input_type_3)
        findViewById<CusCellViewEnhance>(R.id.cellEmployeeName).setMaxLength(6)     //最多输入6个字符
    }
    override fun initData() {
        super.initData()
        uploadPicPresenter = UploadPicPresenterImpl()
        editEmployeePresenter = EditEmployeePresenterImpl(this)
        selectPicturePresenter = SelectPicturePresenterImpl(this)
        permissionPresenter = PermissionPresenterImpl(this)

        // Is -1 when the screen was opened through the add-mode startIntent, which never puts this
        // extra; only the edit flow passes it on to the presenter.
        position = intent.getIntExtra("KEY_ITEM_POSITION", -1)
        // Defaults to 0, so a missing extra means add mode.
        type = intent.getIntExtra("key_staffinfo_type", 0)
        if (type == 0) {
            //新增员工
            staffInfoModel = StaffInfoVOModel()
            val likeApp = CydeRixApplicationLike.getInstance()
            val loginInfo = likeApp.entityLoginInfo
            // Company id and name are filled in only when the login info carries staff base info;
            // otherwise the company cell shows whatever a fresh model holds.
            if (loginInfo?.paiAccountDetail != null && loginInfo.paiAccountDetail.staffBaseInfoVO != null) {
                staffInfoModel.companyId = loginInfo.paiAccountDetail.staffBaseInfoVO.companyId
                staffInfoModel.companyName = loginInfo.paiAccountDetail.staffBaseInfoVO.companyName
            }
        } else {
            //编辑或查看员工信息
            val staffModel:StaffInfoVOModel = intent.getSerializableExtra("key_staffinfo_model") as StaffInfoVOModel
            // In edit or view mode, the caller must pass the record through the four-argument
            // startIntent; the cast throws if the extra is absent.
            staffInfoModel = staffModel
        }
        // Both calls read type and staffInfoModel, so they must run after the model is set above.
        setTitleBarView()
        bindStaffData()
    }


    private fun setTitleBarView() {
        //0:添加  1:编辑  2:查看员工详情
        if (type == 2) {
            setTitleView(1031, "员工详情", 0)
            // An admin record ("1") gets no right button in view mode, so it can never be switched
            // into edit mode from here.
            if ("1" != staffInfoModel.isAdmin) {
                //不是管理员
                setRightView(1023, "编辑", 0)
            }
        } else if (type == 1){
            setTitleView(1031, "修改员工信息", 0)
            setRightView(1023, "保存", 0)
        } else if (type == 0){
            setTitleView(1031, "添加员工", 0)
            setRightView(1023, "保存", 0)
        }
    }

    private fun bindStaffData() {
        // False only for view mode; for example, type 1 or 0 gives an editable name, phone, duty
        // and avatar.
        val canEdit = (type != 2)
        //员工头像
        if (!TextUtils.isEmpty(staffInfoModel.image)) {
            findViewById<CusCellViewEnhance>(R.id.cellEmployeeAvatar).setImageUrl(staffInfoModel.image)
        }
        findViewById<CusCellViewEnhance>(R.id.cellEmployeeAvatar).isClickable = canEdit
        findViewById<CusCellViewEnhance>(R.id.cellEmployeeAvatar).setArrowVisible(canEdit)

        //员工姓名
        bindStaffName(canEdit)
        //职务
        bindStaffDuty(canEdit)
        //手机
        bindStaffMobile(canEdit)
        //所在单位
        findViewById<CusCellViewEnhance>(R.id.cellEmployeeCompany).setDesc(staffInfoModel.companyName)
    }

    private fun bindStaffName(canEdit: Boolean) {
        findViewById<CusCellViewEnhance>(R.id.cellEmployeeName).setTitle("员工姓名", canEdit)
        if (canEdit) {
            findViewById<CusCellViewEnhance>(R.id.cellEmployeeName).setEtDescHint(null, true)
            findViewById<CusCellViewEnhance>(R.id.cellEmployeeName).setEtDesc(staffInfoModel.staffName)
            findViewById<CusCellViewEnhance>(R.id.cellEmployeeName).setTvDescHint(null, false)
        } else {
            findViewById<CusCellViewEnhance>(R.id.cellEmployeeName).setDesc(staffInfoModel.staffName)
            findViewById<CusCellViewEnhance>(R.id.cellEmployeeName).setEtDescHint(null, false)
        }
    }

    private fun bindStaffDuty(canEdit: Boolean) {
        findViewById<CusCellViewEnhance>(R.id.cellEmployeeDuty).setTitle("职务", canEdit)
        findViewById<CusCellViewEnhance>(R.id.cellEmployeeDuty).setTvDescHint(if (canEdit) "请选择职务" else "", true)
        findViewById<CusCellViewEnhance>(R.id.cellEmployeeDuty).setDesc(staffInfoModel.dutyNames)
        findViewById<CusCellViewEnhance>(R.id.cellEmployeeDuty).isClickable = canEdit
        findViewById<CusCellViewEnhance>(R.id.cellEmployeeDuty).setArrowVisible(canEdit)
    }

    private fun bindStaffMobile(canEdit: Boolean) {
        findViewById<CusCellViewEnhance>(R.id.cellEmployeeMobile).setTitle("手机", canEdit)
        if (canEdit) {
            findViewById<CusCellViewEnhance>(R.id.cellEmployeeMobile).setEtDescHint(null, true)
            findViewById<CusCellViewEnhance>(R.id.cellEmployeeMobile).setEtDesc(staffInfoModel.mobile)
            findViewById<CusCellViewEnhance>(R.id.cellEmployeeMobile).setTvDescHint(null, false)
        } else {
            findViewById<CusCellViewEnhance>(R.id.cellEmployeeMobile).setDesc(staffInfoModel.mobile)
            // In read-only mode the number is shown with a phone icon to its right, 8dp from the
            // text, as a cue that tapping dials it.
            findViewById<CusCellViewEnhance>(R.id.cellEmployeeMobile).tvDesc.compoundDrawablePadding = DensityUtil.dip2px(this, 8f)
            val drawable = resources.getDrawable(R.mipmap.icon_tel_photo)
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            findViewById<CusCellViewEnhance>(R.id.cellEmployeeMobile).tvDesc.setCompoundDrawables(null, null, drawable, null)
            findViewById<CusCellViewEnhance>(R.id.cellEmployeeMobile).setEtDescHint(null, false)
        }
        // Clickable only in view mode with a non-empty number; in add and edit modes the cell is
        // not clickable.
        findViewById<CusCellViewEnhance>(R.id.cellEmployeeMobile).isClickable =
                if (!canEdit) {
                    !TextUtils.isEmpty(staffInfoModel.mobile)
                }  else {
                    false
                }
    }

    override fun onRightBtnClick() {
        super.onRightBtnClick()
        //0:添加  1:编辑  2:查看员工详情
        when (type) {
            0 -> {
                // Only name and phone are read from the inputs here; duty and avatar were already
                // written into the model by their own callbacks.
                staffInfoModel.mobile = findViewById<CusCellViewEnhance>(R.id.cellEmployeeMobile).etDesc.text.toString()
                staffInfoModel.staffName = findViewById<CusCellViewEnhance>(R.id.cellEmployeeName).etDesc.text.toString()
                editEmployeePresenter.addEmployee(staffInfoModel, this)
            }
            1 -> {
                staffInfoModel.mobile = findViewById<CusCellViewEnhance>(R.id.cellEmployeeMobile).etDesc.text.toString()
                staffInfoModel.staffName = findViewById<CusCellViewEnhance>(R.id.cellEmployeeName).etDesc.text.toString()
                editEmployeePresenter.editEmployee(
                    position,
                    staffInfoModel,
                    this)
            }
            2 -> {
                // Switching to edit keeps the same model and position, so the next save goes
                // through editEmployee.
                type = 1
                setTitleBarView()
                bindStaffData()
                findViewById<CusCellViewEnhance>(R.id.cellEmployeeName).etDesc.requestFocus()
                showInputMethod(findViewById<CusCellViewEnhance>(R.id.cellEmployeeName).etDesc)
            }
        }

    }


    override fun initListener() {
        super.initListener()
        findViewById<CusCellViewEnhance>(R.id.cellEmployeeAvatar).setOnClickListener {
            // The chosen image returns through onActivityResult to this presenter, which then
            // calls albumPicPath.
            selectPicturePresenter.selectPicture(this, true)
        }
        findViewById<CusCellViewEnhance>(R.id.cellEmployeeMobile).setOnClickListener {
            if (!TextUtils.isEmpty(staffInfoModel.mobile)) {
                // Dialling waits for the CALL_PHONE permission; the number travels as otherInfo to
                // onPermissionGranted.
                permissionPresenter.requestCallPhone(this, staffInfoModel.mobile)
            }
        }
        findViewById<CusCellViewEnhance>(R.id.cellEmployeeDuty).setOnClickListener {
            // The 1 passed here is matched by the function check in getSelectDuty, which ignores
            // selections with any other function value.
            DutySelectActivity.startIntent(this, 1, staffInfoModel.dutyNames)
        }
    }

    override fun onPermissionGranted(activity: BaseActivity, permission: String, otherInfo: String) {
        if (Manifest.permission.CALL_PHONE == permission) {
            ClipboardUtils.callPhone(this, otherInfo)
        }
    }

    override fun addResult(isSuccess: Boolean, m: StaffInfoVOModel?) {
        //回调员工数据   更新员工详情页面
        dismissLoadingDialog()
        // On success the server's record replaces the model when non-null, and the screen drops
        // into view mode; on failure add mode and the typed text remain.
        if (isSuccess) {
            StatisticsUtil.onEvent(this@EmployeeInfoActivity, "My_staff_added")
            TipHelper.getInstance(this).show("添加员工成功")
            EventBus.getDefault().post(EventModel.EventAddEmployee(m))
            if (m != null) {
                staffInfoModel = m
            }
            type = 2
            setTitleBarView()
            bindStaffData()
        } else {
            TipHelper.getInstance(this).show("添加员工失败", R.mipmap.ic_warnning)
        }
    }

    override fun editResult(isSuccess: Boolean, position: Int, m: StaffInfoVOModel?) {
        dismissLoadingDialog()
        if (isSuccess) {
            TipHelper.getInstance(this).show("修改信息成功")
            // The list position is posted so listeners can update that row. The model is not
            // replaced, since it already holds the edited values.
            EventBus.getDefault().post(EventModel.EventEditEmployee(position,m))
            type = 2
            setTitleBarView()
            bindStaffData()

        } else {
            TipHelper.getInstance(this).show("修改信息失败", R.mipmap.ic_warnning)
        }
    }

    override fun checkName(): Boolean {
        var tips: String? = null
        // apply runs on the isEmpty result before the negation. An empty name gives this = true,
        // sets the tip "请输入员工姓名" and yields isVerify = false.
        val isVerify = !TextUtils.isEmpty(findViewById<CusCellViewEnhance>(R.id.cellEmployeeName).etDesc.text.toString()).apply {
            if (this){
                tips = "请输入员工姓名"
            }
        }

        if (!isVerify) {
            TipHelper.getInstance(this).show(tips, R.mipmap.ic_warnning)
        }
        return isVerify
    }

    override fun checkPhone(): Boolean {
        var tips: String? = null
        val phoneNum = findViewById<CusCellViewEnhance>(R.id.cellEmployeeMobile).etDesc.text.toString()
        // Emptiness is checked before the regex so that an empty field gets its own tip. The
        // pattern comes from the regular_phone string resource.
        val isVerify = if (TextUtils.isEmpty(phoneNum)) {
            tips = "请输入员工手机号"
            false
        } else if (!Regex(resources.getString(R.string.regular_phone)).matches(phoneNum)) {
            tips = "请输入正确的员工手机号"
            false
        } else {
            true
        }
        if (!isVerify) {
            TipHelper.getInstance(this).show(tips, R.mipmap.ic_warnning)
        }
        return isVerify
    }

    override fun checkDuty(): Boolean {
        var tips: String? = null
        // Checks the model's dutyIds, not the cell text, so only a duty chosen on the selection
        // screen or loaded with the record passes.
        val isVerify = !TextUtils.isEmpty(staffInfoModel.dutyIds).apply {
            if (this){
                tips = "请选择职务"
            }
        }

        if (!isVerify) {
            TipHelper.getInstance(this).show(tips, R.mipmap.ic_warnning)
        }
        return isVerify
    }

    override fun verify(): Boolean {
        // && short-circuits: the first failing check shows its tip and the later ones do not run,
        // so at most one warning appears.
        return (checkName() && checkPhone() && checkDuty())
    }

    override fun showDia() {
        showLoadingDialog()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The picture presenter sees the result before the base class does.
        selectPicturePresenter.onActivityResult(this, requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun albumPicPath(imgPath: String) {
        // The callback is installed before the upload starts. Both outcomes dismiss the loading
        // dialog shown below, and only a non-null PicModel updates the model's picture id (as a
        // string), its image URL and the avatar cell.
        uploadPicPresenter.setUploadCallback(object : IUploadPicCallback {
            override fun onUploadSuccess(picModel: PicModel?) {

                dismissLoadingDialog()
                if (picModel != null) {
                    staffInfoModel.staffPicture = picModel.id.toString()
                    staffInfoModel.image = picModel.url
                    findViewById<CusCellViewEnhance>(R.id.cellEmployeeAvatar).setImageUrl(staffInfoModel.image)
                }
            }

            override fun onUploadFailed() {
                dismissLoadingDialog()
            }

        })
        showLoadingDialog()
        uploadPicPresenter.uploadPic("4", "8", imgPath, this)
    }

    //接收员工职务选择后的回传值
    @Subscribe(threadMode = ThreadMode.MainThread, sticky = true)
    fun getSelectDuty(model: KeyValueModel?) {
        // Sticky delivery means the last posted KeyValueModel also arrives when this subscriber
        // registers. Only function 1 is handled; type 0 writes the duty name and id, and the
        // screen is rebound either way.
        if (model != null) {
            if (model.function == 1) {
                if (model.type == 0) {
                    staffInfoModel.dutyNames = model.name
                    staffInfoModel.dutyIds = model.value
                }
                bindStaffData()
            }
        }
    }

    companion object {
        /**
         * 添加员工
         */
        fun startIntent(context: Context) {
            // Add mode: no record or position is passed, so initData builds a fresh model and
            // position stays -1.
            val intent = Intent(context, EmployeeInfoActivity::class.java)
            intent.putExtra("key_staffinfo_type", 0)
            context.startActivity(intent)
        }

        /**
         * 编辑/查看员工
         */
        fun startIntent(context: Context, position: Int, staffInfoModel: StaffInfoVOModel, type:Int) {
            val intent = Intent(context, EmployeeInfoActivity::class.java)
            // The record travels as Serializable and is cast back in initData; position and type
            // are read back there too.
            intent.putExtra("key_staffinfo_model", staffInfoModel as Serializable)
            intent.putExtra("KEY_ITEM_POSITION", position)
            intent.putExtra("key_staffinfo_type", type)
            context.startActivity(intent)
        }
    }

}
