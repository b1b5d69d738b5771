/*
 * Keeps the user's chosen cities in memory, keyed by city code in insertion order. It loads them
 * from a JSON list in shared preferences and writes them back there on save. Edits go through
 * setCitySelected, which keeps a hand-maintained count of the counted entries (positive codes or
 * the nationwide code) and notifies one registered listener. Saving also posts a CityChangedEvent
 * on the default EventBus. Most public methods first reload from preferences if release() dropped
 * the map. toStorageModel and getStorageCityModel turn the selection, a saved located city or a
 * nationwide default into parallel code and name arrays.
 */
package com.cyderix.b2b.engine.util.city;

import android.content.Context;
import android.text.TextUtils;

import com.frame.core.util.PreferenceUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyderix.b2b.engine.util.LocationPresenter;
import com.cyderix.b2b.net.model.LocalStorageCityModel;
import com.cyderix.b2b.net.model.kotlin.CityVoListModel;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class CitySelectionManager {
	
	/**
	 * Pseudo-codes for special entries. Entries with a code above 0, or NATIONWIDE_CODE, are
	 * counted in selectedCount. Other codes, such as OTHER_CODE, are kept in the map but not
	 * counted.
	 */
	public static final int NATIONWIDE_CODE = -99; //全国
	public static final int OTHER_CODE = -90;
	
	/**
	 * Number of counted entries in cityMap. Each mutating method adjusts it by hand; it is never
	 * recomputed from the map, so changes must keep the two in step.
	 */
	private int selectedCount = 0;
	private Context context;
	private ArrayList<CityVoListModel> cityList = null;
	/**
	 * Insertion order decides the order in which cities are saved and exported by toStorageModel.
	 * The map is null after release() and is rebuilt lazily.
	 */
	private LinkedHashMap<Integer, CityVoListModel> cityMap = null;
	
	private CityChangeListener listener;
	
	/**
	 * Rebuilds the map and the count from the stored JSON list. It also runs after release() and
	 * discards any in-memory edits that were never saved.
	 */
	private void loadSelectedCities()
	{
		cityMap = new LinkedHashMap<Integer, CityVoListModel>();

		if (selectedCount != 0)
		{
			selectedCount = 0;
		}
		String phone_location = PreferenceUtil.getString(context, "spf_city_info", "key_selected_city", "");
		if(!TextUtils.isEmpty(phone_location))
		{
			cityList =  ((new Gson())
					.fromJson(phone_location, new TypeToken<ArrayList<CityVoListModel>>() {}
					.getType()));
		}
		
		if (cityList != null)
		{
			for (CityVoListModel city : cityList)
			{
				cityMap.put(city.getCityCode(), city);
				if (city.getCityCode() > 0 || city.getCityCode() == NATIONWIDE_CODE)
				{
					selectedCount ++;
				}
			}
			// The listener fires only when a list exists. During construction no listener is set
			// yet, so nothing is called.
			notifyChanged();

		}
	}
	
	/**
	 * The next call that finds the map null reloads it from preferences, so unsaved changes are
	 * lost.
	 */
	public void release()
	{
		cityMap = null;
	}
	
	private static CitySelectionManager instance = null;
	
	/**
	 * Double-checked creation. Only the context from the first call is used; contexts passed later
	 * are ignored.
	 */
	public static CitySelectionManager getInstance(Context context)
	{
		if (instance == null)
		{
			synchronized (CitySelectionManager.class)
			{
				if (instance == null)
				{
					instance = new CitySelectionManager(context);
				}
			}
		}
		return instance;
	}
	
	private static final String DB_CACHE_KEY = "citys_db";
	private static final String DISK_CACHE_KEY = "citys_disk";
	private static final String SPF_CITY = "spf_city_info";
	
	public CitySelectionManager(Context context)
	{
		// Holds the application context, so the singleton does not keep an Activity alive.
		this.context = context.getApplicationContext();
		loadSelectedCities();
	}
	
	/**
	 * Persists the map values in order under the same key that loadSelectedCities reads. It
	 * reports through the EventBus only; the listener is not called.
	 */
	public void saveSelectedCities() {
		if (cityMap == null)
		{
			loadSelectedCities();
		}
		List<CityVoListModel> cities = new ArrayList<CityVoListModel>();
		
		for (CityVoListModel city : cityMap.values())
		{
			cities.add(city);
		}
		
		Gson gson = new Gson();
		String phone_location = gson.toJson(cities,new TypeToken<List<CityVoListModel>>() {}
		.getType());
		PreferenceUtil.putString(context, SPF_CITY, "key_selected_city", phone_location);

		CityChangedEvent event = new CityChangedEvent();
		event.saved = true;
		EventBus.getDefault().post(event);
	}
	
	public int getCount()
	{
		return selectedCount;
	}
	
	/**
	 * Returns the live map, not a copy. Edits made through it bypass selectedCount and the
	 * listener.
	 */
	public HashMap<Integer, CityVoListModel> getSelectedCities()
	{
		if (cityMap == null)
		{
			loadSelectedCities();
		}
		return cityMap;
	}
	
	/**
	 * Empties the selection in memory only; nothing is written until saveSelectedCities is called.
	 */
	public void clearCities()
	{
		if (cityMap == null)
		{
			loadSelectedCities();
		}
		cityMap.clear();
		selectedCount = 0;
		if (listener != null)
		{
			listener.onCitiesCleared();
		}
	}

	/**
	 * Same as clearCities, but also tells the listener that nothing is selected.
	 */
	public void resetSelection()
	{
		if (cityMap == null)
		{
			loadSelectedCities();
		}
		cityMap.clear();
		selectedCount = 0;
		if (listener != null)
		{
			listener.onCitiesCleared();
			listener.onNoCitySelected();
		}
	}
	
	/**
	 * The flag works inverted. True removes the city, false adds it. Example: adding city 101
	 * while the map holds only -99 first drops -99 (count 1→0), then adds 101 as new (count 0→1).
	 */
	public void setCitySelected(CityVoListModel city, boolean isSelected)
	{
		if (cityMap == null)
		{
			loadSelectedCities();
		}
		if (isSelected)
		{
			// Only a counted code that is present is decremented, so removing an absent city
			// leaves the count unchanged.
			if ((city.getCityCode() > 0 || city.getCityCode() == NATIONWIDE_CODE)
					&& cityMap.containsKey(Integer.valueOf(city.getCityCode())))
			{
				selectedCount --;
			}
			cityMap.remove(city.getCityCode());
			notifyIfNoneSelected();
		}
		else
		{
			// Must run before the count check. Adding nationwide clears everything here, which
			// fires onCitiesCleared and zeroes the count.
			handleNationwide(city);
			// Nationwide always increments because handleNationwide has just zeroed the count.
			// Other positive codes increment only when new, so reselecting a city does not
			// double-count.
			if ((city.getCityCode() > 0 
					&& !cityMap.containsKey(Integer.valueOf(city.getCityCode()))) 
					|| city.getCityCode() == NATIONWIDE_CODE)
			{
				selectedCount ++;
			}
			// The put comes after the containsKey test, which needs the map as it was before
			// insertion.
			cityMap.put(city.getCityCode(), city);
		}
		notifyChanged();
	}
	
	private void notifyIfNoneSelected()
	{
		if (cityMap == null)
		{
			loadSelectedCities();
		}
		if (selectedCount == 0 && listener != null)
		{
			listener.onNoCitySelected();
		}
	}
	
	/**
	 * Keeps nationwide and specific cities mutually exclusive. Choosing nationwide clears all
	 * entries. Choosing any other code, including uncounted ones, drops an existing nationwide
	 * entry and decrements the count.
	 */
	private void handleNationwide(CityVoListModel city)
	{
		if (cityMap == null)
		{
			loadSelectedCities();
		}
		if (city.getCityCode() == NATIONWIDE_CODE)
		{
			clearCities();
		}
		else if (cityMap.remove(Integer.valueOf(NATIONWIDE_CODE)) != null)
		{
			selectedCount --;
		}
	}
	
	private void notifyChanged()
	{
		if (listener != null)
		{
			listener.onCitiesChanged();
		}
	}
	
	public void setCityChangeListener(CityChangeListener listener)
	{
		this.listener = listener;
	}
	
	/**
	 * Only saved is set, in saveSelectedCities; city and cleared are left at their defaults.
	 */
	public static class CityChangedEvent
	{
		public CityVoListModel city;
		
		public boolean saved;
		
		public boolean cleared;
		
	}
	
	public int getSelectedCount() {
		return selectedCount;
	}

	/**
	 * 转换城市列表为StorageCityModel
	 */
	public LocalStorageCityModel toStorageModel() {
		// Arrays are sized by the counted total. Uncounted entries are skipped, and the index
		// check stops writes past the array end.
		String[] codes = new String[getCount()];
		String[] names = new String[getCount()];
		int index = 0;
		for (Integer code : getSelectedCities().keySet()) {
			CityVoListModel cityModel = getSelectedCities().get(code);
			if (cityModel == null) continue;
			if (cityModel.getCityCode() > 0
					|| cityModel.getCityCode() == CitySelectionManager.NATIONWIDE_CODE) {
				if (index < codes.length && index < names.length) {
					// Nationwide is exported as an empty code. For example, a map holding only -99
					// yields codes [""] and names ["全国"].
					codes[index] = cityModel.getCityCode() == CitySelectionManager.NATIONWIDE_CODE ? "":String.valueOf(cityModel.getCityCode());
					names[index] = cityModel.getCityName();
					index++;
				}
			}
		}
		return new LocalStorageCityModel(codes, names);
	}

	/**
	 * 获取城市时需要传入的城市model
	 */
	public LocalStorageCityModel getStorageCityModel(){
		// Goes through the singleton rather than this instance. With no counted selection it falls
		// back to the saved located city, or else to the empty-code nationwide pair that
		// toStorageModel also uses.
		if (getInstance(context).getSelectedCount() > 0){
			return getInstance(context).toStorageModel();
		} else {
			return LocationPresenter.getSavedCity(context) != null ?
					new LocalStorageCityModel(new String[]{LocationPresenter.getSavedCity(context).getCityCode()}, new String[]{LocationPresenter.getSavedCity(context).getCityName()}) :
					new LocalStorageCityModel(new String[]{""}, new String[]{"全国"});
		}
	}
	
	/**
	 * Only one listener is held; setCityChangeListener replaces any earlier one.
	 */
	public interface CityChangeListener
	{
		public void onCitiesChanged();
		
		public void onCitiesCleared();
		
		public void onNoCitySelected();
	}
	
}
