/*
 * Connects AddCustomerActivity to its layout. bind finds each required view by id inside source,
 * casts it to the type of the matching field, and stores it in the activity. For interactive ids
 * it also attaches a listener that forwards to one of the activity's handlers. Section headers go
 * to onParentTabClick. Picker rows, the two date labels and the save button go to onChildTabClick.
 * The sell-notes field reports its text changes to onSellEditNotesTextChanged. unbind clears the
 * field assignments made by bind and leaves the listeners on the views.
 */
package com.cyderix.b2b.ui.feature.customer;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.b2b.R;

/**
 * T is bounded to AddCustomerActivity so that bind and unbind can write the activity's
 * package-visible view fields directly. The binder keeps no state of its own between calls, so one
 * instance can serve any number of bind and unbind calls.
 */
public class AddCustomerActivity$$ViewBinder<T extends AddCustomerActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * source is the object in which views are searched, and it is passed unchanged to every finder
     * call. Steps run strictly in order. findRequiredView throws if an id is absent, and castView
     * throws if the found view is not the expected type. So a missing or mistyped view in the
     * layout stops binding at that point: fields bound earlier stay set, and every later field and
     * listener is never assigned.
     */
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A field without a handler is looked up and cast in one expression. The quoted text is
        // used only in the exception message, to name the field when the lookup or the cast fails.
        target.mCcveUserName = (com.cyderix.b2b.ui.widget.CusCellViewEnhance) finder.castView((View) finder.findRequiredView(source, R.id.add_customer_ccve_user_name, "field 'mCcveUserName'"), R.id.add_customer_ccve_user_name, "field 'mCcveUserName'");
        target.mCcveUserMobile = (com.cyderix.b2b.ui.widget.CusCellViewEnhance) finder.castView((View) finder.findRequiredView(source, R.id.add_customer_ccve_user_mobile, "field 'mCcveUserMobile'"), R.id.add_customer_ccve_user_mobile, "field 'mCcveUserMobile'");
        target.mCcveUserGender = (com.cyderix.b2b.ui.widget.CusCellViewEnhance) finder.castView((View) finder.findRequiredView(source, R.id.add_customer_ccve_user_gender, "field 'mCcveUserGender'"), R.id.add_customer_ccve_user_gender, "field 'mCcveUserGender'");
        target.mCcveUserWeixin = (com.cyderix.b2b.ui.widget.CusCellViewEnhance) finder.castView((View) finder.findRequiredView(source, R.id.add_customer_ccve_user_weixin, "field 'mCcveUserWeixin'"), R.id.add_customer_ccve_user_weixin, "field 'mCcveUserWeixin'");
        // When an id has both a field and a handler, the view is fetched once into the local
        // variable view. The description names both the field and the method, so a failure message
        // points at either use of that id.
        View view = (View) finder.findRequiredView(source, R.id.add_customer_ccve_user_form_source, "field 'mCcveUserFormSource' and method 'onChildTabClick'");
        // The cast reuses the view already found. The field and the listener below therefore refer
        // to the same instance, with no second lookup.
        target.mCcveUserFormSource = (com.cyderix.b2b.ui.widget.CusCellViewEnhance) finder.castView(view, R.id.add_customer_ccve_user_form_source, "field 'mCcveUserFormSource'");
        // DebouncingOnClickListener passes only the first of several clicks that arrive before the
        // main thread runs again on to doClick. A quick double tap on a row therefore reaches the
        // handler once and opens one screen, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                // The clicked view itself is forwarded. onChildTabClick switches on view.getId(),
                // so each id wired here must have a case there, or the click does nothing.
                target.onChildTabClick(p0);
            }
        });
        // The same local is reassigned for the next handler-backed view. Each listener captures
        // target, not view, so reassigning view does not change what earlier listeners call.
        view = (View) finder.findRequiredView(source, R.id.add_customer_ccve_user_from_area, "field 'mCcveUserFromArea' and method 'onChildTabClick'");
        target.mCcveUserFromArea = (com.cyderix.b2b.ui.widget.CusCellViewEnhance) finder.castView(view, R.id.add_customer_ccve_user_from_area, "field 'mCcveUserFromArea'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onChildTabClick(p0);
            }
        });
        // The detail-address cell is typed into directly. It needs only a field, which
        // prepareCustomerInfo reads when building the model.
        target.mCcveUserDetailAddress = (com.cyderix.b2b.ui.widget.CusCellViewEnhance) finder.castView((View) finder.findRequiredView(source, R.id.add_customer_ccve_user_detail_address, "field 'mCcveUserDetailAddress'"), R.id.add_customer_ccve_user_detail_address, "field 'mCcveUserDetailAddress'");
        // Section header rows go to onParentTabClick instead of onChildTabClick. That method casts
        // the clicked view to RelativeLayout, which agrees with the cast made here for the field.
        view = (View) finder.findRequiredView(source, R.id.add_customer_layout_buy_car_title, "field 'mLayoutBuyCarTitle' and method 'onParentTabClick'");
        target.mLayoutBuyCarTitle = (android.widget.RelativeLayout) finder.castView(view, R.id.add_customer_layout_buy_car_title, "field 'mLayoutBuyCarTitle'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onParentTabClick(p0);
            }
        });
        // Content containers get fields but no listeners. onParentTabClick reads their visibility
        // and flips it when the matching header is clicked.
        target.mLayoutBuyCarContent = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.add_customer_layout_buy_car_content, "field 'mLayoutBuyCarContent'"), R.id.add_customer_layout_buy_car_content, "field 'mLayoutBuyCarContent'");
        // The two budget inputs are plain EditTexts that prepareCustomerInfo reads as text. Their
        // numeric filter is attached in the activity's initView, not here.
        target.mEtPaymentMinPrice = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.add_customer_et_payment_min_price, "field 'mEtPaymentMinPrice'"), R.id.add_customer_et_payment_min_price, "field 'mEtPaymentMinPrice'");
        target.mEtPaymentMaxPrice = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.add_customer_et_payment_max_price, "field 'mEtPaymentMaxPrice'"), R.id.add_customer_et_payment_max_price, "field 'mEtPaymentMaxPrice'");
        // Buy-side detail rows from body style down to gearbox all route to onChildTabClick. Each
        // opens either a selection screen or an option picker there.
        view = (View) finder.findRequiredView(source, R.id.add_customer_ccve_buy_car_style, "field 'mCcveBuyCarStyle' and method 'onChildTabClick'");
        target.mCcveBuyCarStyle = (com.cyderix.b2b.ui.widget.CusCellViewEnhance) finder.castView(view, R.id.add_customer_ccve_buy_car_style, "field 'mCcveBuyCarStyle'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onChildTabClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.add_customer_ccve_buy_car_type, "field 'mCcveBuyCarType' and method 'onChildTabClick'");
        target.mCcveBuyCarType = (com.cyderix.b2b.ui.widget.CusCellViewEnhance) finder.castView(view, R.id.add_customer_ccve_buy_car_type, "field 'mCcveBuyCarType'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onChildTabClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.add_customer_ccve_buy_car_color, "field 'mCcveBuyCarColor' and method 'onChildTabClick'");
        target.mCcveBuyCarColor = (com.cyderix.b2b.ui.widget.CusCellViewEnhance) finder.castView(view, R.id.add_customer_ccve_buy_car_color, "field 'mCcveBuyCarColor'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onChildTabClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.add_customer_ccve_buy_car_mileage, "field 'mCcveBuyCarMileage' and method 'onChildTabClick'");
        target.mCcveBuyCarMileage = (com.cyderix.b2b.ui.widget.CusCellViewEnhance) finder.castView(view, R.id.add_customer_ccve_buy_car_mileage, "field 'mCcveBuyCarMileage'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onChildTabClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.add_customer_ccve_buy_car_discharge, "field 'mCcveBuyCarDischarge' and method 'onChildTabClick'");
        target.mCcveBuyCarDischarge = (com.cyderix.b2b.ui.widget.CusCellViewEnhance) finder.castView(view, R.id.add_customer_ccve_buy_car_discharge, "field 'mCcveBuyCarDischarge'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onChildTabClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.add_customer_ccve_buy_car_gearbox, "field 'mCcveBuyCarGearbox' and method 'onChildTabClick'");
        target.mCcveBuyCarGearbox = (com.cyderix.b2b.ui.widget.CusCellViewEnhance) finder.castView(view, R.id.add_customer_ccve_buy_car_gearbox, "field 'mCcveBuyCarGearbox'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onChildTabClick(p0);
            }
        });
        // The intention-car row gets a field but no listener, so tapping it triggers nothing from
        // this binder.
        target.mCcveBuyIntentionCar = (com.cyderix.b2b.ui.widget.CusCellViewEnhance) finder.castView((View) finder.findRequiredView(source, R.id.add_customer_ccve_buy_intention_car, "field 'mCcveBuyIntentionCar'"), R.id.add_customer_ccve_buy_intention_car, "field 'mCcveBuyIntentionCar'");
        // The sell section header is wired like the buy header, so one handler toggles every
        // section.
        view = (View) finder.findRequiredView(source, R.id.add_customer_layout_sell_car_title, "field 'mLayoutSellCarTitle' and method 'onParentTabClick'");
        target.mLayoutSellCarTitle = (android.widget.RelativeLayout) finder.castView(view, R.id.add_customer_layout_sell_car_title, "field 'mLayoutSellCarTitle'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onParentTabClick(p0);
            }
        });
        // This container holds the sell-side rows, and its visibility is what the sell header
        // toggles.
        target.mLayoutSellCarContent = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.add_customer_layout_sell_car_content, "field 'mLayoutSellCarContent'"), R.id.add_customer_layout_sell_car_content, "field 'mLayoutSellCarContent'");
        view = (View) finder.findRequiredView(source, R.id.add_customer_ccve_sell_car_type, "field 'mCcveSellCarType' and method 'onChildTabClick'");
        target.mCcveSellCarType = (com.cyderix.b2b.ui.widget.CusCellViewEnhance) finder.castView(view, R.id.add_customer_ccve_sell_car_type, "field 'mCcveSellCarType'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onChildTabClick(p0);
            }
        });
        // Sell-side mileage is typed into the cell's own text field, so it is bound without a
        // click handler. The buy-side mileage row above is different: it opens an option picker.
        target.mCcveSellCarMileage = (com.cyderix.b2b.ui.widget.CusCellViewEnhance) finder.castView((View) finder.findRequiredView(source, R.id.add_customer_ccve_sell_car_mileage, "field 'mCcveSellCarMileage'"), R.id.add_customer_ccve_sell_car_mileage, "field 'mCcveSellCarMileage'");
        view = (View) finder.findRequiredView(source, R.id.add_customer_ccve_sell_car_license_time, "field 'mCcveSellCarLicenseTime' and method 'onChildTabClick'");
        target.mCcveSellCarLicenseTime = (com.cyderix.b2b.ui.widget.CusCellViewEnhance) finder.castView(view, R.id.add_customer_ccve_sell_car_license_time, "field 'mCcveSellCarLicenseTime'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onChildTabClick(p0);
            }
        });
        // Plate number and price are also typed directly into their cells and read by
        // prepareCustomerInfo.
        target.mCcveSellCarNumber = (com.cyderix.b2b.ui.widget.CusCellViewEnhance) finder.castView((View) finder.findRequiredView(source, R.id.add_customer_ccve_sell_car_number, "field 'mCcveSellCarNumber'"), R.id.add_customer_ccve_sell_car_number, "field 'mCcveSellCarNumber'");
        target.mCcveSellCarPrice = (com.cyderix.b2b.ui.widget.CusCellViewEnhance) finder.castView((View) finder.findRequiredView(source, R.id.add_customer_ccve_sell_car_price, "field 'mCcveSellCarPrice'"), R.id.add_customer_ccve_sell_car_price, "field 'mCcveSellCarPrice'");
        // The remark label is a bare TextView bound only as a field. It has no listener.
        target.mTvSellCarRemarkText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.add_customer_tv_sell_car_remark_text, "field 'mTvSellCarRemarkText'"), R.id.add_customer_tv_sell_car_remark_text, "field 'mTvSellCarRemarkText'");
        // This row and the staff row further down both launch the same person-picker screen. The
        // activity tells them apart by comparing ids when the click arrives.
        view = (View) finder.findRequiredView(source, R.id.add_customer_ccve_sell_notify_appraiser, "field 'mCcveSellNotifyAppraiser' and method 'onChildTabClick'");
        target.mCcveSellNotifyAppraiser = (com.cyderix.b2b.ui.widget.CusCellViewEnhance) finder.castView(view, R.id.add_customer_ccve_sell_notify_appraiser, "field 'mCcveSellNotifyAppraiser'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onChildTabClick(p0);
            }
        });
        // The contact-record header is the third section toggle. initView also appends a red
        // marker to the first child of this same layout.
        view = (View) finder.findRequiredView(source, R.id.add_customer_layout_contact_record_title, "field 'mLayoutContactRecordTitle' and method 'onParentTabClick'");
        target.mLayoutContactRecordTitle = (android.widget.RelativeLayout) finder.castView(view, R.id.add_customer_layout_contact_record_title, "field 'mLayoutContactRecordTitle'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onParentTabClick(p0);
            }
        });
        target.mLayoutContactRecordContent = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.add_customer_layout_contact_record_content, "field 'mLayoutContactRecordContent'"), R.id.add_customer_layout_contact_record_content, "field 'mLayoutContactRecordContent'");
        // The four contact-record rows each route to onChildTabClick, which opens an option picker
        // or, for the visited-tip row, the area screen.
        view = (View) finder.findRequiredView(source, R.id.add_customer_ccve_contact_way, "field 'mCcveContactWay' and method 'onChildTabClick'");
        target.mCcveContactWay = (com.cyderix.b2b.ui.widget.CusCellViewEnhance) finder.castView(view, R.id.add_customer_ccve_contact_way, "field 'mCcveContactWay'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onChildTabClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.add_customer_ccve_customer_level, "field 'mCcveCustomerLevel' and method 'onChildTabClick'");
        target.mCcveCustomerLevel = (com.cyderix.b2b.ui.widget.CusCellViewEnhance) finder.castView(view, R.id.add_customer_ccve_customer_level, "field 'mCcveCustomerLevel'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onChildTabClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.add_customer_ccve_result, "field 'mCcveResult' and method 'onChildTabClick'");
        target.mCcveResult = (com.cyderix.b2b.ui.widget.CusCellViewEnhance) finder.castView(view, R.id.add_customer_ccve_result, "field 'mCcveResult'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onChildTabClick(p0);
            }
        });
        // The visited-tip row shares the area-selection flow with the from-area row, so the
        // activity must set its own flag before launching.
        view = (View) finder.findRequiredView(source, R.id.add_customer_ccve_visited_tip, "field 'mCcveVisitedTip' and method 'onChildTabClick'");
        target.mCcveVisitedTip = (com.cyderix.b2b.ui.widget.CusCellViewEnhance) finder.castView(view, R.id.add_customer_ccve_visited_tip, "field 'mCcveVisitedTip'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onChildTabClick(p0);
            }
        });
        // The sell-notes field gets a TextWatcher instead of a click listener. The cast to
        // TextView holds because an EditText is a TextView.
        view = (View) finder.findRequiredView(source, R.id.add_customer_et_sell_notes, "field 'mEtSellNotes' and method 'onSellEditNotesTextChanged'");
        target.mEtSellNotes = (EditText) finder.castView(view, R.id.add_customer_et_sell_notes, "field 'mEtSellNotes'");
        ((TextView) view).addTextChangedListener(new TextWatcher() {

            // Only onTextChanged is forwarded, with all four arguments unchanged.
            // onSellEditNotesTextChanged therefore sees the whole current text as p0 and can show
            // its length.
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.onSellEditNotesTextChanged(p0, p1, p2, p3);
            }

            // The before-change callback is left empty because the handler only needs the text
            // once it has changed.
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            // The after-change callback is empty as well. Nothing here edits the Editable, so no
            // watcher can be re-triggered from this side.
            public void afterTextChanged(Editable p0) {
            }
        });
        // The counter label is a TextView that onSellEditNotesTextChanged rewrites on every change
        // to the notes.
        target.mEtSellNotesCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.add_customer_et_sell_notes_count, "field 'mEtSellNotesCount'"), R.id.add_customer_et_sell_notes_count, "field 'mEtSellNotesCount'");
        // The company row has no handler. loadData fills its text from the logged-in account.
        target.mCcveCompany = (com.cyderix.b2b.ui.widget.CusCellViewEnhance) finder.castView((View) finder.findRequiredView(source, R.id.add_customer_ccve_company, "field 'mCcveCompany'"), R.id.add_customer_ccve_company, "field 'mCcveCompany'");
        // The id ends in staff while the field is mCcveStaffName. The description string carries
        // the field name, so failures still name the right field.
        view = (View) finder.findRequiredView(source, R.id.add_customer_ccve_staff, "field 'mCcveStaffName' and method 'onChildTabClick'");
        target.mCcveStaffName = (com.cyderix.b2b.ui.widget.CusCellViewEnhance) finder.castView(view, R.id.add_customer_ccve_staff, "field 'mCcveStaffName'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onChildTabClick(p0);
            }
        });
        // The two buy-side date labels are bare TextViews, not cells, yet they still route to
        // onChildTabClick. There each one opens a year-month picker.
        view = (View) finder.findRequiredView(source, R.id.add_customer_tv_buy_car_license_start_time, "field 'mTvBuyCarLicenseStartTime' and method 'onChildTabClick'");
        target.mTvBuyCarLicenseStartTime = (TextView) finder.castView(view, R.id.add_customer_tv_buy_car_license_start_time, "field 'mTvBuyCarLicenseStartTime'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onChildTabClick(p0);
            }
        });
        // The end-date label mirrors the start-date label. The picker callbacks in the activity
        // write into these two fields.
        view = (View) finder.findRequiredView(source, R.id.add_customer_tv_buy_car_license_end_time, "field 'mTvBuyCarLicenseEndTime' and method 'onChildTabClick'");
        target.mTvBuyCarLicenseEndTime = (TextView) finder.castView(view, R.id.add_customer_tv_buy_car_license_end_time, "field 'mTvBuyCarLicenseEndTime'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onChildTabClick(p0);
            }
        });
        // The save button is looked up only for its click handler. No field is assigned, so unbind
        // has nothing to clear for it.
        view = (View) finder.findRequiredView(source, R.id.add_customer_tv_save, "method 'onChildTabClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                // Save shares onChildTabClick with the picker rows. Its case there reports an
                // event and then starts the presenter's check-and-save.
                target.onChildTabClick(p0);
            }
        });
    }

    /**
     * Sets every field that bind assigned back to null, so the activity stops referencing those
     * views. The click listeners and the text watcher stay attached to the views themselves, and
     * they still capture target.
     */
    public void unbind(T target) {
        // Fields are cleared in the same order bind set them. This makes it easy to keep the two
        // lists in step when a field is added or removed.
        target.mCcveUserName = null;
        target.mCcveUserMobile = null;
        target.mCcveUserGender = null;
        target.mCcveUserWeixin = null;
        target.mCcveUserFormSource = null;
        target.mCcveUserFromArea = null;
        target.mCcveUserDetailAddress = null;
        target.mLayoutBuyCarTitle = null;
        target.mLayoutBuyCarContent = null;
        target.mEtPaymentMinPrice = null;
        target.mEtPaymentMaxPrice = null;
        target.mCcveBuyCarStyle = null;
        target.mCcveBuyCarType = null;
        target.mCcveBuyCarColor = null;
        target.mCcveBuyCarMileage = null;
        target.mCcveBuyCarDischarge = null;
        target.mCcveBuyCarGearbox = null;
        target.mCcveBuyIntentionCar = null;
        target.mLayoutSellCarTitle = null;
        target.mLayoutSellCarContent = null;
        target.mCcveSellCarType = null;
        target.mCcveSellCarMileage = null;
        target.mCcveSellCarLicenseTime = null;
        target.mCcveSellCarNumber = null;
        target.mCcveSellCarPrice = null;
        target.mTvSellCarRemarkText = null;
        target.mCcveSellNotifyAppraiser = null;
        target.mLayoutContactRecordTitle = null;
        target.mLayoutContactRecordContent = null;
        target.mCcveContactWay = null;
        target.mCcveCustomerLevel = null;
        target.mCcveResult = null;
        target.mCcveVisitedTip = null;
        target.mEtSellNotes = null;
        target.mEtSellNotesCount = null;
        target.mCcveCompany = null;
        target.mCcveStaffName = null;
        target.mTvBuyCarLicenseStartTime = null;
        target.mTvBuyCarLicenseEndTime = null;
    }
}
