/*
 * Lazily created singleton that looks up the SKU id matching a specification key in a commodity's
 * SKU list.
 */
package com.ixvera.lepin.utils;

import com.ixvera.lepin.view.bean.mall.CommodityDetailsBean;

import java.util.List;

public class CommodItyUtils {

    public static CommodItyUtils instance;

    private CommodItyUtils() {
    }

    /**
     * Double-checked: the lock is taken only while instance is still null, and the second check
     * stops two threads from both creating it.
     */
    public static CommodItyUtils getInstance() {
        if (instance == null) {
            synchronized (CommodItyUtils.class) {
                if (instance == null) {
                    instance = new CommodItyUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 获取规格ID
     */
    public String getCommoditySkuId(String key, List<CommodityDetailsBean.SkuListDTO> skuListDTOS) {
        String skuId = "";
        for (int i = 0; i < skuListDTOS.size(); i++) {
            if (key.equals(skuListDTOS.get(i).getKey())) {
                skuId = skuListDTOS.get(i).getSku_id();
                break;
            }
        }
        return skuId;
    }

}
