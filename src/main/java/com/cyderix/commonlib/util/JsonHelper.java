/*
 * Turns JSON into EntityBase subclasses with a lazily created, shared Gson, and reads asset files
 * under fakeMsg into one string.
 */
package com.cyderix.commonlib.util;

import android.content.Context;

import com.cyderix.commonlib.net.entity.EntityBase;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/***
 * Json转换
 */
public class JsonHelper {

	private static com.google.gson.Gson gson;


	/**
	 * Json转换为Bean
	 */
	public EntityBase fromJson(String json, Class<? extends EntityBase> classOfT) {
		EntityBase entityBase = null;
		try {
			if (gson == null)
				gson = new com.google.gson.Gson();
			entityBase = gson.fromJson(json, classOfT);
		} catch (Exception e) {

			System.out.println(e.toString());
		}
		// If parsing fails, or Gson returns null, for example for empty input, a plain EntityBase
		// is returned, so this method never returns null.
		if (entityBase == null) {
			entityBase = new EntityBase();
		}
		return entityBase;
	}



	/**
	 * 获取假数据
	 */
	public String readFakeData(String fileName, Context context) {
		String jsonStr = "";
		InputStreamReader isr = null;
		BufferedReader br = null;
		try {

			isr = new InputStreamReader(context.getResources().getAssets().open("fakeMsg/" + fileName));
			br = new BufferedReader(isr);
			String line;
			while ((line = br.readLine()) != null) {
				// Lines are joined without line breaks; after a read error, the part read so far,
				// possibly empty, is returned.
				jsonStr += line;
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {

			try {
				if (br != null) {
					br.close();
				}
				if (isr != null) {
					isr.close();
				}
			} catch (Exception e) {
			}
		}
		return jsonStr;
	}

}
