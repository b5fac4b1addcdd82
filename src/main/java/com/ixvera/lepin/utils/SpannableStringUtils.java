/*
 * Builds styled text for the mall, all through one lazily created shared instance. It covers
 * prices with a shrunken currency sign and decimals, struck-through original prices, and masked
 * phone numbers.
 */
package com.ixvera.lepin.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;

/**
 * 商城价格等文字样式
 */
public class SpannableStringUtils {

    private static SpannableStringUtils instance;

    public static SpannableStringUtils getInstance() {
        if (instance == null) {
            instance = new SpannableStringUtils();
        }
        return instance;
    }

    /**
     * 价格显示成 "￥12.50"，"￥" 和小数部分用小一号的字，空价格显示 "￥0.00"
     */
    public SpannableString getSizeChangePrice(String price) {
        if (StringUtils.isNullOrEmpty(price)) {
            price = "0.00";
        }
        String text = "￥" + price;
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new RelativeSizeSpan(0.7f), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // For "12.50" the text is "￥12.50" and the dot sits at index 3, so ".50", dot included, is
        // set to 70% size. For "12" there is no dot and only the sign shrinks. Index 0 holds the
        // sign, so any dot is found above 0.
        int dot = text.indexOf('.');
        if (dot > 0) {
            spannable.setSpan(new RelativeSizeSpan(0.7f), dot, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /**
     * 前缀加价格，整段加删除线（原价）
     */
    public SpannableString addCenterLine(String prefix, String price) {
        // A null price adds nothing, leaving just the struck-through prefix.
        String text = prefix + (price == null ? "" : price);
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new StrikethroughSpan(), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /**
     * 手机号中间四位打码，如 "138****5678"；不足 11 位原样返回
     */
    public String getPasswordMobile(String mobile) {
        if (mobile == null || mobile.length() < 11) {
            return mobile;
        }
        // Keeps the first three characters and everything from index 7, so "13812345678" becomes
        // "138****5678". A longer string keeps all of its trailing characters.
        return mobile.substring(0, 3) + "****" + mobile.substring(7);
    }
}
