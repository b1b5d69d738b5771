/*
 * Holds a company's trading preferences as raw option codes, and turns three of them into display
 * labels by scanning option lists from AppConstants. Two nested Serializable beans carry the
 * followed brands and their series. They convert between CarTypeModel lists and bean form in both
 * directions, and use id "0" for the unrestricted entries. Region lists and yes/no flags are kept
 * as they were set, and the flags are read with "1" checks.
 */
package com.cyderix.b2b.net.model;

import com.cyderix.b2b.engine.util.AppConstants;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BusinessPreference {

    private String companyId;
    private String salesWay;
    private String carAge;
    private String purchasePriceRange;
    private String worstCarCondition;
    private String remoteLicense;
    private String operationCar;

    private List<FocusMasterAndBrandsBean> focusMasterAndBrands;
    private List<String> saleRegions;
    private List<String> purchaseRegions;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getSalesWay() {
        return salesWay;
    }

    /**
     * Scans the sale type options in order and returns the name of the first option whose value
     * equals salesWay. If nothing matches, including when salesWay is null, the result is the
     * empty string. For example, if an option has value "2", a salesWay of "2" yields that
     * option's name.
     */
    public String getSalesModel() {
        String salesW = "";
        List<KeyValueModel> options = AppConstants.getSaleTypeOptions();
        for (KeyValueModel option : options) {
            if (option.getValue().equals(salesWay)) {
                salesW = option.getName();
                break;
            }
        }
        return salesW;
    }

    public void setSalesWay(String salesWay) {
        this.salesWay = salesWay;
    }

    public String getCarAge() {
        return carAge;
    }

    /**
     * Same scan as getSalesModel, but matches carAge against the registration year options; no
     * match gives "".
     */
    public String getBusinessVehicleYear() {
        String buse = "";
        List<KeyValueModel> options = AppConstants.getRegistrationYearOptions();
        for (KeyValueModel option : options) {
            if (option.getValue().equals(carAge)) {
                buse = option.getName();
                break;
            }
        }
        return buse;
    }

    public void setCarAge(String carAge) {
        this.carAge = carAge;
    }

    public String getPurchasePriceRange() {
        return purchasePriceRange;
    }

    public void setPurchasePriceRange(String purchasePriceRange) {
        this.purchasePriceRange = purchasePriceRange;
    }

    public String getWorstCarCondition() {
        return worstCarCondition;
    }

    /**
     * Same scan, matching worstCarCondition against the grade options; no match gives "".
     */
    public String getExposureWorstCondition() {
        String exposure = "";
        List<KeyValueModel> optons = AppConstants.getGradeOptions();
        for (KeyValueModel option : optons) {
            if (option.getValue().equals(worstCarCondition)) {
                exposure = option.getName();
                break;
            }
        }
        return exposure;
    }

    public void setWorstCarCondition(String worstCarCondition) {
        this.worstCarCondition = worstCarCondition;
    }

    /**
     * True only when remoteLicense is exactly "1"; null or any other value gives false.
     */
    public boolean isRemoteLicense() {
        return "1".equals(remoteLicense);
    }

    public String getRemoteLicense() {
        return remoteLicense;
    }

    public void setRemoteLicense(String remoteLicense) {
        this.remoteLicense = remoteLicense;
    }

    /**
     * True only when operationCar is exactly "1".
     */
    public boolean isOperationCar() {
        return "1".equals(operationCar);
    }

    public String getOperationCar() {
        return operationCar;
    }

    public void setOperationCar(String operationCar) {
        this.operationCar = operationCar;
    }

    public List<FocusMasterAndBrandsBean> getFocusMasterAndBrands() {
        return focusMasterAndBrands;
    }

    public void setFocusMasterAndBrands(List<FocusMasterAndBrandsBean> focusMasterAndBrands) {
        this.focusMasterAndBrands = focusMasterAndBrands;
    }

    public List<String> getPurchaseRegions() {
        return purchaseRegions;
    }

    public void setPurchaseRegions(List<String> purchaseRegions) {
        this.purchaseRegions = purchaseRegions;
    }

    public List<String> getSaleRegions() {
        return saleRegions;
    }

    public void setSaleRegions(List<String> saleRegions) {
        this.saleRegions = saleRegions;
    }

    /**
     * One brand with its chosen series; it is built from CarTypeModel picks and can be turned back
     * into CarTypeModel form.
     */
    public static class FocusMasterAndBrandsBean implements Serializable {

        private String brandId;
        private String brandName;

        private List<SerialsBean> serials;

        /**
         * Copies id and name from brand, which must not be null. A null series list becomes an
         * empty list; any other list is filtered through transform.
         */
        public FocusMasterAndBrandsBean(CarTypeModel brand, List<CarTypeModel> serilas) {
            this.brandId = brand.getId();
            this.brandName = brand.getName();
            if (serilas == null) {
                serials = new ArrayList<>();
            } else {
                serials = transform(serilas);
            }
        }

        /**
         * Makes a SerialsBean for each model except those with id "0", so the placeholder made by
         * transformCarTypeModel is dropped on the way back in. For example, ids ["0","12"] yield a
         * single bean, for "12". The input must not be null.
         */
        public List<SerialsBean> transform(List<CarTypeModel> transModels) {
            List<FocusMasterAndBrandsBean.SerialsBean> models = new ArrayList<>();
            for (CarTypeModel carModel : transModels) {
                if (!"0".equals(carModel.getId())) {
                    SerialsBean bean = new SerialsBean(carModel);
                    models.add(bean);
                }
            }
            return models;
        }

        /**
         * Reverse of transform. A null or empty list gives one placeholder model with id "0", so
         * the result is never empty. Otherwise each bean becomes a model with the same id and
         * name, in the same order. The method uses only its argument, not this bean's fields.
         */
        public List<CarTypeModel> transformCarTypeModel(List<SerialsBean> serilas) {
            List<CarTypeModel> models = new ArrayList<>();
            if (serilas == null || serilas.size() == 0) {
                CarTypeModel model = new CarTypeModel();
                model.setId("0");
                model.setName("不限车系");
                models.add(model);
            } else {
                for (SerialsBean bean : serilas) {
                    CarTypeModel model = new CarTypeModel();
                    model.setId(bean.getSerialId());
                    model.setName(bean.getSerialName());
                    models.add(model);
                }
            }
            return models;
        }

        public String getBrandId() {
            return brandId;
        }

        /**
         * True only when brandId is exactly "0"; a null brandId gives false.
         */
        public boolean isAllAttention() {
            return "0".equals(brandId);
        }

        public void setBrandId(String brandId) {
            this.brandId = brandId;
        }

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public List<SerialsBean> getSerials() {
            return serials;
        }

        public void setSerials(List<SerialsBean> serials) {
            this.serials = serials;
        }

        /**
         * Series id and name, copied from a CarTypeModel when the bean is constructed.
         */
        public static class SerialsBean implements Serializable {
            private String serialId;
            private String serialName;

            public SerialsBean(CarTypeModel serial) {
                this.serialId = serial.getId();
                this.serialName = serial.getName();
            }

            public String getSerialId() {
                return serialId;
            }

            public void setSerialId(String serialId) {
                this.serialId = serialId;
            }

            public String getSerialName() {
                return serialName;
            }

            public void setSerialName(String serialName) {
                this.serialName = serialName;
            }
        }
    }
}
