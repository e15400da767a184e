/*
 * Maps the current configuration's locale to a short language code, defaulting to cn. A Chinese
 * locale becomes cn_hant when its language, country or full locale string contains tw or hant. The
 * later checks are separate substring tests on the language that run in order, so the last one
 * that matches wins. Any exception during the lookup falls back to the default.
 */
package com.calrolix.ffb.lib_common_utils;

import android.content.Context;

import java.util.Locale;

public class LanguageUtils {
    public static String getLanguageCode(Context context){
        // Returned unchanged for languages that none of the checks below match, such as fr.
        String le = "cn";
        try{
            Locale locale = context.getResources().getConfiguration().locale;
            String language = locale.getLanguage();
            if (language.toLowerCase().contains("zh")){
                String countryCode = locale.getCountry();
                if (language.toLowerCase().contains("tw") ||  language.toLowerCase().contains("hant")||
                        countryCode.toLowerCase().contains("tw") || countryCode.toLowerCase().contains("hant") ||
                        locale.toString().toLowerCase().contains("tw") ||locale.toString().toLowerCase().contains("hant")){
                    le = "cn_hant";
                }else{
                    le = "cn";
                }
            }
            // Example: language th passes only the th check and yields th.
            if (language.toLowerCase().contains("en")){
                le = "en";
            }
            if (language.toLowerCase().contains("es")){
                le = "es";
            }
            if (language.toLowerCase().contains("vi")){
                le = "vi";
            }
            if (language.toLowerCase().contains("th")){
                le = "th";
            }
            if (language.toLowerCase().contains("pl")){
                le = "pl";
            }
            return le;
        }catch (Exception e){
            e.printStackTrace();
        }

        return le;
    }
}
