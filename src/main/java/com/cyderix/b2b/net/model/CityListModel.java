/*
 * Groups cities under one spell string and holds each City as a code, a name and a selection flag.
 * A City can be built empty, from a code and a name, or as the whole-country entry.
 */
package com.cyderix.b2b.net.model;

import java.util.List;

public class CityListModel {

    private List<City> citys;
    private String spell;

    public List<City> getCitys() {
        return citys;
    }

    public void setCitys(List<City> citys) {
        this.citys = citys;
    }

    public String getSpell() {
        return spell;
    }

    public void setSpell(String spell) {
        this.spell = spell;
    }

    public static class City extends TypeModel {
        public City() {
        }

        /**
         * Leaves select at false, so a city made here starts unselected.
         */
        public City(String cityCode, String cityName) {
            this.cityCode = cityCode;
            this.cityName = cityName;
        }

        /**
         * The entry that stands for the whole country: code "0", named 全国.
         */
        public static City createNationCity() {
            // select is not set here either, so the whole-country entry also starts unselected;
            // each call returns a new object, so marking one as selected leaves the others
            // unchanged.
            City city = new City();
            city.setCityCode("0");
            city.setCityName("全国");
            return city;
        }

        private String cityCode;
        private String cityName;
        /**
         * Only a flag kept on this object and changed by setSelect; nothing in this class clears
         * the flag on other cities, so whoever sets it must keep a single choice if one is wanted.
         */
        private boolean select;

        public String getCityCode() {
            return cityCode;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }


        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
