/*
 * Holds a leaving-school flow result: a list of flows, each with a name, a start time, an int
 * audit state and a list of items that carry their own int audit states. Per the class comment the
 * student's flow is the first entry, so readers take index 0 and must first check that data is
 * neither null nor empty.
 */
package com.ixtetro.absf.bean.student;

import java.util.List;

/**
 * 离校流程：data 的第一项是学生的流程。
 */
public class XueStudent {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Both the name and the start time are text; no date parsing happens here.
         */
        private String flowName;
        private String startFlowTime;
        /** FlowAuditState 的值 */
        private int flowAudit;
        private List<ItemAuditListBean> itemAuditList;

        public String getFlowName() {
            return flowName;
        }

        public void setFlowName(String flowName) {
            this.flowName = flowName;
        }

        public String getStartFlowTime() {
            return startFlowTime;
        }

        public void setStartFlowTime(String startFlowTime) {
            this.startFlowTime = startFlowTime;
        }

        public int getFlowAudit() {
            return flowAudit;
        }

        public void setFlowAudit(int flowAudit) {
            this.flowAudit = flowAudit;
        }

        public List<ItemAuditListBean> getItemAuditList() {
            return itemAuditList;
        }

        public void setItemAuditList(List<ItemAuditListBean> itemAuditList) {
            this.itemAuditList = itemAuditList;
        }

        /**
         * One item within a flow; its audit state is stored on its own, and nothing here derives
         * the flow's state from its items.
         */
        public static class ItemAuditListBean {
            private int itemId;
            private String itemName;
            /** ItemAuditState 的值 */
            private int itemAudit;

            public int getItemId() {
                return itemId;
            }

            public void setItemId(int itemId) {
                this.itemId = itemId;
            }

            public String getItemName() {
                return itemName;
            }

            public void setItemName(String itemName) {
                this.itemName = itemName;
            }

            public int getItemAudit() {
                return itemAudit;
            }

            public void setItemAudit(int itemAudit) {
                this.itemAudit = itemAudit;
            }
        }
    }
}
