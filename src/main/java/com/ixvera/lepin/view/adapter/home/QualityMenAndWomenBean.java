package com.ixvera.lepin.view.adapter.home;

/*
 *   Description   :优质男女
 *
 */
public class QualityMenAndWomenBean {
}
