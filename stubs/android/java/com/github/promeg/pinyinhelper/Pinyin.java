// Stand-in for TinyPinyin (com.github.promeg, not served here): character conversion is done by the
// served me.majiajie.tinypinyin jar; words of the registered dictionaries are matched here first
// (longest word wins), so a dictionary fixes the reading of words such as 重庆.
package com.github.promeg.pinyinhelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Pinyin {

    private static volatile List<PinyinDict> dicts = Collections.emptyList();

    private Pinyin() {
    }

    public static final class Config {
        private final List<PinyinDict> dicts = new ArrayList<>();

        private Config() {
        }

        public Config with(PinyinDict dict) {
            if (dict != null) {
                dicts.add(dict);
            }
            return this;
        }
    }

    public static Config newConfig() {
        return new Config();
    }

    public static void init(Config config) {
        dicts = config == null ? Collections.<PinyinDict>emptyList() : new ArrayList<>(config.dicts);
    }

    /** Upper-case pinyin of a Chinese character; any other character is returned as itself. */
    public static String toPinyin(char c) {
        return me.majiajie.tinypinyin.Pinyin.toPinyin(c);
    }

    public static boolean isChinese(char c) {
        return me.majiajie.tinypinyin.Pinyin.isChinese(c);
    }

    /** Pinyin of each character of str, joined by separator; dictionary words take their own reading. */
    public static String toPinyin(String str, String separator) {
        if (str == null || str.isEmpty()) {
            return str;
        }
        StringBuilder out = new StringBuilder();
        int i = 0;
        while (i < str.length()) {
            String[] wordPinyin = null;
            int wordLength = 0;
            for (PinyinDict dict : dicts) {
                for (String word : dict.words()) {
                    if (word.length() > wordLength && str.startsWith(word, i)) {
                        String[] p = dict.toPinyin(word);
                        if (p != null && p.length == word.length()) {
                            wordPinyin = p;
                            wordLength = word.length();
                        }
                    }
                }
            }
            if (wordPinyin != null) {
                for (String syllable : wordPinyin) {
                    if (out.length() > 0) out.append(separator);
                    out.append(syllable);
                }
                i += wordLength;
            } else {
                if (out.length() > 0) out.append(separator);
                out.append(toPinyin(str.charAt(i)));
                i++;
            }
        }
        return out.toString();
    }
}
