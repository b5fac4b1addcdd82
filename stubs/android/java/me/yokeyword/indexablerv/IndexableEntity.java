// Stand-in for IndexableRecyclerView (me.yokeyword.indexablerv, not served here): an item of an
// indexed list; the list is grouped by the pinyin initial of its index text.
package me.yokeyword.indexablerv;

public interface IndexableEntity {
    /** The text the item is indexed and sorted by, e.g. a city name. */
    String getFieldIndexBy();

    void setFieldIndexBy(String indexField);

    /** Receives the pinyin the layout worked out for the index text. */
    void setFieldPinyinIndexBy(String pinyin);
}
