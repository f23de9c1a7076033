/*
 * Gson target for the category answer: a status plus a two-level tree in which each top category
 * in DataBean holds a list of SubClassBean. The nested classes are static so Gson can build them
 * without an outer instance, and their fields are read-only from outside.
 */
package com.pelsanix.shoppingguide.page.index.category.bean;

import java.util.List;

/**
 * The answer of home/agg-class: the top categories with their sub classes.
 */
public class ResponseCategoryPro {
    private int status;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * cid stays a string here, unlike the int cid of NormGoodsBean.
     */
    public static class DataBean {
        private String cid;
        private String name;
        private String banner;
        private int jump_type;
        private String jump_value;
        /**
         * Null when the answer leaves out sub_class, since Gson does not supply an empty list.
         */
        private List<SubClassBean> sub_class;

        public String getCid() {
            return cid;
        }

        public String getName() {
            return name;
        }

        public String getBanner() {
            return banner;
        }

        public int getJump_type() {
            return jump_type;
        }

        public String getJump_value() {
            return jump_value;
        }

        public List<SubClassBean> getSub_class() {
            return sub_class;
        }

        /**
         * Leaf of the tree, with the same jump_type and jump_value pair as its parent but an icon
         * where the parent has a banner.
         */
        public static class SubClassBean {
            private String name;
            private String icon;
            private int jump_type;
            private String jump_value;

            public String getName() {
                return name;
            }

            public String getIcon() {
                return icon;
            }

            public int getJump_type() {
                return jump_type;
            }

            public String getJump_value() {
                return jump_value;
            }
        }
    }
}
