/*
 * Combines tracking data with order identity. ExpressDTO holds a logisticCode and a list of
 * TracesDTO entries, each with an acceptStation text, an acceptTime string and a check flag.
 * OrderDTO holds order_sn, name and logo. Callers reach a trace through getExpress().getTraces(),
 * and either step can return null if the matching setter was never called. The trace list is
 * returned as stored, with no sorting by acceptTime applied here.
 */
package com.ixvera.lepin.view.bean.mall;

import java.util.List;

public class LogisticsMsgBean {
    private ExpressDTO express;
    private OrderDTO order;

    public ExpressDTO getExpress() {
        return express;
    }

    public void setExpress(ExpressDTO express) {
        this.express = express;
    }

    public OrderDTO getOrder() {
        return order;
    }

    public void setOrder(OrderDTO order) {
        this.order = order;
    }


    public static class ExpressDTO {
        /**
         * The list reference is returned directly, so callers that reorder it change what this
         * bean holds.
         */
        private List<TracesDTO> traces;
        private String logisticCode;

        public List<TracesDTO> getTraces() {
            return traces;
        }

        public void setTraces(List<TracesDTO> traces) {
            this.traces = traces;
        }

        public String getLogisticCode() {
            return logisticCode;
        }

        public void setLogisticCode(String logisticCode) {
            this.logisticCode = logisticCode;
        }


        public static class TracesDTO {
            private String acceptStation;
            /**
             * acceptTime is a string, so ordering traces by time needs parsing or depends on the
             * text having a sortable format.
             */
            private String acceptTime;
            /**
             * check defaults to false. Any rule, such as marking only one trace, is left to
             * callers.
             */
            private boolean check;

            public String getAcceptStation() {
                return acceptStation;
            }

            public void setAcceptStation(String acceptStation) {
                this.acceptStation = acceptStation;
            }

            public String getAcceptTime() {
                return acceptTime;
            }

            public void setAcceptTime(String acceptTime) {
                this.acceptTime = acceptTime;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }
        }
    }

    /**
     * A distinct type from AfterDetailsBean.OrderDTO despite the same simple name, so imports must
     * refer to the right outer class.
     */
    public static class OrderDTO {
        private String order_sn;
        private String name;
        private String logo;

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }
    }
}
