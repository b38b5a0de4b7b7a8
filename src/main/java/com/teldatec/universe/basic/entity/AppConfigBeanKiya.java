/*
 * Bindable configuration bundle that groups the gift list, a BasicKiyaEntity of basic settings,
 * user info, country information, banners and product info into one object. The nested
 * CountryInfoDTO holds the user's country and region code plus the list of selectable countries.
 * Each CountriesDTO is itself bindable and keeps its own selected flag. CountriesDTO.nameX is the
 * only field here with a Gson @SerializedName mapping.
 */
package com.teldatec.universe.basic.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AppConfigBeanKiya extends BaseObservableKiya {
    private List<GiftsEntityKiya> gifts;
    private BasicKiyaEntity basicData;
    private UserKiyaEntity userInfo;
    private CountryInfoDTO countryInfo;

    private List<BannersKiyaEntity> banners;
    private ProductInfoKiyaBean productInfo;

    public void setGifts(List<GiftsEntityKiya> gifts) {
        this.gifts = gifts;
    }

    public void setBasicData(BasicKiyaEntity basicData) {
        this.basicData = basicData;
    }

    public BasicKiyaEntity getBasicData() {
        return basicData;
    }

    public UserKiyaEntity getUserInfo() {
        return userInfo;
    }

    public CountryInfoDTO getCountryInfo() {
        return countryInfo;
    }

    public void setCountryInfo(CountryInfoDTO countryInfo) {
        this.countryInfo = countryInfo;
    }

    public List<GiftsEntityKiya> getGifts() {
        return gifts;
    }

    public void setProductInfo(ProductInfoKiyaBean productInfo) {
        this.productInfo = productInfo;
    }

    public List<BannersKiyaEntity> getBanners() {
        return banners;
    }

    public ProductInfoKiyaBean getProductInfo() {
        return productInfo;
    }

    public void setBanners(List<BannersKiyaEntity> banners) {
        this.banners = banners;
    }

    public static class CountryInfoDTO {
        private String country;
        private String region; //用户的地区码
        private List<CountriesDTO> countries;

        public void setCountry(String country) {
            this.country = country;
        }

        public List<CountriesDTO> getCountries() {
            return countries;
        }

        public String getCountry() {
            return country;
        }

        public void setCountries(List<CountriesDTO> countries) {
            this.countries = countries;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public String getRegion() {
            return region;
        }

        public static class CountriesDTO extends BaseObservableKiya {
            private String code; //国家编码
            private String iconUrl;
            /**
             * Gson reads and writes this field under the JSON key "name", so renaming nameX in
             * Java does not change the JSON form.
             */
            @SerializedName("name")
            private String nameX;
            private String showName;
            /**
             * Starts false, and only the four-argument constructor or setSelectCountry can make it
             * true.
             */
            private boolean isSelectCountry = false;

            /**
             * Builds an entry by hand without a code, so getCode returns null for it.
             */
            public CountriesDTO(String nameX, String showName, String iconUrl, boolean isSelectCountry) {
                this.iconUrl = iconUrl;
                this.showName = showName;
                this.nameX = nameX;
                this.isSelectCountry = isSelectCountry;
            }

            public void setSelectCountry(boolean selectCountry) {
                isSelectCountry = selectCountry;
            }

            /**
             * Lets an entry be created empty and filled through the setters.
             */
            public CountriesDTO() {
            }

            public String getNameX() {
                return nameX;
            }

            public boolean isSelectCountry() {
                return isSelectCountry;
            }

            public void setShowName(String showName) {
                this.showName = showName;
            }

            public String getShowName() {
                return showName;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getCode() {
                return code;
            }

            public void setNameX(String nameX) {
                this.nameX = nameX;
            }

            public void setIconUrl(String iconUrl) {
                this.iconUrl = iconUrl;
            }

            public String getIconUrl() {
                return iconUrl;
            }
        }

    }
}
