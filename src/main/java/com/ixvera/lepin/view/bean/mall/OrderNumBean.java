/*
 * Holds five independent int counters with plain getters and setters. Each reads 0 until set, so a
 * missing value and a real zero look the same, and nothing here checks for negative values or
 * relates one count to another.
 */
package com.ixvera.lepin.view.bean.mall;

public class OrderNumBean {
    private int no_pay;
    private int deliver;
    private int receiv;
    private int refund;
    private int evaluate;

    public int getNo_pay() {
        return no_pay;
    }

    public void setNo_pay(int no_pay) {
        this.no_pay = no_pay;
    }

    public int getDeliver() {
        return deliver;
    }

    public void setDeliver(int deliver) {
        this.deliver = deliver;
    }

    public int getReceiv() {
        return receiv;
    }

    public void setReceiv(int receiv) {
        this.receiv = receiv;
    }

    public int getRefund() {
        return refund;
    }

    public void setRefund(int refund) {
        this.refund = refund;
    }

    public int getEvaluate() {
        return evaluate;
    }

    public void setEvaluate(int evaluate) {
        this.evaluate = evaluate;
    }
}
