/*
 * Maps region and country codes to labels, flag images and the selectable country list shown for
 * anchors. The list joins the country JSON from locally stored product data with a resource array
 * of code#name pairs. It keeps only codes present in both and marks the one equal to a requested
 * code as selected, which getSelectCountry and getDefaultSelectCountry then pick out.
 * setAnchorCountryYo writes into caller-supplied views: a flag plus country name for some regions,
 * a language name for the rest.
 */
package com.teldatec.universe.basic.utils;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldatec.universe.basic.R;
import com.teldatec.universe.basic.entity.AppConfigBeanKiya;
import com.teldatec.universe.basic.other.BaseDataKiyaUtil;
import com.teldatec.universe.basic.other.BasicCommonKiya;
import com.teldatec.universe.basic.other.ConstantKiya;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RegionInfoKiyaUtils {

    /**
     * The holder class defers creating the single instance until getInstance first touches it, and
     * class initialization runs that creation once.
     */
    public static class SingletonHolder {
        public static final RegionInfoKiyaUtils INSTANCE = new RegionInfoKiyaUtils();
    }

    public static RegionInfoKiyaUtils getInstance(){
        return SingletonHolder.INSTANCE;
    }

    /**
     * Returns a display name for a language region code; codes not listed keep the "English"
     * default.
     */
    public String getAnchorShowLangKiya(String region){
        String showLang = "English";
        // A null or empty argument falls back to the user's stored region.
        String requestAppLanguageCode = TextUtils.isEmpty(region) ? ConstantKiya.getUserRegion() : region;
        switch (requestAppLanguageCode) {
            case "es"://西班牙语
                showLang = "Español";
                break;
            case "th"://泰语
                showLang = "ไทย";
                break;
            case "ar"://阿拉伯语
                showLang = "العربية";
                break;
            case "af"://非洲默认展示英语
                // The "af" code yields the label "Africa" rather than a language name.
                showLang = "Africa";
                break;
            case "tr"://土耳其语
                showLang = "Türkçe";
                break;
            case "in"://印度语
                showLang = "हिंदी";
                break;
            case "id"://印尼语
                showLang = "Indonesia";
                break;
            case "pt"://葡萄牙语
                showLang = "Português";
                break;
        }
        return  showLang;
    }

    public void setAnchorCountryYo(ImageView img_region, TextView tv_region, LinearLayout ll_main, String region, String country){
        // Only the regions "all", "es" and "af" show a flag. Any other region hides the image and
        // shows the name from getAnchorShowLangKiya instead.
        if(TextUtils.equals(region, "all") || TextUtils.equals(region, "es") || TextUtils.equals(region, "af")){
            img_region.setVisibility(View.VISIBLE);
            // Each listed three-letter country code sets its matching flag image and name string.
            switch (country) {
                case "ARG":
                    img_region.setImageResource(R.mipmap.country_arg_kiya);
                    tv_region.setText(R.string.s_kiya_country_arg);
                    break;
                case "COL":
                    img_region.setImageResource(R.mipmap.country_col_kiya);
                    tv_region.setText(R.string.s_kiya_country_col);
                    break;
                case "ESP":
                    img_region.setImageResource(R.mipmap.country_esp_kiya);
                    tv_region.setText(R.string.s_kiya_country_esp);
                    break;
                case "GHA":
                    img_region.setImageResource(R.mipmap.kiya_ic_country_gha);
                    tv_region.setText(R.string.s_kiya_country_gha);
                    break;
                case "MDG":
                    img_region.setImageResource(R.mipmap.kiya_ic_country_mdg);
                    tv_region.setText(R.string.s_kiya_country_mdg);
                    break;
                case "NGA":
                    img_region.setImageResource(R.mipmap.kiya_ic_country_nga);
                    tv_region.setText(R.string.s_kiya_country_nga);
                    break;
                case "PER":
                    img_region.setImageResource(R.mipmap.country_per_kiya);
                    tv_region.setText(R.string.s_kiya_country_per);
                    break;
                case "PHL":
                    img_region.setImageResource(R.mipmap.country_phl_kiya);
                    tv_region.setText(R.string.s_kiya_country_phl);
                    break;
                case "THA":
                    img_region.setImageResource(R.mipmap.country_tha_kiya);
                    tv_region.setText(R.string.s_kiya_country_tha);
                    break;
                case "USA":
                    img_region.setImageResource(R.mipmap.country_usa_kiya);
                    tv_region.setText(R.string.s_kiya_country_usa);
                    break;
                case "VEN":
                    img_region.setImageResource(R.mipmap.country_ven_kiya);
                    tv_region.setText(R.string.s_kiya_country_ven);
                    break;
                case "VNM":
                    img_region.setImageResource(R.mipmap.country_vnm_kiya);
                    tv_region.setText(R.string.s_kiya_country_vnm);
                    break;
                case "ZAF":
                    img_region.setImageResource(R.mipmap.kiya_ic_country_zaf);
                    tv_region.setText(R.string.s_kiya_country_zaf);
                    break;
                // Countries not listed fall back by region: "es" uses the ESP entry, "af" the MDG
                // entry, and "all" the USA entry.
                default:{
                    if("es".equals(region)){
                        img_region.setImageResource(R.mipmap.country_esp_kiya);
                        tv_region.setText(R.string.s_kiya_country_esp);
                    } else if("af".equals(region)){
                        img_region.setImageResource(R.mipmap.kiya_ic_country_mdg);
                        tv_region.setText(R.string.s_kiya_country_mdg);
                    } else {
                        img_region.setImageResource(R.mipmap.country_usa_kiya);
                        tv_region.setText(R.string.s_kiya_country_usa);
                    }
                }
            }
        }else{
            img_region.setVisibility(View.GONE);
            tv_region.setText(getAnchorShowLangKiya(region));
        }
    }

    public AppConfigBeanKiya.CountryInfoDTO.CountriesDTO getDefaultSelectCountry(){
        // Selects from the list using the user's stored country code.
        String userCountry = ConstantKiya.getUserCountry();
        return getSelectCountry(userCountry);
    }

    /**
     * Returns the first entry flagged as selected. When none matches, it returns a new empty
     * CountriesDTO rather than null, so callers should check its fields.
     */
    public AppConfigBeanKiya.CountryInfoDTO.CountriesDTO getSelectCountry(String defaultSelectCountryCode){
        List<AppConfigBeanKiya.CountryInfoDTO.CountriesDTO> sources = this.getCountryAllKiya(defaultSelectCountryCode);
        for(int i=0; i< sources.size(); i++){
            AppConfigBeanKiya.CountryInfoDTO.CountriesDTO countriesDTO = sources.get(i);
            if(countriesDTO.isSelectCountry()){
                return countriesDTO;
            }
        }
        return new AppConfigBeanKiya.CountryInfoDTO.CountriesDTO();
    }

    /**
     * Builds the list in the order of the configured countries, not in the order of the resource
     * array.
     */
    public List<AppConfigBeanKiya.CountryInfoDTO.CountriesDTO> getCountryAllKiya(String defaultSelectCountryCode){
        String countryInfoStr = BaseDataKiyaUtil.getInstance().getLocalProductKiya().getCountry();
        AppConfigBeanKiya.CountryInfoDTO countryInfoDTO = JsonKiyaUtil.parseJsonToBean(countryInfoStr, AppConfigBeanKiya.CountryInfoDTO.class);
        String[] countryArray = BasicCommonKiya.getAppContext().getResources().getStringArray(R.array.s_kiya_country);
        Map<String,String> countryMap = new HashMap<>();
        for(int i=0;i<countryArray.length;i++){
            String country = countryArray[i];
            // Each array entry must hold a code and a name separated by '#'. The code becomes the
            // map key and the name the display text; an entry without '#' leaves countries[1] out
            // of range.
            String[] countries = country.split("#");
            // If a code appears twice in the array, the last name wins.
            countryMap.put(countries[0],countries[1]);
        }
        List<AppConfigBeanKiya.CountryInfoDTO.CountriesDTO> countries = new ArrayList<>();
        for(int i=0;i<countryInfoDTO.getCountries().size();i++){
            AppConfigBeanKiya.CountryInfoDTO.CountriesDTO countriesDTO = countryInfoDTO.getCountries().get(i);
            // Scans the keys for one equal to the configured name, and a configured country with
            // no matching code is dropped. Example: a configured getNameX of "XX", an array entry
            // "XX#Name" and defaultSelectCountryCode "XX" give one entry with code XX, name
            // "Name", the configured icon URL and selected true.
            for(String key : countryMap.keySet()){
                boolean isSelectCountry = false;
                if(TextUtils.equals(key,countriesDTO.getNameX())){
                    isSelectCountry = TextUtils.equals(defaultSelectCountryCode,key);
                    // The name shown comes from app resources, while only the icon URL comes from
                    // the configuration.
                    countries.add(new AppConfigBeanKiya.CountryInfoDTO.CountriesDTO(key,countryMap.get(key),countriesDTO.getIconUrl(),isSelectCountry));
                    break;
                }
            }
        }
        return countries;
    }

}
