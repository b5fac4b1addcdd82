/*
 * Wraps a list of balance records, each with change_money, remain_money, title and create_time
 * strings and an int status.
 */
package com.ixvera.lepin.view.bean.mine;

import java.util.List;

public class WithdrawalDiaryBean {
    /**
     * The list is null until setData, and it is shared, not copied.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }


    public static class DataBean {
        private String change_money;
        private String create_time;
        /**
         * remain_money is stored as given, not derived from change_money. For example, a change of
         * 50.00 and a remainder of 150.00 are two independent strings.
         */
        private String remain_money;
        /**
         * status is an int code that is 0 until set, and no allowed values are defined here.
         */
        private int status;
        private String title;

        public String getChange_money() {
            return change_money;
        }

        public void setChange_money(String change_money) {
            this.change_money = change_money;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getRemain_money() {
            return remain_money;
        }

        public void setRemain_money(String remain_money) {
            this.remain_money = remain_money;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
