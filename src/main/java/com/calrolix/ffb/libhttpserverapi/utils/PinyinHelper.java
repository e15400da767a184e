package com.calrolix.ffb.libhttpserverapi.utils;

import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;

/**
 * Spells Chinese characters in lower-case pinyin without tones, so names sort by sound; other
 * characters are kept as they are.
 */
public class PinyinHelper {
    private static PinyinHelper instance;
    private final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

    private PinyinHelper() {
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
    }

    /**
     * One instance with one shared format for the whole process, created on first use under the
     * class lock.
     */
    public static synchronized PinyinHelper getInstance() {
        if (instance == null) {
            instance = new PinyinHelper();
        }
        return instance;
    }

    /**
     * The text must not be null.
     */
    public String toPinyin(String text) {
        StringBuilder builder = new StringBuilder();
        // The loop works on UTF-16 chars, so a character outside the BMP is split into two
        // surrogates and both are kept as they are.
        for (char c : text.toCharArray()) {
            String[] spellings = null;
            try {
                spellings = net.sourceforge.pinyin4j.PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A character with several readings gets only the first listed. A non-Chinese
            // character yields no array and is kept.
            builder.append(spellings != null && spellings.length > 0 ? spellings[0] : String.valueOf(c));
        }
        return builder.toString();
    }
}
