/*
 * Static, stateless helpers for the screens. Option and date pickers built on the pickerview
 * library report choices through TextInputListener or OnTimeSelectListener; KeyValueModel lists
 * are first split into index-aligned name and value lists. Other helpers restrict EditText input,
 * copy or count object fields by reflection, and report as 1 or 0 whether a filter body has any
 * criteria set. One helper builds the HTTP header map from Build data and the "user_config"
 * preferences. countFilledFields feeds describeFilledFields, which renders its pair as an HTML
 * fragment, and the remaining helpers attach compound drawables and derive thumbnail paths.
 */
package com.cyderix.b2b.engine.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.OptionsPickerView.OnOptionsSelectListener;
import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.TimePickerView.OnTimeSelectListener;
import com.frame.core.util.AppUtil;
import com.frame.core.util.PreferenceUtil;
import com.cyderix.b2b.R;
import com.cyderix.b2b.CydeRixApplicationLike;
import com.cyderix.b2b.listener.TextInputListener;
import com.cyderix.b2b.net.model.KeyValueModel;
import com.cyderix.b2b.net.model.ParamBody;
import com.cyderix.b2b.net.model.ReqCustomerListModel;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * 引擎工具类
 */
public class EngineUtils {

	/**
	 * 显示选项拾取器
	 * @param context
	 * @param title
	 * @param options
	 */
	public static void showOptionPicker(Context context, String title, List<KeyValueModel> options, final TextInputListener listener) {
		// Any null argument makes the call a no-op: no picker is shown and the listener is never
		// called.
		if (context != null && options != null && listener != null) {
			// Both lists come from the same loop order over options, so index i in names and in
			// values belongs to the same KeyValueModel; the picker shows names and reports only
			// the index.
			final List<String> names = extractNames(options);
			final List<String> values = extractValues(options);

			final OptionsPickerView pickerView = new OptionsPickerView.Builder(context, new OnOptionsSelectListener() {
				@Override
				public void onOptionsSelect(int options1, int options2, int options3, View v) {
					// Checks the selected index against the values list before reading both lists;
					// an empty options list shows an empty picker and never fires the listener.
					if (options1 >= 0 && options1 < values.size()) {
						listener.onTextEntered(names.get(options1), values.get(options1));
					}
				}
			}).setTitleSize(18).setTextColorOut(Color.parseColor("#a6a6a6")).setTitleBgColor(Color.parseColor("#fbfbfb")).setDividerColor(Color.parseColor("#dedede"))
					.setTitleText(title)
					.build();

			// Only the first wheel is populated, so options2 and options3 in the callback are
			// ignored.
			pickerView.setPicker(names);
			pickerView.show();
		}
	}

	/**
	 * 显示级联选项拾取器
	 * @param context 上下文
	 * @param title 标题
	 * @param options1 第一级
	 * @param options2 第二级
	 * @param label1 第一级标签
	 * @param label2 第二级标签
	 * @param listener 监听器
	 */
	public static void showLinkedOptionPicker(Context context, String title, final List<String> options1, final List<List<String>> options2, String label1, String label2,
			final TextInputListener listener) {
		// options2 must hold one inner list per entry of options1, in the same order, because the
		// picker pairs the two levels by index.
		if (context != null && options1 != null && options2 != null && listener != null) {
			OptionsPickerView pickerView = new OptionsPickerView.Builder(context, new OnOptionsSelectListener() {
				@Override
				public void onOptionsSelect(int opt1, int opt2, int options3, View v) {
					// Indexes are used directly without a range check: opt1=1 and opt2=0 deliver
					// options1[1] and options2[1][0] to the listener.
					listener.onTextEntered(options1.get(opt1), options2.get(opt1).get(opt2));
				}
			}).setTitleSize(18).setTextColorOut(Color.parseColor("#a6a6a6")).setTitleBgColor(Color.parseColor("#fbfbfb")).setDividerColor(Color.parseColor("#dedede"))
					.setTitleText(title)
					.isCenterLabel(false)
					.setLabels(label1, label2, "").setOutSideCancelable(true).build();

			// Passing both lists makes the second wheel follow the first; the third label set
			// above is empty because there is no third wheel.
			pickerView.setPicker(options1, options2);
			pickerView.show();
		}
	}

	/**
	 * 提取选项的值列表
	 * @param options
	 * @return
	 */
	public static List<String> extractValues(List<KeyValueModel> options) {
		// A null options list yields an empty list rather than null, and entries keep the order of
		// options.
		List<String> values = new ArrayList<String>();
		if (options != null) {
			for (KeyValueModel option : options) {
				values.add(option.getValue());
			}
		}

		return values;
	}

	/**
	 * 提取选项的名称列表
	 * @param options
	 * @return
	 */
	public static List<String> extractNames(List<KeyValueModel> options) {
		List<String> names = new ArrayList<String>();
		if (options != null) {
			for (KeyValueModel option : options) {
				names.add(option.getName());
			}
		}

		return names;
	}

	/**
	 * 按照值找到对应名称
	 * @param options
	 * @param value
	 * @return
	 */
	public static String findNameByValue(List<KeyValueModel> options, String value) {
		// Returns the name of the first option whose value equals value, or the empty string when
		// options or value is null or nothing matches; later options with the same value are never
		// reached.
		String name = "";
		if (options != null && value != null) {
			for (KeyValueModel option : options) {
				if (value.equals(option.getValue())) {
					name = option.getName();
					break;
				}
			}
		}

		return name;
	}

	/**
	 * 显示未来日期拾取器
	 * @param context
	 */
	public static void showFutureDatePicker(final Context context, String title, OnTimeSelectListener onTimeSelectListener) {
		// 时间选择器
		Calendar startCalendar = Calendar.getInstance();

		Calendar endCalendar = Calendar.getInstance();
		// Calendar is lenient by default, so adding 3 to the month rolls into the next year: month
		// 10 (November) becomes 13, which is February of the following year. The day and time of
		// day are kept from now, and a day missing from the target month rolls forward into the
		// month after.
		endCalendar.set(endCalendar.get(Calendar.YEAR), endCalendar.get(Calendar.MONTH) + 3, endCalendar.get(Calendar.DAY_OF_MONTH));

		// The picker opens on now and allows only now through the end date; the type array enables
		// the year, month, day, hour and minute wheels and disables seconds, in the same
		// positional order as the six labels.
		new TimePickerView.Builder(context, onTimeSelectListener).setDate(startCalendar).setRangDate(startCalendar, endCalendar).setContentSize(20).setTitleText(title).setTitleSize(18).setTextColorOut(Color.parseColor("#a6a6a6")).setTitleBgColor(Color.parseColor("#fbfbfb"))
				.setDividerColor(Color.parseColor("#dedede")).setTextColorCenter(Color.BLACK).setLabel("年", "月", "日", "时", "分", "").setSubmitColor(context.getResources().getColor(R.color.color_368cda))
				.setCancelColor(context.getResources().getColor(R.color.color_368cda)).gravity(Gravity.CENTER).setType(new boolean[] { true, true, true, true, true, false }).isCenterLabel(false).build().show();
	}

	/**
	 * 显示生日年月选择器
	 * @param context
	 * @param title
	 * @param onTimeSelectListener
	 */
	public static void showBirthYearMonthPicker(final Context context, String title, OnTimeSelectListener onTimeSelectListener) {
		// 时间选择器
		Calendar endCalendar = Calendar.getInstance();

		Calendar startRangeCal = Calendar.getInstance();
		// Calendar months are zero-based, so (1990, 1, 1) is 1 February 1990, with the current
		// time of day kept; the range runs from there to now.
		startRangeCal.set(1990, 1, 1);

		// The picker opens on now, the upper end of the range, and only the year and month wheels
		// are enabled.
		new TimePickerView.Builder(context, onTimeSelectListener).setDate(endCalendar).setRangDate(startRangeCal, endCalendar).setContentSize(20).setTitleText(title).setTitleSize(18).setTextColorOut(Color.parseColor("#a6a6a6")).setTitleBgColor(Color.parseColor("#fbfbfb"))
				.setDividerColor(Color.parseColor("#dedede")).setTextColorCenter(Color.BLACK).setLabel("年", "月", "", "", "", "").setSubmitColor(context.getResources().getColor(R.color.color_368cda))
				.setCancelColor(context.getResources().getColor(R.color.color_368cda)).gravity(Gravity.CENTER).setType(new boolean[] { true, true, false, false, false, false }).isCenterLabel(false).build().show();
	}

	/**
	 * 显示生日年份选择器
	 * @param context
	 * @param title
	 * @param onTimeSelectListener
	 */
	public static void showBirthYearPicker(final Context context, String title, OnTimeSelectListener onTimeSelectListener) {
		// 时间选择器
		Calendar endCalendar = Calendar.getInstance();

		Calendar startRangeCal = Calendar.getInstance();
		startRangeCal.set(1990, 1, 1);

		// Same 1 February 1990 lower bound and open-on-now behaviour as the other birth pickers;
		// only the year wheel is enabled.
		new TimePickerView.Builder(context, onTimeSelectListener).setDate(endCalendar).setRangDate(startRangeCal, endCalendar).setContentSize(20).setTitleText(title).setTitleSize(18).setTextColorOut(Color.parseColor("#a6a6a6")).setTitleBgColor(Color.parseColor("#fbfbfb"))
				.setDividerColor(Color.parseColor("#dedede")).setTextColorCenter(Color.BLACK).setLabel("年", "", "", "", "", "").setSubmitColor(context.getResources().getColor(R.color.color_368cda))
				.setCancelColor(context.getResources().getColor(R.color.color_368cda)).gravity(Gravity.CENTER).setType(new boolean[] { true, false, false, false, false, false }).isCenterLabel(false).build().show();
	}

	/**
	 * 显示生日日期选择器
	 * @param context
	 * @param title
	 * @param onTimeSelectListener
	 */
	public static void showBirthDatePicker(final Context context, String title, OnTimeSelectListener onTimeSelectListener) {
		// 时间选择器
		Calendar endCalendar = Calendar.getInstance();

		Calendar startRangeCal = Calendar.getInstance();
		startRangeCal.set(1990, 1, 1);

		// Same range as the other birth pickers, with the year, month and day wheels enabled.
		new TimePickerView.Builder(context, onTimeSelectListener).setDate(endCalendar).setRangDate(startRangeCal, endCalendar).setContentSize(20).setTitleText(title).setTitleSize(18).setTextColorOut(Color.parseColor("#a6a6a6")).setTitleBgColor(Color.parseColor("#fbfbfb"))
				.setDividerColor(Color.parseColor("#dedede")).setTextColorCenter(Color.BLACK).setLabel("年", "月", "日", "", "", "").setSubmitColor(context.getResources().getColor(R.color.color_368cda))
				.setCancelColor(context.getResources().getColor(R.color.color_368cda)).gravity(Gravity.CENTER).setType(new boolean[] { true, true, true, false, false, false }).isCenterLabel(false).build().show();
	}

	/**
	 * 显示日期选择器，结束日期为当前日期偏移指定年数
	 * @param context
	 * @param offsetYears
	 * @param title
	 * @param onTimeSelectListener
	 */
	public static void showOffsetDatePicker(final Context context, String title, int offsetYears, OnTimeSelectListener onTimeSelectListener) {
		// 时间选择器
		Calendar endCalendar = Calendar.getInstance();
		// offsetYears shifts only the year of the upper bound: with 2 and today in year Y, the
		// range ends on the same month and day in Y+2, and a negative value moves the end earlier.
		endCalendar.set(endCalendar.get(Calendar.YEAR) + offsetYears, endCalendar.get(Calendar.MONTH), endCalendar.get(Calendar.DAY_OF_MONTH));

		Calendar startRangeCal = Calendar.getInstance();
		startRangeCal.set(1990, 1, 1);

		// Opens on a fresh now rather than on the end bound, which here may lie years ahead.
		new TimePickerView.Builder(context, onTimeSelectListener).setDate(Calendar.getInstance()).setRangDate(startRangeCal, endCalendar).setContentSize(20).setTitleText(title).setTitleSize(18).setTextColorOut(Color.parseColor("#a6a6a6")).setTitleBgColor(Color.parseColor("#fbfbfb"))
				.setDividerColor(Color.parseColor("#dedede")).setTextColorCenter(Color.BLACK).setLabel("年", "月", "日", "", "", "").setSubmitColor(context.getResources().getColor(R.color.color_368cda))
				.setCancelColor(context.getResources().getColor(R.color.color_368cda)).gravity(Gravity.CENTER).setType(new boolean[] { true, true, true, false, false, false }).isCenterLabel(false).build().show();
	}

	/**
	 * 显示年月选择器，结束日期为当前日期偏移指定年数
	 * @param context
	 * @param offsetYears
	 * @param title
	 * @param onTimeSelectListener
	 */
	public static void showOffsetYearMonthPicker(final Context context, String title, int offsetYears, OnTimeSelectListener onTimeSelectListener) {
		// 时间选择器
		Calendar endCalendar = Calendar.getInstance();
		// Same upper-bound arithmetic as showOffsetDatePicker; only the year and month wheels are
		// enabled below.
		endCalendar.set(endCalendar.get(Calendar.YEAR) + offsetYears, endCalendar.get(Calendar.MONTH), endCalendar.get(Calendar.DAY_OF_MONTH));

		Calendar startRangeCal = Calendar.getInstance();
		startRangeCal.set(1990, 1, 1);

		new TimePickerView.Builder(context, onTimeSelectListener).setDate(Calendar.getInstance()).setRangDate(startRangeCal, endCalendar).setContentSize(20).setTitleText(title).setTitleSize(18).setTextColorOut(Color.parseColor("#a6a6a6")).setTitleBgColor(Color.parseColor("#fbfbfb"))
				.setDividerColor(Color.parseColor("#dedede")).setTextColorCenter(Color.BLACK).setLabel("年", "月", "", "", "", "").setSubmitColor(context.getResources().getColor(R.color.color_368cda))
				.setCancelColor(context.getResources().getColor(R.color.color_368cda))
				.gravity(Gravity.CENTER).setType(new boolean[] { true, true, false, false, false, false }).isCenterLabel(false).build().show();
	}

	/**
	 * 设置数字字母等输入框
	 * @param editText
	 * @param inputType
	 * @param acceptedCharsResId
	 */
	public static void setDigitsInput(final EditText editText, final int inputType, final int acceptedCharsResId) {
		if (editText != null) {
			// Replaces any existing key listener. The returned inputType decides which soft
			// keyboard appears, while getAcceptedChars decides which typed characters are kept.
			editText.setKeyListener(new DigitsKeyListener() {
				@Override
				public int getInputType() {
					return inputType;
				}

				@Override
				protected char[] getAcceptedChars() {
					char[] acceptedChars = null;
					try {
						// The resource is read on every call, and each character of that string
						// becomes an accepted character.
						String acceptedCharsString = editText.getResources().getString(acceptedCharsResId);
						acceptedChars = acceptedCharsString.toCharArray();
					} catch (Exception e) {
						e.printStackTrace();
						// Falls back to the default DigitsKeyListener set, the digits 0 to 9.
						acceptedChars = super.getAcceptedChars();
					}
					return acceptedChars;
				}
			});
		}
	}

	/**
	 * 设置输入框最大长度
	 * @param editText
	 * @param maxLength
	 */
	public static void setMaxLength(EditText editText, int maxLength) {
		if (editText != null) {
			// Replaces the whole filter array, so any filters set earlier on this EditText are
			// dropped.
			editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(maxLength) });
		}
	}

	/**
	 * 拷贝属性值
	 * @param source 源
	 * @param target 目标
	 * @return Object
	 */
	public static Object copyFields(Object source, Object target) {
		if (source != null && target != null) {

			// 字段分别取自源对象和目标对象的类
			Class<?> aClass = source.getClass();
			Class<?> bClass = target.getClass();

			// getDeclaredFields covers only the fields declared by each class itself, not
			// inherited ones, and its order is what pairs the fields below.
			Field[] fieldsA = aClass.getDeclaredFields();
			Field[] fieldsB = bClass.getDeclaredFields();

			if (fieldsA != null && fieldsB != null) {
				// Fields are paired by position, not by name: field i of source is written into
				// field i of target, and extra fields of the longer class are left alone. A type
				// mismatch in a pair raises IllegalArgumentException, which this catch does not
				// handle.
				for (int i = 0; i < Math.min(fieldsA.length, fieldsB.length); i++) {
					Field fieldA = fieldsA[i];
					Field fieldB = fieldsB[i];

					// Lets private fields be read and written; without it get and set throw
					// IllegalAccessException.
					fieldA.setAccessible(true);
					fieldB.setAccessible(true);

					try {
						// 值
						Object valueA = fieldA.get(source);

						// 赋值
						fieldB.set(target, valueA);
					} catch (IllegalAccessException e) {
						e.printStackTrace();
					}
				}
			}
		}

		return target;
	}

	/**
	 * 统计填充字段个数
	 * @param obj 对象
	 * @return int[] 数组[0]=已填,[1]=总数
	 */
	public static int[] countFilledFields(Object obj) {
		// Passes "-1" as the excluded value, which the two-argument version excludes in every case
		// anyway.
		return countFilledFields(obj, "-1");
	}

	/**
	 * 统计填充字段个数
	 * @param obj 对象
	 * @param notEqual 不统计的值
	 * @return int[] 数组[0]=已填,[1]=总数
	 */
	public static int[] countFilledFields(Object obj, String notEqual) {
		// Stays {0, 0} when obj is null.
		int[] statics = new int[2];

		if (obj != null) {
			Class<?> aClass = obj.getClass();

			Field[] fieldsA = aClass.getDeclaredFields();

			if (fieldsA != null) {
				int filled = 0;

				for (int i = 0; i < fieldsA.length; i++) {
					Field fieldA = fieldsA[i];

					fieldA.setAccessible(true);

					try {
						Object objectA = fieldA.get(obj);

						// 取字符串值
						if (objectA instanceof String) {
							String value = (String) objectA;
							// Only String fields can count as filled: the value must be non-empty,
							// differ from notEqual and not be "-1". A null notEqual throws inside
							// the try, so that field is simply not counted.
							if (!TextUtils.isEmpty(value) && !notEqual.equals(value) && !"-1".equals(value)) {
								filled++;
							}
						}

					} catch (Exception e) {
						// 无法读取的字段不计入
					}
				}

				statics[0] = filled;
				// The total counts every declared field, including non-String ones that can never
				// be filled: fields a="x", b="-1" and an int c give {1, 3}.
				statics[1] = fieldsA.length;
			}
		}

		return statics;
	}

	/**
	 * 是否填充高级筛选条件
	 * @param obj
	 * @return
	 */
	public static int hasAdvancedFilter(ParamBody.FilterParamBody obj) {
		if (obj != null) {
			// Returns 1 as soon as any listed criterion is a non-empty string, else 0; a null body
			// gives 0. This set checks the purchase price bounds, not the network price bounds or
			// reviewState.
			return !TextUtils.isEmpty(obj.staffId) || !TextUtils.isEmpty(obj.firstLicenseTag) || !TextUtils.isEmpty(obj.purchasePriceMin) || !TextUtils.isEmpty(obj.purchasePriceMax)
					|| !TextUtils.isEmpty(obj.odographNumMin) || !TextUtils.isEmpty(obj.odographNumMax) || !TextUtils.isEmpty(obj.emissionStandard) || !TextUtils.isEmpty(obj.bodyColorId)
					|| !TextUtils.isEmpty(obj.bodyId) || !TextUtils.isEmpty(obj.gearboxType)
					|| !TextUtils.isEmpty(obj.fixedRangeMileage) ? 1 : 0;
		}
		return 0;
	}

	/**
	 * 是否填充综合筛选条件
	 * @param obj
	 * @return
	 */
	public static int hasStockFilter(ParamBody.FilterParamBody obj) {
		if (obj != null) {
			// Same shape as hasAdvancedFilter but checks the network price bounds instead of the
			// purchase price bounds.
			return !TextUtils.isEmpty(obj.bodyColorId) || !TextUtils.isEmpty(obj.emissionStandard) || !TextUtils.isEmpty(obj.firstLicenseTag) || !TextUtils.isEmpty(obj.odographNumMax)
					|| !TextUtils.isEmpty(obj.odographNumMin) || !TextUtils.isEmpty(obj.networkPriceMax) || !TextUtils.isEmpty(obj.networkPriceMin) || !TextUtils.isEmpty(obj.staffId)
					|| !TextUtils.isEmpty(obj.bodyId) || !TextUtils.isEmpty(obj.gearboxType)
					|| !TextUtils.isEmpty(obj.fixedRangeMileage) ? 1 : 0;
		}
		return 0;
	}

	/**
	 * 是否填充完整列表筛选条件(含审核状态)
	 * @param obj
	 * @return
	 */
	public static int hasFullFilter(ParamBody.FilterParamBody obj) {
		if (obj != null) {
			// Stock criteria plus reviewState, so a body with only reviewState set returns 1 here
			// and 0 from hasStockFilter.
			return !TextUtils.isEmpty(obj.bodyColorId) || !TextUtils.isEmpty(obj.emissionStandard) || !TextUtils.isEmpty(obj.firstLicenseTag) || !TextUtils.isEmpty(obj.reviewState)
					|| !TextUtils.isEmpty(obj.odographNumMax) || !TextUtils.isEmpty(obj.odographNumMin) || !TextUtils.isEmpty(obj.networkPriceMax) || !TextUtils.isEmpty(obj.networkPriceMin)
					|| !TextUtils.isEmpty(obj.staffId) || !TextUtils.isEmpty(obj.bodyId) || !TextUtils.isEmpty(obj.gearboxType)
					|| !TextUtils.isEmpty(obj.fixedRangeMileage) ? 1 : 0;
		}
		return 0;
	}

	/**
	 * type selects which query fields count, and each is tested with isBlankOrZero, so "0" counts
	 * as unset just like null or empty; a null query gives 0.
	 */
	public static int hasCustomerQueryFilter(ReqCustomerListModel.CustomerListQuery obj, int type) {
		if (obj != null) {
			// Any other type value takes the else branch and looks only at the follow id.
			if (AppConstants.carStatusA1 == type) {
				return !isBlankOrZero(obj.getCustomerLevel()) || !isBlankOrZero(obj.getOrderType()) || !isBlankOrZero(obj.getFollowStatus()) || !isBlankOrZero(obj.getFollowUp())
						|| !isBlankOrZero(obj.getCreatorId()) || !isBlankOrZero(obj.getCreateDate()) ? 1 : 0;
			} else {
				return !isBlankOrZero(obj.getFollowId()) ? 1 : 0;
			}
		}
		return 0;
	}

	/**
	 * Treats null, empty and the literal "0" alike: "0" is unset, but "00" is set.
	 */
	private static boolean isBlankOrZero(String str) {
		return TextUtils.isEmpty(str) || "0".equals(str);
	}

	/**
	 * 是否填充采购筛选条件
	 * @param obj
	 * @return
	 */
	public static int hasInventoryFilter(ParamBody.FilterParamBody obj) {
		if (obj != null) {
			// Only inventory state and purchase type matter here; hasPromotionFilter adds
			// promotion state to the same pair.
			return !TextUtils.isEmpty(obj.inventoryState) || !TextUtils.isEmpty(obj.purchaseType) ? 1 : 0;
		}
		return 0;
	}

	/**
	 * 是否填充促销筛选条件
	 * @param obj
	 * @return
	 */
	public static int hasPromotionFilter(ParamBody.FilterParamBody obj) {
		if (obj != null) {
			return !TextUtils.isEmpty(obj.inventoryState) || !TextUtils.isEmpty(obj.purchaseType) || !TextUtils.isEmpty(obj.promotionState) ? 1 : 0;
		}
		return 0;
	}

	/**
	 * 拼装fillCountMsg
	 * @param obj
	 * @return
	 */
	public static String describeFilledFields(Object obj) {
		return describeFilledFields(obj, "-1");
	}

	/**
	 * 拼装fillCountMsg
	 * @param obj
	 * @param notEqual
	 * @return
	 */
	public static String describeFilledFields(Object obj, String notEqual) {
		int[] advancedFilterCount = EngineUtils.countFilledFields(obj, notEqual);
		// Wraps the filled count in a red font tag for an HTML-capable text view, so {3, 10}
		// becomes "已填 <font color='#eb1111'>3</font>/10".
		return advancedFilterCount != null && advancedFilterCount.length == 2 ? String.format("已填 <font color='#eb1111'>%s</font>/%s", advancedFilterCount[0], advancedFilterCount[1]) : "";
	}

	public static ConcurrentMap<String, String> buildHeaders(ConcurrentMap<String, String> headers) {
		// A null map is replaced by a new one; otherwise the caller's map is filled in place and
		// returned, and its existing values under these keys are overwritten.
		if (headers == null) {
			headers = new ConcurrentHashMap<>();
		}
		// 其他参数
		headers.put("x-dev-id", com.cyderix.commonlib.util.DeviceUtil.getDeviceId(CydeRixApplicationLike.getInstance().getApplication()));
		// Joins brand, model, SDK level and release with slashes, so a device at SDK level 30 with
		// release 11 yields a value ending in "/30/11".
		headers.put("x-phone-type", String.format("%s/%s/%s/%s", android.os.Build.BRAND, android.os.Build.MODEL, android.os.Build.VERSION.SDK_INT, android.os.Build.VERSION.RELEASE));

		headers.put("x-app-mobile-brand", android.os.Build.BRAND);
		headers.put("x-app-mobile-model", android.os.Build.MODEL);
		headers.put("x-app-operating-system", String.valueOf(android.os.Build.VERSION.SDK_INT));
		headers.put("x-app-os-version", android.os.Build.VERSION.RELEASE);
		headers.put("x-app-version", AppUtil.getVersionName(CydeRixApplicationLike.getInstance().getApplication()));
		// The two version-code headers below read ints from "user_config" and send "0" when
		// nothing is stored.
		headers.put("x-app-version-code", String.valueOf(AppUtil.getVersionCode(CydeRixApplicationLike.getInstance().getApplication())));

		// c2b版本code
		headers.put("x-hc2b-version-code", String.valueOf(PreferenceUtil.getInt(CydeRixApplicationLike.getInstance().getApplication(), "user_config",
				"c2b_version_code", 0)));
		// hdealer版本code
		headers.put("x-hdealer-version-code", String.valueOf(PreferenceUtil.getInt(CydeRixApplicationLike.getInstance().getApplication(), "user_config",
				"dealer_version_code", 0)));
		// 客户端平台名称
		headers.put("x-client", "android");

		// Token
		String tokenKey = PreferenceUtil.getString(CydeRixApplicationLike.getInstance().getApplication(), "user_config", "token_key", "");
		// Both tokens default to the empty string when not stored, so the two token headers are
		// put on every call, possibly empty.
		String tongTokenKey = PreferenceUtil.getString(CydeRixApplicationLike.getInstance().getApplication(), "user_config", "tong_token_key", "");

		headers.put("x-access-token", tokenKey);

		headers.put("x-access-token-tct", tongTokenKey);

		return headers;
	}

	/**
	 * 设置图标--左边
	 * @param context
	 * @param textView
	 * @param id
	 */
	public static void setLeftDrawable(Context context, TextView textView, int id) {
		// Non-positive ids leave the TextView untouched; any failure, such as a missing resource
		// or a null view, is swallowed and the view keeps its previous drawables.
		if (id > 0) {
			try {
				Drawable drawable = context.getResources().getDrawable(id);
				// 必须设置图片大小，否则不显示
				drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
				// setCompoundDrawables uses the bounds set above and clears the top, right and
				// bottom slots.
				textView.setCompoundDrawables(drawable, null, null, null);
			} catch (Exception e) {
			}
		}
	}

	/**
	 * 设置图标--右边
	 * @param context
	 * @param textView
	 * @param id
	 */
	public static void setRightDrawable(Context context, TextView textView, int id) {
		// Same flow as setLeftDrawable, placing the drawable in the right slot instead.
		if (id > 0) {
			try {
				Drawable drawable = context.getResources().getDrawable(id);
				// Bounds are required here because setCompoundDrawables does not size the drawable
				// itself.
				drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
				// Left, top and bottom slots are cleared.
				textView.setCompoundDrawables(null, null, drawable, null);
			} catch (Exception e) {

			}
		}
	}

	/**
	 * convert to Thumbnail image Path format by inserting "_210x140" before the extension.
	 * @param srcImagePath An original image path.
	 * @return Thumbnail url format.
	 */
	public static String toThumbnailUrl(String srcImagePath) {
		// Null, empty or dot-less paths are returned unchanged.
		if (!TextUtils.isEmpty(srcImagePath) && srcImagePath.contains(".")) {
			// Takes the suffix from the last dot, so "a/b.c.jpg" gives ".jpg" and becomes
			// "a/b.c_210x140.jpg".
			String str = srcImagePath.substring(srcImagePath.lastIndexOf("."));
			// replace substitutes every occurrence of that suffix, not only the last one:
			// "x.jpg/y.jpg" becomes "x_210x140.jpg/y_210x140.jpg".
			srcImagePath = srcImagePath.replace(str, "_210x140" + str);
		}

		return srcImagePath;
	}
}
