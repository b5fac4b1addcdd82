// Stand-in for TinyPinyin's city lexicon (com.github.promeg, not served here): the readings of city
// names whose characters are read differently elsewhere.
package com.github.promeg.tinypinyin.lexicons.android.cncity;

import android.content.Context;

import com.github.promeg.pinyinhelper.PinyinDict;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class CnCityDict implements PinyinDict {

    private static volatile CnCityDict instance;

    private final Map<String, String[]> words = new LinkedHashMap<>();

    private CnCityDict() {
        put("重庆", "CHONG QING");
        put("长沙", "CHANG SHA");
        put("长春", "CHANG CHUN");
        put("长治", "CHANG ZHI");
        put("厦门", "XIA MEN");
        put("蚌埠", "BENG BU");
        put("六安", "LU AN");
        put("乐山", "LE SHAN");
        put("乐清", "YUE QING");
        put("朝阳", "CHAO YANG");
        put("大理", "DA LI");
        put("都江堰", "DU JIANG YAN");
        put("成都", "CHENG DU");
        put("丽水", "LI SHUI");
        put("丽江", "LI JIANG");
        put("东莞", "DONG GUAN");
        put("番禺", "PAN YU");
        put("亳州", "BO ZHOU");
        put("泌阳", "BI YANG");
        put("荥阳", "XING YANG");
        put("铅山", "YAN SHAN");
        put("单县", "SHAN XIAN");
        put("曲阜", "QU FU");
        put("曲靖", "QU JING");
        put("长葛", "CHANG GE");
        put("阿坝", "A BA");
        put("阿勒泰", "A LE TAI");
        put("阿拉善", "A LA SHAN");
        put("蔚县", "YU XIAN");
        put("莘县", "SHEN XIAN");
        put("沈阳", "SHEN YANG");
    }

    private void put(String word, String pinyin) {
        words.put(word, pinyin.split(" "));
    }

    /**
     * The context is ignored and the words are only the fixed list built in the constructor,
     * unlike TinyPinyin, whose city lexicon is read from the app's assets through this context.
     */
    public static CnCityDict getInstance(Context context) {
        if (instance == null) {
            synchronized (CnCityDict.class) {
                if (instance == null) {
                    instance = new CnCityDict();
                }
            }
        }
        return instance;
    }

    @Override
    public Set<String> words() {
        return Collections.unmodifiableSet(words.keySet());
    }

    @Override
    public String[] toPinyin(String word) {
        return words.get(word);
    }
}
