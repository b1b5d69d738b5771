package com.cyderix.b2b.net.model.kotlin

import java.io.Serializable

/** One auction city with the number of cars on offer there. */
data class CityVoListModel(var cityCode: Int = 0, var num: Int = 0, var cityName: String = "") : Serializable

/** The cities of one province. */
data class CtityProvinceModel(var provinceName: String = "",
                              var cityVOList: ArrayList<CityVoListModel> = ArrayList()) : Serializable

/** The cities whose names start with one letter (spell). */
data class CtityCharModel(var spell: String = "", var cityVOList: ArrayList<CityVoListModel> = ArrayList()) : Serializable
