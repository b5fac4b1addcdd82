// Stand-in for TinyPinyin (com.github.promeg, not served here): a word list with the pinyin of each
// word, for characters whose reading depends on the word.
package com.github.promeg.pinyinhelper;

import java.util.Set;

public interface PinyinDict {
    Set<String> words();

    /** One pinyin syllable per character of the word, upper case, or null if the word is unknown. */
    String[] toPinyin(String word);
}
