/*
 * Shows one staff member's profile in three modes: add, edit and read-only detail. The mode comes
 * from an integer extra and can change while the screen is open. loadData builds the presenters
 * and fills a StaffInfoVOModel, either fresh with the logged-in user's company or from the intent.
 * setTitleBarView and bindStaffData then render the title bar and cells for the current mode. The
 * right title item drives the mode changes: detail switches to edit, while add and edit copy the
 * text fields into the model and pass it to EditEmployeePresenterImpl. On success, addResult and
 * editResult post an EventBus event and return to detail. The model also changes through the
 * avatar upload in onMessage and the sticky duty-selection event.
 */
package com.cyderix.b2b.ui.feature.mine.employee

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.View
import com.cyderix.commonlib.util.DensityUtil
import com.frame.core.util.ToastHelper
import com.cyderix.b2b.R
import com.cyderix.b2b.CydeRixApplicationLike
import com.cyderix.b2b.base.BaseActivity
import com.cyderix.b2b.base.CustomBaseActivity
import com.cyderix.b2b.engine.util.CommonUtils
import com.cyderix.b2b.engine.util.analytics.EventReporter
import com.cyderix.b2b.listener.PicListener
import com.cyderix.b2b.net.model.EventModel
import com.cyderix.b2b.net.model.KeyValueModel
import com.cyderix.b2b.net.model.PicModel
import com.cyderix.b2b.net.model.StaffInfoVOModel
import com.cyderix.b2b.ui.feature.mine.presenter.impl.EditEmployeePresenterImpl
import com.cyderix.b2b.ui.feature.mine.view.IEditEmployeeView
import com.cyderix.b2b.ui.feature.upload.PermissionPresenter
import com.cyderix.b2b.ui.feature.upload.PhotoPicker
import com.cyderix.b2b.ui.feature.upload.PicUploadPresenter
import com.cyderix.b2b.ui.feature.view2.MessageCallback
import com.cyderix.b2b.ui.feature.view2.PermissionCallback
import com.cyderix.b2b.ui.widget.CusCellViewEnhance
import com.cyderix.b2b.ui.widget.TitleBarView
import de.greenrobot.event.EventBus
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode
import kotlinx.android.synthetic.main.activity_add_employee.*

class EmployeeInfoActivity : CustomBaseActivity(), PermissionCallback, MessageCallback, IEditEmployeeView {

    // Requests the call permission when the mobile cell is tapped in detail mode; the granted
    // result arrives in onPermissionResult.
    private lateinit var mPermissionPresenter: PermissionPresenter
    // Shared uploader whose listener is replaced on every onMessage call.
    private lateinit var mUploadPicPresenter: PicUploadPresenter
    private lateinit var mEditEmployeePresenter: EditEmployeePresenterImpl
    // List position from the launching screen, or -1 when the extra is absent, as with start(). It
    // is only forwarded to updateStaff in edit mode.
    private var mPosition = 0
    // Current screen mode, rewritten by onRightClick, addResult and editResult; every rebind reads
    // it.
    private var mType = -1
    // Working copy of the staff data, changed by the save clicks, the avatar upload and the duty
    // event before it is sent.
    private lateinit var mStaffInfoModel: StaffInfoVOModel
    private lateinit var mSelectPicturePresenter: PhotoPicker

    // Two entry points: start always opens add mode, and launch carries an existing model for edit
    // or detail.
    companion object launcher {
        fun start(context: Context) {
            val intent = Intent(context, EmployeeInfoActivity::class.java)
            //TYPE_ADD
            intent.putExtra("key_staffinfo_type", 0)
            context.startActivity(intent)
        }

        /**
         * The type argument picks the mode (0 add, 1 edit, 2 detail) and is read back in loadData.
         */
        fun launch(context: Context, postion: Int, model: StaffInfoVOModel, type: Int) {
            val intent = Intent(context, EmployeeInfoActivity::class.java)
            intent.putExtra("key_staffinfo_model", model)
            intent.putExtra("KEY_ITEM_POSITION", postion)
            intent.putExtra("key_staffinfo_type", type)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(R.layout.activity_add_employee)
    }

    // The mobile field uses a phone keyboard and at most 11 characters, and the name field accepts
    // at most 6 characters.
    override fun initView(view: View) {
        super.initView(view)

        setLeftItem(TitleBarView.LEFT_BACK, null, 0)

        findViewById<CusCellViewEnhance>(R.id.cellEmployeeMobile).etDesc.inputType = InputType.TYPE_CLASS_PHONE
        findViewById<CusCellViewEnhance>(R.id.cellEmployeeMobile).setMaxLength(11)
        findViewById<CusCellViewEnhance>(R.id.cellEmployeeMobile).setEtRange(2, R.string.input_type_3)
        findViewById<CusCellViewEnhance>(R.id.cellEmployeeName).setMaxLength(6)
    }

    override fun loadData() {
        super.loadData()

        // The presenters are created here, so anything that touches these lateinit fields before
        // loadData runs would throw.
        mUploadPicPresenter = PicUploadPresenter()
        mEditEmployeePresenter = EditEmployeePresenterImpl(this)
        mSelectPicturePresenter = PhotoPicker(this)
        mPermissionPresenter = PermissionPresenter(this)

        // -1 is the fallback because start() never puts a position.
        mPosition = intent.getIntExtra("KEY_ITEM_POSITION", -1)
        // 0: add, 1: edit, 2: detail
        mType = intent.getIntExtra("key_staffinfo_type", 0)
        // Add mode starts from an empty model, and the login chain is null-checked step by step.
        // If any link is null, the company fields stay unset and the company cell shows the
        // model's empty value.
        if (mType == 0) {
            mStaffInfoModel = StaffInfoVOModel()
            val mine = CydeRixApplicationLike.getInstance().entityLoginInfo
            if (mine != null && mine.paiAccountDetail != null && mine.paiAccountDetail.staffBaseInfoVO != null) {
                mStaffInfoModel.companyId = mine.paiAccountDetail.staffBaseInfoVO.companyId
                mStaffInfoModel.companyName = mine.paiAccountDetail.staffBaseInfoVO.companyName
            }
        } else {
            // Modes 1 and 2 need the model extra from the four-argument launch; without it
            // the cast of a missing extra throws and the screen cannot open.
            mStaffInfoModel = intent.getSerializableExtra("key_staffinfo_model") as StaffInfoVOModel
        }
        // The title must be set before binding, and both read mType, so they must be rerun
        // together whenever the mode changes.
        setTitleBarView()
        bindStaffData()
    }

    // Mode 2 shows an edit button only when the logged-in user's isAdmin equals "1". A null
    // anywhere in the safe-call chain yields null, which fails the comparison and hides the
    // button. Modes 0 and 1 always show save, and any other value leaves the title untouched.
    private fun setTitleBarView() {
        if (mType == 2) {
            //员工详情
            setCenterItem(TitleBarView.CENTER_TEXT, "员工详情", 0)
            val entityLoginInfo = CydeRixApplicationLike.getInstance().entityLoginInfo
            val isAdmin = entityLoginInfo?.paiAccountDetail?.staffBaseInfoVO?.isAdmin
            if ("1" == isAdmin) {
                setRightItem(TitleBarView.RIGHT_TEXT, "编辑", 0)
            }
        } else if (mType == 1) {
            //修改员工信息
            setCenterItem(TitleBarView.CENTER_TEXT, "修改员工信息", 0)
            setRightItem(TitleBarView.RIGHT_TEXT, "保存", 0)
        } else if (mType == 0) {
            //添加员工
            setCenterItem(TitleBarView.CENTER_TEXT, "添加员工", 0)
            setRightItem(TitleBarView.RIGHT_TEXT, "保存", 0)
        }
    }

    // Rebinds every cell from mStaffInfoModel for the current mode. It is safe to call repeatedly,
    // as onRightClick, the result callbacks and the duty event do.
    private fun bindStaffData() {
        // the detail mode is read-only
        val editable = mType != 2

        // The avatar is only loaded when an image URL exists, so an empty value keeps whatever the
        // cell already shows.
        if (!TextUtils.isEmpty(mStaffInfoModel?.image)) {
            cellEmployeeAvatar.loadIcon(mStaffInfoModel?.image)
        }
        cellEmployeeAvatar.isClickable = editable
        cellEmployeeAvatar.setArrowVisible(editable)

        bindStaffName(editable)
        bindStaffDuty(editable)
        bindStaffMobile(editable)

        cellEmployeeCompany.setDesc(mStaffInfoModel.companyName)
    }

    // Editable mode writes into the EditText and clears the plain text. Detail mode does the
    // reverse, so only one of the two shows the name.
    private fun bindStaffName(editable: Boolean) {
        cellEmployeeName.setTitle("员工姓名", editable)
        if (editable) {
            cellEmployeeName.setEtHint(null, true)
            cellEmployeeName.setEtDesc(mStaffInfoModel.staffName)
            cellEmployeeName.setDescText(null, false)
        } else {
            cellEmployeeName.setDesc(mStaffInfoModel?.staffName)
            cellEmployeeName.setEtHint(null, false)
        }
    }

    private fun bindStaffDuty(editable: Boolean) {
        cellEmployeeDuty.setTitle("职务", editable)
        // In detail mode the hint is blanked, so an employee with no duties shows an empty value
        // rather than a prompt.
        cellEmployeeDuty.setDescText(if (editable) "请选择职务" else "", true)
        cellEmployeeDuty.setDesc(mStaffInfoModel?.dutyNames)
        cellEmployeeDuty.isClickable = editable
        cellEmployeeDuty.setArrowVisible(editable)
    }

    // In edit mode, the number cannot be changed when the staff member being edited has isAdmin
    // "1". Detail mode adds a phone icon 8dp after the number.
    private fun bindStaffMobile(editable: Boolean) {
        cellEmployeeMobile.setTitle("手机", editable)
        if (editable) {
            //admin
            cellEmployeeMobile.etDesc.isEnabled = ("1" != mStaffInfoModel.isAdmin)
            cellEmployeeMobile.setEtHint(null, true)
            cellEmployeeMobile.setEtDesc(mStaffInfoModel.mobile)
            cellEmployeeMobile.setDescText(null, false)
        } else {

            cellEmployeeMobile.setDesc(mStaffInfoModel?.mobile)
            cellEmployeeMobile.tvDesc.compoundDrawablePadding = DensityUtil.dp2px(this, 8f)
            val drawable = resources.getDrawable(R.mipmap.icon_tel_photo)
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            cellEmployeeMobile.tvDesc.setCompoundDrawables(null, null, drawable, null)
            cellEmployeeMobile.setEtHint(null, false)
        }
        // Tapping opens the call flow only in detail mode and only when a number exists. In edit
        // mode the cell is not clickable at all.
        cellEmployeeMobile.isClickable = !editable && !TextUtils.isEmpty(mStaffInfoModel?.mobile)
    }

    // Acts on the mode at click time. For example, a click in mode 2 moves to mode 1, rebinds, and
    // puts focus and the keyboard on the name field.
    override fun onRightClick() {
        super.onRightClick()
        when (mType) {
            2 -> {
                //type_edit
                mType = 1
                setTitleBarView()
                bindStaffData()
                cellEmployeeName.etDesc.requestFocus()
                showInputMethod(cellEmployeeName.etDesc)
            }
            1 -> {
                //save
                mStaffInfoModel.mobile = cellEmployeeMobile.etDesc.text.toString()
                // Only name and mobile are taken from the screen at save time; duty and picture
                // were already written into the model by their own flows.
                mStaffInfoModel.staffName = cellEmployeeName.etDesc.text.toString()
                // mPosition is passed so the edit event can name the list row that changed.
                mEditEmployeePresenter.updateStaff(mPosition, mStaffInfoModel, this)
            }
            0 -> {
                //add
                mStaffInfoModel.mobile = cellEmployeeMobile.etDesc.text.toString()
                mStaffInfoModel.staffName = cellEmployeeName.etDesc.text.toString()
                mEditEmployeePresenter.addStaff(mStaffInfoModel, this)
            }
        }
    }

    override fun initListeners() {
        super.initListeners()

        // Avatar picking is wired here, but the cell's clickable flag from bindStaffData decides
        // whether the tap is handled.
        cellEmployeeAvatar.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                mSelectPicturePresenter.showPickDialog(this@EmployeeInfoActivity, true)
            }
        })

        cellEmployeeMobile.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // This reads the model's mobile, not the EditText, so the saved number is the one
                // dialled.
                if (!TextUtils.isEmpty(mStaffInfoModel.mobile)) {
                    // The number is passed through the permission request and returns as otherInfo
                    // in onPermissionResult.
                    mPermissionPresenter.requestCallPhone(this@EmployeeInfoActivity, mStaffInfoModel!!.mobile)
                }
            }
        })

        cellEmployeeDuty.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The 1 passed here is matched against model.function in getSelectDuty, so duty
                // results from other callers are ignored.
                DutySelectActivity.start(this@EmployeeInfoActivity, 1, mStaffInfoModel?.dutyNames)
            }
        })
    }

    override fun onPermissionResult(activity: BaseActivity, permission: String, otherInfo: String) {
        // Only the call permission is handled, and otherInfo is the number passed to
        // requestCallPhone.
        if (Manifest.permission.CALL_PHONE == permission) {
            CommonUtils.callPhone(EmployeeInfoActivity@ this, otherInfo)
        }
    }

    override fun addResult(isSuccess: Boolean, model: StaffInfoVOModel?) {
        dismissLoadingDialog()
        // On success the screen stays open and switches to detail mode, showing the saved data
        // read-only. On failure the mode is unchanged, so the user can correct the input and save
        // again.
        if (isSuccess) {
            EventReporter.onEvent(this, "My_staff_added");
            ToastHelper.getInstance(this@EmployeeInfoActivity).show("添加员工成功")
            // Other screens listening on EventBus learn of the new staff member from this event.
            EventBus.getDefault().post(EventModel.EventAddEmployee(model))
            //添加成功
            mType = 2
            setTitleBarView()
            bindStaffData()
        } else {
            ToastHelper.getInstance(this@EmployeeInfoActivity).showWithIcon("添加员工失败", R.mipmap.ic_warnning)
        }
    }

    override fun editResult(isSuccess: Boolean, pos: Int, model: StaffInfoVOModel?) {
        dismissLoadingDialog()
        if (isSuccess) {
            ToastHelper.getInstance(this@EmployeeInfoActivity).show("修改信息成功")
            // The event carries the row position received in pos together with the updated model.
            EventBus.getDefault().post(EventModel.EventEditEmployee(pos, model))
            //修改成功
            mType = 2
            setTitleBarView()
            bindStaffData()
        } else {
            ToastHelper.getInstance(this@EmployeeInfoActivity).showWithIcon("修改信息失败", R.mipmap.ic_warnning)
        }
    }

    // Fails only on an empty name and shows a warning toast in that case; it does not trim, so a
    // name of spaces passes.
    override fun checkName(): Boolean {
        var isNameOk = false
        var tips = ""
        if (TextUtils.isEmpty(cellEmployeeName.etDesc.text.toString())) {
            isNameOk = false
            tips = "请输入员工姓名"
        } else {
            isNameOk = true
        }
        if (!isNameOk) {
            ToastHelper.getInstance(this).showWithIcon(tips, R.mipmap.ic_warnning)
        }
        return isNameOk
    }

    override fun checkPhone(): Boolean {
        var isPhoneOk = false
        var tips = ""
        val phone = cellEmployeeMobile.etDesc.text.toString()
        if (TextUtils.isEmpty(phone)) {
            tips = "请输入员工手机号"
            isPhoneOk = false
        } else {
            // Regex.matches needs the whole input to match the pattern held in the regular_phone
            // resource.
            isPhoneOk = Regex(resources.getString(R.string.regular_phone)).matches(phone)
            if (!isPhoneOk) {
                tips = "请输入正确的员工手机号"
            }
        }
        if (!isPhoneOk) {
            ToastHelper.getInstance(this).showWithIcon(tips, R.mipmap.ic_warnning)
        }
        return isPhoneOk
    }

    override fun checkDuty(): Boolean {
        var isDutyOk = false
        var tips = ""
        // Checks dutyIds rather than the visible names, so only a duty chosen through the
        // selection event counts.
        if (TextUtils.isEmpty(mStaffInfoModel.dutyIds)) {
            isDutyOk = false
            tips = "请选择职务"
        } else {
            isDutyOk = true
        }
        if (!isDutyOk) {
            ToastHelper.getInstance(this).showWithIcon(tips, R.mipmap.ic_warnning)
        }
        return isDutyOk
    }

    // && stops at the first failure, so at most one warning toast appears; for example, an empty
    // name skips the phone and duty checks.
    override fun verify(): Boolean {
        return checkName() && checkPhone() && checkDuty()
    }

    override fun showDia() {
        showLoadingDialog()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The picker sees the result before the base class does.
        mSelectPicturePresenter.handleResult(this@EmployeeInfoActivity, requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    // Uploads the image at url with a fresh listener set first, so the callback is ready before
    // the upload starts. A loading dialog is shown until onPicLoaded or onCleared closes it.
    override fun onMessage(url: String) {
        mUploadPicPresenter.setListener(object : PicListener {
            override fun onPicLoaded(model: PicModel?) {
                dismissLoadingDialog()
                if (model != null ) {
                    // Both the picture id and its URL are stored in the model; a null model only
                    // closes the dialog and leaves the avatar as it was.
                    mStaffInfoModel.staffPicture = model.id.toString()
                    mStaffInfoModel.image = model.url
                    cellEmployeeAvatar.loadIcon(mStaffInfoModel!!.image)
                }
            }

            override fun onCleared() {
                dismissLoadingDialog()
            }
        })
        showLoadingDialog()
        mUploadPicPresenter.uploadImage("4", "8", url, this)
    }

    /** 接收其他Activity返回的值 */
    @Subscribe(threadMode = ThreadMode.MainThread, sticky = true)
    fun getSelectDuty(model: KeyValueModel?) {
        // Events from other selection flows carry a different function value and are skipped.
        if (model != null && model.function == 1) {
            // Type 0 replaces both names and ids. Any other type leaves the model unchanged, but
            // the cells are still rebound.
            if (model.type == 0) {
                mStaffInfoModel.dutyNames = model.name
                mStaffInfoModel.dutyIds = model.value
            }
            bindStaffData()
        }
    }
}
